/*
 * Static hooks that each take a ChatPresenter.ChatNotifyHandler plus optional message data. Every
 * body here is empty, so a call ignores its arguments, returns nothing and changes no state.
 */
package d.y.a.b.a.c;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public final class c_2 {
    public static void a(ChatPresenter.ChatNotifyHandler handler, int intValue) {
    }

    public static void b(ChatPresenter.ChatNotifyHandler handler, String userId, String color) {
    }

    public static void c(ChatPresenter.ChatNotifyHandler handler) {
    }

    public static void d(ChatPresenter.ChatNotifyHandler handler, String title) {
    }

    public static void e(ChatPresenter.ChatNotifyHandler handler) {
    }

    public static void f(ChatPresenter.ChatNotifyHandler handler, TUIMessageBean message, String nick) {
    }
}
