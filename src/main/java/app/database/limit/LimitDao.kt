/*
 * Room data-access methods for limit-status rows tied to a userId: insert or replace one, read a
 * user's rows, or delete them.
 */
package app.database.limit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 限制状态；
 */
@Dao
interface LimitDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLimit(limit: LimitStatus)

    /**
     * Returns every row with this userId; the list is empty when none is stored.
     */
    @Query("select * from limitStatus where userId = :userId ")
    fun getLimitList(userId: String): List<LimitStatus>

    @Query("delete from limitStatus where userId = :userId ")
    fun deleteLimit(userId: String): Int

}
