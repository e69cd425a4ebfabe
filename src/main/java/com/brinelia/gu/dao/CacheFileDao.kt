/*
 * Wraps the CacheFile DAO of the shared DatabaseHelp helper, exposing only reading all rows and
 * deleting one.
 */
package com.brinelia.gu.dao

import android.content.Context
import com.j256.ormlite.dao.Dao

class CacheFileDao(context: Context?) {
    private val dao: Dao<CacheFile, Int> = DatabaseHelp.getHelp(context).getDao(CacheFile::class.java)

    fun queryForAll(): List<CacheFile> = dao.queryForAll()

    fun delete(file: CacheFile?): Int = dao.delete(file)
}
