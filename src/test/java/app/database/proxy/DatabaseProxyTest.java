/*
 * Exercises the per-user database through the DatabaseProxy singleton under Robolectric. Changing
 * the user id swaps which rows are visible, a version-1 file is upgraded to the same tables as a
 * fresh database, and the limit, comment and official-message DAOs round-trip their rows. Every
 * insert goes through the proxy and is checked with await, while DAO reads and deletes are
 * asserted right away. The proxy instance is shared by all three tests.
 */
package app.database.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.database.PayOrder;
import app.database.official.OfficialMessage;
import com.blankj.utilcode.util.EncryptUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The per-user database as the running app joins it: the start (MainInitializer) sets up DatabaseProxy, and
 * DatabaseProxy.setUserId, which SplashActivity and login call, opens that user's database.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseProxyTest {
    /**
     * The same instance serves every test, so each test first calls setUserId to choose whose
     * database the following calls use.
     */
    private final DatabaseProxy proxy = DatabaseProxy.INSTANCE;

    /**
     * Calls done until it returns true, sleeping 20 ms between tries. Once 5000 ms have passed
     * with done still false, the assertion fails with "database write did not land". The proxy's
     * insert methods are always followed by this wait, because their rows are only checked after
     * it succeeds.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            assertTrue("database write did not land", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * Every order gets the same product id. Only the order number and the purchase token differ
     * between calls.
     */
    private static PayOrder order(String no, String token) {
        PayOrder order = new PayOrder();
        order.setOrderNo(no);
        order.setProductId("diamonds_60");
        order.setPurchaseToken(token);
        return order;
    }

    /**
     * The order for u1 is inserted and the test waits until its token can be queried back, so that
     * the later absence under u2 cannot be explained by a write that had not landed yet.
     */
    @Test public void switchingUserOpensThatUsersDatabase() throws Exception {
        proxy.setUserId("u1");
        proxy.insertPayOrder(order("o-1", "token-1"));
        await(() -> proxy.getPayOrderDao().queryByPurchaseToken("token-1") != null);

        // Under u2 the whole table is empty and the same token finds nothing, so one user's rows
        // are not visible from the other user's database.
        proxy.setUserId("u2");
        assertTrue(proxy.getPayOrderDao().queryAllPayOrders().isEmpty());
        assertNull(proxy.getPayOrderDao().queryByPurchaseToken("token-1"));

        // Switching back to u1 brings back order o-1. Deleting by token reports 1 row removed, and
        // a second delete of the same token reports 0.
        proxy.setUserId("u1");
        assertEquals("o-1", proxy.getPayOrderDao().queryByPurchaseToken("token-1").getOrderNo());
        assertEquals(1, proxy.getPayOrderDao().delete("token-1"));
        assertEquals(0, proxy.getPayOrderDao().delete("token-1"));
    }

    /** Each table with its columns in name order, as "table[column type, ...]", of the database DatabaseProxy has open. */
    private List<String> schema() {
        // The version is read from the database the proxy has open, and every test expects 12 for
        // both a fresh database and a migrated one.
        SupportSQLiteDatabase db = proxy.getAppDatabase().getOpenHelper().getWritableDatabase();
        assertEquals(12, db.getVersion());
        List<String> tables = new ArrayList<>();
        // sqlite_master is read for user tables only. The Android locale table, SQLite's
        // autoincrement table and Room's own bookkeeping table are left out, so only the app's
        // tables are compared.
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table') ORDER BY name")) {
            while (c.moveToNext()) {
                List<String> columns = new ArrayList<>();
                try (Cursor info = db.query("PRAGMA table_info(`" + c.getString(0) + "`)")) {
                    while (info.moveToNext()) {
                        columns.add(info.getString(1) + " " + info.getString(2));
                    }
                }
                // Sorting makes the comparison ignore column order, so a migrated table whose
                // columns sit in a different position still matches a fresh one, as long as the
                // names and types agree.
                java.util.Collections.sort(columns);
                // A list's toString gives the bracketed form. A table t with columns id INTEGER
                // and content TEXT becomes "t[content TEXT, id INTEGER]".
                tables.add(c.getString(0) + columns);
            }
        }
        return tables;
    }

    @Test public void aVersion1DatabaseIsMigratedToTheTablesOfAFreshOne() throws Exception {
        // A user with no file yet gets a fresh database, whose schema serves as the reference.
        proxy.setUserId("new-user");
        List<String> fresh = schema();

        String uid = "old-user";
        // The file name is "FWDB_" followed by the MD5 hex of the user id. The version-1 file is
        // written at that path in the app's database folder before the proxy is pointed at this
        // user.
        String name = "FWDB_" + EncryptUtils.encryptMD5ToString(uid);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath(name), null);
        old.execSQL("CREATE TABLE ChatInfo (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, account TEXT)");
        old.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT)");
        // Two plain tables are created and the version is set to 1. The file is then closed before
        // setUserId opens the same user.
        old.setVersion(1);
        old.close();
        proxy.setUserId(uid);
        List<String> migrated = schema();

        // A fresh database holds 8 app tables. The migrated one must list exactly the same tables
        // with the same column names and types.
        assertEquals(8, fresh.size());
        assertEquals(fresh, migrated);
        // After migration, an insert into the limit table is still expected to land and be
        // readable.
        proxy.insertLimitData("target", "smile");
        await(() -> proxy.getLimitDao().getLimitList("target").size() == 1);
    }

    @Test public void noticesAndLimitsRoundTrip() throws Exception {
        proxy.setUserId("u3");
        // the send limit of custom messages counts one row per message sent to a target
        proxy.insertLimitData("target-7", "smile");
        proxy.insertLimitData("target-7", "smile");
        await(() -> proxy.getLimitDao().getLimitList("target-7").size() == 2);
        // Limits are looked up per target, so a different target sees 0 rows. Deleting by target
        // returns the number of rows removed, here 2.
        assertEquals(0, proxy.getLimitDao().getLimitList("someone-else").size());
        assertEquals(2, proxy.getLimitDao().deleteLimit("target-7"));

        proxy.insertCommentData("fan", "acc", 1);
        proxy.insertCommentData("fan2", "acc", 1);
        // Two comments inserted with flag 1 make the unread count 2. deleteAllComments brings it
        // back to 0 without any wait.
        await(() -> proxy.getCommentDao().getUnreadNumCount() == 2);
        proxy.getCommentDao().deleteAllComments();
        assertEquals(0, proxy.getCommentDao().getUnreadNumCount());

        // The official message is inserted with its content and several other fields null, plus a
        // time string and the number 2.
        proxy.insertOfficial("title", null, null, "1700000000", 2, null, null);
        await(() -> proxy.getOfficialDao().getAll().size() == 1);
        OfficialMessage message = proxy.getOfficialDao().getAll().get(0);
        // A null content comes back as an empty string, and the title is read back non-null.
        // Deleting by the stored id leaves the table empty.
        assertEquals("", message.getContent());
        assertNotNull(message.getTitle());
        proxy.getOfficialDao().delete(message.getId());
        assertTrue(proxy.getOfficialDao().getAll().isEmpty());
    }
}
