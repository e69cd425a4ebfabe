// Stand-in for the ad service behind AdSdk: it shows no ad.
package com.brinelia.gu.ad

import android.app.Activity

class AdSdk private constructor() {
    fun showNewInter(activity: Activity) {}

    fun showInterAd(activity: Activity) {}

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
