/*
 * Lets the user pick a home area. initView requests the area list, and onAreaInfoLoaded marks the
 * stored area and fills the adapter. A tap on a different area sends an update through the view
 * model. When the updated user info comes back, applyUserArea stores its area and relaunches the
 * app.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.View
import com.lordefen.common.R
import com.lordefen.common.bean.HomeAreaInfo
import com.lordefen.common.bean.UserInfo
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.me.databinding.FragmentLanguageBinding
import app.rennevia.PreferenceDef
import app.me.adapter.HomeAreaAdapter
import com.lordefen.me.vm.MineViewModel
import app.push.link.ConfigKey
import app.lifecycle.ext.RecyclerViewUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class SwitchAreaFragment: BaseVmFragment<MineViewModel, FragmentLanguageBinding>() {

    private val mAdapter: HomeAreaAdapter by lazy { HomeAreaAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.title.text = getString(R.string.string_switch_regions)
        mBinding.ivBack.setOnClickListener { onBackClicked(it) }
        RecyclerViewUtils.setup(mBinding.rvLanguage).adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(adapter, view, position)
        }
        mViewModel.getHomeArea()
    }

    override fun initObserver() {
        // Both observers use viewLifecycleOwner, so they stop delivering when the fragment's view
        // is destroyed.
        mViewModel.areaInfo.observe(viewLifecycleOwner) { info -> onAreaInfoLoaded(info) }
        mViewModel.updateUserInfo.observe(viewLifecycleOwner) { info -> applyUserArea(info) }
    }

    /**
     * 单击地区条目。
     */
    private fun onAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the area already stored in PreferenceDef returns early, so no update request or
        // relaunch happens.
        val area = mAdapter.getItem(position)
        if (PreferenceDef.areaId == area.areaId) {
            return
        }
        // The change is only requested here. Storing the area and relaunching wait until
        // updateUserInfo emits.
        mViewModel.updateUserInfo(ConfigKey.HOME_AREA, area.areaId)
    }

    /**
     * 标记当前用户所在的地区。
     */
    private fun onAreaInfoLoaded(info: HomeAreaInfo) {
        // No item is marked when the list does not contain the stored areaId.
        info.areaList.firstOrNull { it.areaId == PreferenceDef.areaId }?.apply {
            // The check flag is set on the item before setList, so the adapter sees the mark on
            // its first bind.
            this.check = true
        }
        mAdapter.setList(info.areaList)
    }

    /**
     * 设定用户所在的地区。
     */
    private fun applyUserArea(info: UserInfo) {
        // The stored area comes from the returned user info, not from the tapped item, and is
        // written before AppUtils.relaunchApp runs.
        PreferenceDef.areaId = info.areaId
        // Passing true restarts the app and kills the current process, so the new area is read on
        // a fresh start.
        AppUtils.relaunchApp(true)
    }

    /**
     * 单击“返回”按钮。
     */
    private fun onBackClicked(view: View) {
        // Closes the whole host activity rather than only removing this fragment.
        requireActivity().finish()
    }
}
