package app.database;

import android.database.Cursor;

import c.d0.a1.b_2;
import c.d0.a1.c_2;
import c.d0.g0;
import c.d0.k0;
import c.d0.l_2;
import c.d0.p0;
import c.g0.a.h_2;

import java.util.ArrayList;
import java.util.List;

public final class PayOrderDaoImpl implements PayOrderDao {
  private final g0 __db;

  private final l_2<PayOrder> __insertionAdapterOfPayOrder;

  private final p0 __preparedStmtOfDelete;

  public PayOrderDaoImpl(final g0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayOrder = new l_2<PayOrder>(__db) {
      @Override
      public String d() {
        // nullif binds id 0 as NULL. Other ids are bound as given, and OR REPLACE overwrites a row
        // that conflicts on a key. Example: a new PayOrder with id 0 goes in with a NULL id.
        return "INSERT OR REPLACE INTO `PayOrder` (`id`,`orderNo`,`productId`,`purchaseToken`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void g(final h_2 stmt, final PayOrder value) {
        stmt.N0(1, value.getId());
        if (value.getOrderNo() == null) {
          stmt.g1(2);
        } else {
          stmt.C0(2, value.getOrderNo());
        }
        if (value.getProductId() == null) {
          stmt.g1(3);
        } else {
          stmt.C0(3, value.getProductId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.g1(4);
        } else {
          stmt.C0(4, value.getPurchaseToken());
        }
      }
    };
    this.__preparedStmtOfDelete = new p0(__db) {
      @Override
      public String d() {
        final String _query = "delete from PayOrder where purchaseToken = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertPayOrder(final PayOrder pay) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPayOrder.i(pay);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public List<PayOrder> queryAllPayOrders() {
    final String _sql = "select * from PayOrder ";
    final k0 _statement = k0.d(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.c(_cursor, "id");
      final int _cursorIndexOfOrderNo = b_2.c(_cursor, "orderNo");
      final int _cursorIndexOfProductId = b_2.c(_cursor, "productId");
      final int _cursorIndexOfPurchaseToken = b_2.c(_cursor, "purchaseToken");
      // The list is sized from getCount() and filled in cursor order. An empty table gives an
      // empty list, never null, and without ORDER BY the row order is not fixed.
      final List<PayOrder> _result = new ArrayList<PayOrder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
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
      // The cursor is closed and then the statement released on every path, including an exception
      // while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final String purchaseToken) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfDelete.a();
    // A null token makes the condition purchaseToken = NULL, which matches no row, so nothing is
    // deleted.
    if (purchaseToken == null) {
      _stmt.g1(1);
    } else {
      _stmt.C0(1, purchaseToken);
    }
    __db.c();
    try {
      final int _result = _stmt.u();
      // A() is reached only if u() returns. i() and f() in finally run either way, with i() first.
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDelete.f(_stmt);
    }
  }

  @Override
  public PayOrder queryByPurchaseToken(final String purchaseToken) {
    final String _sql = "select * from PayOrder where purchaseToken = ?";
    final k0 _statement = k0.d(_sql, 1);
    int _argIndex = 1;
    if (purchaseToken == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.C0(_argIndex, purchaseToken);
    }
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.c(_cursor, "id");
      final int _cursorIndexOfOrderNo = b_2.c(_cursor, "orderNo");
      final int _cursorIndexOfProductId = b_2.c(_cursor, "productId");
      final int _cursorIndexOfPurchaseToken = b_2.c(_cursor, "purchaseToken");
      final PayOrder _result;
      // If several orders share a token, only the first row is read. If none matches, the result
      // is null.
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
      _cursor.close();
      _statement.release();
    }
  }
}
