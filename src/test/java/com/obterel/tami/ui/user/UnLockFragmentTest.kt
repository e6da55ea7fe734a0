/*
 * Checks the gate in front of the settings. UnLockFragment shows two numerals, and only their
 * product, typed on the keypad and confirmed with keyButton11, moves navigation to personFragment.
 * A wrong answer keeps the gate and clears the input. After going back, the new question is solved
 * again.
 */
package com.obterel.tami.ui.user

import com.obterel.tami.R
import com.obterel.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnLockFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Before
    fun signIn() {
        server.signedIn()
    }

    @Test
    fun onlyTheProductOfTheTwoNumeralsOpensTheSettings() {
        val main = openMain(R.id.unLockFragment)
        val gate = main.screen<UnLockFragment>()
        // Clicks the key whose text is each digit, then confirms with keyButton11, idling the
        // looper after every click.
        fun enter(answer: Int) {
            val keys = with(gate.binding) {
                listOf(keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7,
                    keyButton8, keyButton9, keyButton10, keyButton11, keyButton12)
            }
            answer.toString().forEach { digit ->
                keys.first { it.text == digit.toString() }.performClick()
                idle()
            }
            gate.binding.keyButton11.performClick()
            idle()
        }
        // A numeral's index in this string is its value, so 叁 and 肆 give 3 times 4, which is 12.
        val numerals = "零壹贰叁肆伍陆柒捌玖"
        fun product() = numerals.indexOf(gate.binding.titleText.text.toString()) *
            numerals.indexOf(gate.binding.hintText.text.toString())

        // One more than the product is always wrong, so the gate stays and its input is cleared.
        enter(product() + 1)
        assertEquals(R.id.unLockFragment, main.host().navController.currentDestination?.id)
        assertEquals("", gate.binding.passwordInput.text.toString())

        enter(product())
        assertEquals(R.id.personFragment, main.host().navController.currentDestination?.id)

        // Back at the gate, its new question opens the settings at the first answer.
        main.host().navController.popBackStack()
        // idle lets the gate return and show its new question before product reads it.
        idle()
        enter(product())
        assertEquals(R.id.personFragment, main.host().navController.currentDestination?.id)
    }
}
