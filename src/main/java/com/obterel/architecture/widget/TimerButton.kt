/*
 * A button that counts down after startTimer is called: the constructor reads the total duration
 * and tick interval, in seconds, from attributes. A lazily built CountDownTimer rewrites the label
 * on each tick and re-enables the button when it finishes, and detaching from the window cancels
 * it. The setEnabled override keeps the button disabled while the label contains a fixed marker.
 */
package com.obterel.architecture.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.obterel.architecture.R

class TimerButton : MaterialButton {
    private val duration: Long
    private val interval: Long

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isAllCaps = false

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerButton)
        // Seconds become milliseconds, so the defaults give 60 000 ms ticking every 1 000 ms; with
        // 59 000 ms left, onTick shows 59 followed by the countdown string.
        duration = (typedArray.getInteger(R.styleable.TimerButton_duration, 60) * 1000).toLong()
        interval = (typedArray.getInteger(R.styleable.TimerButton_interval, 1) * 1000).toLong()
        typedArray.recycle()
    }

    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(duration, interval) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                text = "${millisUntilFinished / 1000}" + context.getString( R.string.countdown )
            }

            override fun onFinish() {
                // The label is replaced before re-enabling, so the setEnabled override checks the
                // new text rather than the old one.
                text = "获取验证码"
                this@TimerButton.isEnabled = true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }

    fun startTimer() {
        isEnabled = false
        countDownTimer.start()
    }

    override fun setEnabled(enabled: Boolean) {
        if (text.contains("重试")){
            super.setEnabled(false)
        }else{
            super.setEnabled(enabled)
        }
    }
}
