package login.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.rennevia.PreferenceDef;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.bean.BigGiftNoticeBean;
import com.lordefen.common.bean.NobleNoticeBean;
import com.lordefen.common.provider.IUserProvider;
import com.lordefen.server.LoginRoutes;
import com.lordefen.start.Server;
import com.tencent.imsdk.v2.V2TIMManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user provider's auto login (MainActivity's start) signs in with the server, logs in to RTM and joins the
 * global channel, where ChatManager hands each server-wide notice on to the LiveEventBus key of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProviderImplTest {

    @Test public void afterTheAutoLoginGlobalNoticesReachTheKeyOfTheirType() throws Exception {
        // Server.get() also sets dino.server, which the app's client reads when it is first built,
        // so it has to come before the provider is fetched. The token is fixed here so the stored
        // token can be compared with it.
        LoginRoutes.Account account = LoginRoutes.of(Server.get()).newAccount("GOOGLE", "notice-user");
        account.token = "token-of-notice-user";
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);

        AtomicBoolean signedIn = new AtomicBoolean();
        // autoLogin is a suspend function: the lambda passes runBlocking's continuation as its
        // last argument, so signedIn is read only after the login has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
            provider.autoLogin(account.userId, account.token, ok -> {
                signedIn.set(ok);
                return Unit.INSTANCE;
            }, continuation));
        assertTrue(signedIn.get());
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        AtomicReference<Map<String, Boolean>> online = new AtomicReference<>();
        // The map is read right after the call, so the answer is expected before queryOnline
        // returns: the signed-in account online, an id the server does not know offline.
        provider.queryOnline(new HashSet<>(Arrays.asList(account.userId, "someone-else")), map -> {
            online.set(map);
            return Unit.INSTANCE;
        });
        assertEquals(Boolean.TRUE, online.get().get(account.userId));
        assertEquals(Boolean.FALSE, online.get().get("someone-else"));
        assertEquals(account.userId, V2TIMManager.getInstance().getLoginUser());

        List<Object> bigGifts = new ArrayList<>();
        List<Object> nobles = new ArrayList<>();
        // observeForever needs no lifecycle owner, so events are collected without an activity.
        // Both observers are in place before any notice is sent.
        LiveEventBus.get("full_screen", Object.class).observeForever(bigGifts::add);
        LiveEventBus.get("full_noble_float_screen", Object.class).observeForever(nobles::add);
        // This must run before send, which builds each message from the client that
        // serverOnChannel stores in the server field.
        RtmChannel global = serverOnChannel(provider.getSWGlobalChannelId());

        send(global, "{\"noticeType\":4,\"messageData\":{\"bigGiftResultDtoList\":"
            + "[{\"nickname\":\"Ann\",\"targetNickname\":\"Bob\",\"giftCount\":3,\"hasShowFloatingScreen\":true}]}}");
        send(global, "{\"noticeType\":14,\"messageData\":{\"nickname\":\"Cid\",\"nobleGrade\":5}}");
        // Type 4 maps to full_screen and 14 to full_noble_float_screen. Type 99 maps to no key,
        // which the counts of one below confirm.
        send(global, "{\"noticeType\":99,\"messageData\":{\"nickname\":\"Dee\"}}");

        assertEquals(1, bigGifts.size());
        // The full_screen event carries the whole bigGiftResultDtoList, so its first element is
        // the bean built from Ann's entry.
        BigGiftNoticeBean gift = (BigGiftNoticeBean) ((List<?>) bigGifts.get(0)).get(0);
        assertEquals("Ann", gift.getNickname());
        assertEquals(Integer.valueOf(3), gift.getGiftCount());
        assertEquals(1, nobles.size());
        assertEquals(Integer.valueOf(5), ((NobleNoticeBean) nobles.get(0)).getNobleGrade());

        // Logging out leaves the global channel: later notices no longer arrive.
        AtomicBoolean loggedOut = new AtomicBoolean();
        provider.logout(() -> {
            loggedOut.set(true);
            return Unit.INSTANCE;
        });
        // Unlike Ui.waitFor, this loop has no deadline: it idles the main looper until the logout
        // callback has run.
        while (!loggedOut.get()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After logout, a noble notice must no longer reach its key, and the IM login user must be
        // cleared.
        send(global, "{\"noticeType\":14,\"messageData\":{\"nickname\":\"Eve\",\"nobleId\":2}}");
        assertEquals(1, nobles.size());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    private RtmClient server;

    /** The server's side of the global channel, sending the notices. */
    private RtmChannel serverOnChannel(String channelId) {
        // A separate RTM client, logged in as notice-server, stands for the server's side of the
        // channel.
        server = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
        server.login("", "notice-server", null);
        RtmChannel channel = server.createChannel(channelId, null);
        channel.join(null);
        return channel;
    }

    private void send(RtmChannel channel, String notice) {
        channel.sendMessage(server.createMessage(notice), null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
