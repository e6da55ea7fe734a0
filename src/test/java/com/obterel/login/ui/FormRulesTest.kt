/*
 * Calls each form's change method and reads its loginFormState LiveData value straight after, with
 * models taken from Koin's GlobalContext, which must already be started. Each local state() helper
 * pairs that call and read, so every assertion sees the state for exactly the given inputs.
 */
package com.obterel.login.ui

import com.obterel.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The sign-in, e-mail and password forms: each reports its first fault, and is valid only without one. */
@RunWith(RobolectricTestRunner::class)
class FormRulesTest {
    private val phone = "13800000001"
    private val mail = "parent@home.example"

    @Test
    fun signInForm() {
        val model: LoginViewModel = GlobalContext.get().get()
        fun state(user: String, secret: String, checked: Boolean = true) =
            model.loginDataChanged(user, secret, checked).let { model.loginFormState.value!! }
        // "1380000" has seven digits and fails as a user name; a seven-digit code fails as well.
        assertEquals(R.string.invalid_username, state("1380000", "123456").usernameError)
        assertEquals(R.string.invalid_code, state(phone, "1234567").passwordError)
        assertEquals(R.string.invalid_checked, state(phone, "123456", checked = false).checkedError)
        assertTrue(state(phone, "123456").isDataValid)
        // The sign-in form accepts an e-mail with a password as well as a phone with a six-digit
        // code.
        assertTrue(state(mail, "Secret12").isDataValid)
        assertTrue(model.isSmsBtnEnabled(phone))
        // The code button is enabled only for the phone number, never for the e-mail.
        assertFalse(model.isSmsBtnEnabled(mail))
    }

    @Test
    fun emailRegisterForm() {
        val model: EmailRegisterViewModel = GlobalContext.get().get()
        fun state(user: String, code: String, pwd: String, checked: Boolean = true) =
            model.loginDataChanged(user, code, pwd, checked).let { model.loginFormState.value!! }
        // A phone number fails the e-mail check, and a five-digit code fails the code check.
        assertEquals(R.string.invalid_email, state(phone, "123456", "Secret12").usernameError)
        assertEquals(R.string.invalid_code, state(mail, "12345", "Secret12").smsCodeError)
        // The all-lowercase "secret12" gets the password tip while "Secret12" passes.
        assertEquals(R.string.input_password_tip, state(mail, "123456", "secret12").passwordError)
        assertEquals(R.string.invalid_checked, state(mail, "123456", "Secret12", checked = false).checkedError)
        assertTrue(state(mail, "123456", "Secret12").isDataValid)
    }

    @Test
    fun newPasswordForm() {
        val model: PasswordViewModel = GlobalContext.get().get()
        fun state(user: String, code: String, pwd: String) =
            model.loginDataChanged(user, code, pwd).let { model.loginFormState.value!! }
        // This form wants a phone number; the e-mail is refused as a user name.
        assertEquals(R.string.invalid_username, state(mail, "123456", "Secret12").usernameError)
        assertEquals(R.string.invalid_code, state(phone, "1234567", "Secret12").passwordError)
        // "Secret1" fails and "Secret12" passes, differing only by the last character.
        assertFalse(state(phone, "123456", "Secret1").isDataValid)
        assertTrue(state(phone, "123456", "Secret12").isDataValid)
    }
}
