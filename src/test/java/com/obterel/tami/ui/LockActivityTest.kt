/*
 * Tests of study-time locking, which is tracked by WorkManager work tagged mylock whose states
 * lockWork lists. The first test sets a short study time, sends an activity to the background and
 * back, and waits for LockActivity to be started. The second solves the lock screen's
 * multiplication, whose factors are shown as Chinese numerals, through the on-screen keys, and
 * checks that only the right product finishes the screen and schedules the work again.
 */
package com.obterel.tami.ui

import android.app.Activity
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obterel.architecture.utils.SpUtils
import com.obterel.testing.awaitMain
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun lockWork() = WorkManager.getInstance(app).getWorkInfosByTag("mylock").get().map { it.state }

    @Test
    fun studyTimeRunsInTheForegroundAndThenTheLockOpens() {
        // A small study time, so the lock comes within the one-second looper steps below.
        SpUtils.put("sp_key_study_time", 0.01f)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop()
        // Going to the background cancels the lock work.
        awaitMain { lockWork() == listOf(WorkInfo.State.CANCELLED) }
        screen.start()
        awaitMain {
            // One-second steps let the restarted study time run out in a few iterations.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(app).peekNextStartedActivity() != null
        }
        assertEquals(LockActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun onlyTheRightProductUnlocksAndRestartsTheStudyTime() {
        val lock = Robolectric.buildActivity(LockActivity::class.java).setup().get()
        val keys = with(lock.binding) {
            listOf(keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7,
                keyButton8, keyButton9, keyButton10, keyButton11, keyButton12)
        }
        // Types each digit with the key showing it, idling between presses, then presses
        // keyButton2, which the test uses to submit.
        fun enter(answer: Int) {
            answer.toString().forEach { digit ->
                keys.first { it.text == digit.toString() }.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            lock.binding.keyButton2.performClick()
        }
        // Each character's index in this string is its digit value, so indexOf turns the title and
        // message into the two factors.
        val numerals = "零壹贰叁肆伍陆柒捌玖"
        val product = numerals.indexOf(lock.binding.titleText.text.toString()) *
            numerals.indexOf(lock.binding.messageText.text.toString())
        // Opening the lock screen leaves every mylock work cancelled.
        awaitMain { lockWork().all { it == WorkInfo.State.CANCELLED } }

        // A wrong answer keeps the screen open and clears the input.
        enter(product + 1)
        assertFalse(lock.isFinishing)
        assertEquals("", lock.binding.passwordInput.text.toString())

        enter(product)
        assertTrue(lock.isFinishing)
        // The right answer finishes the screen and enqueues the lock work again.
        awaitMain { WorkInfo.State.ENQUEUED in lockWork() }
    }
}
