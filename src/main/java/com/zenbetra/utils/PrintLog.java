/*
 * Writes debug lines under the tag "PrintLog", but only in debug builds.
 */
package com.zenbetra.utils;

import android.util.Log;

import com.brilano.tvwolf.BuildConfig;

public class PrintLog {

	public static void p(String text) {
		if (BuildConfig.DEBUG) {
			Log.d("PrintLog", text);
		}
	}
}
