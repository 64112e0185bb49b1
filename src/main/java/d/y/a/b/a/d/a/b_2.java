/*
 * Static hooks that receive an OnItemClickListener with click details such as a view, position,
 * message or news item. Each of the seven bodies is empty, so calls ignore the listener and
 * arguments and return nothing.
 */
package d.y.a.b.a.d.a;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.PopularNewsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public final class b_2 {

    public static void a(OnItemClickListener listener) {

    }

    public static void b(OnItemClickListener listener, PopularNewsBean data, int position, int doAction) {

    }

    /**
     * price is a boxed Double and may be null, but with the empty body nothing reads it.
     */
    public static void c(OnItemClickListener listener, String token,String orderNo, Double price) {

    }

    public static void d(OnItemClickListener listener,View view, int position, TUIMessageBean messageBean) {

    }

    public static void e(OnItemClickListener listener, View view, int position, String text) {
    }

    public static void f(OnItemClickListener listener,View view, int position, TUIMessageBean messageBean) {
    }

    public static void g(OnItemClickListener listener,View view, int position, TUIMessageBean messageBean) {
    }
}
