/*
 * Renders a horizontal strip of small round avatars, one for each MicroDownUser in a room's
 * audience list. The adapter builds each item view in code instead of inflating a layout. In
 * convert it picks an image source for the item and hands it to the load extension on the circular
 * view.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.MicroDownUser
import app.rennevia.ConfigManager
import app.image.load
import app.push.link.AvatarField
import com.lordefen.common.widget.CircleImageView
import com.blankj.utilcode.util.StringUtils as ResourceUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Passes layout id 0 to the base adapter because createBaseViewHolder below never inflates a
 * layout.
 */
class SeatUserAdapter(private val hostContext: Context) : BaseQuickAdapter<MicroDownUser, BaseViewHolder>(0) {

    @Override
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        // Each item is a bare CircleImageView, 24dp square with a 1dp border, and layoutResId is
        // ignored.
        val imageView = CircleImageView(hostContext)
        val params = FrameLayout.LayoutParams(
            AutoSizeUtils.dp2px(hostContext, 24f),
            AutoSizeUtils.dp2px(hostContext, 24f)
        )
        imageView.setLayoutParams(params)
        imageView.setBorderColor(Color.parseColor("#5CA1FF"))
        imageView.setBorderWidth(AutoSizeUtils.dp2px(hostContext, 1f))
        return createBaseViewHolder(imageView)
    }

    @Override
    override fun convert(holder: BaseViewHolder, item: MicroDownUser) {
        // This is a safe cast, so if the item view is not a CircleImageView, nothing is loaded.
        val circleImageView = holder.itemView as? CircleImageView
        val avatarUrl = item.avatarUrl
        circleImageView?.load(
            when (AvatarField.AVATAR) {
                AvatarField.NICKNAME -> {
                    if (item.isMysteryMan) ResourceUtils.getString(R.string.mysteryMan)
                    else avatarUrl.orEmpty()
                }

                // user who sends the gift
                AvatarField.OPERATE_NAME -> {
                    if (item.isOperateMysteryMan) ResourceUtils.getString(R.string.mysteryMan)
                    else avatarUrl.orEmpty()
                }

                // user who receives the gift
                AvatarField.TARGET_NAME -> {
                    if (item.isTargetMysteryMan) ResourceUtils.getString(R.string.mysteryMan)
                    else avatarUrl.orEmpty()
                }

                // Mystery users get the configured mystery avatar URL, and everyone else gets
                // their own avatarUrl, or an empty string when it is null.
                AvatarField.AVATAR -> {
                    if (item.isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl()
                    else avatarUrl.orEmpty()
                }

                AvatarField.CHAT_BUBBLE -> {
                    if (item.isMysteryMan) ConfigManager.getInstance().getMysteryChatUrl()
                    else avatarUrl.orEmpty()
                }

                else -> ""
            }
        )
    }
}
