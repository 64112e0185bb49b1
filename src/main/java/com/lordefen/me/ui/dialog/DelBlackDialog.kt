/*
 * Reuses the gender-picker layout as a one-choice unblock sheet: the male row is hidden, the
 * female row is relabelled to run block, and the outer area or cancel only dismiss.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.View
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.databinding.DialogSetInfoGenderBinding

class DelBlackDialog() : BaseVbDialogFragment<DialogSetInfoGenderBinding>() {

    var block: (() -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.dialogSetGenderLl.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvMale.visibility = View.GONE
        mBinding.tvFemale.text = getString(R.string.unBlock)
        mBinding.tvFemale.setOnClickListener {
            // The callback runs before dismiss; when block is null the tap only closes the dialog.
            block?.invoke()
            dismiss()
        }
    }
}
