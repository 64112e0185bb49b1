/*
 * Backs LimitDao on the limitStatus table: insertLimit stores one row, deleteLimit clears every
 * row of a user, and getLimitList reads those rows back. Each write runs inside its own
 * transaction, and the shared delete statement and each query are acquired and released per call.
 */
package app.database.limit;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LimitStatusDao implements LimitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LimitStatus> __insertionAdapterOfLimitStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLimit;

  public LimitStatusDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLimitStatus = new EntityInsertionAdapter<LimitStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a fresh key, while a LimitStatus
        // with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `limitStatus` (`id`,`userId`,`limitContent`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LimitStatus value) {
        // Indexes 1 to 3 follow the column order of the INSERT above.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLimitContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLimitContent());
        }
      }
    };
    this.__preparedStmtOfDeleteLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from limitStatus where userId = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertLimit(final LimitStatus limit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfLimitStatus.insert(limit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLimit(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The prepared delete is shared, so it is released in the finally block for later calls to
    // reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLimit.acquire();
    // A null userId binds NULL, and userId = NULL matches no row, so nothing is deleted and 0 is
    // returned.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      // The count of rows removed comes back, e.g. 3 after three limited messages to that user.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLimit.release(_stmt);
    }
  }

  @Override
  public List<LimitStatus> getLimitList(final String userId) {
    final String _sql = "select * from limitStatus where userId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteLimit, a null userId yields an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws rather than misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLimitContent = CursorUtil.getColumnIndexOrThrow(_cursor, "limitContent");
      // Sized to the row count, so the list never grows while filling.
      final List<LimitStatus> _result = new ArrayList<LimitStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LimitStatus _item;
        _item = new LimitStatus();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpLimitContent;
        _tmpLimitContent = _cursor.getString(_cursorIndexOfLimitContent);
        _item.setLimitContent(_tmpLimitContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
