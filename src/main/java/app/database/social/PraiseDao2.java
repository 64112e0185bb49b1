/*
 * Implements PraiseDao over a RoomDatabase for the Praise table, following the same pattern as the
 * Comment DAO. Inserts replace rows by id, and deleteAllPraises empties the table through a shared
 * statement. The list and the unread SUM are exposed as LiveData that reruns whenever Praise
 * changes, and getUnreadNumCount reads the same SUM on the calling thread.
 */
package app.database.social;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PraiseDao2 implements PraiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Praise> __insertionAdapterOfPraise;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPraises;

  public PraiseDao2(final RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound through nullif as NULL, so SQLite picks a new key, while a nonzero id
    // such as 9 replaces row 9 or creates it if absent.
    this.__insertionAdapterOfPraise = new EntityInsertionAdapter<Praise>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Praise` (`id`,`unReadNum`,`userId`,`account`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Binds five parameters in the column order of createQuery, with the nullable userId and
      // account bound as NULL when they are unset.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Praise value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUnReadNum());
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount());
        }
        stmt.bindLong(5, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAllPraises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Praise ";
        return _query;
      }
    };
  }

  @Override
  public void insertPraise(final Praise info) {
    // The insert runs in its own transaction and commits only when the adapter returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPraise.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPraises() {
    __db.assertNotSuspendingTransaction();
    // Deletes every praise row. A later getUnreadNumLiveData then yields null, because SUM over no
    // rows is NULL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPraises.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release in finally returns the compiled statement for reuse even if the delete throws.
      __preparedStmtOfDeleteAllPraises.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Praise>> getPraiseListLiveData() {
    // Descending id order puts the row with the highest id first.
    final String _sql = "SELECT * FROM Praise ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each change to the Praise table makes the InvalidationTracker rerun the callable and push a
    // fresh list. The one statement serves every rerun until finalize releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Praise"}, false, new Callable<List<Praise>>() {
      @Override
      public List<Praise> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name before the loop, so a missing column fails before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadNum");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Praise> _result = new ArrayList<Praise>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Praise _item;
            _item = new Praise();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUnReadNum;
            _tmpUnReadNum = _cursor.getInt(_cursorIndexOfUnReadNum);
            _item.setUnReadNum(_tmpUnReadNum);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getUnreadNumLiveData() {
    // The total is recomputed whenever Praise changes. For example, unReadNum values 1, 0 and 4
    // give 5.
    final String _sql = "select sum(unReadNum) from Praise";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Praise"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // SUM over no rows is NULL, which stays null here.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getUnreadNumCount() {
    final String _sql = "select sum(unReadNum) from Praise";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the calling thread, rejected inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always returns one row, so this branch is always taken. On an empty table
      // that row is NULL and is read with getInt without the isNull check the LiveData form makes.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
