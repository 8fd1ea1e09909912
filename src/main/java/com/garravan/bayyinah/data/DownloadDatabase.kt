/*
 * Version-1 Room database holding only the Download table; the first time it is created, its
 * callback seeds three sample rows from a background AsyncTask.
 */
package com.garravan.bayyinah.data

import android.os.AsyncTask

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Download::class], version = 1)
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    companion object {

        var roomCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // Uses the provider's stored instance rather than db, so it relies on
                // DatabaseProvider.getInstance having assigned that field before the first open.
                PopulateDbAsyncTask(DatabaseProvider.instance).execute()
            }
        }

        // Seeds the table with sample rows when the database is first created.
        class PopulateDbAsyncTask(downloadDatabase: DownloadDatabase) : AsyncTask<Void, Void, Void>() {

            /**
             * Fetched when the task is constructed on the callback's thread, while the inserts
             * themselves run in doInBackground.
             */
            var downloadDao: DownloadDao = downloadDatabase.downloadDao()

            override fun doInBackground(vararg params: Void?): Void? {
                downloadDao.insert(Download("Title1", 1, 1))
                downloadDao.insert(Download("Title2", 2, 2))
                downloadDao.insert(Download("Title3", 3, 3))
                return null
            }
        }
    }
}
