package com.brinelia.gu.dao

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * One cached video record. The generated id is AUTOINCREMENT, so its counter lives in
 * sqlite_sequence under the table's name.
 */
@DatabaseTable(tableName = "cache_file_info")
class CacheFile {
    @DatabaseField(generatedId = true)
    var id: Int = 0

    @DatabaseField
    var name: String? = null

    @DatabaseField
    var time: String? = null

    @DatabaseField
    var filePath: String? = null
}
