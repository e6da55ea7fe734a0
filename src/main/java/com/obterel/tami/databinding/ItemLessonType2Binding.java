/*
 * Implements ViewBinding with only a getRoot method; it holds no view fields and offers no inflate
 * or bind factories.
 */
package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLessonType2Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
