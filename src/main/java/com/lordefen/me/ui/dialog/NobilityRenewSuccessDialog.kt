/*
 * Shows a centered, fixed-width confirmation dialog after a nobility renewal, built from a
 * NobleUserBo passed in its arguments. newInstance stores the bean as a Parcelable, and initView
 * reads it back to fill the description, passing the noble name and expiry date as highlight
 * targets. The OK button closes the dialog.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.lordefen.common.R
import com.lordefen.common.bean.NobleUserBo
import app.rennevia.DinoUtils
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.databinding.DialogNobilityRenewSuccessBinding

class NobilityRenewSuccessDialog : BaseVbDialogFragment<DialogNobilityRenewSuccessBinding>() {

    companion object {
        private const val NOBLE_USER_INFO = "NOBLE_USER_INFO"

        /**
         * Use this factory rather than the constructor; otherwise arguments is null, the let block
         * in initView is skipped and tvDesc keeps its layout text.
         */
        fun newInstance(nobleUserBo: NobleUserBo): NobilityRenewSuccessDialog {
            val fragment = NobilityRenewSuccessDialog()
            val bundle = Bundle()
            bundle.putParcelable(NOBLE_USER_INFO, nobleUserBo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getWidth(): Int {
        // The 288 dp width is converted to pixels on every call, so it follows the device density.
        return DinoUtils.getPxByDp(288f)
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvOk.setOnClickListener {
            // This closes the dialog even if the host state was already saved, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        }

        arguments?.getParcelable<NobleUserBo>(NOBLE_USER_INFO)?.let {
            // The same name and expireDate values fill the format string and serve as highlight
            // targets, so each highlighted span matches the text placed in it.
            mBinding.tvDesc.text =
                DinoUtils.run { getString(R.string.nobility_noble_valid_until, it.nobleName, it.expireDate).highlight(
                    targets = arrayOf(it.nobleName, it.expireDate),
                    color = ContextCompat.getColor(requireContext(), R.color.color_F9D4A8),
                    bold = true
                ) }
        }
    }

}
