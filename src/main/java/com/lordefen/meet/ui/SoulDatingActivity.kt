/*
 * Asks MeetViewModel once for a soul match at the current location and shows the result on six
 * fixed avatar views. showMatches fills the views in order from the match's users. Each filled
 * avatar opens SouDatingAwaitActivity with that user's id, nickname and avatar, then closes this
 * page.
 */
package com.lordefen.meet.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.image.load
import app.location.LocationManager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.bean.SoulMatchBean
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.meet.databinding.ActivitySoulDatingBinding
import com.blankj.utilcode.util.ClickUtils
import meet.viewmodel.MeetViewModel

/**
 * Soul dating: the server matches the user by their tags, and the six matched users show around
 * the planet; tapping one starts the dating animation (SouDatingAwaitActivity).
 */
@Route(path = "/Meet/SoulDating")
class SoulDatingActivity : BaseVmActivity<MeetViewModel, ActivitySoulDatingBinding>() {

    /**
     * Fixed order: the i-th user goes to the i-th view, and users beyond six are not shown.
     */
    private val avatars by lazy {
        listOf(mBinding.soulAvatarOne, mBinding.soulAvatarTwo, mBinding.soulAvatarThree,
            mBinding.soulAvatarFour, mBinding.soulAvatarFive, mBinding.soulAvatarSix)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(mBinding.ivLeftBack) { finish() }
        val location = LocationManager2.getInstance().getLocation()
        // A missing location sends null coordinates.
        mViewModel.matchSoul(location?.latitude, location?.longitude)
    }

    override fun initObserver() {
        mViewModel.soulMatch.observe(this, ::showMatches)
    }

    private fun showMatches(match: SoulMatchBean?) {
        val users = match?.users.orEmpty()
        avatars.forEachIndexed { index, avatar ->
            val user = users.getOrNull(index)
            // INVISIBLE keeps an empty slot's space, so the other avatars do not move.
            avatar.visibility = if (user == null) View.INVISIBLE else View.VISIBLE
            if (user == null) return@forEachIndexed
            avatar.load(user.avatarUrl) { placeholder(com.lordefen.common.R.drawable.not_loaded) }
            // The click is set again on each emission, so it always opens the user now shown in
            // that slot.
            ClickUtils.applySingleDebouncing(avatar) {
                startActivity(Intent(this, SouDatingAwaitActivity::class.java)
                    .putExtra("chatId", user.userId)
                    .putExtra("chatName", user.nickname)
                    .putExtra("chatAvatar", user.avatarUrl))
                // Finishing here means back from the await screen skips this page.
                finish()
            }
        }
    }
}
