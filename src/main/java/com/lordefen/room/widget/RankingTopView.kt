/*
 * Shows the top three of a ranking, each with an avatar and a charge value formatted as K/M by
 * loveNumTextCompute. The rank 2 and rank 3 groups start hidden and become visible only when
 * updateTopUser receives a user of that rank. setTopUser passes every list entry to updateTopUser.
 * updateTopUser resolves the avatar URL and loads it into that rank's image view, with the
 * matching rank loader object supplying the placeholder.
 */
package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.rennevia.ConfigManager
import app.image.load
import app.push.link.AvatarField
import com.lordefen.common.R
import com.lordefen.common.bean.RankingUser
import com.lordefen.room.databinding.RoomCustomViewRankingTopBinding
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.StringUtils

class RankingTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mBinding: RoomCustomViewRankingTopBinding =
        RoomCustomViewRankingTopBinding.bind(
            LayoutInflater.from(context).inflate(com.lordefen.room.R.layout.room_custom_view_ranking_top, this, true)
        )

    init {
        mBinding.groupRank2.visibility = View.GONE
        mBinding.groupRank3.visibility = View.GONE
    }

    /**
     * 排行榜礼物值转换（K/M）
     */
    private fun loveNumTextCompute(loveNum: Long):String{
        // Example: 999 stays "999". 1500 gives t = 1.5, passed to NumberUtils.format with 1 and suffixed "K".
        // 2,500,000 gives t = 2500, so 2.5 goes to NumberUtils.format and is suffixed "M". Negative values print
        // unchanged.
        return if (loveNum < 1000) {
            "$loveNum"
        } else {
            // Dividing by 1000f keeps the fraction: 1500 gives 1.5, where Long division would give
            // 1.
            val t = loveNum / 1000f
            // A t below 1000 means loveNum is below 1,000,000, so thousands stay in K and larger
            // values switch to M.
            if (t < 1000) {
                "${NumberUtils.format(t, 1)}K"
            } else {
                "${NumberUtils.format(t / 1000.0, 1)}M"
            }
        }
    }

    fun updateTopUser(user: RankingUser, state:Int = 0) {
        // State 0 uses the user's own avatar unless they are anonymous; any other state forces the
        // anonymous avatar URL for every user.
        val avatarUrl = when(state) {
            0 -> {
                user.avatarUrl.let {
                    // The constant subject AvatarField.AVATAR picks the first branch: anonymous
                    // users get ConfigManager's anonymous avatar, others get avatarUrl or an empty
                    // string.
                    return@let when (AvatarField.AVATAR) {
                        AvatarField.AVATAR -> {
                            if (user.isAnonymousUser) {
                                ConfigManager.getInstance().getAnonymousAvatarUrl()
                            } else {
                                it ?: ""
                            }
                        }
                        AvatarField.NICKNAME -> {
                            if (user.isAnonymousUser) {
                                StringUtils.getString(R.string.anonymousUser)
                            } else {
                                it ?: ""
                            }
                        }
                        else -> {
                            it ?: ""
                        }
                    }
                }
            }
            else -> {
                ConfigManager.getInstance().getAnonymousAvatarUrl()
            }
        }
        // Ranks other than 1, 2 and 3 match no branch and leave the view unchanged.
        when (user.rank) {
            1 -> {
                mBinding.ivRankTopOne.load(avatarUrl, RankOneAvatarLoader)
                mBinding.tvRankValue1.text = loveNumTextCompute(user.charge)

            }
            2 -> {
                mBinding.groupRank2.visibility = View.VISIBLE
                mBinding.ivRankTopTwo.load(avatarUrl, RankTwoAvatarLoader)
                mBinding.tvRankValue2.text = loveNumTextCompute(user.charge)
            }
            3 -> {
                mBinding.groupRank3.visibility = View.VISIBLE
                mBinding.ivRankTopThree.load(avatarUrl, RankThreeAvatarLoader)
                mBinding.tvRankValue3.text = loveNumTextCompute(user.charge)
            }
        }
    }

    fun setTopUser(list: List<RankingUser>) {
        // Each entry is placed by its own rank, so list order does not matter; a later entry with
        // the same rank overwrites an earlier one.
        list.forEach {
            updateTopUser(it, 0)
        }
    }
}
