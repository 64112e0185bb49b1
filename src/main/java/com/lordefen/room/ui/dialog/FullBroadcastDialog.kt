/*
 * Lets the user write and post a paid broadcast message. initView caps input at maxSize characters
 * with a live counter, toggles between the main panel and a rules panel, and wires a debounced
 * send button. Sending only checks the text and asks the shared GiftViewModel for a queue
 * position. When giftUiState emits Queue, StateCollector shows a TipsDialog with the price and
 * position, and its cancel listener spends the props with the current text and closes this dialog.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils as ResourceUtils
import app.ui.tipdialog.TipsDialog
import app.emoji.model.AppInitHelper
import app.rennevia.SensitiveWordFilter
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDialogFragmentFullBroadcastBinding
import com.lordefen.room.vm.GiftUIState
import app.music.vm.GiftViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 全频喇叭发言
 * 输入框 监控输入字符 提交按钮 输入合法性校验 请求排名
 */
class FullBroadcastDialog : BaseVmDialogFragment<GiftViewModel, RoomDialogFragmentFullBroadcastBinding>() {
    companion object {
        private const val NOTIFY_DATA = "notify_price"
        private const val PROPS_ID = "props_id"

        /**
         * Price and propsId travel in the fragment arguments and are read back in initView.
         */
        fun newInstance(price: Int, propsId: Long): FullBroadcastDialog {
            val fragment = FullBroadcastDialog()
            val bundle = Bundle()
            bundle.putInt(NOTIFY_DATA, price)
            bundle.putLong(PROPS_ID, propsId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shared by the truncation check and the counter text, so changing it changes both.
     */
    private val maxSize = 20

    // Shares the view model with the parent fragment when there is one
    override val viewModelStore: ViewModelStore
        get() = parentFragment?.viewModelStore ?: super.viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvInputNum.text = "0/${maxSize}"
        // Missing arguments or keys fall back to 0, so a dialog built without newInstance shows a
        // price of 0.
        val notifyPrice = arguments?.getInt(NOTIFY_DATA) ?: 0
        val propsId = arguments?.getLong(PROPS_ID) ?: 0L

        mBinding.tvPushNotify.text =
            "$notifyPrice" + ResourceUtils.getString(R.string.notify_send)

        mBinding.edBroadcast.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Pasting 25 characters truncates the text to the first 20. setText fires this watcher
            // again with length 20, and that pass takes the else branch and shows 20/20.
            // setSelection(maxSize) keeps the cursor at the end of the shortened text.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (editable.length > maxSize) {
                        mBinding.edBroadcast
                            .setText(mBinding.edBroadcast.text?.subSequence(0, maxSize)?.toString())
                        mBinding.edBroadcast
                            .setSelection(maxSize)
                    } else {
                        mBinding.tvInputNum
                            .text = "${editable.length}/${maxSize}"
                    }
                }
            }
        })
        mBinding.tvRulesBroadcastContent.text =
            AppInitHelper.formatRichText(
                mBinding.tvRulesBroadcastContent,
                ResourceUtils.getString(R.string.rules_of_world_channel_content)
            )
        mBinding.ivDialogClose.setOnClickListener {
            onCloseClick(it)
        }
        // The rules overlay consumes taps so views beneath it do not react while it is shown.
        mBinding.flBroadcastRule.setOnClickListener {
            // 避免穿透
            onNoopClick(it)
        }
        mBinding.ivProblem.setOnClickListener {
            showRules(it)
        }
        mBinding.ivDialogRuleClose.setOnClickListener {
            hideRules(it)
        }
        // Debouncing drops rapid repeat taps, so one burst of taps sends one queue request.
        ClickUtils.applySingleDebouncing(mBinding.flPushBroadcast) {
            // 发送推送前，先查看是否需要排队 先获取排队
            onSendClick(propsId, it)
        }
        // Collection runs only while the dialog is resumed. Only the Queue state has an effect,
        // and each Queue emission opens a new TipsDialog.
        lifecycleScope.launchWhenResumed {
            mViewModel.giftUiState.collect(StateCollector(this@FullBroadcastDialog, notifyPrice, propsId))
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * showRules and hideRules swap the same two views, so only one of them is visible at a time.
     */
    private fun showRules(view: View) {
        mBinding.cslBroadcast.visibility = View.GONE
        mBinding.flBroadcastRule.visibility = View.VISIBLE
    }

    private fun onNoopClick(view: View) {
        // 拦截事件，不传给下面的View
    }

    private fun hideRules(view: View) {
        mBinding.flBroadcastRule.visibility = View.GONE
        mBinding.cslBroadcast.visibility = View.VISIBLE
    }

    /**
     * Nothing is posted here. Empty or whitespace-only text, or text flagged by
     * SensitiveWordFilter, stops with a toast. Otherwise the view model is asked for a queue
     * position, and posting waits for the Queue state to be confirmed.
     */
    private fun onSendClick(propsId: Long, view: View) {
        val content = mBinding.edBroadcast.text
        if (content.isNullOrBlank()) {
            ToastUtils.showShort(getString(R.string.edit_state_no_content))
            return
        }
        // 检查是否包含敏感词
        if (SensitiveWordFilter.containsSensitive(content.toString())) {
            ToastUtils.showShort(getString(R.string.sensitive_word_contained_please_check))
            return
        }
        mViewModel.getPropsBroadcastNum(propsId)
    }

    /**
     * Holds the dialog itself so it can build the tips dialog, reach the view model and read the
     * input when the state arrives.
     */
    class StateCollector(
        private val parent: FullBroadcastDialog,
        private val notifyPrice: Int,
        private val propsId: Long
    ) : FlowCollector<GiftUIState> {
        override suspend fun emit(value: GiftUIState) {
            handleState(value)
        }

        private fun handleState(state: GiftUIState) {
            when (state) {
                is GiftUIState.Queue -> {
                    // The title shows notifyPrice and the body shows state.position from the
                    // emitted Queue state.
                    TipsDialog(parent.requireContext())
                        .setTitleText(
                            ResourceUtils.getString(
                                R.string.broadcast_tips,
                                notifyPrice
                            )
                        )
                        .setContentText(
                            ResourceUtils.getString(
                                R.string.queue_of_world_channel,
                                state.position
                            )
                        )
                        .setConfirmText(
                            parent.resources.getString(
                                R.string.tip_cancel
                            )
                        )
                        .setCancelText(
                            parent.resources.getString(
                                R.string.tip_confirm
                            )
                        )
                        .setCancelListener {
                            // The cancel listener is attached to the button whose label is set to
                            // the tip_confirm string.
                            onConfirmClick(parent, propsId, it)
                        }
                        .show()
                }
                else -> {
                }
            }
        }

        /**
         * 排队确认，发送全频喇叭数据到队列
         */
        private fun onConfirmClick(parent: FullBroadcastDialog, propsId: Long, view: View) {
            // The text is read when this runs, not when send was tapped, so any edits made in
            // between are what gets posted.
            parent.mViewModel.useProps(
                propsId,
                parent.mBinding.edBroadcast.text.toString()
            )
            parent.dismissAllowingStateLoss()
        }

    }

    override fun gravity(): Int {
        return 1
    }
}
