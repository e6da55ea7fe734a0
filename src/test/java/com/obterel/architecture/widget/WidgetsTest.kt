/*
 * Checks three custom views against a Robolectric activity. TimerButton must count down and then
 * be offered again. RandomLayout must place a new item clear of the taken spots and report its
 * item when clicked. SettingsItem must show its title, colour and icon from attributes.
 */
package com.obterel.architecture.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obterel.architecture.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun timerButtonCountsDownThenOffersTheCodeAgain() {
        // The button is built in a MaterialComponents theme wrapped around the plain activity.
        val themed = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val button = TimerButton(themed, Robolectric.buildAttributeSet().build())
        button.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(button.isEnabled)
        assertTrue(button.text.endsWith("秒后重试"))
        // While the countdown runs, setting isEnabled to true has no effect and the button stays
        // disabled.
        button.isEnabled = true
        assertFalse(button.isEnabled)
        // Sixty more seconds pass the end of the countdown; the button then shows its initial text
        // and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun randomItemsAvoidTheTakenSpotsAndReportTheirItem() {
        val layout = RandomLayout(activity)
        activity.setContentView(layout)
        val centre = View(activity)
        layout.addView(centre, 300, 300)
        layout.layout(0, 0, 600, 600)
        // The centre view is laid out by hand and added to items, so its square from 150 to 450
        // counts as taken when the new item is placed.
        centre.layout(150, 150, 450, 450)
        layout.items.add(centre)
        var clicked: Any? = null
        layout.setOnRandomItemClickListener { _, item -> clicked = item }

        val item = View(activity).apply { measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)) }
        // The string is the item that the click listener reports for this view.
        layout.addRandomItem(item, "MatataBot AA")
        layout.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        // This second layout pass is where the item gets its position, which must be clear of the
        // centre square.
        layout.layout(0, 0, 600, 600)

        assertFalse(Rect.intersects(Rect(150, 150, 450, 450), Rect(item.left, item.top, item.right, item.bottom)))
        item.performClick()
        assertEquals("MatataBot AA", clicked)
        // items lists the view that was added first, then the new item.
        assertEquals(listOf(centre, item), layout.items)
    }

    @Test
    fun settingsRowShowsItsTitleColourAndIcon() {
        // The example attributes give the title text, its colour and the icon drawable.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.exampleString, "Account")
            .addAttribute(R.attr.exampleColor, "#FF0000")
            .addAttribute(R.attr.exampleDrawable, "@drawable/ic_empty")
            .build()
        val row = SettingsItem(activity, attrs)
        val title = row.findViewById<TextView>(R.id.tv_student_title)
        assertEquals("Account", title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertNotNull(row.findViewById<ImageView>(R.id.iv_student_icon).drawable)
    }
}
