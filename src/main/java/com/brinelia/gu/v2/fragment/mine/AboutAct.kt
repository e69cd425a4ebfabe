/*
 * Shows the app name and installed version in the shared text layout, under a top bar whose back
 * button leaves the screen.
 */
package com.brinelia.gu.v2.fragment.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinelia.gu.R
import kotlinx.android.synthetic.main.act_text.*

class AboutAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_text)
        top_bar.setTitle("关于我们")
        top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // The version is the installed package's versionName from the manifest.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        // With versionName 1.0 this gives the app name, a line break, then 版本 1.0.
        tv_content.text = "${getString(R.string.app_name)}\n版本 $version"
    }
}
