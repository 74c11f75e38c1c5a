/*
 * Holds the views of the screen that plays one made video: the player, a touch overlay with play
 * and pause icons, the toolbar actions, a banner slot and an error group. All of them are looked
 * up from the root once, and because every field is final, a binding stays tied to the view tree
 * it was built on.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;

import melvaria.vividbits.vidbits.R;

/**
 * Views of activity_play_my_video.
 */
public class ActivityPlayMyVideoBinding {
    public final PlayerView playerView;
    public final View touchOverlay;
    public final View playIcon;
    public final View pauseIcon;
    public final ProgressBar progressBar;
    public final View backButton;
    public final View deleteButton;
    public final View shareButton;
    public final LinearLayout bannerContainer;
    public final ErrorLayout errorLayout;

    public ActivityPlayMyVideoBinding(View root) {
        playerView = root.findViewById(R.id.player_view);
        touchOverlay = root.findViewById(R.id.touch_overlay);
        playIcon = root.findViewById(R.id.play_icon);
        pauseIcon = root.findViewById(R.id.pause_icon);
        progressBar = root.findViewById(R.id.progress_bar);
        backButton = root.findViewById(R.id.back_button);
        deleteButton = root.findViewById(R.id.delete_button);
        shareButton = root.findViewById(R.id.share_button);
        bannerContainer = root.findViewById(R.id.banner_container);
        errorLayout = new ErrorLayout(root);
    }

    /**
     * Looks up its views from the whole root, so retry_button may sit anywhere in the layout, not
     * only inside error_container.
     */
    public static class ErrorLayout {
        public final View errorContainer;
        public final Button retryButton;

        public ErrorLayout(View root) {
            errorContainer = root.findViewById(R.id.error_container);
            retryButton = root.findViewById(R.id.retry_button);
        }
    }
}
