package app.card.pager;

import com.bumptech.glide.request.RequestOptions;

import g.b_2;

public final class TaltazoItemInjector implements b_2<CardTransactionAdapter.TransactionViewHolder> {
    /**
     * Gives each transaction view holder the Glide request options it loads with.
     */
    public static void injectCallback(CardTransactionAdapter.TransactionViewHolder instance, RequestOptions requestOptions) {
        instance.requestOptions = requestOptions;
    }
}
