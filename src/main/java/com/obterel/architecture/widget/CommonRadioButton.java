package com.obterel.architecture.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button whose toggle can be vetoed by a ToggleInterceptor.
 */
public class CommonRadioButton extends AppCompatRadioButton {

    public interface ToggleInterceptor {
        /**
         * @return true to stop the toggle
         */
        boolean intercept();
    }

    public ToggleInterceptor listener;

    public CommonRadioButton(Context context) {
        super(context);
    }

    public CommonRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setListener(ToggleInterceptor listener) {
        this.listener = listener;
    }

    /**
     * intercept() is called once per toggle and its result decides. With no listener the toggle
     * always proceeds.
     */
    @Override
    public void toggle() {
        if (null != listener) {
            if (listener.intercept()) {
                //拦截不再触发后续逻辑方法
                return;
            }
        }
        super.toggle();
    }
}
