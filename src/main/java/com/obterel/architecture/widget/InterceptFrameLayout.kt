package com.obterel.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Takes every touch from its children, so a tap anywhere on it is its own click.
 */
class InterceptFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Returning true routes the whole gesture, including the down event, to this layout's
     * onTouchEvent; children never receive touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
