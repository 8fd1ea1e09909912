/*
 * Room data access for download_table, with plain insert and update of Download rows, two kinds of
 * delete and a read with no ordering.
 */
package com.garravan.bayyinah.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface DownloadDao {

    @Insert
    fun insert(download: Download)

    @Update
    fun update(download: Download)

    /**
     * filename is not the key, so every row sharing that name is deleted.
     */
    @Query("DELETE FROM download_table WHERE filename = :name")
    fun deleteByFileName(name: String)

    @Query("DELETE FROM download_table")
    fun deleteAllDownloads()

    @Query("SELECT * FROM download_table ")
    fun getAllDownloads(): List<Download>


}
