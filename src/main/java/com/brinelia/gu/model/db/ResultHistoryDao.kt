/*
 * Declares a class taking a Context that holds no state or methods.
 */
package com.brinelia.gu.model.db

import android.content.Context

class ResultHistoryDao(context: Context)
