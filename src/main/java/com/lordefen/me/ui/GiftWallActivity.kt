/*
 * Shows a four-column grid of the gifts for the user id passed in the intent. A skeleton
 * placeholder stays up until the view model's giftWall emits. initView reads the id, builds the
 * empty view, shows the skeleton and then requests the data. The observer hides the skeleton and
 * fills the list: every gift on the viewer's own wall, otherwise only gifts with giftNum > 0.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lordefen.common.R
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmActivity
import app.lifecycle.ext.RecyclerViewUtils
import com.lordefen.me.adapter.GiftWallAdapter
import com.lordefen.me.databinding.ActivityGiftWallBinding
import com.lordefen.me.ui.dialog.GiftDetailDialogFragment
import com.lordefen.me.vm.MineViewModel
import com.blankj.utilcode.util.StringUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class GiftWallActivity : BaseVmActivity<MineViewModel, ActivityGiftWallBinding>() {

    private val adapter: GiftWallAdapter by lazy {
        GiftWallAdapter()
    }
    private var targetUserId: String = ""
    private lateinit var emptyView: View
    private var skeletonScreen: SkeletonScreen? = null
    @Autowired
    lateinit var userProvider: IUserProvider

    override fun isWhiteStatusBar() = true

    override fun initObserver() {
        with(mViewModel) {
            giftWall.observe(this@GiftWallActivity) {
                skeletonScreen?.hide()
                // emptyView is lateinit and is assigned in initView before getGiftWall is called,
                // so it must exist before the first emission.
                adapter.setEmptyView(emptyView)
                // A null emission leaves the list unset, so only the empty view and the hidden
                // skeleton remain.
                it ?: return@observe
                if (targetUserId == userProvider.getLoginUserId()) {
                    adapter.setList(it)
                } else {
                    adapter.setList(it.filter { it.giftNum > 0 })
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes "", and that value is compared with the login user id both here
        // and in the observer.
        targetUserId = intent.getStringExtra("target_user_id") ?: ""
        with(mBinding.titleBar) {
            ivLeftBack.setOnClickListener { finish() }
            tvTitle.text = getString(R.string.game_Wall)
        }
        RecyclerViewUtils.setGridManager(mBinding.baseListRecycler, 4)
        emptyView = LayoutInflater.from(this)
            .inflate(com.lordefen.me.R.layout.layout_gift_empty, mBinding.baseListRecycler, false)
        emptyView.findViewById<TextView>(com.lordefen.me.R.id.tv_empty_packge)!!.text =
            if (targetUserId == userProvider.getLoginUserId()) {
                StringUtils.getString(R.string.haven_t_received_any_gift)
            } else {
                StringUtils.getString(R.string.info_gift_empty)
            }
        // Tapping a cell opens a detail dialog for the gift at that position.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).let { gift ->
                GiftDetailDialogFragment
                    .newInstance(gift)
                    .display(supportFragmentManager)
            }
        }
        // Shows 30 non-shimmering placeholder cells in place of the adapter; the first giftWall
        // emission hides them.
        skeletonScreen = Skeleton.bind(mBinding.baseListRecycler)
            .adapter(adapter)
            .load(com.lordefen.me.R.layout.layout_skeleton_gift_wall)
            .color(R.color.color_white)
            .count(30)
            .shimmer(false)
            .show()
        mViewModel.getGiftWall(targetUserId)
    }
}
