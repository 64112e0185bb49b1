/*
 * Turns a custom chat message carrying an animated face into a bean. onProcessMessage parses the
 * JSON payload once and fills the face id, name, gif address, result and resource array. It then
 * stores "[name]" as the extra text that onGetDisplayString returns. The getters and setters only
 * read and write those fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import com.blankj.utilcode.util.StringUtils;
import app.rennevia.RenneViaManager;

import java.util.HashMap;

public class AnimFaceMessageBean extends TUIMessageBean {

    private int faceId;
    private String faceName;
    private String gifUrl;
    /**
     * result and resArr keep 0 and null unless the payload supplies them.
     */
    private int result = 0;
    private int[] resArr = null;
    private boolean isLocal = true;
    
    /**
     * Returns the extra set by onProcessMessage, so it has a value only after that method has run.
     */
    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Any exception in the try block stops parsing at that point and keeps what was set so
        // far. Examples are a missing faceId or isLocal key, where a null is cast to Double and
        // unboxed, or a non-numeric result.
        String dataStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            HashMap customJsonData = gson.fromJson(dataStr, HashMap.class);
            if (null != customJsonData) {
                faceId = ((Double) customJsonData.get("faceId")).intValue();
                // Numbers arrive as Double, and any non-zero value, such as 1.0, means local.
                isLocal = ((Double)customJsonData.get("isLocal")).intValue() != 0;
                faceName = (String) customJsonData.get("faceName");
                // For local faces the name comes from RenneViaManager by faceId, replacing the name
                // sent in the JSON.
                if (isLocal) {
                    faceName = RenneViaManager.INSTANCE.getFaceName(faceId);
                }
                if (TextUtils.isEmpty(faceName))
                    faceName = StringUtils.getString(R.string.custom_emoji);
                gifUrl = (String)customJsonData.get("gifUrl");
                // result is sent as a string, so "3" becomes 3; an empty or absent value leaves 0.
                String resultStr = (String)customJsonData.get("result");
                if (!TextUtils.isEmpty(resultStr)) {
                    result = Integer.parseInt(resultStr);
                }
                String resArrStr = (String)customJsonData.get("resArr");
                if (!TextUtils.isEmpty(resArrStr)) {
                    // Only comma-separated lists are parsed: "1,4,6" yields {1,4,6}, while a
                    // single value such as "5" leaves resArr null.
                    if (resArrStr.contains(",")) {
                        String[] sp = resArrStr.split(",");
                        if (null != sp && sp.length > 0) {
                            resArr = new int[sp.length];
                            for (int i = 0; i < resArr.length; i++)
                                resArr[i] = Integer.parseInt(sp[i]);
                        }
                    }
                }
            }

        } catch (Exception ignore) {
        }
        setExtra("[" + faceName + "]");
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int[] getResArr() {
        return resArr;
    }

    public void setResArr(int[] resArr) {
        this.resArr = resArr;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

}
