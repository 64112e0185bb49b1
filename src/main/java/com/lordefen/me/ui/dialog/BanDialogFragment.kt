/*
 * Shows a dialog for banning the user whose id arrives in the arguments: the ban method, type and
 * duration are each picked from their own flex-wrapped list, and a free-text remark can be added.
 * initView reads the id, gives each list its own BanAdapter, makes each list single-choice and
 * then calls initData, which fills all three adapters from the view model's ban options. The
 * submit button runs sealNumbers. It stops with a toast at the first list that has nothing chosen,
 * and otherwise calls banAccount and closes the dialog once a result is observed.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.lordefen.common.R
import app.lifecycle.ext.launch
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.me.databinding.FragmentDialogBanListBinding
import com.lordefen.me.vm.MineViewModel
import com.blankj.utilcode.util.StringUtils

class BanDialogFragment : BaseVmDialogFragment<MineViewModel, FragmentDialogBanListBinding>() {

    /**
     * at_userId
     */
    private var atUserId: String? = ""

    /**
     * Each list has its own adapter, so selections in one list never affect the others; the lazy
     * values are created without locking and are only touched from UI callbacks.
     */
    private val mAdapterFun by lazy(LazyThreadSafetyMode.NONE) { BanAdapter() }
    private val mAdapterType by lazy(LazyThreadSafetyMode.NONE) { BanAdapter() }
    private val mAdapterTime by lazy(LazyThreadSafetyMode.NONE) { BanAdapter() }

    private fun initData() {
        launch {
            // The observer is tied to the view's lifecycle, and each emission replaces the
            // contents of all three lists together.
            mViewModel.getBanOptions().observe(viewLifecycleOwner) {
                mAdapterFun.setList(it.banTypes)
                mAdapterType.setList(it.banReasons)
                mAdapterTime.setList(it.banTimes)
            }
        }
    }

    private fun sealNumbers() {
        // A missing or blank id ends the call quietly, with no toast.
        val userId = atUserId ?: return
        if (userId.isBlank()) return
        // 禁封方式
        val selectFun = mAdapterFun.data.firstOrNull { it.isCheck() }?.value ?: kotlin.run {
            ToastUtils.showShort("\u7981\u5c01\u65b9\u5f0f\u672a\u9009\u62e9")
            return
        }
        // 禁封类型
        val selectType = mAdapterType.data.firstOrNull { it.isCheck() }?.value ?: kotlin.run {
            ToastUtils.showShort("\u7c7b\u578b\u672a\u9009\u62e9")
            return
        }
        // 禁封时间
        val selectTime = mAdapterTime.data.firstOrNull { it.isCheck() }?.value ?: kotlin.run {
            ToastUtils.showShort("\u65f6\u95f4\u672a\u9009\u62e9")
            return
        }

        // 备注
        launch {
            // The remark is sent as typed and may be an empty string.
            mViewModel.banAccount(
                selectFun,
                selectType,
                selectTime,
                atUserId,
                binding.edBanRemarks.text.toString()
            ).observe(viewLifecycleOwner) {
                // The emitted value is not inspected, so any emission shows the success toast and
                // closes the dialog.
                ToastUtils.showShort(StringUtils.getString(R.string.success))
                dismiss()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This is null when the fragment was not built through instance(), and submitting then
        // does nothing.
        atUserId = arguments?.getString(AT_ID)

        binding.rvBanSheet1.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = mAdapterFun
        }
        binding.rvBanSheet2.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = mAdapterType
        }
        binding.rvBanSheet3.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = mAdapterTime
        }

        // Every item is unchecked and then the clicked one is checked, so clicking the current
        // choice keeps it; a full refresh redraws both the old and the new item.
        mAdapterFun.setOnItemClickListener { adapter, view, position ->
            mAdapterFun.data.forEach { it.setCheck(false) }
            mAdapterFun.getItem(position).setCheck(true)
            mAdapterFun.notifyDataSetChanged()
        }
        mAdapterType.setOnItemClickListener { adapter, view, position ->
            mAdapterType.data.forEach { it.setCheck(false) }
            mAdapterType.getItem(position).setCheck(true)
            mAdapterType.notifyDataSetChanged()
        }
        mAdapterTime.setOnItemClickListener { adapter, view, position ->
            mAdapterTime.data.forEach { it.setCheck(false) }
            mAdapterTime.getItem(position).setCheck(true)
            mAdapterTime.notifyDataSetChanged()
        }
        binding.tvSubmit.setOnClickListener { sealNumbers() }
        // Runs after the adapters are attached, so loaded options appear straight away.
        initData()
    }

    companion object {
        private const val AT_ID: String = "at_userId"
        /**
         * Stores the id in the arguments bundle, so it is restored when the fragment is recreated.
         */
        fun instance(atUserId: String): BanDialogFragment {
            val fragment = BanDialogFragment()
            val bundle = Bundle()
            bundle.putString(AT_ID, atUserId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
