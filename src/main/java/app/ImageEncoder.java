/*
 * Turns bitmaps into base64 data-URI strings. decodeUri reads a bitmap from a content URI.
 * encodeImages posts the JPEG compression of every bitmap to the injected handler and passes the
 * finished list to a callback. The handler field must be set, normally by ImageEncoderInjector,
 * before encodeImages is called.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;

import app.callback.ResponseConsumer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ImageEncoder
{

	public Handler handler;

	// decode bitmap from uri
	public static Bitmap decodeUri(Context context, Uri uri)
	{
		Bitmap bitmap = null;
		try
		{
			// If the URI cannot be opened, the stack trace is printed and null is returned instead
			// of throwing.
			bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		return bitmap;
	}


	public void encodeImages(final List<Bitmap> bitmaps, final ResponseConsumer<List<String>> responseConsumer)
	{
		handler.post(() -> {
			List<String> attachments = new ArrayList<>();
			for (Bitmap bitmap : bitmaps)
			{
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// Quality 16 out of 100 favours small payloads over fidelity. Bitmaps are handled
				// in list order, so results line up with the input.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 16, byteArrayOutputStream);
				String stringBuilder = "data:image/png;base64,"
						+ Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
				attachments.add(stringBuilder);
			}
			// Called once, on the handler's thread, after every bitmap is done. An empty input
			// list yields an empty result.
			responseConsumer.onResponse(attachments);
		});

	}

}
