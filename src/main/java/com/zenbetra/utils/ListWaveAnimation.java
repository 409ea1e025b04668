package com.zenbetra.utils;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;

import com.brilano.tvwolf.R;

public class ListWaveAnimation {

	/**
	 * Runs the wave over the grid's cells, each starting a little after the one before.
	 */
	public static void showTheWave(Context context, GridView grid) {
		LayoutAnimationController wave = new LayoutAnimationController(
				AnimationUtils.loadAnimation(context, R.anim.wave_scale), 0.2f);
		grid.setLayoutAnimation(wave);
		grid.startLayoutAnimation();
	}
}
