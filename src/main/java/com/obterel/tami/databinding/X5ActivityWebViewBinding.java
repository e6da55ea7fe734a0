/*
 * Inflates x5_activity_web_view without a parent and requires an X5WebView with id webView below
 * its ConstraintLayout root; it offers only this one-argument inflate and no bind.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obterel.architecture.utils.X5WebView;
import com.obterel.tami.R;

public final class X5ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final X5WebView webView;

  public X5ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams at this point.
    View root = inflater.inflate(R.layout.x5_activity_web_view, null, false);
    int id = R.id.webView;
    X5WebView webView = ViewBindings.findChildViewById(root, id);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The cast requires the layout root to be a ConstraintLayout, or it throws ClassCastException.
    return new X5ActivityWebViewBinding((ConstraintLayout) root, webView);
  }
}
