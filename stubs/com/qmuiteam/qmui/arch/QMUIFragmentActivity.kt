// Stand-in for QMUI's arch module, which no registry here serves: only what MainActivity uses.
package com.qmuiteam.qmui.arch

import androidx.appcompat.app.AppCompatActivity

abstract class QMUIFragmentActivity : AppCompatActivity() {
    /** The id of the view that holds the activity's fragments. */
    protected abstract fun getContextViewId(): Int
}
