/*
 * Fills the author header of a feed post from SquareBean into its view binding, and hides the
 * whole header when userInfoVo is null. Otherwise it sets the name, the topping tag, and an age
 * chip tinted by gender. It then sets a wealth-level badge, which is greyed when isGrayLevel is
 * true, and the certification text with its icon. Last, it shows or hides the sending, retry,
 * operation and follow views by the post's status.
 */
package app.dynamic.adapter

import android.graphics.Color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.push.link.Gender
import app.rennevia.parseAge
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.dynamic.databinding.LayoutRecycleItemPopularUserBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils

object UserInfoBinder {
fun setUserInfo(binding: LayoutRecycleItemPopularUserBinding, bean: SquareBean) {
    // The logged-in user id is fetched on every call and used only for the follow button.
    val loginUserId = ARouter.getInstance().navigation(IUserProvider::class.java).getLoginUserId()
    if (bean.userInfoVo != null) {
        binding.root.isVisible = true
        binding.tvRecycleItemPopularName.text = bean.userInfoVo!!.nickname
        binding.llRecycleItemPopularTopping.isGone = bean.isTop() != 1

        // Male authors get one chip color and every other gender the second one.
        binding.tvRecycleItemPopularSexAge.helper.setBackgroundColorNormal(if (bean.userInfoVo!!.gender == Gender.Male) Color.parseColor("#769AFF") else Color.parseColor("#FF8095"))

        parseAge(bean.userInfoVo!!.birthday).apply {
            binding.tvRecycleItemPopularSexAge.text = this.toString()
        }
        // A null level becomes 0, which hides the badge.
        val levelLongValue = bean.userInfoVo?.level ?: 0
        if (levelLongValue == 0) {
            binding.ivRecycleItemPopularLevel.isGone = true
        } else {
            // The drawable name is built from the level: level 5 looks up ic_wealth_level_5. An id
            // of 0 is treated as no such badge.
            val resourceID = ResourceUtils.getDrawableIdByName("ic_wealth_level_$levelLongValue")
            // Only levels 0..100 that have a badge resource are shown
            if (levelLongValue in 0..100 && resourceID != 0) {
                val result = ImageUtils.getBitmap(resourceID)
                if (result != null) {
                    binding.ivRecycleItemPopularLevel.isVisible = true
                    // A null or false isGrayLevel shows the bitmap as loaded.
                    if (bean.userInfoVo!!.isGrayLevel == true)
                        binding.ivRecycleItemPopularLevel.setImageBitmap(
                            ImageUtils.toGray(
                                result
                            )
                        )
                    else binding.ivRecycleItemPopularLevel.setImageBitmap(result)
                }
            } else {
                binding.ivRecycleItemPopularLevel.isGone = true
            }
        }
        if (bean.userInfoVo?.certContent.isNullOrBlank()) {
            binding.tvRecycleItemPopularOfficial.isGone = true
        } else {
            binding.tvRecycleItemPopularOfficial.isVisible = true
            binding.tvRecycleItemPopularOfficial.text = bean.userInfoVo?.certContent
            // The type is converted with toInt. For example, 2 picks ic_authentication_2, and a
            // negative type sets no icon.
            bean.userInfoVo?.certType?.let { it ->
                if (it.toInt() >= 0) {
                    val icon = ResourceUtils.getDrawableIdByName("ic_authentication_${it.toInt()}")
                    val drawable = ResourceUtils.getDrawable(icon)
                    binding.tvRecycleItemPopularOfficial.helper.setIconNormal(drawable)
                }
            }
        }

        binding.tvStateSending.isGone = bean.status != -1
        binding.ivStateRetry.isGone = bean.status != -2
        // The operation menu shows only for status 0.
        binding.ivRecycleItemPopularOperation.isGone = bean.status != 0
        // Follow is offered only for status 0, and even then only for a post that is not followed
        // and not the user's own.
        if (bean.status == 0) {
            binding.ivPopularFollow.isGone = bean.isFollow() == 1 || loginUserId == bean.userId
        } else {
            binding.ivPopularFollow.isGone = true
        }
    } else {
        binding.root.isGone = true
    }
}
}
