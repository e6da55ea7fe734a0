/*
 * Three rings grow from the centre and fade while an endless 3-second animator runs. Each
 * animation frame stores the phase and redraws the view.
 */
package com.obterel.architecture.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Rings spreading from the centre between start() and stop(), e.g. while scanning.
 */
class RippleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4FC3F7") }
    private var phase = 0f
    private var animator: ValueAnimator? = null

    init {
        // FrameLayout skips onDraw by default, and this turns drawing on.
        setWillNotDraw(false)
    }

    fun start() {
        // A second start while running keeps the current animator, so animations never stack.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        // Once stopped, nothing is drawn, so the invalidate in stop clears the rings.
        if (animator == null) return
        val radius = minOf(width, height) / 2f
        for (ring in 0 until 3) {
            // Rings trail each other by a third of a cycle: at phase 0.5 they sit at 0.5, 0.833
            // and 0.167 of the radius.
            val p = (phase + ring / 3f) % 1f
            // Opacity falls linearly from 160 at the centre to 0 at full radius.
            paint.alpha = ((1 - p) * 160).toInt()
            canvas.drawCircle(width / 2f, height / 2f, radius * p, paint)
        }
    }
}
