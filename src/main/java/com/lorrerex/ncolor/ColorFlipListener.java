/*
 * Listens to a flip animation on the activity's superior view. Its start resets the slider and may
 * play a sound. Its end chains the flip's second half and hands that half to FlipResetListener.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

class ColorFlipListener implements Animator.AnimatorListener {

	final ColorActivity activity;

	ColorFlipListener(ColorActivity activity){
		this.activity = activity;		
	}

	@Override
	public void onAnimationCancel(Animator animation) { }

	@Override
	public void onAnimationEnd(Animator animation) {
		// Swap in the new color and run the second half of the flip
		activity.superiorView.setBackgroundResource(activity.bgDrawablesBis[activity.currentColorIndex]);
		// Starting at -90 degrees, where the view is edge-on, hides the background swap made just
		// above.
		ObjectAnimator animator = ObjectAnimator.ofFloat(activity.superiorView, View.ROTATION_X, -90F, -180F);
		animator.setDuration(250L);
		animator.addListener(new FlipResetListener(this));
		animator.start();
	}

	@Override
	public void onAnimationRepeat(Animator animation) { }

	@Override
	public void onAnimationStart(Animator animation) {
		activity.sliderView.setTranslationX(0f);
		// The pattern sound plays only while not paused, and its stream id is stored on the
		// activity.
		if (!activity.isPaused) {
			activity.patternStreamId = activity.playSound(activity.soundPattern);
		}
	}

}
