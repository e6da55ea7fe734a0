package com.obterel.tami.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The landscape web page: the portrait one's page, extras and script bridge, held in landscape.
 */
@Route(path = "/app/x5_webview_activity")
class X5WebViewActivity : X5VerticalWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces landscape whatever the device rotation. Everything else comes from the parent's
        // onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
