/*
 * Shows a titled alert whose only button, OK, has no listener and just closes it.
 */
package com.zenbetra.utils;

import android.app.AlertDialog;
import android.content.Context;

public class AlertMessage {

	public static void showMessage(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
