/*
 * Watches a staggered grid's scrolling and calls onLoadMore when the last visible item comes near
 * the end. The loading flag and previousTotalItemCount form a small state machine. loading is set
 * after each request and cleared only when the item count grows, and a count that shrinks resets
 * paging to page 1.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once the user scrolls within visibleThreshold items of the end. A new
 * request is made only after the list has grown, so one page is asked for once.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Counted per column: the constructor multiplies it by the span count, so the default 5
     * becomes 10 with two columns.
     */
    public int visibleThreshold = 5;
    public int currentPage = 1;
    public int previousTotalItemCount = 0;
    /**
     * Starts true, so nothing is requested until the list first grows past zero items.
     */
    public boolean loading = true;
    public final StaggeredGridLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = 0;
        // Passing null lets the manager allocate the array; each column reports its own last
        // visible position, and the largest one is kept.
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisible = Math.max(lastVisible, position);
        }
        // A shorter list means it was cleared and reloaded: start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
            previousTotalItemCount = totalItemCount;
            // After a clear to empty, loading stays true until items arrive again; a shorter list
            // that is not empty may request at once.
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: 2 columns, threshold 10, 20 items and last visible 11 give 11 + 10 = 21 > 20,
        // so page 2 is requested with totalItemsCount 20.
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
