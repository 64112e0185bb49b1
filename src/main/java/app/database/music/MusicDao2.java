/*
 * Implements MusicDao over a RoomDatabase for the Music table. Writes go through one insertion
 * adapter or two reusable prepared statements, and each write runs in its own transaction. Reads
 * map cursor rows to Music through readList, either once or as LiveData that reruns the query
 * whenever the Music table changes. Status updates, deletes and lookups match rows by songId,
 * while id is only the table's own key.
 */
package app.database.music;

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

public final class MusicDao2 implements MusicDao {
  /**
   * Every adapter and statement in this class is compiled against this database, and every method
   * runs its SQL on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMusic;

  public MusicDao2(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE with nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns a fresh key,
    // while a nonzero id replaces the row holding that key. For example, inserting Music(id = 0)
    // adds a new row, and inserting Music(id = 7) overwrites row 7, or creates it if absent.
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Music` (`id`,`songId`,`path`,`url`,`name`,`author`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Parameters must follow the column order in createQuery. Nullable strings are bound as NULL
      // explicitly, and id and status are always bound as integers.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Music value) {
        stmt.bindLong(1, value.getId());
        if (value.getSongId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSongId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        stmt.bindLong(7, value.getStatus());
      }
    };
    // Acquired and released on each call so one compiled statement is reused. It sets status and
    // path together on every row that carries the given songId.
    this.__preparedStmtOfUpdateMusicStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Music SET status = ?, path = ? where songId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Music where songId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMusic(final Music music) {
    // This is a blocking call, and the assert rejects use from inside a suspending Room
    // transaction. The insert commits only if setTransactionSuccessful is reached, so an exception
    // from the adapter rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusic.insert(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMusicStatus(final String songId, final String path, final int status) {
    __db.assertNotSuspendingTransaction();
    // Release happens in the finally block, which hands the compiled statement back for the next
    // call whether or not the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicStatus.acquire();
    // Placeholders follow the SQL text: status, path, then songId.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 3;
    if (songId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. Because songId is not the primary key, this is 0 when
      // no row has that songId and more than 1 when the songId repeats. A null songId binds NULL,
      // and songId = NULL never matches in SQL, so the result is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicStatus.release(_stmt);
    }
  }

  @Override
  public void deleteMusic(final String songId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusic.acquire();
    // A null songId deletes nothing, because NULL equals nothing in SQL. No row count is returned,
    // so a miss is silent to the caller.
    if (songId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, songId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusic.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Music>> getMusicListLiveData() {
    final String _sql = "SELECT * FROM Music";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The InvalidationTracker reruns the callable each time the Music table changes and pushes the
    // new list to observers. The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Music"}, false, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The same statement serves every rerun of the query, so it is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Music> getMusicList() {
    final String _sql = "SELECT * FROM Music";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query on the calling thread, unlike the LiveData variant, and returns an empty list
    // for an empty table.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Music getMusicById(final String songId) {
    // Delegates to findMusicById, so both methods return the same row or null.
    return findMusicById(songId);
  }

  @Override
  public Music findMusicById(final String songId) {
    // Because songId is not unique and the query has no ORDER BY, the row chosen among duplicates
    // depends on the order SQLite returns them in.
    final String _sql = "SELECT * FROM Music where songId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; no match gives null.
      final List<Music> _list = readList(_cursor);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Used by all three reading methods. Column indexes are looked up by name once, so the column
   * order of SELECT * does not matter, and a missing column throws before any row is read. A
   * cursor with no rows yields an empty list.
   */
  private static List<Music> readList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    // getCount only sizes the list. moveToNext then walks the cursor from its position before the
    // first row.
    final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpSongId;
      _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
      final String _tmpPath;
      _tmpPath = _cursor.getString(_cursorIndexOfPath);
      final String _tmpUrl;
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpAuthor;
      _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
      final int _tmpStatus;
      _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      _result.add(new Music(_tmpId,_tmpSongId,_tmpPath,_tmpUrl,_tmpName,_tmpAuthor,_tmpStatus));
    }
    return _result;
  }
}
