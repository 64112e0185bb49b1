/*
 * Binds a text-only feed entry for a multi-type list adapter. convert shows either the author
 * header or a bare time label, sets the emoji-aware body, and posts updateExpandToggle to run
 * after layout. That check shows a fold or show-more toggle only for bodies over three lines and
 * wires it to onExpandClick. The expanded flag is stored on the SquareBean, so a row rebound to
 * the same item keeps the user's choice.
 */
package app.dynamic.adapter

import android.view.View
import app.rennevia.getMeetItemTime
import app.emoji.model.AppInitHelper
import app.image.load
import app.push.link.PopularType
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.SquareBean
import com.lordefen.dynamic.databinding.LayoutRecycleItemPopularOnlyTextBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

class OnlyTextProvider : BaseItemProvider<SquareBean>() {

    /**
     * The adapter sends items to this provider when their item type equals this code.
     */
    override val itemViewType: Int
        get() = PopularType.TEXT.code

    override val layoutId: Int
        get() = com.lordefen.dynamic.R.layout.layout_recycle_item_popular_only_text

    override fun convert(helper: BaseViewHolder, item: SquareBean) {
        val binding = LayoutRecycleItemPopularOnlyTextBinding.bind(helper.itemView)
        // 用户信息
        val userBinding = binding.includeUser
        // With an author, the header is filled and the separate time label is hidden; without one,
        // only the creation time shows.
        if (item.userInfoVo != null) {
            UserInfoBinder.setUserInfo(userBinding, item)
            binding.tvRecycleItemPopularTime.visibility = View.GONE
            load(userBinding.ivRecycleItemPopularAvatar, item.userInfoVo!!.avatarUrl) {
                placeholder(R.drawable.not_loaded)
            }
        } else {
            userBinding.root.visibility = View.GONE
            binding.tvRecycleItemPopularTime.visibility = View.VISIBLE
            // createTime is parsed from a date string to milliseconds before being formatted for
            // display.
            binding.tvRecycleItemPopularTime.text = getMeetItemTime(TimeUtils.string2Millis(item.createTime))
        }

        // 文本
        if (item.content.isNullOrBlank()) {
            // Clearing the text keeps a recycled row from showing an earlier item's body.
            binding.tvRecycleItemPopularContent.visibility = View.GONE
            binding.tvRecycleItemPopularContent.text = ""
            binding.tvRecycleItemPopularExpanded.visibility = View.GONE
        } else {
            binding.tvRecycleItemPopularContent.visibility = View.VISIBLE
            AppInitHelper.setEmojiText(binding.tvRecycleItemPopularContent, item.content ?: "", enableBigEmoji = false)
            // lineCount is only known once the TextView has laid out, so the check is deferred to
            // the view's message queue.
            binding.tvRecycleItemPopularContent.post {
                updateExpandToggle(binding, item)
            }
        }
    }

    private fun updateExpandToggle(
        binding: LayoutRecycleItemPopularOnlyTextBinding,
        data: SquareBean
    ) {
        // Example: a six-line body gets the toggle and is capped at three lines unless isExpanded
        // is set; a two-line body hides the toggle.
        if (binding.tvRecycleItemPopularContent.lineCount > 3) {
            if (data.isExpanded) {
                binding.tvRecycleItemPopularContent.maxLines = Int.MAX_VALUE
                binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.fold_up)
            } else {
                binding.tvRecycleItemPopularContent.maxLines = 3
                binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.show_more)
            }
            binding.tvRecycleItemPopularExpanded.visibility = View.VISIBLE
            // The listener is set again on every bind, so it always acts on the current item and
            // binding.
            binding.tvRecycleItemPopularExpanded.setOnClickListener { view ->
                onExpandClick(data, binding, view)
            }
        } else {
            binding.tvRecycleItemPopularExpanded.visibility = View.GONE
        }
    }

    private fun onExpandClick(
        data: SquareBean,
        binding: LayoutRecycleItemPopularOnlyTextBinding,
        view: View
    ) {
        // The item's flag is flipped before the view changes, so later rebinds restore the same
        // state; view is not used.
        data.isExpanded = !data.isExpanded
        if (data.isExpanded) {
            binding.tvRecycleItemPopularContent.maxLines = Int.MAX_VALUE
            binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.fold_up)
        } else {
            binding.tvRecycleItemPopularContent.maxLines = 3
            binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.show_more)
        }
    }

}
