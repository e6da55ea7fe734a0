/*
 * Checks the study settings pane. Dragging the range bar stores a new study time, after which work
 * tagged mylock must be enqueued in WorkManager. Turning the switch off stores the music flag as
 * false and sends a STOP_MUSIC action to BackgroundIntentService.
 */
package com.obterel.tami.ui.user

import android.os.SystemClock
import android.view.MotionEvent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.R
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Test
    fun draggedStudyTimeIsKeptAndRescheduledAndMusicTurnsOff() {
        server.signedIn()
        val main = openMain(R.id.personFragment)
        main.screen<PersonFragment>().binding.m.performClick()
        val form = main.pane<StudyFragment>().binding
        val bar = form.rangeBar
        // The bar is laid out with 1000 px of track between its paddings, so the touch x values
        // fall along that track.
        bar.layout(0, 0, 1000 + bar.paddingLeft + bar.paddingRight, 100)
        val now = SystemClock.uptimeMillis()
        // A down at 100, a move to 250 and an up at 300, each shifted by the left padding so they
        // land on the track.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_UP to 300f)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x + bar.paddingLeft, 50f, 0))
        }
        // The 15 default would come back if nothing were stored; the drag must have written 30.
        assertEquals(30f, SpUtils.getFloat("sp_key_study_time", 15f), 0.01f)
        awaitMain {
            // get blocks on WorkManager's future, and the wait repeats until the work is queued.
            WorkManager.getInstance(main).getWorkInfosByTag("mylock").get().any { it.state == WorkInfo.State.ENQUEUED }
        }

        form.switchView.performClick()
        assertFalse(SpUtils.getBoolean("sp_key_background_music", true))
        // Drains every started service intent and keeps the last, so the check reads what the
        // switch sent.
        val last = generateSequence { shadowOf(main).nextStartedService }.last()
        assertEquals(BackgroundIntentService::class.java.name, last.component?.className)
        assertEquals("com.obterel.architecture.service.action.STOP_MUSIC", last.action)
    }
}
