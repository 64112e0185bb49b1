/*
 * Binds PopularNewsBean rows to one of four layouts chosen by item type: up to five photos (type
 * 0), a voice clip (1), a text post (2), or a photo wall of up to five images (3). The constructor
 * registers each type's layout and the clickable child ids. convert then reads the item's blog
 * list and fills only the views of that type. An empty blog list makes convert return without
 * touching any view.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.lordefen.common.widget.DinoVoiceView;
import com.ruffian.library.widget.RImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.NewBlog;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PopularNewsBean;

import app.emoji.model.AppInitHelper;

import java.util.List;

public class PopularNewAdapter extends BaseMultiItemQuickAdapter<PopularNewsBean, BaseViewHolder> {

    /**
     * 构造方法，传入数据集合
     */
    public PopularNewAdapter(List<PopularNewsBean> data) {
        super(data);
        // These type numbers must match the case labels in convert.
        addItemType(0,R.layout.popular_adapter_photo);
        addItemType(1,R.layout.popular_adapter_voice);
        addItemType(2,R.layout.popular_adapter_text);
        addItemType(3,R.layout.popular_adapter_photo_wall);

        // Registers these ids so that taps on them reach the adapter's child click listener. This
        // covers the photo slots of both photo layouts and the text view.
        addChildClickViewIds(R.id.iv_popular_photo_0);
        addChildClickViewIds(R.id.iv_popular_photo_1);
        addChildClickViewIds(R.id.iv_popular_photo_2);
        addChildClickViewIds(R.id.iv_popular_photo_3);
        addChildClickViewIds(R.id.iv_popular_photo_4);
        addChildClickViewIds(R.id.tv_popular_text);
        addChildClickViewIds(R.id.iv_popular_photo_wall_0);
        addChildClickViewIds(R.id.iv_popular_photo_wall_1);
        addChildClickViewIds(R.id.iv_popular_photo_wall_2);
        addChildClickViewIds(R.id.iv_popular_photo_wall_3);
        addChildClickViewIds(R.id.iv_popular_photo_wall_4);


    }

    /**
     * 使用item数据对View进行渲染
     * 只会将和数据偏移量一致的item传过来，也就是说和传入的数据集合相对的item
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, PopularNewsBean item) {
        switch (item.getItemType()) {
            case 0:
                if (item.getNewBlogList().size() == 0) return;

                // Five slots in display order. The blog list is expected to hold at most five
                // entries, one per slot.
                List<Integer> imageViewList = Lists.newArrayList(R.id.iv_popular_photo_0, R.id.iv_popular_photo_1, R.id.iv_popular_photo_2, R.id.iv_popular_photo_3, R.id.iv_popular_photo_4);

                // Shows slot i and loads blog i's url into it; for example, three blogs fill slots
                // 0 to 2.
                for (int i = 0;i < item.getNewBlogList().size();i++)
                {

                    holder.getView( imageViewList.get(i)).setVisibility(View.VISIBLE);

                    GlideEngine.loadImage((ImageView) holder.getView( imageViewList.get(i)),item.getNewBlogList().get(i).url);
                }
                // Hides the remaining slots (3 and 4 in that example), so a reused row does not
                // keep showing images from an earlier item.
                for (int i = item.getNewBlogList().size();i < imageViewList.size();i++)
                {
                    holder.getView( imageViewList.get(i)).setVisibility(View.GONE);
                }
                break;
            case 1:
                if (item.getNewBlogList().size() == 0) return;
                NewBlog newBlog = item.getNewBlogList().get(0);
                // A null url or a zero duration skips the voice view. Only a non-empty url makes
                // the view visible and sets its clip.
                if (newBlog.url == null || newBlog.duration == 0) return;
                if (!newBlog.url.isEmpty())
                {
                    holder.getView( R.id.dv_popular_voice).setVisibility(View.VISIBLE);
                    ((DinoVoiceView)holder.getView( R.id.dv_popular_voice)).setVoicePath(newBlog.duration,newBlog.url);
                }
                break;
            case 2:
                if (item.getNewBlogList().size() == 0) return;
                // Uses the first blog's content only, passed through AppInitHelper.formatText
                // together with the target TextView before it is set.
                holder.setText(R.id.tv_popular_text, AppInitHelper.formatText((TextView) holder.getView(R.id.tv_popular_text),item.getNewBlogList().get(0).content));
                break;
            case 3:
                if (item.getNewBlogList().size() == 0) return;
                // Same show-and-hide scheme as type 0, but over the photo wall slots, which are
                // cast to RImageView.
                List<Integer> imageList = Lists.newArrayList(R.id.iv_popular_photo_wall_0, R.id.iv_popular_photo_wall_1, R.id.iv_popular_photo_wall_2, R.id.iv_popular_photo_wall_3, R.id.iv_popular_photo_wall_4);

                for (int i = 0;i < item.getNewBlogList().size();i++)
                {

                    holder.getView( imageList.get(i)).setVisibility(View.VISIBLE);
                    GlideEngine.loadImage((RImageView) holder.getView( imageList.get(i)),item.getNewBlogList().get(i).url);
                }
                for (int i = item.getNewBlogList().size();i < imageList.size();i++)
                {
                    holder.getView( imageList.get(i)).setVisibility(View.GONE);
                }
                break;
        }



    }
}
