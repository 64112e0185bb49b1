/*
 * Drives the main screen's Meet tab under Robolectric against the server returned by Server.get():
 * each test creates accounts through LoginRoutes and sets their tags or VIP flag through
 * MeetRoutes. It then signs one account in by writing its id and token into PreferenceDef before
 * MainActivity is built. meetTab opens the tab and hands back its MeetFragment, shown reads the
 * user ids the tab's adapter holds, and start builds whichever activity the app launched last.
 * Every controller built along the way goes into `opened`, so close() can tear it down after each
 * test.
 */
package com.lordefen.meet.ui;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.rennevia.PreferenceDef;
import app.ui.tipdialog.TipsDialog;
import com.lordefen.common.bean.UserRecommendBean;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.meet.R;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MeetRoutes;
import com.lordefen.start.Server;
import home.meet.adapter.HomeMeetAdapter;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Meet tab of the main screen: recommended users and the filter; soul tags chosen from its banner lead to
 * soul dating with the users who share them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetTest {
    /**
     * Every controller a test builds, in the order it was built. JUnit makes a new test instance
     * for each test, so the list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new CopyOnWriteArrayList<>();

    /**
     * Runs each controller through pause, stop and destroy in the order they were opened, so no
     * activity outlives its test.
     */
    @After public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Makes a server account with the "GOOGLE" provider and fills in the fields the tests rely on.
     * The tests pass 1 for the men and 2 for the women: the opposite-sex filter keeps leo (1) and
     * drops mia (2) for ann (2).
     */
    private static LoginRoutes.Account account(String name, int gender) {
        LoginRoutes.Account a = LoginRoutes.of(Server.get()).newAccount("GOOGLE", name);
        a.nickname = name;
        a.gender = gender;
        // The token follows the pattern "token-of-<name>", and meetTab writes it into
        // PreferenceDef as the login token.
        a.token = "token-of-" + name;
        return a;
    }

    /** The main screen of this user, on its Meet tab. */
    private MeetFragment meetTab(LoginRoutes.Account me) throws Exception {
        // The id and token must be stored before MainActivity is built, because the activity signs
        // in from them while it starts.
        PreferenceDef.INSTANCE.setLoginUserId(me.userId);
        PreferenceDef.INSTANCE.setLoginToken(me.token);
        // The server's login count is read first, so the wait below only passes once this start
        // has signed in again.
        int logins = me.logins;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        opened.add(main);
        waitFor(() -> me.logins > logins);
        ((android.view.ViewGroup) main.get().findViewById(com.lordefen.main.R.id.navigation_main)).getChildAt(0).performClick();
        // Idling the main looper runs the fragment transaction that the click on the first
        // navigation item queued, so the fragment list below includes the Meet page.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetFragment) return (MeetFragment) f;
        }
        // Reached when no attached fragment is a MeetFragment after the tab switch.
        throw new AssertionError("no Meet page");
    }

    /**
     * Reads the adapter's whole data list, not just the rows on screen. Collecting into a set
     * ignores order and duplicates, so the checks only ask who is present.
     */
    private static Set<String> shown(MeetFragment meet) {
        RecyclerView list = meet.requireView().findViewById(R.id.mRecycler);
        return ((HomeMeetAdapter) list.getAdapter()).getData().stream()
            .map(UserRecommendBean::getUserId).collect(Collectors.toSet());
    }

    /**
     * Waits until the application records an activity start, then takes it from the queue; peek
     * does not consume it, getNextStartedActivity does. The activity is built from that same
     * intent so its extras reach it. Only the oldest queued start is checked, so earlier starts
     * must be cleared first.
     */
    private <T extends Activity> T start(Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup().visible();
        opened.add(c);
        return c.get();
    }

    @Test public void theMeetTabShowsRecommendedUsersAndTheFilterNarrowsThem() throws Exception {
        LoginRoutes.Account me = account("meet-ann", 2);
        LoginRoutes.Account leo = account("meet-leo", 1);
        LoginRoutes.Account mia = account("meet-mia", 2);
        LoginRoutes.Account away = account("meet-away", 1);
        away.token = "";
        // the server also holds the accounts of earlier tests; a tag they share puts these first on the page
        for (LoginRoutes.Account a : List.of(me, leo, mia, away)) {
            MeetRoutes.of(Server.get()).setTags(a.userId, 8);
        }
        MeetFragment meet = meetTab(me);
        // The recommendations load asynchronously, so the test waits until all three other
        // accounts are listed before asserting.
        waitFor(() -> shown(meet).contains(leo.userId) && shown(meet).contains(mia.userId) && shown(meet).contains(away.userId));
        assertTrue(shown(meet).contains(away.userId));
        // The signed-in user never appears among her own recommendations.
        assertFalse(shown(meet).contains(me.userId));
        // No location from the platform: the weak-GPS bar shows.
        assertEquals(View.VISIBLE, meet.requireView().findViewById(R.id.ll_gps_weak).getVisibility());

        // Opposite sex only: the list comes again without the women.
        meet.requireView().findViewById(R.id.iv_conditions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The conditions tap opens SoulConditionsFragment as the first child fragment of the Meet
        // page.
        SoulConditionsFragment filter = (SoulConditionsFragment) meet.getChildFragmentManager().getFragments().get(0);
        filter.requireView().findViewById(R.id.tv_hasOnlyOppositeSex).performClick();
        // The selection state changes asynchronously after the tap, so the test waits for it.
        waitFor(() -> filter.requireView().findViewById(R.id.tv_hasOnlyOppositeSex).isSelected());
        // Online only is for VIP users: she is offered VIP instead, and the filter stays off.
        filter.requireView().findViewById(R.id.tv_hasOnlyOnline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Any TipsDialog that is still showing counts as the VIP offer.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TipsDialog && d.isShowing()));
        assertFalse(filter.requireView().findViewById(R.id.tv_hasOnlyOnline).isSelected());
        // The list is only reloaded with the new conditions after the filter closes, which is why
        // the wait follows the dismiss.
        filter.dismiss();
        waitFor(() -> !shown(meet).contains(mia.userId) && shown(meet).contains(leo.userId));
        assertTrue(shown(meet).contains(leo.userId));
        assertFalse(shown(meet).contains(mia.userId));

        // As a VIP she may see only those online: a man who signed out goes.
        MeetRoutes.of(Server.get()).setVip(me.userId, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a second tap within 1 s is taken for the same one
        meet.requireView().findViewById(R.id.iv_conditions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening creates a new fragment. Opposite-sex already selected in it shows that the
        // earlier choice was kept.
        SoulConditionsFragment vipFilter = (SoulConditionsFragment) meet.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> vipFilter.requireView().findViewById(R.id.tv_hasOnlyOppositeSex).isSelected());
        vipFilter.requireView().findViewById(R.id.tv_hasOnlyOnline).performClick();
        waitFor(() -> vipFilter.requireView().findViewById(R.id.tv_hasOnlyOnline).isSelected());
        vipFilter.dismiss();
        // Once the online-only filter is on, the list must keep leo and drop away, the one account
        // expected to count as not online.
        waitFor(() -> shown(meet).contains(leo.userId) && !shown(meet).contains(away.userId));
        assertFalse(shown(meet).contains(away.userId));
        assertTrue(shown(meet).contains(leo.userId));
    }

    @Test public void soulTagsChosenFromTheBannerLeadToDatingWithUsersWhoShareThem() throws Exception {
        LoginRoutes.Account me = account("soul-ann", 2);
        LoginRoutes.Account music = account("soul-music", 1);
        LoginRoutes.Account pets = account("soul-pets", 1);
        MeetRoutes routes = MeetRoutes.of(Server.get());
        // music gets tag 1 and pets gets tag 7. The two tags ann picks below are {1, 2}, so only
        // music shares one with her.
        routes.setTags(music.userId, 1);
        routes.setTags(pets.userId, 7);
        MeetFragment meet = meetTab(me);
        // Drops the starts the main screen queued on its own, so start() sees the banner's start
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        meet.requireView().findViewById(R.id.rf_banner_left).performClick();
        SelectTagActivity choose = start(SelectTagActivity.class);
        RecyclerView tags = choose.findViewById(com.lordefen.common.R.id.mRecycler);
        // The tag list is filled asynchronously; the test waits for all 8 entries before tapping.
        waitFor(() -> tags.getAdapter().getItemCount() == 8);
        // Tapping the first two positions stores tags 1 and 2, as the assertion below checks
        // against the server.
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.findViewById(com.lordefen.common.R.id.tv_continue).performClick();
        waitFor(() -> routes.tags(me.userId).size() == 2);
        assertEquals(Set.of(1, 2), routes.tags(me.userId));

        SoulDatingActivity dating = start(SoulDatingActivity.class);
        View first = dating.findViewById(R.id.soul_avatar_one);
        View second = dating.findViewById(R.id.soul_avatar_two);
        // Only he shares a tag with her: one avatar.
        waitFor(() -> second.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, second.getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        first.performClick();
        // The waiting screen receives the chosen user's id in the "chatId" extra.
        SouDatingAwaitActivity await = start(SouDatingAwaitActivity.class);
        assertEquals(music.userId, await.getIntent().getStringExtra("chatId"));
        // After the main looper's clock moves on two seconds, the waiting screen finishes by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(await::isFinishing);
        assertTrue(await.isFinishing());
        // Dating does not change the tags of users who share none with her.
        assertFalse(routes.tags(pets.userId).contains(1));
    }
}
