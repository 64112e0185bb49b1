/*
 * Full-height avatar viewer. newInstance stores the image path in the arguments, initView loads it
 * into the image view, and a tap on either the image or its container closes the dialog.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import app.image.load
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.databinding.DialogFragmentLookAvatarBinding

/**
 * 头像查看窗口
 */
class LookAvatarFragment : BaseVbDialogFragment<DialogFragmentLookAvatarBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // This may be null when the fragment was created without newInstance.
        val path = arguments?.getString(AVATAR)

        mBinding.ivLookAvatar.load(path)
        mBinding.ivLookAvatar.setOnClickListener {
            dismiss()
        }
        mBinding.llLookAvatar.setOnClickListener {
            dismiss()
        }
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    companion object {
        const val AVATAR = ""
        fun newInstance(path: String): LookAvatarFragment {
            return LookAvatarFragment().apply {
                arguments = Bundle().apply {
                    putString(AVATAR, path)
                }
            }
        }
    }
}
