/*
 * Shows a grid of movie or show posters chosen by two static selectors: the tab (movies or shows)
 * and the list (search results or trending). A side drawer sets the list selector. Tab events and
 * drawer clicks both end in refreshTheListFromSlide, which sorts the chosen shared collection by
 * release and binds a new adapter to the grid. A search intent stores its query and runs
 * getAllSearchResults, which fills the search collections on a worker thread and then shows search
 * movies on the first tab. Tapping a poster puts that item in static AppConstant fields before
 * DetailsActivity is started.
 */
package com.zenbetra.tvwolf;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zenbetra.tvwolf.holder.AllItems;
import com.zenbetra.tvwolf.holder.AllMovies;
import com.zenbetra.tvwolf.holder.AllShows;
import com.zenbetra.tvwolf.holder.AllTrendShows;
import com.zenbetra.tvwolf.holder.AllTriendMovies;
import com.zenbetra.tvwolf.model.Episodes;
import com.zenbetra.tvwolf.model.Movies;
import com.zenbetra.tvwolf.model.Shows;
import com.zenbetra.tvwolf.perser.MoviesParsing;
import com.zenbetra.tvwolf.perser.ShowsParsing;
import com.zenbetra.utils.AlertMessage;
import com.zenbetra.utils.AllURL;
import com.zenbetra.utils.AppConstant;
import com.zenbetra.utils.BusyDialog;
import com.zenbetra.utils.HTTPHandler;
import com.zenbetra.utils.ListWaveAnimation;
import com.zenbetra.utils.PrintLog;
import com.zenbetra.utils.SharedPreferencesHelper;
import com.zenbetra.utils.SortByMovieRelease;
import com.zenbetra.utils.SortByShowsRelease;
import com.zenbetra.utils.lazymageloader.ImageLoader;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.brilano.tvwolf.R;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;

public class MainActivity extends Activity {

	ActionBar actionBar;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private ListView mDrawerList;
	private GridView displayList;
	private Context con = null;
	private MovieAdapter movieAdapter;
	private IconicAdapter adpter;
	/**
	 * Set by updateText just before the worker thread in getAllSearchResults reads it to build
	 * both search URLs.
	 */
	private String searchText;
	// 1 selects the search results, anything else the trending lists
	private static int listSelection = 0;
	// 0 = movies tab, 1 = shows tab
	private static int tabSelection = 0;
	/**
	 * Drawer labels, replaced in initEverythingFirst; the drawer adapter and the click listener
	 * both index this same vector by position.
	 */
	Vector<String> drawerItemNames = new Vector<String>();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		con = this;
		AdView adView = (AdView) this.findViewById(R.id.adview112);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		// Both titles start as the activity title. setTitle later changes only mTitle, so the
		// drawer shows the original title while open and the last chosen label once closed.
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		
	
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setVisibility(View.VISIBLE);
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
		displayList = (GridView) findViewById(R.id.list_fordisplay);
		

