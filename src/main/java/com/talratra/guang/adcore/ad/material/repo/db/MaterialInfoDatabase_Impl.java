/*
 * Builds the Room database for the single material table. createOpenHelper supplies a callback
 * that creates the table on first open and drops and recreates it on a version change.
 * createInvalidationTracker watches that one table, clearAllTables empties it, and materialInfoDao
 * hands out one lazily built DAO per database instance.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.MaterialDaoImpl;
import unnamed.MaterialInfoDao;

/** What Room's annotation processor would generate for {@link MaterialInfoDatabase}, written by hand. */
public final class MaterialInfoDatabase_Impl extends MaterialInfoDatabase {
    private static final int VERSION = 1;
    private static final String TABLE = "table_material_info";

    private volatile MaterialInfoDao materialInfoDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Column names must match MaterialInfo's @ColumnInfo names; the two time columns
                // are NOT NULL because their fields are primitive longs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `session_id` TEXT, `source_id` TEXT, `request_id` TEXT, `placement_id` TEXT,"
                        + " `insert_time` INTEGER NOT NULL, `insert_day_in_year` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade discards every stored material instead of migrating, and onCreate
                // then rebuilds the table empty.
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                onCreate(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables or views, so only changes to this one table
        // notify observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Room's check rejects a call on the main thread unless main-thread queries were allowed
        // when the database was built.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `" + TABLE + "`");
    }

    @Override
    public MaterialInfoDao materialInfoDao() {
        // Double-checked locking on the volatile field means concurrent first calls still build
        // exactly one MaterialDaoImpl, and every thread sees it fully built.
        if (materialInfoDao == null) {
            synchronized (this) {
                if (materialInfoDao == null) {
                    materialInfoDao = new MaterialDaoImpl(this);
                }
            }
        }
        return materialInfoDao;
    }
}
