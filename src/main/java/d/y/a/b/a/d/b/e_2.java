/*
 * One static hook for a chat fragment's item-click listener; its body is empty, so calls do
 * nothing.
 */
package d.y.a.b.a.d.b;

import com.tencent.qcloud.tuikit.tuichat.bean.message.PopularNewsBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;

public final class e_2 {

    public static void a(TUIBaseChatFragment.OnMessageItemClickListener listener, PopularNewsBean data, int position, int doAction) {

    }
}
