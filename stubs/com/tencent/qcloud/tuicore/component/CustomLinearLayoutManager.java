// Stand-in for TUIKit's com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager (TUICore source module, not
// served): a vertical LinearLayoutManager.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
