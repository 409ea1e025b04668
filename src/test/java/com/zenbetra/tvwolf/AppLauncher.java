package com.zenbetra.tvwolf;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.tvwolf.R;
import com.zenbetra.utils.AllURL;

import apiserver.MovieApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: brings up the API server of stubs/ at AllURL's address, launches the manifest's
 * launcher activity as a phone would, follows it to the main screen, prints what that shows and
 * saves it as target/main-screen.png. Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Native graphics set up on this thread first: the first decode on a loader thread can
		// otherwise abort the host.
		BitmapFactory.decodeFile("src/main/res/drawable/icon.png");
		MovieApiServer server = new MovieApiServer(new URL(AllURL.baseURL).getPort());
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity splash = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			Intent next = null;
			for (int i = 0; i < 300 && next == null; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				next = shadowOf(splash).getNextStartedActivity();
			}
			System.out.println("Splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getShortClassName());
			Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			View screen = main.getWindow().getDecorView();
			for (int i = 0; i < 100; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
			ActionBar bar = main.getActionBar();
			System.out.println("Title: " + bar.getTitle());
			System.out.println("Tabs: " + bar.getTabAt(0).getText() + ", " + bar.getTabAt(1).getText()
					+ " (selected " + bar.getSelectedTab().getText() + ")");
			ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
			for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
				System.out.println("Drawer: " + drawer.getAdapter().getItem(i));
			}
			GridView grid = (GridView) main.findViewById(R.id.list_fordisplay);
			for (int i = 0; i < grid.getChildCount(); i++) {
				System.out.println("Grid: " + ((TextView) grid.getChildAt(i).findViewById(R.id.gridrowtitle)).getText());
			}
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			// Robolectric draws no frames: the first drawing starts the grid's wave, which is then
			// ended as it would be a second on.
			screen.draw(new Canvas(picture));
			for (int i = 0; i < grid.getChildCount(); i++) {
				grid.getChildAt(i).clearAnimation();
			}
			screen.draw(new Canvas(picture));
			File png = new File("target/main-screen.png");
			FileOutputStream out = new FileOutputStream(png);
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Saved " + png.getAbsolutePath());
		} finally {
			server.stop();
		}
	}
}
