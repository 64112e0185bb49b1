/*
 * Room data-access methods for stored friend records: save or replace a record, update it, and
 * delete or look one up by userId.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FriendDao {

    /*
    保存好友信息，已经存在的会被替换;
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInfo(info: FriendInfo)

    /*
   更新好友信息;
    */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateInfo(info: FriendInfo)

    /**
     * Returns the number of deleted rows, so 0 means no friend had that userId.
     */
    @Query("delete from FriendInfo where userId = :userId ")
    fun delete(userId: String): Int


    @Query("select * from FriendInfo where userId = :userId")
    fun queryByUserId(userId: String): FriendInfo?//通过userId 查询好友信息

}
