/*
 * Shows a list of topics of one type, chosen by the caller through start, in a RecyclerView fed by
 * SquareViewModel. onCreate reads the type from the intent, builds the views, subscribes to
 * topicData and then requests the first load. Pull-to-refresh asks for the list again with true.
 * Each successful result replaces or extends the adapter's items depending on its isRefresh flag,
 * and tapping an item opens TopicDynamicFragment inside ContainerActivity.
 */
package com.lordefen.dynamic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.dynamic.adapter.TopicAdapter
import app.dynamic.square.vm.SquareViewModel
import app.storage.UIResult as UiResult
import com.lordefen.common.R
import com.lordefen.common.base.old.BaseActivity
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.dynamic.databinding.ActivityTopicListBinding
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.blankj.utilcode.util.StringUtils

/**
 * 话题列表
 */
class TopicListActivity : BaseActivity() {

    /**
     * Inflation and setContentView both run on first access, which is the first binding use in
     * initView, so the layout is attached only when onCreate reaches that call.
     */
    private val binding by lazy { ActivityTopicListBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TopicAdapter() }

    private val viewModel by viewModels<SquareViewModel>()

    private var currentType = 0

    companion object{
        const val FOLLOW_TOPIC = 0

        //热门话题
        const val HOT_TOPIC = 1

        private const val TOPIC_TYPE = "topic_type"

        fun start(context: Context, type: Int) {
            Intent(context, TopicListActivity::class.java).apply {
                putExtra(TOPIC_TYPE, type)
            }.run {
                context.startActivity(this)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, which is FOLLOW_TOPIC; this must run before initView,
        // whose title choice reads currentType.
        currentType = intent.getIntExtra(TOPIC_TYPE, 0)
        initView()
        // The observer is attached before initData issues the first topicList request.
        initObserver()
        initData()
    }

    private fun initView() {
        if (currentType == HOT_TOPIC) {
            //热门
            binding.tvTitle.text = StringUtils.getString(R.string.my_topics)
        } else {
            //我的
            binding.tvTitle.text = StringUtils.getString(R.string.topic_list)
        }
        binding.ivLeftBack.setOnClickListener {
            //返回
            onBackPressed()
        }
        //列表相关
        binding.rvTopic.apply {
            layoutManager = SafeLinearLayoutManager(this@TopicListActivity)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(R.layout.empty_star_layout, binding.rvTopic, false)
                .apply {
                    findViewById<TextView>(R.id.tv_no_result)!!.text = "没有关注的话题"
                })
        mAdapter.setOnItemClickListener { _, _, position ->
            //跳转到话题详情
            val item = mAdapter.getItem(position)
            val canonicalName = TopicDynamicFragment::class.java.canonicalName!!
            val bundle = Bundle().apply {
                putInt("square_type", 0)
                // The tapped item's id is the only per-item value sent to the detail screen;
                // square_type is always 0 here.
                putInt("topic_id", item.id)
            }
            ContainerActivity.startContainerActivity(this, canonicalName, bundle)
            ReportUtils.report("话题列表_进入话题详情")
        }
        //加载监听
        binding.smartRefresh.setOnRefreshListener {
            // Passing true requests a refresh, while initData's call omits the flag.
            viewModel.topicList(currentType,true)
        }
    }

    private fun initData() {
        //加载话题
        viewModel.topicList(currentType)
    }

    private fun initObserver() {
        viewModel.topicData.observe(this){
            when (it) {
                is UiResult.Success -> {
                    //加载话题列表
                    if (it.data.isRefresh) {
                        mAdapter.setList(it.data.records)
                    } else {
                        mAdapter.addData(it.data.records)
                    }
                }
                else -> {}
            }
            // Runs for every emission, failures included, so the refresh indicator stops even when
            // no data arrives.
            binding.smartRefresh.finishRefresh()
        }
    }

}
