/*
 * Ends an animation by setting the superior view's rotation back to zero and restoring the
 * container's background color, then reattaches touch input to the inferior view and restarts the
 * slider.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;

class ColorResetListener implements Animator.AnimatorListener {

	final ColorFlipXAnimListener holder;

	ColorResetListener(ColorFlipXAnimListener holder) {
		this.holder = holder;
	}

	@Override
	public void onAnimationCancel(Animator animation) { }

	@Override
	public void onAnimationEnd(Animator animation) {
		holder.activity.superiorView.setRotationX(0);
		holder.activity.container.setBackgroundColor(holder.activity.backgroundColor);
		// Skipped while suspended, so input and the slider stay idle.
		if (!holder.activity.isSuspended) {
			holder.activity.inferiorView.setOnTouchListener(new ColorTouchListener(holder.activity));
			holder.activity.animateSlider();
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) { }

	@Override
	public void onAnimationStart(Animator animation) { }

}
