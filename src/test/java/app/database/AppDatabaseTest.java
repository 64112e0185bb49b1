package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import androidx.room.Room;
import com.almefen.service.database.AppDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The given AppDatabase_Impl opens a version-12 database whose DAOs keep what they are given. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "FWDB_test")
                .allowMainThreadQueries().build();
    }

    @After public void close() {
        db.close();
    }

    @Test public void freshDatabaseHoldsEveryTableAtVersion12() {
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT name FROM sqlite_master WHERE type='table'")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertEquals(12, db.getOpenHelper().getReadableDatabase().getVersion());
        assertTrue(tables.toString(), tables.contains("PayOrder"));
    }

    @Test public void payOrdersAreFoundAndDeletedByPurchaseToken() {
        PayOrder order = new PayOrder();
        order.setOrderNo("o-1");
        order.setProductId("diamonds_60");
        order.setPurchaseToken("token-1");
        db.getPayOrderDao().insertPayOrder(order);

        assertEquals("o-1", db.getPayOrderDao().queryByPurchaseToken("token-1").getOrderNo());
        assertNull(db.getPayOrderDao().queryByPurchaseToken("token-2"));
        assertEquals(1, db.getPayOrderDao().queryAllPayOrders().size());
        assertEquals(1, db.getPayOrderDao().delete("token-1"));
        assertEquals(0, db.getPayOrderDao().delete("token-1"));
        assertTrue(db.getPayOrderDao().queryAllPayOrders().isEmpty());
    }
}
