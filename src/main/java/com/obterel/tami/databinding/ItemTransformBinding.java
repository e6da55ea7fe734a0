/*
 * Implements ViewBinding with only a getRoot method, with no view fields and no inflate or bind
 * factories.
 */
package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTransformBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
