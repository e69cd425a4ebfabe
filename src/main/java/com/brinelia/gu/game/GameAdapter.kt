/*
 * Binds each GameData to a grid cell that shows its cover image. Tapping a cell opens a dialog
 * with four time options and close and start buttons. Tapping an option records the choice. Start
 * then opens GameDetailAct, passing the chosen seconds as dead_time and the whole GameData as
 * game_words.
 */
package com.brinelia.gu.game

import android.content.Context
import android.graphics.Color
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.brinelia.gu.R

class GameAdapter(data: MutableList<GameData>) :
    BaseQuickAdapter<GameData, BaseViewHolder>(R.layout.common_view_layout, data) {

    override fun convert(holder: BaseViewHolder, item: GameData) {
        holder.itemView.setOnClickListener({
            showChoiceDialog(context, item)
        })

        // The item's id is used directly as a drawable resource id for the cover.
        holder.getView<ImageView>(R.id.cover).setImageResource(item.id)
    }

    private fun showChoiceDialog(context: Context, item: GameData) {
        // The default is 30 seconds, so start sends 30 if no option is ever tapped.
        var selectId: Int = R.id.iv_30s
        val ids: MutableList<Int> = mutableListOf(R.id.iv_30s, R.id.iv_60s, R.id.iv_90s, R.id.iv_120s)
        // Maps each option view to its seconds; tapping iv_90s makes timeMap[selectId] give 90.
        val timeMap:MutableMap<Int,Int> = mutableMapOf(R.id.iv_30s to 30,R.id.iv_60s to 60,R.id.iv_90s to 90,R.id.iv_120s to 120)
        val dialog = QMUIDialog.CustomDialogBuilder(context).setLayout(R.layout.layout_game_dialog).create()
        dialog.window?.let { window ->
            (window.findViewById<View>(R.id.content).parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
            ids.forEach({ id ->
                window.findViewById<ImageView>(id).setOnClickListener({ view ->
                    // Mark the tapped option as checked and every other option as unchecked
                    ids.map { window.findViewById<ImageView>(it) }
                        .forEach { checked->
                            if(view!=checked){
                                 checked.setImageResource(R.drawable.pop_uncheck)
                            }else{
                                // This writes the captured local, which the start button's
                                // listener reads later.
                                selectId = checked.id
                                checked.setImageResource(R.drawable.pop_checked)
                            }
                        }

                })
            })
            window.findViewById<ImageView>(R.id.btn_close).setOnClickListener({ dialog.dismiss() })
            window.findViewById<ImageView>(R.id.start_btn).setOnClickListener({
                dialog.dismiss()
                context.startActivity(Intent(context, GameDetailAct::class.java).apply {
                    putExtra("dead_time",timeMap[selectId])
                    // GameData is Parcelable, so it travels through its writeToParcel and CREATOR.
                    putExtra("game_words",item)
                })
            })
        }
        dialog.show()

    }
}
