/*
 * Room data-access methods for the Comment table of Comment2 rows: insert or replace, watch the
 * list newest first, clear it, and total the unread counts.
 */
package app.database.social

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 评论表
 */
@Dao
interface CommentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComment(info: Comment2)

    /**
     * Descending id order puts the highest id first.
     */
    @Query("SELECT * FROM Comment ORDER BY id DESC")
    fun getCommentListLiveData(): LiveData<List<Comment2>>

    @Query("DELETE FROM Comment")
    fun deleteAllComments()

    /**
     * SQL sum() gives NULL when the table has no rows, so observers may get null instead of a
     * number.
     */
    @Query("select sum(unReadNum) from Comment ")
    fun getUnreadNumLiveData(): LiveData<Int>

    /**
     * One-off synchronous read of the same unread total.
     */
    @Query("select sum(unReadNum) from Comment ")
    fun getUnreadNumCount(): Int
}
