// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment (TUIChat source module, not
// served): the chat page's view (R.layout.chat_fragment): a title bar (back, title, more), the message list and the
// input bar (text, send, picture); back closes the screen; the subclass joins the views to its presenter.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public class TUIBaseChatFragment extends Fragment {
    public interface OnMessageItemClickListener {
    }

    protected View baseView;
    protected TextView titleText;
    protected View moreButton;
    protected MessageRecyclerView messageRecyclerView;
    protected EditText inputText;
    protected View sendButton;
    protected View imageButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.chat_fragment, container, false);
        titleText = baseView.findViewById(R.id.chat_title);
        moreButton = baseView.findViewById(R.id.chat_more);
        messageRecyclerView = baseView.findViewById(R.id.chat_message_layout);
        inputText = baseView.findViewById(R.id.chat_message_input);
        sendButton = baseView.findViewById(R.id.send_btn);
        imageButton = baseView.findViewById(R.id.chat_image_btn);
        baseView.findViewById(R.id.chat_back).setOnClickListener(v -> requireActivity().finish());
        initView();
        return baseView;
    }

    protected void initView() {
    }

    public ChatInfo getChatInfo() {
        return null;
    }
}
