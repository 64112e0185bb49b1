/*
 * Implements OfficialDao against a RoomDatabase. The constructor compiles one insertion adapter
 * and three reusable prepared statements. Each write runs in its own transaction, which commits
 * only if the statement finishes without throwing. getAll reads the whole Official table in no set
 * order and copies each row into a new OfficialMessage through its setters.
 */
package app.database.official;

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

public final class OfficialDaoImpl implements OfficialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfficialMessage> __insertionAdapterOfOfficialMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearUnread;

  public OfficialDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // nullif turns an id of 0 into NULL, so SQLite picks a new key, while a nonzero id replaces
    // the row with that key. For example, inserting a message with id 0 adds a row, while a
    // message with id 4 overwrites row 4.
    this.__insertionAdapterOfOfficialMessage = new EntityInsertionAdapter<OfficialMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Official` (`id`,`unReadNum`,`title`,`content`,`imgUrl`,`sendTime`,`linkType`,`linkParam`,`instanceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Binds nine parameters in the column order of createQuery. id, unReadNum and linkType are
      // bound as integers, and the other columns as strings or NULL.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final OfficialMessage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUnReadNum());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getSendTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSendTime());
        }
        stmt.bindLong(7, value.getLinkType());
        if (value.getLinkParam() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLinkParam());
        }
        if (value.getInstanceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstanceId());
        }
      }
    };
    // Each shared statement is acquired and released per call, so its compiled form is reused
    // rather than rebuilt every time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Official";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Official SET unReadNum = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Official where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOfficial(final OfficialMessage official) {
    // Blocking write: the assert rejects calls from inside a suspending Room transaction, and
    // endTransaction rolls the insert back if setTransactionSuccessful was skipped by an
    // exception.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfficialMessage.insert(official);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row. Nothing is returned, so callers cannot tell whether the table was already
    // empty.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally, so the compiled statement goes back to the pool even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void clearUnread() {
    __db.assertNotSuspendingTransaction();
    // Sets unReadNum to 0 on every row in one statement. Unlike deleteAll, the messages themselves
    // are kept.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnread.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUnread.release(_stmt);
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // An id that matches no row deletes nothing, and this happens silently.
    _stmt.bindLong(1, id);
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
  public List<OfficialMessage> getAll() {
    final String _sql = "SELECT * FROM Official";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the calling thread, rejected inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name, so the column order of SELECT * does not matter. A
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadNum");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
      final int _cursorIndexOfLinkParam = CursorUtil.getColumnIndexOrThrow(_cursor, "linkParam");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
      // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
      final List<OfficialMessage> _result = new ArrayList<OfficialMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfficialMessage _item;
        // The entity is built empty with its no-argument constructor and then filled column by
        // column through its setters.
        _item = new OfficialMessage();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUnReadNum(_cursor.getInt(_cursorIndexOfUnReadNum));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _item.setLinkType(_cursor.getInt(_cursorIndexOfLinkType));
        _item.setLinkParam(_cursor.getString(_cursorIndexOfLinkParam));
        _item.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
