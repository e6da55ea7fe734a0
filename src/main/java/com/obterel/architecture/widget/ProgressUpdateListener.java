/*
 * Copies each animated value into the WaveProgress displayed progress and asks for a redraw, which
 * may be requested from any thread.
 */
package com.obterel.architecture.widget;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WaveProgress progress;


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // Works only with animators that yield Float values; any other type makes the cast throw.
        progress.displayProgress = (float) animation.getAnimatedValue();
        progress.postInvalidate();
    }

    public ProgressUpdateListener(WaveProgress progress) {
        this.progress = progress;
    }
}
