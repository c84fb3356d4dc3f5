/*
 * Declares the Room database whose only table holds the transfer records, at schema version 1.
 */
package com.dorvonix.tool.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorvonix.tool.entitys.TransmissionRecordEntity;

/**
 * The app's Room database.
 */
@Database(entities = {TransmissionRecordEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room generates this DAO's implementation.
    public abstract TransmissionRecordDao getTransmissionRecordDao();
}
