/*
 * Shows the user's tag list from the view model in a flexbox-laid recycler, lets the user toggle
 * tags, and saves the chosen ids. The adapter's data list is the shared state: item clicks flip
 * `hasChoose` in place, and the counter text and the continue button's enabled look are recomputed
 * from those flags. Confirming rejects more than eight choices, otherwise sends the ids and, once
 * the update responds, navigates to the dating route and closes.
 */
package com.lordefen.meet.ui

import android.os.Bundle
import android.view.View
import app.lifecycle.ext.launch
import app.router.RouterCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import common.adapter.SelectTagAdapter
import com.lordefen.common.bean.TagConfig
import com.lordefen.common.databinding.ActivitySelectTagBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils as ResourceUtils
import app.badge.viewmodel.ApiViewModel
import com.lordefen.common.widget.CustomFlexboxLayoutManager
import com.lordefen.lib_base.base.BaseVmActivity

@Route(path = "/Meet/SoulTag")
class SelectTagActivity :
    BaseVmActivity<ApiViewModel, ActivitySelectTagBinding>() {

    /**
     * Holds the TagConfig items; their `hasChoose` flags are the only record of the current
     * selection.
     */
    private val mTagAdapter by lazy { SelectTagAdapter(0) }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(mBinding.backIcon, ::onBackClicked)
        ClickUtils.applySingleDebouncing(mBinding.continueText, ::onConfirmClicked)

        val layoutManager = CustomFlexboxLayoutManager(this)

        mBinding.tagRecycler.layoutManager = layoutManager
        mBinding.tagRecycler.adapter = mTagAdapter
        mTagAdapter.setEmptyView( R.layout.empty_star_layout)
        mTagAdapter.setOnItemClickListener { _, _, position ->
            onTagItemClicked(position)
        }

        launch {
            mViewModel.getUserTagList().observe(this@SelectTagActivity) { tags ->
                applyTagList(tags)
            }
        }

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onConfirmClicked(view: View) {
        val selectedTagNumber = mTagAdapter.data.filter { it.hasChoose }
        // The limit is checked again here because toggling can pass eight; with nine chosen the
        // toast shows and nothing is sent.
        if (selectedTagNumber.size > 8) {
            ToastUtils.showShort(R.string.info_tag_max)
            return
        }
        val tagIds = mTagAdapter.data.filter { it.hasChoose }.map { it.tagId }

        launch {
            mViewModel.updateUserTag(tagIds).observe(this@SelectTagActivity) {
                RouterCenter.navigate("/Meet/SoulDating")
                finish()
            }
        }
    }

    private fun onTagItemClicked(position: Int) {
        // Flips the flag on the shared item in place, so later filters of `data` see it.
        mTagAdapter.data[position].hasChoose = !mTagAdapter.data[position].hasChoose
        mTagAdapter.notifyItemChanged(position, 0)

        val selectedTagNumber = mTagAdapter.data.filter { it.hasChoose }

        val chooseNum = selectedTagNumber.size
        // The toggle is kept even past eight; the toast only warns.
        if (chooseNum > 8) {
            ToastUtils.showShort(R.string.info_tag_max)
        }
        mBinding.selectNumText.text = ResourceUtils.getString(R.string.info_choose_tag) + "(${chooseNum}/8)"
        // Continue is enabled only while at least one tag is chosen.
        updateConfirmButtonStyle(chooseNum != 0)
    }

    private fun updateConfirmButtonStyle(isInput: Boolean) {
        mBinding.continueText.isEnabled = isInput
        mBinding.continueText.setBackgroundResource(
            if (isInput) R.drawable.shape_gradient_next_clickable
            else R.drawable.shape_gradient_next_not_clickable
        )
    }

    private fun applyTagList(tags: List<TagConfig>) {
        // The starting count comes from the loaded flags, e.g. three preselected tags show
        // "(3/8)".
        val chooseNum = tags.filter { it.hasChoose }.size
        mBinding.selectNumText.text =  ResourceUtils.getString(R.string.info_choose_tag) + "(${chooseNum}/8)"
        mTagAdapter.setList(tags)
        updateConfirmButtonStyle(chooseNum !=0)
    }

}
