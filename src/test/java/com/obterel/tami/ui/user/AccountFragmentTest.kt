/*
 * Checks the account pane inside PersonFragment. The account helper opens the pane and waits for
 * the phone number to arrive from the stub server. The tests then check what the pane shows,
 * follow its links to PasswordActivity and CarBindingActivity, and sign out. Signing out must
 * finish MainActivity, start LoginActivity and remove the token and the device name from SpUtils.
 * With no robot signed in, the binding label reads not bound.
 */
package com.obterel.tami.ui.user

import com.obterel.architecture.utils.SpUtils
import com.obterel.login.LoginActivity
import com.obterel.tami.MainActivity
import com.obterel.tami.R
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    private fun account(): Pair<MainActivity, AccountFragment> {
        val main = openMain(R.id.personFragment)
        main.screen<PersonFragment>().binding.i.performClick()
        val pane = main.pane<AccountFragment>()
        // The second text fills only after the account is loaded off the main thread, so any read
        // before this would see an empty view.
        awaitMain { pane.binding.secondText.text.isNotEmpty() }
        return main to pane
    }

    @Test
    fun accountShownAndSigningOutClearsItAndOpensSignIn() {
        server.signedIn()
        val (main, pane) = account()
        with(pane.binding) {
            assertEquals(PHONE, secondText.text.toString())
            // The binding label is awaited on its own because it can settle later than the phone
            // number.
            awaitMain { firstText.text == main.getString(R.string.general_binding) }
            assertEquals(main.getString(R.string.text_open), thirdText.text.toString())
            thirdText.performClick()
            assertEquals(PasswordActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
            firstText.performClick()
            assertEquals(CarBindingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

            button.performClick()
        }
        awaitMain { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The null defaults make these pass only if nothing is read back for either key.
        assertNull(SpUtils.getString("sp_key_token", null))
        assertNull(SpUtils.getString("sp_key_user_device_name", null))
    }

    @Test
    fun withoutARobotTheAccountSaysNotBound() {
        // signedIn(null) stores an empty device list and empty robot names.
        server.signedIn(null)
        val (main, pane) = account()
        awaitMain { pane.binding.firstText.text == main.getString(R.string.text_not_bound) }
    }
}
