/*
 * Dagger members injector for CardTransactionAdapter.TransactionViewHolder that sets its Glide
 * RequestOptions field from callbackProvider on each injectMembers call.
 */
package app.card.pager;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

public final class TaltazoItemInjector implements MembersInjector<CardTransactionAdapter.TransactionViewHolder> {
  private final javax.inject.Provider<RequestOptions> callbackProvider;

  public TaltazoItemInjector(javax.inject.Provider<RequestOptions> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

    /**
     * Static entry point that lets code outside Dagger's injection path assign the RequestOptions
     * directly; the reference is stored as passed.
     */
    public static void injectRequestOptions(CardTransactionAdapter.TransactionViewHolder instance, RequestOptions requestOptions) {
        instance.requestOptions = requestOptions;
    }

  @Override
  public void injectMembers(CardTransactionAdapter.TransactionViewHolder instance) {
    injectRequestOptions(instance, callbackProvider.get());
  }
}
