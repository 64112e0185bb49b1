/*
 * The template list comes from RoomViewModel.getTemplates, and the model is the activity's
 * (through viewModelStore), so choosing a game sends the change through the room screen's own
 * model. The dialog closes right after, without waiting for the answer.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import app.image.load
import app.music.vm.RoomViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.RTypeItem
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomDlFmSwitchGameBinding
import room.message.MessageType

/** The game room's game list: a game chosen switches the room's template; closed by a tap outside the list. */
class SwitchGameDlFm : BaseVmDialogFragment<RoomViewModel, RoomDlFmSwitchGameBinding>() {

    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    private val adapter = object : BaseQuickAdapter<RTypeItem, BaseViewHolder>(R.layout.room_recycler_item_channel_template) {
        override fun convert(holder: BaseViewHolder, item: RTypeItem) {
            holder.setText(R.id.tv_template_name, item.templateName)
            holder.getView<ImageView>(R.id.iv_template).load(item.templateIcon)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.flSwitchGame.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.rvSwitchGame.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvSwitchGame.adapter = adapter
        // The change goes out as a CHANNEL_TEMPLATE_CHANGE update whose only field is
        // channelTemplateId, the chosen item's id.
        adapter.setOnItemClickListener { _, _, position ->
            mViewModel.updateChannel(MessageType.CHANNEL_TEMPLATE_CHANGE, mapOf("channelTemplateId" to adapter.getItem(position).id))
            dismissAllowingStateLoss()
        }
        // Observed with the fragment itself as owner; each new list replaces the grid's items.
        mViewModel.getTemplates().observe(this) { adapter.setList(it) }
    }
}
