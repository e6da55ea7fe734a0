/*
 * Gauge that draws a water surface as a quadratic wave. Setting value animates fraction and
 * displayProgress over 300 ms through listener classes that write the public fields.
 * startAnimation loops offset to scroll the wave, and onDraw reads level, offset and
 * displayProgress. level is fraction times maxLevel, with maxLevel taken from the view's height.
 */
package com.obterel.architecture.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A gauge that fills with a moving wave up to value / maxValue and shows the percentage, e.g. of
 * an upload.
 */
class WaveProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Horizontal shift of the wave, set by OffsetUpdateListener. */
    @JvmField
    var offset = 0f

    /** Percentage shown, set by ProgressUpdateListener. */
    @JvmField
    var displayProgress = 0f

    /** Filled part 0..1 and its height in px (level of maxLevel), set by WaveUpdateListener. */
    @JvmField
    var fraction = 0f

    /**
     * Height of the water in pixels, read by onDraw.
     */
    @JvmField
    var level = 0f

    /**
     * Full height in pixels, which is the view's height.
     */
    @JvmField
    var maxLevel = 0f

    /**
     * Set this before value, because the value setter reads it.
     */
    var maxValue = 100L

    var value = 0L
        set(v) {
            field = v
            // maxValue 200 and value 50 give 0.25, so the text animates to 25 percent. A value
            // above maxValue clamps to 1, and maxValue 0 gives 0.
            val to = if (maxValue > 0) (v.toFloat() / maxValue).coerceIn(0f, 1f) else 0f
            // Each set starts from the current animated values, so a new value continues from
            // where the gauge is now.
            ValueAnimator.ofFloat(fraction, to).apply {
                addUpdateListener(WaveUpdateListener(this@WaveProgress))
                duration = 300
                start()
            }
            ValueAnimator.ofFloat(displayProgress, to * 100).apply {
                addUpdateListener(ProgressUpdateListener(this@WaveProgress))
                duration = 300
                start()
            }
        }

    private var waveAnimator: ValueAnimator? = null
    private val path = Path()
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4FC3F7") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#212121")
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun startAnimation() {
        if (waveAnimator != null) return
        // Offset runs from 0 to the width once per second. The width is read now, so a call before
        // layout gives a wave that does not move.
        waveAnimator = ValueAnimator.ofFloat(0f, width.toFloat()).apply {
            addUpdateListener(OffsetUpdateListener(this@WaveProgress))
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopAnimation() {
        waveAnimator?.cancel()
        waveAnimator = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        maxLevel = h.toFloat()
        // Keeps the water height at the same fraction when the size changes.
        level = fraction * maxLevel
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        // y of the water line, measured down from the top: level 0 puts it at the bottom.
        val top = height - level
        // Wave height is a twentieth of the view: 200 px gives 10 px.
        val amplitude = height / 20f
        path.reset()
        // Starting one width left of offset keeps the left edge covered however far the wave has
        // shifted.
        path.moveTo(offset - w, top)
        var x = offset - w
        // Each pass adds one wavelength of w, a crest then a trough, so x tracks the path's end.
        // With offset below w, this takes two passes.
        while (x < w) {
            path.rQuadTo(w / 4, -amplitude, w / 2, 0f)
            path.rQuadTo(w / 4, amplitude, w / 2, 0f)
            x += w
        }
        // Drops to the bottom and returns left so the closed shape fills the water body.
        path.lineTo(x, height.toFloat())
        path.lineTo(offset - w, height.toFloat())
        path.close()
        canvas.drawPath(path, wavePaint)
        canvas.drawText("${displayProgress.toInt()}%", w / 2, height / 2f, textPaint)
    }
}
