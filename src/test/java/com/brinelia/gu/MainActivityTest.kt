/*
 * Robolectric tests for MainActivity's bottom navigation. They cover four tabs with one visible
 * fragment each, tagged by the tab's index; the chosen tab kept across recreation and reset by a
 * RESET_POS intent; a confirm dialog on back; and the word tab's answers screen. JUnit creates a
 * new instance for each test method, so each test gets its own fully set-up controller.
 */
package com.brinelia.gu

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brinelia.gu.game.AnsAct
import com.brinelia.gu.v2.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The indexes of the fragments on screen. */
    private fun shown(activity: MainActivity): List<String?> {
        // Runs pending fragment transactions first, so the check sees the state after the last
        // tap.
        idle()
        // Every fragment that is not hidden is listed, so a one-element list means exactly one
        // tab's fragment is visible.
        return activity.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.tag }
    }

    @Test
    fun startsOnGameTabWithFourTabs() {
        val activity = controller.get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("游戏", "词库", "历史", "我的"), (0 until 4).map { nav.menu.getItem(it).title.toString() })
        assertEquals(R.id.tab1, nav.selectedItemId)
        assertEquals(listOf("0"), shown(activity))
    }

    @Test
    fun tabsShowOneFragmentAndSurviveRecreation() {
        var activity = controller.get()
        tap(activity, R.id.tab3)
        assertEquals(listOf("2"), shown(activity))
        // selectTab switches by index and also moves the nav selection, here to tab2.
        activity.selectTab(1)
        assertEquals(listOf("1"), shown(activity))
        assertEquals(R.id.tab2, activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)

        // recreate returns the restored activity, which still shows index 1, and activity now
        // refers to that new instance.
        activity = controller.recreate().get()
        assertEquals(listOf("1"), shown(activity))
        tap(activity, R.id.tab4)
        assertEquals(listOf("3"), shown(activity))

        // A RESET_POS intent switches from index 3 to index 2.
        controller.newIntent(Intent().putExtra(MainActivity.RESET_POS, true))
        assertEquals(listOf("2"), shown(activity))
    }

    @Test
    fun backKeyAsksBeforeExit() {
        val activity = controller.get()
        fun pressBack(): AlertDialog {
            // Sends the back key as a down and then an up event, then returns the newest dialog,
            // which must be an AlertDialog.
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val dialog = pressBack()
        assertEquals("确定要退出么？", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text)
        // The negative button keeps the activity open, while on a second press the positive button
        // finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(activity.isFinishing)
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wordTileOpensAnswers() {
        val activity = controller.get()
        tap(activity, R.id.tab2)
        // iv_f5 on the word tab starts AnsAct, whose top bar back button finishes it.
        activity.findViewById<View>(R.id.iv_f5).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AnsAct::class.java.name, started.component!!.className)
        val ans = Robolectric.buildActivity(AnsAct::class.java, started).setup().get()
        val topBar = ans.findViewById<QMUITopBar>(R.id.top_bar)
        assertEquals("答案", topBar.titleView!!.text.toString())
        topBar.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(ans.isFinishing)
    }
}
