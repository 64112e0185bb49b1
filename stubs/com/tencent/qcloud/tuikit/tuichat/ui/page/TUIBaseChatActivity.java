// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity (TUIChat source module, not
// served): the chat screen (R.layout.chat_activity, its page in R.id.empty_view); reads the chat from the start
// extras (chatType, chatId, chatName, draftText, isTopChat) and hands it to initChat.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public abstract class TUIBaseChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(extras.getInt("chatType"));
        chatInfo.setId(extras.getString("chatId"));
        chatInfo.setChatName(extras.getString("chatName"));
        chatInfo.setDraftText(extras.getString("draftText"));
        chatInfo.setTopChat(extras.getBoolean("isTopChat"));
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);
}
