/*
 * A single process-wide database named video_database, at version 1, is created on first use and
 * reused after that. One DAO is created lazily on top of it. createAllTables defines video_table,
 * whose downloadId primary key makes a second row with the same id conflict.
 */
package com.torlarix.video.dormerio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.videodb.VideoQualityDaoImpl;

import f1.t_2;

/**
 * The app's one database; video_table holds one VideoQualityObject per row, keyed by downloadId.
 * Callers query it from the main thread.
 */
public final class AppDatabase extends t_2 {
    private static AppDatabase instance;

    private VideoQualityDaoImpl videoDao;

    private AppDatabase(Context context) {
        super(context, "video_database", 1, true);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    public synchronized VideoQualityDaoImpl videoDao() {
        if (videoDao == null) {
            videoDao = new VideoQualityDaoImpl(this);
        }
        return videoDao;
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // The column names match VideoQualityObject's fields. IF NOT EXISTS lets the statement run
        // again without error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_table` (`videoId` TEXT, `videoUrl` TEXT, `videoQuality` TEXT, `downloadId` INTEGER NOT NULL, `videoSize` INTEGER NOT NULL, `pathVideoLocal` TEXT, `time` INTEGER NOT NULL, `title` TEXT, `postUrl` TEXT, `status` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`downloadId`))");
    }
}
