/*
 * Extends Checkable with adding and removing listeners that are told of check-state changes, each
 * receiving the view and its new state.
 */
package com.obterel.architecture.widget;

import android.view.View;
import android.widget.Checkable;

import org.jetbrains.annotations.Nullable;

public interface RadioCheckable extends Checkable {

    interface OnCheckedChangeListener {
        void onCheckedChanged(@Nullable View buttonView, boolean isChecked);
    }

    void addOnCheckChangeListener(@Nullable OnCheckedChangeListener listener);

    void removeOnCheckChangeListener(@Nullable OnCheckedChangeListener listener);
}
