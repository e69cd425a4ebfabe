// Stand-in for GSYVideoPlayer's GSYVideoManager, which no registry here serves: it stops the
// players that the StandardGSYVideoPlayer stand-in started.
package com.shuyu.gsyvideoplayer

import android.widget.VideoView

object GSYVideoManager {
    internal val videos = mutableListOf<VideoView>()

    @JvmStatic
    fun releaseAllVideos() {
        videos.forEach { it.stopPlayback() }
        videos.clear()
    }
}
