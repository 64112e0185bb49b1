package app.database.limit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per message sent to userId while the send limit applies; callers count the rows.
 */
@Entity(tableName = "limitStatus")
class LimitStatus {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "userId")
    var userId: String? = ""

    @ColumnInfo(name = "limitContent")
    var limitContent: String? = ""
}
