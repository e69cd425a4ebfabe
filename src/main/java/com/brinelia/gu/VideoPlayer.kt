/*
 * Plays the video whose path arrives in the VIDEO_PATH extra, starting as soon as the activity is
 * created. onPause and onResume pause and resume playback along with the activity. onDestroy
 * releases every player held by GSYVideoManager and the orientation listener.
 */
package com.brinelia.gu

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.video_layout.*

class VideoPlayer :AppCompatActivity(){
    lateinit var orientationUtils: OrientationUtils
    companion object{
        val VIDEO_PATH  = "VIDEO_PATH"
        val VIDEO_TYPE  = "VIDEO_TYPE"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_layout)
        val filePath = intent.getStringExtra(VIDEO_PATH)


        player.setUp(filePath, true, "")

        player.setNeedOrientationUtils(false)

        player.getBackButton().setOnClickListener { finish() }
        // This lateinit field must be set here, because onDestroy calls releaseListener on it.
        orientationUtils = OrientationUtils(this, player)
        player.setIsTouchWiget(true)
        player.setNeedOrientationUtils(false)
        player.getFullscreenButton().visibility = (View.GONE)
        player.startPlayLogic()
    }


    override fun onPause() {
        super.onPause()
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
    }
}
