/*
 * Runs one timed word round. onCreate reads a GameData and a countdown from the intent, shows the
 * first word and posts a one-second tick on the main looper. Right and skip taps step to the next
 * word, counting the right ones. The round ends at zero seconds or after the last word, whichever
 * comes first, and endRound sets the ended flag, stops the tick and shows a result dialog whose
 * button finishes the activity.
 */
package com.brinelia.gu.game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.brinelia.gu.R
import kotlinx.android.synthetic.main.act_game_detail.*

/**
 * One round: the words of game_words show one at a time while dead_time seconds count down.
 */
class GameDetailAct : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var game: GameData
    private var timeLeft = 0
    private var index = 0
    private var guessed = 0
    private var ended = false

    private val tick = object : Runnable {
        override fun run() {
            timeLeft--
            tv_time.text = "${timeLeft}秒"
            // With dead_time 30 the first tick shows 29, and the thirtieth tick, 30 s after start,
            // reaches 0 and ends the round.
            if (timeLeft > 0) handler.postDelayed(this, 1000) else endRound()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_game_detail)
        game = intent.getParcelableExtra<GameData>("game_words")!!
        timeLeft = intent.getIntExtra("dead_time", 30)
        top_bar.setTitle(game.title)
        top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        tv_time.text = "${timeLeft}秒"
        btn_right.setOnClickListener { nextWord(true) }
        btn_skip.setOnClickListener { nextWord(false) }
        showWord()
        handler.postDelayed(tick, 1000)
    }

    private fun showWord() {
        // Once index has passed the last word, this ends the round instead of reading out of
        // range.
        if (index < game.words.size) tv_word.text = game.words[index].word else endRound()
    }

    private fun nextWord(right: Boolean) {
        // After the round ends, taps change neither the shown word nor the count.
        if (ended) return
        if (right) guessed++
        index++
        showWord()
    }

    private fun endRound() {
        if (ended) return
        ended = true
        handler.removeCallbacks(tick)
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle("本轮结束")
            .setMessage("本轮猜对 $guessed 个词")
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick when the activity is left before the round ends, so no later
        // tick opens the result dialog.
        handler.removeCallbacks(tick)
    }
}
