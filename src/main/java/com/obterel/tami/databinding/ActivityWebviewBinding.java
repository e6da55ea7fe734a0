package com.obterel.tami.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the web page screen, with back, progress, pull-to-refresh and the WebView.
 */
public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final WebView webView;

    /**
     * The root is a FrameLayout. The arguments map onto the fields in the same order.
     */
    public ActivityWebviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
