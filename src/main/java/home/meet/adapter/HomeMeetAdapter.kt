/*
 * Binds one recommended-user card per list row, filling avatar, name, distance, a gender and age
 * badge, VIP and wealth-level icons and online status. It then picks what fills the lower part of
 * the card: a tag flow or signature, and either a channel join row or a strip of up to four
 * photos. Photo clicks pass through onPicItemChildClick and the private wrapper to
 * mPicItemClickAction. The join button goes through onJoinClick to mChannelItemClickAction. Views
 * are set or hidden on both branches of each choice because holders are reused between rows.
 */
package home.meet.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rennevia.getFriendlyTimeSpanByNow
import app.rennevia.parseAge
import app.image.load
import app.push.link.VipStatus
import app.lifecycle.ext.RecyclerViewUtils
import app.lifecycle.ext.setGone
import app.lifecycle.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import common.adapter.SelectTagAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.UserInChannelChat
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.common.widget.CustomFlexboxLayoutManager
import com.lordefen.meet.R
import com.ruffian.library.widget.RTextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

class HomeMeetAdapter :
    BaseQuickAdapter<UserRecommendBean, BaseViewHolder>(R.layout.item_home_meet), LoadMoreModule {

    //点击图片
    var mPicItemClickAction: ((String, String, Int) -> Unit)? = null

    //点击加入频道
    var mChannelItemClickAction: ((UserInChannelChat?) -> Unit)? = null

    /**
     * The wrapper reads mPicItemClickAction when a click happens, not at bind time, so assigning
     * the callback after rows are bound still takes effect, and nothing runs while it is null.
     */
    private val _mPicItemClickAction: (String, String, Int) -> Unit = { userId, infoNewsUrl, pos ->
        mPicItemClickAction?.invoke(userId, infoNewsUrl, pos)
    }

    private val _mChannelItemClickAction: (channel: UserInChannelChat?) -> Unit =
        { channelId ->
            mChannelItemClickAction?.invoke(channelId)
        }

    private fun onPicItemChildClick(
        item: UserRecommendBean,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the photo background child reacts; clicks on other child ids are ignored.
        when (view.id) {
            R.id.iv_item_photo_bg -> {
                // Null ids and URLs become empty strings, so the callback always gets non-null
                // values.
                val userId = item.userId ?: ""
                val infoNewsUrl = item.infoNewsUrl ?: ""
                _mPicItemClickAction(userId, infoNewsUrl, position)
            }
        }
    }

    private fun onJoinClick(item: UserRecommendBean, view: View) {
        // item.channel is forwarded as is, so the receiver must handle null.
        _mChannelItemClickAction(item.channel)
    }


    override fun convert(holder: BaseViewHolder, item: UserRecommendBean) {
        val holderIv = holder.getView<ImageView>(R.id.iv_meet_icon)
        val verifyPics = item.userRecommendDto?.avatarUrl ?: ""
        holderIv.load(verifyPics) {
            placeholder(com.lordefen.common.R.drawable.not_loaded)
            error(com.lordefen.common.R.drawable.not_loaded)
        }
        holder.setText(R.id.tv_meet_name, item.userRecommendDto?.nickname ?: "")
        // Distances above 1000 are cut to an integer, for example 1234.7 shows as "1234km". At or
        // below 1000 the Double prints as is, for example 3.5 shows as "3.5km".
        if ((item.userRecommendDto?.distance ?: 0.0) > 1000) {
            holder.setText(R.id.tv_meet_area, "${item.userRecommendDto?.distance?.toInt()}km")
        } else {
            holder.setText(R.id.tv_meet_area, "${item.userRecommendDto?.distance}km")
        }
        val sexStr: String
        val color: Int
        val drawable: Int
        // Gender 1 and 2 each pick a text, a badge color and an icon. Any other value gives empty
        // text, the male color and drawable 0.
        when (item.userRecommendDto?.gender) {
            1 -> {
                sexStr = StringUtils.getString(com.lordefen.common.R.string.he_is_a_mystery_man)
                color = Color.parseColor("#769AFF")
                drawable = com.lordefen.common.R.drawable.svg_male
            }

            2 -> {
                sexStr =
                    StringUtils.getString(com.lordefen.common.R.string.she_is_a_mystery_person)
                color = Color.parseColor("#FF8095")
                drawable = com.lordefen.common.R.drawable.svg_female
            }

            else -> {
                sexStr = ""
                color = Color.parseColor("#769AFF")
                drawable = 0
            }
        }
        val ageTv = holder.getView<RTextView>(R.id.tv_meet_sex_age)
        // Only a gender of exactly 0 clears the icon. A null or other gender still passes drawable
        // to getDrawable.
        if (item.userRecommendDto?.gender != 0) {
            ageTv.helper.setIconNormal(ResourceUtils.getDrawable(drawable))
        } else {
            ageTv.helper.setIconNormal(null)
        }
        ageTv.helper?.setBackgroundColorNormal(color)
        ageTv.helper?.setBackgroundColorPressed(color)
        // The age comes from parseAge on the birthday string, with an empty string when the
        // birthday is missing.
        ageTv.text = parseAge(item.userRecommendDto?.birthday ?: "").toString()
        // The VIP icon shows only when vipStatus equals VipStatus.GOING.code.
        holder.setGone(
            R.id.iv_vip_status,
            item.userRecommendDto?.vipStatus != VipStatus.GOING.code
        )
        // The icon is looked up by name, so level 5 looks up ic_wealth_level_5. It shows only when
        // the level is in 1..100, the resource exists and the bitmap loads; otherwise the view is
        // hidden. isGrayLevel swaps in a grayscale copy.
        val level = item.userRecommendDto?.level ?: 0
        val resId =
            ResourceUtils.getDrawableIdByName("ic_wealth_level_${level}")
        //财富等级
        if (level in 1..100 && resId != 0) {
            val bitmap = ImageUtils.getBitmap(resId)
            if (bitmap != null) {
                holder.getView<View>(R.id.tv_meet_level).setVisible(true)
                if (item.userRecommendDto?.isGrayLevel == true) {
                    holder.getView<ImageView>(R.id.tv_meet_level)
                        .setImageBitmap(ImageUtils.toGray(bitmap))
                } else {
                    holder.getView<ImageView>(R.id.tv_meet_level).setImageBitmap(bitmap)
                }
            } else {
                holder.getView<View>(R.id.tv_meet_level).setGone(true)
            }
        } else {
            holder.getView<View>(R.id.tv_meet_level).setGone(true)
        }
        // An onlineState of 1 shows the dot and the online text. Otherwise the dot is hidden and
        // the time since offlineTime is shown, using 0 when that is missing.
        if (item.userRecommendDto?.onlineState == 1) {
            holder.setGone(R.id.iv_online, false)
            holder.setText(
                R.id.tv_meet_online,
                StringUtils.getString(com.lordefen.common.R.string.official_agency_online)
            )
        } else {
            holder.setGone(R.id.iv_online, true)
            holder.setText(
                R.id.tv_meet_online,
                getFriendlyTimeSpanByNow(item.userRecommendDto?.offlineTime ?: 0L)
            )
        }

        // Tags win over the signature. With no tags, the flow list is hidden and the signature
        // shows only when it is non-empty.
        holder.setGone(R.id.tv_signature, true)
        if (item.tagInfos.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_signature, true)
            holder.setGone(R.id.flowRy, true)
            if (!item.userRecommendDto?.signature.isNullOrEmpty()) {
                holder.setText(R.id.tv_signature, item.userRecommendDto?.signature)
                holder.setVisible(R.id.tv_signature, true)
            } else {
                holder.setGone(R.id.tv_signature, true)
            }
        } else {
            holder.setGone(R.id.tv_signature, true)
            holder.setVisible(R.id.flowRy, true)
            // A new tag adapter and flexbox layout manager are built on every bind of this row.
            val adapter = SelectTagAdapter(1)
            holder.getView<RecyclerView>(R.id.flowRy).apply {
                layoutManager = CustomFlexboxLayoutManager(context)
                this.adapter = adapter
            }
            adapter.setList(item.tagInfos)
        }

        // A channel wins over photos: the chat tip and join row show, the photo strip hides, and
        // channelName is formatted into the join text.
        if (item.channel != null) {
            holder.setVisible(R.id.tv_chat_tip, true)
            holder.setVisible(R.id.ll_meet_chat, true)
            holder.setGone(R.id.mNewsRy, true)
            holder.setText(
                R.id.tx_join_name,
                StringUtils.getString(
                    com.lordefen.common.R.string.chat_join_room_tip,
                    item.channel?.channelName ?: ""
                )
            )
        } else {
            holder.setGone(R.id.tv_chat_tip, true)
            holder.setGone(R.id.ll_meet_chat, true)
            val infoNewsUrl = item.infoNewsUrl
            if (infoNewsUrl.isNullOrEmpty()) {
                holder.setGone(R.id.mNewsRy, true)
            } else {
                holder.setVisible(R.id.mNewsRy, true)
                val infoNewsUrls = item.infoNewsUrl
                // The URLs are comma-separated and only the first four are kept, so "a,b,c,d,e"
                // becomes a, b, c, d.
                val infoNews = infoNewsUrls?.split(",")?.take(4)
                val adapter = NewsPicAdapter()
                val photoRecyclerView = RecyclerViewUtils.setup(holder.getView(R.id.mNewsRy))
                photoRecyclerView.adapter = adapter
                adapter.setList(infoNews)
                // position is the index inside the photo strip, not the row index. The item
                // captured here is this row's.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    onPicItemChildClick(item, adapter, view, position)
                }
            }
        }

        // When a row has no channel, photos, tags or signature, the signature view falls back to
        // the gender text, which is empty for genders other than 1 and 2.
        if (item.channel == null && item.infoNewsUrl.isNullOrEmpty() && item.tagInfos.isNullOrEmpty() && item.userRecommendDto?.signature.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_signature, true)
            holder.setText(R.id.tv_signature, sexStr)
        }
        //点击加入频道
        holder.getView<RTextView>(R.id.btn_home_meet_item_join).setOnClickListener {
            // The listener is replaced on every bind, so the captured item always matches the row
            // currently shown.
            onJoinClick(item, it)
        }
    }
}
