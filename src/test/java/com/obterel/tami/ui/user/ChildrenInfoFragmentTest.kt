/*
 * Checks the child profile pane by hosting ChildrenInfoFragment in a bare FragmentActivity and
 * waiting for the child's nickname to load from the stub server. The save button shows AM and, on
 * its first click, enables the nickname field. It stays disabled while the nickname is empty. A
 * new pane placed in the same host reads the saved nickname and gender back.
 */
package com.obterel.tami.ui.user

import androidx.fragment.app.FragmentActivity
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChildrenInfoFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    /**
     * Built as the test instance is created, so each test gets its own host.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The child pane in a plain host (no screen of the app opens it), once the child has arrived. */
    private fun pane(): ChildrenInfoFragment {
        val pane = ChildrenInfoFragment.newInstance()
        // commitNow adds the pane synchronously, so its binding exists while waiting; replace
        // drops any earlier pane in android.R.id.content.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, pane).commitNow()
        awaitMain { pane.binding.etMobileNumber.text.isNotEmpty() }
        return pane
    }

    @Test
    fun theChildsNicknameAndGenderAreSavedOnlyWithANickname() {
        // The child is attached to the signed-in robot's id.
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
        // The label returns to AM once the save has gone through.
        awaitMain { form.btnSave.text.toString() == "AM" }

        // A fresh pane replaces the old one and loads again, so these read what the server kept.
        val saved = pane().binding
        assertEquals("Max", saved.etMobileNumber.text.toString())
        assertTrue(saved.ibGenderOne.isSelected)
    }
}
