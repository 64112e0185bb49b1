package com.lordefen.dynamic;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dynamic.adapter.DynamicAdapter;
import app.rennevia.PreferenceDef;
import com.lordefen.common.bean.SquareBean;
import com.lordefen.dynamic.ui.PublishStateActivity;
import com.lordefen.dynamic.ui.RecommendFragment;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.server.DynamicRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.start.Server;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The square: the feed, a user's posts, post detail, comments, likes, shares, the post menu, publishing, topics. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    private final List<ActivityController<?>> opened = new CopyOnWriteArrayList<>();

    @After public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private static LoginRoutes.Account account(String name) {
        LoginRoutes.Account a = LoginRoutes.of(Server.get()).newAccount("GOOGLE", name);
        a.nickname = name;
        a.gender = 1;
        a.token = "token-of-" + name;
        return a;
    }

    /** The main screen of this user, on its Square tab. */
    private SquareFragment squareTab(LoginRoutes.Account me) throws Exception {
        PreferenceDef.INSTANCE.setLoginUserId(me.userId);
        PreferenceDef.INSTANCE.setLoginToken(me.token);
        int logins = me.logins;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        opened.add(main);
        waitFor(() -> me.logins > logins);
        ((ViewGroup) main.get().findViewById(com.lordefen.main.R.id.navigation_main)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) return (SquareFragment) f;
        }
        throw new AssertionError("no Square page");
    }

    private static <T extends Fragment> T page(SquareFragment square, Class<T> type) {
        for (Fragment f : square.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<SquareBean> rows(Fragment feed) {
        RecyclerView list = feed.requireView().findViewById(R.id.rv_popular);
        return ((DynamicAdapter) list.getAdapter()).getData();
    }

    private <T extends Activity> T start(Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup().visible();
        opened.add(c);
        return c.get();
    }

    @Test public void aTextPostPublishedFromTheSquareHeadsTheHotFeed() throws Exception {
        LoginRoutes.Account me = account("square-ann");
        SquareFragment square = squareTab(me);
        square.requireView().findViewById(R.id.iv_state_publish).performClick();
        PublishStateActivity publish = start(PublishStateActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("hello square");
        publish.findViewById(R.id.tv_state_publish).performClick();
        int before = DynamicRoutes.get().postCount();
        waitFor(() -> DynamicRoutes.get().postCount() > before);
        RecommendFragment hot = page(square, RecommendFragment.class);
        waitFor(() -> !rows(hot).isEmpty() && rows(hot).get(0).getStatus() == 0 && "hello square".equals(rows(hot).get(0).getContent()));
        assertEquals("hello square", rows(hot).get(0).getContent());
        assertTrue(PreferenceDef.INSTANCE.getFailStateInfo().isEmpty());
    }
}
