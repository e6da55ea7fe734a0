/*
 * Tests of the three web page activities, each opened through its ARouter path with name and url
 * extras. open routes, checks that the started intent targets the expected class, and builds that
 * activity from the intent. Request is a fake camera permission request from a given origin that
 * records whether it was granted or denied. The tests check that every page loads the url, that
 * the portrait page's script interface and the plain page's back button finish them, and that the
 * landscape page asks for landscape. They also check that only the page's own site gets the camera
 * and that a null url finishes the page.
 */
package com.obterel.tami.ui

import android.content.pm.ActivityInfo
import android.net.Uri
import android.webkit.PermissionRequest
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivitiesTest {
    private val page = "https://h5.community.example/task?id=3"

    /** The activity that the route opens with its extras. */
    private inline fun <reified A : android.app.Activity> open(path: String, url: String? = page): A {
        // Navigating without a context starts the activity from the application, where the shadow
        // records the intent.
        ARouter.getInstance().build(path).withString("name", "任务").withString("url", url).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(A::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private class Request(private val from: String) : PermissionRequest() {
        /**
         * Stays null until the chrome client grants or denies.
         */
        var granted: Boolean? = null
        override fun getOrigin(): Uri = Uri.parse(from)
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
        override fun grant(resources: Array<out String>?) { granted = true }
        override fun deny() { granted = false }
    }

    @Test
    fun thePagesLoadTheUrlOfTheirRouteAndTheScriptClosesThem() {
        val portrait = open<X5VerticalWebViewActivity>("/app/x5_portrait_webview_activity")
        val web = shadowOf(portrait.binding.webView)
        assertEquals(page, web.lastLoadedUrl)
        (web.getJavascriptInterface("tami") as X5VerticalWebViewActivity.JSFunction).finish()
        assertTrue(portrait.isFinishing)

        val landscape = open<X5WebViewActivity>("/app/x5_webview_activity")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.requestedOrientation)
        assertEquals(page, shadowOf(landscape.binding.webView).lastLoadedUrl)

        val plain = open<WebviewActivity>("/app/webview_activity")
        assertEquals(page, shadowOf(plain.binding.webView).lastLoadedUrl)
        plain.binding.backButton.performClick()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun onlyThePagesOwnSiteGetsTheCameraAndNoUrlClosesThePage() {
        val web = shadowOf(open<X5VerticalWebViewActivity>("/app/x5_portrait_webview_activity").binding.webView)
        val own = Request("https://h5.community.example")
        val other = Request("https://elsewhere.example")
        web.webChromeClient!!.onPermissionRequest(own)
        // Same resource, different origin: only the origin tells the two requests apart.
        web.webChromeClient!!.onPermissionRequest(other)
        assertEquals(true, own.granted)
        assertEquals(false, other.granted)

        // With a null url, the page finishes as soon as it is set up.
        assertTrue(open<X5VerticalWebViewActivity>("/app/x5_portrait_webview_activity", null).isFinishing)
        assertTrue(open<WebviewActivity>("/app/webview_activity", null).isFinishing)
    }
}
