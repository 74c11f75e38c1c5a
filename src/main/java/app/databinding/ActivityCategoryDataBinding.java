/*
 * Holds the category list screen's views, looked up once from the root so the activity gets typed
 * fields instead of repeated lookups. The views are grouped into the toolbar, a Content group for
 * the list area and a NoInternet group for the offline state, and every group searches the same
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import melvaria.vividbits.vidbits.R;

/**
 * Views of activity_category_data.
 */
public class ActivityCategoryDataBinding {
    /**
     * Kept as a plain View; the toolbar's children are looked up directly from root, not from this
     * view.
     */
    public final View toolbar;
    public final TextView backButton;
    public final TextView titleText;
    public final TextView filterButton;
    public final Content content;

    public ActivityCategoryDataBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        filterButton = root.findViewById(R.id.filter_button);
        // Content searches the whole root, not a sub-view, so an id that occurs twice in the
        // layout resolves to its first match.
        content = new Content(root);
    }

    public static class Content {
        public final LinearLayout bannerContainer;
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final ProgressBar progressBar;
        public final ProgressBar loadMoreProgress;
        public final NoInternet noInternetView;

        public Content(View root) {
            bannerContainer = root.findViewById(R.id.banner_container);
            swipeRefresh = root.findViewById(R.id.swipe_refresh);
            recyclerView = root.findViewById(R.id.recycler_view);
            progressBar = root.findViewById(R.id.progress_bar);
            loadMoreProgress = root.findViewById(R.id.load_more_progress);
            // Built from root as well, so retryButton is found anywhere in the screen, not only
            // inside no_internet_view.
            noInternetView = new NoInternet(root);
        }
    }

    public static class NoInternet {
        public final View layout;
        public final Button retryButton;

        public NoInternet(View root) {
            layout = root.findViewById(R.id.no_internet_view);
            retryButton = root.findViewById(R.id.retry_button);
        }
    }
}
