/*
 * Persists friend details in the FriendInfo table, keyed by an id and looked up by userId. The
 * constructor builds three reusable statements on the shared RoomDatabase: an insert-or-replace
 * adapter, an update adapter matched on id, and a shared delete on userId. Insert, update and
 * delete each run in their own transaction, which commits only when the statement finishes without
 * throwing. queryByUserId binds one argument, reads the first cursor row into a FriendInfo through
 * its full constructor, and releases the cursor and query in finally.
 */
package app.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FriendInfoDaoImpl implements FriendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FriendInfo> __insertionAdapterOfFriendInfo;

  private final EntityDeletionOrUpdateAdapter<FriendInfo> __updateAdapterOfFriendInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FriendInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendInfo = new EntityInsertionAdapter<FriendInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the row gets a fresh key when id is the row
        // key. A nonzero id replaces the row it collides with.
        return "INSERT OR REPLACE INTO `FriendInfo` (`id`,`userId`,`logoutTime`,`nobleColor`,`invisibleFlag`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FriendInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLogoutTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoutTime());
        }
        if (value.getNobleColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNobleColor());
        }
        // invisibleFlag is a nullable Integer: null goes in as SQL NULL, and any other value is
        // widened to long for bindLong.
        if (value.getInvisibleFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getInvisibleFlag());
        }
      }
    };
    this.__updateAdapterOfFriendInfo = new EntityDeletionOrUpdateAdapter<FriendInfo>(__db) {
      @Override
      public String createQuery() {
        // id is both set and used in WHERE, so an update never moves a row to another id. OR
        // REPLACE removes any other row that the new values would collide with on a unique
        // constraint.
        return "UPDATE OR REPLACE `FriendInfo` SET `id` = ?,`userId` = ?,`logoutTime` = ?,`nobleColor` = ?,`invisibleFlag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FriendInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLogoutTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoutTime());
        }
        if (value.getNobleColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNobleColor());
        }
        if (value.getInvisibleFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getInvisibleFlag());
        }
        // Slot 6 feeds the WHERE clause, so a FriendInfo whose id has no row changes nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FriendInfo where userId = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertInfo(final FriendInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(final FriendInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method drops that count.
      __updateAdapterOfFriendInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String userId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens, and the statement is released only after
    // endTransaction in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction is closed and the statement
      // released before the count reaches the caller. For example, two rows with userId "a" give
      // 2, and a null userId gives 0.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public FriendInfo queryByUserId(final String userId) {
    final String _sql = "select * from FriendInfo where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLogoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutTime");
      final int _cursorIndexOfNobleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nobleColor");
      final int _cursorIndexOfInvisibleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleFlag");
      final FriendInfo _result;
      // Only the first row counts, and no row yields null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getString(_cursorIndexOfLogoutTime);
        final String _tmpNobleColor;
        _tmpNobleColor = _cursor.getString(_cursorIndexOfNobleColor);
        final Integer _tmpInvisibleFlag;
        // isNull is checked first so that a stored NULL comes back as null rather than as a number
        // from getInt.
        if (_cursor.isNull(_cursorIndexOfInvisibleFlag)) {
          _tmpInvisibleFlag = null;
        } else {
          _tmpInvisibleFlag = _cursor.getInt(_cursorIndexOfInvisibleFlag);
        }
        // The argument order must match the FriendInfo constructor: id, userId, logoutTime,
        // nobleColor, invisibleFlag.
        _result = new FriendInfo(_tmpId,_tmpUserId,_tmpLogoutTime,_tmpNobleColor,_tmpInvisibleFlag);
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
