/*
 * Shows one gift-wall entry as a centered, content-width dialog. newInstance stores the GiftWall
 * parcelable in the arguments under a private key, and initView reads it back to fill the icon,
 * name and value.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.lordefen.common.bean.GiftWall
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.databinding.DialogFragmentGiftDetailBinding
import app.image.load

class GiftDetailDialogFragment : BaseVbDialogFragment<DialogFragmentGiftDetailBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        val gift: GiftWall? = arguments?.getParcelable(GIFT_WALL)
        // With no arguments or no stored gift, the views keep their layout defaults.
        gift?.let {
            mBinding.ivGiftIcon.load(it.iconUrl)
            mBinding.ivGiftName.text = it.name
            mBinding.ivGiftPrice.text = "${it.value}"
        }

    }

    override fun getWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun gravity(): Int = Gravity.CENTER

    companion object {
        private const val GIFT_WALL = "Gift_Wall"
        fun newInstance(gift: GiftWall): GiftDetailDialogFragment {
            return GiftDetailDialogFragment().also {
                it.arguments = Bundle().apply {
                    // Only newInstance writes this key, so a dialog built any other way shows no
                    // gift.
                    putParcelable(GIFT_WALL, gift)
                }
            }
        }
    }
}
