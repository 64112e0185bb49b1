/*
 * Keeps one Room database per logged-in user and sends the app's writes to it through a background
 * executor. DBManager opens or creates the per-user file, registers migrations 1→12 and calls
 * start, which stores the instance in appDatabase and starts an executor session. The private
 * database getter reuses that instance or opens one for the stored login id. Write methods build
 * an entity and pass the DAO call to writeWith; reads such as getFace and getFriendInfo run on the
 * calling thread and return null if the query throws. initDbManager must run before any database
 * access, because dbManager is lateinit.
 */
package app.database.proxy

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.rennevia.PreferenceDef
import app.rennevia.ConfigManager
import app.database.DbExecutor
import app.database.DbExecutorContract
import app.database.FaceDao
import app.database.FaceRecord
import app.database.FriendInfo
import app.database.FriendDao
import app.database.PayOrder
import app.database.PayOrderDao
import app.database.limit.LimitDao
import app.database.limit.LimitStatus
import app.database.music.Music
import app.database.music.MusicDao
import app.database.official.OfficialDao
import app.database.official.OfficialMessage
import app.database.social.Comment2
import app.database.social.CommentDao
import app.database.social.Praise
import app.database.social.PraiseDao
import com.lordefen.common.bean.CustomStatusInfo
import com.almefen.service.database.AppDatabase
import com.blankj.utilcode.util.EncryptUtils

/**
 * App Database Manager
 */
object DatabaseProxy {
    /**
     * Shared log tag, also used by DBManager's log lines.
     */
    private val myTag = DatabaseProxy::class.java.simpleName

    /**
     * Built on first use, which is the first start, writeWith or close call.
     */
    private val executorLazy = lazy { DbExecutor() }
    private val executor: DbExecutorContract
        get() = executorLazy.value

    /**
     * Set only by start and cleared only inside close's stop callback; other code can read it but
     * not assign it.
     */
    var appDatabase: AppDatabase? = null
        private set

    /**
     * Any use of database, setUserId or close before initDbManager throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbManager: DBManager

    /**
     * Checks appDatabase once without a lock, then again under dbManager's monitor. With no login
     * id it throws RuntimeException; otherwise openOrCreateDatabase builds the database, and start
     * stores it in appDatabase.
     */
    private val database: AppDatabase
        get() {
            appDatabase?.let { return it }

            // openOrCreateDatabase synchronizes on this same DBManager, so the nested lock is
            // reentrant rather than a second lock.
            synchronized(dbManager) {
                if (appDatabase != null) {
                    return appDatabase!!
                }
                val uid = PreferenceDef.loginUserId
                if (uid.isNullOrEmpty()) {
                    throw RuntimeException("user no login")
                }
                return dbManager.openOrCreateDatabase(uid)
            }
        }

    /**
     * Every DAO accessor goes through database, so it may open the current user's database on
     * first call, or throw when nobody is logged in.
     */
    private fun animFaceDao(): FaceDao = database.getFaceAnimDao()

    private fun friendInfoDao(): FriendDao = database.getFriendInfoDao()

    fun getPayOrderDao(): PayOrderDao = database.getPayOrderDao()

    val commentDao: CommentDao get() = database.getCommentDao()

    val officialDao: OfficialDao get() = database.getOfficialDao()

    fun getMusicDao(): MusicDao = database.getMusicDao()

    val praiseDao: PraiseDao get() = database.getPraiseDao()

    fun getLimitDao(): LimitDao = database.getLimitDao()

    /**
     * Called from openOrCreateDatabase after build; publishes the database before starting the
     * executor session for uid.
     */
    @Synchronized
    private fun start(database: AppDatabase, uid: String) {
        Log.i(myTag, "start db $uid")
        appDatabase = database
        executor.startSession(uid)
    }

