package app.card.pager;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

public final class TaltazoItemInjector implements MembersInjector<CardTransactionAdapter.TransactionViewHolder> {
    /**
     * Gives each transaction view holder the Glide request options it loads with.
     */
    public static void injectCallback(CardTransactionAdapter.TransactionViewHolder instance, RequestOptions requestOptions) {
        instance.requestOptions = requestOptions;
    }
}
