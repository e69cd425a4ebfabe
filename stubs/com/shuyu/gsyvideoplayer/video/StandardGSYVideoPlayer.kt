// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which no registry here serves: it plays a
// local file through Android's own VideoView, with only the members that VideoPlayer calls.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Plays the given path through Android's VideoView. setUp keeps only the url, ignoring
 * cacheWithPlay and title, and setIsTouchWiget and setNeedOrientationUtils do nothing, unlike
 * GSYVideoPlayer, where these settings take effect.
 */
class StandardGSYVideoPlayer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val videoView = VideoView(context)
    private val backButton = ImageView(context)
    private val fullscreenButton = ImageView(context)
    private var url: String? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop)
        addView(fullscreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        return true
    }

    fun setNeedOrientationUtils(need: Boolean) {}

    fun getBackButton(): ImageView = backButton

    fun getFullscreenButton(): ImageView = fullscreenButton

    fun setIsTouchWiget(touch: Boolean) {}

    fun startPlayLogic() {
        videoView.setVideoPath(url)
        videoView.start()
        GSYVideoManager.videos.add(videoView)
    }

    fun onVideoPause() = videoView.pause()

    fun onVideoResume() = videoView.start()
}