    /**
     * Queues the block through readAsync and returns at once. Any exception inside, including
     * "user no login" from database, is only logged, so callers get no failure signal. A null
     * runnable queues a task that does nothing.
     */
    private fun writeWith(runnable: (() -> Unit)? = null) {
        executor.readAsync {
            try {
                runnable?.invoke()
            } catch (e: Exception) {
                Log.e(myTag, "db error failed to execute db write task", e)
            }
        }
    }

    /**
     * Captures the database before asking the executor to stop. The callback closes it, runs
     * runnable, and only then clears appDatabase, so the getter keeps returning the old instance
     * until the callback runs.
     */
    @Synchronized
    private fun close(runnable: (() -> Unit)? = null) {
        Log.i(myTag, "try to close db!")
        val db = database
        executor.stopExecutor {
            db.close()
            runnable?.invoke()
            appDatabase = null
            Log.i(myTag, "db have bean closed")
        }
    }

    fun initDbManager (context: Context) {
        dbManager = DBManager(context)
    }

    /**
     * Opens or reuses the database for uid; the return value is dropped because start has already
     * stored it.
     */
    fun setUserId(uid: String) {
        dbManager.openOrCreateDatabase(uid)
    }

    /**
     * faceTime is stored as its decimal string, so 42L becomes "42"; getFace must be queried with
     * that same string form.
     */
    fun insertFaceAnim(targetId: String, faceId: Int, faceTime: Long) {
        writeWith {
            val faceRecord = FaceRecord()
            faceRecord.targetId = targetId
            faceRecord.faceId = faceId
            faceRecord.faceTime = faceTime.toString()

            animFaceDao().insertFace(faceRecord)
        }
    }

    fun deleteFaces(targetId: String) {
        writeWith {
            animFaceDao().deleteFaces(targetId)
        }
    }

    /**
     * Runs on the caller's thread, which the builder's allowMainThreadQueries permits; returns
     * null both when no row matches and when the query throws.
     */
    fun getFace(targetId: String, faceId: Int, time: String): FaceRecord? {
        return runCatching {
            animFaceDao().getFace(targetId, faceId, time)
        }.getOrNull()
    }

    fun  insertPayOrder(order: PayOrder) {
        writeWith {
            getPayOrderDao().insertPayOrder(order)
        }
    }

    /**
     * The lookup and the update run in the same queued task, so the lookup sees writes queued
     * before it. If no row exists for userId, nothing is written.
     */
    fun updateFriend(userId: String, nobleColor: String) {
        writeWith {
            val info = getFriendInfo(userId)
            info?.let {
                // Every field keeps its stored value except nobleColor.
                val newInfo = FriendInfo(info.id, info.userId, info.logoutTime, nobleColor, info.invisibleFlag)
                friendInfoDao().updateInfo(newInfo)
            }
        }
    }

    // 更新好友数据
    fun insertOrUpdateFriend(userId: String, info: CustomStatusInfo) {
        // Updates or inserts. An existing row keeps its id, so updateInfo targets it; otherwise a
        // new row is inserted without an id. nobleColor is looked up from info.nobleId through
        // ConfigManager, and logoutTime is stored as a string.
        writeWith {
            val friendInfo = getFriendInfo(userId)
            friendInfo?.let {
                val newInfo = FriendInfo(friendInfo.id, userId, info.logoutTime.toString(), ConfigManager.getInstance().getNickColorById(info.nobleId), info.invisibleFlag)
                friendInfoDao().updateInfo(newInfo)
            } ?: run  {
                val newInfo = FriendInfo(userId = userId, logoutTime = info.logoutTime.toString(), nobleColor = ConfigManager.getInstance().getNickColorById(info.nobleId), invisibleFlag = info.invisibleFlag)
                friendInfoDao().insertInfo(newInfo)
            }

        }
    }

    /**
     * Each call writes a Comment2 with unReadNum 1; how repeated calls combine depends on the
     * DAO's insert.
     */
    fun insertCommentData(userId: String, account: String, type: Int) {
        writeWith {
            val comment = Comment2()
            comment.account = account
            comment.unReadNum = 1
            comment.type = type
            comment.userId = userId
            commentDao.insertComment(comment)
        }
    }

