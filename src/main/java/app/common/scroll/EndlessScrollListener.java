/*
 * Calls loadNextPage when a list laid out by a LinearLayoutManager nears its end, unless the
 * subclass reports that a load is running or that no pages are left.
 */
package app.common.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {


    public LinearLayoutManager layoutManager;


    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
        // Loads when child count plus first visible position reaches the item count and a first
        // position exists (it is -1 when none); 10 children at position 40 of 50 items gives 50 >=
        // 50, so it loads.
        if (!isLastPage() && !isLoading() && (firstVisibleItemPosition + visibleItemCount) >= totalItemCount
                && visibleItemCount >= 0) {
            loadNextPage();
        }
    }

    public abstract void loadNextPage();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
