package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import app.image.load
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.room.databinding.RoomDialogFragmentRankingBinding
import com.lordefen.room.manager.RoomManager

/** The room's gift ranking as the room knows it: the user's own place in it. */
class RankingListDialog : BaseVbDialogFragment<RoomDialogFragmentRankingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.progressBarSearch.visibility = View.GONE
        val self = RoomManager.instance.getSelfUser()
        mBinding.tvUserRankingName.text = self?.nickname
        mBinding.ivUserRankingAvatar.load(self?.avatarUrl)
        val index = RoomManager.instance.getSelfRankIndex()
        mBinding.tvUserRanking.text = if (index == null) "-" else (index + 1).toString()
    }
}
