/*
 * Fills a SortingDialogFragment's dashboardUtil field with a TransactionOptionsProvider under
 * Dagger's MembersInjector contract: injectMembers takes one instance from the held Provider and
 * hands it to the static setter.
 */
package app.dashboard.sorting.dialog;

import f.k.n.transactions.TransactionOptionsProvider;

import dagger.MembersInjector;

public final class TransactionsInjector implements MembersInjector<SortingDialogFragment> {
  private javax.inject.Provider<TransactionOptionsProvider> providerProvider;

  public TransactionsInjector(javax.inject.Provider<TransactionOptionsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

    public TransactionsInjector() {
    }

    /**
     * Static, so the assignment can be made without building an injector instance.
     */
    public static void injectDashboardUtil(SortingDialogFragment fragment, TransactionOptionsProvider provider) {
        fragment.dashboardUtil = provider;
    }
    

  @Override
  public void injectMembers(SortingDialogFragment instance) {
    injectDashboardUtil(instance, providerProvider.get());
  }
}
