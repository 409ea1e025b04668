/*
 * Robolectric tests of the splash screen. Each test builds SplashActivity and lets it fetch. It
 * then checks that the splash finishes itself and starts MainActivity, whether the fetch succeeds
 * or fails.
 */
package com.zenbetra.tvwolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;

import com.brilano.tvwolf.R;
import com.zenbetra.tvwolf.holder.AllTrendShows;
import com.zenbetra.tvwolf.holder.AllTriendMovies;
import com.zenbetra.utils.AllURL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppHarness {

	/**
	 * Waits until the splash has started another activity, checks it is finishing, then takes that
	 * intent. The peek call leaves the intent queued while waiting; get removes it.
	 */
	private Intent launch(final SplashActivity splash) throws Exception {
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void fetchesTrendingListsThenOpensMain() throws Exception {
		// Emptying both trending holders first means the sizes asserted below come only from this
		// launch's fetch.
		AllTriendMovies.removeAll();
		AllTrendShows.removeAll();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Tests the fullscreen bit in the window flags, and checks that the progress bar shows
		// before the handoff.
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
		Intent next = launch(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, AllTriendMovies.getAllMovies().size());
		assertEquals("Harbor Lights", AllTriendMovies.getMovies(0).getTitle());
		assertEquals(3, AllTrendShows.getAllShows().size());
	}

	@Test
	public void offlineToastsAndAFailedFetchStillOpensMain() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline. The base address then points at port 1 on
		// localhost, which HTTPHandlerTest expects to fail with an IOException, so the fetch fails
		// too.
		shadowOf(manager).setActiveNetworkInfo(null);
		AllURL.baseURL = "http://localhost:1/";
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals("No internet", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), launch(splash).getComponent().getClassName());
	}
}
