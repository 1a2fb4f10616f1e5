package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.MaterialInfoDao;

/** The ad materials seen per session (Room; the implementation is MaterialInfoDatabase_Impl). */
@Database(entities = {MaterialInfo.class}, version = 1, exportSchema = false)
public abstract class MaterialInfoDatabase extends RoomDatabase {
    public abstract MaterialInfoDao materialInfoDao();
}
