/*
 * Stores and reads Stat records through Room, with all SQL text and column names obtained from
 * StringDecoder.decode at call time. An insertion adapter binds seven Stat fields into a compiled
 * insert, and two shared statements run argument-free updates. Query methods map cursor rows back
 * into Stat objects or read a single count. Every write runs inside a transaction that is marked
 * successful only after its statement completes, so an exception rolls it back in endTransaction.
 * Most methods also time themselves and print the duration only past a fixed threshold, which
 * never changes what they return.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatEventDaoImpl implements StatEventDao {
    /**
     * Database that every statement here is compiled against and whose transactions wrap each
     * write.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insert and insertAll; Room compiles its createQuery SQL and calls bind once per
     * entity before executing.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Cached compiled statement that deleteUploaded acquires and must release; while it is held,
     * another acquire gets a fresh statement instead of the cached one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

    /**
     * Same acquire/release contract as the delete statement, used only by resetUploadFlags.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetUploadFlags;

    public StatEventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                long currentTimeMillis = System.currentTimeMillis();
                // Room compiles this text once per acquired statement, and its seven placeholders
                // must follow the order that bindValues binds in.
                String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                // The elapsed time is compared with a fixed threshold, and the only effect of
                // passing it is a printed line; the returned SQL is the same either way.
                if (elapsed > 1717410525394L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sql;
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, Stat __entity) {
                long currentTimeMillis = System.currentTimeMillis();
                // Delegates all binding so the column order is defined in one place.
                bindValues(__statement, __entity);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525394L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Binds by 1-based position: id 1, sessionId 2, eventName 3, content 4, statCacheTime
            // 5, uploadEnable 6, uploadSuccess 7; reordering here without changing the SQL would
            // store values in the wrong columns.
            public void bindValues(SupportSQLiteStatement __stmt, Stat __entity) {
                long currentTimeMillis = System.currentTimeMillis();
                __stmt.bindLong(1, __entity.id);
                // A null string is bound with bindNull so the column stores SQL NULL instead of
                // passing null to bindString; eventName and content follow the same rule.
                if (__entity.sessionId == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, __entity.sessionId);
                }
                if (__entity.eventName == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, __entity.eventName);
                }
                if (__entity.content == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, __entity.content);
                }
                __stmt.bindLong(5, __entity.statCacheTime);
                // Booleans are stored as integers, true as 1 and false as 0; getPendingStats turns
                // them back with a non-zero test.
                __stmt.bindLong(6, __entity.uploadEnable ? 1 : 0);
                __stmt.bindLong(7, __entity.uploadSuccess ? 1 : 0);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525394L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long currentTimeMillis = System.currentTimeMillis();
                // The first decode result is discarded, and only the second becomes the
                // statement's SQL.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sql;
            }
        };
        this.__preparedStmtOfResetUploadFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410525395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sql;
            }
        };
    }

    @Override
    public void insert(Stat __event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Room's guard that throws if this blocking call runs inside a suspending transaction; it
        // comes before beginTransaction so nothing is opened when it fails.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStat.insert(__event);
            // Marks the transaction for commit only after the insert returned; if insert throws,
            // this is skipped and endTransaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, committing or rolling back
            // depending on whether setTransactionSuccessful was reached.
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void insertAll(List<Stat> events) {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted under one transaction, so a failure on any element rolls
            // back every row of this call; an empty list inserts nothing and commits an empty
            // transaction.
            this.__insertionAdapterOfStat.insert(events);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Pooled query object declared with zero bind arguments; it must go back through release
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Passing false returns the live cursor without copying it, and null means the query
        // cannot be cancelled.
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each index is looked up once before the loop and throws if the decoded column name
            // is absent from the result, so no partial list is built.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Presized to the row count, so no reallocation happens while rows are added.
            List<Stat> _result = new ArrayList<Stat>(cursor.getCount());
            // Each row yields a new Stat; with no rows the loop never runs and an empty list is
            // returned.
            while (cursor.moveToNext()) {
                final Stat _item = new Stat();
                _item.id = cursor.getInt(_cursorIndexOfId);
                if (cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = cursor.getString(_cursorIndexOfSessionId);
                }
                if (cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = cursor.getString(_cursorIndexOfEventName);
                }
                if (cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp = cursor.getInt(_cursorIndexOfUploadEnable);
                // Any non-zero value maps to true, so a stored 1 gives true and 0 gives false.
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1 = cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to its pool even when mapping throws, before
            // the timing check runs.
            cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int countPending() {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stays 0 when the query returns no row.
        int _result = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Only column 0 of the first row is read; any further rows or columns are ignored.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return _result;
    }

    @Override
    public void markUploaded(List<String> sessionIds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // The SQL is built per call because the placeholder count depends on the list; for three
        // ids appendPlaceholders adds "?,?,?" between the two decoded fragments.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null list throws here on size() before any SQL is compiled; an empty list adds zero
        // placeholders and binds nothing.
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // Bind positions start at 1 and advance once per element, matching the placeholder order.
        int _argIndex = 1;
        for (String _item : sessionIds) {
            // A null id is bound as SQL NULL rather than skipped, so the positions stay aligned
            // with the placeholders.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Compiling and binding happen outside the transaction; only the execution is inside it
        // and can be rolled back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds and runs its statement exactly as markUploaded does; the two methods differ only in
     * the decoded SQL fragments around the placeholders.
     */
    @Override
    public void markPendingUpload(List<String> sessionIds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction so the same compiled statement is executed and then
        // handed back in finally.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUploaded.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction on every path; without this, the cached statement
            // would stay marked in use and each later acquire would compile a new one.
            this.__preparedStmtOfDeleteUploaded.release(_stmt);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void resetUploadFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // Follows the same acquire, execute, commit and release order as deleteUploaded, using its
        // own cached statement.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfResetUploadFlags.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetUploadFlags.release(_stmt);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the shared immutable empty list, so callers get no classes, and any attempt to add
     * to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClasses() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<?>> list = Collections.<Class<?>>emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
