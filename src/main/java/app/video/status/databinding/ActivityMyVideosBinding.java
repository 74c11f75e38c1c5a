/*
 * Holds the made-videos screen's views: a back button, then a content group with refresh, list,
 * loading, ad and empty-state views. All groups search the same root, so each field is the first
 * view with that id anywhere in the layout.
 */
package app.video.status.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import melvaria.vividbits.vidbits.R;

/**
 * Views of activity_my_videos.
 */
public class ActivityMyVideosBinding {
    public final View backButton;
    public final LayoutContent layoutContent;

    public ActivityMyVideosBinding(View root) {
        backButton = root.findViewById(R.id.back_button);
        layoutContent = new LayoutContent(root);
    }

    public static class LayoutContent {
        public final SwipeRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;
        public final View loadingView;
        public final LinearLayout adContainer;
        public final EmptyLayout emptyLayout;

        public LayoutContent(View root) {
            refreshLayout = root.findViewById(R.id.refresh_layout);
            recyclerView = root.findViewById(R.id.recycler_view);
            loadingView = root.findViewById(R.id.loading_view);
            adContainer = root.findViewById(R.id.ad_container);
            // Built from root, not from refreshLayout, so the empty views may sit outside the
            // refresh container.
            emptyLayout = new EmptyLayout(root);
        }
    }

    public static class EmptyLayout {
        public final View emptyContainer;
        public final View createButton;

        public EmptyLayout(View root) {
            emptyContainer = root.findViewById(R.id.empty_container);
            createButton = root.findViewById(R.id.create_button);
        }
    }
}
