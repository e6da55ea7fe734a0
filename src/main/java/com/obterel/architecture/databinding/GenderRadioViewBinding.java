/*
 * A ViewBinding declaring no fields or inflate/bind methods; its getRoot returns null.
 */
package com.obterel.architecture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GenderRadioViewBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
