/*
 * Binds a profile-card chat message to a view holder. It fills the avatar, nickname, noble badge,
 * gender and age chip, region, signature, ID, level image and approval row from a
 * UserInfoMessageBean, then builds two lists. Tags come from an optional suitability string plus a
 * JSON array, shown in a Flexbox-laid RecyclerView. Recent posts come from a second JSON array,
 * wrapped in a single PopularNewsBean whose item type follows getNewsType. The constructor's view
 * lookups must precede layoutViews, and clicks on the card or on post views go to the inherited
 * onItemClickListener when one is set.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.lordefen.common.bean.TagConfig;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.common.widget.NickTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.NewBlog;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PopularNewsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserInfoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.PopularNewAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.TagInfoAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import app.rennevia.TimeFormatKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are found once and rebound on every layoutViews call, so any view a branch does not touch
 * keeps whatever an earlier bind gave it.
 */
public class UserInfoMessageHolder extends MessageBaseHolder {
    public TextView mSignature;
    public RTextView mUserViewId;
    public RTextView mUserAgeView;
    public RTextView mUserAddress;
    public ImageView mUserLevelView;
    public CircleImageView mUserIconView;
    public NickTextView mUserNameView;
    public LinearLayout mLlApprove;
    private ImageView mImgUserApprove;
    private TextView mTvUserApprove;
    private LinearLayout mLlNewsShow;
    private RecyclerView mNewsRy;
    private RecyclerView mTagRecycleView;
    private TextView mTvNewsTip;
    public ImageView ivNoble;
    public RLinearLayout mRlControl;

    /**
     * Looks up each child view once by id so that later binds only set content and visibility.
     */
    public UserInfoMessageHolder(View itemView) {
        super(itemView);
        mRlControl = itemView.findViewById(R.id.rl_control);
        mUserIconView = itemView.findViewById(R.id.iv_user_icon);
        mUserNameView = itemView.findViewById(R.id.tv_user_name);
        ivNoble = itemView.findViewById(R.id.iv_noble);
        mUserAgeView = itemView.findViewById(R.id.dialog_user_sex_age);
        mUserAddress = itemView.findViewById(R.id.dialog_user_region);
        mUserLevelView = itemView.findViewById(R.id.dialog_user_level);
        mSignature = itemView.findViewById(R.id.tv_user_signature);
        mUserViewId = itemView.findViewById(R.id.dialog_user_id);
        mLlApprove = itemView.findViewById(R.id.ll_approve);
        mImgUserApprove = itemView.findViewById(R.id.img_user_approve);
        mTvUserApprove = itemView.findViewById(R.id.tv_user_approve);
        mLlNewsShow = itemView.findViewById(R.id.ll_news_show);
        mNewsRy = itemView.findViewById(R.id.mNewsRy);
        mTagRecycleView = itemView.findViewById(R.id.tagRecycleView);
        mTvNewsTip = itemView.findViewById(R.id.tv_news_tip);
    }

