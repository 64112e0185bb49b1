/*
 * The chosen url is kept in the adapter's selected field, which both draws the check mark and
 * feeds the large preview; it starts as the cover url passed to create. The list is fetched once,
 * from getRoomBackGround. Setting calls saveRoomInfo on the RoomManageFragment found in the same
 * fragment manager, then pops back to it.
 */
package com.lordefen.room.ui.manager

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.image.load
import app.lifecycle.ext.launch
import app.repository.RoomRepository
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomFragmentBgBinding
import com.blankj.utilcode.util.FragmentUtils

/**
 * The room's backgrounds (from RoomManageFragment): the one chosen shows large above the list; setting it saves
 * the room with it as its cover, through the management page, and goes back there.
 */
class RoomBgFragment : BaseVbFragment<RoomFragmentBgBinding>() {

    private val mAdapter by lazy { RoomBgAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.ivLeftBack.setOnClickListener { FragmentUtils.pop(parentFragmentManager) }
        mBinding.roomBgList.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.roomBgList.adapter = mAdapter
        // Starts as the room's current cover (null without an argument), so that cover is checked
        // if it is in the list and is previewed at once.
        mAdapter.selected = arguments?.getString(COVER_URL)
        mBinding.previewImage.load(mAdapter.selected)
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selected = mAdapter.getItem(position)
            // The whole list is redrawn, so the old check mark goes and the new one shows.
            mAdapter.notifyDataSetChanged()
            mBinding.previewImage.load(mAdapter.selected)
        }
        mBinding.roomBgSetButton.setOnClickListener { onSetClick(it) }
        launch {
            // A null data or backgroundList clears the list; a failed request shows its message.
            runCatching { RoomRepository.INSTANCE.roomService.getRoomBackGround() }
                .onSuccess { mAdapter.setList(it.data?.backgroundList) }
                .onFailure { ToastUtils.showShort(it.message) }
        }
    }

    private fun onSetClick(view: View) {
        // Nothing is saved until a background is selected. RoomManageFragment must be in
        // parentFragmentManager with its simple class name as tag; otherwise the cast fails.
        val url = mAdapter.selected ?: return
        (FragmentUtils.findFragment(parentFragmentManager, RoomManageFragment::class.java.simpleName) as RoomManageFragment)
            .saveRoomInfo(coverUrl = url)
        FragmentUtils.pop(parentFragmentManager)
    }

    private class RoomBgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.room_recycler_item_room_bg) {
        var selected: String? = null

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<android.widget.ImageView>(R.id.iv_item_room_bg).load(item)
            // Compared by string equality; INVISIBLE keeps the mark's space, so rows keep their
            // size.
            holder.getView<View>(R.id.fl_room_bg_check).visibility = if (item == selected) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        private const val COVER_URL = "cover_url"

        fun create(coverUrl: String?) = RoomBgFragment().apply {
            arguments = Bundle().apply { putString(COVER_URL, coverUrl) }
        }
    }
}
