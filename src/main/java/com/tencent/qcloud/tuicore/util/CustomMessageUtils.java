/*
 * Reads an IM message's custom element, decodes its bytes as text, parses it with Gson into an
 * untyped map and pulls one field out. Both methods repeat the same checks and parsing, and fall
 * back to a default when anything is missing or malformed.
 */
package com.tencent.qcloud.tuicore.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

public class CustomMessageUtils {
    private static final String TAG = CustomMessageUtils.class.getSimpleName();

    /**
     * Gson stores every number in an untyped map as a Double, so type is read as a Double and
     * truncated: {"type":3} gives 3.0 and returns 3. A missing payload, bad JSON or a type that is
     * not a number returns 0.
     */
    public static int getCustomType(V2TIMMessage message) {
        if (message == null) {
            return 0;
        }
        if (message.getCustomElem() == null) {
            return 0;
        }
        if (message.getCustomElem().getData() == null) {
            return 0;
        }
        byte[] data = message.getCustomElem().getData();
        String dataStr = new String(data);
        Gson gson = new Gson();

        HashMap customJsonData = null;
        try {
            customJsonData = gson.fromJson(dataStr, HashMap.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, " getCustomJsonMap error ");
        }
        return null != customJsonData && customJsonData.get("type") instanceof Double ? ((Double) customJsonData.get("type")).intValue() : 0;

    }

    public static String getCustomBusinessId(V2TIMMessage message) {
        // A missing payload gives an empty string, whereas bad JSON or a missing or non-string
        // businessID gives null.
        if (message == null || message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return "";
        }
        byte[] data = message.getCustomElem().getData();
        String dataStr = new String(data);
        Gson gson = new Gson();

        HashMap customJsonData = null;
        try {
            customJsonData = gson.fromJson(dataStr, HashMap.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, " getCustomJsonMap error ");
        }
        return null != customJsonData && customJsonData.get("businessID") instanceof String ? (String) customJsonData.get("businessID") : null;
    }

}
