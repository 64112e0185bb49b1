/*
 * Lists the room users who hold the admin or honor role and lets the user revoke that role. The
 * role arrives as a parcelable RoomRole argument. initView reads it, sets the title and list, and
 * asks the view model for the role's users. initObserver collects optUIState, refilling the list
 * on a RoomRole state and dropping one row on a RemoveRole state. A row's child click opens a
 * confirm dialog that calls removeRole with the row's position, and setTopNum rewrites the count
 * header after each change.
 */
package com.lordefen.room.ui.manager

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.RoomRole
import com.lordefen.common.bean.SeatUser
import app.ui.tipdialog.TipsDialog
import com.lordefen.lib_base.base.BaseVmFragment
import app.lifecycle.ext.launch
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomFragmentHonorOrManageBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.adapter.RoomManageOrHonorAdapter
import com.lordefen.room.vm.OperationUIState
import com.lordefen.room.vm.RoomOperationViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter as r

class SetManageOrHonorFragment : BaseVmFragment<RoomOperationViewModel, RoomFragmentHonorOrManageBinding>() {

    companion object {
        private const val TYPE_NAME = "type_name"
        fun newInstance(role: RoomRole): SetManageOrHonorFragment {
            val args = Bundle()
            args.putParcelable(TYPE_NAME, role)
            val fragment = SetManageOrHonorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initObserver() {
        launch {
            mViewModel.optUIState.collect { uiState ->
                if (uiState is OperationUIState.RoomRole) {
                    // Only a successful result refreshes the list; a failed one leaves the current
                    // rows as they are.
                    val result = uiState.result
                    if (result.isSuccess) {
                        val page = result.getOrNull() as Page<SeatUser>
                        mAdapter.setList(page.records)
                        setTopNum()
                    }
                } else if (uiState is OperationUIState.RemoveRole) {
                    // The position is the one onRevokeConfirmed sent to removeRole, so it must
                    // still match the adapter row when this state arrives.
                    mAdapter.removeAt(uiState.position)
                    setTopNum()
                    ToastUtils.showShort(R.string.success)
                }
            }
        }
    }

    /**
     * Stays COMMON until initView runs; the dialog text, revoke type, header limit and adapter
     * delete flag all read it.
     */
    private var role: RoomRole = RoomRole.COMMON

    override fun initView(savedInstanceState: Bundle?) {
        val roomRole = arguments?.getParcelable<RoomRole>(TYPE_NAME)
        this.role = roomRole ?: RoomRole.COMMON
        // For a missing role or any role other than ADMIN and HONOR, the title is empty and the
        // count header stays hidden.
        mBinding.titleBar.tvTitle.text = when (roomRole) {
            RoomRole.ADMIN -> {
                mBinding.blackOrManageTitle.visibility = View.VISIBLE
                getString(R.string.admin_)
            }
            RoomRole.HONOR -> {
                mBinding.blackOrManageTitle.visibility = View.VISIBLE
                getString(R.string.honour_list)
            }
            else -> {
                ""
            }
        }
        // This first reads mAdapter, which builds the lazy adapter, so role must already be set
        // above; the header then shows 0 rows until data arrives.
        setTopNum()
        mBinding.titleBar.ivLeftBack.setOnClickListener {
            onBackClick(it)
        }
        mBinding.blackOrManageList.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.blackOrManageList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_star_layout)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        mViewModel.getRoomRoleData(role)
    }

    private fun onItemChildClick(adapter: r<*, *>, view: View, position: Int) {
        val s = when (role) {
            RoomRole.ADMIN -> {
                StringUtils.getString(R.string.do_you_want_to_revoke_this_admin)
            }
            RoomRole.HONOR -> {
                StringUtils.getString(R.string.do_you_want_to_revoke_this_honour)
            }
            else -> {
                StringUtils.getString(R.string.do_you_want_to_remove_this_user_from_black_list)
            }
        }
        // The button labelled with tip_confirm is set through setCancelText, so its listener,
        // setCancelListener, is the one that carries out the revoke.
        TipsDialog(requireContext()).setContentText(s)
            .setConfirmText(resources.getString(R.string.tip_cancel))
            .setCancelText(resources.getString(R.string.tip_confirm))
            .setCancelListener {
                onRevokeConfirmed(position, it)
            }
            .show()
    }

    private fun onRevokeConfirmed(position: Int, view: View) {
        val item = mAdapter.getItem(position)
        // Every role other than ADMIN sends CANCEL_HONOR, including the black-list case whose
        // dialog text differs.
        val type = if (role == RoomRole.ADMIN) {
            "CANCEL_ADMIN"
        } else {
            "CANCEL_HONOR"
        }
        mViewModel.removeRole(
            position,
            type,item.userId
        )

    }

    private fun setTopNum() {
        // ADMIN reads adminNum and every other role reads honorNum; with 3 admins and no channel
        // info the header reads "<title> 3/15".
        val limitNumStr: Int? = if (role == RoomRole.ADMIN) {
            RoomManager.instance.getChannelInfo()?.adminNum
        } else {
            RoomManager.instance.getChannelInfo()?.honorNum
        }
        // Shows "<title> <count>/<limit>", the limit falling back to 15
        SpanUtils.with(mBinding.blackOrManageTitle).append(mBinding.titleBar.tvTitle.text)
            .setForegroundColor(Color.parseColor("#999999")).append(" " + mAdapter.data.size + "/" + (limitNumStr ?: 15))
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_52CCC4)).create()
    }

    private val mAdapter: RoomManageOrHonorAdapter
        get() = adapterDelegate

    private fun onBackClick(view: View) {
        // Pops this fragment from the parent's back stack instead of sending a back press to the
        // activity.
        FragmentUtils.pop(parentFragmentManager)
    }

    private val adapterDelegate:RoomManageOrHonorAdapter by lazy {
        val user = RoomManager.instance.getSelfUser()
        // Rows are deletable only when the self user exists and holds ADMIN, and this screen lists
        // admins; an honor list never gets the flag.
        val canDelete = (user != null) && user.isRole(RoomRole.ADMIN) && role == RoomRole.ADMIN
        RoomManageOrHonorAdapter(canDelete)
    }

}
