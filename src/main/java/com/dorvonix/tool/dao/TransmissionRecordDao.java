package com.dorvonix.tool.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorvonix.tool.entitys.TransmissionRecordEntity;

import java.util.List;

/**
 * The stored send and receive records.
 */
@Dao
public interface TransmissionRecordDao {
    @Insert
    void insert(TransmissionRecordEntity entity);

    /**
     * Every record, newest first.
     */
    @Query("SELECT * FROM TransmissionRecordEntity ORDER BY createTime DESC, _id DESC")
    List<TransmissionRecordEntity> queryAll();
}
