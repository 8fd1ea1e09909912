/*
 * Room entity mapping one row of download_table; id stays 0 until Room assigns one on insert.
 */
package com.garravan.bayyinah.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_table")
class Download(
    var filename: String,
    var progress: Int,
    var duration: Int
) {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
