// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView (TUIChat source
// module, not served): the chat's list, oldest at the top; scrolls to the newest message; hands its item listener
// to the adapter.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public class MessageRecyclerView extends RecyclerView {
    private ChatPresenter presenter;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (getAdapter() instanceof MessageAdapter) ((MessageAdapter) getAdapter()).setOnItemClickListener(listener);
    }

    public void scrollToEnd() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) presenter.onViewDetached();
    }
}
