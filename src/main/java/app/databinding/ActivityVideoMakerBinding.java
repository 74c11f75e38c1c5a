/*
 * Holds the video maker screen's views: the title, a change-photo control and the overlay group
 * that is shown while a video renders.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import melvaria.vividbits.vidbits.R;

/**
 * Views of activity_video_maker.
 */
public class ActivityVideoMakerBinding {
    public final TextView titleText;
    public final View changePhoto;
    public final ProcessingLayout processingLayout;

    public ActivityVideoMakerBinding(View root) {
        titleText = root.findViewById(R.id.title_text);
        changePhoto = root.findViewById(R.id.change_photo);
        processingLayout = new ProcessingLayout(root);
    }

    public static class ProcessingLayout {
        public final View progressOverlay;
        public final ProgressBar progressBar;
        /**
         * A second change-photo control with its own id, overlay_change_photo, so the photo can
         * still be changed while the overlay covers the screen.
         */
        public final View changePhoto;

        public ProcessingLayout(View root) {
            progressOverlay = root.findViewById(R.id.progress_overlay);
            progressBar = root.findViewById(R.id.progress_bar);
            changePhoto = root.findViewById(R.id.overlay_change_photo);
        }
    }
}
