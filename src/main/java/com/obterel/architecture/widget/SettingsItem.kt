/*
 * A compound settings row: every constructor routes into init, which reads the text, text color
 * and icon from the SettingsItem styleable attributes into fields. It then inflates the
 * settings_item layout into this LinearLayout and pushes those fields into the child views it
 * finds. Attribute values must therefore be read before inflation, and the child views show only
 * what was read at construction time.
 */
package com.obterel.architecture.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obterel.architecture.R

class SettingsItem : LinearLayout {
    private var mLayout: LinearLayout? = null

    private var mIcon: ImageView? = null
    private var mText: TextView? = null

    private var _text: String? = null
    /**
     * The RED default is overwritten in init, so if the color attribute is absent the text gets
     * Color.TRANSPARENT instead.
     */
    private var _textColor = Color.RED

    private var textWidth = 0f
    private var textHeight = 0f

    /**
     * Read from attributes in init and handed to the icon ImageView once, during inflateView.
     */
    var iconDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById lookups below search inside it.
        inflater.inflate(R.layout.settings_item, this, true)
        mLayout = findViewById(R.id.ll_item)
        mIcon = findViewById(R.id.iv_student_icon)
        mText =  findViewById(R.id.tv_student_title)
        mText?.text = _text
        mText?.setTextColor(_textColor)
        mIcon?.setImageDrawable(iconDrawable)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.SettingsItem, defStyle, 0
        )
        _text = attributes.getString(
            R.styleable.SettingsItem_exampleString
        )
        _textColor = attributes.getColor(
            R.styleable.SettingsItem_exampleColor,
            Color.TRANSPARENT
        )
        val drawableIndex = R.styleable.SettingsItem_exampleDrawable
        if (attributes.hasValue(drawableIndex)) {
            iconDrawable = attributes.getDrawable(drawableIndex)
            iconDrawable?.let {
                // Setting the callback lets the drawable request redraws and schedule animation
                // frames through this view.
                it.callback = this
            }
        }
        // The TypedArray is recycled before inflation, which shows the values read above; nothing
        // may read attributes after this line.
        attributes.recycle()
        inflateView()
    }

}
