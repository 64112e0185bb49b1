package app.database;

import android.database.Cursor;

import c.d0.a1.b_2;
import c.d0.a1.c_2;
import c.d0.g0;
import c.d0.k0;
import c.d0.l_2;
import c.d0.p0;
import c.g0.a.h_2;

public final class AnimFaceDaoImpl implements FaceDao {
  private final g0 __db;

  private final l_2<FaceRecord> __insertionAdapterOfFaceRecord;

  private final p0 __preparedStmtOfDelete;

  public AnimFaceDaoImpl(final g0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceRecord = new l_2<FaceRecord>(__db) {
      @Override
      public String d() {
        // nullif binds an id of 0 as NULL and any other id as given. OR REPLACE then replaces a
        // row that conflicts on a key instead of failing. Example: rowId 0 goes in as NULL, rowId
        // 5 as 5.
        return "INSERT OR REPLACE INTO `AnimFace` (`id`,`targetId`,`faceId`,`faceTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void g(final h_2 stmt, final FaceRecord value) {
        stmt.N0(1, value.getRowId());
        // Each nullable field takes one of two bind calls. Both branches must use the same
        // placeholder position from the column list.
        if (value.getTargetId() == null) {
          stmt.g1(2);
        } else {
          stmt.C0(2, value.getTargetId());
        }
        stmt.N0(3, value.getFaceId());
        if (value.getFaceTime() == null) {
          stmt.g1(4);
        } else {
          stmt.C0(4, value.getFaceTime());
        }
      }
    };
    this.__preparedStmtOfDelete = new p0(__db) {
      @Override
      public String d() {
        final String _query = "delete from AnimFace where targetId = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertFace(final FaceRecord message) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfFaceRecord.i(message);
      // A() is reached only if the insert returns normally. i() in finally runs on both paths.
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteFaces(final String targetId) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfDelete.a();
    // A null targetId makes the condition targetId = NULL, which SQL never treats as true, so no
    // row is deleted.
    if (targetId == null) {
      _stmt.g1(1);
    } else {
      _stmt.C0(1, targetId);
    }
    __db.c();
    try {
      _stmt.u();
      __db.A();
    } finally {
      __db.i();
      // The statement obtained from a() goes back through f() on every path, after i().
      __preparedStmtOfDelete.f(_stmt);
    }
  }

  @Override
  public FaceRecord getFace(final String targetId, final int faceId, final String time) {
    final String _sql = "select * from AnimFace where targetId = ? and faceId = ? and faceTime = ? ";
    final k0 _statement = k0.d(_sql, 3);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.C0(_argIndex, targetId);
    }
    _argIndex = 2;
    _statement.N0(_argIndex, faceId);
    _argIndex = 3;
    if (time == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.C0(_argIndex, time);
    }
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.c(_cursor, "id");
      final int _cursorIndexOfTargetId = b_2.c(_cursor, "targetId");
      final int _cursorIndexOfFaceId = b_2.c(_cursor, "faceId");
      final int _cursorIndexOfFaceTime = b_2.c(_cursor, "faceTime");
      final FaceRecord _result;
      // Only the first row is read. With no ORDER BY, which of several matches comes first is not
      // fixed, and no match returns null.
      if (_cursor.moveToFirst()) {
        _result = new FaceRecord();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfId);
        _result.setRowId(_tmpRowId);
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
