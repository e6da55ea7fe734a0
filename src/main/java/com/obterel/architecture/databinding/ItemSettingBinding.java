/*
 * Implements ViewBinding without fields or factory methods, and its getRoot returns null.
 */
package com.obterel.architecture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
