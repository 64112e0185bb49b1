// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider (TUIConversation
// source module, not served): the peers' online status and custom status for the rows of the list, and
// deletions, over the IM SDK.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries only three of TUIKit's provider calls. Each one forwards to the IM SDK and reports a
 * failure with the module name and the SDK's error code and text.
 */
public class ConversationProvider {
    private static final String MODULE = "TUIConversation";

    public void loadConversationUserStatus(List<ConversationInfo> list, IUIKitCallback<Void> callback) {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo info : list) if (!info.isGroup()) ids.add(info.getId());
        if (ids.isEmpty()) {
            callback.onSuccess(null);
            return;
        }
        V2TIMManager.getInstance().getUserStatus(ids, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onSuccess(List<V2TIMUserStatus> statuses) {
                for (V2TIMUserStatus status : statuses) {
                    for (ConversationInfo info : list) {
                        if (status.getUserID().equals(info.getId())) {
                            info.setStatusType(status.getStatusType());
                            info.setCustomStatus(status.getCustomStatus());
                        }
                    }
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void subscribeConversationUserStatus(List<String> userIDs, IUIKitCallback<Void> callback) {
        V2TIMManager.getInstance().subscribeUserStatus(userIDs, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void deleteConversation(String conversationId, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
