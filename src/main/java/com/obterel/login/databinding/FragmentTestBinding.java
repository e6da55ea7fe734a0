/*
 * Implements ViewBinding with no views, no constructor arguments and no inflate or bind factory.
 */
package com.obterel.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
