/*
 * Robolectric tests for the game flow. They cover choosing a category tile and a time in the start
 * dialog, then GameDetailAct's word stepping, countdown, result dialog and teardown. round builds
 * GameDetailAct straight from an intent with a given countdown and word list. Time moves only when
 * idle advances the main looper, so each one-second tick fires only once the clock has passed it.
 */
package com.brinelia.gu

import android.app.Dialog
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinelia.gu.game.GameData
import com.brinelia.gu.game.GameDetailAct
import com.brinelia.gu.game.GameWord
import com.brinelia.gu.game.home_data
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GameTest {

    /**
     * Gives one Boolean per time option, in 30, 60, 90, 120 order: an option counts as chosen when
     * its ImageView's drawable was built from pop_checked.
     */
    private fun checked(dialog: Dialog) = listOf(R.id.iv_30s, R.id.iv_60s, R.id.iv_90s, R.id.iv_120s).map {
        shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.pop_checked
    }

    @Test
    fun categoryAndTimeStartARound() {
        val activity = startOnTab(R.id.tab1)
        val grid = activity.findViewById<RecyclerView>(R.id.func_list)
        // The game tab's grid holds eight category tiles, and the tile at position 1 shows ic_h2
        // and corresponds to home_data[1].
        assertEquals(8, grid.adapter!!.itemCount)
        val cover = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(R.drawable.ic_h2, shadowOf(cover.findViewById<ImageView>(R.id.cover).drawable).createdFromResId)

        cover.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The dialog first opens with 30 seconds chosen, and closing it leaves no dialog showing.
        assertEquals(listOf(true, false, false, false), checked(dialog))
        dialog.findViewById<View>(R.id.btn_close).performClick()
        assertFalse(dialog.isShowing)

        cover.performClick()
        dialog = ShadowDialog.getLatestDialog()
        // Choosing 90 moves the mark to the third option, and starting passes 90 as dead_time.
        dialog.findViewById<View>(R.id.iv_90s).performClick()
        assertEquals(listOf(false, false, true, false), checked(dialog))
        dialog.findViewById<View>(R.id.start_btn).performClick()
        assertFalse(dialog.isShowing)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GameDetailAct::class.java.name, started.component!!.className)
        assertEquals(90, started.getIntExtra("dead_time", 0))
        // The GameData extra is written to a Parcel and read back through CREATOR, so assertEquals
        // compares the parcelled copy with home_data[1] through GameData's equals.
        val parcel = Parcel.obtain()
        started.getParcelableExtra<GameData>("game_words")!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(home_data[1], GameData.CREATOR.createFromParcel(parcel))
    }

    /**
     * setup() runs the activity through create, start and resume, so the first word is shown and
     * the first tick is posted.
     */
    private fun round(seconds: Int, vararg words: String) = Robolectric.buildActivity(GameDetailAct::class.java,
        Intent().putExtra("dead_time", seconds).putExtra("game_words",
            GameData(R.drawable.ic_h1, "猜成语", words.map { GameWord(it) }.toMutableList()))).setup()

    @Test
    fun roundEndsWhenTimeRunsOut() {
        val activity = round(30, "一", "二", "三", "四", "五").get()
        assertEquals("猜成语", activity.findViewById<QMUITopBar>(R.id.top_bar).titleView!!.text.toString())
        val word = activity.findViewById<TextView>(R.id.tv_word)
        assertEquals("一", word.text.toString())
        // Two rights and one skip step to the fourth word with two counted, which the result
        // dialog later reports.
        activity.findViewById<View>(R.id.btn_right).performClick()
        activity.findViewById<View>(R.id.btn_right).performClick()
        activity.findViewById<View>(R.id.btn_skip).performClick()
        assertEquals("四", word.text.toString())

        // Twenty-nine one-second steps bring the countdown from 30 to 1 with no dialog yet, and
        // the thirtieth ends the round.
        repeat(29) { idle(1_000) }
        assertEquals("1秒", activity.findViewById<TextView>(R.id.tv_time).text.toString())
        assertNull(ShadowDialog.getLatestDialog())
        idle(1_000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("本轮猜对 2 个词"))

        // A tap after the end must neither move the word nor open a second dialog.
        activity.findViewById<View>(R.id.btn_right).performClick()
        assertEquals("四", word.text.toString())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(clickText(dialog.window!!.decorView, "确定"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun roundEndsAfterLastWord() {
        val activity = round(60, "一", "二").get()
        activity.findViewById<View>(R.id.btn_skip).performClick()
        // Skipping the first of two words does not end the round, but the right tap on the last
        // word does, with one counted.
        assertNull(ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.btn_right).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("本轮猜对 1 个词"))
    }

    @Test
    fun leavingStopsTheCountdown() {
        val controller = round(30, "一")
        // Leaves through the top bar's back button, then destroys the activity, whose onDestroy
        // removes the pending tick.
        controller.get().findViewById<QMUITopBar>(R.id.top_bar).findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        // Sixty seconds is well past the 30-second countdown, so a surviving tick would have
        // opened the result dialog by now.
        idle(60_000)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
