package com.lorrerex.ncolor;

import android.view.MotionEvent;
import android.view.View;

class ColorTouchListener implements View.OnTouchListener {
    final ColorActivity activity;

    ColorTouchListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The tile under the slider's centre is the answer. Cancelling the slider ends it at
            // once, so ColorWrongAnswerAnimListener judges the tap now.
            float centre = activity.sliderView.getTranslationX() + activity.sliderView.getWidth() / 2f;
            int tiles = activity.colorOrder.length;
            activity.nextColorIndex = Math.min((int) (centre * tiles / v.getWidth()), tiles - 1);
            activity.sliderAnimator.cancel();
        }
        return true;
    }
}
