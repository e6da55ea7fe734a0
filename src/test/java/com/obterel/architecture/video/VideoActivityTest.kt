/*
 * Opens VideoActivity for a lesson with a local video URL and steps the paused main looper to
 * check the lesson flow. Playback first stops at the lesson's node, 3000 ms for the "3" in
 * LessonDetails, and the activity stays open. After start is clicked, playback runs to completion,
 * study state 1 is posted once on LiveDataBus, and the activity finishes.
 */
package com.obterel.architecture.video

import android.content.Intent
import android.os.Looper
import com.obterel.architecture.data.model.LessonDetails
import com.obterel.architecture.support.LiveDataBus
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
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
class VideoActivityTest {

    @Test
    fun lessonVideoStopsAtItsNodeOnceThenPlaysToCompletionAndReportsIt() {
        val states = mutableListOf<Any?>()
        // Records every value posted on the study-state key, so a repeated post would show up as a
        // second entry.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_STUDY_STATE").observeForever { states += it }
        val lesson = LessonDetails(1, "", "", "", "http://127.0.0.1:1/lesson.mp4", "3", "第一课", "")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java).putExtra("course", lesson)
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val player = activity.videoPlayer!!
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(3000L, player.currentPositionWhenPlaying)
        assertFalse(activity.isFinishing)

        player.clickStartIcon()
        // GSYVideoView.DURATION of virtual time lets the player run to its end.
        looper.idleFor(Duration.ofMillis(GSYVideoView.DURATION))
        assertEquals(listOf<Any?>(1), states)
        assertTrue(activity.isFinishing)
    }
}
