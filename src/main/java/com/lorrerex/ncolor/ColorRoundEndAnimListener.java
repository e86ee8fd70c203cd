/*
 * Sets up the next round when the round-end animation finishes, unless suspended: it lifts
 * superiorView, picks a random color, plays an alert sound with a one-shot slider flash, adds to
 * the score, reshuffles colors and starts the next animation. A pending new record chooses the
 * alarm sound and a longer flash; otherwise the runaway sound and a short flash are used.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;

class ColorRoundEndAnimListener implements Animator.AnimatorListener {
    final ColorActivity activity;

    ColorRoundEndAnimListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isSuspended) {
            activity.superiorView.setTranslationY(-activity.topHeight);
            activity.currentColorIndex = activity.randomColorIndex();
            activity.superiorView.setBackgroundResource(activity.bgDrawablesBis[activity.currentColorIndex]);
            // Sound and flash are skipped while paused; the score, shuffle and next animation
            // still go ahead.
            if (!activity.isPaused) {
                if (activity.newRecord) {
                    // The record flag is consumed here, so only one round gets the record alert,
                    // and slowStartPending is raised in its place.
                    activity.newRecord = false;
                    activity.slowStartPending = true;
                    activity.alarmStreamId = activity.playAlertSound(activity.soundAlarm);
                    int frameDuration = 200;
                    // Frames of 200, 200, 200 and 100 ms give a 700 ms double flash that plays
                    // once and stops on caja_sombra.
                    AnimationDrawable rectangleAnimation = new AnimationDrawable();
                    rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra_destello), frameDuration);
                    rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra), frameDuration);
                    rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra_destello), frameDuration);
                    rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra), 100);
                    rectangleAnimation.setOneShot(true);
                    activity.sliderView.setBackgroundDrawable(rectangleAnimation);
                    rectangleAnimation.start();

                } else {
                    activity.alarmStreamId = activity.playAlertSound(activity.soundRunaway);
                    int frameDuration = 200;
                    // Frames of 200 then 100 ms give a single 300 ms flash that stops on
                    // caja_sombra.
                    AnimationDrawable rectangleAnimation = new AnimationDrawable();
                    rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra_destello), frameDuration);
                    rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra), 100);
                    rectangleAnimation.setOneShot(true);
                    activity.sliderView.setBackgroundDrawable(rectangleAnimation);
                    rectangleAnimation.start();
                }
            }
            activity.incrementScore();
            activity.shuffleColorOrder();
            activity.superiorView.setAlpha(1);
            activity.inferiorView.setBackgroundColor(activity.backgroundColor);
            activity.inferiorView.setAlpha(1);
            // playAnimation runs last, after the score, colors and both views are reset for the
            // new round.
            activity.playAnimation(activity.randomInt());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
