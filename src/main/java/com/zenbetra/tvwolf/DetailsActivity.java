/*
 * Shows the details screen for the movie or show held in AppConstant, choosing between
 * currentMovie and currentShows by AppConstant.isMovie, and lets the user rate it and share a
 * picture of it. onCreate binds the views and listeners, then initData resets the rating, picks
 * the album directory factory and fills the screen from the chosen item. The rate dialog sets the
 * static userRating to a value from 0 to 10, and updateRating pushes it to the heart button and
 * the rating text. The share dialog renders a card and captures its layout as a bitmap;
 * saveAndScan writes it as a JPEG and has the media scanner index it, and the file is then handed
 * to a share chooser. Analytics events go to FlurryAgent inside a session opened in onResume and
 * closed in onPause.
 */
package com.zenbetra.tvwolf;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetra.utils.AppConstant;
import com.zenbetra.utils.lazymageloader.ImageLoader;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;
import com.brilano.tvwolf.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Requires AppConstant.currentMovie, or AppConstant.currentShows when isMovie is false, to be set
 * before the activity starts, because onCreate and the share dialog dereference them without null
 * checks.
 */
@SuppressLint("NewApi")
public class DetailsActivity extends Activity {

	/**
	 * Views bound once in onCreate and filled by initData and updateRating.
	 */
	TextView detailsratingview, tvdescriptionview, detailsgenreView,
			detailstitleView, detailsyearview;
	Button heartview, trailerview;
	ImageView shareview, backgrondoverlay, backgroundImage;
	/**
	 * This activity; assigned in onCreate.
	 */
	private Context con;
	/**
	 * Static, so one value is shared by every instance of this screen; initData resets it to 0 on
	 * each create, and the rate dialog is the only place that sets it above 0.
	 */
	private static int userRating = 0;
	ImageLoader loader = null;
 
