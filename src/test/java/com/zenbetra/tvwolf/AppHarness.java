package com.zenbetra.tvwolf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenbetra.tvwolf.perser.TrendMoviesParsing;
import com.zenbetra.tvwolf.perser.TrendShowsParsing;
import com.zenbetra.utils.AllURL;
import com.zenbetra.utils.HTTPHandler;

import apiserver.MovieApiServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the API server of stubs/ on a free port for each test and points AllURL at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

	protected MovieApiServer server;

	@Before
	public void startServer() throws Exception {
		server = new MovieApiServer(0);
		AllURL.baseURL = server.getBaseURL();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Fetches and parses the trending lists as SplashActivity does. */
	protected static void loadTrending() throws Exception {
		TrendMoviesParsing.connect(RuntimeEnvironment.getApplication(), HTTPHandler.GetDataFromURL(AllURL.getMovieTrend()));
		TrendShowsParsing.connect(RuntimeEnvironment.getApplication(), HTTPHandler.GetDataFromURL(AllURL.getShowsTrend()));
	}

	/** Runs the main looper in short steps until the condition holds, for at most ten seconds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** A model field that has no getter. */
	public static Object field(Object model, String name) throws Exception {
		Field field = model.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(model);
	}
}
