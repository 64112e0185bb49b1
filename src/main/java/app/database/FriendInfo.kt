package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A friend's last logout time, noble nick colour and invisible flag, keyed by userId.
 */
@Entity(tableName = "FriendInfo")
data class FriendInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "userId")
    var userId: String? = "",
    @ColumnInfo(name = "logoutTime")
    var logoutTime: String? = "",
    @ColumnInfo(name = "nobleColor")
    var nobleColor: String? = "",
    @ColumnInfo(name = "invisibleFlag")
    var invisibleFlag: Int? = 0
)
