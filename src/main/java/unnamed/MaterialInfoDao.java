/*
 * Room data-access interface for table_material_info. Room generates the implementation and checks
 * each annotated SQL query against the MaterialInfo entity at build time. Rows are looked up and
 * counted by session, by request, and by the day of the year they were inserted.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

@Dao
public interface MaterialInfoDao {

    @Query("SELECT * FROM table_material_info WHERE session_id = :sessionId LIMIT 200")
        //最多取 200 个广告，请使用 List<MaterialInfo> 返回
    List<MaterialInfo> queryBySessionId(String sessionId);


    @Query("SELECT * FROM table_material_info LIMIT 200")
        //最多取 200 个广告，请使用 List<MaterialInfo> 返回
    List<MaterialInfo> queryAll();

    /**
     * REPLACE deletes a row whose primary key or unique column collides and inserts the new one,
     * so inserting the same material again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MaterialInfo materialInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MaterialInfo> adInfoDaoList);


    /**
     * Unlike the session and full-table queries, this one has no LIMIT and returns every matching
     * row.
     */
    @Query("SELECT * FROM table_material_info WHERE insert_day_in_year= :dayInYear")
    List<MaterialInfo> queryByInsertDay(int dayInYear);

    /**
     * With dayInYear 120, every row stamped with another day is removed and rows stamped 120 stay,
     * even if inserted in another year. Returns the number of rows deleted.
     */
    @Query("DELETE FROM table_material_info WHERE insert_day_in_year != :dayInYear")
    int deleteOtherDays(int dayInYear);

    @Query("SELECT count(*) From  table_material_info WHERE request_id = :requestId")
    int countByRequestId(String requestId);

    @Query("SELECT count(*) From  table_material_info WHERE session_id = :sessionId")
    int countBySessionId(String sessionId);
}
