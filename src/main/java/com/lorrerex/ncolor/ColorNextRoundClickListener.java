/*
 * Starts a new game after a round ends: it counts the game, clears the record and slow-start
 * flags, lifts superiorView by topHeight with a fresh random color, redraws score and colors, then
 * hands control to waitForNextRound.
 */
package com.lorrerex.ncolor;

import android.view.View;

class ColorNextRoundClickListener implements View.OnClickListener {
    final ColorActivity activity;

    ColorNextRoundClickListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gamesPlayed +=1;
        activity.newRecord = false;
        activity.slowStartPending = false;
        activity.sliderView.setTranslationX(0);
        // A negative topHeight offset moves superiorView up from its laid-out position.
        activity.superiorView.setTranslationY(-activity.topHeight);
        activity.currentColorIndex = activity.randomColorIndex();
        activity.superiorView.setBackgroundResource(activity.bgDrawablesBis[activity.currentColorIndex]);
        activity.scoreText.setText(String.valueOf(activity.currentScore));
        activity.shuffleColorOrder();
        activity.superiorView.setAlpha(1);
        activity.inferiorView.setBackgroundColor(activity.backgroundColor);
        activity.inferiorView.setAlpha(1);
        // Called last, after every view and flag above is back in its starting state.
        activity.waitForNextRound();
    }
}
