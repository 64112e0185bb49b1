/*
 * Static hooks taking an IChatLayout and message or tip data. All three bodies are empty, so calls
 * have no effect.
 */
package d.y.a.b.a.d.a;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.IChatLayout;

public final class a_2 {
    public static void a(IChatLayout layout, TUIMessageBean bean) {
    }

    public static void b(IChatLayout layout, String tipsText) {
    }

    public static void c(IChatLayout layout, String text, boolean needRetry) {
    }
}
