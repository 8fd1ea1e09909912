/*
 * Builds the downloads Room database and keeps the most recent one in a field that the creation
 * callback reads.
 */
package com.garravan.bayyinah.data

import android.content.Context

import androidx.room.Room

object DatabaseProvider {
    lateinit var instance: DownloadDatabase

    val DB_NAME =
        "download_db"

    @Synchronized
    fun getInstance(context: Context): DownloadDatabase {
        val instance = Room.databaseBuilder(
            context.applicationContext,
            DownloadDatabase::class.java,
            DB_NAME
        )
            .fallbackToDestructiveMigration()
            .addCallback(DownloadDatabase.roomCallback)
            .build()
            .also {
                // Assigned here because roomCallback.onCreate reads DatabaseProvider.instance when
                // the database first opens.
                this.instance = it
            }

        return instance
    }

}
