/*
 * Supplies the concrete Room database behind AppDatabase, with eight tables and one lazily built
 * DAO per table family. Each getter builds its DAO on first call under a lock on this object, then
 * keeps returning that same instance. Each DAO is given this database object. createOpenHelper
 * wires a delegate that creates tables on a fresh file, checks every table against the expected
 * layout, and forwards lifecycle events to registered callbacks. onOpen stores the live connection
 * and starts the invalidation tracker, whose table list must name the same eight tables as the
 * CREATE statements. clearAllTables empties all eight tables in one transaction and then compacts
 * the file.
 */
package com.almefen.service.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.limit.LimitDao;
import app.database.limit.LimitStatusDao;
import app.database.music.MusicDao;
import app.database.music.MusicDao2;
import app.database.official.OfficialDao;
import app.database.official.OfficialDaoImpl;
import app.database.social.CommentDao;
import app.database.social.CommentDao2;
import app.database.social.PraiseDao;
import app.database.social.PraiseDao2;

import app.database.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Cached DAO instances stay null until their getter first runs. They are volatile, so a thread
     * that reads a non-null value outside the lock also sees the writes made by the DAO's
     * constructor.
     */
    private volatile LimitDao limitStatusDao;
    private volatile PraiseDao praiseDao;
    private volatile CommentDao commentDao;
    private volatile MusicDao musicDao;
    private volatile OfficialDao officialDao;
    /**
     * Field names do not always match the getters: animFaceDao backs getFaceAnimDao and
     * limitStatusDao backs getLimitDao. Match them by type when editing.
     */
    private volatile FaceDao animFaceDao;
    private volatile PayOrderDao payOrderDao;
    private volatile FriendDao friendInfoDao;

    /**
     * Uses double-checked lazy initialisation. The unlocked read returns quickly once the DAO
     * exists. The second check inside synchronized(this) stops two threads that both saw null from
     * each building an instance, so every caller shares one CommentDao2.
     */
    @Override
    public CommentDao getCommentDao() {
        if (commentDao != null) {
            return commentDao;
        } else {
            synchronized (this) {
                if (commentDao != null) {
                    return commentDao;
                }
                // The DAO is handed this database object, so it is bound to this instance.
                commentDao = new CommentDao2(this);
                return commentDao;
            }
        }
    }

    /**
     * Follows the same double-checked pattern as getCommentDao. All eight getters lock on this
     * same object, so first-time creation of different DAOs is also serialised.
     */
    @Override
    public FaceDao getFaceAnimDao() {
        if (animFaceDao != null) {
            return animFaceDao;
        } else {
            synchronized (this) {
                if (animFaceDao != null) {
                    return animFaceDao;
                }
                animFaceDao = new AnimFaceDaoImpl(this);
                return animFaceDao;
            }
        }
    }

    /**
     * Builds one FriendInfoDaoImpl on first call and returns it afterwards.
     */
    @Override
    public FriendDao getFriendInfoDao() {
        if (friendInfoDao != null) {
            return friendInfoDao;
        } else {
            synchronized (this) {
                if (friendInfoDao != null) {
                    return friendInfoDao;
                }
                friendInfoDao = new FriendInfoDaoImpl(this);
                return friendInfoDao;
            }
        }
    }

    /**
     * Builds the limit DAO once under the shared lock.
     */
    @Override
    public LimitDao getLimitDao() {
        if (limitStatusDao != null) {
            return limitStatusDao;
        } else {
            synchronized (this) {
                if (limitStatusDao != null) {
                    return limitStatusDao;
                }
                // The field is declared as LimitDao but holds a LimitStatusDao, so callers only
                // ever see the LimitDao type.
                limitStatusDao = new LimitStatusDao(this);
                return limitStatusDao;
            }
        }
    }

    /**
     * Builds one MusicDao2 on first call and returns it afterwards.
     */
    @Override
    public MusicDao getMusicDao() {
        if (musicDao != null) {
            return musicDao;
        } else {
            synchronized (this) {
                if (musicDao != null) {
                    return musicDao;
                }
                musicDao = new MusicDao2(this);
                return musicDao;
            }
        }
    }

    /**
     * Builds one OfficialDaoImpl on first call and returns it afterwards.
     */
    @Override
    public OfficialDao getOfficialDao() {
        if (officialDao != null) {
            return officialDao;
        } else {
            synchronized (this) {
                if (officialDao != null) {
                    return officialDao;
                }
                officialDao = new OfficialDaoImpl(this);
                return officialDao;
            }
        }
    }

    /**
     * Builds one PayOrderDaoImpl on first call and returns it afterwards.
     */
    @Override
    public PayOrderDao getPayOrderDao() {
        if (payOrderDao != null) {
            return payOrderDao;
        } else {
            synchronized (this) {
                if (payOrderDao != null) {
                    return payOrderDao;
                }
                payOrderDao = new PayOrderDaoImpl(this);
                return payOrderDao;
            }
        }
    }

    /**
     * Builds one PraiseDao2 on first call and returns it afterwards.
     */
    @Override
    public PraiseDao getPraiseDao() {
        if (praiseDao != null) {
            return praiseDao;
        } else {
            synchronized (this) {
                if (praiseDao != null) {
                    return praiseDao;
                }
                praiseDao = new PraiseDao2(this);
                return praiseDao;
            }
        }
    }

    /**
     * Deletes every row from the eight app tables but keeps the schema and room_master_table, so
     * the identity check still passes on the next open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries, because the deletes and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // The writable database is opened before the try. If opening fails, the finally block is
        // skipped, so endTransaction never runs without a matching begin.
        try {
            super.beginTransaction();
            // Delete order does not matter here, because every foreign-key set checked in
            // onValidateSchema is empty.
            db.execSQL("DELETE FROM `limitStatus`");
            db.execSQL("DELETE FROM `Praise`");
            db.execSQL("DELETE FROM `Comment`");
            db.execSQL("DELETE FROM `Music`");
            db.execSQL("DELETE FROM `Official`");
            db.execSQL("DELETE FROM `AnimFace`");
            db.execSQL("DELETE FROM `PayOrder`");
            db.execSQL("DELETE FROM `FriendInfo`");
            // Without this mark, endTransaction rolls back all eight deletes. A failure part way
            // through therefore leaves every table as it was.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws. The checkpoint and VACUUM below then still run
            // before the exception propagates.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main database file. The
            // returned cursor is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already
            // had an outer transaction open. In that case the freed pages stay in the file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Registers the eight table names so that observers are told when rows in those tables change.
     * The names must match the CREATE statements exactly.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no full-text shadow tables and no views.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "limitStatus", "Praise", "Comment", "Music", "Official", "AnimFace", "PayOrder", "FriendInfo");
    }

    /**
     * Builds the helper that opens the file named in the configuration and routes every lifecycle
     * event through the delegate below.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 12 is the schema version. Opening a file with a lower stored version runs the migrations
        // from the configuration or, if destructive migration is allowed, dropAllTables followed
        // by createAllTables.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs on a database with no tables yet or after a destructive drop. IF NOT EXISTS
                // keeps it harmless if a table is already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `limitStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `limitContent` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Praise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unReadNum` INTEGER NOT NULL, `userId` TEXT, `account` TEXT, `type` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unReadNum` INTEGER NOT NULL, `userId` TEXT, `account` TEXT, `type` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT, `path` TEXT, `url` TEXT, `name` TEXT, `author` TEXT, `status` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Official` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unReadNum` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `imgUrl` TEXT, `sendTime` TEXT, `linkType` INTEGER NOT NULL, `linkParam` TEXT, `instanceId` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnimFace` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetId` TEXT, `faceId` INTEGER NOT NULL, `faceTime` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PayOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `productId` TEXT, `purchaseToken` TEXT)");
                // invisibleFlag is the only INTEGER column in the schema without NOT NULL, which
                // matches its notNull false entry in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FriendInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `logoutTime` TEXT, `nobleColor` TEXT, `invisibleFlag` INTEGER)");
                // Room's bookkeeping table, which stores the schema identity hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash equals the identity hash passed to RoomOpenHelper at the end of
                // the delegate. On each open the two are compared, and a mismatch makes the open
                // fail, as when the schema changed without a version bump.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daadfe8487ac3053d3dc856c40fcd7a6')");
            }

            // Used for destructive migration. It drops the eight app tables, then tells each
            // callback so it can react to the lost data.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `limitStatus`");
                db.execSQL("DROP TABLE IF EXISTS `Praise`");
                db.execSQL("DROP TABLE IF EXISTS `Comment`");
                db.execSQL("DROP TABLE IF EXISTS `Music`");
                db.execSQL("DROP TABLE IF EXISTS `Official`");
                db.execSQL("DROP TABLE IF EXISTS `AnimFace`");
                db.execSQL("DROP TABLE IF EXISTS `PayOrder`");
                db.execSQL("DROP TABLE IF EXISTS `FriendInfo`");
                // mCallbacks is null when no callbacks were added, so each callback loop checks
                // for that first.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file, so callbacks can seed initial data.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the live connection in the base class before anything else uses it.
                AppDatabase_Impl.this.mDatabase = db;
                // Starts change tracking on this connection. It must come before the callbacks so
                // that any writes they make are observed.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Nothing needs preparing before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            // Drops any leftover full-text sync triggers after a migration. This schema declares
            // no full-text tables.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each expected table definition with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives its name, SQL type, not-null flag and primary-key position. id
                // has position 1 and every other column 0. not-null is true exactly where the
                // CREATE statement says NOT NULL.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap.put("limitContent", new TableInfo.Column("limitContent", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo _info = new TableInfo("limitStatus", hashMap, hashSet, hashSet2);
                TableInfo _read = TableInfo.read(db, "limitStatus");
                // TableInfo equality compares columns, foreign keys and indices. An extra column,
                // a changed type or a dropped NOT NULL in the file therefore makes this false.
                if (!_info.equals(_read)) {
                    // The message shows the expected layout and then the one found. A false result
                    // stops the open, so a migration that leaves this table different fails here.
                    return new RoomOpenHelper.ValidationResult(false, "limitStatus(com.almefen.service.database.limitStatus.LimitStatus).\n Expected:\n" + _info + "\n Found:\n" + _read);
                }
                // Praise and Comment have identical column sets, but each is still checked under
                // its own table name.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(5);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("unReadNum", new TableInfo.Column("unReadNum", "INTEGER", true, 0, null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap2.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
                TableInfo _info2 = new TableInfo("Praise", hashMap2, hashSet3, hashSet4);
                TableInfo _read2 = TableInfo.read(db, "Praise");
                if (!_info2.equals(_read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Praise(com.almefen.service.database.common.Praise).\n Expected:\n" + _info2 + "\n Found:\n" + _read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(5);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("unReadNum", new TableInfo.Column("unReadNum", "INTEGER", true, 0, null, 1));
                hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap3.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
                TableInfo _info3 = new TableInfo("Comment", hashMap3, hashSet5, hashSet6);
                TableInfo _read3 = TableInfo.read(db, "Comment");
                if (!_info3.equals(_read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Comment(com.almefen.service.database.common.Comment).\n Expected:\n" + _info3 + "\n Found:\n" + _read3);
                }
                // In Music only id and status are NOT NULL; every text column may be null.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(7);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("songId", new TableInfo.Column("songId", "TEXT", false, 0, null, 1));
                hashMap4.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                hashMap4.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap4.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap4.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet7 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(0);
                TableInfo _info4 = new TableInfo("Music", hashMap4, hashSet7, hashSet8);
                TableInfo _read4 = TableInfo.read(db, "Music");
                if (!_info4.equals(_read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "Music(com.almefen.service.database.music.Music).\n Expected:\n" + _info4 + "\n Found:\n" + _read4);
                }
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(9);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("unReadNum", new TableInfo.Column("unReadNum", "INTEGER", true, 0, null, 1));
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap5.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap5.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
                hashMap5.put("sendTime", new TableInfo.Column("sendTime", "TEXT", false, 0, null, 1));
                hashMap5.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, 1));
                hashMap5.put("linkParam", new TableInfo.Column("linkParam", "TEXT", false, 0, null, 1));
                hashMap5.put("instanceId", new TableInfo.Column("instanceId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet9 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet10 = new HashSet<>(0);
                TableInfo _info5 = new TableInfo("Official", hashMap5, hashSet9, hashSet10);
                TableInfo _read5 = TableInfo.read(db, "Official");
                if (!_info5.equals(_read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "Official(com.almefen.service.database.official.Official).\n Expected:\n" + _info5 + "\n Found:\n" + _read5);
                }
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(4);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, 1));
                hashMap6.put("faceId", new TableInfo.Column("faceId", "INTEGER", true, 0, null, 1));
                hashMap6.put("faceTime", new TableInfo.Column("faceTime", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet11 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet12 = new HashSet<>(0);
                TableInfo _info6 = new TableInfo("AnimFace", hashMap6, hashSet11, hashSet12);
                TableInfo _read6 = TableInfo.read(db, "AnimFace");
                if (!_info6.equals(_read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "AnimFace(com.almefen.service.database.AnimFace).\n Expected:\n" + _info6 + "\n Found:\n" + _read6);
                }
                // PayOrder columns are all nullable text apart from the id key.
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(4);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, 1));
                hashMap7.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
                hashMap7.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet13 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet14 = new HashSet<>(0);
                TableInfo _info7 = new TableInfo("PayOrder", hashMap7, hashSet13, hashSet14);
                TableInfo _read7 = TableInfo.read(db, "PayOrder");
                if (!_info7.equals(_read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "PayOrder(com.almefen.service.database.PayOrder).\n Expected:\n" + _info7 + "\n Found:\n" + _read7);
                }
                HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(5);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap8.put("logoutTime", new TableInfo.Column("logoutTime", "TEXT", false, 0, null, 1));
                hashMap8.put("nobleColor", new TableInfo.Column("nobleColor", "TEXT", false, 0, null, 1));
                hashMap8.put("invisibleFlag", new TableInfo.Column("invisibleFlag", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet15 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet16 = new HashSet<>(0);
                TableInfo _info8 = new TableInfo("FriendInfo", hashMap8, hashSet15, hashSet16);
                TableInfo _read8 = TableInfo.read(db, "FriendInfo");
                if (!_info8.equals(_read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "FriendInfo(com.almefen.service.database.FriendInfo).\n Expected:\n" + _info8 + "\n Found:\n" + _read8);
                }
                // Reached only when all eight tables match. Checking stops at the first mismatch,
                // so a failure message names just one table.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "daadfe8487ac3053d3dc856c40fcd7a6", "081ffff9309924f7a5c699b3633e69ba");
        // A null name in the configuration gives an in-memory database. The callback here is the
        // RoomOpenHelper built above.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        // The factory taken from the configuration decides which SQLite implementation backs the
        // returned helper.
        return configuration.sqliteOpenHelperFactory.create(config);
    }
}
