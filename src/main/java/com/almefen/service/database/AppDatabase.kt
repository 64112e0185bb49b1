package com.almefen.service.database

import androidx.room.RoomDatabase
import app.database.social.Comment2
import app.database.social.CommentDao
import app.database.social.Praise
import app.database.social.PraiseDao
import app.database.limit.LimitDao
import app.database.limit.LimitStatus
import app.database.music.Music
import app.database.music.MusicDao
import app.database.official.OfficialDao
import app.database.official.OfficialMessage
import app.database.*

/**
 * Raise the version whenever the entities change. With exportSchema false, no schema file is
 * written.
 */
// Not annotated for room-compiler: AppDatabase_Impl and the DAO implementations are kept as written.
//@Database(
//    entities = [LimitStatus::class, Praise::class, Comment2::class, Music::class,
//        OfficialMessage::class, FaceRecord::class, PayOrder::class, FriendInfo::class],
//    version = 12,
//    exportSchema = false
//)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getLimitDao(): LimitDao
    abstract fun getPraiseDao(): PraiseDao
    abstract fun getCommentDao(): CommentDao
    abstract fun getMusicDao(): MusicDao
    abstract fun getOfficialDao(): OfficialDao
    abstract fun getFaceAnimDao(): FaceDao
    abstract fun getPayOrderDao(): PayOrderDao
    abstract fun getFriendInfoDao(): FriendDao
}
