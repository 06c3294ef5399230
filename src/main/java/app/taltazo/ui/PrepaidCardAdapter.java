/*
 * List adapter for prepaid cards, built on TaltaZoBaseAdapter, which calls these hooks for
 * sorting, diffing, layout and view holders. Rows are bound from PrepaidCardDataManager rather
 * than from the adapter's own list copy. refreshData swaps in the manager's full list, so the
 * manager is the source of card data.
 */
package app.taltazo.ui;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.common.BooleanCallback;
import app.data.managers.PrepaidCardDataManager;
import app.ui.loadmore.BaseViewHolder;
import ui.base.SortedListHelper;

import com.ixlevio.R;
import com.ixlevio.fuel.PrepaidCardViewHolder;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class PrepaidCardAdapter extends TaltaZoBaseAdapter<CardItem> {

    public BooleanCallback loadingListener;

    public PrepaidCardAdapter(List<CardItem> dataList, BooleanCallback loadingListener) {
        super(dataList);
        this.loadingListener = loadingListener;
    }

    @Override
    public BaseViewHolder<CardItem> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<CardItem> baseViewHolder, int position) {
        // Looks up the manager's current copy by the row's uniqueId. If none is found, the holder
        // is not bound and keeps whatever it last showed.
        CardItem cardItem = PrepaidCardDataManager.getInstance().getCardByKey(getCurrentList().get(position).getUniqueId());
        if (cardItem != null) {
            baseViewHolder.bind(cardItem);
        }
    }


    @Override
    public void onFilterChanged(boolean isLoading) {
       // Passes the base adapter's loading state straight to the listener supplied at
       // construction.
       loadingListener.onResult(isLoading);
    }

    @Override
    public void refreshData() {
        swapData(PrepaidCardDataManager.getInstance().getDataList());
    }

    @Override
    public Pair<SortedListHelper<CardItem>, Boolean> createSorterPair() {
        return new Pair<>(new CardTxnSorter(), true);
    }

    @Override
    public DiffUtil.ItemCallback<CardItem> createDiffer() {
        // Identity comes from uniqueId and content from equals, so a card whose fields change
        // keeps its row and is rebound.
        return new DiffUtil.ItemCallback<CardItem>() {

            @Override
            public boolean areContentsTheSame(CardItem oldItem, CardItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(CardItem oldItem, CardItem newItem) {
                return oldItem.getUniqueId().equals(newItem.getUniqueId());
            }
        };
    }

    @Override
    public int getAdapterType() {
        return 1;
    }

    @Override
    public BaseViewHolder<CardItem> createViewHolder(View view, int viewType) {
        return new PrepaidCardViewHolder(view, getViewHolderCallback());
    }

    @Override
    public int getResourceId(int viewType) {
        // Every view type uses the same layout.
        return R.layout.item_taltazo;
    }

}
