// Stand-in for GSYVideoPlayer's OrientationUtils, which no registry here serves: the device's
// rotation is not followed, so there is no listener to release.
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class OrientationUtils(activity: Activity, player: StandardGSYVideoPlayer) {
    fun releaseListener() {}
}
