/*
 * Implements ViewBinding with no fields and no inflate or bind methods; its getRoot returns null.
 */
package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDataTypeFooterBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