		actionBar = getActionBar();
		
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.reddrawable));
		// The action bar title view is found by its framework id name; if the id or the view is
		// missing, the styling is skipped.
		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		if (titleId > 0) {
			TextView title = (TextView) findViewById(titleId);
			if (title != null) {
				title.setTextColor(Color.WHITE);
				title.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			}
		}

		actionBar.show();
		// Tab mode is set before any tab is added. Adding the first tab to an empty bar selects
		// it, so onTabSelected can already run during onCreate.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Tabs are told apart by the tags set when they are added below: "M" shows movies,
				// and any other tag shows shows.
				if (tab.getTag().equals("M")) {
					Map<String, String> data = new HashMap<String, String>();
					data.put("Movie tab", "is Pressed");
					FlurryAgent.logEvent("Main screen", data);
					showMovies();
				} else {
					Map<String, String> data = new HashMap<String, String>();
					data.put("Show tab", "is Pressed");
					FlurryAgent.logEvent("Main screen", data);
					showShows();
				}
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Reselecting a tab re-sorts and rebinds the current list without logging an
				// event.
				if (tab.getTag().equals("M")) {
					showMovies();
				} else {
					showShows();
				}
			}
		};

		actionBar.addTab(actionBar.newTab().setTag("M").setText("Movies").setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setTag("S").setText("Shows").setTabListener(tabListener));

		// Links the drawer to the home button; each open or close swaps the title and rebuilds the
		// options menu.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.app_name, R.string.app_name) {
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				invalidateOptionsMenu();
			}
		};

		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// Runs after the tabs and the toggle exist, because it selects tab 0 and fills both the
		// grid and the drawer.
		initEverythingFirst();
		// Checks the first drawer row so it matches listSelection 0.
		mDrawerList.setItemChecked(0, true);
		mDrawerList.setSelection(0);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onEndSession in onPause, so each visible period is one analytics session.
		FlurryAgent.onStartSession(con, "YOUR_FLURRY_API_KEY");
		try {
			// Repeats the title styling from onCreate; any exception from the lookup is swallowed
			// so resuming continues.
			int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
			if (titleId > 0) {
				TextView title = (TextView) findViewById(titleId);
				if (title != null) {
					title.setTextColor(Color.WHITE);
					title.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		FlurryAgent.onEndSession(con);
	}

	/**
	 * Resets both selectors to trending movies and selects tab 0, which reaches showMovies through
	 * the tab listener. It then binds the trending movies to the grid and loads the drawer labels.
	 */
	private void initEverythingFirst() {

		listSelection = 0;
		tabSelection = 0;
		getActionBar().getTabAt(0).select();
		movieAdapter = new MovieAdapter(con, AllTriendMovies.getAllMovies());
		displayList.setAdapter(movieAdapter);
		movieAdapter.notifyDataSetChanged();
		ListWaveAnimation.showTheWave(con, displayList);
		drawerItemNames = AllItems.getAllItemName();
		adpter = new IconicAdapter(con, drawerItemNames);
		mDrawerList.setAdapter(adpter);
		adpter.notifyDataSetChanged();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest search intent before it is handled.
		setIntent(intent);
		checkMessage(intent);
	}

	private void checkMessage(Intent intent) {
		// Only ACTION_SEARCH is handled; a null intent or any other action is ignored. The query +
		// "" in the log turns a null query into the text "null".
		if (intent != null && Intent.ACTION_SEARCH.equals(intent.getAction())) {

			String query = intent.getStringExtra(SearchManager.QUERY);
			Log.e("Search text is ", query + "");
			Map<String, String> data = new HashMap<String, String>();
			data.put("Search text is ", query + "");
			FlurryAgent.logEvent("Main screen", data);

			// The query goes on as received, even if empty or null.
			updateText(query);

		}
		
	
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbarmenu, menu);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// Binds the view to this activity's searchable config, so a submitted query is sent as an
		// ACTION_SEARCH intent that checkMessage handles.
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

		// The inner text field and search button are looked up by framework id names; the lines
		// below use both views without a null check.
		int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) searchView.findViewById(id);
		textView.setTextColor(Color.WHITE);

		int searchImgId = searchView.getContext().getResources().getIdentifier("android:id/search_button", null, null);

		ImageView v = (ImageView) searchView.findViewById(searchImgId);

		v.setImageResource(R.drawable.ic_title_search_light);

		return super.onCreateOptionsMenu(menu);
	}

	public void showMovies() {
		tabSelection = 0;
		refreshTheListFromSlide();

	}

	public void showShows() {
		tabSelection = 1;
		refreshTheListFromSlide();
	}

	/**
	 * The two selectors pick one of four shared collections. Tab 0 with list 1 gives search
	 * movies, tab 0 with any other list gives trending movies, and tab 1 does the same for shows.
	 * Any other tab value changes nothing. For example, a drawer click at position 2 sets
	 * listSelection to 2, so the trending branch is used.
	 */
	public void refreshTheListFromSlide() {
		if (tabSelection == 0) {
			if (listSelection == 1) {

				// The sort works in place, so the new order stays in the shared collection for
				// every later reader.
				Collections.sort(AllMovies.getAllMovies(), new SortByMovieRelease());
				movieAdapter = new MovieAdapter(con, AllMovies.getAllMovies());
				displayList.setAdapter(movieAdapter);
				ListWaveAnimation.showTheWave(con, displayList);
			} else {
				Collections.sort(AllTriendMovies.getAllMovies(), new SortByMovieRelease());
				movieAdapter = new MovieAdapter(con, AllTriendMovies.getAllMovies());
				displayList.setAdapter(movieAdapter);
				ListWaveAnimation.showTheWave(con, displayList);
			}
		} else if (tabSelection == 1) {

			if (listSelection == 1) {

				Collections.sort(AllShows.getAllShows(), new SortByShowsRelease());
				ShowsAdapter showsAdapter = new ShowsAdapter(con, AllShows.getAllShows());
				displayList.setAdapter(showsAdapter);
				ListWaveAnimation.showTheWave(con, displayList);

			} else {
				Collections.sort(AllTrendShows.getAllShows(), new SortByShowsRelease());
				ShowsAdapter showsAdapter = new ShowsAdapter(con, AllTrendShows.getAllShows());
				displayList.setAdapter(showsAdapter);
				ListWaveAnimation.showTheWave(con, displayList);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean isFound = true;
		// The drawer toggle takes the home button first; only other items reach the switch.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		switch (item.getItemId()) {
		case R.id.action_rate:

			try {
				// Opens the store page for this package. If startActivity throws, for example
				// because no app handles the view intent, the exception is caught and the event is
				// not logged.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + con.getPackageName())));
				Map<String, String> data = new HashMap<String, String>();
				data.put("Rate us button ", "is clicked");
				FlurryAgent.logEvent("Main screen", data);
			} catch (Exception e) {

			}
			break;
		default:
			// Unhandled items return whatever the platform decides.
			isFound = super.onOptionsItemSelected(item);
			break;
		}
		return isFound;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Only mTitle changes, so onDrawerClosed later restores this label while mDrawerTitle
		// keeps the first title.
		mTitle = title;
		getActionBar().setTitle(mTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// After restore, syncState makes the drawer indicator match whether the drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * The clicked position indexes drawerItemNames and also becomes listSelection.
	 */
	private class SlideMenuClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String title = drawerItemNames.elementAt(position);
			mDrawerList.setItemChecked(position, true);
			mDrawerList.setSelection(position);
			setTitle(title);
			mDrawerLayout.closeDrawer(mDrawerList);
			// Position 1 selects search results. Position 0 and any higher position fall to the
			// trending branch in refreshTheListFromSlide.
			listSelection = position;
			// The current tab is kept; only the list changes.
			refreshTheListFromSlide();

			Map<String, String> data = new HashMap<String, String>();
			data.put("Slide menu item " + title, "is clicked");
			FlurryAgent.logEvent("Main screen", data);

		}
	}

	public void updateText(String text) {
		// Stored before the search starts, because the worker thread reads the field rather than a
		// parameter.
		this.searchText = text;
		
		getAllSearchResults();
		

	}

	/**
	 * Does nothing but show an alert when offline. Otherwise the two requests run on a worker
	 * thread, because network calls are not allowed on the main thread, and the grid is updated
	 * back on the UI thread, or the user is told that the search failed.
	 */
	public void getAllSearchResults() {
		if (!SharedPreferencesHelper.isOnline(con)) {
			AlertMessage.showMessage(con, "No Internet", "Check your internet connection");
			return;
		}

		// Shown on the UI thread and dismissed in the UI runnable below, on success or failure.
		final BusyDialog busyNow = new BusyDialog(con, true, "Searching..");
		busyNow.show();

		Thread d = new Thread(new Runnable() {

			public void run() {

				boolean found = false;
				try {
					// The shows request runs only if the movie request and its parsing did not
					// throw. Any of the caught exceptions skips the rest, and the UI step below
					// then only closes the busy dialog and tells the user.
					String receivedMoviesList = HTTPHandler.GetDataFromURL(AllURL.getMovieSearchURL(searchText));
					// The parser gets the raw response; the size of AllMovies is logged and that
					// collection is what the grid later shows.
					MoviesParsing.connect(con, receivedMoviesList);
					PrintLog.p("Total Movies " + AllMovies.getAllMovies().size());
					String receivedShowsList = HTTPHandler.GetDataFromURL(AllURL.getShowsSearchURL(searchText));
					ShowsParsing.connect(con, receivedShowsList);
					PrintLog.p("Total Shows " + AllShows.getAllShows().size());
					found = true;
				} catch (IOException e) {
					e.printStackTrace();
				} catch (URISyntaxException e) {

					e.printStackTrace();
				} catch (JSONException e) {

					e.printStackTrace();
				}
				// A final copy is needed because the inner runnable can only capture final locals.
				final boolean searched = found;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (busyNow != null) {
							busyNow.dismiss();
						}
						if (!searched) {
							AlertMessage.showMessage(con, "Search failed", "Please try again");
							return;
						}

						// Success sets search results on the movies tab. Selecting tab 0 runs the
						// tab listener, which reaches refreshTheListFromSlide and sorts AllMovies
						// in place, so the adapter bound below shows the sorted order.
						listSelection = 1;
						tabSelection = 0;
						getActionBar().getTabAt(0).select();
						movieAdapter = new MovieAdapter(con, AllMovies.getAllMovies());
						displayList.setAdapter(movieAdapter);
						movieAdapter.notifyDataSetChanged();
						ListWaveAnimation.showTheWave(con, displayList);

					}
				});

			}

		});
		d.start();

	}

	/**
	 * Binds Movies items to grid cells from the vector it is given, so an in-place sort of that
	 * vector reorders the grid when it redraws.
	 */
	class MovieAdapter extends ArrayAdapter<Movies> {
		Context context;
		Vector<Movies> items;

		MovieAdapter(Context context, Vector<Movies> movies) {
			super(context, R.layout.gridrow, movies);
			this.items = movies;
			this.context = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflated cells are reused through convertView, and each reuse rebinds the image, the
			// title and the click listener.
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.gridrow, null);
			}

			// Positions past the end of the vector are returned without being bound.
			if (position < items.size()) {
				final Movies movie = items.elementAt(position);
				ImageView posterImage = (ImageView) v.findViewById(R.id.gridrowimage);
				TextView title = (TextView) v.findViewById(R.id.gridrowtitle);
				ImageLoader il = new ImageLoader(context, 1024);
				il.DisplayImage(movie.getPoster(), posterImage);
				title.setText(movie.getTitle());
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						Map<String, String> data = new HashMap<String, String>();
						data.put("Selected movie is  ", movie.getTitle());
						FlurryAgent.logEvent("Main screen", data);
						// The selection reaches DetailsActivity through static AppConstant fields,
						// not intent extras, so both must be set before startActivity.
						AppConstant.isMovie = true;
						AppConstant.currentMovie = movie;
						Intent in = new Intent(con, DetailsActivity.class);
						startActivity(in);

					}
				});

			}

			return v;
		}
	}

	class ShowsAdapter extends ArrayAdapter<Shows> {
		Context context;
		Vector<Shows> items;

		ShowsAdapter(Context context, Vector<Shows> shows) {
			super(context, R.layout.gridrow, shows);
			this.items = shows;
			this.context = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.gridrow, null);
			}

			if (position < items.size()) {
				final Shows show = items.elementAt(position);
				ImageView posterImage = (ImageView) v.findViewById(R.id.gridrowimage);
				TextView title = (TextView) v.findViewById(R.id.gridrowtitle);
				ImageLoader il = new ImageLoader(context, 1024);
				il.DisplayImage(show.getPoster(), posterImage);
				title.setText(show.getTitle());
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						Map<String, String> data = new HashMap<String, String>();
						data.put("Selected Show is  ", show.getTitle());
						FlurryAgent.logEvent("Main screen", data);
						// Same as the movie case, but isMovie is false and the item goes into
						// currentShows.
						AppConstant.isMovie = false;
						AppConstant.currentShows = show;
						Intent in = new Intent(con, DetailsActivity.class);
						startActivity(in);

					}
				});

			}

			return v;
		}
	}

	/**
	 * Same cell binding for episodes, with 512 given to ImageLoader. Its click starts
	 * DetailsActivity without setting any AppConstant field.
	 */
	class EpisodeAdapter extends ArrayAdapter<Episodes> {
		Context context;
		Vector<Episodes> items;

		EpisodeAdapter(Context context, Vector<Episodes> episodes) {
			super(context, R.layout.gridrow, episodes);
			this.items = episodes;
			this.context = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.gridrow, null);
			}

			if (position < items.size()) {
				Episodes episode = items.elementAt(position);
				ImageView posterImage = (ImageView) v.findViewById(R.id.gridrowimage);
				TextView title = (TextView) v.findViewById(R.id.gridrowtitle);
				ImageLoader il = new ImageLoader(context, 512);
				il.DisplayImage(episode.getPoster(), posterImage);
				title.setText(episode.getTitle());
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						Intent in = new Intent(con, DetailsActivity.class);
						startActivity(in);

					}
				});

			}

			return v;
		}
	}

	class IconicAdapter extends ArrayAdapter<String> {
		Context context;
		Vector<String> items;

		IconicAdapter(Context context, Vector<String> labels) {
			super(context, R.layout.drawer_list_item, labels);
			this.items = labels;
			this.context = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.drawer_list_item, null);
			}

			if (position < items.size()) {
				String label = items.elementAt(position);

				TextView name = (TextView) v.findViewById(R.id.title);
				// Labels are trimmed only for display; the click listener uses the untrimmed
				// string as the title.
				name.setText(label.trim());

			}

			return v;
		}
	}
}
