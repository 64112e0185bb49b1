/*
 * Drives SearchActivity against the server: it sets a keyword, sends the keyboard's search action,
 * and waits for the user and room lists to bind before checking their rows, the stored history and
 * the follow set the server keeps for each login token. Both tests share two helpers. waitFor
 * pumps the main looper until a condition holds or 10 s pass, then asserts the condition. text
 * reads a TextView in a bound row. The second test fills the history to ten entries first, to
 * check which entry a new search pushes out.
 */
package com.lordefen.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.rennevia.PreferenceDef;
import com.lordefen.main.R;
import com.lordefen.server.SearchRoutes;
import com.lordefen.start.Server;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The party tab's search box opens the search screen: a keyword searched from the keyboard shows the users and
 * rooms the server finds and is kept in the search history; the first page follows a user on the server, and the
 * full user list unfollows it, after which the row reads not followed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Each round idles the main looper so queued UI work runs, then sleeps 50 ms so work on other
     * threads can advance. If the condition still fails after the 10 s deadline, assertTrue fails
     * the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Throws a NullPointerException if no view holder is bound at that position, so callers wait
     * for the row before reading it.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test public void findsUsersAndRoomsAndFollowsAUser() throws Exception {
        Server.get();
        PreferenceDef.INSTANCE.setLoginToken("search-test-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();

        EditText field = activity.findViewById(R.id.et_search);
        field.setText("mo");
        // Sends the keyboard's search action after the text is set; this action is what starts the
        // search in this test.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView users = activity.findViewById(R.id.rv_user);
        RecyclerView rooms = activity.findViewById(R.id.rv_room);
        waitFor(() -> users.findViewHolderForAdapterPosition(0) != null && rooms.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals("Luna Moon", text(users, 0, R.id.tv_search_item_user_name));
        assertEquals("Good Morning FM", text(rooms, 0, R.id.tv_search_item_room_name));
        assertTrue(PreferenceDef.INSTANCE.getSearchHistory().contains("mo"));
        // Luna Moon's wealth level (3) shows as its icon
        assertEquals(android.view.View.VISIBLE, users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_user_level).getVisibility());

        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_search_item_user_status).performClick();
        // The follow is checked on the server: the wait ends once the follow set kept for this
        // token holds the user, so it does not depend on the row's own state.
        waitFor(() -> SearchRoutes.get().followed("search-test-token").contains("u2001"));

        // Opens the full user list. The wait also checks the adapter type, so it cannot pass on
        // rv_search_result before that view holds a SearchUserAdapter.
        activity.findViewById(R.id.tv_user_more).performClick();
        waitFor(() -> {
            RecyclerView all = activity.findViewById(R.id.rv_search_result);
            return all != null && all.getAdapter() instanceof app.home.party.SearchUserAdapter
                    && all.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView all = activity.findViewById(R.id.rv_search_result);
        all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_search_item_user_status).performClick();
        waitFor(() -> !SearchRoutes.get().followed("search-test-token").contains("u2001"));
        // the row now reads "not followed" (0), not mutual (2): a second tap follows again
        app.home.party.SearchUserAdapter adapter = (app.home.party.SearchUserAdapter) all.getAdapter();
        waitFor(() -> Integer.valueOf(0).equals(adapter.getItem(0).getUserFollowState()));
        assertEquals(Integer.valueOf(0), adapter.getItem(0).getUserFollowState());
    }

    @Test public void aSearchOnAFullHistoryDropsItsOldestEntry() throws Exception {
        Server.get();
        PreferenceDef.INSTANCE.setLoginToken("search-history-token");
        List<String> full = new ArrayList<>();
        for (int i = 1; i <= 10; i++) full.add("h" + i);
        PreferenceDef.INSTANCE.setSearchHistory(full);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();

        EditText field = activity.findViewById(R.id.et_search);
        field.setText("mo");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> PreferenceDef.INSTANCE.getSearchHistory().contains("mo"));
        // Worked example: the history h1..h10 is full at ten entries. Searching mo puts mo first
        // and keeps h1..h9, so h10, the last entry, is the one dropped.
        List<String> kept = new ArrayList<>(List.of("mo"));
        kept.addAll(full.subList(0, 9));
        assertEquals(kept, PreferenceDef.INSTANCE.getSearchHistory());
    }
}
