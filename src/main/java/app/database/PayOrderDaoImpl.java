/*
 * Keeps purchase orders in the PayOrder table, keyed by an id and found by purchase token. Writes
 * use two statements built once in the constructor, an insert-or-replace adapter and a shared
 * delete by token. Each write runs in its own transaction, which rolls back if the statement
 * throws. The two reads share one pattern: acquire a pooled query, bind, map cursor columns onto a
 * new PayOrder through its setters, then close the cursor and release the query in finally. One
 * read returns every row as a list, the other the first row for a token.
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

import java.util.ArrayList;
import java.util.List;

public final class PayOrderDaoImpl implements PayOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PayOrder> __insertionAdapterOfPayOrder;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PayOrderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayOrder = new EntityInsertionAdapter<PayOrder>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so a new record does not claim key 0. A nonzero id is
        // kept, and OR REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `PayOrder` (`id`,`orderNo`,`productId`,`purchaseToken`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PayOrder value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseToken());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches purchaseToken with '=', so a null token deletes no rows.
        final String _query = "delete from PayOrder where purchaseToken = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertPayOrder(final PayOrder pay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayOrder.insert(pay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PayOrder> queryAllPayOrders() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "select * from PayOrder ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      // The list is sized from the cursor's row count, so an empty table gives an empty list,
      // never null.
      final List<PayOrder> _result = new ArrayList<PayOrder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final PayOrder _item;
        _item = new PayOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _item.setPurchaseToken(_tmpPurchaseToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final String purchaseToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (purchaseToken == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, purchaseToken);
    }
    __db.beginTransaction();
    try {
      // The number of removed rows is returned after the transaction closes: three orders sharing
      // a token give 3, and no match gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public PayOrder queryByPurchaseToken(final String purchaseToken) {
    final String _sql = "select * from PayOrder where purchaseToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (purchaseToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purchaseToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final PayOrder _result;
      // Only the first row for the token is mapped, and no row returns null.
      if (_cursor.moveToFirst()) {
        _result = new PayOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _result.setOrderNo(_tmpOrderNo);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _result.setPurchaseToken(_tmpPurchaseToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
