/*
 * Drives LoginActivity end to end against the ServerRule server: phone code and password sign-in,
 * phone and e-mail registration, password reset, agreement links and the login bus. launch() keeps
 * one ActivityController in screen and tears down the previous one before building the next, and
 * stop() tears down the last one after each test. Codes are read back from server.lastCode once
 * the get-code button is tapped. nextStarted() waits for the shadow application to record a
 * started activity and removes it, and the tests check which class or extras it carries.
 */
package com.obterel.login

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.DeviceActivity
import com.obterel.login.ui.EmailRegisterFragment
import com.obterel.login.ui.LoginFragment
import com.obterel.login.ui.PasswordFragment
import com.obterel.tami.MainActivity
import com.obterel.tami.ui.WebviewActivity
import com.obterel.tami.ui.texts
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    /**
     * The shadow application records started activities, read by nextStarted().
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private var screen: ActivityController<LoginActivity>? = null
    private val phone = "13800000001"

    @After
    fun stop() {
        // The bus outlives the test: the screen's observers leave with it.
        screen?.pause()?.stop()?.destroy()
    }

    private fun launch(): LoginActivity {
        // A second launch in one test, as in the phone sign-in, first destroys the earlier screen.
        screen?.pause()?.stop()?.destroy()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().also { screen = it }.get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> shown(activity: LoginActivity): F {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    private fun nextStarted(): Intent {
        // peek leaves the intent queued; nextStartedActivity below removes it, so the next call
        // sees the following start.
        awaitMain(15000) { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    private fun nextScreen() = nextStarted().component?.className

    /** Fills the sign-in form with a code from the server. */
    private fun LoginFragment.withCode(account: String) = with(binding) {
        etMobileNumber.setText(account)
        tbGetSms.performClick()
        // Waits until the server has issued a code for this account, then types it in.
        awaitMain { server.lastCode(account) != null }
        etSmsCode.setText(server.lastCode(account))
    }

    @Test
    fun phoneAndCodeSignInStoresTheUserAndGoesOnByRobot() {
        // Two devices on the account; after sign-in the stored device name is MatataBot.
        server.addDevice(phone, "Tale-Bot Pro")
        server.addDevice(phone, "MatataBot")
        val form = shown<LoginFragment>(launch())
        // Seven digits keep the get-code button off; the full number turns it on.
        form.binding.etMobileNumber.setText("1380000")
        assertFalse(form.binding.tbGetSms.isEnabled)
        form.binding.etMobileNumber.setText(phone)
        assertTrue(form.binding.tbGetSms.isEnabled)
        form.withCode(phone)
        // Sign-in stays off here because the privacy box is still unchecked.
        assertFalse(form.binding.btLogin.isEnabled)
        // The code button counts down and stays off meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds into the countdown the label starts with "58".
        assertTrue(form.binding.tbGetSms.text.startsWith("58"))
        assertFalse(form.binding.tbGetSms.isEnabled)

        form.binding.cbPrivacy.isChecked = true
        // A wrong code is refused: the server's message replaces the loading dialog.
        val code = form.binding.etSmsCode.text.toString()
        // Picks a code sure to differ from the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        form.binding.etSmsCode.setText(if (code == "000000") "111111" else "000000")
        form.binding.btLogin.performClick()
        // texts() gathers the activity's shown text; the server's error text appears and the
        // loading text is gone.
        awaitMain { "验证码错误" in form.requireActivity().texts() }
        assertFalse("加载中..." in form.requireActivity().texts())

        form.binding.etSmsCode.setText(code)
        form.binding.btLogin.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertTrue(form.requireActivity().isFinishing)
        assertFalse(SpUtils.getString("sp_key_token").isNullOrEmpty())
        assertEquals(phone, SpUtils.getString("sp_key_user_info_name"))
        assertEquals("MatataBot", SpUtils.getString("sp_key_user_device_name"))

        // The new account has no device, so signing it in leads to DeviceActivity instead of
        // MainActivity.
        server.addAccount("13800000002")
        with(shown<LoginFragment>(launch())) {
            withCode("13800000002")
            binding.cbPrivacy.isChecked = true
            binding.btLogin.performClick()
        }
        assertEquals(DeviceActivity::class.java.name, nextScreen())
    }

    @Test
    fun passwordSignInWithAnEmailAccountGoesOn() {
        server.addDevice("parent@home.example", "MatataBot")
        val form = shown<LoginFragment>(launch())
        with(form.binding) {
            tvLoginPwd.performClick()
            assertEquals(View.VISIBLE, llPwdContainer.visibility)
            assertEquals(View.GONE, tbGetSms.visibility)
            etMobileNumber.setText("parent@home.example")
            // "secret1" leaves sign-in disabled even with the box checked; "Secret12" enables it.
            etSmsCode.setText("secret1")
            cbPrivacy.isChecked = true
            assertFalse(btLogin.isEnabled)
            etSmsCode.setText("Secret12")
            btLogin.performClick()
        }
        assertEquals(MainActivity::class.java.name, nextScreen())
        // Password sign-in with an e-mail stores an empty user name.
        assertEquals("", SpUtils.getString("sp_key_user_info_name"))
    }

    @Test
    fun registeringByPhoneKeepsTheChosenRoleAndOpensDeviceSetup() {
        val form = shown<LoginFragment>(launch())
        form.binding.tvRegister.performClick()
        assertEquals(View.VISIBLE, form.binding.llUserType.visibility)
        form.binding.rgUserType.check(R.id.rb_school)
        form.withCode(phone)
        form.binding.cbPrivacy.isChecked = true
        form.binding.btLogin.performClick()
        assertEquals(DeviceActivity::class.java.name, nextScreen())
        // The school role is read back from the server as type 1.
        assertEquals(1, server.addAccount(phone).type)
        // A role other than home skips the profile.
        assertNull(SpUtils.getString("sp_key_user_info_name"))
    }

    @Test
    fun registeringByEmailStoresTheTokenAndOpensDeviceSetup() {
        val activity = launch()
        // The tvForgot link opens the e-mail registration screen, which hides the activity's
        // image.
        shown<LoginFragment>(activity).binding.tvForgot.performClick()
        val form = shown<EmailRegisterFragment>(activity)
        assertEquals(View.GONE, activity.binding.imageView.visibility)
        with(form.binding) {
            etEmail.setText("new@home.example")
            tbGetSms.performClick()
            awaitMain { server.lastCode("new@home.example") != null }
            etSmsCode.setText(server.lastCode("new@home.example"))
            etPassword.setText("Secret12")
            cbPrivacy.isChecked = true
            btLogin.performClick()
        }
        assertEquals(DeviceActivity::class.java.name, nextScreen())
        assertFalse(SpUtils.getString("sp_key_token").isNullOrEmpty())
        assertEquals("new@home.example", SpUtils.getString("sp_key_user_info_name"))
        // E-mail registration with no role chosen is stored on the server as type 0.
        assertEquals(0, server.addAccount("new@home.example").type)
    }

    @Test
    fun forgottenPasswordIsResetWithACodeAndGoesBack() {
        server.addAccount(phone)
        val activity = launch()
        with(shown<LoginFragment>(activity).binding) {
            tvLoginPwd.performClick()
            btnForgot.performClick()
        }
        val form = shown<PasswordFragment>(activity)
        with(form.binding) {
            etMobileNumber.setText(phone)
            tbGetSms.performClick()
            awaitMain { server.lastCode(phone) != null }
            etSmsCode.setText(server.lastCode(phone))
            etPassword.setText("secret12")
            // The all-lowercase password keeps the button off.
            assertFalse(btLogin.isEnabled)
            etPassword.setText("Secret12")
            btLogin.performClick()
        }
        // Polls with shown<Fragment> so no cast fails while the screen is still changing back.
        awaitMain { shown<Fragment>(activity) is LoginFragment }
        // Back on sign-in, the activity's image is shown again.
        assertEquals(View.VISIBLE, activity.binding.imageView.visibility)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val text = shown<LoginFragment>(launch()).binding.tvPrivacy.text as Spanned
        // Sorted by start offset, so links[0] is the first link in the text.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals("《用户服务协议》", text.substring(text.getSpanStart(links[0]), text.getSpanEnd(links[0])))
        // Each click starts one page, and nextStarted() takes it before the next click.
        val pages = links.map { it.onClick(View(RuntimeEnvironment.getApplication())); nextStarted() }
        assertEquals(listOf("服务协议", "隐私政策"), pages.map { it.getStringExtra("name") })
        assertTrue(pages.all { it.getStringExtra("url")!!.startsWith("https://") })
        assertEquals(WebviewActivity::class.java.name, pages[0].component?.className)
    }

    @Test
    fun aFailedRobotListStillLeavesForDeviceSetup() {
        launch()
        // Posting "timeout" on the login bus key still ends at device setup.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN").postValue("timeout")
        assertEquals(DeviceActivity::class.java.name, nextScreen())
    }
}
