/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves: a one-thumb bar over
 * 0..100. A drag moves the thumb and tells the listener when tracking starts, as the value
 * changes and when it stops; the step drawables are drawn evenly along the bar and the value above
 * the thumb in the given decimal format. Only the members the app calls.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {
    static final float MAX = 100f;
    private final SeekBar leftSeekBar = new SeekBar();
    private final List<Drawable> steps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DecimalFormat format = new DecimalFormat("0.00");
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setStepsDrawable(List<Integer> ids) {
        steps.clear();
        for (int id : ids) {
            steps.add(ContextCompat.getDrawable(getContext(), id));
        }
        invalidate();
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValue(float value, boolean fromUser) {
        leftSeekBar.progress = Math.max(0f, Math.min(MAX, value));
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, leftSeekBar.progress, fromUser);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float value = (event.getX() - getPaddingLeft()) * MAX / width;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                setValue(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(value, true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft(), width = getWidth() - left - getPaddingRight();
        int size = getHeight() / 2, y = getHeight() - size;
        for (int i = 0; i < steps.size(); i++) {
            Drawable step = steps.get(i);
            if (step == null) continue;
            int x = left + (steps.size() == 1 ? 0 : i * (width - size) / (steps.size() - 1));
            step.setBounds(x, y, x + size, y + size);
            step.draw(canvas);
        }
        // The thumb is a plain circle in the text paint, and no track line is drawn, whereas
        // RangeSeekBar draws a progress track and a thumb drawable.
        float x = left + leftSeekBar.progress * width / MAX;
        canvas.drawCircle(x, y + size / 2f, size / 2f, paint);
        canvas.drawText(format.format(leftSeekBar.progress), x, y - 4, paint);
    }
}
