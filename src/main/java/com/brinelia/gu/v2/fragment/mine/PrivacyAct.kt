/*
 * Shows the privacy string resource in the shared text layout, under a top bar whose back button
 * leaves the screen.
 */
package com.brinelia.gu.v2.fragment.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinelia.gu.R
import kotlinx.android.synthetic.main.act_text.*

class PrivacyAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_text)
        top_bar.setTitle("隐私政策")
        top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        tv_content.setText(R.string.privacy)
    }
}
