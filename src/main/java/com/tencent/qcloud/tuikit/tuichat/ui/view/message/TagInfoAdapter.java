/*
 * Binds each TagConfig to a chat_item_tag row. The row shows either the tag text or a
 * SuitabilityView whose value is parsed from the tag name.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordefen.common.bean.TagConfig;
import com.lordefen.common.widget.SuitabilityView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * 标签信息适配器，tagId 为 -1 时显示匹配度
 */
public class TagInfoAdapter extends BaseQuickAdapter<TagConfig,BaseViewHolder> {

    public TagInfoAdapter() {
        super(R.layout.chat_item_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TagConfig item) {
        if (item.getTagId() == -1){
            SuitabilityView suitView = holder.findView(R.id.suit_view);
            suitView.setVisibility(View.VISIBLE);
            try{
                // The tag name carries the number, truncated toward zero; for example, "87.9"
                // becomes 87.
                suitView.setSuitability(Double.valueOf(Double.parseDouble(item.getTagName())).intValue());
            }catch (Exception e){
                // Any parse failure, including a null or non-numeric name, falls back to 40.
                suitView.setSuitability(40);
            }
            holder.setGone(R.id.tv_tag,true);
        }else{
            // Both branches set the visibility of both views because rows are reused.
            holder.setVisible(R.id.tv_tag,true);
            holder.setGone(R.id.suit_view,true);
            holder.setText(R.id.tv_tag,item.getTagName());
        }

    }
}
