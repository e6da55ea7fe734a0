/*
 * Tests of a course pack's lesson list. Tapping the first pack on Tale-Bot Pro's home opens
 * LessonFragment, whose title and lessons come from the stub server; tapping a lesson opens
 * CourseDetailsFragment with that lesson as its argument. A pack built in the test and unknown to
 * the server shows the no-data text and an empty list. A LessonType2ViewBinder row is bound on its
 * own to a cover URL the server cannot serve.
 */
package com.obterel.tami.ui

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.db.LessonResp
import com.obterel.tami.R
import com.obterel.tami.ui.view.CellClickListener
import com.obterel.tami.ui.view.LessonType2ViewBinder
import com.obterel.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LessonFragmentTest {
    @get:Rule val served = ServerRule()
    private val server = served.server

    @Before
    fun signIn() {
        server.signInWithRobots()
    }

    @Test
    fun aCoursePackListsItsLessonsAndALessonOpensItsDetails() {
        val main = startHome("Tale-Bot Pro")
        val home = main.screen<MainFragment>().binding
        awaitTime { home.listView.adapter!!.itemCount == 3 }
        home.listView.tap(0)
        val lessons = main.screen<LessonFragment>().binding
        // The first pack lists four lessons under the title Story time.
        awaitTime { lessons.lessonList.adapter!!.itemCount == 4 }
        assertEquals("Story time", lessons.titleText.text)

        lessons.lessonList.tap(2)
        main.screen<CourseDetailsFragment>()
        // The lesson at position 2 is passed on with id 302.
        assertEquals(302, (main.current!!.requireArguments().getSerializable("lesson") as LessonResp).id)
    }

    @Test
    fun aCourseWithoutLessonsSaysSo() {
        val main = startHome("Tale-Bot Pro")
        // A pack built in place rather than taken from the home list, so the server has no lessons
        // for it.
        main.nav.navigate(R.id.lessonFragment, bundleOf("course" to CourseResp("", "", 99, 2, "?", true)))
        main.screen<LessonFragment>()
        awaitTime { main.getString(R.string.not_course_data) in main.texts() }
        assertTrue(main.screen<LessonFragment>().binding.lessonList.adapter!!.itemCount == 0)
    }

    @Test
    fun aLessonWhoseCoverFailsShowsTheEmptyImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binder = LessonType2ViewBinder(object : CellClickListener<LessonResp> {
            override fun onCellClickListener(data: LessonResp) = Unit
        })
        // A plain Activity and a FrameLayout parent are enough to inflate the row; no adapter or
        // fragment is involved.
        val row = binder.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        binder.onBindViewHolder(row, LessonResp(server.url + "static/none.jpg", false, 1, false, "Lost"))
        // Even though the cover fails to load, the row ends up with a drawable: the empty image.
        awaitTime { row.imageView.drawable != null }
    }
}
