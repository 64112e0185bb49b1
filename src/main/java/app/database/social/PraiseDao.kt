/*
 * Room data-access methods for Praise rows: insert or replace, watch the list newest first, clear
 * all, and total the unread counts.
 */
package app.database.social

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PraiseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPraise(info: Praise)

    /**
     * Descending id order puts the highest id first.
     */
    @Query("SELECT * FROM Praise ORDER BY id DESC")
    fun getPraiseListLiveData(): LiveData<List<Praise>>

    @Query("DELETE FROM Praise ")
    fun deleteAllPraises()

    /**
     * With no rows, SQL sum() yields NULL, so the emitted value may be null.
     */
    @Query("select sum(unReadNum) from Praise")
    fun getUnreadNumLiveData(): LiveData<Int>

    @Query("select sum(unReadNum) from Praise")
    fun getUnreadNumCount(): Int

}
