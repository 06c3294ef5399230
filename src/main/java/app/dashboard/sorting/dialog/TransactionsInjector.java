package app.dashboard.sorting.dialog;

import f.k.n.transactions.TransactionOptionsProvider;

import dagger.MembersInjector;

public final class TransactionsInjector implements MembersInjector<SortingDialogFragment> {
    public TransactionsInjector() {
    }

    /**
     * The provider goes into the fragment's dashboardUtil field.
     */
    public static void injectProvider(SortingDialogFragment fragment, TransactionOptionsProvider provider) {
        fragment.dashboardUtil = provider;
    }
    
}