    fun insertPraiseData(userId: String, account: String, type: Int) {
        writeWith {
            val praise = Praise()
            praise.account = account
            praise.unReadNum = 1
            praise.type = type
            praise.userId = userId
            praiseDao.insertPraise(praise)
        }
    }

    /**
     * Each nullable argument is stored as "" when null; linkType is kept as given, and unReadNum
     * starts at 1.
     */
    fun insertOfficial(mTitle: String?, mContent: String?, mImgUrl: String?, mSendTime: String?, mLinkType: Int, mLinkParam: String?, mInstanceId:String?) {
        writeWith {
            val official = OfficialMessage()
            official.title = mTitle ?: ""
            official.content = mContent ?: ""
            official.imgUrl = mImgUrl ?: ""
            official.sendTime = mSendTime ?: ""
            official.linkType = mLinkType
            official.linkParam = mLinkParam ?: ""
            official.instanceId = mInstanceId ?: ""
            official.unReadNum = 1
            officialDao.insertOfficial(official)
        }
    }

    fun insertMusic(songId: String, state: Int, url: String, path: String, name: String, author: String) {
        writeWith {
            // Positional order is id 0, songId, path, url, name, author, state, so path and url
            // are swapped relative to the parameter list.
            val music = Music(0, songId, path, url, name, author, state)
            getMusicDao().insertMusic(music)
        }
    }

    fun insertLimitData(userId: String, content: String) {
        writeWith {
            val data = LimitStatus()
            data.userId = userId
            data.limitContent = content
            getLimitDao().insertLimit(data)
        }
    }

    fun deleteFriend(userId: String) {
        writeWith {
            friendInfoDao().delete(userId)
        }
    }

    /**
     * Same synchronous, null-on-failure read as getFace; the friend write tasks above call it
     * inside their queued block.
     */
    fun getFriendInfo(userId: String): FriendInfo? {
        return runCatching {
            friendInfoDao().queryByUserId(userId)
        }.getOrNull()
    }


    /**
     * Remembers which uid's database it opened, so repeated opens for the same user can reuse it,
     * and keeps the context for Room's builder.
     */
    class DBManager(private val context: Context) {
        /**
         * An empty string means this manager has no database open.
         */
        private var currentDBUid = ""

        /**
         * Each user gets a separate database file named from the prefix plus the MD5 of uid.
         */
        private fun getDatabaseName(uid: String): String {
            // For uid "42" the name is "FWDB_" followed by the hex MD5 string of "42".
            return DATABASE_NAME_PREFIX + EncryptUtils.encryptMD5ToString(uid)
        }

        /**
         * A second call returns early because currentDBUid is already empty. The uid is cleared
         * before DatabaseProxy.close, whose actual close runs later in the executor's callback.
         */
        @Synchronized
        fun close() {
            if (currentDBUid.isEmpty()) {
                Log.i(myTag, "not need to close again.")
                return
            }

            Log.i(myTag, "close db for $currentDBUid")
            currentDBUid = ""
            DatabaseProxy.close()
        }

