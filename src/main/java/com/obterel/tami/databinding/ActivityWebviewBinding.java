/*
 * Binds the activity_webview layout: a FrameLayout root holding a back ImageButton, a ProgressBar,
 * a SwipeRefreshLayout and a WebView. bind looks them up in the order back_button, progress_bar,
 * refresh_layout, webView, and throws naming the first id not found. inflate creates the tree from
 * the resource and passes it to bind.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obterel.tami.R;

public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * findChildViewById searches the views below the root, not only its direct children, so the
     * WebView is found even when it sits inside the SwipeRefreshLayout.
     */
    @NonNull
    public final WebView webView;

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

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params during inflation and is attached to only
        // afterwards, and only with a non-null parent and attachToParent true.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This id is written in camel case, R.id.webView, unlike the snake-case ids above, so
            // renaming it in the layout means changing this line too.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for the cast; any other top element throws
            // ClassCastException.
            return new ActivityWebviewBinding((FrameLayout) rootView, backButton, progressBar,
                refreshLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
