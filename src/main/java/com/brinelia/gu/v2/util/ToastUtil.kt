/*
 * Shows a short toast with the given text on the given context.
 */
package com.brinelia.gu.v2.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showToast(context: Context?, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