        fun openOrCreateDatabase(uid: String): AppDatabase {
            synchronized(this) {
                // A matching uid with a null appDatabase, as after close, falls through and builds
                // a new instance.
                if (uid == currentDBUid) {
                    appDatabase?.let {
                        Log.w(
                            myTag,
                            "try to open db with same uid = %d, skip $uid"
                        )
                        return it
                    }
                }
                currentDBUid = uid

                val dbName = getDatabaseName(uid)
                // Uses write-ahead logging, and allows queries on the main thread so the
                // synchronous getters can run from the UI thread.
                val builder =
                    Room.databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        dbName
                    ).setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING).allowMainThreadQueries()
                // Room chains these steps from the file's stored version, so a version 9 file runs
                // 9→10, then 10→11, then 11→12. A missing step makes Room fail to open an older
                // file.
                val db = builder
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9)
                    .addMigrations(MIGRATION_9_10)
                    .addMigrations(MIGRATION_10_11)
                    .addMigrations(MIGRATION_11_12)
                    .build()
                // The session starts while this manager's lock is still held, so a concurrent open
                // waits for it.
                start(db, uid)
                return db
            }
        }

        companion object {
            private const val DATABASE_NAME_PREFIX = "FWDB_"
        }
    }

    /**
     * Each migration's SQL must leave the schema Room expects for the entities at the target
     * version, or Room's schema check fails when the database opens.
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ChatInfo ADD COLUMN type INTEGER NOT NULL DEFAULT 1")
        }
    }

    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates the limitStatus table that LimitDao and insertLimitData write to.
            database.execSQL("CREATE TABLE `limitStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`userId` TEXT,  `limitContent` TEXT" + ")")
        }
    }

    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `Praise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`unReadNum` INTEGER NOT NULL DEFAULT 0,  `account` TEXT,  `type` INTEGER NOT NULL DEFAULT 0" + ")")
            database.execSQL("CREATE TABLE `Comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`unReadNum` INTEGER NOT NULL DEFAULT 0,  `account` TEXT, `type` INTEGER NOT NULL DEFAULT 0" + ")")
        }
    }

    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //听歌：添加表
            database.execSQL("CREATE TABLE `Music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0," +
                    "`songId` TEXT, `path` TEXT,`url` TEXT,`name` TEXT,`author` TEXT, `status` INTEGER NOT NULL DEFAULT 0" + ")")
            //添加字段
            database.execSQL("ALTER TABLE `Praise` ADD COLUMN userId TEXT")
            // Adds userId to Praise and Comment, which insertPraiseData and insertCommentData
            // fill.
            database.execSQL("ALTER TABLE `Comment` ADD COLUMN userId TEXT")
        }
    }

    val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //官方通知：添加表
            database.execSQL("CREATE TABLE `Official` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`unReadNum` INTEGER NOT NULL DEFAULT 0, " +
                    "`linkType` INTEGER NOT NULL DEFAULT 0, " +
                    "`title` TEXT, `content` TEXT, `imgUrl` TEXT, `sendTime` TEXT, `linkParam` TEXT" + ")")
        }
    }

    val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //贴脸表情：添加表
            database.execSQL("CREATE TABLE `AnimFace` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`targetId` TEXT, " +
                    "`faceId` INTEGER NOT NULL DEFAULT 0, " +
                    "`faceTime` TEXT" + ")")
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate (database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `PayOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`orderNo` TEXT, " +
                    "`productId` TEXT, " +
                    "`purchaseToken` TEXT" + ")")
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate (database: SupportSQLiteDatabase) {
            // Adds instanceId to Official; insertOfficial writes "" when it is null.
            database.execSQL("ALTER TABLE `Official` ADD COLUMN instanceId TEXT")
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate (database: SupportSQLiteDatabase) {
            // FriendInfo starts with only userId and logoutTime; nobleColor and invisibleFlag are
            // added in 11→12.
            database.execSQL("CREATE TABLE `FriendInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, " + "`userId` TEXT, " +
                    "`logoutTime` TEXT" + ")")
        }
    }

    val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //删除ChatInfo、Message表
            database.execSQL("DROP TABLE IF EXISTS ChatInfo")
            // IF EXISTS stops this step failing when a table is already missing.
            database.execSQL("DROP TABLE IF EXISTS message")
        }
    }

    val MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //好友信息表新增 贵族颜色和隐身状态字段
            database.execSQL("ALTER TABLE `FriendInfo` ADD COLUMN nobleColor TEXT")
            // Existing friend rows get invisibleFlag 0 and a null nobleColor.
            database.execSQL("ALTER TABLE `FriendInfo` ADD COLUMN invisibleFlag INTEGER DEFAULT 0")
        }
    }

}