	ActionBar actionBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		con = this;
		// Created before initData runs, because initData and the share dialog load the poster
		// through it.
		loader = new ImageLoader(con, 1024);
  
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon);
		actionBar.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.reddrawable));
		// Style the action bar title text

		int titleId = Resources.getSystem().getIdentifier("action_bar_title",
				"id", "android");
		// getIdentifier returns 0 when no such system resource exists, so the title is styled only
		// when the id resolves and the view is actually present.
		if (titleId > 0) {

			TextView title = (TextView) findViewById(titleId);
			if (title != null) {
				title.setTextColor(Color.WHITE);
				title.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
			}
		}

		detailsgenreView = (TextView) findViewById(R.id.detailsgenreview);
		detailsyearview = (TextView) findViewById(R.id.detailsyear);
		detailstitleView = (TextView) findViewById(R.id.detailsfast);
		detailstitleView.setSelected(true);
		detailsgenreView.setSelected(true);
		detailsratingview = (TextView) findViewById(R.id.detailsrating);
		backgroundImage = (ImageView) findViewById(R.id.detailsbtnimage);
		backgrondoverlay = (ImageView) findViewById(R.id.detailsoverlayimage);
		heartview = (Button) findViewById(R.id.detailsheart);
		trailerview = (Button) findViewById(R.id.detailstrailer);
		// The trailer button shows only for movies whose trailer string contains "youtube"; for
		// shows it is always hidden.
		if (AppConstant.isMovie) {
			if (AppConstant.currentMovie.getTrailer().contains("youtube")) {
				trailerview.setVisibility(View.VISIBLE);
			} else {
				trailerview.setVisibility(View.GONE);
			}
		} else {
			trailerview.setVisibility(View.GONE);
		}
		trailerview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Any failure to start the viewer is silently ignored; trim strips surrounding
				// whitespace from the stored trailer string before it is parsed as a URI.
				try {
					Intent trailerIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(AppConstant.currentMovie.getTrailer()
									.trim()));
					trailerIntent.putExtra("force_fullscreen", true);
					startActivity(trailerIntent);
				} catch (Exception e) {
				}
			}
		});
		heartview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showRateDialog();
			}
		});

		shareview = (ImageView) findViewById(R.id.detailsshare);
		shareview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showShareDialog();
			}
		});

		tvdescriptionview = (TextView) findViewById(R.id.detailstvdescription);
		// Runs last because it writes into the views found above and uses the loader.
		initData();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opening the session here and closing it in onPause keeps every logEvent call made while
		// the screen is visible inside an open session.
		FlurryAgent.onStartSession(con, "YOUR_FLURRY_API_KEY");

	}

	@Override
	protected void onPause() {
		super.onPause();
		FlurryAgent.onEndSession(con);
	}

	/**
	 * Builds a second card in a dialog that mirrors the details screen, with the current
	 * userRating, so that its layout can be captured as the image to share.
	 */
	protected void showShareDialog() {

		final Dialog dialog = new Dialog(con, R.style.mydialogStyle);
		dialog.setContentView(R.layout.sharedilog);
		final ImageView posterImage = (ImageView) dialog
				.findViewById(R.id.shareposterimageview);
		ImageView overlayImage = (ImageView) dialog
				.findViewById(R.id.shareoverlayimage);
		TextView genreView = (TextView) dialog.findViewById(R.id.sharegenreview);
		TextView yearview = (TextView) dialog.findViewById(R.id.sharedilogyear);
		TextView titleView = (TextView) dialog.findViewById(R.id.sharedilogfast);
		titleView.setSelected(true);
		genreView.setSelected(true);
		TextView ratingview = (TextView) dialog
				.findViewById(R.id.sharedilograting);
		Button shareButton = (Button) dialog
				.findViewById(R.id.sharepostersharebutton);
		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Map<String, String> data = new HashMap<String, String>();

				data.put("Share button", "Pressed");
				FlurryAgent.logEvent("Details screen", data);
				RelativeLayout content = (RelativeLayout) dialog
						.findViewById(R.id.maincontentview);
				// The capture and save happen before dismiss, while the dialog's layout is still
				// attached and drawn, so the drawing cache holds the rendered card.
				content.setDrawingCacheEnabled(true);
				Bitmap b = content.getDrawingCache();
				saveBitmapAndShowShareDialog(b);
				dialog.dismiss();

			}
		});

		Button cancelButton = (Button) dialog
				.findViewById(R.id.sharepostercancelbutton);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Shows read their genres through getGenresAsString, while movies use getGenres.
		if (AppConstant.isMovie) {
			Picasso.with(con).load(AppConstant.currentMovie.getFanart())
					.resize(612, 612).into(posterImage);
			loader.DisplayImage(AppConstant.currentMovie.getPoster(),
					overlayImage);
			yearview.setText(AppConstant.currentMovie.getYear());
			titleView.setText(AppConstant.currentMovie.getTitle());
			genreView.setText(AppConstant.currentMovie.getGenres());
			ratingview.setText(userRating + "/10");
		} else {
			Picasso.with(con).load(AppConstant.currentShows.getFanart())
					.resize(612, 612).into(posterImage);
			loader.DisplayImage(AppConstant.currentShows.getPoster(),
					overlayImage);
			yearview.setText(AppConstant.currentShows.getYear());
			titleView.setText(AppConstant.currentShows.getTitle());
			genreView.setText(AppConstant.currentShows.getGenresAsString());
			ratingview.setText(userRating + "/10");
		}
		dialog.show();
	}

	protected void saveBitmapAndShowShareDialog(Bitmap b) {
		String shareText;
		try {
			shareText="I'm #NowWatching "+getActionBar().getTitle() + ". My Rating is "+userRating + "/10"
					+ "  via #" + getString(R.string.app_name);
			
			File f = saveAndScan(b);
			final Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_TEXT, shareText);
			// Points the stream extra at the saved JPEG through a file URI built from its absolute
			// path.
			share.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file:///" + f.getAbsolutePath()));
			startActivity(Intent.createChooser(share, "Share Image"));
		}catch (Exception e) {
			Toast.makeText(con,
					"Share failed due to " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbarmenu, menu);

		// The search action from the shared menu is hidden on this screen.
		MenuItem item = menu.findItem(R.id.action_search);
		item.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Must run before any share, because saveAndScan depends on mAlbumStorageDirFactory and
	 * JPEG_FILE_PREFIX, which are set here.
	 */
	private void initData() {
		userRating = 0;
		updateRating();
		// The factory is chosen by the running SDK level: FroyoAlbumDirFactory from FROYO upward,
		// and BaseAlbumDirFactory below that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			mAlbumStorageDirFactory = new FroyoAlbumDirFactory();
		} else {
			mAlbumStorageDirFactory = new BaseAlbumDirFactory();
		}
		// The app name plus an underscore; an app name "App" gives the prefix "App_".
		JPEG_FILE_PREFIX = getString(R.string.app_name) + "_";
		if (AppConstant.isMovie) {
			Picasso.with(con).load(AppConstant.currentMovie.getFanart())
					.resize(612, 612).into(backgroundImage);
			loader.DisplayImage(AppConstant.currentMovie.getPoster(),
					backgrondoverlay);
			tvdescriptionview.setText(AppConstant.currentMovie.getOverview()
					+ "\n\n");
			getActionBar().setTitle(AppConstant.currentMovie.getTitle());
			detailsyearview.setText(AppConstant.currentMovie.getYear());
			detailstitleView.setText(AppConstant.currentMovie.getTitle());
			detailsgenreView.setText(AppConstant.currentMovie.getGenres());
			detailsratingview.setText(userRating + "/10");
			// Records which title was opened, with its year and genre, as a "Details screen"
			// event.
			Map<String, String> data = new HashMap<String, String>();
			data.put("Movie name", AppConstant.currentMovie.getTitle());
			data.put("Movie year", AppConstant.currentMovie.getYear());
			data.put("Movie genre", AppConstant.currentMovie.getGenres());
			FlurryAgent.logEvent("Details screen", data);
		} else {
			Picasso.with(con).load(AppConstant.currentShows.getFanart())
					.resize(612, 612).into(backgroundImage);
			loader.DisplayImage(AppConstant.currentShows.getPoster(),
					backgrondoverlay);
			tvdescriptionview.setText(AppConstant.currentShows.getOverview()
					+ "\n\n");
			getActionBar().setTitle(AppConstant.currentShows.getTitle());
			detailsyearview.setText(AppConstant.currentShows.getYear());

			detailstitleView.setText(AppConstant.currentShows.getTitle());
 
			detailsgenreView.setText(AppConstant.currentShows
					.getGenresAsString());
			detailsratingview.setText(userRating + "/10");
			Map<String, String> data = new HashMap<String, String>();
			data.put("Show name", AppConstant.currentShows.getTitle());
			data.put("Show year", AppConstant.currentShows.getYear());
			data.put("Show genre",
					AppConstant.currentShows.getGenresAsString());
			FlurryAgent.logEvent("Details screen", data);
		}
	}

	/**
	 * Each of the ten rows sets userRating to its own value from 1 to 10, while the cross and the
	 * delete text both reset it to 0; every handler dismisses the dialog first and then calls
	 * updateRating.
	 */
	public void showRateDialog() {

		final Dialog dialog = new Dialog(con, R.style.mydialogStyle);
		dialog.setContentView(R.layout.rowdetails);
		ImageView crossview = (ImageView) dialog
				.findViewById(R.id.rowdetailscross);

		crossview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 0;
				updateRating();

			}
		});

		TextView deleteview = (TextView) dialog
				.findViewById(R.id.rowdetailsdelete);
		deleteview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 0;
				updateRating();
			}
		});
		
		RelativeLayout ten = (RelativeLayout) dialog.findViewById(R.id.rowdetailsten);
		ten.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 10;
				updateRating();
				
			}
		});
		RelativeLayout nine = (RelativeLayout) dialog.findViewById(R.id.rowdetailsnine);
		nine.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 9;
				updateRating();
				
			}
		});
		RelativeLayout eight = (RelativeLayout) dialog.findViewById(R.id.rowdetailseight);
		eight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 8;
				updateRating();
				
			}
		});
		RelativeLayout seven = (RelativeLayout) dialog.findViewById(R.id.rowdetailsseven);
		seven.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 7;
				updateRating();
				
			}
		});
		RelativeLayout six = (RelativeLayout) dialog.findViewById(R.id.rowdetailssix);
		six.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 6;
				updateRating();
				
			}
		});
		RelativeLayout five = (RelativeLayout) dialog.findViewById(R.id.rowdetailsfive);
		five.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 5;
				updateRating();
				
			}
		});
		RelativeLayout four = (RelativeLayout) dialog.findViewById(R.id.rowdetailsfour);
		four.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 4;
				updateRating();
			
			}
		});
		RelativeLayout three = (RelativeLayout) dialog.findViewById(R.id.rowdetailsthree);
		three.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 3;
				updateRating();
				
			}
		});
		RelativeLayout two = (RelativeLayout) dialog.findViewById(R.id.rowdetailstwo);
		two.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 2;
				updateRating();
				
			}
		});
		RelativeLayout one = (RelativeLayout) dialog.findViewById(R.id.rowdetailsone);
		one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				userRating = 1;
				updateRating();
				
			}
		});
		dialog.show();

	}

	/**
	 * Shows the bare number on the heart button and "n/10" in the rating text, for example 7 and
	 * "7/10", then logs the rating as an event.
	 */
	private void updateRating() {
		heartview.setText(userRating + "");
		detailsratingview.setText(userRating + "/10");
		Map<String, String> data = new HashMap<String, String>();
		data.put("User rating", userRating + "/10");
		FlurryAgent.logEvent("Details screen", data);
	}

	/**
	 * Stays null until initData runs, so getAlbumDir needs initData to have run first.
	 */
	private AlbumStorageDirFactory mAlbumStorageDirFactory = null;
	private static String JPEG_FILE_PREFIX = "";
	private static final String JPEG_FILE_SUFFIX = ".jpg";

	private String getAlbumName() {
		return getString(R.string.app_album_name);
	}

	/**
	 * Returns null when external storage is not mounted read/write, or when the directory can
	 * neither be created nor found. mkdirs also returns false for a directory that already exists,
	 * which is why exists is checked before treating it as a failure.
	 */
	private File getAlbumDir() {
		File storageDir = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			storageDir = mAlbumStorageDirFactory.getAlbumStorageDir(getAlbumName());
			
			if (storageDir != null) {
				if (! storageDir.mkdirs()) {
					if (! storageDir.exists()){
						Log.e("Radio Logo", "failed to create directory");
						return null;
					}
				}
			}
		} else {
			Log.e(getString(R.string.app_name), "External storage is not mounted READ/WRITE.");
		}

		return storageDir;
	}

	/**
	 * The name is the prefix, a timestamp in yyyyMMdd_HHmmss form and an underscore;
	 * createTempFile adds a unique part and ".jpg". When albumF is null, createTempFile uses the
	 * system temporary directory.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
		File albumF = getAlbumDir();
		File imageF = File.createTempFile(imageFileName, JPEG_FILE_SUFFIX,
				albumF);
		return imageF;
	}

	/**
	 * Broadcasts a scan request so that the media scanner indexes the new file.
	 */
	private void galleryAddPic(File f) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	/**
	 * Encodes the bitmap, writes it to a new file in the album directory, then asks the media
	 * scanner to index it. An IOException is logged and thrown on, so nothing is scanned.
	 */
	private File saveAndScan(Bitmap myData) throws IOException {
		// The bitmap is encoded as a JPEG at quality 100 into memory before any file is created.
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		myData.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = null;
		FileOutputStream fo = null;
		try {
			f = createImageFile();

			fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// A failure to close is only printed, so the file is still scanned and returned.
			try {
				if (fo != null) {
					fo.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		galleryAddPic(f);
		return f;
	}
}
