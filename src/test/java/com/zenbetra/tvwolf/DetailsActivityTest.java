/*
 * Tests the details screen the way a user reaches it, against the stub server that AppHarness
 * starts. Each test fetches the trending lists and builds the main screen. It then picks a tab,
 * taps a grid cell by its title and builds DetailsActivity from the intent that tap started. The
 * checks then cover the displayed fields, the trailer button, the rating dialog and sharing.
 */
package com.zenbetra.tvwolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.tvwolf.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DetailsActivityTest extends AppHarness {

	/** Taps the title's cell on the tab's grid, and opens the details screen it starts. */
	private DetailsActivity open(int tab, String title) throws Exception {
		// Fills the movie and show lists before the main screen is built, as the splash screen
		// does, so the grid has cells to tap.
		loadTrending();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getActionBar().getTabAt(tab).select();
		// Runs pending main-thread work so the selected tab's grid lays out its cells before the
		// loop reads them.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) main.findViewById(R.id.list_fordisplay);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			// Only cells that are laid out are searched; a title that is not among them is never
			// clicked, and then no activity is started.
			if (((TextView) cell.findViewById(R.id.gridrowtitle)).getText().equals(title)) {
				cell.performClick();
			}
		}
		// Builds the details screen from the intent the cell's click started, the way the system
		// would.
		return Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static String text(DetailsActivity details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	@Test
	public void movieShowsItsDetailsAndTrailerButton() throws Exception {
		final DetailsActivity details = open(0, "Harbor Lights");
		assertEquals("Harbor Lights", details.getActionBar().getTitle());
		assertEquals("Harbor Lights", text(details, R.id.detailsfast));
		assertEquals("2012", text(details, R.id.detailsyear));
		assertEquals("Drama, Mystery", text(details, R.id.detailsgenreview));
		// The description is shown with two newlines after the overview text.
		assertEquals("A lighthouse keeper finds a stranger on the rocks after a storm.\n\n", text(details, R.id.detailstvdescription));
		// Before the user picks a rating, the rating reads "0/10" and the heart reads "0".
		assertEquals("0/10", text(details, R.id.detailsrating));
		assertEquals("0", text(details, R.id.detailsheart));
		assertEquals(View.VISIBLE, details.findViewById(R.id.detailstrailer).getVisibility());
		// The poster is decoded on a loader thread and posted back, so waitFor keeps pumping the
		// main looper until a drawable lands.
		waitFor(() -> ((ImageView) details.findViewById(R.id.detailsbtnimage)).getDrawable() != null);
		// The search action from the options menu is hidden on this screen.
		assertFalse(shadowOf(details).getOptionsMenu().findItem(R.id.action_search).isVisible());
	}

	@Test
	public void movieWithoutYouTubeTrailerHasNoTrailerButton() throws Exception {
		// This movie's trailer is not a YouTube link, so the button is hidden.
		assertEquals(View.GONE, open(0, "Midnight Orchard").findViewById(R.id.detailstrailer).getVisibility());
	}

	@Test
	public void showHasItsGenresAndNoTrailerButton() throws Exception {
		DetailsActivity details = open(1, "Northbound");
		assertEquals("Northbound", text(details, R.id.detailsfast));
		assertEquals("Comedy, Adventure", text(details, R.id.detailsgenreview));
		assertEquals(View.GONE, details.findViewById(R.id.detailstrailer).getVisibility());
	}

	@Test
	public void trailerButtonOpensTheTrailerFullScreen() throws Exception {
		DetailsActivity details = open(0, "Granite Sky");
		details.findViewById(R.id.detailstrailer).performClick();
		Intent trailer = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, trailer.getAction());
		// The trailer is opened with ACTION_VIEW and a force_fullscreen extra set to true.
		assertEquals("http://www.youtube.com/watch?v=granitesky", trailer.getDataString());
		assertTrue(trailer.getBooleanExtra("force_fullscreen", false));
	}

	@Test
	public void ratingDialogSetsAndClearsTheRating() throws Exception {
		DetailsActivity details = open(0, "Harbor Lights");
		details.findViewById(R.id.detailsheart).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Picking seven closes the dialog and updates both the heart ("7") and the rating
		// ("7/10"); the cross then brings the rating back to "0/10".
		dialog.findViewById(R.id.rowdetailsseven).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("7", text(details, R.id.detailsheart));
		assertEquals("7/10", text(details, R.id.detailsrating));
		details.findViewById(R.id.detailsheart).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.rowdetailscross).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("0/10", text(details, R.id.detailsrating));
	}

	@Test
	public void shareSavesThePictureAndOffersItWithTheText() throws Exception {
		DetailsActivity details = open(0, "Harbor Lights");
		details.findViewById(R.id.detailsshare).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Drama, Mystery", ((TextView) dialog.findViewById(R.id.sharegenreview)).getText());
		// Runs the work the dialog posted to the main thread before the share button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.sharepostersharebutton).performClick();
		assertFalse(dialog.isShowing());
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The text includes the current rating, which is 0/10 here because none was chosen, with
		// two spaces before "via".
		assertEquals("I'm #NowWatching Harbor Lights. My Rating is 0/10  via #TV Wolf", send.getStringExtra(Intent.EXTRA_TEXT));
		File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(picture.getName().endsWith(".jpg") && picture.length() > 0);
		// The saved picture is announced with a media-scanner broadcast, the first broadcast the
		// application sends in this test.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

		details.findViewById(R.id.detailsshare).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.sharepostercancelbutton).performClick();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without starting any activity.
		assertNull(shadowOf(details).getNextStartedActivity());
	}
}
