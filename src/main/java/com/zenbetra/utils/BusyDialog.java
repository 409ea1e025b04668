package com.zenbetra.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brilano.tvwolf.R;

/**
 * A spinning progress with a line of text, shown while work runs in the background.
 */
public class BusyDialog extends Dialog {

	public BusyDialog(Context context, boolean cancelable, String text) {
		super(context, R.style.mydialogStyle);
		setContentView(R.layout.custom_progress_dialog);
		setCancelable(cancelable);
		((TextView) findViewById(R.id.busytextview)).setText(text);
	}
}
