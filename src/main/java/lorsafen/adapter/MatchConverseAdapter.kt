/*
 * Binds each recommended user into a list row with an avatar, a nickname, a gender and age badge,
 * an optional wealth-level image and a one-line signature. convert reads everything from
 * item.userRecommendDto and returns early, binding nothing, when it is null. The badge colour and
 * icon are picked from gender first, then applied to the RTextView helper. The signature line
 * shows the user's signature when one is present and otherwise shows a distance string.
 */
package lorsafen.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.lorsafen.R
import com.ruffian.library.widget.RTextView
import app.rennevia.parseAge
import app.image.load
import app.lifecycle.ext.setGone
import app.lifecycle.ext.setVisible
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

class MatchConverseAdapter :
    BaseQuickAdapter<UserRecommendBean, BaseViewHolder>(R.layout.layout_mtach_converse_item) {
    /**
     * Only taps on these two ids reach the adapter's child-click listener; other views in the row
     * do not report child clicks.
     */
    init {
        addChildClickViewIds(R.id.cl_user)
        addChildClickViewIds(R.id.iv_match_chat)
    }

    override fun convert(holder: BaseViewHolder, item: UserRecommendBean) {
        val userDto: UserInfo = item.userRecommendDto ?: return
        holder.getView<ImageView>(R.id.iv_avatar).load(userDto.avatarUrl) {
            placeholder(com.lordefen.common.R.drawable.ic_launcher_bg)
            error(com.lordefen.common.R.drawable.ic_launcher_bg)
        }
        holder.setText(R.id.iv_user_name, userDto.nickname)

        // The blue colour and resId 0 are the defaults. Gender 1 changes only the icon, gender 2
        // changes both the icon and the colour, and any other value keeps both defaults.
        var resId = 0
        var color = Color.parseColor("#769AFF")
        when (userDto.gender) {
            1 -> {
                resId = com.lordefen.common.R.drawable.svg_male
            }
            2 -> {
                color = Color.parseColor("#FF8095")
                resId = com.lordefen.common.R.drawable.svg_female
            }
        }
        holder.getView<RTextView>(R.id.tv_me_sex_age)
            .apply {
                // Gender 0 clears the icon. The age text below is set for
                // every gender.
                if (userDto.gender != 0) {
                    helper.setIconNormal(ResourceUtils.getDrawable(resId))
                } else {
                    helper.setIconNormal(null)
                }
                helper?.setBackgroundColorNormal(color)

                // The badge text is the age that parseAge derives from the birthday string.
                text = parseAge(userDto.birthday).toString()
            }

        // A null level becomes 0, which fails the 1..100 check and hides the level image.
        val level = userDto.level ?: 0
        // The drawable is looked up by name, so level 12 looks for "ic_wealth_level_12"; a result
        // of 0 means no such drawable exists and the image is hidden.
        val levelResId = ResourceUtils.getDrawableIdByName("ic_wealth_level_$level")
        if (level in 1..100 && levelResId != 0) {
            val bitmap = ImageUtils.getBitmap(levelResId)
            if (bitmap != null) {
                holder.getView<ImageView>(R.id.tv_me_level).setVisible(true)
                // When isGrayLevel is set, a grayscale copy of the same level bitmap is shown
                // instead of the coloured one.
                if (userDto.isGrayLevel)
                    holder.getView<ImageView>(R.id.tv_me_level)
                        .setImageBitmap(ImageUtils.toGray(bitmap))
                else
                    holder.getView<ImageView>(R.id.tv_me_level)
                        .setImageBitmap(bitmap)
            }
        } else {
            holder.getView<ImageView>(R.id.tv_me_level).setGone(true)
        }

        // When the signature is null or empty, the row shows the distance_km string with distance
        // converted by toInt().
        if (userDto.signature.isNullOrEmpty()) {
            holder.setText(
                R.id.tv_signature,
                StringUtils.getString(com.lordefen.common.R.string.distance_km, userDto.distance.toInt())
            )
        } else {
            holder.setText(
                R.id.tv_signature,
                userDto.signature
            )
        }


    }
}
