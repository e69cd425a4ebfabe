/*
 * Collects feedback text and, when it is not blank, passes it to whatever app the user picks from
 * a send chooser, then closes. Blank input only shows a toast and keeps the screen open.
 */
package com.brinelia.gu.v2.fragment.mine

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinelia.gu.R
import com.brinelia.gu.v2.util.ToastUtil
import kotlinx.android.synthetic.main.act_feedback.*

class FeedbackAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feedback)
        top_bar.setTitle("意见反馈")
        top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            val text = et_feedback.text.toString()
            // isBlank treats whitespace-only text like empty text, so "  " is refused.
            if (text.isBlank()) {
                ToastUtil.showToast(this, "请输入反馈内容")
            } else {
                // Sent out the same way as the app's share: a text/plain ACTION_SEND in a chooser.
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(intent, "意见反馈"))
                // The screen closes as soon as the chooser is started, without waiting for the
                // send.
                finish()
            }
        }
    }
}
