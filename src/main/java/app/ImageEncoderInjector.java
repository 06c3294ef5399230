package app;

import android.os.Handler;

import g.b_2;

public final class ImageEncoderInjector implements b_2<ImageEncoder>
{
	/**
	 * Must run before encodeImages, which posts to this handler.
	 */
	public static void injectHandler(ImageEncoder instance, Handler handler)
	{
		instance.handler = handler;
	}
}
