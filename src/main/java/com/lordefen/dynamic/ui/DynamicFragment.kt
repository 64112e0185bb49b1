/*
 * Shows a vertical list of square posts. A static skeleton covers the list during the first load,
 * scroll direction is published on an event bus, and further pages load when the adapter asks for
 * more. Data loading, mAdapter and skeletonScreen come from BaseDynamicFragment; here initView
 * wires the list and listeners, and lazyData shows the skeleton and requests the first page.
 */
package com.lordefen.dynamic.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import app.storage.UIResult
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.ext.FragmentBindingDelegate
import com.lordefen.common.utils.ScrollDirectionListener
import com.lordefen.dynamic.R as DynamicR
import com.lordefen.dynamic.base.BaseDynamicFragment
import com.lordefen.dynamic.databinding.FragmentDynamicBinding
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager

@Route(path = "/Dynamic/Me")
class DynamicFragment : BaseDynamicFragment(DynamicR.layout.fragment_dynamic, 3) {

    /**
     * The generated bind method is called by reflection on requireView(), so the binding can only
     * be built once the fragment's view exists.
     */
    private val bindingDelegate = FragmentBindingDelegate {
        FragmentDynamicBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as FragmentDynamicBinding
    }

    private val binding: FragmentDynamicBinding by bindingDelegate

    override fun lazyData() {
        // Shows two non-shimmering white placeholder rows over rvPopular, with mAdapter kept as
        // the real adapter behind them.
        skeletonScreen = (
            Skeleton.bind(binding.rvPopular)
            .adapter(mAdapter)
            .load(DynamicR.layout.layout_recycle_item_popular_skeleton)
            .color(R.color.color_white)
            .count(2)
            .shimmer(false)
            .show()
        )
        getSquareData(true)
    }

    override fun initView() {
        super.initView()
        binding.rvPopular.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        binding.rvPopular.addOnScrollListener(object : ScrollDirectionListener() {
            override fun onScrollDown() {
                LiveEventBus.get("square_scroll_state", Boolean::class.java).post(true)
            }

            override fun onScrollUp() {
                LiveEventBus.get("square_scroll_state", Boolean::class.java).post(false)
            }
        })
        mAdapter.setEmptyView(R.layout.empty_dynamic_layout)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestNextPage()
        }
    }

    override fun loadSuccess(data: UIResult<Page<SquareBean>>) {
    }

    private fun requestNextPage() {
        getSquareData()
    }
}
