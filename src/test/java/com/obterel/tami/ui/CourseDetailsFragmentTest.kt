/*
 * Tests of the course details screen, reached by navigating MainActivity's NavController to
 * courseDetailsFragment with a LessonResp whose id picks the lesson on the stub server. details
 * opens Tale-Bot Pro's home through startHome and navigates there; each test waits with awaitTime
 * for the fetched title before acting. The first test follows a lesson through its video launch,
 * the learned mark and its server status, and the homework screen. The second covers a lesson
 * without homework and an id the server has no details for.
 */
package com.obterel.tami.ui

import android.view.View
import androidx.core.os.bundleOf
import com.obterel.architecture.data.model.LessonDetails
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.video.VideoActivity
import com.obterel.tami.R
import com.obterel.tami.data.model.HomeWorkEntity
import com.obterel.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CourseDetailsFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Before
    fun signIn() {
        // Before each test the account is signed in with both robots, each with its child.
        server.signInWithRobots()
    }

    private fun details(lesson: Int) = startHome("Tale-Bot Pro").apply {
        // The other LessonResp fields are left empty or false; the title the tests wait for is not
        // among them, so it must come from the server.
        nav.navigate(R.id.courseDetailsFragment, bundleOf("lesson" to LessonResp("", false, lesson, false, "")))
    }

    @Test
    fun aLessonPlaysItsVideoReportsItsLearningAndOpensItsHomework() {
        val main = details(301)
        val screen = main.screen<CourseDetailsFragment>().binding
        awaitTime { screen.tvLessonTitle.text == "The map" && screen.homeworkPanel.visibility == View.VISIBLE }

        screen.ivPlayVideo.performClick()
        val video = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertTrue((video.getSerializableExtra("course") as LessonDetails).resourceUrl.endsWith("static/lesson301.mp4"))

        // The video screen posts this when the lesson's video has been watched.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_STUDY_STATE").postValue(1)
        awaitTime { screen.ivLearned.visibility == View.VISIBLE }
        // Reads the lesson list of course 3 back from the server; the first lesson's
        // learningStatus being true shows the learning was reported, not only shown.
        assertTrue(server.data("v1/course/lesson/list/3").asJsonArray[0].asJsonObject["learningStatus"].asBoolean)

        screen.btnHomework.performClick()
        main.screen<HomeWorkFragment>()
        // The homework screen receives the entity with id 3001 in its arguments.
        assertEquals(3001, (main.current!!.requireArguments().getSerializable("homework") as HomeWorkEntity).id)
    }

    @Test
    fun aLessonWithoutHomeworkHidesItAndNothingPlaysBeforeItsDetails() {
        val main = details(302)
        val screen = main.screen<CourseDetailsFragment>().binding
        awaitTime { screen.tvLessonTitle.text == "Turning" }
        assertEquals(View.GONE, screen.homeworkPanel.visibility)

        // 999 is an id the server has no lesson for: the screen shows not_course_data, and the
        // play button then starts no activity.
        val missing = details(999)
        val empty = missing.screen<CourseDetailsFragment>().binding
        awaitTime { missing.getString(R.string.not_course_data) in missing.texts() }
        empty.ivPlayVideo.performClick()
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
