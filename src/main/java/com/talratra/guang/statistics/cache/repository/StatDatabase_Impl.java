/*
 * Implements the statistics cache database. It supplies the open helper that creates the single
 * event table, an invalidation tracker for that table, a way to empty it, and the event DAO. Room
 * calls createOpenHelper and createInvalidationTracker while building the database. statDao builds
 * its DAO once and reuses it.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.StatEventDao;
import unnamed.StatEventDaoImpl;

/** What Room's annotation processor would generate for {@link StatDatabase}, written by hand. */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * The open helper compares this with the version stored in the database file, and a lower
     * stored version runs onUpgrade.
     */
    private static final int VERSION = 1;
    private static final String TABLE = "table_stat_event";

    private volatile StatEventDao statEventDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Columns mirror Stat's @ColumnInfo names. Its primitive fields (the long and the
                // two booleans) become NOT NULL INTEGER columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `session_id` TEXT, `event_name` TEXT, `content` TEXT, `stat_cache_time` INTEGER NOT NULL,"
                        + " `is_upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops and recreates the table, so cached events that were not
                // uploaded are lost.
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                onCreate(db);
            }
        };
        // Uses the helper factory, context and name from Room's configuration, so the builder's
        // settings decide where the file lives.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both shadow-table and view maps are empty; this one table is the only one tracked for
        // change notifications.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete below runs synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `" + TABLE + "`");
    }

    @Override
    public StatEventDao statDao() {
        // Double-checked locking. The volatile field makes the DAO built inside the lock visible
        // to other threads, so one instance is shared.
        if (statEventDao == null) {
            synchronized (this) {
                if (statEventDao == null) {
                    statEventDao = new StatEventDaoImpl(this);
                }
            }
        }
        return statEventDao;
    }
}
