/*
 * Checks the student and upgrade view models' form rules directly, taking both from Koin's
 * GlobalContext, which must be started before this runs. Each change call publishes a form state
 * that is read from LiveData at once; the student form reports its first missing field, and the
 * upgrade form tests Wi-Fi name then password.
 */
package com.obterel.device.ui

import com.obterel.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormRulesTest {

    @Test
    fun formsReportTheFirstMissingFieldAndWifiNeedsFourCharacters() {
        val student = GlobalContext.get().get<StudentViewModel>()
        student.nextDataChanged("", "")
        assertEquals(R.string.invalid_nickname, student.studentFormState.value!!.nicknameError)
        student.nextDataChanged("Mia", "")
        assertEquals(R.string.invalid_birthday, student.studentFormState.value!!.birthdayError)
        student.nextDataChanged("Mia", "2018-06-01")
        assertTrue(student.studentFormState.value!!.isDataValid)

        val upgrade = GlobalContext.get().get<DeviceUpgradeViewModel>()
        // "Net" has three characters and gets the name error; "abc" fails the password, while
        // "abcd" passes at four.
        upgrade.loadDataChange("Net", "secret")
        assertEquals(R.string.invalid_wifi_name, upgrade.passwordFormState.value!!.codeError)
        upgrade.loadDataChange("HomeNet", "abc")
        assertEquals(R.string.error_password, upgrade.passwordFormState.value!!.passwordError)
        upgrade.loadDataChange("HomeNet", "abcd")
        assertTrue(upgrade.passwordFormState.value!!.isDataValid)
    }
}
