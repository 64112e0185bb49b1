/*
 * Room access interface for the AnimFace table that inserts face rows, finds one by target, face
 * id and time, and deletes all rows of a target.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FaceDao{
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    fun insertFace(message: FaceRecord)

    @Query ("select * from AnimFace where targetId = :targetId and faceId = :faceId and faceTime = :time ")
    fun getFace(targetId: String, faceId: Int, time: String): FaceRecord

    @Query ("delete from AnimFace where targetId = :targetId ")
    fun deleteFaces(targetId: String)
}
