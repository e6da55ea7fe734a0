package com.obterel.architecture.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view for its H5 pages, which call back through JavaScript interfaces.
 */
@SuppressLint("SetJavaScriptEnabled")
class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        // The pages' JavaScript interfaces only work with scripts turned on.
        settings.javaScriptEnabled = true
        // DOM storage is off by default, so pages using localStorage need this.
        settings.domStorageEnabled = true
    }
}
