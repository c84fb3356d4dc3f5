package com.dorvonix.tool.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the app's database once. Records are written on the main thread, so main-thread queries
 * are allowed.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final AppDatabase database;

    private DatabaseManager(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "dkydk.db")
                .allowMainThreadQueries().build();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public TransmissionRecordDao getTransmissionRecordDao() {
        return database.getTransmissionRecordDao();
    }
}
