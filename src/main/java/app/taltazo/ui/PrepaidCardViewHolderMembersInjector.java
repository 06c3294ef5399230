package app.taltazo.ui;

import com.ixlevio.fuel.PrepaidCardViewHolder;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

/**
 * Sets the view holder's imageLoader field to the given f_2 instance.
 */
public final class PrepaidCardViewHolderMembersInjector
    implements MembersInjector<PrepaidCardViewHolder> {

    public static void injectImageLoader(PrepaidCardViewHolder instance, RequestOptions imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
