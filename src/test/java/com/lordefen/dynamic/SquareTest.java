/*
 * Drives the Square screens end to end under Robolectric against the local server from
 * Server.get(). LoginRoutes and DynamicRoutes create accounts and read the posts, notices,
 * praises, reports and replies the server holds. Each test signs an account in through
 * PreferenceDef and opens MainActivity on its Square tab. It then acts through views, menus,
 * dialogs and adapters, waiting with waitFor until server results reach the lists. Other users'
 * posts are made by plain HTTP calls, as a second phone would. Every activity a test builds is
 * destroyed after it.
 */
package com.lordefen.dynamic;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dynamic.adapter.ChildCommentAdapter;
import app.dynamic.adapter.CommentAdapter;
import app.dynamic.adapter.DynamicAdapter;
import app.ui.tipdialog.TipsDialog;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.common.bean.Comment;
import app.rennevia.PreferenceDef;
import com.lordefen.common.bean.SquareBean;
import com.lordefen.dynamic.base.BaseDynamicFragment;
import com.lordefen.dynamic.dialog.CommentInputDialog;
import com.lordefen.dynamic.dialog.ReportSquareDialog;
import com.lordefen.dynamic.ui.DynamicFragment;
import com.lordefen.dynamic.ui.FollowFragment;
import com.lordefen.dynamic.ui.PublishStateActivity;
import com.lordefen.dynamic.ui.SquareDetailActivity;
import com.lordefen.dynamic.ui.SquareImagePreviewActivity;
import com.lordefen.dynamic.ui.TopicListActivity;
import com.lordefen.dynamic.ui.SelectTopicBottomSheetFragment;
import app.rennevia.SensitiveWordFilter;
import com.lordefen.dynamic.ui.RecommendFragment;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.msg.ui.MessagesTest;
import com.lordefen.server.DynamicRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.start.Server;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The square: the feed, a user's posts, post detail, comments, likes, shares, the post menu, publishing, topics. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    /**
     * Every activity controller built by squareTab, start or profilePosts is added here. close()
     * then pauses, stops and destroys each one in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new CopyOnWriteArrayList<>();

    @After public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Creates a new server account of login type "GOOGLE". It sets the account's nickname, gender
     * and token on the returned object, and post() later sends that token in its "token" header.
     */
    private static LoginRoutes.Account account(String name) {
        LoginRoutes.Account a = LoginRoutes.of(Server.get()).newAccount("GOOGLE", name);
        a.nickname = name;
        a.gender = 1;
        a.token = "token-of-" + name;
        return a;
    }

    /** The main screen of this user, on its Square tab. */
    private SquareFragment squareTab(LoginRoutes.Account me) throws Exception {
        // The saved login id and token make the new MainActivity start already signed in as this
        // account.
        PreferenceDef.INSTANCE.setLoginUserId(me.userId);
        PreferenceDef.INSTANCE.setLoginToken(me.token);
        // The account's login count is read before launching, and the test waits until it grows,
        // so the app has logged in with this account before the tab is touched.
        int logins = me.logins;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        opened.add(main);
        waitFor(() -> me.logins > logins);
        ((ViewGroup) main.get().findViewById(com.lordefen.main.R.id.navigation_main)).getChildAt(1).performClick();
        // The second child of the bottom navigation is the Square tab. Idling the main looper lets
        // its fragment attach before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // A second call builds a new MainActivity, which is how later tests check what holds on a
        // fresh visit. If no SquareFragment is found, an AssertionError is thrown.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) return (SquareFragment) f;
        }
        throw new AssertionError("no Square page");
    }

    /**
     * Returns the first child fragment of the Square of the given type, for example
     * RecommendFragment for the Hot feed. If none is attached, it throws an AssertionError.
     */
    private static <T extends Fragment> T page(SquareFragment square, Class<T> type) {
        for (Fragment f : square.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the feed adapter's own data list, not a copy, so the conditions passed to waitFor
     * see rows as they load.
     */
    private static List<SquareBean> rows(Fragment feed) {
        return ((BaseDynamicFragment) feed).getMAdapter().getData();
    }


    /** A post of who's, made through the server as another phone would: its id. */
    private static int post(LoginRoutes.Account who, String json) throws Exception {
        // Posts the JSON body to rest/blog/publish with the account's token, the same way the
        // app's publish call would. For an error status, getInputStream throws an IOException,
        // which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(Server.get().baseUrl() + "rest/blog/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", who.token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The new post's id is read from data.id of the response. Tests use the returned value as
        // the row id in the feeds.
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /**
     * Searches the feed's rows by id. It returns null when the post has not loaded yet or has been
     * hidden, which is why several asserts compare the result with null.
     */
    private static SquareBean row(Fragment feed, int id) {
        for (SquareBean b : rows(feed)) if (b.getId() == id) return b;
        return null;
    }

    /** Taps the view viewId of the post id in the feed. */
    private static void tap(Fragment feed, int id, int viewId) {
        DynamicAdapter adapter = ((BaseDynamicFragment) feed).getMAdapter();
        // The adapter position is the row's index in the data plus the header count. With one
        // header, the row at index 3 sits at position 4.
        int at = adapter.getData().indexOf(row(feed, id)) + adapter.getHeaderLayoutCount();
        adapter.getRecyclerView().scrollToPosition(at);
        // Scrolling and then idling for 100 ms lets the RecyclerView bind that position, so
        // getViewByPosition finds the child view to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        adapter.getViewByPosition(at, viewId).performClick();
        // Idling afterwards runs the click's posted work, such as showing a menu, before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the entry of the post menu (or any list dialog) whose text is that string. */
    private static void choose(int text) {
        // Works on the most recent AlertDialog. The string resource is resolved first so it can be
        // compared with the list's items.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        String wanted = RuntimeEnvironment.getApplication().getString(text);
        android.widget.ListView items = menu.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // An entry matches when the adapter item equals the string, so the items must be those
            // strings. Clicking goes through the shadow, and idling lets the choice take effect
            // before the method returns.
            if (wanted.equals(items.getAdapter().getItem(i))) {
                shadowOf(menu).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + wanted + " in the menu");
    }

    /** Taps the button of the dialog shown that reads "confirm". */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TipsDialog);
        // The most recent dialog must be a TipsDialog. button_sure is tapped when its text equals
        // the confirm string; otherwise button_cancel is tapped.
        String ok = RuntimeEnvironment.getApplication().getString(com.lordefen.common.R.string.tip_confirm);
        android.widget.TextView sure = d.findViewById(com.lordefen.common.R.id.button_sure);
        (ok.contentEquals(sure.getText()) ? sure : d.findViewById(com.lordefen.common.R.id.button_cancel)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type) throws InterruptedException {
        // Waits until some activity start has been queued on the application, then takes that
        // intent off the queue. An earlier intent left unconsumed would fail the class check
        // below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the very intent that was queued, so it receives the extras
        // the app put in, and it is registered for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup().visible();
        opened.add(c);
        return c.get();
    }

    @Test public void aTextPostPublishedFromTheSquareHeadsTheHotFeed() throws Exception {
        LoginRoutes.Account me = account("square-ann");
        SquareFragment square = squareTab(me);
        // The publish button on the Square opens PublishStateActivity, which start() then builds
        // from the queued intent.
        square.requireView().findViewById(R.id.iv_state_publish).performClick();
        PublishStateActivity publish = start(PublishStateActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("hello square");
        publish.findViewById(R.id.tv_state_publish).performClick();
        // The server's post count is read here, and the test waits for it to rise, showing the
        // publish reached the server.
        int before = DynamicRoutes.get().postCount();
        waitFor(() -> DynamicRoutes.get().postCount() > before);
        RecommendFragment hot = page(square, RecommendFragment.class);
        // The new post must head the Hot feed with status 0 and the typed text. A post that failed
        // to send shows status -2 instead, as the voice test checks.
        waitFor(() -> !rows(hot).isEmpty() && rows(hot).get(0).getStatus() == 0 && "hello square".equals(rows(hot).get(0).getContent()));
        assertEquals("hello square", rows(hot).get(0).getContent());
        // The saved list of failed posts stays empty after a successful publish.
        assertTrue(PreferenceDef.INSTANCE.getFailStateInfo().isEmpty());
    }

    @Test public void theHotFeedPagesHidesWhatIsNotOfInterestAndFollowingFillsTheFollowTab() throws Exception {
        LoginRoutes.Account ann = account("feed-ann");
        LoginRoutes.Account bob = account("feed-bob");
        // Bob posts twelve texts. The test treats their ids as consecutive, so first + k is the
        // post with content "bob k", and first + 11 is the newest.
        int first = post(bob, "{\"type\":0,\"content\":\"bob 0\"}");
        for (int i = 1; i < 12; i++) post(bob, "{\"type\":0,\"content\":\"bob " + i + "\"}");
        SquareFragment square = squareTab(ann);
        RecommendFragment hot = page(square, RecommendFragment.class);
        // The first page of the Hot feed holds 10 rows. Post "bob 0" is not among them until the
        // next page is loaded.
        waitFor(() -> rows(hot).size() == 10);
        assertEquals(null, row(hot, first));
        // loadMoreToLoading triggers the adapter's next-page load, after which "bob 0" appears in
        // the feed.
        hot.getMAdapter().getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> row(hot, first) != null);
        assertNotNull(row(hot, first));

        // Choosing "not interested" in the post menu removes the row at once, since the following
        // check runs without a wait.
        tap(hot, first + 1, R.id.iv_recycle_item_popular_operation);
        choose(com.lordefen.common.R.string.square_not_interest);
        assertEquals(null, row(hot, first + 1));

        // Following from the row of "bob 0" marks another of Bob's posts as followed too, so the
        // follow state applies to the author rather than the single row.
        tap(hot, first, R.id.iv_popular_follow);
        waitFor(() -> row(hot, first + 2).isFollow() == 1);
        assertEquals(1, row(hot, first + 2).isFollow());
        ((androidx.viewpager2.widget.ViewPager2) square.requireView().findViewById(R.id.vp2_square)).setCurrentItem(0, false);
        // ViewPager2 page 0 is the Follow tab. After idling, its fragment can be found and fills
        // with Bob's posts only, the newest included.
        shadowOf(Looper.getMainLooper()).idle();
        FollowFragment follow = page(square, FollowFragment.class);
        waitFor(() -> row(follow, first + 11) != null);
        assertTrue(rows(follow).stream().allMatch(b -> bob.userId.equals(b.getUserId())));

        // Not interested holds on the next visit too.
        SquareFragment again = squareTab(ann);
        // A new MainActivity loads the feed again. Post first + 2 shows up while first + 1 stays
        // hidden, so the choice persists beyond the screen where it was made.
        RecommendFragment hotAgain = page(again, RecommendFragment.class);
        waitFor(() -> row(hotAgain, first + 2) != null);
        assertEquals(null, row(hotAgain, first + 1));
    }

    @Test public void aUsersPostsShowOnTheirProfile() throws Exception {
        LoginRoutes.Account ann = account("mine-ann");
        LoginRoutes.Account bob = account("mine-bob");
        // Each user posts once before Ann signs in. squareTab is called only to sign Ann in, and
        // its returned fragment goes unused.
        int bobs = post(bob, "{\"type\":0,\"content\":\"by bob\"}");
        int anns = post(ann, "{\"type\":0,\"content\":\"by ann\"}");
        squareTab(ann);
        DynamicFragment his = profilePosts(bob.userId);
        waitFor(() -> row(his, bobs) != null);
        // Bob's profile page lists only rows whose user id is Bob's. Ann's page holds her post and
        // not his.
        assertTrue(rows(his).stream().allMatch(b -> bob.userId.equals(b.getUserId())));
        DynamicFragment mine = profilePosts(ann.userId);
        waitFor(() -> row(mine, anns) != null);
        assertEquals(null, row(mine, bobs));
    }

    private DynamicFragment profilePosts(String userId) {
        // square_type 3 and target_user_id are the arguments of the profile list. The fragment is
        // obtained from the router path "/Dynamic/Me".
        Bundle args = new Bundle();
        args.putInt("square_type", 3);
        args.putString("target_user_id", userId);
        Fragment f = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Dynamic/Me").with(args).navigation();
        // ContainerActivity receives the fragment's class name under "fragment" and the same
        // arguments under "bundle". After idling, its first fragment is returned as the profile
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
            .putExtra("fragment", f.getClass().getCanonicalName()).putExtra("bundle", args);
        ActivityController<ContainerActivity> c = Robolectric.buildActivity(ContainerActivity.class, intent).setup().visible();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return (DynamicFragment) c.get().getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * The detail's list adapter is cast to CommentAdapter, and its data holds the top-level
     * comments.
     */
    private static CommentAdapter comments(SquareDetailActivity detail) {
        return (CommentAdapter) ((RecyclerView) detail.findViewById(R.id.rv_square_detail)).getAdapter();
    }

    /** Writes text in the comment input the detail shows and sends it. */
    private static void send(SquareDetailActivity detail, String text) throws Exception {
        // The comment input appears as a fragment. The reduce keeps the last matching one, so
        // after a reply it is the newest input that gets the text.
        waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommentInputDialog));
        CommentInputDialog input = (CommentInputDialog) detail.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof CommentInputDialog).reduce((a, b) -> b).get();
        ((EditText) input.requireView().findViewById(R.id.ed_input)).setText(text);
        // Tapping send and then idling hands the text to the input dialog's send path before the
        // caller waits for the result.
        input.requireView().findViewById(R.id.iv_send_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void aCommentAndAReplyReachTheDetailTheFeedAndTheAuthor() throws Exception {
        LoginRoutes.Account ann = account("talk-ann");
        LoginRoutes.Account bob = account("talk-bob");
        int id = post(ann, "{\"type\":0,\"content\":\"talk to me\"}");
        SquareFragment square = squareTab(bob);
        RecommendFragment hot = page(square, RecommendFragment.class);
        waitFor(() -> row(hot, id) != null);
        tap(hot, id, R.id.tv_recycle_item_popular_comment);
        SquareDetailActivity detail = start(SquareDetailActivity.class);
        send(detail, "nice one");
        waitFor(() -> comments(detail).getData().size() == 1);
        Comment mine = comments(detail).getData().get(0);
        assertEquals("nice one", mine.getContent());
        // Ann, as the post's author, has exactly one notice on the server after Bob's comment.
        assertEquals(1, DynamicRoutes.get().notices(ann.userId).size());
        // The Hot feed row's reply count rises to 1, so the feed reflects the comment added in the
        // detail.
        waitFor(() -> row(hot, id).getReplyNum() == 1);

        // A reply under the comment.
        comments(detail).getOnItemClickListener().onItemClick(comments(detail), new View(detail), 0);
        // The item click on comment 0, made with a throwaway View, opens the input for a reply to
        // that comment.
        send(detail, "me too");
        // The count is checked on both the comment object held since the first send and the list's
        // current first item, so the test passes whether the adapter updates it in place or
        // replaces it.
        waitFor(() -> mine.getReplyNum() == 1 || comments(detail).getData().get(0).getReplyNum() == 1);

        // Deleting his own comment takes it away.
        comments(detail).getOnItemLongClickListener().onItemLongClick(comments(detail), itemView(detail, 0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_opo_comment_delete).performClick();
        confirm();
        // After confirming, the detail's comment list becomes empty.
        waitFor(() -> comments(detail).getData().isEmpty());
        assertTrue(comments(detail).getData().isEmpty());
    }

    private static View itemView(SquareDetailActivity detail, int index) {
        RecyclerView list = detail.findViewById(R.id.rv_square_detail);
        // List positions are shifted by the header count. Comment index 0 with one header is at
        // position 1, and is scrolled to and laid out before its holder is read.
        list.scrollToPosition(index + comments(detail).getHeaderLayoutCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(index + comments(detail).getHeaderLayoutCount()).itemView;
    }

    @Test public void aLikeAndAShareCountOnThePostAndTheAuthorHearsOfTheLike() throws Exception {
        LoginRoutes.Account ann = account("like-ann");
        LoginRoutes.Account bob = account("like-bob");
        int id = post(ann, "{\"type\":0,\"content\":\"like me\"}");
        RecommendFragment hot = page(squareTab(bob), RecommendFragment.class);
        waitFor(() -> row(hot, id) != null);
        // The first tap likes the post: isLike becomes 1, the count becomes 1, and the server
        // holds one praise for Ann.
        tap(hot, id, R.id.tv_recycle_item_popular_like);
        waitFor(() -> row(hot, id).isLike() == 1);
        assertEquals(1, row(hot, id).getLikeNum());
        assertEquals(1, DynamicRoutes.get().praises(ann.userId).size());
        // A second tap undoes the like, bringing isLike and the count back to 0.
        tap(hot, id, R.id.tv_recycle_item_popular_like);
        waitFor(() -> row(hot, id).isLike() == 0);
        assertEquals(0, row(hot, id).getLikeNum());

        tap(hot, id, R.id.tv_recycle_item_popular_share);
        // The share dialog's positive button raises the row's share count to 1. The next activity
        // started is an ACTION_CHOOSER intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> row(hot, id).getShareNum() == 1);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** The detail of the post id, opened from this user's Hot feed. */
    private SquareDetailActivity detail(LoginRoutes.Account me, int id) throws Exception {
        // Signs this user in, waits for the post to reach the Hot feed, and taps its comment icon,
        // which opens the detail.
        RecommendFragment hot = page(squareTab(me), RecommendFragment.class);
        waitFor(() -> row(hot, id) != null);
        tap(hot, id, R.id.tv_recycle_item_popular_comment);
        return start(SquareDetailActivity.class);
    }

    @Test public void showMoreRepliesShowsTheRestUnderTheComment() throws Exception {
        LoginRoutes.Account ann = account("more-ann");
        int id = post(ann, "{\"type\":0,\"content\":\"ask me\"}");
        String add = "rest/blog/reply/add";
        // The comment and its replies are added through MessagesTest.call on the same reply route.
        // replyType 0 makes a comment. replyType 1 with replyId makes a reply to it, and the
        // comment's id comes from userBlogReply.id in the response.
        int comment = MessagesTest.call(ann, add, "{\"blogId\":" + id + ",\"replyType\":0,\"content\":\"ask\"}")
            .getAsJsonObject("userBlogReply").get("id").getAsInt();
        for (String reply : List.of("one", "two", "three")) {
            MessagesTest.call(ann, add, "{\"blogId\":" + id + ",\"replyType\":1,\"replyId\":" + comment + ",\"content\":\"" + reply + "\"}");
        }
        SquareDetailActivity detail = detail(ann, id);
        waitFor(() -> comments(detail).getData().size() == 1);
        View row = itemView(detail, 0);
        RecyclerView replies = row.findViewById(R.id.rv_recycle_item_child_comment);
        ChildCommentAdapter shown = (ChildCommentAdapter) replies.getAdapter();
        // Of the three replies, the comment's row first shows 2.
        assertEquals(2, shown.getData().size());

        // Tapping tv_open_or_close loads the rest. The third reply, "three", then sits at index 2.
        row.findViewById(R.id.tv_open_or_close).performClick();
        waitFor(() -> shown.getData().size() == 3);
        assertEquals("three", shown.getData().get(2).getContent());

        // Deleting a reply takes it off the server too.
        shown.getOnItemLongClickListener().onItemLongClick(shown, replies, 2);
        // The long press on reply index 2 opens the dialog with the delete action, which is then
        // confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_opo_comment_delete).performClick();
        confirm();
        // Both the server's reply count for the comment and the shown list drop back to 2, so the
        // delete reaches both.
        waitFor(() -> DynamicRoutes.get().replyCount(comment) == 2 && shown.getData().size() == 2);
        assertEquals(2, DynamicRoutes.get().replyCount(comment));
        assertEquals(2, shown.getData().size());
    }

    /** The detail's share count, once its post has loaded: until then the skeleton's plain view holds the id. */
    private static android.widget.TextView loadedShareCount(SquareDetailActivity detail) throws Exception {
        // The id is looked up on every try until it resolves to a TextView reading "0". The check
        // relies on every post in these tests starting with no shares.
        waitFor(() -> detail.findViewById(R.id.tv_recycle_item_popular_share) instanceof android.widget.TextView count
            && "0".contentEquals(count.getText()));
        return detail.findViewById(R.id.tv_recycle_item_popular_share);
    }

    @Test public void aShareFromTheDetailCountsOnItsPost() throws Exception {
        LoginRoutes.Account ann = account("share-ann");
        LoginRoutes.Account bob = account("share-bob");
        int id = post(ann, "{\"type\":0,\"content\":\"share me\"}");
        SquareDetailActivity detail = detail(bob, id);
        android.widget.TextView count = loadedShareCount(detail);

        // Sharing from the detail changes the same text view, so the held reference shows the new
        // count of 1.
        count.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals("1", count.getText().toString());
    }

    @Test public void thePostMenuReportsPinsTagsAndDeletes() throws Exception {
        LoginRoutes.Account ann = account("menu-ann");
        // Ann is made a blog admin on the server before she signs in. The menu then offers pinning
        // a post by someone else, besides tagging and deleting.
        ann.blogAdmin = true;
        LoginRoutes.Account bob = account("menu-bob");
        int bobs = post(bob, "{\"type\":0,\"content\":\"bob says\"}");
        int anns = post(ann, "{\"type\":0,\"content\":\"ann says\"}");
        SquareFragment square = squareTab(ann);
        RecommendFragment hot = page(square, RecommendFragment.class);
        waitFor(() -> row(hot, bobs) != null && row(hot, anns) != null);

        int reports = DynamicRoutes.get().reports().size();
        tap(hot, bobs, R.id.iv_recycle_item_popular_operation);
        choose(com.lordefen.common.R.string.square_report);
        // Choosing report adds a ReportSquareDialog among the Hot feed's child fragments. Tapping
        // one reason there adds a report on the server.
        ReportSquareDialog report = (ReportSquareDialog) hot.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof ReportSquareDialog).findFirst().get();
        report.requireView().findViewById(R.id.tx_report_incorrect).performClick();
        waitFor(() -> DynamicRoutes.get().reports().size() > reports);

        tap(hot, bobs, R.id.iv_recycle_item_popular_operation);
        choose(com.lordefen.common.R.string.square_set_top);
        // Pinning moves Bob's post to the top of the Hot feed with isTop 1.
        waitFor(() -> rows(hot).get(0).getId() == bobs && rows(hot).get(0).isTop() == 1);

        tap(hot, anns, R.id.iv_recycle_item_popular_operation);
        choose(com.lordefen.common.R.string.add_in_topic);
        SelectTopicBottomSheetFragment topics = (SelectTopicBottomSheetFragment) hot.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof SelectTopicBottomSheetFragment).findFirst().get();
        RecyclerView list = topics.requireView().findViewById(R.id.rv_select_topic);
        // The topic list loads from the server, so the test waits for at least one item before
        // clicking item 0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getOnItemClickListener()
            .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter(), list, 0);
        // Ann's post then carries exactly one topic.
        waitFor(() -> row(hot, anns).getTopicInfo() != null && row(hot, anns).getTopicInfo().size() == 1);
        assertEquals(1, row(hot, anns).getTopicInfo().size());

        tap(hot, anns, R.id.iv_recycle_item_popular_operation);
        choose(com.lordefen.common.R.string.square_delete);
        confirm();
        waitFor(() -> row(hot, anns) == null);
        assertEquals(null, row(hot, anns));
        DynamicFragment mine = profilePosts(ann.userId);
        // Her profile list gets a second of idle time to load, then is expected to be empty, since
        // her only post was deleted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rows(mine).isEmpty());
        assertTrue(rows(mine).isEmpty());
    }

    @Test public void notInterestedInTheDetailHidesThePostFromTheFeedAndLeavesItOnTheServer() throws Exception {
        LoginRoutes.Account ann = account("dull-ann");
        ann.blogAdmin = true;
        LoginRoutes.Account bob = account("dull-bob");
        int id = post(bob, "{\"type\":0,\"content\":\"dull\"}");
        SquareDetailActivity detail = detail(ann, id);
        int posts = DynamicRoutes.get().postCount();
        // Reading the loaded share count makes sure the post has loaded before its menu is opened.
        loadedShareCount(detail); // the menu is the loaded post's

        detail.findViewById(R.id.iv_left_more).performClick();
        choose(com.lordefen.common.R.string.square_not_interest);
        // Choosing "not interested" in the detail closes it right away.
        assertTrue(detail.isFinishing());
        RecommendFragment hot = page(squareTab(ann), RecommendFragment.class);
        // A fresh Hot feed must load at least one row, and this post must not be among them.
        waitFor(() -> !rows(hot).isEmpty());
        assertEquals(null, row(hot, id));
        // The post count on the server is unchanged, so hiding a post does not delete it.
        assertEquals(posts, DynamicRoutes.get().postCount());
    }

    @Test public void aMutedUserAndAShieldedWordAreRefusedAtPublish() throws Exception {
        LoginRoutes.Account ann = account("rule-ann");
        SquareFragment square = squareTab(ann);
        // The word list is loaded through a static call. It is set before publishing and cleared
        // at the end of the test, so later publishes in the run are not filtered by it.
        SensitiveWordFilter.loadWords(List.of("badword"));
        square.requireView().findViewById(R.id.iv_state_publish).performClick();
        PublishStateActivity publish = start(PublishStateActivity.class);
        int before = DynamicRoutes.get().postCount();
        ((EditText) publish.findViewById(R.id.et_content)).setText("a badword here");
        publish.findViewById(R.id.tv_state_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A text containing a listed word is refused in the app. The toast shows the
        // sensitive-word string and nothing is sent.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.lordefen.common.R.string.tip_sensitive_word), com.lordefen.start.Ui.toastText());

        // The server mutes Ann with the value 600. An acceptable text is then refused with a
        // TipsDialog.
        DynamicRoutes.get().mute(ann.userId, 600);
        ((EditText) publish.findViewById(R.id.et_content)).setText("a fine text");
        publish.findViewById(R.id.tv_state_publish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        // After a second of idle time, the server's post count still equals the count read before
        // either attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, DynamicRoutes.get().postCount());
        SensitiveWordFilter.loadWords(List.of());
    }

    @Test public void topicsListAndAFollowedTopicShowsItsPosts() throws Exception {
        LoginRoutes.Account ann = account("topic-ann");
        // Ann's post is tagged with topic id 6 through topicIds.
        int tagged = post(ann, "{\"type\":0,\"content\":\"about pets\",\"topicIds\":[6]}");
        RecommendFragment hot = page(squareTab(ann), RecommendFragment.class);
        // The Hot feed's topic strip becomes visible once topics have loaded. Its "more" link
        // opens TopicListActivity.
        waitFor(() -> hot.requireView().findViewById(R.id.ll_hot_topic).getVisibility() == View.VISIBLE);
        hot.requireView().findViewById(R.id.tv_more_topic).performClick();
        TopicListActivity topics = start(TopicListActivity.class);
        RecyclerView list = topics.findViewById(R.id.rv_topic);
        // The list must hold at least six topics before item index 5, the sixth, is clicked.
        waitFor(() -> list.getAdapter().getItemCount() >= 6);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getOnItemClickListener()
            .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter(), list, 5);
        ContainerActivity page = start(ContainerActivity.class);
        // The clicked topic opens a ContainerActivity whose first fragment is that topic's feed,
        // which must come to include Ann's tagged post.
        BaseDynamicFragment topic = (BaseDynamicFragment) page.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> row(topic, tagged) != null);
        // Every row of the topic feed must carry the page's own topic id among its topics.
        assertTrue(rows(topic).stream().allMatch(b -> b.getTopicInfo().stream().anyMatch(t -> t.getId() == topic.getTopicId())));
        View follow = topic.requireView().findViewById(R.id.tv_follow_state);
        // The follow button is only tapped once it is enabled and has text. After the tap it must
        // become selected.
        waitFor(() -> follow.isEnabled() && ((android.widget.TextView) follow).getText().length() > 0);
        follow.performClick();
        waitFor(follow::isSelected);
        assertTrue(follow.isSelected());
    }

    @Test public void aPhotoOfAPostOpensInThePreview() throws Exception {
        LoginRoutes.Account ann = account("photo-ann");
        // statics is a JSON array sent inside a JSON string, so its quotes are escaped twice. The
        // array lists two 10x10 pictures.
        String statics = "[{\\\"url\\\":\\\"http://127.0.0.1/a.png\\\",\\\"width\\\":10,\\\"height\\\":10},{\\\"url\\\":\\\"http://127.0.0.1/b.png\\\",\\\"width\\\":10,\\\"height\\\":10}]";
        int id = post(ann, "{\"type\":1,\"content\":\"two photos\",\"statics\":\"" + statics + "\"}");
        RecommendFragment hot = page(squareTab(ann), RecommendFragment.class);
        waitFor(() -> row(hot, id) != null);
        DynamicAdapter adapter = hot.getMAdapter();
        int at = adapter.getData().indexOf(row(hot, id)) + adapter.getHeaderLayoutCount();
        adapter.getRecyclerView().scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The photo grid of the post's row is found by adapter position, the same way tap() finds
        // its views. Its second child is tapped.
        ViewGroup grid = (ViewGroup) adapter.getViewByPosition(at, R.id.nine_grid_recycle_item_popular_photo);
        grid.getChildAt(1).performClick();
        SquareImagePreviewActivity preview = start(SquareImagePreviewActivity.class);
        // The preview title counts from 1, so tapping the second of two pictures shows "2/2". The
        // post's text is shown under it.
        assertEquals("2/2", ((android.widget.TextView) preview.findViewById(R.id.tv_picture_title)).getText().toString());
        assertEquals("two photos", ((android.widget.TextView) preview.findViewById(R.id.tv_square_content)).getText().toString());
    }

    @Test public void aVoicePostThatFailsToSendIsKeptAndSentAgain() throws Exception {
        LoginRoutes.Account ann = account("voice-ann");
        // The recording and storage permissions are granted up front, so the recorder opens
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SquareFragment square = squareTab(ann);
        RecommendFragment hot = page(square, RecommendFragment.class);
        square.requireView().findViewById(R.id.iv_state_publish).performClick();
        PublishStateActivity publish = start(PublishStateActivity.class);
        publish.findViewById(R.id.iv_state_mic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View record = publish.findViewById(com.lordefen.common.R.id.recodview);
        // The first tap starts recording and the second stops it, with three seconds of idle time
        // between. Confirming then shows the voice strip in the publish form.
        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(com.lordefen.common.R.id.iv_record_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_state_voice).getVisibility());
        int before = DynamicRoutes.get().postCount();
        publish.findViewById(R.id.tv_state_publish).performClick();

        // The recorder here writes no file: the upload fails, and the post stays on top to be sent again.
        waitFor(() -> !rows(hot).isEmpty() && rows(hot).get(0).getStatus() == -2);
        // The failed post is also kept in the saved list of failed posts.
        assertFalse(PreferenceDef.INSTANCE.getFailStateInfo().isEmpty());
        // The failed post's statics parse to a single UserStaticBean, whose url is the local path
        // of the recording.
        String path = com.blankj.utilcode.util.GsonUtils.fromJson(rows(hot).get(0).getStatics(),
            com.lordefen.common.bean.UserStaticBean.class).getUrl();
        // Writing three bytes to that path gives the retry a file to upload.
        Files.write(Paths.get(path), new byte[] {1, 2, 3});
        tap(hot, rows(hot).get(0).getId(), R.id.iv_state_retry);
        // The retry dialog's button_cancel is the one tapped. After it, the server's post count
        // rises and the top row's status becomes 0.
        ShadowDialog.getLatestDialog().findViewById(com.lordefen.common.R.id.button_cancel).performClick();
        waitFor(() -> DynamicRoutes.get().postCount() > before && rows(hot).get(0).getStatus() == 0);
        // The resent post keeps the voice type, and the saved list of failed posts is empty again.
        assertEquals(app.push.link.PopularType.VOICE, rows(hot).get(0).getType());
        assertTrue(PreferenceDef.INSTANCE.getFailStateInfo().isEmpty());
    }
}
