/*
 * Shows a profile screen whose six image buttons open the about, privacy and feedback screens,
 * show a version toast, clear cached file records, and share the app as plain text. Listeners are
 * attached in onViewCreated, after onCreateView has inflated fragment_mine, so this.view is
 * already set when the lookups run. The clear action empties the cache table through an ORMLite
 * DAO. After a 500 ms delay it dismisses its loading dialog and posts a RefreshEvent on the
 * default EventBus.
 */
package com.brinelia.gu.game

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.j256.ormlite.dao.Dao
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brinelia.gu.R
import com.brinelia.gu.dao.CacheFile
import com.brinelia.gu.dao.DatabaseHelp
import com.brinelia.gu.dao.RefreshEvent
import com.brinelia.gu.v2.fragment.mine.AboutAct
import com.brinelia.gu.v2.fragment.mine.FeedbackAct
import com.brinelia.gu.v2.fragment.mine.PrivacyAct
import com.brinelia.gu.v2.util.ToastUtil
import org.greenrobot.eventbus.EventBus

class MineFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion on view holds because onViewCreated runs only after onCreateView
        // has returned the inflated layout; the view parameter is that same root.
        this.view!!.findViewById<ImageView>(R.id.m1).setOnClickListener {
            startActivity(Intent(activity, AboutAct::class.java))
        }
        this.view!!.findViewById<ImageView>(R.id.m2).setOnClickListener {
            startActivity(Intent(activity, PrivacyAct::class.java))
        }
        this.view!!.findViewById<ImageView>(R.id.m3).setOnClickListener {
            startActivity(Intent(activity, FeedbackAct::class.java))
        }
        this.view!!.findViewById<ImageView>(R.id.m4).setOnClickListener {
            ToastUtil.showToast(activity, resources.getString(R.string.last_version))
        }
        this.view!!.findViewById<ImageView>(R.id.m5).setOnClickListener {
            // The loading dialog is shown before the delete runs on this thread, and it stays
            // visible until the delayed callback dismisses it.
            var builder = QMUITipDialog.Builder(activity)
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            builder.setTipWord("清理中...")
            var dialog = builder.create()
            dialog.show()
            // Wipe cached file records and reset their autoincrement counter
            var dao = DatabaseHelp.getHelp(context).getDao<Dao<CacheFile, Any>, CacheFile>(CacheFile::class.java)
            // Both raw SQL statements run on the calling thread, which is the main thread in a
            // click listener, so the UI waits until they finish.
            dao.executeRaw("delete from cache_file_info")
            // With seq set to 0, the next autoincrement id inserted into cache_file_info starts at
            // 1 again.
            dao.executeRaw("update sqlite_sequence SET seq = 0 where name ='cache_file_info'")
            // Handler() binds to this thread's Looper, so the dismiss, the success toast and the
            // RefreshEvent run on the UI thread 500 ms after the click.
            Handler().postDelayed({
                dialog.dismiss()
                Toast.makeText(activity, "清理成功", Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(RefreshEvent())
            }, 500)
            // This toast appears at once, before the delayed 清理成功 toast queued above.
            ToastUtil.showToast(activity, resources.getString(R.string.clear_history))
        }
        this.view!!.findViewById<ImageView>(R.id.m6).setOnClickListener {
            // Pairing ACTION_SEND and text/plain with createChooser lets the user pick any
            // installed app that accepts shared text.
            var intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, "疯狂猜成语赶紧去应用市场下载体验吧！")
            startActivity(Intent.createChooser(intent, "App分享"))
        }
    }
}
