/*
 * Binds a home list with load-more support, where each row is either a swipeable banner (type 0)
 * or a room card (type 1). For a banner row, entries with blank images are dropped, and that same
 * filtered list feeds both the banner pages and the click handler. The click handler posts the
 * tapped entry to the event bus. For a room card, convert styles the tag colors, the hot or top
 * mark, a PK animation and a spannable line with the name and stats. It also loads the background
 * image and fills a nested avatar strip through PartyItemUserAdapter.
 */
package app.home.party

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.BannerBean
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.main.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ruffian.library.widget.RLinearLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import app.common.ext.convertImage
import app.image.load
import app.push.link.AvatarField
import app.lifecycle.ext.horizontal

class HomePartyAdapter : BaseMultiItemQuickAdapter<NewsPartyBean, BaseViewHolder>(null), LoadMoreModule {

    init {
        // The type values registered here are matched against NewsPartyBean.type in convert; 0
        // picks the banner layout and 1 the room card layout.
        addItemType(0, R.layout.item_home_banner)
        addItemType(1, R.layout.item_home_party)
    }

    /**
     * 跳转的事件
     */
    private fun postBannerJump(bannerList: List<BannerBean>, data: BannerBean?, position: Int) {
        // Posts the entry shown at position, under the "banner_Jump" key.
        // Whatever subscribes to that key handles the navigation.
        LiveEventBus.get<BannerBean>("banner_Jump").post(bannerList[position])
    }