    @Override
    public int getVariableLayout() {
        // Supplies the profile-card content layout in place of the base holder's variable layout.
        return R.layout.message_adapter_content_userinfo;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base binding runs first, so for any other bean type the early return leaves only
        // what the base class set.
        super.layoutViews(msg, position);

        if (!(msg instanceof UserInfoMessageBean)) {
            return;
        }
        // The inherited time label is always hidden for this card, whatever the base binding did.
        this.chatTimeText.setVisibility(View.GONE);

        UserInfoMessageBean bean = ((UserInfoMessageBean) msg);
        // The default avatar shows while the image loads and also when the load fails.
        Glide.with(mUserIconView.getContext()).load(bean.getAvatarUrl())
                .error(R.drawable.default_avator).placeholder(R.drawable.default_avator).into(mUserIconView);
        mUserNameView.setText(bean.getNickname());
        mUserNameView.setNickNameColor(bean.getNicknameColor(),null);
        // getNobleIconUrl must be non-null here. An empty value hides ivNoble.
        if (!bean.getNobleIconUrl().isEmpty()) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(ivNoble.getContext()).load(bean.getNobleIconUrl()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }
        // ageView
        int genderRes = 0;
        int color = 0;
        // Gender 1 gives a blue chip with the male icon and gender 2 a pink chip with the female
        // icon. Gender 3 picks blue but no icon, and any other value leaves both locals at 0.
        switch (bean.getGender()) {
            case 1:
                color = Color.parseColor("#769AFF");
                genderRes = R.drawable.svg_male;
                break;
            case 2:
                color = Color.parseColor("#FF8095");
                genderRes = R.drawable.svg_female;
                break;
            case 3:
                color = Color.parseColor("#769AFF");
                genderRes = 0;
                break;
        }
        // Only a nonzero drawable updates the chip, so gender 3 or an unknown value leaves the
        // icon and background from before.
        if (genderRes != 0) {
            mUserAgeView.getHelper().setIconNormal(ResourceUtils.getDrawable(genderRes));
            mUserAgeView.getHelper().setBackgroundColorNormal(color);
        }
        // An empty birthday clears the age text.
        if (!bean.getBirthday().isEmpty()) {
            // String.valueOf turns whatever parseAge returns into the chip text.
            mUserAgeView.setText(String.valueOf(TimeFormatKt.parseAge(bean.getBirthday())));
        } else {
            mUserAgeView.setText("");
        }
        // address
        mUserAddress.setText(bean.getArea());
        // signature
        if (!bean.getSignature().isEmpty()) {
            mSignature.setVisibility(View.VISIBLE);
            mSignature.setText(bean.getSignature());
        } else {
            mSignature.setVisibility(View.GONE);
        }
        // id
        mUserViewId.setText("ID " + bean.getAccountId());
        // mUserLevelView
        if (bean.getLevelImg() != null) {
            mUserLevelView.setVisibility(View.VISIBLE);
            // The level image arrives as raw bytes and is decoded into a new bitmap on every bind.
            mUserLevelView.setImageBitmap(ImageUtils.bytes2Bitmap(bean.getLevelImg()));
        } else {
            mUserLevelView.setVisibility(View.GONE);
        }
        // mLlApprove
        if (!bean.getDesc().isEmpty() && bean.getApproveImg() != null) {
            // Reached only when the description is non-empty and image bytes exist; if either is
            // missing the whole approval row is hidden.
            mLlApprove.setVisibility(View.VISIBLE);
            mImgUserApprove.setImageBitmap(ImageUtils.bytes2Bitmap(bean.getApproveImg()));
            mTvUserApprove.setText(bean.getDesc());
        } else {
            mLlApprove.setVisibility(View.GONE);
        }
        // init tags
        mTagRecycleView.setLayoutManager(new FlexboxLayoutManager(itemView.getContext()));
        // A fresh adapter and layout manager are made on every bind, so tags from an earlier
        // message never carry over.
        BaseQuickAdapter adapterTag = new TagInfoAdapter();
        List<TagConfig> tagConfigList = new ArrayList<>();
        String constellation = bean.getSuitability();
        if (!TextUtils.isEmpty(constellation)) {
            // The suitability text becomes the first tag, ahead of any parsed tags.
            tagConfigList.add(new TagConfig(-1,constellation,-1,false));
        }
        try {
            // Malformed tag JSON throws inside fromJson and is absorbed, leaving only the
            // suitability tag. If fromJson yields null, addAll throws NullPointerException and the
            // same catch absorbs it.
            List<TagConfig> tagConfigs = GsonUtils.fromJson(bean.getTagInfos(), new TypeToken<List<TagConfig>>() {}.getType());
            tagConfigList.addAll(tagConfigs);
        } catch (Exception ignored) {
        }
        adapterTag.setList(tagConfigList);
        mTagRecycleView.setAdapter(adapterTag);
        // news
        mNewsRy.setLayoutManager(new CustomLinearLayoutManager(itemView.getContext()));
        // The news adapter always gets a list of at most one element. That element is bean1, and
        // it carries the whole parsed post list.
        List<PopularNewsBean> data = new ArrayList<>();
        // bean1 is also captured by the child-click listener, which reads posts from it by index.
        PopularNewsBean bean1 = new PopularNewsBean();

        // This stays null when parsing throws. Then the news section is hidden and no
        // child-click listener is attached.
        List<NewBlog> newBlogList = null;
        try {
            newBlogList = GsonUtils.fromJson(bean.getNewsList(), new TypeToken<List<NewBlog>>() {}.getType());
        } catch (Exception ignored) {
        }
        // Stays null for the default news type, so the child-click setup below is skipped then
        // too.
        BaseQuickAdapter adapterNews  = null;
        if (newBlogList != null) {
            mNewsRy.setVisibility(View.VISIBLE);
            // Types 0 to 2 share the recent-moment title and differ only in item type, while 3
            // uses the photo-wall title. For example, type 3 with three parsed posts gives one
            // PopularNewsBean of item type 3 holding those three posts.
            switch (bean.getNewsType()) {
                case 0:// 随笔
                    mTvNewsTip.setText(itemView.getContext().getString(com.lordefen.common.R.string.recent_moment));
                    mLlNewsShow.setVisibility(View.VISIBLE);
                    bean1.setItemType(0);
                    bean1.setNewBlogList(newBlogList);
                    data.add(bean1);
                    adapterNews = new PopularNewAdapter(data);
                    mNewsRy.setAdapter(adapterNews);
                    break;
                case 1:// 文字
                    mTvNewsTip.setText(itemView.getContext().getString(com.lordefen.common.R.string.recent_moment));
                    mLlNewsShow.setVisibility(View.VISIBLE);
                    bean1.setItemType(1);
                    bean1.setNewBlogList(newBlogList);
                    data.add(bean1);
                    adapterNews = new PopularNewAdapter(data);
                    mNewsRy.setAdapter(adapterNews);
                    break;
                case 2:// 动态
                    mTvNewsTip.setText(itemView.getContext().getString(com.lordefen.common.R.string.recent_moment));
                    mLlNewsShow.setVisibility(View.VISIBLE);
                    bean1.setItemType(2);
                    bean1.setNewBlogList(newBlogList);
                    data.add(bean1);
                    adapterNews = new PopularNewAdapter(data);
                    mNewsRy.setAdapter(adapterNews);
                    break;
                case 3:// 相册
                    mTvNewsTip.setText(itemView.getContext().getString(com.lordefen.common.R.string.photo_wall));
                    mLlNewsShow.setVisibility(View.VISIBLE);
                    bean1.setItemType(3);
                    bean1.setNewBlogList(newBlogList);
                    data.add(bean1);
                    adapterNews = new PopularNewAdapter(data);
                    mNewsRy.setAdapter(adapterNews);
                    break;
                default: // 无发布
                    // Any other type hides both the header and the list, even when the JSON
                    // parsed.
                    mLlNewsShow.setVisibility(View.GONE);
                    mNewsRy.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Only the header is hidden here, and the list keeps the visibility it had before.
            mLlNewsShow.setVisibility(View.GONE);
        }

        // The lambda reads onItemClickListener when the click happens, so a listener set after
        // binding still receives card clicks.
        mRlControl.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickJump();
            }
        });
        if (adapterNews != null) {
            // Child view ids map to fixed post indexes, and the adapter position argument is not
            // used.
            adapterNews.setOnItemChildClickListener((adapter, view, position1) -> {
                int id = view.getId();
                // The five photo ids select posts 0 to 4 and pass that post's own urlIndex.
                if (id == R.id.iv_popular_photo_0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(0).blogId, bean1.getNewBlogList().get(0).urlIndex);
                    }
                } else if (id == R.id.iv_popular_photo_1) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(1).blogId, bean1.getNewBlogList().get(1).urlIndex);
                    }
                } else if (id == R.id.iv_popular_photo_2) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(2).blogId, bean1.getNewBlogList().get(2).urlIndex);
                    }
                } else if (id == R.id.iv_popular_photo_3) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(3).blogId, bean1.getNewBlogList().get(3).urlIndex);
                    }
                } else if (id == R.id.iv_popular_photo_4) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(4).blogId, bean1.getNewBlogList().get(4).urlIndex);
                    }
                } else if (id == R.id.tv_popular_text) {
                    // 文字
                    if (onItemClickListener != null) {
                        // The text view always reports post 0 with its urlIndex.
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(0).blogId, bean1.getNewBlogList().get(0).urlIndex);
                    }
                } else if (id == R.id.iv_popular_photo_wall_0) {// 相册
                    if (onItemClickListener != null) {
                        // Photo-wall tiles pass the tile position itself as the index. For
                        // example, tapping iv_popular_photo_wall_2 sends post 2's blogId with
                        // index 2.
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(0).blogId, 0);
                    }
                } else if (id == R.id.iv_popular_photo_wall_1) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(1).blogId, 1);
                    }
                } else if (id == R.id.iv_popular_photo_wall_2) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(2).blogId, 2);
                    }
                } else if (id == R.id.iv_popular_photo_wall_3) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(3).blogId, 3);
                    }
                } else if (id == R.id.iv_popular_photo_wall_4) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickState(bean1, bean1.getNewBlogList().get(4).blogId, 4);
                    }
                }
            });
        }
    }
}
