/*
 * Supplies a fresh ImageEncoder on each call, with its handler still unset.
 */
package app;

import javax.inject.Provider;

public final class ImageEncoderFactory implements Provider
{
	public static ImageEncoder create()
	{
		return new ImageEncoder();
	}

    @Override
    public ImageEncoder get() {
        return create();
    }
}
