/*
 * Renews a noble for a chosen number of months. The duration list comes in through newInstance and
 * the noble through arguments. initView selects the first duration, a drop-down popup changes the
 * selection, and confirm sends nobleId with the selected time to renewNoble on the activity view
 * model. The renewed noble arrives in onOPenInfoUpdate, which opens the success dialog.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.me.adapter.RenewDurationAdapter
import app.rennevia.DinoUtils
import com.lordefen.common.R
import com.lordefen.common.bean.NobleRenewReturnCalcResultDto
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.me.databinding.DialogNobilityRenewBinding
import com.blankj.utilcode.util.ClickUtils

/**
 * 贵族续费: picks a duration from the diamonds-return calculation, shows its price and the diamonds it
 * returns, and renews; the renewed noble is then shown in NobilityRenewSuccessDialog.
 */
class NobilityRenewDialog : BaseNobilityDialog<DialogNobilityRenewBinding>() {
    companion object {
        private const val NOBLE_USER_INFO = "NOBLE_USER_INFO"

        fun newInstance(nobleUserBo: NobleUserBo, durations: List<NobleRenewReturnCalcResultDto>): NobilityRenewDialog {
            return NobilityRenewDialog().also {
                // Only the noble goes into the arguments; the durations are set directly on the
                // field.
                it.arguments = Bundle().apply { putParcelable(NOBLE_USER_INFO, nobleUserBo) }
                it.durations = durations
            }
        }
    }

    private var durations: List<NobleRenewReturnCalcResultDto> = emptyList()
    /**
     * The duration the confirm button sends. It stays null while durations is empty, and then
     * confirm does nothing.
     */
    private var selected: NobleRenewReturnCalcResultDto? = null

    override fun getWidth(): Int = DinoUtils.getPxByDp(288f)

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without a noble in the arguments, the dialog sets no selection and no click handlers.
        val nobleUserBo = arguments?.getParcelable<NobleUserBo>(NOBLE_USER_INFO) ?: return
        select(durations.firstOrNull())
        // Global debouncing shares one delay across these views, so quick taps do not open two
        // popups or send two renewals.
        ClickUtils.applyGlobalDebouncing(mBinding.flDurantionSpinner) { showDurations() }
        ClickUtils.applyGlobalDebouncing(mBinding.ivQuestion) { NobilityRenewRuleDialog().display(childFragmentManager) }
        ClickUtils.applyGlobalDebouncing(mBinding.btnCancel) { dismissAllowingStateLoss() }
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm) {
            val duration = selected ?: return@applyGlobalDebouncing
            mActivityVM.renewNoble(nobleUserBo.nobleId, duration.time)
        }
    }

    private fun select(duration: NobleRenewReturnCalcResultDto?) {
        // A null duration leaves the previous selection and texts untouched.
        selected = duration ?: return
        // time is a number of months: 1 picks the singular string, and for example 3 gives the
        // plural string formatted with 3.
        mBinding.tvSelectDuration.text = getString(
            if (duration.time == 1) R.string.nobility_month else R.string.nobility_months, duration.time
        )
        mBinding.tvConsumeDiamonds.text = duration.renewDiamonds.toString()
        mBinding.tvReturnDiamonds.text = duration.returnDiamonds.toString()
    }

    /** The durations drop down under the spinner; picking one selects it. */
    private fun showDurations() {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        // The popup takes the spinner's current width and wraps its height; it is created
        // focusable.
        val popup = PopupWindow(list, mBinding.flDurantionSpinner.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The adapter is given the current selection to mark it. onSelect updates the dialog's
        // texts first, then closes the popup.
        list.adapter = RenewDurationAdapter(selected).apply {
            setList(durations)
            onSelect = {
                select(it)
                popup.dismiss()
            }
        }
        popup.showAsDropDown(mBinding.flDurantionSpinner)
    }

    override fun onOPenInfoUpdate(nobleUserBo: NobleUserBo) {
        // The success dialog is shown on the parent's fragment manager, not this dialog's child
        // manager.
        NobilityRenewSuccessDialog.newInstance(nobleUserBo).display(parentFragmentManager)
    }
}
