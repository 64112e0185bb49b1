/*
 * Shows a centred confirmation dialog, 288 dp wide, for opening a nobility tier, built from a
 * required config and an optional user record passed through fragment arguments. initView picks
 * one of two flows. With no user record, confirm opens the tier at once. With a user record, an
 * upgrade notice and a switch appear, and confirm works only after the switch is turned on. Both
 * flows call the activity view model's openNoble and then close the dialog.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lordefen.common.bean.NobleConfigBo
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.me.R
import com.lordefen.me.databinding.DialogOpenNobilityConfirmBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import app.rennevia.DinoToast
import app.rennevia.DinoUtils
import app.emoji.model.AppInitHelper
import androidx.core.content.ContextCompat

class OpenNobilityConfirmDialog : BaseNobilityDialog<DialogOpenNobilityConfirmBinding>() {
    companion object {
        private const val NOBLE_CONFIG = "NOBLE_CONFIG"
        private const val NOBLE_OPEN_INFO = "NOBLE_OPEN_INFO"

        /**
         * Puts both objects in the arguments Bundle so they come back in initView after the
         * fragment is recreated; openInfoBo may be null, and a null selects the direct-confirm
         * flow.
         */
        fun newInstance(nobleConfigBo: NobleConfigBo, openInfoBo: NobleUserBo?): OpenNobilityConfirmDialog {
            return OpenNobilityConfirmDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable(NOBLE_CONFIG, nobleConfigBo)
                    putParcelable(NOBLE_OPEN_INFO, openInfoBo)
                }
            }
        }
    }

    /**
     * Whether the upgrade switch is on, read by onConfirmCheckedClick; it matters only in the
     * user-record flow.
     */
    private var isCheck = false

    override fun getWidth(): Int {
        return DinoUtils.getPxByDp(288f)
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without a config, initView returns here, so no click handler is attached, including
        // cancel.
        val nobleConfigBo: NobleConfigBo =
            arguments?.getParcelable<NobleConfigBo>(NOBLE_CONFIG) ?: return
        val nobleUserBo: NobleUserBo? = arguments?.getParcelable<NobleUserBo>(NOBLE_OPEN_INFO)
        ClickUtils.applyGlobalDebouncing(mBinding.btnCancel) {
            onCancelClick(it)
        }

        // A present user record selects the upgrade flow, with the extra notice, the switch and a
        // guarded confirm.
        nobleUserBo?.run {
            mBinding.tvTitle.text = buildOpenTitle(
                getString(
                    com.lordefen.common.R.string.nobility_open_confirm_tip,
                    nobleConfigBo.openDiamonds.toString(),
                    nobleConfigBo.nobleName
                ),
                nobleConfigBo.openDiamonds.toString(),
                nobleConfigBo.nobleName
            )
            mBinding.tvDesc.isVisible = true
            mBinding.ivSwitcher.isVisible = true
            // The switch starts off, matching the acknowledgement the confirm guard waits for.
            isCheck = false
            // Tapping either the switch icon or the notice text toggles the same state.
            ClickUtils.applyGlobalDebouncing(arrayOf(mBinding.ivSwitcher, mBinding.tvDesc)) {
                toggleSwitch(it)
            }
            mBinding.tvDesc.text = getString(com.lordefen.common.R.string.nobility_upgrade_tip)
            ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm) {
                onConfirmCheckedClick(nobleConfigBo, it)
            }
            // Leaves initView so the fallback branch below never runs for a present user record.
            return
        } ?: run {
            mBinding.tvTitle.text = buildOpenTitle(
                getString(
                    com.lordefen.common.R.string.nobility_open_confirm_tip,
                    nobleConfigBo.openDiamonds.toString(),
                    nobleConfigBo.nobleName
                ),
                nobleConfigBo.openDiamonds.toString(),
                nobleConfigBo.nobleName
            )
            ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm) {
                onConfirmClick(nobleConfigBo, it)
            }
        }
    }

    /**
     * Parses emoji in the formatted text at a 14 sp size, then colours each occurrence of the
     * diamond count and the tier name; for example, with 500 diamonds the substring "500" in the
     * title is highlighted.
     */
    private fun buildOpenTitle(
        content: String,
        openDiamonds: String,
        nobleName: String
    ): CharSequence {
        val emojiString = AppInitHelper.parseEmoji(
            content,
            SizeUtils.sp2px(14f)
        )
        return DinoUtils.run {
            emojiString.highlight(
                arrayOf(openDiamonds, nobleName),
                ContextCompat.getColor(requireContext(), com.lordefen.common.R.color.color_F9D4A8), true
            )
        }
    }

    /**
     * Flips the acknowledgement flag and swaps the icon to match, so the image always reflects
     * isCheck.
     */
    private fun toggleSwitch(view: View) {
        isCheck = !isCheck
        mBinding.ivSwitcher.setImageResource(
            if (isCheck) {
                R.drawable.svg_switch_on
            } else {
                R.drawable.svg_switch_off
            }
        )
    }

    private fun onCancelClick(view: View) {
        // dismissAllowingStateLoss closes the dialog even if the fragment state was already saved.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(nobleConfigBo: NobleConfigBo, view: View) {
        // Same request as the checked path, but sent with no acknowledgement step.
        mActivityVM.openNoble(nobleConfigBo.nobleId, 1)
        dismissAllowingStateLoss()
    }

    private fun onConfirmCheckedClick(
        nobleConfigBo: NobleConfigBo,
        view: View
    ) {
        // The upgrade must be acknowledged via the switch before confirming
        if (!isCheck) {
            // Leaves the dialog open so the user can turn the switch on and confirm again.
            DinoToast.showShort(com.lordefen.common.R.string.nobility_upgrade_tip_toast, Gravity.CENTER)
            return
        }
        mActivityVM.openNoble(nobleConfigBo.nobleId, 1)
        dismissAllowingStateLoss()
    }
}
