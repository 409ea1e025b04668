/*
 * Plain stand-in for the Google ads banner, which is not rebuilt here: it fetches nothing and
 * shows a grey strip marked "Ad" where the banner goes.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
