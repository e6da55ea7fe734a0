/*
 * Copies each animated value into the WaveProgress offset and asks for a redraw. postInvalidate
 * allows the call from off the UI thread.
 */
package com.obterel.architecture.widget;

import android.animation.ValueAnimator;

public class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WaveProgress progress;


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The animator must yield Float values, as ofFloat gives, or this cast throws.
        progress.offset = (float) animation.getAnimatedValue();
        progress.postInvalidate();
    }

    public OffsetUpdateListener(WaveProgress progress) {
        this.progress = progress;
    }
}
