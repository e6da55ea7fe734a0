/*
 * Checks the About screen reached from the person settings. The intent MainActivity starts next is
 * replayed into a real AboutActivity, whose AboutUsFragment shows the version, opens three
 * WebviewActivity pages, opens a store link and finishes on back. A ResolveInfo is registered for
 * the market URI before the fourth click, so the package manager can resolve the store intent.
 */
package com.obterel.tami.ui.user

import android.content.Intent
import android.net.Uri
import com.obterel.tami.R
import com.obterel.tami.ui.WebviewActivity
import com.obterel.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Test
    fun aboutShowsTheVersionOpensTheAgreementsAndTheStore() {
        server.signedIn()
        val main = openMain(R.id.personFragment)
        main.screen<PersonFragment>().binding.h.performClick()
        // nextStartedActivity takes the intent the shadow recorded. It is passed to buildActivity
        // so the About screen starts exactly as the app launched it.
        val intent = shadowOf(main).nextStartedActivity
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        val page = (about.supportFragmentManager.findFragmentById(R.id.container) as AboutUsFragment).binding
        assertEquals("1.0.0 >", page.fourthButton.text.toString())

        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((button, title) in listOf(page.firstButton to R.string.FAQ, page.secondButton to R.string.privacy_policy,
                page.thirdButton to R.string.User_Agreement)) {
            button.performClick()
            val web = app.nextStartedActivity
            assertEquals(WebviewActivity::class.java.name, web.component?.className)
            assertEquals(about.getString(title), web.getStringExtra("name"))
            // For each page only the scheme of the url is checked: it must be https, and the name
            // extra must be the button's title.
            assertTrue(web.getStringExtra("url")!!.startsWith("https://"))
        }

        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obterel.tami"))
        shadowOf(about.packageManager).addResolveInfoForIntent(store, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        page.fourthButton.performClick()
        // Only the data URI is compared, so the check holds whatever action or flags the app adds
        // to the store intent.
        assertEquals(store.data, shadowOf(about).nextStartedActivity.data)
        page.backButton.performClick()
        // The back button ends the screen rather than navigating within it.
        assertTrue(about.isFinishing)
    }
}
