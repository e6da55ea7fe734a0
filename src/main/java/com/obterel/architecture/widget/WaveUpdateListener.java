/*
 * Drives a WaveProgress fill level from an animated fraction. The wave motion is stopped at either
 * end of the range and started in between, then the view is redrawn.
 */
package com.obterel.architecture.widget;

import android.animation.ValueAnimator;

public class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    public final WaveProgress progress;


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        progress.fraction = (float) animation.getAnimatedValue();

        // Exact float comparison: the wave only stops when the animated value lands exactly on 0
        // or 1.
        if (progress.fraction == 0.0f || progress.fraction == 1.0f) {
            progress.stopAnimation();
        } else {
            progress.startAnimation();
        }
        // For example, a fraction of 0.5 with maxLevel 100 gives a level of 50.
        progress.level = progress.fraction * progress.maxLevel;

        // Unlike the other listeners, this uses invalidate, so it must run on the UI thread.
        progress.invalidate();
    }

    public WaveUpdateListener(WaveProgress progress) {
        this.progress = progress;
    }
}
