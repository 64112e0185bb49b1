/*
 * Room data-access methods for locally kept pay orders: insert or replace an order, list every
 * order, and delete or find one by its purchaseToken.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PayOrderDao {

    /*
    保存订单信息;
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPayOrder(pay: PayOrder)

    /*
    查询所有支付下单的记录
     */
    @Query("select * from PayOrder ")
    fun queryAllPayOrders(): List<PayOrder>


    /**
     * Returns the number of rows removed; 0 means no order had this purchaseToken.
     */
    @Query("delete from PayOrder where purchaseToken = :purchaseToken ")
    fun delete(purchaseToken: String): Int


    @Query("select * from PayOrder where purchaseToken = :purchaseToken")
    fun queryByPurchaseToken(purchaseToken: String): PayOrder?//通过purchaseToken 查询订单信息

}
