/*
 * Room entity for the Praise table, with the same columns as Comment2. PraiseDao2 sums its
 * unReadNum values into the unread total, and an id of 0 means the row is not yet stored.
 */
package app.database.social

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Praise")
class Praise {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "unReadNum")
    var unReadNum: Int = 0

    @ColumnInfo(name = "userId")
    var userId: String? = ""

    @ColumnInfo(name = "account")
    var account: String? = ""

    @ColumnInfo(name = "type")
    var type: Int = 0
}
