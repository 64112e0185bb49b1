// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView (TUIChat source
// module, not served): the chat's list, oldest at the top; scrolls to the newest message; hands its item listener
// to the adapter; a tap on its empty space, and a message's pop menu (copy a text, delete, recall one's own).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public class MessageRecyclerView extends RecyclerView {
    private ChatPresenter presenter;
    private OnEmptySpaceClickListener emptySpaceClickListener;
    private OnPopActionClickListener popActionClickListener;
    private int selectedPosition = -1;

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    /** The actions of a message's pop menu. */
    public interface OnPopActionClickListener {
        void onCopyClick(TUIMessageBean msg);

        void onSendMessageClick(TUIMessageBean msg, boolean retry);

        void onDeleteMessageClick(TUIMessageBean msg);

        void onRevokeMessageClick(TUIMessageBean msg);

        void onMultiSelectMessageClick(TUIMessageBean msg);

        void onForwardMessageClick(TUIMessageBean msg);

        void onReplyMessageClick(TUIMessageBean msg);

        void onSaveImgClick(TUIMessageBean msg);
    }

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

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        emptySpaceClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    /** The message whose text is being selected. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The message's pop menu under its view; the colours and width of the product's menu are not drawn here. */
    public void showItemPopMenu(TUIMessageBean message, View view, int backgroundColor, int textColor, int dividerColor, int width) {
        if (popActionClickListener == null) return;
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Only copy, delete and recall are offered, so the menu never calls the other actions of
        // OnPopActionClickListener; TUIKit's own menu also offers actions such as multi-select,
        // forward and reply.
        if (message instanceof TextMessageBean) menu.getMenu().add(0, 0, 0, android.R.string.copy);
        menu.getMenu().add(0, 1, 1, "Delete");
        if (message.isSelf()) menu.getMenu().add(0, 2, 2, "Recall");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) popActionClickListener.onCopyClick(message);
            else if (item.getItemId() == 1) popActionClickListener.onDeleteMessageClick(message);
            else popActionClickListener.onRevokeMessageClick(message);
            return true;
        });
        menu.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && emptySpaceClickListener != null
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            emptySpaceClickListener.onClick();
        }
        return super.onTouchEvent(e);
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
