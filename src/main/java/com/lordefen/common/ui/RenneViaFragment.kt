/*
 * Shows a four-column grid of faces for the menu type stored in the fragment's arguments. The
 * "renneVia" type asks the view model for big faces, and they arrive later through bigFaces. Other
 * types load getLocalFaces at once. Both paths go through setData, which refills mList and gives
 * it to the adapter.
 */
package com.lordefen.common.ui

import android.os.Bundle
import com.lordefen.common.bean.RenneViaBean
import com.lordefen.common.databinding.CommonFragmentRenneViaBinding
import com.lordefen.common.ui.adapter.RenneViaItemAdapter
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.badge.viewmodel.ApiViewModel
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeGridLayoutManager

class RenneViaFragment : BaseVmFragment<ApiViewModel, CommonFragmentRenneViaBinding>() {

    /**
     * One backing list is reused, so each setData call replaces its contents instead of adding to
     * them.
     */
    private val mList: MutableList<RenneViaBean> = ArrayList()
    private val mAdapter by lazy { RenneViaItemAdapter() }

    override fun initObserver() {
        // Each emission replaces the whole grid, and updates stop once the view is destroyed.
        mViewModel.bigFaces.observe(viewLifecycleOwner) {
            setData(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvFace.layoutManager = SafeGridLayoutManager(requireContext(), 4)
        binding.rvFace.adapter = mAdapter
        // Only reaches a parent that is a RenneViaDialogFragment; under any other parent the click
        // is ignored.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            (requireParentFragment() as? RenneViaDialogFragment)?.onClickFaceItem(adapter.getItem(position) as? RenneViaBean)
        }
        // With no menu type the grid stays empty; any value other than "renneVia" shows the local
        // faces.
        when (arguments?.getString(MENU_TYPE) ?: return) {
            "renneVia" -> {
                // This event is reported every time the view for this tab is created.
                ReportUtils.onEvent("娱乐房_麦上表情")
                mViewModel.getBigFaces()
            }

            else -> {
                ReportUtils.onEvent("娱乐房_游戏表情")
                setData(mViewModel.getLocalFaces())
            }
        }
    }

    /**
     * A null list leaves the grid empty.
     */
    private fun setData(list: List<RenneViaBean>?) {
        mList.clear()
        list?.let { mList.addAll(it) }
        mAdapter.setList(mList)
    }

    companion object {

        private const val MENU_TYPE = "Menu_Type"

        /**
         * The menu type is stored in the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(menuType: String): RenneViaFragment {
            val fragment = RenneViaFragment()
            val bundle = Bundle()
            bundle.putString(MENU_TYPE, menuType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
