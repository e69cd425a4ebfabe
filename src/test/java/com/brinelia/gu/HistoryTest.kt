/*
 * Robolectric tests for the history tab. Rows are written straight into cache_file_info through
 * the same DatabaseHelp the app uses, and MainActivity is then opened on tab3 to check listing,
 * long-press deletion, tap-to-play and clearing from the Mine tab. rows forces a measure and
 * layout so that the RecyclerView creates its row views before they are read.
 */
package com.brinelia.gu

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.brinelia.gu.dao.CacheFile
import com.brinelia.gu.dao.DatabaseHelp
import com.brinelia.gu.v2.MainActivity
import com.j256.ormlite.dao.Dao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Keyed by this test's application, so this DAO and the activity work on the same database.
     */
    private val dao: Dao<CacheFile, Int> = DatabaseHelp.getHelp(app).getDao(CacheFile::class.java)

    private fun store(name: String, path: String): CacheFile {
        val file = CacheFile().apply { this.name = name; time = "2026-12-17 10:00:00"; filePath = path }
        // create fills in the generated id on the passed object, which the clearing test reads
        // afterwards.
        dao.create(file)
        return file
    }

    private fun rows(activity: MainActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.history_list)
        list.measure(0, 0)
        // Without a layout pass the RecyclerView has no children, and 1080x1920 leaves room for
        // every row these tests store.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun emptyShown(activity: MainActivity) = activity.findViewById<View>(R.id.iv_empty).visibility == View.VISIBLE

    @Test
    fun listsTheStoredRecords() {
        store("第一局", "/a.mp4")
        store("第二局", "/b.mp4")
        val activity = startOnTab(R.id.tab3)
        val rows = rows(activity)
        // Rows are expected in the order the records were stored.
        assertEquals(listOf("第一局", "第二局"), rows.map { it.findViewById<TextView>(R.id.tv_file_name).text.toString() })
        assertEquals("2026-12-17 10:00:00", rows[0].findViewById<TextView>(R.id.tv_time).text.toString())
        assertFalse(emptyShown(activity))
    }

    @Test
    fun longPressDeletesARecordOnlyWhenConfirmed() {
        store("第一局", "/a.mp4")
        store("第二局", "/b.mp4")
        val activity = startOnTab(R.id.tab3)
        rows(activity)[0].performLongClick()
        // Cancelling the confirm dialog must leave both rows in the table.
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, "取消"))
        assertEquals(2, dao.countOf())

        // The fragment outlives its view, and the new view still reloads after a deletion.
        val history = activity.supportFragmentManager.findFragmentByTag("2")!!
        // Detaching and then attaching destroys and recreates only the view of the fragment tagged
        // 2, so the deletion below goes through the recreated view.
        activity.supportFragmentManager.beginTransaction().detach(history).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(history).commitNow()
        rows(activity)[0].performLongClick()
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, "删除"))
        // Runs pending main-looper work before both the table and the list are checked.
        idle()
        assertEquals(listOf("第二局"), dao.queryForAll().map { it.name })
        assertEquals(1, rows(activity).size)
    }

    @Test
    fun tapPlaysAnExistingFileOnly() {
        val video = File.createTempFile("round", ".mp4")
        store("第一局", video.path)
        store("第二局", "/gone.mp4")
        val activity = startOnTab(R.id.tab3)

        // Row 1 points at a path with no file, so the tap shows only a toast and starts no
        // activity.
        rows(activity)[1].performClick()
        idle()
        assertEquals(listOf("缓存文件背删除"), texts(ShadowToast.getLatestToast().view!!))
        assertNull(shadowOf(activity).nextStartedActivity)

        // Row 0's path is a real temp file, so the tap starts VideoPlayer with that path.
        rows(activity)[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayer::class.java.name, started.component!!.className)
        assertEquals(video.path, started.getStringExtra(VideoPlayer.VIDEO_PATH))
        // Building the started player checks that the path reaches the VideoView inside
        // StandardGSYVideoPlayer and that playback has begun.
        val player = Robolectric.buildActivity(VideoPlayer::class.java, started).setup().get()
        val videoView = player.findViewById<com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer>(R.id.player).videoView
        assertEquals(video.path, shadowOf(videoView).videoPath)
        assertTrue(videoView.isPlaying)
    }

    @Test
    fun clearDeletesAllRecordsAndResetsIds() {
        store("第一局", "/a.mp4")
        store("第二局", "/b.mp4")
        val activity = startOnTab(R.id.tab3)
        assertEquals(2, rows(activity).size)
        // Index 3 is the Mine tab, whose m5 entry clears the history.
        activity.selectTab(3)
        activity.findViewById<View>(R.id.m5).performClick()
        val loading = ShadowDialog.getLatestDialog()
        // Right after the tap, a loading dialog is up, the clear_history toast is shown and the
        // table is already empty. The dialog closes and the success toast appears only after 500
        // ms of looper time.
        assertTrue(loading.isShowing)
        assertEquals(app.getString(R.string.clear_history), ShadowToast.getTextOfLatestToast())
        assertEquals(0, dao.countOf())

        idle(500)
        assertFalse(loading.isShowing)
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast())
        assertEquals(0, rows(activity).size)
        assertTrue(emptyShown(activity))
        // An id of 1 after two earlier inserts shows that clearing also reset the table's id
        // counter, not just its rows.
        assertEquals(1, store("第三局", "/c.mp4").id)
    }
}
