/*
 * Decides the outcome once the answer animation ends, unless suspended: touch is switched off,
 * then if the color at nextColorIndex in the shuffled order equals the current color the tiles
 * fade out. Otherwise a collision sound and a one-shot caja_sombra_destello_mal flash play, the
 * best score is updated, both score texts are shown, the score is zeroed and ads and buttons are
 * set up.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;

class ColorWrongAnswerAnimListener implements Animator.AnimatorListener {
    final ColorActivity activity;

    ColorWrongAnswerAnimListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isSuspended) {
            // Touch is removed first, so no further input arrives while either branch runs.
            activity.inferiorView.setOnTouchListener(null);
            // A nextColorIndex of -1 skips the comparison and always leads to the failure branch;
            // otherwise the bgColors entry picked through colorOrder is compared with the current
            // one.
            if((activity.nextColorIndex != -1) && (activity.bgColors[activity.colorOrder[activity.nextColorIndex]] == activity.bgColors[activity.currentColorIndex])) {
                activity.fadeOutTiles();
            } else {
                if (!activity.isPaused) {
                    activity.collisionStreamId = activity.playSound(activity.soundCollision);
                }
                // One 300 ms frame then 100 ms of caja_sombra, played once: a 400 ms flash.
                int frameDuration = 300;
                AnimationDrawable rectangleAnimation = new AnimationDrawable();
                rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra_destello_mal), frameDuration);
                rectangleAnimation.addFrame(activity.getResources().getDrawable(R.drawable.caja_sombra), 100);
                rectangleAnimation.setOneShot(true);
                activity.sliderView.setBackgroundDrawable(rectangleAnimation);
                rectangleAnimation.start();

                // Both score texts are set before currentScore is zeroed, because
                // setCurrentScoreText is passed its value.
                activity.updateBestScore();
                activity.currentScoreText = activity.findViewById(R.id.tvPuntuacionActual);
                activity.setCurrentScoreText(activity.currentScore);
                activity.bestScoreText = activity.findViewById(R.id.tvMejorPuntuacion);
                activity.setBestScoreText(activity.bestScore);

                activity.currentScore = 0;
                // Runs after the score is zeroed.
                activity.setupAdsAndButtons();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
