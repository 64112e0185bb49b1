/*
 * Declares the Room queries on the Official table: inserts that replace on conflict, reading every
 * row, deleting all rows or one row by id, and zeroing every unread count.
 */
package app.database.official

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 官方通知表
 */
@Dao
interface OfficialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOfficial(official: OfficialMessage)

    @Query("SELECT * FROM Official")
    fun getAll(): List<OfficialMessage>

    @Query("DELETE FROM Official")
    fun deleteAll()

    @Query("UPDATE Official SET unReadNum = 0")
    fun clearUnread()

    @Query("DELETE FROM Official where id = :id")
    fun delete(id: Int)
}
