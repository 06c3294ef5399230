package app.dashboard.sorting.dialog;

import f.k.n.transactions.TransactionOptionsProvider;

import g.b_2;

public final class TransactionsInjector implements b_2<SortingDialogFragment> {
    public TransactionsInjector() {
    }

    /**
     * The provider goes into the fragment's dashboardUtil field.
     */
    public static void injectProvider(SortingDialogFragment fragment, TransactionOptionsProvider provider) {
        fragment.dashboardUtil = provider;
    }
    
}
