/*
 * Checks the student profile pane in PersonFragment's container, for a student added on the
 * signed-in robot. The test edits the nickname, sets the birthday through the date dialog and
 * switches the selection from cameraButton to backButton, then saves. It then picks a picture
 * through ACTION_GET_CONTENT, which OssViewModel uploads once its oss client is ready. Reopening
 * the pane reloads the profile from the stub server, and the bytes served under the avatar's path
 * must equal the picked file's bytes.
 */
package com.obterel.tami.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import com.obterel.architecture.oss.OssViewModel
import com.obterel.tami.MainActivity
import com.obterel.tami.R
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudentInfoFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private lateinit var main: MainActivity

    @Before
    fun openSettings() {
        val robot = server.signedIn()
        // The birthday is epoch milliseconds for 2016-05-04 in the default time zone; with 0 as
        // the last argument, cameraButton shows selected.
        server.addStudent(robot!!.id, "Lily", SimpleDateFormat("yyyy-MM-dd").parse("2016-05-04")!!.time, 0)
        main = openMain(R.id.personFragment)
    }

    /** The student pane, once the student has arrived from the server. */
    private fun pane(): StudentInfoFragment {
        val pane = main.pane<StudentInfoFragment>()
        // The nickname field fills only when the student has loaded.
        awaitMain { pane.binding.etMobileNumber.text.isNotEmpty() }
        return pane
    }

    @Test
    fun editedProfileAndPickedAvatarAreSavedOnTheServer() {
        val form = pane().binding
        assertEquals("2016-05-04", form.etBabyBirthday.text.toString())
        assertTrue(form.cameraButton.isSelected)
        assertFalse(form.etMobileNumber.isEnabled)

        // The first click on nextButton makes the fields editable.
        form.nextButton.performClick()
        form.etMobileNumber.setText("Mia")
        form.etBabyBirthday.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // DatePicker months count from 0, so 2017, 0, 2 is 2 January 2017, which is shown later as
        // 2017-01-02.
        picker.all<DatePicker>().single().updateDate(2017, 0, 2)
        // The OK button is picked by its text because the dialog holds more than one Button.
        picker.all<Button>().first { it.text == main.getString(android.R.string.ok) }.performClick()
        form.leftPanel.performClick()
        assertTrue(form.nextButton.isEnabled)
        form.nextButton.performClick()
        awaitMain { form.nextButton.text == main.getString(R.string.edit_profile) }

        val pane = main.pane<StudentInfoFragment>()
        form.ivAvatar.performClick()
        // The upload needs the OSS client, so the test waits for it before answering the picker.
        awaitMain { ViewModelProvider(pane)[OssViewModel::class.java].oss != null }
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // 300 bytes that count up from 0 and wrap after 255, so a truncated or altered upload
        // would not compare equal.
        val picture = File(main.cacheDir, "mia.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        // receiveResult hands the file URI back as the answer to that request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        awaitMain { ViewModelProvider(pane)[OssViewModel::class.java].ossLiveData.value != null }
        // The avatar is a URL on the static host; its path after that prefix is fetched under oss/
        // from the stub server below.
        val avatar = ViewModelProvider(pane)[OssViewModel::class.java].ossLiveData.value!!

        main.screen<PersonFragment>().binding.j.performClick()
        // A pane taken after the click must show the saved values.
        val saved = pane().binding
        assertEquals("Mia", saved.etMobileNumber.text.toString())
        assertEquals("2017-01-02", saved.etBabyBirthday.text.toString())
        assertTrue(saved.backButton.isSelected)
        assertArrayEquals(picture.readBytes(), URL(server.url + "oss/" + avatar.substringAfter("https://static.assets.example/")).readBytes())
    }
}
