/*
 * Tests the main screen against the stub server, with the trending lists loaded before each test.
 * The checks cover the two tabs and their newest-first grids, and posters arriving after download.
 * They also cover the drawer picking a list, searches filling both result lists, the offline alert
 * and the store link. Grid contents are read from the cells laid out after the main looper has
 * idled.
 */
package com.zenbetra.tvwolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.tvwolf.R;
import com.zenbetra.tvwolf.holder.AllMovies;
import com.zenbetra.tvwolf.holder.AllShows;
import com.zenbetra.tvwolf.perser.MoviesParsing;
import com.zenbetra.utils.AllURL;
import com.zenbetra.utils.BusyDialog;
import com.zenbetra.utils.HTTPHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppHarness {

	/**
	 * Kept so that search can hand new intents to the running activity.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private GridView grid;

	@Before
	public void openMain() throws Exception {
		loadTrending();
		// setup drives the activity through creation to a resumed state.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		grid = (GridView) main.findViewById(R.id.list_fordisplay);
	}

	private List<String> shownTitles() {
		// Runs pending layout so the cells reflect the latest list.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.gridrowtitle)).getText().toString());
		}
		return titles;
	}

	private void search(String query) {
		// Delivers ACTION_SEARCH as a new intent to the running activity, as the system search
		// would.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
	}

	@Test
	public void gridShowsTrendingMoviesNewestFirstWithPosters() throws Exception {
		assertEquals("Movies", main.getActionBar().getTabAt(0).getText());
		assertEquals("Shows", main.getActionBar().getTabAt(1).getText());
		// The titles come out newest release first, as SortByMovieRelease orders them.
		assertEquals(Arrays.asList("The Copper Key", "Midnight Orchard", "Harbor Lights", "Granite Sky"), shownTitles());
		assertNotNull(grid.getLayoutAnimation());
		final ImageView poster = (ImageView) grid.getChildAt(0).findViewById(R.id.gridrowimage);
		// The first cell shows a placeholder at first, so the test waits until the downloaded
		// poster, 300 pixels high after scaling, replaces it.
		waitFor(() -> ((BitmapDrawable) poster.getDrawable()).getBitmap().getHeight() == 300);
	}

	@Test
	public void showsTabListsTrendingShowsNewestFirst() {
		main.getActionBar().getTabAt(1).select();
		assertEquals(Arrays.asList("Northbound", "The Quiet Valley", "Lantern Street"), shownTitles());
	}

	@Test
	public void drawerChoiceSetsTitleClosesAndShowsThatList() throws Exception {
		// Fills the search results first so the drawer's Search entry has something to show.
		MoviesParsing.connect(main, HTTPHandler.GetDataFromURL(AllURL.getMovieSearchURL("sky")));
		final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		final ListView menu = (ListView) main.findViewById(R.id.list_slidermenu);
		// The home button opens the drawer. computeScroll moves its slide forward, since no frames
		// are drawn under Robolectric.
		shadowOf(main).clickMenuItem(android.R.id.home);
		waitFor(() -> {
			drawer.computeScroll();
			return drawer.isDrawerOpen(menu);
		});
		assertEquals("Search", ((TextView) menu.getChildAt(1)).getText());
		// Row 1 of the drawer is Search; the click sets the title, closes the drawer and shows the
		// "sky" results.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals("Search", main.getActionBar().getTitle());
		waitFor(() -> {
			drawer.computeScroll();
			return !drawer.isDrawerOpen(menu);
		});
		assertEquals(Arrays.asList("Granite Sky"), shownTitles());
	}

	@Test
	public void searchFillsBothResultListsAndShowsTheMovies() throws Exception {
		search("the");
		final BusyDialog busy = (BusyDialog) ShadowDialog.getLatestDialog();
		assertEquals("Searching..", ((TextView) busy.findViewById(R.id.busytextview)).getText());
		// The busy dialog closes when the search is done, and the grid then holds the movie
		// results.
		waitFor(() -> !busy.isShowing());
		assertEquals(1, AllMovies.getAllMovies().size());
		assertEquals(Arrays.asList("The Copper Key"), shownTitles());
		// Both lists are filled by one search, so the Shows tab shows the show result without
		// fetching again.
		assertEquals("The Quiet Valley", AllShows.getShows(0).getTitle());
		main.getActionBar().getTabAt(1).select();
		assertEquals(Arrays.asList("The Quiet Valley"), shownTitles());
	}

	@Test
	public void searchOfflineAlertsAndFetchesNothing() {
		// Emptied first, so the empty list afterwards proves that nothing was fetched.
		AllMovies.removeAll();
		ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, SharedPreferencesHelper.isOnline returns false.
		shadowOf(manager).setActiveNetworkInfo(null);
		search("the");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet", shadowOf(alert).getTitle());
		assertEquals("Check your internet connection", shadowOf(alert).getMessage());
		// The busy dialog is never shown when offline.
		assertFalse(ShadowDialog.getLatestDialog() instanceof BusyDialog);
		assertTrue(AllMovies.getAllMovies().isEmpty());
	}

	@Test
	public void rateOpensTheStorePage() {
		main.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.action_rate));
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store page is opened by its https address.
		assertEquals("https://play.google.com/store/apps/details?id=com.brilano.tvwolf", store.getDataString());
	}
}
