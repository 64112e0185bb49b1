package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity (
    tableName = FaceRecord.TABLE_NAME
)

class FaceRecord{
    @PrimaryKey (autoGenerate = true)
    // Left at 0, autoGenerate lets Room assign the key on insert.
    var id: Int =0

    @ColumnInfo (name = "faceId")
    var faceId:Int=0

    @ColumnInfo (name = "targetId")
    var targetId:String?=""

    @ColumnInfo (name = "faceTime")
    var faceTime:String?=""

    companion object {

        const val TABLE_NAME = "AnimFace"

    }
}
