package app.database;

import android.database.Cursor;

import c.d0.a1.b_2;
import c.d0.a1.c_2;
import c.d0.g0;
import c.d0.k0;
import c.d0.k_2;
import c.d0.l_2;
import c.d0.p0;
import c.g0.a.h_2;

public final class FriendInfoDaoImpl implements FriendDao {
  private final g0 __db;

  private final l_2<FriendInfo> __insertionAdapterOfFriendInfo;

  private final k_2<FriendInfo> __updateAdapterOfFriendInfo;

  private final p0 __preparedStmtOfDelete;

  public FriendInfoDaoImpl(final g0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendInfo = new l_2<FriendInfo>(__db) {
      @Override
      public String d() {
        // nullif binds an id of 0 as NULL. OR REPLACE makes a key conflict replace the existing
        // row rather than fail.
        return "INSERT OR REPLACE INTO `FriendInfo` (`id`,`userId`,`logoutTime`,`nobleColor`,`invisibleFlag`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void g(final h_2 stmt, final FriendInfo value) {
        stmt.N0(1, value.getId());
        if (value.getUserId() == null) {
          stmt.g1(2);
        } else {
          stmt.C0(2, value.getUserId());
        }
        if (value.getLogoutTime() == null) {
          stmt.g1(3);
        } else {
          stmt.C0(3, value.getLogoutTime());
        }
        if (value.getNobleColor() == null) {
          stmt.g1(4);
        } else {
          stmt.C0(4, value.getNobleColor());
        }
        // invisibleFlag is a nullable reference, so null takes its own branch and never reaches
        // N0.
        if (value.getInvisibleFlag() == null) {
          stmt.g1(5);
        } else {
          stmt.N0(5, value.getInvisibleFlag());
        }
      }
    };
    this.__updateAdapterOfFriendInfo = new k_2<FriendInfo>(__db) {
      @Override
      public String d() {
        // Unlike the insert, there is no nullif here, so id 0 is bound as 0 and only updates a row
        // whose id is 0. OR REPLACE removes any other row the new values conflict with on a unique
        // key.
        return "UPDATE OR REPLACE `FriendInfo` SET `id` = ?,`userId` = ?,`logoutTime` = ?,`nobleColor` = ?,`invisibleFlag` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final h_2 stmt, final FriendInfo value) {
        stmt.N0(1, value.getId());
        if (value.getUserId() == null) {
          stmt.g1(2);
        } else {
          stmt.C0(2, value.getUserId());
        }
        if (value.getLogoutTime() == null) {
          stmt.g1(3);
        } else {
          stmt.C0(3, value.getLogoutTime());
        }
        if (value.getNobleColor() == null) {
          stmt.g1(4);
        } else {
          stmt.C0(4, value.getNobleColor());
        }
        if (value.getInvisibleFlag() == null) {
          stmt.g1(5);
        } else {
          stmt.N0(5, value.getInvisibleFlag());
        }
        // The WHERE placeholder gets the same id as index 1, so the updated row keeps its id.
        stmt.N0(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new p0(__db) {
      @Override
      public String d() {
        final String _query = "delete from FriendInfo where userId = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertFriendInfo(final FriendInfo info) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfFriendInfo.i(info);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateFriendInfo(final FriendInfo info) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfFriendInfo.h(info);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public int delete(final String userId) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfDelete.a();
    // A null userId makes the condition userId = NULL, which SQL never treats as true, so nothing
    // is deleted.
    if (userId == null) {
      _stmt.g1(1);
    } else {
      _stmt.C0(1, userId);
    }
    __db.c();
    try {
      final int _result = _stmt.u();
      // The value from u() is returned only after A() completes. i() and then f() run in finally
      // even if either call throws.
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDelete.f(_stmt);
    }
  }

  @Override
  public FriendInfo queryByUserId(final String userId) {
    final String _sql = "select * from FriendInfo where userId = ?";
    final k0 _statement = k0.d(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.C0(_argIndex, userId);
    }
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.c(_cursor, "id");
      final int _cursorIndexOfUserId = b_2.c(_cursor, "userId");
      final int _cursorIndexOfLogoutTime = b_2.c(_cursor, "logoutTime");
      final int _cursorIndexOfNobleColor = b_2.c(_cursor, "nobleColor");
      final int _cursorIndexOfInvisibleFlag = b_2.c(_cursor, "invisibleFlag");
      final FriendInfo _result;
      // Only the first matching row is used. With no ORDER BY, more than one row for a userId
      // gives no fixed choice, and no row gives null.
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
        // isNull is checked first so that a NULL flag stays null instead of taking whatever getInt
        // returns for NULL.
        if (_cursor.isNull(_cursorIndexOfInvisibleFlag)) {
          _tmpInvisibleFlag = null;
        } else {
          _tmpInvisibleFlag = _cursor.getInt(_cursorIndexOfInvisibleFlag);
        }
        // The arguments follow the constructor's order. The three String values can be swapped
        // without a compile error, so keep this order exactly.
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
