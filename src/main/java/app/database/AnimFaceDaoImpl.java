/*
 * Stores and reads face records in the AnimFace table through Room's low-level helpers. The
 * constructor builds two statements once: an insert-or-replace adapter and a shared delete. Each
 * write runs inside its own transaction on the shared RoomDatabase. The lookup acquires a pooled
 * RoomSQLiteQuery, binds its three arguments, maps the first cursor row to a FaceRecord, and
 * releases the cursor and query in finally. Each public method first asserts it is not running
 * inside a suspending transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnimFaceDaoImpl implements FaceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaceRecord> __insertionAdapterOfFaceRecord;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AnimFaceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceRecord = new EntityInsertionAdapter<FaceRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new record does not claim key 0 and SQLite picks
        // the key when id is the row key. A nonzero id such as 7 hits the existing row 7, and OR
        // REPLACE overwrites that row.
        return "INSERT OR REPLACE INTO `AnimFace` (`id`,`targetId`,`faceId`,`faceTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FaceRecord value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL rather than passed to bindString. Bind positions 1 to
        // 4 follow the column list in the query.
        if (value.getTargetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTargetId());
        }
        stmt.bindLong(3, value.getFaceId());
        if (value.getFaceTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFaceTime());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the target. Because '= ?' with NULL is never true in SQL, a null
        // targetId deletes nothing.
        final String _query = "delete from AnimFace where targetId = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertFace(final FaceRecord message) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceRecord.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFaces(final String targetId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It must go back through release in finally,
    // after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (targetId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, targetId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public FaceRecord getFace(final String targetId, final int faceId, final String time) {
    final String _sql = "select * from AnimFace where targetId = ? and faceId = ? and faceTime = ? ";
    // Reserves three argument slots, and the binds below must fill them in placeholder order:
    // target, face id, time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, faceId);
    _argIndex = 3;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfFaceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "faceTime");
      final FaceRecord _result;
      // Only the first matching row is used. No match returns null, and any extra matches are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new FaceRecord();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpRowId);
        final String _tmpTargetId;
        _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        _result.setTargetId(_tmpTargetId);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final String _tmpFaceTime;
        _tmpFaceTime = _cursor.getString(_cursorIndexOfFaceTime);
        _result.setFaceTime(_tmpFaceTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
