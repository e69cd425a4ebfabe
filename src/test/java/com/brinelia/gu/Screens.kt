package com.brinelia.gu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinelia.gu.v2.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts MainActivity on the tab with the given menu id. */
fun startOnTab(tabId: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    tap(activity, tabId)
    idle()
    return activity
}

/** Taps the tab with the given menu id. */
fun tap(activity: MainActivity, tabId: Int) {
    activity.findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(tabId).performClick()
}

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The texts that a view tree holds, in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the view in the tree whose text is the given one. */
fun clickText(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text && view.performClick()
    is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    else -> false
}
