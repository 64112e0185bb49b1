// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter (TUIChat source module, as
// the app forked it; not served): the rows of a chat, oldest first; the app's cards are drawn by its holders
// (follow notice, room invite, animated face, user card), every other message as a plain text row.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AnimFaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FollowMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteJoinMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserInfoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.AnimFaceMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.FollowMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.InviteJoinMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.UserInfoMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_FOLLOW = 1;
    private static final int TYPE_INVITE = 2;
    private static final int TYPE_FACE = 3;
    private static final int TYPE_USER_CARD = 4;

    private final List<TUIMessageBean> data = new ArrayList<>();
    private ChatPresenter presenter;
    private OnItemClickListener onItemClickListener;

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setDataSource(List<TUIMessageBean> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
    }

    public void removeMessage(TUIMessageBean message) {
        int index = data.indexOf(message);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    public List<TUIMessageBean> getData() {
        return data;
    }

    public TUIMessageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = data.get(position);
        if (bean instanceof FollowMessageBean) return TYPE_FOLLOW;
        if (bean instanceof InviteJoinMessageBean) return TYPE_INVITE;
        if (bean instanceof AnimFaceMessageBean) return TYPE_FACE;
        if (bean instanceof UserInfoMessageBean) return TYPE_USER_CARD;
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item, parent, false);
        switch (viewType) {
            case TYPE_FOLLOW:
                return new FollowMessageHolder(view);
            case TYPE_INVITE:
                return new InviteJoinMessageHolder(view);
            case TYPE_FACE:
                return new AnimFaceMessageHolder(view);
            case TYPE_USER_CARD:
                return new UserInfoMessageHolder(view);
            default:
                return new TextMessageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.onItemClickListener = onItemClickListener;
        holder.layoutViews(data.get(position), position);
    }
}
