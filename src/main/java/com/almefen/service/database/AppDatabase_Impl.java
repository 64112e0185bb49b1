package com.almefen.service.database;

import c.d0.a1.h_2;
import c.d0.j0;
import c.d0.w;

import app.database.limit.LimitDao;
import app.database.limit.LimitStatusDao;
import app.database.music.MusicDao;
import app.database.music.MusicDao2;
import com.almefen.service.database.official.OfficialDao;
import com.almefen.service.database.official.OfficialDaoImpl;
import app.database.social.CommentDao;
import app.database.social.CommentDao2;
import app.database.social.PraiseDao;
import app.database.social.PraiseDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database over eight tables. Each DAO is created on first request and then reused, and
 * all schema text for the tables lives in this class.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The fields are volatile because the getters read them without a lock. Without volatile,
     * another thread could see a non-null reference to a DAO whose construction it cannot yet see.
     */
    private volatile LimitDao limitStatusDao;
    private volatile PraiseDao praiseDao;
    private volatile CommentDao commentDao;
    private volatile MusicDao musicDao;
    private volatile OfficialDao officialDao;
    private volatile FaceDao animFaceDao;
    private volatile PayOrderDao payOrderDao;
    private volatile FriendDao friendInfoDao;

    /**
     * This is a double-checked lazy getter. The first read skips the lock once the DAO exists, and
     * the read under the lock makes sure two racing callers still get one shared instance.
     */
    @Override
    public CommentDao getCommentDao() {
        if (commentDao != null) {
            return commentDao;
        } else {
            // Every getter locks the same monitor, this, so creating one DAO briefly blocks the
            // first creation of any other.
            synchronized (this) {
                if (commentDao != null) {
                    return commentDao;
                }
                commentDao = new CommentDao2(this);
                return commentDao;
            }
        }
    }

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

    @Override
    public LimitDao getLimitDao() {
        if (limitStatusDao != null) {
            return limitStatusDao;
        } else {
            synchronized (this) {
                if (limitStatusDao != null) {
                    return limitStatusDao;
                }
                limitStatusDao = new LimitStatusDao(this);
                return limitStatusDao;
            }
        }
    }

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
     * Empties all eight tables but keeps their definitions. A DELETE that throws skips super.A(),
     * yet the finally block still runs super.i(), the checkpoint and the VACUUM check.
     */
    @Override
    public void d() {
        super.a();
        c.g0.a.c_2 db = super.m().T0();
        try {
            super.c();
            // No CREATE statement here declares a foreign key, so the order of these deletes
            // carries no constraint. Plain DELETE does not reset the AUTOINCREMENT counters, so
            // new rows continue after the old highest id.
            db.q("DELETE FROM `limitStatus`");
            db.q("DELETE FROM `Praise`");
            db.q("DELETE FROM `Comment`");
            db.q("DELETE FROM `Music`");
            db.q("DELETE FROM `Official`");
            db.q("DELETE FROM `AnimFace`");
            db.q("DELETE FROM `PayOrder`");
            db.q("DELETE FROM `FriendInfo`");
            super.A();
        } finally {
            super.i();
            // A FULL checkpoint moves write-ahead-log content back into the main database file.
            // The returned cursor is closed at once because only the side effect is wanted.
            db.f("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.l1()) {
                // SQLite rejects VACUUM inside an open transaction, so it has to stay the last
                // step and stay behind this check.
                db.q("VACUUM");
            }
        }
    }

    /**
     * This table list must name the same tables that are created, dropped, cleared and checked
     * elsewhere in this class. A table added in one place needs all five updated.
     */
    @Override
    public w g() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new w(this, shadowTables, viewTables, "limitStatus", "Praise", "Comment", "Music", "Official", "AnimFace", "PayOrder", "FriendInfo");
    }

    @Override
    public c.g0.a.d_2 h(c.d0.f_2 configuration) {
        j0 openCallback = new j0(configuration, new j0.a_2(12) {
            @Override
            public void a(c.g0.a.c_2 db) {
                // The id column aliases SQLite's rowid. AUTOINCREMENT means an id freed by a
                // delete is never handed out again.
                db.q("CREATE TABLE IF NOT EXISTS `limitStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `limitContent` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `Praise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unReadNum` INTEGER NOT NULL, `userId` TEXT, `account` TEXT, `type` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `Comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unReadNum` INTEGER NOT NULL, `userId` TEXT, `account` TEXT, `type` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `Music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT, `path` TEXT, `url` TEXT, `name` TEXT, `author` TEXT, `status` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `Official` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unReadNum` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `imgUrl` TEXT, `sendTime` TEXT, `linkType` INTEGER NOT NULL, `linkParam` TEXT, `instanceId` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `AnimFace` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetId` TEXT, `faceId` INTEGER NOT NULL, `faceTime` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `PayOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `productId` TEXT, `purchaseToken` TEXT)");
                // invisibleFlag is the only INTEGER column here without NOT NULL, so it can hold
                // null. The expectation for it in g has to say the same.
                db.q("CREATE TABLE IF NOT EXISTS `FriendInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `logoutTime` TEXT, `nobleColor` TEXT, `invisibleFlag` INTEGER)");
                // This table holds a single row with id 42. INSERT OR REPLACE overwrites that row
                // on every create instead of adding a second one.
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash text must stay identical to the first hash string passed to the j0
                // constructor below.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daadfe8487ac3053d3dc856c40fcd7a6')");
            }

            @Override
            public void b(c.g0.a.c_2 db) {
                // Drops every table, then hands the database to each entry of j in list order. A
                // null j skips that loop.
                db.q("DROP TABLE IF EXISTS `limitStatus`");
                db.q("DROP TABLE IF EXISTS `Praise`");
                db.q("DROP TABLE IF EXISTS `Comment`");
                db.q("DROP TABLE IF EXISTS `Music`");
                db.q("DROP TABLE IF EXISTS `Official`");
                db.q("DROP TABLE IF EXISTS `AnimFace`");
                db.q("DROP TABLE IF EXISTS `PayOrder`");
                db.q("DROP TABLE IF EXISTS `FriendInfo`");
                if (AppDatabase_Impl.this.j != null) {
                    int size = AppDatabase_Impl.this.j.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.j.get(i).b(db);
                    }
                }
            }

            @Override
            public void c(c.g0.a.c_2 db) {
                // Same loop as above, but it calls a on each entry instead of b. Nothing happens
                // when j is null.
                if (AppDatabase_Impl.this.j != null) {
                    int size = AppDatabase_Impl.this.j.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.j.get(i).a(db);
                    }
                }
            }

            @Override
            public void d(c.g0.a.c_2 db) {
                // The field is assigned before s(db) and the j entries run, so anything they reach
                // already sees this database.
                AppDatabase_Impl.this.c_4 = db;
                AppDatabase_Impl.this.s(db);
                if (AppDatabase_Impl.this.j != null) {
                    int size = AppDatabase_Impl.this.j.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.j.get(i).c(db);
                    }
                }
            }

            @Override
            public void e(c.g0.a.c_2 db) {
            }

            @Override
            public void f(c.g0.a.c_2 db) {
                c.d0.a1.c_2.b(db);
            }

            // Compares each expected table definition with the one found in the database.
            @Override
            public j0.b_2 g(c.g0.a.c_2 db) {
                HashMap<String, h_2.a_2> hashMap = new HashMap<>(3);
                // In every column expectation, the boolean is true exactly where the CREATE
                // statement has NOT NULL or the primary key. The 1 in fourth position appears only
                // on id. Changing a column definition means changing both places.
                hashMap.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("userId", new h_2.a_2("userId", "TEXT", false, 0, null, 1));
                hashMap.put("limitContent", new h_2.a_2("limitContent", "TEXT", false, 0, null, 1));
                HashSet<h_2.b_2> hashSet = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet2 = new HashSet<>(0);
                h_2 _info = new h_2("limitStatus", hashMap, hashSet, hashSet2);
                h_2 _read = h_2.a(db, "limitStatus");
                if (!_info.equals(_read)) {
                    // The message prints both definitions, so a failing schema shows the column
                    // that differs.
                    return new j0.b_2(false, "limitStatus(com.almefen.service.database.limitStatus.LimitStatus).\n Expected:\n" + _info + "\n Found:\n" + _read);
                }
                HashMap<String, h_2.a_2> hashMap2 = new HashMap<>(5);
                hashMap2.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("unReadNum", new h_2.a_2("unReadNum", "INTEGER", true, 0, null, 1));
                hashMap2.put("userId", new h_2.a_2("userId", "TEXT", false, 0, null, 1));
                hashMap2.put("account", new h_2.a_2("account", "TEXT", false, 0, null, 1));
                hashMap2.put("type", new h_2.a_2("type", "INTEGER", true, 0, null, 1));
                HashSet<h_2.b_2> hashSet3 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet4 = new HashSet<>(0);
                h_2 _info2 = new h_2("Praise", hashMap2, hashSet3, hashSet4);
                h_2 _read2 = h_2.a(db, "Praise");
                if (!_info2.equals(_read2)) {
                    return new j0.b_2(false, "Praise(com.almefen.service.database.common.Praise).\n Expected:\n" + _info2 + "\n Found:\n" + _read2);
                }
                HashMap<String, h_2.a_2> hashMap3 = new HashMap<>(5);
                hashMap3.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("unReadNum", new h_2.a_2("unReadNum", "INTEGER", true, 0, null, 1));
                hashMap3.put("userId", new h_2.a_2("userId", "TEXT", false, 0, null, 1));
                hashMap3.put("account", new h_2.a_2("account", "TEXT", false, 0, null, 1));
                hashMap3.put("type", new h_2.a_2("type", "INTEGER", true, 0, null, 1));
                HashSet<h_2.b_2> hashSet5 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet6 = new HashSet<>(0);
                h_2 _info3 = new h_2("Comment", hashMap3, hashSet5, hashSet6);
                h_2 _read3 = h_2.a(db, "Comment");
                if (!_info3.equals(_read3)) {
                    return new j0.b_2(false, "Comment(com.almefen.service.database.common.Comment).\n Expected:\n" + _info3 + "\n Found:\n" + _read3);
                }
                HashMap<String, h_2.a_2> hashMap4 = new HashMap<>(7);
                hashMap4.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("songId", new h_2.a_2("songId", "TEXT", false, 0, null, 1));
                hashMap4.put("path", new h_2.a_2("path", "TEXT", false, 0, null, 1));
                hashMap4.put("url", new h_2.a_2("url", "TEXT", false, 0, null, 1));
                hashMap4.put("name", new h_2.a_2("name", "TEXT", false, 0, null, 1));
                hashMap4.put("author", new h_2.a_2("author", "TEXT", false, 0, null, 1));
                hashMap4.put("status", new h_2.a_2("status", "INTEGER", true, 0, null, 1));
                HashSet<h_2.b_2> hashSet7 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet8 = new HashSet<>(0);
                h_2 _info4 = new h_2("Music", hashMap4, hashSet7, hashSet8);
                h_2 _read4 = h_2.a(db, "Music");
                if (!_info4.equals(_read4)) {
                    return new j0.b_2(false, "Music(com.almefen.service.database.music.Music).\n Expected:\n" + _info4 + "\n Found:\n" + _read4);
                }
                HashMap<String, h_2.a_2> hashMap5 = new HashMap<>(9);
                hashMap5.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("unReadNum", new h_2.a_2("unReadNum", "INTEGER", true, 0, null, 1));
                hashMap5.put("title", new h_2.a_2("title", "TEXT", false, 0, null, 1));
                hashMap5.put("content", new h_2.a_2("content", "TEXT", false, 0, null, 1));
                hashMap5.put("imgUrl", new h_2.a_2("imgUrl", "TEXT", false, 0, null, 1));
                hashMap5.put("sendTime", new h_2.a_2("sendTime", "TEXT", false, 0, null, 1));
                hashMap5.put("linkType", new h_2.a_2("linkType", "INTEGER", true, 0, null, 1));
                hashMap5.put("linkParam", new h_2.a_2("linkParam", "TEXT", false, 0, null, 1));
                hashMap5.put("instanceId", new h_2.a_2("instanceId", "TEXT", false, 0, null, 1));
                HashSet<h_2.b_2> hashSet9 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet10 = new HashSet<>(0);
                h_2 _info5 = new h_2("Official", hashMap5, hashSet9, hashSet10);
                h_2 _read5 = h_2.a(db, "Official");
                if (!_info5.equals(_read5)) {
                    return new j0.b_2(false, "Official(com.almefen.service.database.official.Official).\n Expected:\n" + _info5 + "\n Found:\n" + _read5);
                }
                HashMap<String, h_2.a_2> hashMap6 = new HashMap<>(4);
                hashMap6.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("targetId", new h_2.a_2("targetId", "TEXT", false, 0, null, 1));
                hashMap6.put("faceId", new h_2.a_2("faceId", "INTEGER", true, 0, null, 1));
                hashMap6.put("faceTime", new h_2.a_2("faceTime", "TEXT", false, 0, null, 1));
                HashSet<h_2.b_2> hashSet11 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet12 = new HashSet<>(0);
                h_2 _info6 = new h_2("AnimFace", hashMap6, hashSet11, hashSet12);
                h_2 _read6 = h_2.a(db, "AnimFace");
                if (!_info6.equals(_read6)) {
                    return new j0.b_2(false, "AnimFace(com.almefen.service.database.AnimFace).\n Expected:\n" + _info6 + "\n Found:\n" + _read6);
                }
                HashMap<String, h_2.a_2> hashMap7 = new HashMap<>(4);
                hashMap7.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("orderNo", new h_2.a_2("orderNo", "TEXT", false, 0, null, 1));
                hashMap7.put("productId", new h_2.a_2("productId", "TEXT", false, 0, null, 1));
                hashMap7.put("purchaseToken", new h_2.a_2("purchaseToken", "TEXT", false, 0, null, 1));
                HashSet<h_2.b_2> hashSet13 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet14 = new HashSet<>(0);
                h_2 _info7 = new h_2("PayOrder", hashMap7, hashSet13, hashSet14);
                h_2 _read7 = h_2.a(db, "PayOrder");
                if (!_info7.equals(_read7)) {
                    return new j0.b_2(false, "PayOrder(com.almefen.service.database.PayOrder).\n Expected:\n" + _info7 + "\n Found:\n" + _read7);
                }
                HashMap<String, h_2.a_2> hashMap8 = new HashMap<>(5);
                hashMap8.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("userId", new h_2.a_2("userId", "TEXT", false, 0, null, 1));
                hashMap8.put("logoutTime", new h_2.a_2("logoutTime", "TEXT", false, 0, null, 1));
                hashMap8.put("nobleColor", new h_2.a_2("nobleColor", "TEXT", false, 0, null, 1));
                // false here matches the nullable invisibleFlag column. It is the only INTEGER
                // expectation built that way.
                hashMap8.put("invisibleFlag", new h_2.a_2("invisibleFlag", "INTEGER", false, 0, null, 1));
                HashSet<h_2.b_2> hashSet15 = new HashSet<>(0);
                HashSet<h_2.d_2> hashSet16 = new HashSet<>(0);
                h_2 _info8 = new h_2("FriendInfo", hashMap8, hashSet15, hashSet16);
                h_2 _read8 = h_2.a(db, "FriendInfo");
                if (!_info8.equals(_read8)) {
                    return new j0.b_2(false, "FriendInfo(com.almefen.service.database.FriendInfo).\n Expected:\n" + _info8 + "\n Found:\n" + _read8);
                }
                // Reached only when all eight tables match their expected definitions.
                return new j0.b_2(true, null);
            }
        }, "daadfe8487ac3053d3dc856c40fcd7a6", "081ffff9309924f7a5c699b3633e69ba");
        c.g0.a.d_2.b_2 config = c.g0.a.d_2.b_2.a(configuration.b).c(configuration.c).b(openCallback).a();
        return configuration.a.a(config);
    }
}