    override fun convert(holder: BaseViewHolder, item: NewsPartyBean) {
        when (item.type) {
            0 -> {
                if (item.bannerList != null) {
                    val adapter = HomeBannerAdapter()
                    // Both the banner pages and the click lookup use this filtered list, so a
                    // click position indexes the entry that was shown; with 3 entries and a blank
                    // middle one, 2 pages remain, and tapping page 1 posts the third original
                    // entry.
                    val shown = item.bannerList!!.filter { !it.bannerImg.isNullOrBlank() }
                    holder.getView<Banner<BannerBean, HomeBannerAdapter>>(R.id.banner_party).apply {
                        setIndicator(RectangleIndicator(context))
                        setOrientation(0)
                        // Interception is off only when the list holds exactly one entry. This
                        // size is counted after blank images are filtered out.
                        setIntercept(shown.size != 1)
                        setAdapter(adapter)
                        setOnBannerListener(OnBannerListener<BannerBean> { data, position ->
                            postBannerJump(shown, data, position)
                        })
                    }
                    adapter.setDatas(shown)
                }
            }

            1 -> {
                item.channel?.let { data ->
                    holder.setGone(R.id.fl_delete, true) // 删除按钮的视图不显示
                    val tvName: TextView = holder.getView(R.id.tv_home_party_item_tag_name)
                    val llTag: RLinearLayout = holder.getView(R.id.ll_home_party_item_tag)
                    tvName.text = data.tagConfig?.tagName ?: ""
                    val colorList = context.resources.getIntArray(com.lordefen.common.R.array.party_tag_girls)
                    // Splits a comma-separated string into a gradient, so "#FF5A5A,#FF9A6B" gives
                    // two colors. If an entry can't be parsed, parseColor throws and getOrElse
                    // falls back to the resource array. A missing string gives null without
                    // throwing, so null is passed on to the helper.
                    val finalColorList: IntArray? =
                        kotlin.runCatching { data.colorConfig?.tagBgColor?.split(",")?.map { Color.parseColor(it) }?.toIntArray() }
                            .getOrElse { colorList }
                    val helper = llTag.helper
                    // Normal and pressed states get the same colors, so the tag looks the same
                    // when tapped.
                    helper.setBackgroundColorNormalArray(finalColorList)
                    helper.setBackgroundColorPressedArray(finalColorList)
                    // A showMarkType other than 0, 1 or 2 sets nothing here, so the mark view
                    // keeps the visibility and image left by the previous binding of this recycled
                    // view.
                    when (item.channel?.showMarkType) {
                        0 -> {
                            holder.setGone(R.id.iv_room_tag, true)
                        }

                        1 -> {
                            holder.setVisible(R.id.iv_room_tag, true)
                            holder.getView<ImageView>(R.id.iv_room_tag).load(R.drawable.ic_party_hot)
                        }

                        2 -> {
                            holder.setVisible(R.id.iv_room_tag, true)
                            holder.getView<ImageView>(R.id.iv_room_tag).load(R.drawable.ic_party_top)
                        }
                    }

                    // 显示PK
                    val svgaImageView: SVGAImageView = holder.getView(R.id.iv_pk)
                    // The SVGA asset is decoded again on every bind; playback starts only once the
                    // callback receives the decoded item.
                    if (data.isPkIng == 1) {
                        svgaImageView.visibility = View.VISIBLE
                        val svgaParser = SVGAParser(context)
                        svgaParser.decodeFromAssets("svga/ic_pk.svga", SvgaParseCallback(svgaImageView))
                    } else {
                        svgaImageView.visibility = View.GONE
                    }

                    // 设置房间名字，超过会进行截取
                    val txtName: TextView = holder.getView(R.id.tv_home_party_item_name)
                    val spannableString: SpanUtils =
                        SpanUtils.with(txtName) // 如果名字超出了pk动图占位
                            .append(
                                kotlin.runCatching {
                                    // Names longer than 33 characters keep the first 33 and gain
                                    // "...", so a 40-character name becomes 36 characters; if this
                                    // block throws, the full name is used.
                                    if (data.channelName?.length ?: 0 > 33) {
                                        data.channelName?.substring(0, 33) + "..."
                                    } else {
                                        data.channelName ?: ""
                                    }
                                }
                                    .getOrElse { data.channelName ?: "" }
                            )
                            .setLeadingMargin(
                                if (data.isPkIng == 1) {
                                    // The indent is applied only when isPkIng is 1, the same
                                    // condition that makes the PK view visible above.
                                    SizeUtils.dp2px(30f)
                                } else {
                                    0
                                }, 0
                            )
                            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_333)).setFontSize(13, true)

                    // A null channelType falls to the else branch, so one branch always calls
                    // create and writes the finished spans into txtName.
                    when (item.channel?.channelType) {
                        0 -> {
                            holder.setVisible(R.id.tv_home_party_item_room_area, true)
                            // 房间号
                            holder.getView<TextView>(R.id.tv_home_party_item_room_id).apply {
                                // Type 0 rooms show the area text in the room-id view, capped at 3
                                // ems, followed by an online icon and count; a null count prints
                                // 0.
                                text = item.channel?.area ?: ""
                                maxEms = 3
                            }
                            spannableString
                                .appendSpace(10)
                                .appendImage(R.drawable.ic_home_online, 2)
                                .appendSpace(5)
                                .append((item.channel?.onlineNum ?: 0).toString())
                                .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_78727E)).setFontSize(12, true)
                                .create()


                        }

                        else -> {
                            holder.setGone(R.id.tv_home_party_item_room_area, true)
                            holder.getView<TextView>(R.id.tv_home_party_item_room_id).apply {
                                // Other rooms hide the area view and show "ID:" plus the account
                                // id, capped at 6 ems, followed by a fire icon and the hot count.
                                text = "ID:" + data.channelAccountId
                                maxEms = 6 // 最高显示多少个字符
                            }

                            spannableString
                                .appendSpace(10)
                                .appendImage(R.drawable.ic_home_fire, 2)
                                .appendSpace(5)
                                .append((item.channel?.hotNum ?: 0).toString())
                                .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_78727E)).setFontSize(12, true)
                                .create()

                        }
                    }
                    // 房间背景图
                    holder.getView<ImageView>(R.id.iv_party_room_bg)
                        .load(data?.colorConfig?.roomSqBgUrl)
                    val iconRecyclerView = holder.getView<RecyclerView>(R.id.fbl_home_party_item_users)
                    // A new avatar adapter is made on each bind, and it applies this room's micro
                    // background color to every cell.
                    val iconAdapter = PartyItemUserAdapter(data?.colorConfig?.microBgColor)
                    iconRecyclerView.horizontal().adapter = iconAdapter
                    // Each micro user becomes a (true, avatar url) item; a user without userInfoBo
                    // gets an empty url.
                    data.microUsers?.forEach { user ->
                        iconAdapter.addData(
                            Pair(
                                true,
                                user.userInfoBo?.convertImage(AvatarField.AVATAR, user.userInfoBo?.avatarUrl) ?: ""
                            )
                        )
                    }
                    // 头像数量小于4时，追加一个加号按钮
                    if (iconAdapter.itemCount < 4) {
                        // The plus cell is added only when fewer than 4 items exist: 2 users give
                        // 3 items, 0 users give only the plus, and 4 or more users give no plus.
                        iconAdapter.addData(Pair(false, ""))
                    }
                }
            }
        }
    }

    private class SvgaParseCallback(private val view: SVGAImageView) : SVGAParser.ParseCompletion {

        override fun onError() {}

        /**
         * Hands the decoded animation to the view, makes it clear itself when detached, and starts
         * playback.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setVideoItem(videoItem)
            view.setClearsAfterDetached(true)
            view.startAnimation()
        }

    }
}
