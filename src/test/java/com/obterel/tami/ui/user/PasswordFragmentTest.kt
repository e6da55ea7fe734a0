/*
 * Checks the password change screen. Set-up signs in, stores PHONE as the user's mobile number and
 * opens PasswordActivity, whose PasswordFragment shows that number and sends a code to it. The
 * stub server records the last code sent, so a test can type it back. With that code and a
 * matching strong password, submitting finishes the screen and posts on the account LiveDataBus
 * channel. A wrong code, a weak password or two different ones each leave the screen open with its
 * own message.
 */
package com.obterel.tami.ui.user

import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.R
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private lateinit var screen: PasswordActivity
    private lateinit var form: com.obterel.tami.databinding.PasswordFragmentBinding

    @Before
    fun open() {
        server.signedIn()
        // The form shows the number stored under this key, so it must be stored before the
        // activity is built.
        SpUtils.put("sp_key_user_mobile", PHONE)
        screen = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        form = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as PasswordFragment).binding
    }

    private fun fill(code: String, password: String, again: String) = with(form) {
        etSmsCode.setText(code)
        etPassword.setText(password)
        etPassword2.setText(again)
    }

    @Test
    fun theCodeSentToTheAccountSetsTheNewPassword() {
        var changed = false
        // observeForever needs no lifecycle owner, so the flag records any post on the channel
        // during the test.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_ACCOUNT").observeForever { changed = true }
        assertEquals(PHONE, form.hintText.text.toString())
        form.sendCodeButton.performClick()
        // The code is sent off the main thread; lastCode stays null until the stub server has
        // received the request.
        awaitMain { server.lastCode(PHONE) != null }
        fill(server.lastCode(PHONE)!!, "Tami2024ok", "Tami2024ok")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        awaitMain { screen.isFinishing }
        assertTrue(screen.shows("密码修改成功"))
        assertTrue(changed)
    }

    @Test
    fun aWrongCodeAWeakPasswordOrTwoDifferentOnesAreTurnedBack() {
        form.sendCodeButton.performClick()
        awaitMain { server.lastCode(PHONE) != null }
        // A five-digit code keeps submit disabled. performClick still runs the listener on a
        // disabled view, so the error message can be checked.
        fill("12345", "Tami2024ok", "Tami2024ok")
        assertFalse(form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertTrue(screen.shows(screen.getString(R.string.please_enter_the_correct_verification_code)))
        // With a six-digit code, the password tami is refused as invalid.
        fill("123456", "tami", "tami")
        form.submitButton.performClick()
        assertTrue(screen.shows(screen.getString(R.string.invalid_password)))
        // Two different passwords keep submit disabled and give the inconsistency message.
        fill("123456", "Tami2024ok", "Tami2024no")
        assertFalse(form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertTrue(screen.shows(screen.getString(R.string.password_inconsistent)))
        // None of the three attempts closes the screen.
        assertFalse(screen.isFinishing)
    }
}
