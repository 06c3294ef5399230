/*
 * Base RecyclerView adapter over a mutable list that sends a precise notification for each single
 * insert or removal and inflates rows from a layout the subclass picks per view type. It keeps
 * loading and retry flags; while loading is visible, the last row reports view type 1. The retry
 * flag also changes through an EventBus event.
 */
package ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.error.LoadException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LoadingListAdapter<T> extends RecyclerView.Adapter {

    public boolean loadingVisible = false;
    public boolean retryVisible = false;
    public List<T> items = new ArrayList<>();

    public abstract RecyclerView.ViewHolder createViewHolder(int viewType, View itemView);

    public abstract int getLayoutRes(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(viewType), parent, false);

        return createViewHolder(viewType, v);
    }

    /**
     * Runs on the main thread while this adapter is registered with EventBus; only a LoadException
     * with the message "retry_clicked" is handled, and its object is cast to Boolean and unboxed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetryClickedEvent(LoadException pojo) {
        if (pojo.getMessage().equals("retry_clicked"))
            updateRetry((Boolean) pojo.getObject());
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<T> cars) {
        for (T car : cars) {
            addItem(car);
        }
    }

    /**
     * Resets the loading flag without a notification, then removes items one at a time from the
     * front, so each removal sends its own notification.
     */
    public void clearItems() {
        setLoadingVisible(false);
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }

    public boolean isLoadingVisible() {
        return loadingVisible;
    }

    public boolean isRetryVisible() {
        return retryVisible;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and loading visible, position 4 gets type 1 and positions 0 to 3 get type
        // 0; the loading row is the last item itself, not an extra row.
        return (position == items.size() - 1 && isLoadingVisible()) ? 1 : 0;
    }

    public void removeItem(T item) {
        int position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
    }

    public void setRetryVisible(boolean retryVisible) {
        this.retryVisible = retryVisible;
    }

    /**
     * Only the last position is rebound, so only that row reflects the new retry flag.
     */
    public void updateRetry(boolean showRetry) {
        setRetryVisible(showRetry);
        notifyItemChanged(items.size() - 1);
    }
}
