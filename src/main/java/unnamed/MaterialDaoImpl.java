/*
 * Implements MaterialInfoDao on a Room database for MaterialInfo rows. Each row holds an id, four
 * string keys (session, source, request, placement), an insert time and a day-in-year value.
 * Writes go through one EntityInsertionAdapter whose bindValues fixes seven parameter positions,
 * and through a shared statement bound to a day number; both are built once in the constructor and
 * reused. Reads take a pooled RoomSQLiteQuery, find column indexes by name, copy each row into a
 * new MaterialInfo, and close the cursor and release the query in finally. Each method records its
 * start time and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialDaoImpl implements MaterialInfoDao {
   /**
    * Database used by every statement here; each public query or write first calls
    * assertNotSuspendingTransaction on it before touching it.
    */
   private final RoomDatabase __db;

   /**
    * Built once and shared by both insert overloads; it turns each MaterialInfo into parameter
    * bindings through bindValues below.
    */
   private final EntityInsertionAdapter<MaterialInfo> __insertionAdapterOfMaterialInfo;

   /**
    * Reusable compiled statement for deleteOtherDays; each acquire must be paired with a release
    * so that later calls can reuse the cached statement.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteOtherDays;

   public MaterialDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Both helpers are created eagerly here, so each lasts as long as this DAO and is shared by
      // every call that uses it.
      this.__insertionAdapterOfMaterialInfo = new EntityInsertionAdapter(__db) {
         // Supplies the insert SQL text, decoded on each call; its placeholders must follow the
         // order in which bindValues fills positions 1 to 7.
         @Override
         public String createQuery() {
            long _watchdog_start_time = System.currentTimeMillis();
            String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
            // Prints only when the elapsed milliseconds exceed the fixed threshold; the same check
            // ends each timed method below.
            if (_watchdog_time_diff > 1717410524972L) {
              System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _return;
         }

         // Receives the entity untyped from the adapter; the cast throws ClassCastException for
         // anything but a MaterialInfo, and bindValues then does the actual binding.
         @Override
         public void bind(SupportSQLiteStatement statement, Object rawEntity) {
            long _watchdog_start_time = System.currentTimeMillis();
            MaterialInfo entity=(MaterialInfo)rawEntity;
            this.bindValues(statement,entity);
            long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
            if (_watchdog_time_diff > 1717410524972L) {
              System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // Binds the columns in fixed order: 1 id, 2 sessionId, 3 sourceId, 4 requestId, 5
         // placementId, 6 insertTime, 7 insertDayInYear. Reordering these without changing the
         // query text would store values in the wrong columns.
         public void bindValues(SupportSQLiteStatement statement,
             MaterialInfo entity) {
          long _watchdog_start_time = System.currentTimeMillis();
          // Primitive id bound as a long; the query methods read it back with getInt.
          statement.bindLong(1, entity.id);
          // Each nullable string is checked and bound as SQL NULL, because Android's bindString
          // rejects a null value with IllegalArgumentException.
          if (entity.sessionId == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.sessionId);
          }
          if (entity.sourceId == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.sourceId);
          }
          // requestId is read through its getter here, while the query methods assign the
          // requestId field directly.
          if (entity.getRequestId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, entity.getRequestId());
          }
          if (entity.placementId == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.placementId);
          }
          // insertTime and insertDayInYear are primitives, so they are bound with no null check.
          statement.bindLong(6, entity.insertTime);
          statement.bindLong(7, entity.insertDayInYear);
          long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
          if (_watchdog_time_diff > 1717410524972L) {
            System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      };
      this.__preparedStmtOfDeleteOtherDays = new SharedSQLiteStatement(__db) {
        // Supplies the text that the shared statement compiles; deleteOtherDays binds its single
        // parameter at position 1.
        @Override
        public String createQuery() {
          long _watchdog_start_time = System.currentTimeMillis();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
          long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
          if (_watchdog_time_diff > 1717410524972L) {
            System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return _return;
        }
      };
    }

    /**
     * Returns the shared immutable empty list from Collections; callers must not add to it, since
     * adding throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        long _watchdog_start_time = System.currentTimeMillis();
        List<Class<?>> _return = Collections.emptyList();
        long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
        if (_watchdog_time_diff > 1717410524972L) {
            System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

  /**
   * Runs the decoded query with sessionId at position 1 and maps every returned row to a fresh
   * MaterialInfo; with no matching row it returns an empty list, not null.
   */
  @Override
  public List<MaterialInfo> queryBySessionId(String sessionId) {
    long _watchdog_start_time = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The second argument is the number of bound parameters; the query object comes from Room's
    // pool and is handed back by release in finally.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_return, 1);
    int _argIndex = 1;
    // A null sessionId is bound as SQL NULL instead of being passed to bindString.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory and null means no cancellation
    // signal, so rows are read straight from the open cursor.
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of silently reading another column.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Presized to the row count to avoid regrowth; for 3 rows the list starts with capacity 3.
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is tested first so a NULL column leaves the field null instead of relying on what
        // getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor is closed and the pooled query released even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
      // Measured after cleanup, so the printed time includes closing the cursor and releasing the
      // query.
      long _watchdog_time_diff2 = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff2 > 1717410524972L) {
        System.out.println(_watchdog_time_diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Same row mapping as queryBySessionId, but the query has no parameters, so acquire is given 0
   * and nothing is bound.
   */
  @Override
  public List<MaterialInfo> queryAll() {
    long _watchdog_start_time = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_return, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      // Each pass advances one row; an empty cursor skips the loop and the empty presized list is
      // returned.
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens here whether the loop finished or threw, so cursors are not left open
      // across calls.
      _cursor.close();
      _statement.release();
      long _watchdog_time_diff2 = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff2 > 1717410524972L) {
        System.out.println(_watchdog_time_diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Wraps one insert in a transaction; setTransactionSuccessful is reached only if the adapter
   * returns, so an exception lets endTransaction roll the row back.
   */
  @Override
  public void insert(MaterialInfo info) {
    long _watchdog_start_time = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfMaterialInfo.insert(info);
      this.__db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, committing if marked successful
      // and rolling back otherwise.
      this.__db.endTransaction();
      long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff > 1717410524972L) {
        System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Binds the int day as a long at position 1 and maps rows the same way as the other list
   * queries; insertDayInYear comes back through getLong.
   */
  @Override
  public List<MaterialInfo> queryByInsertDay(int insertDay) {
    long _watchdog_start_time = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_return, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, insertDay);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long _watchdog_time_diff2 = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff2 > 1717410524972L) {
        System.out.println(_watchdog_time_diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Binds insertDayInYear at position 1 of the shared statement, runs it in a transaction and
   * returns the row count that executeUpdateDelete reports; 0 means no row changed.
   */
  @Override
  public int deleteOtherDays(int insertDayInYear) {
    long _watchdog_start_time = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins; if another caller holds the cached statement,
    // acquire compiles a separate one instead.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOtherDays.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, insertDayInYear);
    this.__db.beginTransaction();
    try {
      // The count is returned only after setTransactionSuccessful, so if execution throws, nothing
      // is returned and the transaction rolls back.
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction; without this the cached statement stays marked in use, and
      // every later call would compile a fresh one.
      this.__preparedStmtOfDeleteOtherDays.release(_stmt);
      long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff > 1717410524972L) {
        System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Runs a query with requestId at position 1 and reads the first column of the first row as an
   * int; a null requestId is bound as SQL NULL.
   */
  @Override
  public int countByRequestId(String requestId) {
    long _watchdog_start_time = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_return, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst returns false on an empty cursor, so 0 is returned instead of reading a
      // missing row; a first row holding 4 yields 4.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long _watchdog_time_diff2 = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff2 > 1717410524972L) {
        System.out.println(_watchdog_time_diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Same shape as countByRequestId with sessionId at position 1: the first column of the first
   * row, or 0 when the cursor is empty.
   */
  @Override
  public int countBySessionId(String sessionId) {
    long _watchdog_start_time = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String _return = StringDecoder.decode(new byte[]{}, new byte[]{});
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_return, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing here also covers a getInt failure, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
      long _watchdog_time_diff2 = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff2 > 1717410524972L) {
        System.out.println(_watchdog_time_diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any element rolls back every row
   * this call inserted; an empty list commits an empty transaction.
   */
  @Override
  public void insert(List<MaterialInfo> listInfo) {
    long _watchdog_start_time = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfMaterialInfo.insert(listInfo);
      this.__db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the batch succeeded, ending the transaction before the elapsed time is
      // measured.
      this.__db.endTransaction();
      long _watchdog_time_diff = System.currentTimeMillis() - _watchdog_start_time;
      if (_watchdog_time_diff > 1717410524972L) {
        System.out.println(_watchdog_time_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
