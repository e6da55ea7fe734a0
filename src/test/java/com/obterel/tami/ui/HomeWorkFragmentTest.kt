/*
 * Test of the homework screen for homework 3001 of lesson 301, opened on Tale-Bot Pro's home with
 * both entities as navigation arguments. actionButton must read the description aloud through
 * TextToSpeech. A video picked through button2 must be uploaded behind waveProgress and recorded
 * by the server as the homework's work and as the lesson's homework status. Reopening the screen
 * must then offer the saved work for preview.
 */
package com.obterel.tami.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.obterel.architecture.data.model.Works
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.video.PreviewVideoActivity
import com.obterel.tami.R
import com.obterel.tami.data.model.HomeWorkEntity
import com.obterel.testing.ServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class HomeWorkFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Id 3001 and lesson 301 are the homework and lesson the stub server knows, as in the course
     * details test.
     */
    private val homework = HomeWorkEntity(3001, "", "Guide the robot to the house on the map.", 301, "Find the house", "", "")
    private val lesson = LessonResp("", false, 301, true, "The map")

    @Before
    fun signIn() {
        server.signInWithRobots()
    }

    @Test
    fun theTaskIsReadAloudAndAPickedVideoIsUploadedSavedAndPreviewed() {
        val main = startHome("Tale-Bot Pro")
        main.nav.navigate(R.id.homeWorkFragment, bundleOf("homework" to homework, "lesson" to lesson))
        val screen = main.screen<HomeWorkFragment>().binding
        screen.actionButton.performClick()
        assertEquals(homework.description, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // A 300,000-byte file in the cache dir; waveProgress is expected to end at this byte
        // count.
        val video = File(app.cacheDir, "robot.mp4").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        screen.button2.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("video/*", pick.type)
        // Answers the picker with the file's Uri, as the video chooser would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // The progress view shows as soon as the upload starts and hides once it ends.
        assertEquals(View.VISIBLE, screen.waveProgress.visibility)
        awaitTime { screen.waveProgress.visibility == View.GONE }
        assertEquals(300_000L, screen.waveProgress.value)
        // The server answers null data for this homework until the work is saved, so the test
        // polls until it is not null.
        awaitTime { !server.data("v1/worksLib/homework/3001").isJsonNull }
        val work = server.data("v1/worksLib/homework/3001").asJsonObject
        assertTrue(work["sourceUrl"].asString.endsWith("/robot.mp4"))
        // The first lesson of course 3 now has its homework status set.
        assertTrue(server.data("v1/course/lesson/list/3").asJsonArray[0].asJsonObject["homeworkStatus"].asBoolean)

        main.nav.popBackStack()
        main.nav.navigate(R.id.homeWorkFragment, bundleOf("homework" to homework, "lesson" to lesson))
        val again = main.screen<HomeWorkFragment>().binding
        // Once the saved work is loaded, button2 switches to the view_creation_btn text.
        awaitTime { again.button2.text == main.getString(R.string.view_creation_btn) }
        again.ivCover.performClick()
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PreviewVideoActivity::class.java.name, preview.component?.className)
        // The preview receives a Works with the same id the server stored.
        assertEquals(work["id"].asInt, (preview.getSerializableExtra("works") as Works).id)
    }
}
