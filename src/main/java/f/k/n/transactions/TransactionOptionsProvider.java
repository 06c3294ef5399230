/*
 * Builds localized option lists and is injected into SortingDialogFragment: a fixed list of three
 * transaction types, and a four-entry sort list whose first two labels depend on the sort type.
 * Every call creates fresh items from the Context's string resources, so labels follow the current
 * locale and nothing is cached.
 */
package f.k.n.transactions;

import android.content.Context;

import com.ixlevio.R;
import com.ixlevio.dashboard.model.TransactionListItem;

import app.sorting.model.SortingModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionOptionsProvider {

    /**
     * Type codes 0, 1 and 2 follow list order for the neft, rtgs and imps labels, so each item's
     * list index equals its type.
     */
    public List<TransactionListItem> getTransactionTypes(final Context context) {
        List<TransactionListItem> types = new ArrayList<>();

        TransactionListItem neft = new TransactionListItem();
        neft.setText(context.getString(R.string.neft_caps));
        neft.setType(0);
        types.add(neft);

        TransactionListItem rtgs = new TransactionListItem();
        rtgs.setText(context.getString(R.string.rtgs_caps));
        rtgs.setType(1);
        types.add(rtgs);

        TransactionListItem imps = new TransactionListItem();
        imps.setText(context.getString(R.string.imps_caps));
        imps.setType(2);
        types.add(imps);

        return types;
    }

    /**
     * sortType 0 labels ids 0 and 1 with distance and sortType 1 with idling text; ids 2 and 3 are
     * the A-to-Z entries in both cases. Any other sortType returns an empty list. Example: for
     * sortType 1, id 0 reads the idling text, a space, then the high-to-low text.
     */
    public List<SortingModel> getSortOptions(final Context context, int sortType) {
        List<SortingModel> sortListItems = new ArrayList<>();
        if (sortType == 0) {
            sortListItems.add(new SortingModel(0,
                    context.getString(R.string.distance) + " " + context.getString(R.string.high_to_low)));
            sortListItems.add(new SortingModel(1,
                    context.getString(R.string.distance) + " " + context.getString(R.string.low_to_high)));
            sortListItems.add(new SortingModel(2,
                    context.getString(R.string.a_to_z) + " " + context.getString(R.string.low_to_high)));
            sortListItems.add(new SortingModel(3,
                    context.getString(R.string.a_to_z) + " " + context.getString(R.string.high_to_low)));
        } else if (sortType == 1) {
            sortListItems.add(new SortingModel(0,
                    context.getString(R.string.idling_text) + " " + context.getString(R.string.high_to_low)));
            sortListItems.add(new SortingModel(1,
                    context.getString(R.string.idling_text) + " " + context.getString(R.string.low_to_high)));
            sortListItems.add(new SortingModel(2,
                    context.getString(R.string.a_to_z) + " " + context.getString(R.string.low_to_high)));
            sortListItems.add(new SortingModel(3,
                    context.getString(R.string.a_to_z) + " " + context.getString(R.string.high_to_low)));
        }
        return sortListItems;
    }
}
