/*
 * Fills an ImageEncoder's handler field from a Handler provider. This must happen before
 * encodeImages posts any work.
 */
package app;

import android.os.Handler;

import dagger.MembersInjector;

public final class ImageEncoderInjector implements MembersInjector<ImageEncoder>
{
  private final javax.inject.Provider<Handler> handlerProvider;

  public ImageEncoderInjector(javax.inject.Provider<Handler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

	public static void injectHandler(ImageEncoder instance, Handler handler)
	{
		instance.handler = handler;
	}

  @Override
  public void injectMembers(ImageEncoder instance) {
    // Asks the provider for a Handler on every injection. Whether instances are shared is up to
    // the provider.
    injectHandler(instance, handlerProvider.get());
  }
}
