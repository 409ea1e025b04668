package com.zenbetra.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class FullScreen {

	/**
	 * Removes the title bar and the status bar; call before setContentView.
	 */
	public static void makeFullScreen(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
