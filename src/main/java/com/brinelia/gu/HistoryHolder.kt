/*
 * Binds one CacheFile to a history row: its name, its time and a cover that Glide loads from the
 * file at filePath. A long press opens a confirm dialog. Its delete action removes the record
 * through a new CacheFileDao and posts a RefreshEvent, and HistoryFragment reloads its list on
 * that event. A tap opens VideoPlayer with the path only if the file still exists on disk;
 * otherwise it shows a short toast.
 */
package com.brinelia.gu

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.brinelia.gu.dao.CacheFile
import com.brinelia.gu.dao.CacheFileDao
import com.brinelia.gu.dao.RefreshEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

class HistoryHolder(var view:View) : RecyclerView.ViewHolder(view) {
    fun setData(file:CacheFile?) {
        view.findViewById<TextView>(R.id.tv_file_name).setText(file?.name)
        view.findViewById<TextView>(R.id.tv_time).setText(file?.time)
        Glide.with(view).load(File(file?.filePath)).into(view.findViewById<ImageView>(R.id.iv_cover))
        // Listeners are set again on every bind, replacing those for whichever record this
        // recycled row showed before.
        view.setOnLongClickListener {
            val builder = QMUIDialog.MessageDialogBuilder(view.context)
            builder.setMessage("是否删除这条记录？")
            builder.addAction(QMUIDialogAction(
                "取消"
            ) { dialog, index -> dialog.dismiss() })
            builder.addAction(
                QMUIDialogAction("删除") { dialog, index ->
                    CacheFileDao(view.context).delete(file)
                    EventBus.getDefault().post(RefreshEvent())
                    dialog.dismiss()
                })
            builder.create().show()
            // Returning true marks the long press as handled, so the click listener does not fire
            // as well.
            true
        }
        view.setOnClickListener{
            if(File(file?.filePath).exists()){
                val intent = Intent(view.context, VideoPlayer::class.java)
                intent.putExtra(VideoPlayer.VIDEO_PATH,file!!.filePath)
                view.context.startActivity(intent)
            }else{
                ToastUtils.showShort("缓存文件背删除")
            }

        }
    }
}
