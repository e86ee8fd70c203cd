/*
 * Finishes the flip chained by ColorFlipInAnimListener: it clears the Y rotation and repaints the
 * container, and unless the activity is suspended it installs a new touch listener and starts the
 * slider.
 */
package com.lorrerex.ncolor;

import android.animation.Animator;

class ColorFlipInEndAnimListener implements Animator.AnimatorListener {
    final ColorFlipInAnimListener owner;

    ColorFlipInEndAnimListener(ColorFlipInAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Rotation goes back to 0 so the next animation starts from an unrotated view.
        owner.activity.superiorView.setRotationY(0);
        owner.activity.container.setBackgroundColor(owner.activity.backgroundColor);

        // When suspended, neither touch nor the slider is restarted.
        if (!owner.activity.isSuspended) {
            owner.activity.inferiorView.setOnTouchListener(new ColorTouchListener(owner.activity));
            owner.activity.animateSlider();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
