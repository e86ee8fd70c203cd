/*
 * Watches a pivot-based animation of superiorView: at start it recentres the slider, makes
 * superiorView opaque and may play the pattern sound; at end or cancel it restores the activity's
 * stored pivot, and at a normal end it also re-enables touch and starts the slider unless
 * suspended.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;

class ColorPivotAnimListenerEight implements Animator.AnimatorListener {
    final ColorActivity activity;

    ColorPivotAnimListenerEight(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.sliderView.setTranslationX(0);
        activity.superiorView.setAlpha(1);
        if (!activity.isPaused) {
            activity.patternStreamId = activity.playSound(activity.soundPattern);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The same restore runs in onAnimationCancel, so the pivot is reset however the animation
        // stops.
        activity.superiorView.setPivotX(activity.pivotX);
        activity.superiorView.setPivotY(activity.pivotY);
        if (!activity.isSuspended) {
            activity.inferiorView.setOnTouchListener(new ColorTouchListener(activity));
            activity.animateSlider();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.superiorView.setPivotX(activity.pivotX);
        activity.superiorView.setPivotY(activity.pivotY);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
