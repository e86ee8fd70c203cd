/*
 * Runs the first half of a two-stage Y-axis flip of superiorView: at start it recentres the slider
 * and may play the pattern sound, and at end it chains a 250 ms second rotation whose end goes to
 * ColorFlipOutEndAnimListener.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

class ColorFlipOutAnimListener implements Animator.AnimatorListener {
    final ColorActivity activity;

    ColorFlipOutAnimListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.sliderView.setTranslationX(0);
        // Sound is skipped while paused, and the returned stream id is kept in patternStreamId.
        if (!activity.isPaused) {
            activity.patternStreamId = activity.playSound(activity.soundPattern);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The new color's drawable is set before the second half starts, so it shows for the whole
        // turn from 90 to 180 degrees.
        activity.superiorView.setBackgroundResource(activity.bgDrawablesBis[activity.currentColorIndex]);
        ObjectAnimator last = ObjectAnimator.ofFloat(activity.superiorView, View.ROTATION_Y, 90, 180);
        last.setDuration(250);
        last.addListener(new ColorFlipOutEndAnimListener(this));
        last.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
