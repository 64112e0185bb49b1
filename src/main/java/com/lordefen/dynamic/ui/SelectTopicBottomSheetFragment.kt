/*
 * Shows a bottom sheet where the user picks topics and hands the picks to a listener set through
 * setSelectListener. Arguments from newInstance carry the topics already chosen and an operate
 * code. Code 201 lists only those passed topics for removal. Any other code loads the topic list
 * through the view model and hides the passed topics. In single mode a row tap returns that one
 * topic at once, while multi-select mode lets the user tick rows and confirm them with the
 * operation button.
 */
package com.lordefen.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordefen.common.bean.TopicBean
import com.lordefen.dynamic.R
import com.lordefen.dynamic.databinding.FragmentSelectTopicBinding
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import app.dynamic.adapter.TopicAdapter
import app.dynamic.square.vm.SquareViewModel
import app.storage.UIResult as UiResult
import com.blankj.utilcode.util.StringUtils

class SelectTopicBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so getViewBinding() only works while the
     * view exists.
     */
    private var viewBinding: FragmentSelectTopicBinding? = null
    private fun getViewBinding() = viewBinding!!
    /**
     * Starts false, so the sheet opens in single-pick mode until the operation button is first
     * tapped.
     */
    private var multiSelect = false

    private val adapter by lazy { TopicAdapter() }
    private val viewModel: SquareViewModel by viewModels()

    private var selectListener: ((List<TopicBean>) -> Unit)? = null

    private var initialTopics: Array<TopicBean>? = null
    /**
     * 200 titles the sheet for adding and 201 for removing, and 201 also skips the load and the
     * selection limit.
     */
    private var operateType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.lordefen.lib_base.R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSelectTopicBinding.inflate(inflater, container, false)

        return getViewBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps only TopicBean elements, so the array can be null when no topics were passed.
        initialTopics = arguments?.getParcelableArray(TOPIC_INFO_KEY)?.filterIsInstance<TopicBean>()?.toTypedArray()
        operateType = arguments?.getInt(OPERATE_TYPE_KEY) ?: -1
        // Topics passed in already take up slots of the 3 allowed
        maxCheck = 3 - (initialTopics?.size ?: 0)

        // Any code other than 200 or 201 leaves the layout's own title.
        if (operateType == 200) {
            getViewBinding().tvTitle.text = StringUtils.getString(com.lordefen.common.R.string.add_in_topic)
        } else if (operateType == 201) {
            getViewBinding().tvTitle.text = StringUtils.getString(com.lordefen.common.R.string.remove_from_topic)
        }

        getViewBinding().ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The first tap switches to multi-select, and the next tap delivers every ticked row and
        // closes the sheet.
        getViewBinding().tvOperation.setOnClickListener {
            if (multiSelect) {
                selectListener?.invoke(adapter.data.filter { it.isSelect })
                dismiss()
            } else {
                toggleMultiSelect()
            }
        }

        getViewBinding().rvSelectTopic.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = this@SelectTopicBottomSheetFragment.adapter
            this@SelectTopicBottomSheetFragment.adapter.setOnItemClickListener { adapter, view, position ->
                if (!multiSelect) {
                    selectListener?.invoke(listOf(this@SelectTopicBottomSheetFragment.adapter.getItem(position)))
                    dismiss()
                }
            }

            this@SelectTopicBottomSheetFragment.adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = this@SelectTopicBottomSheetFragment.adapter.getItem(position)
                if (view.id == R.id.tv_select_state) {
                    if (!item.isSelect) {
                        // The limit applies only when ticking, never when unticking. For example,
                        // one passed topic gives maxCheck 2, so with two rows ticked a third tick
                        // only shows the toast.
                        if (this@SelectTopicBottomSheetFragment.adapter.data.filter { it.isSelect }.size >= maxCheck
                            && operateType != 201
                        ) {
                            ToastUtils.showShort(com.lordefen.common.R.string.maximum_add_to_3_topics)
                            return@setOnItemChildClickListener
                        }
                    }
                    item.isSelect = !item.isSelect
                    // Refreshes only this row so it redraws its new tick state.
                    this@SelectTopicBottomSheetFragment.adapter.notifyItemChanged(position, 0)
                }
            }
        }

        viewModel.topicData.observe(viewLifecycleOwner) {
            when (it) {
                is UiResult.Success -> {
                    // If initialTopics is null, contains yields null and the check keeps every
                    // record.
                    val filterData = it.data.records.filter { bean -> // 过滤已选择的标签
                        initialTopics?.map { topicBean -> topicBean.id }?.contains(bean.id) != true
                    }
                    // addData appends, so each successful emission adds to the rows already shown.
                    adapter.addData(filterData)
                }

                else -> {}
            }
        }

        // Removal works only on the topics passed in, so no request is made.
        if (operateType == 201) {
            adapter.setList(initialTopics?.toList())
        } else {
            viewModel.topicList(0)
        }

    }

    private fun toggleMultiSelect() {
        multiSelect = !multiSelect
        getViewBinding().tvOperation.text =
            StringUtils.getString(if (multiSelect) com.lordefen.common.R.string.done else com.lordefen.common.R.string.multiple)
        // Tells the adapter which mode is active so its rows can change how they draw.
        adapter.setMoreSelect(multiSelect)
    }

    fun setSelectListener(listenerTopic: (List<TopicBean>) -> Unit): SelectTopicBottomSheetFragment {
        this.selectListener = listenerTopic
        return this
    }

    companion object {
        fun newInstance(
            beans: Array<TopicBean>?,
            operate: Int = -1,
        ): SelectTopicBottomSheetFragment {
            val fragment = SelectTopicBottomSheetFragment()
            val bundle = Bundle()
            bundle.putInt(OPERATE_TYPE_KEY, operate)
            // beans may be null, and then the fragment treats it as having no topics already
            // chosen.
            bundle.putParcelableArray(TOPIC_INFO_KEY, beans)
            fragment.arguments = bundle
            return fragment
        }

        private const val OPERATE_TYPE_KEY = "operate_type"
        private const val TOPIC_INFO_KEY = "topic_info"
    }

    /**
     * Overwritten in onViewCreated before any tick can happen, so 3 serves only as the default.
     */
    private var maxCheck = 3
}
