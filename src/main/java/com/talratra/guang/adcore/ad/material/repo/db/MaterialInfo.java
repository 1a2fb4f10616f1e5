package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/** One ad material (ad id) seen in one session; kept per day of the year. */
@Entity(tableName = "table_material_info")
public class MaterialInfo {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "source_id")
    public String sourceId;

    @ColumnInfo(name = "request_id")
    public String requestId;

    @ColumnInfo(name = "placement_id")
    public String placementId;

    @ColumnInfo(name = "insert_time")
    public long insertTime;

    @ColumnInfo(name = "insert_day_in_year")
    public long insertDayInYear;

    public MaterialInfo() {
    }

    /** A material of ad {@code sourceId} (of type {@code placementId}) seen in {@code sessionId} at {@code insertTime}. */
    public static MaterialInfo createInstance(String sessionId, String sourceId, String placementId, long insertTime) {
        MaterialInfo info = new MaterialInfo();
        info.sessionId = sessionId;
        info.sourceId = sourceId;
        info.placementId = placementId;
        info.requestId = getSessionId(sourceId, sessionId);
        info.insertTime = insertTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(insertTime);
        info.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        return info;
    }

    public static MaterialInfo createInstance(String sessionId, String sourceId, String placementId) {
        return createInstance(sessionId, sourceId, placementId, System.currentTimeMillis());
    }

    /** Key of an ad within a session. */
    public static String getSessionId(String sourceId, String sessionId) {
        return sourceId + "_" + sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUniqueId() {
        return getSessionId(sourceId, sessionId);
    }
}
