// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushInfo (native SDK, not served): the title,
// text and extension of the push a message makes for an offline receiver; this process has no offline push.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private byte[] ext;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
