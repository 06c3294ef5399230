package app.taltazo.ui;

import com.ixlevio.fuel.PrepaidCardViewHolder;

import f.d.a.q.f_2;

import g.b_2;

/**
 * Sets the view holder's imageLoader field to the given f_2 instance.
 */
public final class PrepaidCardViewHolderMembersInjector
    implements b_2<PrepaidCardViewHolder> {

    public static void injectImageLoader(PrepaidCardViewHolder instance, f_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
