package app;

import i.a.a;

public final class ImageEncoderFactory implements a
{
	/**
	 * Each call builds a new encoder with no handler set.
	 */
	public static ImageEncoder create()
	{
		return new ImageEncoder();
	}
}
