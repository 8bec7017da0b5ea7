/*
 * A single static helper that blinks a view by animating its alpha property with an
 * ObjectAnimator.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Draws the user's eye to a view whose content changed.
 */
public class FlashingAnimator {

    private static final long FLASH_DURATION_MS = 250;
    private static final int FLASH_REPEATS = 3;

    /**
     * Fades the view out and in a few times; it ends fully visible.
     */
    public static void playHighlightAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f);
        animator.setDuration(FLASH_DURATION_MS);
        // The repeat count counts extra runs, so FLASH_REPEATS - 1 gives 3 fades of 250 ms each,
        // 750 ms in all.
        animator.setRepeatCount(FLASH_REPEATS - 1);
        animator.start();
    }
}
