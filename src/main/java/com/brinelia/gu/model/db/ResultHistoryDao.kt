package com.brinelia.gu.model.db

import android.content.Context

class ResultHistoryDao(val context: Context)
