/*
 * Shows each quick-reply string in a msg_quick_word row by setting it as the text of
 * tx_quick_word.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

public class QuickWordAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public QuickWordAdapter() {
        super(R.layout.msg_quick_word);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {

        holder.setText(R.id.tx_quick_word,item);
    }
}
