/*
 * Opens brinelia_gu.db at schema version 1 through ORMLite, creating the cache_file_info table
 * when the database is first created. It keeps one helper at a time, tied to an application
 * context.
 */
package com.brinelia.gu.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

class DatabaseHelp private constructor(val app: Context) : OrmLiteSqliteOpenHelper(app, "brinelia_gu.db", null, 1) {

    override fun onCreate(database: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        TableUtils.createTable(connectionSource, CacheFile::class.java)
    }

    override fun onUpgrade(database: SQLiteDatabase?, connectionSource: ConnectionSource?, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var help: DatabaseHelp? = null

        /**
         * One helper for the application that the context belongs to.
         */
        @Synchronized
        fun getHelp(context: Context?): DatabaseHelp {
            // A null context throws here.
            val app = context!!.applicationContext
            // A new helper is built only when none exists or the stored one belongs to another
            // application context, as with a fresh Robolectric application in each test.
            if (help?.app != app) {
                help = DatabaseHelp(app)
            }
            return help!!
        }
    }
}
