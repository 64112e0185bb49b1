/*
 * Extracts an OfflineMessageBean from a push-notification Intent and opens a chat for it. When the
 * Intent has a data URI, parseOfflineMessage reads that URI's customContent query parameter.
 * Without one, it reads the customContent string from the extras, and on OPPO devices falls back
 * to the extras key entity. A customContent value is URI-decoded and parsed with Gson as a
 * container whose entity field holds the bean, while the OPPO value is parsed directly as the
 * bean. Every path ends in offlineMessageBeanValidCheck, and redirect then acts on the result.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageContainerBean;

import app.common.util.core.DeviceUtils;
import app.common.util.core.LogUtils;
import app.router.RouterCenter;

import java.util.Set;

public class OfflineMessageDispatcher {

    private static final String TPNSMessageKey = "customContent";
    private static final String OEMMessageKey = "ext";

    /**
     * Logs every extra it visits and returns the string form of the first value whose key is
     * entity, or null if there is no such key.
     */
    private static String getOPPOMessage(Bundle bundle) {
        Set<String> set = bundle.keySet();
        if (set != null) {
            for (String key : set) {
                Object value = bundle.get(key);
                LogUtils.log("push custom data key: " + key + " value: " + value);
                if (TextUtils.equals("entity", key)) {
                    return value.toString();
                }
            }
        }
        return null;
    }

    private static OfflineMessageBean getOfflineMessageBean(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        return offlineMessageBeanValidCheck(new Gson().fromJson(ext, OfflineMessageBean.class));
    }

    private static OfflineMessageBean getOfflineMessageBeanFromContainer(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        OfflineMessageContainerBean containerBean = null;
        try {
            // Malformed JSON is logged and swallowed here, leaving containerBean null so the
            // method returns null instead of throwing.
            containerBean = new Gson().fromJson(Uri.decode(ext), OfflineMessageContainerBean.class);
        } catch (Exception exception) {
            LogUtils.log("getOfflineMessageBeanFromContainer: " + exception.getMessage());
        }
        if (containerBean == null) {
            return null;
        }
        return offlineMessageBeanValidCheck(containerBean.entity);
    }

    private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean messageBean) {
        if (messageBean == null) {
            return null;
        }
        // For example, version 1 with action 2 passes, while version 1 with action 3, or version 2
        // with any action, yields null.
        if (messageBean.version == 1 && (messageBean.action == 1 || messageBean.action == 2)) {
            return messageBean;
        }
        return null;
    }

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        LogUtils.log("intent: " + intent);
        if (intent == null) {
            return null;
        }
        OfflineMessageBean offlineMessageBean = null;
        if (intent.getData() == null) {
            LogUtils.log("intent.getData() uri is null");
            offlineMessageBean = parseOfflineMessageTPNS2(intent);
        } else {
            offlineMessageBean = parseOfflineMessageTPNS(intent);
        }
        return offlineMessageBean;
    }

    private static OfflineMessageBean parseOfflineMessageTPNS(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            LogUtils.log("intent.getData() uri is null");
            return null;
        }
        LogUtils.log("parseOfflineMessageTPNS get data uri: " + uri);
        String ext = uri.getQueryParameter(TPNSMessageKey);
        LogUtils.log("push custom data ext: " + ext);
        if (TextUtils.isEmpty(ext)) {
            LogUtils.log("TextUtils.isEmpty(ext)");
            return null;
        }
        return getOfflineMessageBeanFromContainer(ext);
    }

    private static OfflineMessageBean parseOfflineMessageTPNS2(Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.log("bundle: " + bundle);
        if (bundle == null) {
            return null;
        }
        String ext = bundle.getString(TPNSMessageKey);
        LogUtils.log("push custom data ext: " + ext);
        if (!TextUtils.isEmpty(ext)) {
            return getOfflineMessageBeanFromContainer(ext);
        }
        // The entity fallback applies only on OPPO devices and only when customContent is empty or
        // absent, and its JSON is parsed without URI decoding or a container.
        if (DeviceUtils.isOppo()) {
            ext = getOPPOMessage(bundle);
            return getOfflineMessageBean(ext);
        }
        return null;
    }

    /**
     * Only action 1 with a non-empty sender navigates, passing the sender and nickname with an
     * empty third argument. Action 2 or an empty sender does nothing, and the method returns true
     * in every case.
     */
    public static boolean redirect(OfflineMessageBean messageBean) {
        if (messageBean.action == 1) {
            if (TextUtils.isEmpty(messageBean.sender)) {
                return true;
            }
            RouterCenter.navigateChat(messageBean.sender,messageBean.nickname,"");
        }
        return true;
    }
}
