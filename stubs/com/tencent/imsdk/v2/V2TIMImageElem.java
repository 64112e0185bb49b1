// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMImageElem (native SDK, not served): a picture message's
// file (the service's copy of the picture is the sender's file here, since both users share this process).
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
