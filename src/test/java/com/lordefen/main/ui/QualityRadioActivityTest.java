/*
 * Opens QualityRadioActivity, waits until the recycler has bound a third row, then checks that the
 * list has one row for each radio room the server's home routes report and that the first row
 * names the expected room.
 */
package com.lordefen.main.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lordefen.main.R;
import com.lordefen.start.Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The party tab's quality radio row opens the radio list: it shows the server's radio rooms, hottest first. */
@RunWith(RobolectricTestRunner.class)
public class QualityRadioActivityTest {
    @Test public void showsTheRadioRoomsOfTheServer() throws Exception {
        Server.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualityRadioActivity.class);
        QualityRadioActivity activity = Robolectric.buildActivity(QualityRadioActivity.class, intent).setup().visible().get();
        RecyclerView recycler = activity.findViewById(R.id.mRecycler);
        // The loop polls for up to 10 s (10_000_000_000 ns). Each round runs the main looper's
        // pending work and then sleeps 50 ms. A bound view holder at position 2 means at least
        // three rows are laid out. On timeout the loop simply ends and the assertions below fail.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (recycler.findViewHolderForAdapterPosition(2) == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(com.lordefen.server.HomeRoutes.get().radioRooms().size(), recycler.getAdapter().getItemCount());
        TextView name = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_channel_name);
        assertEquals("Good Morning FM", name.getText().toString());
    }
}
