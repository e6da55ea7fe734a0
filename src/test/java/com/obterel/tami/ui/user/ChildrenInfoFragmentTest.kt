package com.obterel.tami.ui.user

import androidx.fragment.app.FragmentActivity
import com.obterel.server.StubServer
import com.obterel.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChildrenInfoFragmentTest {
    private val server = StubServer.start()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun stop() = server.stop()

    /** The child pane in a plain host (no screen of the app opens it), once the child has arrived. */
    private fun pane(): ChildrenInfoFragment {
        val pane = ChildrenInfoFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, pane).commitNow()
        awaitMain { pane.binding.etMobileNumber.text.isNotEmpty() }
        return pane
    }

    @Test
    fun theChildsNicknameAndGenderAreSavedOnlyWithANickname() {
        server.addStudent(server.signedIn()!!.id, "Leo")
        val form = pane().binding
        assertEquals("AM", form.btnSave.text.toString())
        assertFalse(form.etMobileNumber.isEnabled)
        assertTrue(form.ibGenderZero.isSelected)

        form.btnSave.performClick()
        assertTrue(form.etMobileNumber.isEnabled)
        form.etMobileNumber.setText("")
        assertFalse(form.btnSave.isEnabled)
        form.etMobileNumber.setText("Max")
        form.flGenderOne.performClick()
        assertTrue(form.btnSave.isEnabled)
        form.btnSave.performClick()
        awaitMain { form.btnSave.text.toString() == "AM" }

        val saved = pane().binding
        assertEquals("Max", saved.etMobileNumber.text.toString())
        assertTrue(saved.ibGenderOne.isSelected)
    }
}
