/*
 * Room data-access methods for stored songs keyed by songId: insert or replace, read all songs
 * once or as LiveData, look one up, change its status and path, or delete it.
 */
package app.database.music

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Music数据类型对应的Dao文件，包括对音乐数据库的各种操作方法;
 */
@Dao
interface MusicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusic(music: Music)

    /**
     * Room re-runs this query and emits a fresh list whenever the Music table changes.
     */
    @Query("SELECT * FROM Music")
    fun getMusicListLiveData(): LiveData<List<Music>>

    @Query("SELECT * FROM Music")
    fun getMusicList(): List<Music>

    /**
     * Unlike findMusicById, declared non-null, so call it only for a songId known to be stored.
     */
    @Query("SELECT * FROM Music where songId = :songId")
    fun getMusicById(songId: String): Music

    @Query("SELECT * FROM Music where songId = :songId")
    fun findMusicById(songId: String): Music?

    /**
     更新一首音乐的状态和路径；
     */
    @Query("UPDATE Music SET status = :status, path = :path where songId = :songId")//更新时，需要指定需要更新的记录；
    fun updateMusicStatus(songId: String, path: String, status: Int): Int


    /**
     * Deleting a songId that is not stored changes nothing.
     */
    @Query("delete from Music where songId = :songId")
    fun deleteMusic(songId: String)


}
