package app.database.music

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song saved on this device; path is the local file, status the download state.
 */
@Entity(tableName = "Music")
data class Music(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "songId")
    var songId: String? = "",
    @ColumnInfo(name = "path")
    var path: String? = "",
    @ColumnInfo(name = "url")
    var url: String? = "",
    @ColumnInfo(name = "name")
    var name: String? = "",
    @ColumnInfo(name = "author")
    var author: String? = "",
    @ColumnInfo(name = "status")
    var status: Int = 0
)
