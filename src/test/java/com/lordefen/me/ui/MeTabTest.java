/*
 * Runs the app's Me tab under Robolectric as a signed-in user and checks both what the screens
 * show and what the server routes end up holding. Each test signs in, seeds server state through
 * the route objects, and reaches its screen through mePage, settings or starAnchorPage. It then
 * clicks views and polls with waitFor until the screen and the server agree. Every activity is
 * built by open, which records its controller in the shared OPENED list so that closeScreens can
 * tear it down after the test. Started activities are read as intents popped from the application
 * shadow's queue, so each step consumes the intent its own click produced.
 */
package com.lordefen.me.ui;

import static com.lordefen.main.ui.MainActivityTest.signedIn;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.rennevia.PreferenceDef;
import app.rennevia.SensitiveWordFilter;
import app.router.RouterCenter;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.common.bean.PhotoWallBean;
import com.lordefen.main.databinding.ActivityMainBinding;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.main.ui.SplashActivity;
import app.push.link.Gender;
import com.lordefen.me.databinding.DialogFragmentInputBinding;
import com.lordefen.me.databinding.DialogSetInfoGenderBinding;
import com.lordefen.me.databinding.FragmentNewMineBinding;
import com.lordefen.me.databinding.FragmentPersonalSettingBinding;
import com.lordefen.me.ui.dialog.InputDialogFragment;
import com.lordefen.server.AnchorRoutes;
import com.lordefen.room.ui.dressup.AvatarFrameFragment;
import com.lordefen.room.ui.dressup.DressUpFragment;
import com.lordefen.server.DynamicRoutes;
import com.lordefen.server.ElementRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MainRoutes;
import com.lordefen.server.MeRoutes;
import com.lordefen.server.ModerationRoutes;
import com.lordefen.server.ResourceRoutes;
import com.lordefen.server.SearchRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.server.VipRoutes;
import com.lordefen.server.WalletRoutes;
import com.lordefen.start.Server;
import com.lordefen.start.Ui;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's Me tab as a signed-in user uses it: the me page with the user's counts and wallet, the follow
 * lists, another user's profile and the profile editor, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /** The screens a test opened; closed after it, so that no later test's events reach them. */
    static final List<ActivityController<? extends Activity>> OPENED = new java.util.ArrayList<>();

    /**
     * Set before each test from Server.get(); route objects that take a server, such as
     * WalletRoutes.of(server), are looked up through it.
     */
    private StandInServer server;

    /**
     * Runs after every test and destroys each screen opened through open. Without this, activities
     * from one test stay alive and keep reacting to the shared app state that later tests change.
     */
    @After public void closeScreens() {
        for (ActivityController<? extends Activity> screen : OPENED) {
            // Steps through the lifecycle in order, pause then stop then destroy, as a real
            // activity would leave the screen.
            screen.pause().stop().destroy();
        }
        // The list is static and shared by every test, so it is emptied here or it would keep
        // growing and destroy the same controllers twice.
        OPENED.clear();
    }

    /**
     * Builds the screen from the given intent, so its extras arrive as the app sent them, and
     * registers it for teardown. It returns the live activity, not the controller, so a test
     * cannot drive the lifecycle itself.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() brings the activity to resumed, and visible() attaches its views to a window so
        // that they are laid out and RecyclerView holders can be looked up.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Runs before every test: it picks up the server for the route lookups and grants both
     * location permissions, so that any location check the screens make succeeds.
     */
    @Before public void locationGranted() {
        server = Server.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Two values are seeded on the server before the page opens, 250 diamonds and one follow of
     * u2001, so the page should read following 1, followers 0 and a balance ending in 250.
     */
    @Test public void theMePageShowsTheUserAndOpensItsFollowing() throws Exception {
        LoginRoutes.Account me = signedIn("me-page");
        WalletRoutes.of(server).setDiamonds(me.userId, 250);
        SearchRoutes.get().follow(me.token, "u2001");
        FragmentNewMineBinding page = mePage();

        // The page fills in from server responses after it appears, so the test waits for the
        // nickname as the sign that the profile has loaded before it asserts anything.
        waitFor(() -> "Ann".contentEquals(page.meNickName.getText()));
        assertEquals("Ann", page.meNickName.getText().toString());
        // The page shows the account's accountId, not the userId the server routes are keyed by.
        assertEquals("ID " + me.accountId, page.meDinoId.getText().toString());
        assertEquals("1", page.tvFollowingNum.getText().toString());
        assertEquals("0", page.tvFollowerNum.getText().toString());
        // Only the ending is checked, so any prefix or unit the balance text carries does not
        // matter.
        assertTrue(page.tvDiamondValue.getText().toString().endsWith("250"));

        // performClick returns true only when a click listener handled the click, so the assert
        // also proves that the row is wired up.
        assertTrue(page.llFollowing.performClick());
        // getNextStartedActivity pops the oldest recorded intent. mePage has already drained the
        // ones the start produced, so this is the intent from the click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyFollowActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the assert instead of passing by chance.
        assertEquals(0, next.getIntExtra("extra_index", -1));
    }

    @Test public void anUnfollowFromTheFollowingListLeavesTheList() throws Exception {
        LoginRoutes.Account me = signedIn("me-follows");
        SearchRoutes.get().follow(me.token, "u2001");
        SearchRoutes.get().follow(me.token, "u2002");
        FragmentNewMineBinding page = mePage();
        // Waits for the count to read 2 so that both follows have loaded before the list is
        // opened.
        waitFor(() -> "2".contentEquals(page.tvFollowingNum.getText()));
        assertTrue(page.llFollowing.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Opens the follow list from the very intent the row produced, extras included.
        FragmentActivity follows = open(MyFollowActivity.class, intent);

        RecyclerView list = list(follows);
        // The row count alone reflects the adapter's data, and the holder check makes sure row 0
        // has been laid out so that it can be clicked.
        waitFor(() -> rows(list) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, rows(list));
        // Clicks the operation button inside the first row, which is expected to unfollow that
        // user.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lordefen.me.R.id.operation).performClick();
        // Waits for both sides: the server's followed list drops from two to one, and the list on
        // screen drops to one row.
        waitFor(() -> SearchRoutes.get().followed(me.token).size() == 1 && rows(list) == 1);
        assertEquals(1, SearchRoutes.get().followed(me.token).size());
        assertEquals(1, rows(list));

        // the me page, opened again, counts one followed user
        FragmentNewMineBinding again = mePage();
        // mePage starts a fresh splash and main screen. The earlier ones stay in OPENED until
        // teardown, and only the new binding is read here.
        waitFor(() -> "1".contentEquals(again.tvFollowingNum.getText()));
        assertEquals("1", again.tvFollowingNum.getText().toString());
    }

    /** A noble's nickname colour is one colour; a colour string may also give three. */
    @Test public void aNicknamePaintsInOneColourOrInSeveral() {
        // Built straight on the application context; it needs no activity to paint text.
        com.lordefen.common.widget.NickTextView nick = new com.lordefen.common.widget.NickTextView(RuntimeEnvironment.getApplication());
        // Either form of colour string is expected to end up as a shader on the paint. The test
        // checks only that one is set, not which colours it holds.
        nick.setNickNameColor("#9C27B0", null);
        assertNotNull(nick.getPaint().getShader());
        nick.setNickNameColor("#FF0000,#00FF00,#0000FF", null);
        assertNotNull(nick.getPaint().getShader());
    }

    @Test public void anotherUsersProfileShowsThemAndFollowsThem() throws Exception {
        LoginRoutes.Account me = signedIn("me-profile");
        // Brings the app up to the main screen before navigating. Its binding is not needed here.
        mePage();
        // The router starts the profile screen through the application, so the intent is read from
        // the application shadow on the next line.
        RouterCenter.INSTANCE.navigateUserDetail("u2002");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity profile = open(UserInfoActivity.class, intent);
        android.widget.TextView name = profile.findViewById(com.lordefen.me.R.id.tv_me_title_nick);
        // Two separate views show the state: follow is visible before the click, and followed
        // should become visible after the server records the follow.
        View follow = profile.findViewById(com.lordefen.me.R.id.rll_user_info_follow);
        View followed = profile.findViewById(com.lordefen.me.R.id.rll_user_info_followed);

        waitFor(() -> "Leo Star".contentEquals(name.getText()));
        assertEquals("Leo Star", name.getText().toString());
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertTrue(follow.performClick());
        // Waits for the server to record the follow and for the screen to switch to the followed
        // view, in either order.
        waitFor(() -> SearchRoutes.get().followed(me.token).contains("u2002") && followed.getVisibility() == View.VISIBLE);
        assertTrue(SearchRoutes.get().followed(me.token).contains("u2002"));
        assertEquals(View.VISIBLE, followed.getVisibility());
    }

    @Test public void theProfileEditorSavesANicknameAndRefusesAShieldWord() throws Exception {
        // Set before sign-in so that the word list the app loads holds "scam".
        ResourceRoutes.of(server).shieldWords = List.of("scam");
        LoginRoutes.Account me = signedIn("me-edit");
        FragmentNewMineBinding page = mePage();
        // Waits until the app's filter has loaded the list and flags "scam". Without this wait,
        // "scam king" could be submitted before the filter knows the word, and the refusal would
        // not happen.
        waitFor(() -> SensitiveWordFilter.containsSensitive("a scam"));
        assertTrue(page.llEdit.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity container = open(ContainerActivity.class, intent);
        // The container hosts a single fragment, the editor, at index 0.
        Fragment editor = container.getSupportFragmentManager().getFragments().get(0);
        assertTrue(editor instanceof PersonalSettingFragment);
        // Binds to the editor's existing views instead of inflating new ones, so clicks reach the
        // live screen.
        FragmentPersonalSettingBinding views = FragmentPersonalSettingBinding.bind(editor.requireView());

        // Opens the nickname dialog through the editor's nickname row; see nicknameInput.
        DialogFragmentInputBinding input = nicknameInput(editor, views);
        input.inputEdit.setText("scam king");
        // tvDefine is the dialog's confirm view.
        assertTrue(input.tvDefine.performClick());
        // The refusal is shown only as a toast, so the test waits for any toast and then compares
        // its text with the sensitive-word tip.
        waitFor(() -> Ui.toastText() != null);
        assertEquals(editor.getString(com.lordefen.common.R.string.tip_sensitive_word), Ui.toastText());
        // The account's nickname on the server is unchanged, so the refused name was never sent.
        assertEquals("Ann", me.nickname);

        input.inputEdit.setText("Annie");
        assertTrue(input.tvDefine.performClick());
        // Waits for the server account and the editor's nickname row to both read "Annie".
        waitFor(() -> "Annie".equals(me.nickname) && "Annie".contentEquals(views.tvNickname.getText()));
        assertEquals("Annie", me.nickname);
        assertEquals("Annie", views.tvNickname.getText().toString());

        // a picture handed back by the picker becomes the avatar, uploaded first
        java.io.File picture = java.io.File.createTempFile("avatar", ".png");
        // Writes four bytes so the uploaded file has content.
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        // Only the path is set on the picked media; the editor reads its file from there.
        picked.setPath(picture.getAbsolutePath());
        ((PersonalSettingFragment) editor).onResult(new java.util.ArrayList<>(List.of(picked)));
        // Polls until the account has any avatar URL. Starting with http shows that it holds a URL
        // from the upload, not the local file path.
        waitFor(() -> !me.avatarUrl.isEmpty());
        assertTrue(me.avatarUrl.startsWith("http"));
    }

    @Test public void theOutfitRowOpensTheDressUpPageWhereAFrameIsWorn() throws Exception {
        LoginRoutes.Account me = signedIn("me-outfit");
        // Creates a frame element on the server and gives it to the user, so that it shows among
        // the user's frames.
        ElementRoutes.Element frame = ElementRoutes.get().add(ElementRoutes.FRAME, "Bronze", "", null);
        ElementRoutes.get().give(me.userId, frame);
        // The me page binding is used only for its outfit row.
        assertTrue(mePage().llOutfit.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity container = open(ContainerActivity.class, intent);
        // Unlike the editor, the dress-up page is checked only after a wait, because its fragment
        // may not be added by the time open returns.
        waitFor(() -> !container.getSupportFragmentManager().getFragments().isEmpty());
        Fragment page = container.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof DressUpFragment);

        // The frame list is a child fragment of the dress-up page and appears later, so the wait
        // scans the child fragments for it.
        waitFor(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AvatarFrameFragment));
        AvatarFrameFragment frames = (AvatarFrameFragment) page.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof AvatarFrameFragment).findFirst().get();
        // Uses the dress-up test's row helper to find and click the row for this frame.
        com.lordefen.room.DressUpTest.row(frames, frame).performClick();
        View confirm = container.findViewById(com.lordefen.room.R.id.btn_dress_up_confirm);
        // The test waits for the confirm button to show after a frame is selected, and clicks it
        // only then.
        waitFor(() -> confirm.getVisibility() == View.VISIBLE);
        assertTrue(confirm.performClick());
        waitFor(() -> ElementRoutes.get().worn(me.userId, ElementRoutes.FRAME) != null);
        // The frame the server records as worn must be the same element that was given.
        assertEquals(frame, ElementRoutes.get().worn(me.userId, ElementRoutes.FRAME));
    }

    @Test public void aGenderChangeFromTheEditorIsKeptByTheServer() throws Exception {
        LoginRoutes.Account me = signedIn("me-gender");
        assertTrue(mePage().llEdit.performClick());
        FragmentActivity container = open(ContainerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Fragment editor = container.getSupportFragmentManager().getFragments().get(0);
        FragmentPersonalSettingBinding views = FragmentPersonalSettingBinding.bind(editor.requireView());
        // The change has to be visible whatever the account starts with, so the other gender is
        // chosen. For example, if before is Male's ordinal, other is Female's ordinal, and the
        // female option is clicked.
        int before = me.gender;
        int other = before == Gender.Male.ordinal() ? Gender.Female.ordinal() : Gender.Male.ordinal();

        DialogSetInfoGenderBinding sexes = genderDialog(editor, views);
        // Clicks whichever option matches the chosen gender.
        assertTrue((other == Gender.Male.ordinal() ? sexes.tvMale : sexes.tvFemale).performClick());
        // The click raises a confirmation dialog, read as the latest dialog shown.
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The test clicks the dialog's button_cancel view, after which the change is expected to
        // reach the server.
        assertTrue(tip.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick());
        // The label the editor should show, taken from the same string resources the app uses, so
        // the check holds in any language.
        String label = editor.getString(other == Gender.Male.ordinal() ? com.lordefen.common.R.string.string_male : com.lordefen.common.R.string.string_female);
        // Waits for the server account and the editor's gender row to both reflect the change.
        waitFor(() -> me.gender == other && label.contentEquals(views.tvGender.getText()));
        assertEquals(other, me.gender);
        assertEquals(label, views.tvGender.getText().toString());
    }

    @Test public void theWealthLevelAndTheGiftWallShowWhatTheUserHas() throws Exception {
        LoginRoutes.Account me = signedIn("me-gifts");
        // Sets the level on the server profile before the page opens, so the page reads 7.
        MeRoutes.of(server).profile(me.userId).level = 7;
        // The same gift is received twice with the same values, and the gift wall should show it
        // as one row with a count of two.
        MeRoutes.of(server).receiveGift(me.userId, "Rose", "", 10);
        MeRoutes.of(server).receiveGift(me.userId, "Rose", "", 10);
        FragmentNewMineBinding page = mePage();
        // Waits for the nickname so that the profile, level included, has loaded before the level
        // is clicked.
        waitFor(() -> "Ann".contentEquals(page.meNickName.getText()));

        // The level view opens the level page in a ContainerActivity.
        assertTrue(page.tvMeLevel.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity container = open(ContainerActivity.class, intent);
        android.widget.TextView level = container.findViewById(com.lordefen.me.R.id.tv_pop_level_level);
        // Level 7 on the server should read as "Lv.7" on the level page.
        waitFor(() -> "Lv.7".contentEquals(level.getText()));
        assertEquals("Lv.7", level.getText().toString());

        // the profile's gift section opens the wall so
        Intent wall = new Intent(RuntimeEnvironment.getApplication(), GiftWallActivity.class).putExtra("target_user_id", me.userId);
        // The wall is opened directly with the user's id as target_user_id, and only its list is
        // kept.
        RecyclerView gifts = open(GiftWallActivity.class, wall).findViewById(com.lordefen.me.R.id.rv_base_list);
        // Waits for the data and for row 0 to be laid out so that its count can be read.
        waitFor(() -> rows(gifts) == 1 && gifts.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows(gifts));
        // Two receipts of one gift fold into one row: count 2 reads as "x2".
        assertEquals("x2", ((android.widget.TextView) gifts.findViewHolderForAdapterPosition(0).itemView
            .findViewById(com.lordefen.me.R.id.tv_item_gift_num)).getText().toString());
    }

    @Test public void theOwnerDeletesAPhotoFromTheGallery() throws Exception {
        LoginRoutes.Account me = signedIn("me-gallery");
        // Holds the server's own list, not a copy, so that a removal on the server shows up in
        // this reference.
        List<String> wall = MeRoutes.of(server).profile(me.userId).pictureWall;
        // Two photos on the wall: one to delete and one to stay.
        wall.addAll(List.of("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"));
        // Brings the signed-in app up before the gallery opens; the binding is not used.
        mePage();
        // as the profile's photo section opens it for its owner
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeItemGalleryActivity.class)
            .putParcelableArrayListExtra(MeItemGalleryActivity.EXTRA_URL, new java.util.ArrayList<>(List.of(
                new PhotoWallBean(1, wall.get(0), false), new PhotoWallBean(2, wall.get(1), false))))
            .putExtra(MeItemGalleryActivity.EXTRA_POSITION, 0)
            .putExtra(MeItemGalleryActivity.IS_HOST, true);
        // Starts at position 0 of two photos, so the counter reads position plus one over the
        // count, "1/2".
        Activity gallery = open(MeItemGalleryActivity.class, intent);
        android.widget.TextView count = gallery.findViewById(com.lordefen.me.R.id.tv_me_photo_count);
        assertEquals("1/2", count.getText().toString());

        // img_del is the owner's delete button, given because IS_HOST is true.
        assertTrue(gallery.findViewById(com.lordefen.me.R.id.img_del).performClick());
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The test clicks the dialog's button_cancel view, after which the delete is expected to
        // go through.
        assertTrue(tip.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick());
        // Deleting the first of two leaves one photo: the server list holds only b.png and the
        // counter reads "1/1".
        waitFor(() -> wall.size() == 1 && "1/1".contentEquals(count.getText()));
        assertEquals(List.of("http://127.0.0.1/b.png"), wall);
        assertEquals("1/1", count.getText().toString());
    }

    @Test public void aModeratorBlocksMutesAndBansAnotherUserFromTheProfileMenu() throws Exception {
        LoginRoutes.Account me = signedIn("me-moderator");
        // The moderator flags are set on the server account before the app loads it.
        me.blogAdmin = true;
        me.canBanUser = true;
        // The second account to moderate, made on the server and never signed in by the app.
        LoginRoutes.Account troll = LoginRoutes.of(server).newAccount("GOOGLE", "me-troll");
        troll.nickname = "Troll";
        mePage();
        // Waits until the account has been logged in at least once before the profile is opened.
        waitFor(() -> me.logins > 0);
        // Opens the other user's profile by userId, the same way the profile test does.
        RouterCenter.INSTANCE.navigateUserDetail(troll.userId);
        FragmentActivity profile = open(UserInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        android.widget.TextView name = profile.findViewById(com.lordefen.me.R.id.tv_me_title_nick);
        // Waits for the profile's name, so the user's data has loaded before the menu is used.
        waitFor(() -> "Troll".contentEquals(name.getText()));

        // Each action reopens the menu through operateMenu, which clicks the more button again.
        View menu = operateMenu(profile);
        android.widget.TextView block = menu.findViewById(com.lordefen.me.R.id.menu_block);
        // The entry must read block, not unblock, so the user is not yet blocked.
        assertEquals(profile.getString(com.lordefen.common.R.string.block), block.getText().toString());
        assertTrue(block.performClick());
        // The server records the block from the moderator to the other user.
        waitFor(() -> ModerationRoutes.of(server).blocks(me.userId, troll.userId));
        assertTrue(ModerationRoutes.of(server).blocks(me.userId, troll.userId));

        // the posts muted for the first option (one day)
        assertTrue(operateMenu(profile).findViewById(com.lordefen.me.R.id.menu_ban_moment).performClick());
        // The mute choice is a list dialog; item 0 is its first option.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The test waits for the server to mark the other user's posts as muted.
        waitFor(() -> DynamicRoutes.get().isMuted(troll.userId));
        assertTrue(DynamicRoutes.get().isMuted(troll.userId));

        // the account banned with one choice of each list
        assertTrue(operateMenu(profile).findViewById(com.lordefen.me.R.id.menu_seal_number).performClick());
        // The sheet is found by tag. The wait holds until its third list has loaded three choices,
        // so none of the lists is clicked while it is still empty.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("BanDialogFragment") != null
            && rows(profile.getSupportFragmentManager().findFragmentByTag("BanDialogFragment").requireView().findViewById(com.lordefen.me.R.id.rv_ban_sheet_3)) == 3);
        View sheet = profile.getSupportFragmentManager().findFragmentByTag("BanDialogFragment").requireView();
        // Picks the first choice in each of the three lists.
        for (int list : new int[]{com.lordefen.me.R.id.rv_ban_sheet_1, com.lordefen.me.R.id.rv_ban_sheet_2, com.lordefen.me.R.id.rv_ban_sheet_3}) {
            RecyclerView choices = sheet.findViewById(list);
            // Each list is awaited on its own, because row 0 must be laid out before it can be
            // clicked.
            waitFor(() -> choices.findViewHolderForAdapterPosition(0) != null);
            assertTrue(choices.findViewHolderForAdapterPosition(0).itemView.performClick());
        }
        assertTrue(sheet.findViewById(com.lordefen.me.R.id.tv_submit).performClick());
        // The ban is done once the server account holds a reason. "Spam" is the reason expected
        // from the choices made, and a non-empty banUntil shows that a duration was sent too.
        waitFor(() -> !troll.banReason.isEmpty());
        assertEquals("Spam", troll.banReason);
        assertTrue(!troll.banUntil.isEmpty());
    }

    /** The profile's more button opens the operations on that user, once their state has loaded. */
    private static View operateMenu(FragmentActivity profile) throws InterruptedException {
        // Called afresh for every action, it clicks the more button again and returns the newly
        // found dialog's view.
        assertTrue(profile.findViewById(com.lordefen.me.R.id.iv_user_info_down_more).performClick());
        waitFor(() -> {
            Fragment dialog = profile.getSupportFragmentManager().findFragmentByTag("UserOperateDialog");
            return dialog != null && dialog.getView() != null
                && dialog.getView().findViewById(com.lordefen.me.R.id.menu_block).getVisibility() == View.VISIBLE;
        });
        // Re-reads the dialog by tag after the wait, so the view returned belongs to the dialog
        // now showing.
        return profile.getSupportFragmentManager().findFragmentByTag("UserOperateDialog").requireView();
    }

    @Test public void cancellingTheAccountWaitsForTheCountdownThenSignsOut() throws Exception {
        LoginRoutes.Account me = signedIn("me-cancel");
        mePage();
        // Opens the cancellation screen through the router path, which records a start on the
        // application.
        RouterCenter.INSTANCE.navigate("/Me/Cancellation", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = open(CancellationActivity.class, intent);
        View read = page.findViewById(com.lordefen.me.R.id.tv_read);
        View next = page.findViewById(com.lordefen.me.R.id.tv_continue);
        // Ticks the notice; the continue button stays disabled until the countdown ends.
        assertTrue(read.performClick());
        // the notice is ticked, but the ten seconds are not over
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        // The main looper's clock is moved on by 9 seconds, which is still short of the countdown.
        assertFalse(next.isEnabled());
        // 3 more seconds bring the total to 12, past the ten, so the button must now be enabled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(next.isEnabled());

        assertTrue(next.performClick());
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The test clicks the dialog's button_cancel view, after which the cancellation is
        // expected to be sent.
        assertTrue(tip.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick());
        // The test waits for both effects: the server records a cancel time and the app clears its
        // stored login token.
        waitFor(() -> !me.cancelTime.isEmpty() && PreferenceDef.INSTANCE.getLoginToken().isEmpty());
        assertTrue(!me.cancelTime.isEmpty());
        // The server side clears the account's token as well.
        assertEquals("", me.token);
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        // The app is expected to start the login screen once it signs out.
        assertEquals(com.lordefen.login.ui.LoginActivity.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void theSettingsApplyALanguageFindAnUpdateAndLogOut() throws Exception {
        LoginRoutes.Account me = signedIn("me-settings");
        FragmentActivity settings = settings();
        android.widget.TextView area = settings.findViewById(com.lordefen.me.R.id.tv_area_name);
        // The area row is filled in from the server, so the test waits for "Global" before
        // asserting it.
        waitFor(() -> "Global".contentEquals(area.getText()));
        assertEquals("Global", area.getText().toString());

        // Publishes a version code one above the running app's, so the update check finds a newer
        // version.
        MainRoutes.of(server).publishVersion(com.blankj.utilcode.util.AppUtils.getAppVersionCode() + 1, "9.9.9", "", 0);
        assertTrue(settings.findViewById(com.lordefen.me.R.id.ll_check_update).performClick());
        // The app shows its update dialog as a fragment tagged AppUpdateDialog when it finds a
        // newer version.
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null);
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));

        // English chosen: kept, applied, and the app starts again from its launcher
        assertTrue(settings.findViewById(com.lordefen.me.R.id.ll_language).performClick());
        // The language list opens in its own ContainerActivity, and only its list is kept.
        RecyclerView languages = open(ContainerActivity.class, shadowOf(RuntimeEnvironment.getApplication())
            .getNextStartedActivity()).findViewById(com.lordefen.me.R.id.rv_language);
        // Waits until row 2 is laid out; row 2 is the entry this test picks.
        waitFor(() -> languages.findViewHolderForAdapterPosition(2) != null);
        assertTrue(languages.findViewHolderForAdapterPosition(2).itemView.performClick());
        // A one-slot array lets the lambda keep the intent it pops. Calling getNextStartedActivity
        // again would pop the next one instead.
        Intent[] relaunch = new Intent[1];
        waitFor(() -> (relaunch[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // English must be kept in preferences, applied to the app's locale, and followed by a
        // restart from the splash screen.
        assertEquals("en", PreferenceDef.INSTANCE.getAppLanguage());
        assertEquals(java.util.Locale.ENGLISH, com.blankj.utilcode.util.LanguageUtils.getAppliedLanguage());
        assertEquals(SplashActivity.class.getName(), relaunch[0].getComponent().getClassName());

        // The settings screen stays open across the language change, so its logout view can still
        // be clicked.
        assertTrue(settings.findViewById(com.lordefen.me.R.id.tv_log_out).performClick());
        // Exactly one logout reaches the server, and the app clears its stored token.
        waitFor(() -> me.logouts == 1 && PreferenceDef.INSTANCE.getLoginToken().isEmpty());
        assertEquals(1, me.logouts);
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
    }

    @Test public void aNewHomeAreaIsSavedOnTheServerAndKept() throws Exception {
        LoginRoutes.Account me = signedIn("me-area");
        FragmentActivity settings = settings();
        assertTrue(settings.findViewById(com.lordefen.me.R.id.ll_switch_regions).performClick());
        // The area list uses the same rv_language id and layout as the language list.
        RecyclerView areas = open(ContainerActivity.class, shadowOf(RuntimeEnvironment.getApplication())
            .getNextStartedActivity()).findViewById(com.lordefen.me.R.id.rv_language);
        waitFor(() -> areas.findViewHolderForAdapterPosition(1) != null);
        // Row 0 shows the check, marking it as the current area before anything changes.
        assertEquals(View.VISIBLE, areas.findViewHolderForAdapterPosition(0).itemView
            .findViewById(com.lordefen.me.R.id.iv_language_check).getVisibility());

        // the app then restarts its process; this host has no launcher to start, so the restart ends there
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removeActivity(new android.content.ComponentName(app, SplashActivity.class));
        // Picks row 1, a different area from the checked one.
        assertTrue(areas.findViewHolderForAdapterPosition(1).itemView.performClick());
        // The new area id, 9, must be stored both on the server profile and in the app's
        // preferences.
        waitFor(() -> PreferenceDef.INSTANCE.getAreaId() == 9);
        assertEquals(9, MeRoutes.of(server).profile(me.userId).homeAreaId);
        assertEquals(9, PreferenceDef.INSTANCE.getAreaId());
    }

    @Test public void aStoredAreaMissingFromTheListShowsTheListWithNoneChecked() throws Exception {
        signedIn("me-area-gone");
        // Stores an area id that the area list does not hold, after sign-in so that nothing
        // overwrites it.
        PreferenceDef.INSTANCE.setAreaId(424242);
        FragmentActivity settings = settings();
        assertTrue(settings.findViewById(com.lordefen.me.R.id.ll_switch_regions).performClick());
        RecyclerView areas = open(ContainerActivity.class, shadowOf(RuntimeEnvironment.getApplication())
            .getNextStartedActivity()).findViewById(com.lordefen.me.R.id.rv_language);
        waitFor(() -> areas.findViewHolderForAdapterPosition(1) != null);
        // With no row matching the stored id, row 0 shows no check; the list still loads.
        assertEquals(View.GONE, areas.findViewHolderForAdapterPosition(0).itemView
            .findViewById(com.lordefen.me.R.id.iv_language_check).getVisibility());
    }

    @Test public void unblockingFromTheBlackListRemovesTheUser() throws Exception {
        LoginRoutes.Account me = signedIn("me-blacklist");
        // Two users are blocked on the server before the list opens.
        ModerationRoutes.of(server).block(me.userId, "u2001", true);
        ModerationRoutes.of(server).block(me.userId, "u2002", true);
        FragmentActivity settings = settings();
        assertTrue(settings.findViewById(com.lordefen.me.R.id.ll_black_list).performClick());
        FragmentActivity blacklist = open(BlackListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = blacklist.findViewById(com.lordefen.me.R.id.rv_base_list);
        waitFor(() -> rows(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is u2002, whose name "Leo Star" also appears on the profile test's screen.
        assertEquals("Leo Star", ((android.widget.TextView) list.findViewHolderForAdapterPosition(1).itemView
            .findViewById(com.lordefen.me.R.id.tv_black_name)).getText().toString());

        // Clicking a row opens a dialog tagged DelBlackDialog instead of unblocking at once.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        waitFor(() -> blacklist.getSupportFragmentManager().findFragmentByTag("DelBlackDialog") != null);
        // The test clicks the dialog's tv_female view to confirm the unblock.
        assertTrue(blacklist.getSupportFragmentManager().findFragmentByTag("DelBlackDialog").requireView()
            .findViewById(com.lordefen.me.R.id.tv_female).performClick());
        // Only u2001, the first row, is unblocked: the server drops that block and keeps the one
        // for u2002, and the list shows one row.
        waitFor(() -> !ModerationRoutes.of(server).blocks(me.userId, "u2001") && rows(list) == 1);
        assertFalse(ModerationRoutes.of(server).blocks(me.userId, "u2001"));
        assertTrue(ModerationRoutes.of(server).blocks(me.userId, "u2002"));
        assertEquals(1, rows(list));
    }

    @Test public void theAboutPageOpensTheTermsShowsTheChannelAndUploadsTheLog() throws Exception {
        LoginRoutes.Account me = signedIn("me-about");
        FragmentActivity settings = settings();
        assertTrue(settings.findViewById(com.lordefen.me.R.id.ll_about).performClick());
        Activity about = open(AboutActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertTrue(about.findViewById(com.lordefen.me.R.id.tv_terms_conditions).performClick());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.lordefen.common.web.BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The terms open in the in-app browser with a URL ending in h5/terms.
        assertTrue(page.getStringExtra("url").endsWith("h5/terms"));

        View name = about.findViewById(com.lordefen.me.R.id.tv_app_name);
        android.widget.TextView channel = about.findViewById(com.lordefen.me.R.id.tv_channel);
        // Taps the name nine times, tap 1 through 9, and the channel must still be hidden after
        // them.
        for (int tap = 1; tap < 10; tap++) {
            name.performClick();
        }
        // Checks "not VISIBLE", so either INVISIBLE or GONE passes.
        assertTrue(channel.getVisibility() != View.VISIBLE);
        // The tenth tap reveals the channel.
        name.performClick();
        assertEquals(View.VISIBLE, channel.getVisibility());
        assertEquals("google", channel.getText().toString());

        // The upload sends what is in the cache's log folder, so a log file is placed there first.
        java.io.File logs = new java.io.File(about.getCacheDir(), "log");
        // mkdirs is false when the folder already exists, so isDirectory accepts that case.
        assertTrue(logs.mkdirs() || logs.isDirectory());
        java.nio.file.Files.write(new java.io.File(logs, "app.xlog").toPath(), "started".getBytes());
        assertTrue(about.findViewById(com.lordefen.me.R.id.tv_upload_crash).performClick());
        waitFor(() -> !me.uploadedLogs.isEmpty());
        // One file in the folder gives one upload, and the server keeps it as a URL.
        assertEquals(1, me.uploadedLogs.size());
        assertTrue(me.uploadedLogs.get(0).startsWith("http"));
    }

    @Test public void vipIsBoughtWithDiamondsThatCoverItAndItsAutoRenewalTurnedOff() throws Exception {
        LoginRoutes.Account me = signedIn("me-vip");
        // 500 diamonds: enough for the thirty-day offer but not for the year.
        WalletRoutes.of(server).setDiamonds(me.userId, 500);
        FragmentNewMineBinding page = mePage();
        assertTrue(page.llMyVip.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyVipActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity vip = open(MyVipActivity.class, intent);
        RecyclerView offers = vip.findViewById(com.lordefen.me.R.id.mRecycler);
        android.widget.TextView balance = vip.findViewById(com.lordefen.me.R.id.tv_balance);
        android.widget.TextView vipInfo = vip.findViewById(com.lordefen.me.R.id.tv_vip_info);
        View buy = vip.findViewById(com.lordefen.me.R.id.tv_continue);
        // The test waits for all three offers, row 2 laid out, and the balance reading 500.
        waitFor(() -> rows(offers) == 3 && offers.findViewHolderForAdapterPosition(2) != null
            && "500".contentEquals(balance.getText()));
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog is expected to be the loading dialog the VIP screen shows while it
        // loads.
        assertTrue(loading instanceof com.lordefen.lib_base.view.LoadingDialog);
        // Waits for the loading dialog to close before the offers are tapped.
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());

        // a year costs more than the wallet holds: the screen refuses it and nothing is charged
        assertTrue(offers.findViewHolderForAdapterPosition(2).itemView.performClick());
        // The refusal needs no wait: the toast is already set when the click returns.
        assertTrue(buy.performClick());
        assertEquals(vip.getString(com.lordefen.common.R.string.string_dimond_enough), Ui.toastText());
        // The wallet still holds 500, so nothing was charged.
        assertEquals(500, WalletRoutes.of(server).diamonds(me.userId));

        // thirty days, renewed automatically
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a second tap within 1 s is the same one
        // Waits for row 0 to be laid out again before it is clicked.
        waitFor(() -> offers.findViewHolderForAdapterPosition(0) != null);
        assertTrue(offers.findViewHolderForAdapterPosition(0).itemView.performClick());
        // ll_auto turns on automatic renewal for the purchase.
        assertTrue(vip.findViewById(com.lordefen.me.R.id.ll_auto).performClick());
        assertTrue(buy.performClick());
        VipRoutes.Vip bought = VipRoutes.of(server).vip(me.userId);
        // The server's VIP record is fetched once and read live. The wait holds until it has an
        // end date and the screen's info line ends with that date.
        waitFor(() -> bought.endDate != null && vipInfo.getText().toString().endsWith(bought.endDate.toString()));
        // The wallet goes from 500 to 200, so the thirty-day offer costs 300.
        assertEquals(200, WalletRoutes.of(server).diamonds(me.userId));
        // The end date is thirty days from today.
        assertEquals(java.time.LocalDate.now().plusDays(30), bought.endDate);
        assertTrue(bought.autoRenewal);
        assertTrue(vipInfo.getText().toString().endsWith(bought.endDate.toString()));

        // The more button opens a dialog whose tv_cancel_auto_renewal view switches renewal off.
        assertTrue(vip.findViewById(com.lordefen.me.R.id.iv_more).performClick());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById(com.lordefen.me.R.id.tv_cancel_auto_renewal).performClick());
        // The server's record turns autoRenewal off.
        waitFor(() -> !bought.autoRenewal);
        assertFalse(bought.autoRenewal);
    }

    @Test public void theStarAnchorPageShowsTheLevelAndTheTasksOfTheDay() throws Exception {
        LoginRoutes.Account me = signedIn("me-anchor");
        // Sets the user as an anchor at level 2 with 1500 points.
        AnchorRoutes.of(server).setAnchor(me.userId, 2, 1500);
        // Puts the first base task half way, 30 of 60.
        AnchorRoutes.of(server).setProgress(me.userId, AnchorRoutes.MIC_MINUTES, 30);
        FragmentActivity anchor = starAnchorPage();
        RecyclerView stars = anchor.findViewById(com.lordefen.me.R.id.start_recycler);
        RecyclerView tasks = anchor.findViewById(com.lordefen.me.R.id.mRecycler);
        // The test waits for 5 star rows and 2 task rows, with row 1 laid out so that its progress
        // can be read.
        waitFor(() -> rows(stars) == 5 && rows(tasks) == 2 && tasks.findViewHolderForAdapterPosition(1) != null);
        // Reads the points against the next threshold, 1500 of 3000.
        assertEquals("1500/3000", ((android.widget.TextView) anchor.findViewById(com.lordefen.me.R.id.tv_anchor_level_total)).getText().toString());
        // The gap text names the next level, 2 + 1 = 3, through the same string resource the app
        // uses.
        assertEquals(anchor.getString(com.lordefen.common.R.string.level_up_to_star, 3),
            ((android.widget.TextView) anchor.findViewById(com.lordefen.me.R.id.tv_anchor_level_gap)).getText().toString());
        // the base tasks while they are not done, the first (after the header) half way
        assertEquals("(30/60)", ((android.widget.TextView) tasks.findViewHolderForAdapterPosition(1).itemView
            .findViewById(com.lordefen.me.R.id.tv_quantity_completion)).getText().toString());

        // the base tasks done: the extra task, and the level rewards under it
        AnchorRoutes.of(server).setProgress(me.userId, AnchorRoutes.MIC_MINUTES, 60);
        // Both base tasks are now complete: 60 minutes and 3 gifts.
        AnchorRoutes.of(server).setProgress(me.userId, AnchorRoutes.GIFTS, 3);
        // Reopens the page through a new me page, so it loads the new progress.
        FragmentActivity again = starAnchorPage();
        RecyclerView extra = again.findViewById(com.lordefen.me.R.id.mRecycler);
        // Only the extra task remains as a row.
        waitFor(() -> rows(extra) == 1);
        assertEquals(1, rows(extra));
        // Exactly one footer, which the page's own comment calls the level rewards.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) extra.getAdapter()).getFooterLayoutCount());
        // The header now names the daily extra mission.
        assertEquals(anchor.getString(com.lordefen.common.R.string.daily_extra_mission),
            ((android.widget.TextView) again.findViewById(com.lordefen.common.R.id.header_title)).getText().toString());
    }

    /** The star anchor page, opened from the me page's anchor row. */
    private static FragmentActivity starAnchorPage() throws Exception {
        // Each call starts a new me page before clicking the anchor row.
        assertTrue(mePage().llAnchor.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StarAnchorActivity.class.getName(), intent.getComponent().getClassName());
        return open(StarAnchorActivity.class, intent);
    }

    /** The settings, opened from the me page's settings row. */
    private static FragmentActivity settings() throws Exception {
        // Each call starts a new me page, so the settings open over fresh main screens.
        FragmentNewMineBinding page = mePage();
        assertTrue(page.llSetting.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checks the intent's target before opening it, so a wrong route fails here and not later.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return open(SettingActivity.class, intent);
    }

    /**
     * Opens the editor's gender dialog and binds to its views.
     */
    private static DialogSetInfoGenderBinding genderDialog(Fragment editor, FragmentPersonalSettingBinding views)
            throws InterruptedException {
        assertTrue(views.llGender.performClick());
        // The dialog is shown on the editor's parent manager, the one that holds the editor in its
        // container activity, not on the editor's own child manager.
        waitFor(() -> editor.getParentFragmentManager().findFragmentByTag("SelSexDialogFragment") != null);
        // Binds to the dialog's existing views so that clicks reach the live dialog.
        return DialogSetInfoGenderBinding.bind(editor.getParentFragmentManager().findFragmentByTag("SelSexDialogFragment").requireView());
    }

    /**
     * Opens the editor's nickname dialog and binds to its input views.
     */
    private static DialogFragmentInputBinding nicknameInput(Fragment editor, FragmentPersonalSettingBinding views)
            throws InterruptedException {
        assertTrue(views.llNickname.performClick());
        waitFor(() -> editor.getParentFragmentManager().findFragmentByTag("InputDialogFragment") != null);
        // Looked up on the same parent manager as the gender dialog, then cast, so a different
        // fragment under this tag fails here.
        InputDialogFragment dialog = (InputDialogFragment) editor.getParentFragmentManager().findFragmentByTag("InputDialogFragment");
        assertNotNull(dialog);
        return DialogFragmentInputBinding.bind(dialog.requireView());
    }

    /** The users the list holds (its adapter also counts the load-more row); -1 while the skeleton stands in. */
    private static int rows(RecyclerView list) {
        // -1 never equals the counts the tests wait for, so a wait keeps polling until the real
        // adapter is in place.
        return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
            ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : -1;
    }

    private static RecyclerView list(FragmentActivity follows) throws InterruptedException {
        // The list view is inflated after the screen opens, so the lookup waits for it.
        waitFor(() -> follows.findViewById(com.lordefen.me.R.id.rv_msg_friend) != null);
        return follows.findViewById(com.lordefen.me.R.id.rv_msg_friend);
    }

    /** The app started from the launcher by a signed-in user, on its Me tab. */
    static FragmentNewMineBinding mePage() throws Exception {
        // Starts from the launch intent, as a user's tap on the launcher would, and passes through
        // the splash screen.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launch intent to the app's launcher activity; the next
        // steps expect the splash screen to hand on to MainActivity.
        Activity splash = open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent[] next = new Intent[1];
        // Reads the splash screen's own shadow, so the start it makes is found even if other
        // starts are queued on the application. The one-slot array keeps the popped intent.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        Activity main = open(MainActivity.class, next[0]);
        ActivityMainBinding screen = ActivityMainBinding.bind(main.findViewById(android.R.id.content));
        // Child 4 of the navigation bar, the fifth item, is the Me tab.
        assertTrue(screen.navigationMain.getChildAt(4).performClick());
        // The test waits until the tab's fragment, tagged f4, exists and has created its view.
        waitFor(() -> ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("f4") != null
                && ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("f4").getView() != null);
        Fragment me = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("f4");
        // Empties the application's queue of started intents, so that a test's next
        // getNextStartedActivity returns only what its own click started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened on its own
        }
        // Binds to the Me fragment's live view, so tests click the real page.
        return FragmentNewMineBinding.bind(me.requireView());
    }
}
