/*
 * Shows a TUIFoldedConversationFragment inside an activity. onCreate sets the folded_activity
 * layout before init creates the fragment and passes it, with the empty_view ID, into a chain on
 * the support fragment manager, so the layout is in place first.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuiconversation.R;

public class TUIFoldedConversationActivity extends BaseLightActivity {
    private TUIFoldedConversationFragment mTUIFoldedConversationFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folded_activity);
        init();
    }

    private void init(){
        mTUIFoldedConversationFragment = new TUIFoldedConversationFragment();
        getSupportFragmentManager().p().C(R.id.empty_view,mTUIFoldedConversationFragment).r();
    }
}
