/*
 * Stand-in for DateTimePicker's card dialog (com.loper7.date_time_picker.dialog.CardDatePickerDialog),
 * which no registry serves: a dialog with a title, the platform's date picker within the given bounds,
 * and a choose and a cancel button that call back. Only the members the app calls.
 */
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, builder: Builder) : Dialog(context) {

    init {
        val picker = DatePicker(context)
        picker.minDate = builder.minTime
        picker.maxDate = builder.maxTime
        val default = Calendar.getInstance().apply { timeInMillis = builder.defaultTime.coerceIn(builder.minTime, builder.maxTime) }
        picker.updateDate(default.get(Calendar.YEAR), default.get(Calendar.MONTH), default.get(Calendar.DAY_OF_MONTH))
        val choose = Button(context).apply {
            text = builder.chooseText
            builder.themeColor?.let { setTextColor(it) }
            setOnClickListener {
                val day = Calendar.getInstance().apply { clear(); set(picker.year, picker.month, picker.dayOfMonth) }
                builder.onChoose?.invoke(day.timeInMillis)
                dismiss()
            }
        }
        val cancel = Button(context).apply {
            text = builder.cancelText
            setOnClickListener {
                builder.onCancel?.invoke()
                dismiss()
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = builder.title })
            addView(picker)
            addView(choose)
            addView(cancel)
        })
    }

    class Builder(private val context: Context) {
        internal var title = ""
        internal var minTime = 0L
        internal var maxTime = Long.MAX_VALUE
        internal var defaultTime = System.currentTimeMillis()
        internal var themeColor: Int? = null
        internal var chooseText = ""
        internal var cancelText = ""
        internal var onChoose: ((Long) -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(value: String) = apply { title = value }
        /**
         * These six options are ignored here; in DateTimePicker they pick the wheels shown and the
         * dialog's look, so here no time of day is offered and a choice gives local midnight.
         */
        fun setDisplayType(types: MutableList<Int>?) = this
        fun setBackGroundModel(model: Int) = this
        fun showBackNow(show: Boolean) = this
        fun setMaxTime(millis: Long) = apply { maxTime = millis }
        fun setMinTime(millis: Long) = apply { minTime = millis }
        fun setDefaultTime(millis: Long) = apply { defaultTime = millis }
        fun setWrapSelectorWheel(wrap: Boolean) = this
        fun setThemeColor(color: Int) = apply { themeColor = color }
        fun showDateLabel(show: Boolean) = this
        fun showFocusDateInfo(show: Boolean) = this
        fun setOnChoose(text: String, listener: ((Long) -> Unit)?) = apply { chooseText = text; onChoose = listener }
        fun setOnCancel(text: String, listener: (() -> Unit)?) = apply { cancelText = text; onCancel = listener }
        fun build() = CardDatePickerDialog(context, this)
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
