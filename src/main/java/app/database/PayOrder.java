/*
 * Room maps each private field to its column through the matching getter and setter pair, so a new
 * column needs both accessors. Until set, the strings are null and the id is 0.
 */
package app.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Google Play purchase kept until the server has confirmed it.
 */
@Entity(tableName = "PayOrder")
public class PayOrder {
    /**
     * An id left at 0 is assigned by the database on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "orderNo")
    private String orderNo;

    @ColumnInfo(name = "productId")
    private String productId;

    @ColumnInfo(name = "purchaseToken")
    private String purchaseToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
