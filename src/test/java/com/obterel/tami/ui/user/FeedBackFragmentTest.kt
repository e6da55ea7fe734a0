/*
 * Checks the feedback pane: submit is enabled only for long enough text, and sending clears the
 * field, shows the success message and disables submit again.
 */
package com.obterel.tami.ui.user

import com.obterel.tami.R
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedBackFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Test
    fun feedbackOfMoreThanSixCharactersIsSent() {
        server.signedIn()
        val main = openMain(R.id.personFragment)
        main.screen<PersonFragment>().binding.l.performClick()
        val form = main.pane<FeedBackFragment>().binding
        // Three characters, too few for submit.
        form.etFeedback.setText("太短了")
        // idle lets anything the edit posted to the main looper run before the button is checked.
        idle()
        assertFalse(form.submitButton.isEnabled)
        // Eleven characters, enough to enable submit.
        form.etFeedback.setText("小车的声音可以再大一点")
        idle()
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        awaitMain { form.etFeedback.text.isEmpty() }
        assertTrue(main.shows(main.getString(R.string.commit_success)))
        assertFalse(form.submitButton.isEnabled)
    }
}
