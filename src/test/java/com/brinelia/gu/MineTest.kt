/*
 * Robolectric tests for the Mine tab's entries. m1 to m3 start the about, privacy and feedback
 * screens, m4 shows the latest-version toast, and m6 shares through a chooser. open taps an entry,
 * checks the started activity's class and title and builds that activity, while back leaves a
 * screen through its top bar.
 */
package com.brinelia.gu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brinelia.gu.v2.MainActivity
import com.brinelia.gu.v2.fragment.mine.AboutAct
import com.brinelia.gu.v2.fragment.mine.FeedbackAct
import com.brinelia.gu.v2.fragment.mine.PrivacyAct
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Each test gets its own MainActivity opened on tab4.
     */
    private val main: MainActivity = startOnTab(R.id.tab4)

    /** Taps the Mine entry, checks the screen that it starts and its title, and starts that screen. */
    private fun <T : Activity> open(entry: Int, type: Class<T>, title: String): T {
        main.findViewById<View>(entry).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each open sees only the
        // start it caused.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(type.name, started.component!!.className)
        val screen = Robolectric.buildActivity(type, started).setup().get()
        assertEquals(title, screen.findViewById<QMUITopBar>(R.id.top_bar).titleView!!.text.toString())
        return screen
    }

    private fun back(screen: Activity) {
        screen.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboutAndPrivacyShowTheirContent() {
        val about = open(R.id.m1, AboutAct::class.java, "关于我们")
        // Expects app_name 猜词派对 and versionName 1.0, joined as AboutAct builds them.
        assertEquals("猜词派对\n版本 1.0", about.findViewById<TextView>(R.id.tv_content).text.toString())
        back(about)
        val privacy = open(R.id.m2, PrivacyAct::class.java, "隐私政策")
        assertEquals(main.getString(R.string.privacy), privacy.findViewById<TextView>(R.id.tv_content).text.toString())
        back(privacy)
    }

    @Test
    fun feedbackIsSentOnlyWithText() {
        val feedback = open(R.id.m3, FeedbackAct::class.java, "意见反馈")
        // Whitespace-only text must give the toast, start nothing and keep the screen open.
        feedback.findViewById<EditText>(R.id.et_feedback).setText("  ")
        feedback.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(feedback).nextStartedActivity)
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.et_feedback).setText("词库再多一些")
        feedback.findViewById<View>(R.id.btn_submit).performClick()
        // The started intent is the chooser, and the ACTION_SEND intent carrying the text sits in
        // its EXTRA_INTENT.
        val send = shadowOf(feedback).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("词库再多一些", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun versionCheckShowsTheLatestVersionToast() {
        main.findViewById<View>(R.id.m4).performClick()
        // m4 is checked only through the toast text it shows.
        assertEquals(main.getString(R.string.last_version), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareOpensAChooserForTheShareText() {
        main.findViewById<View>(R.id.m6).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        // Checks the chooser's action and title, then the inner send intent's action, MIME type
        // and text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("App分享", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("疯狂猜成语赶紧去应用市场下载体验吧！", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
