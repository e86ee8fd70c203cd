/*
 * Handles the end of the flip's second half started by ColorFlipListener, leaving the superior
 * view at zero rotation and restoring the container's background color.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;

class FlipResetListener implements Animator.AnimatorListener {
	
	final ColorFlipListener parent;
	
	FlipResetListener(ColorFlipListener parent) {
		this.parent=parent;
	}

	@Override
	public void onAnimationCancel(Animator animation) { }

	@Override
	public void onAnimationEnd(Animator animation) {
		parent.activity.superiorView.setRotationX(0);
		parent.activity.container.setBackgroundColor(parent.activity.backgroundColor);
		// Touch input and the slider animation come back only when the activity is not suspended.
		if (!parent.activity.isSuspended) {
			parent.activity.inferiorView.setOnTouchListener(new ColorTouchListener(parent.activity));			
			parent.activity.animateSlider();
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {	}

	@Override
	public void onAnimationStart(Animator animation) { }

}
