/*
 * Shows the act_ans screen under a top bar titled 答案, whose left back button acts like the system
 * back key.
 */
package com.brinelia.gu.game

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinelia.gu.R
import kotlinx.android.synthetic.main.act_ans.*

class AnsAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_ans)
        top_bar.setTitle("答案")
        // The lambda ignores the clicked view and only calls onBackPressed.
        top_bar.addLeftBackImageButton().setOnClickListener({ _ -> onBackPressed() })
    }
}
