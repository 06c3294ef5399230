/*
 * Sets a Glide RequestOptions from the provider into PrepaidCardViewHolder.imageLoader. Each
 * injectMembers call fetches a value, and injectImageLoader can set the field directly.
 * PrepaidCardAdapter creates these holders in createViewHolder.
 */
package app.taltazo.ui;

import com.ixlevio.fuel.PrepaidCardViewHolder;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

public final class PrepaidCardViewHolderMembersInjector
    implements MembersInjector<PrepaidCardViewHolder> {
  private final javax.inject.Provider<RequestOptions> imageLoaderProvider;

  public PrepaidCardViewHolderMembersInjector(javax.inject.Provider<RequestOptions> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }


    public static void injectImageLoader(PrepaidCardViewHolder instance, RequestOptions imageLoader) {
        instance.imageLoader = imageLoader;
    }

  @Override
  public void injectMembers(PrepaidCardViewHolder instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
