/*
 * Stand-in for NiceImageView (com.shehuan.niv), which no registry serves: the home screens' avatar
 * view, used only as a view type, so a plain image view.
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
