/*
 * Checks that an ImageView reused for a second image ends up showing only the image last requested
 * for it. Images are told apart by bitmap width.
 */
package com.zenbetra.utils.lazymageloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brilano.tvwolf.R;
import com.zenbetra.tvwolf.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImageLoaderTest extends AppHarness {

	private static int width(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void recycledViewGetsOnlyTheImageLastAskedForIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The image server makes a name ending in -poster.png 200 pixels wide and any other PNG
		// 400 wide, so width shows which image a view holds.
		String poster = server.getBaseURL() + "images/cell-poster.png";
		String fanart = server.getBaseURL() + "images/cell-fanart.png";
		final ImageView first = new ImageView(context);
		new ImageLoader(context, 1024).DisplayImage(fanart, first);
		waitFor(() -> width(first) == 400);

		ImageView recycled = new ImageView(context);
		new ImageLoader(context, 1024).DisplayImage(poster, recycled);
		assertEquals(R.drawable.loadingicon, shadowOf(recycled.getDrawable()).getCreatedFromResId());
		new ImageLoader(context, 1024).DisplayImage(fanart, recycled);
		final ImageView last = new ImageView(context);
		new ImageLoader(context, 1024).DisplayImage(poster, last);
		// Once last shows the poster, the earlier poster request for recycled has had time to
		// finish. A stale poster in recycled would therefore read 200 here.
		waitFor(() -> width(last) == 200);
		assertEquals(400, width(recycled));
	}
}
