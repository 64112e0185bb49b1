/*
 * Room entity for the Official table. Every property is a mutable column with a default value, so
 * the DAO can create an empty instance and fill it from a row.
 */
package app.database.official

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Official")
class OfficialMessage {
    /**
     * An id of 0 marks a message not yet stored, and the insert turns it into a newly assigned
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "unReadNum")
    var unReadNum: Int = 0

    @ColumnInfo(name = "title")
    var title: String? = ""

    @ColumnInfo(name = "content")
    var content: String? = ""

    @ColumnInfo(name = "imgUrl")
    var imgUrl: String? = ""

    @ColumnInfo(name = "sendTime")
    var sendTime: String? = ""

    @ColumnInfo(name = "linkType")
    var linkType: Int = 0

    @ColumnInfo(name = "linkParam")
    var linkParam: String? = ""

    @ColumnInfo(name = "instanceId")
    var instanceId: String? = ""
}
