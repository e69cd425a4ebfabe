/*
 * Launches the app's launcher activity under Robolectric and prints the visible texts and image
 * resource names of its window, walking the view tree depth first.
 */
package com.brinelia.gu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a launcher does, with Robolectric as its host, and prints the texts and images
 * that its first screen shows: `mvn -B test -Dtest=LaunchApp`
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, and !! fails the run if the
        // package has none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("Started ${type.name}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // A hidden view's children are not shown either, so returning here skips the whole
        // subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        // A view that is not an ImageView, or that has no drawable, gives 0 and prints no image
        // line.
        val image = (view as? ImageView)?.drawable?.let { shadowOf(it).createdFromResId } ?: 0
        if (image != 0) println("[image ${view.resources.getResourceEntryName(image)}]")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
