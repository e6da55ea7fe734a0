/*
 * Implements ViewBinding with only a getRoot method, holding no view fields and offering no
 * inflate or bind factories.
 */
package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainCommonBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
