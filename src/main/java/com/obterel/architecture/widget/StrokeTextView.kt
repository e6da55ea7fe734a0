package com.obterel.architecture.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Title text with a dark outline, readable on any cover.
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        // A 4-pixel blur with zero offset surrounds each glyph evenly, giving an outline rather
        // than a drop shadow.
        setShadowLayer(4f, 0f, 0f, Color.parseColor("#333333"))
    }
}
