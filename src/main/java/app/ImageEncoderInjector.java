package app;

import android.os.Handler;

import dagger.MembersInjector;

public final class ImageEncoderInjector implements MembersInjector<ImageEncoder>
{
	/**
	 * Must run before encodeImages, which posts to this handler.
	 */
	public static void injectHandler(ImageEncoder instance, Handler handler)
	{
		instance.handler = handler;
	}
}
