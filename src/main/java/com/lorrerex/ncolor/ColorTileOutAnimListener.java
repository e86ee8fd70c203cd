/*
 * Handles a tile-out animation: at start it recentres the slider and plays the pattern sound
 * unless paused, and at end, unless suspended, it installs a new ColorTouchListener and starts the
 * slider.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;

class ColorTileOutAnimListener implements Animator.AnimatorListener {
    final ColorActivity activity;

    ColorTileOutAnimListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.sliderView.setTranslationX(0);
        if (!activity.isPaused) {
            // The stream id from playSound is kept in patternStreamId.
            activity.patternStreamId = activity.playSound(activity.soundPattern);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When suspended, neither touch nor the slider is restarted.
        if (!activity.isSuspended) {
            activity.inferiorView.setOnTouchListener(new ColorTouchListener(activity));
            activity.animateSlider();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
