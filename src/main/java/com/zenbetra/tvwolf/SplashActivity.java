/*
 * Shows a full-screen splash while a worker thread fetches the trending movies and shows and
 * passes each response to its parser. MainActivity is then started half a second after the fetch
 * ends, whether it succeeded or threw an exception.
 */
package com.zenbetra.tvwolf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenbetra.tvwolf.perser.TrendMoviesParsing;
import com.zenbetra.tvwolf.perser.TrendShowsParsing;
import com.zenbetra.utils.AllURL;
import com.zenbetra.utils.BusyDialog;
import com.zenbetra.utils.FullScreen;
import com.zenbetra.utils.HTTPHandler;
import com.zenbetra.utils.SharedPreferencesHelper;
import com.brilano.tvwolf.R;

import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;

public class SplashActivity extends Activity {
	ProgressBar progressBar2;
	StringBuilder strReturnedAddress = new StringBuilder();
	private final Handler mHandler = new Handler();
	ProgressDialog dialog = null;
	private Context con;
	private String response = "";
	private String response2 = "";

	private BusyDialog busyNow = null;
	/**
	 * Finishing after startActivity removes the splash, so back does not return to it.
	 */
	private final Runnable mPendingLauncherRunnable = new Runnable() {
		public void run() {

			Log.w("again data is ", response);
			Intent myIntent = new Intent(SplashActivity.this, MainActivity.class);
			startActivity(myIntent);
			finish();
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FullScreen.makeFullScreen(this);
		setContentView(R.layout.splash);
		con = this;
		
		Drawable imageDrawable = getResources().getDrawable(R.drawable.ic_launcher);
		progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
		progressBar2.setVisibility(View.VISIBLE);
		imageDrawable.setDither(true);
		findViewById(android.R.id.content).setBackgroundDrawable(imageDrawable);
		initallData();
	}
	private void initallData()
	{
		// The offline toast does not stop the fetch; the requests still run and their failures are
		// caught below.
		if (!SharedPreferencesHelper.isOnline(con)) {
            Toast.makeText(con, "No internet", Toast.LENGTH_SHORT).show();
        } 

		Thread d = new Thread(new Runnable() {

			public void run() {

				// The shows request runs only if the movies request and its parsing did not throw;
				// any exception skips the rest.
				try {
					String receivedMoviesList = HTTPHandler.GetDataFromURL(AllURL.getMovieTrend());
					Log.e("trend movies",receivedMoviesList+"");
					TrendMoviesParsing.connect(con, receivedMoviesList);
					String receivedShowsList = HTTPHandler.GetDataFromURL(AllURL.getShowsTrend());
					TrendShowsParsing.connect(con, receivedShowsList);
				} catch (ClientProtocolException e) {			
					e.printStackTrace();
				} catch (URISyntaxException e) {				
					e.printStackTrace();
				} catch (Exception e) {				
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {						
					
						// The handler was created on the main thread, so the launch runs there 500
						// ms after the fetch finishes.
						mHandler.postDelayed(mPendingLauncherRunnable, 500);
					}
				});

			}

		});
		d.start();
		
	}
}
