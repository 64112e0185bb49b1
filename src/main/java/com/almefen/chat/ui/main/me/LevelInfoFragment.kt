/*
 * Shows a user's level screen: a header with a level icon, progress toward the next level and the
 * amount still to spend, plus a four-column grid of level perks. When the view is created, it
 * wires up the back button, fills the static texts and the grid, and then requests the user index
 * for the target id passed in the arguments. The response's userLevel fills the header through
 * setLevelInfo and gives the adapter its current level before the grid is redrawn. The lambda
 * handed to the refresh layout repeats the request with isRefresh set to true, so doFinally then
 * acts on that layout.
 */
package com.almefen.chat.ui.main.me

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.dino.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.almefen.base.widget.StrokeTextView
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.util.RxHelper
import com.almefen.chat.util.TextSpanHelper
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.UserInfoBean
import com.almefen.netframe.pojo.UserLevel
import com.almefen.netframe.util.toJsonBody
import f.d.a.c.f_2
import f.d.a.c.h1

class LevelInfoFragment : BaseFragment() {

    companion object {
        /**
         * Argument key that initData reads to choose whose level is requested.
         */
        const val TARGET_ID = "target_id"
    }

    /**
     * These are the icon and label pairs bound to the adapter in initView; it is touched only from
     * the fragment's own callbacks, so unsynchronized lazy is enough.
     */
    private val levelData: ArrayList<Pair<Int, String>> by lazy(mode = LazyThreadSafetyMode.NONE) {
        ProgressItemsProvider()
    }

    private val mAdapter: LevelInfoAdapter by lazy {
        AdapterFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_level_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // keep the title bar below the status bar
        f_2.a(this.view?.findViewById<View>(R.id.ll_title_bar))
        // Back finishes the whole host activity, not just this fragment.
        this.view?.findViewById<ImageView>(R.id.iv_left_back)?.setOnClickListener {
            requireActivity().finish()
        }
        // initView runs before initData, so the grid already has its adapter and items when the
        // network result arrives.
        initView()
        initData()
    }

    private fun initView() {
        view?.findViewById<StrokeTextView>(R.id.tv_title)?.text = h1.d(R.string.wealth_lv)
        view
            ?.findViewById<RecyclerView>(R.id.rv_level_info)?.let {
                // Four columns; with the six items from ProgressItemsProvider, this gives a row of
                // four and a row of two.
                it.layoutManager = GridLayoutManager(requireContext(), 4)
                it.adapter = mAdapter
            }
        view?.findViewById<TextView>(R.id.tv_level_rules_one)?.apply {
            text = TextSpanHelper.format(this@LevelInfoFragment.context, this, h1.d(R.string.wealth_lv_rules_1))
        }
        view?.findViewById<TextView>(R.id.tv_level_rules_two)?.apply {
            text = TextSpanHelper.format(this@LevelInfoFragment.context, this, h1.d(R.string.wealth_lv_rules_2))
        }
        view?.findViewById<TextView>(R.id.tv_level_rules_3)?.apply {
            text = TextSpanHelper.format(this@LevelInfoFragment.context, this, h1.d(R.string.wealth_lv_rules_3))
        }
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_level)?.let {
            it.z {
                initData(true)
            }
        }
        mAdapter.B1(levelData)
    }

    fun initData(isRefresh: Boolean = false) {
        // A missing argument falls back to an empty string, which is still sent as targetId.
        val targetId = arguments?.getString(TARGET_ID) ?: ""
        NetWorkClient.getInstance().create<UserService>(UserService::class.java)
            .getUserIndex(mapOf("targetId" to targetId).toJsonBody())
            .compose(RxHelper.applySchedulers(this))
            .doFinally { if (isRefresh) view?.findViewById<SmartRefreshLayout>(R.id.refresh_level)?.s() }
            .subscribe(
                NetCallBack({ userInfo: UserInfoBean ->
                    setLevelInfo(userInfo.userLevel)
                    // The adapter's level is set after the header is filled, and
                    // notifyDataSetChanged makes the grid rebind every cell against that level.
                    mAdapter.setCurrentLevel(userInfo.userLevel.level)
                    mAdapter.notifyDataSetChanged()
                })
            )
    }

    /**
     * Fills the header from one UserLevel: the icon by level band, the current and next level
     * labels, the progress bar and its tint, and the title line with the amount still to spend.
     */
    @SuppressLint("SetTextI18n")
    fun setLevelInfo(level: UserLevel) {
        // Bands are checked in order, so the first upper bound that fits wins: level 15 fails <6
        // and <11 and gets logo 3; a level of 101 or more matches no branch and leaves the icon as
        // it was.
        when {
            level.level < 6 -> {
                view?.findViewById<ImageView>(R.id.tv_level_icon)?.setImageResource(R.drawable.ic_level_logo_1)
            }
            level.level < 11 -> {
                view?.findViewById<ImageView>(R.id.tv_level_icon)?.setImageResource(R.drawable.ic_level_logo_2)
            }
            level.level < 21 -> {
                view?.findViewById<ImageView>(R.id.tv_level_icon)?.setImageResource(R.drawable.ic_level_logo_3)
            }
            level.level < 41 -> {
                view?.findViewById<ImageView>(R.id.tv_level_icon)?.setImageResource(R.drawable.ic_level_logo_4)
            }
            level.level < 71 -> {
                view?.findViewById<ImageView>(R.id.tv_level_icon)?.setImageResource(R.drawable.ic_level_logo_5)
            }
            level.level < 101 -> {
                view?.findViewById<ImageView>(R.id.tv_level_icon)?.setImageResource(R.drawable.ic_level_logo_6)
            }
        }
        view?.findViewById<TextView>(R.id.tv_pop_level_level)?.text = "Lv.${level.level}"
        // The next-level label is always the current level plus one, with no cap.
        view?.findViewById<TextView>(R.id.tv_level_next_level)?.text = "Lv.${level.level + 1}"
        // This is a float percentage: totalCharge 300 against nextLevelNum 1000 gives 30.0, and
        // toInt truncates, so 299/1000 shows as 29.
        val progress = level.totalCharge.toFloat() / level.nextLevelNum.toFloat() * 100
        view?.findViewById<ProgressBar>(R.id.progress_bar_level)?.let {
            it.progress = progress.toInt()
        }
        view?.findViewById<TextView>(R.id.tv_pop_level_total)?.text = "${level.totalCharge}/${level.nextLevelNum}"
        // Level 0 with nothing charged counts as lit even when lightingStatus is not "1".
        val isLit = (level.level ==0 && level.totalCharge ==0) ||  level.lightingStatus == "1"// 0 未点亮 1 已点亮
        // The let yields the chosen suffix text together with the tint, and it is null if the
        // progress bar view is absent.
        val indexStr = view?.findViewById<ProgressBar>(R.id.progress_bar_level)?.let {
            if (isLit) {
                it.progressTintList = ColorStateList.valueOf(Color.parseColor("#5BE0D1"))
                h1.d(R.string.till_next_lv)
            } else {
                it.progressTintList = ColorStateList.valueOf(Color.parseColor("#BCBCBC"))
                h1.d(R.string.till_re_light_lv)
            }
        }
        // A lit or level-0 user must still reach nextLevelNum, while an unlit user above level 0
        // is shown lightingNum, the amount to re-light.
        val spendCount = if(level.level == 0){
            (level.nextLevelNum-level.totalCharge)
        }else{
            if(level.lightingStatus == "0"){
                level.lightingNum
            }else{
                (level.nextLevelNum-level.totalCharge)
            }
        }
        // The title is built in order: the spend label, the diamond icon, the padded count, then
        // the lit or re-light suffix.
        SpanUtils.c0(view?.findViewById<TextView>(R.id.tv_pop_level_title))
            .E(12, true).a(h1.d(R.string.spend) + " ")
            .c(R.drawable.ic_diamonds, 2).G(Color.parseColor("#66171A19"))
            .a(buildString {
                append(' ')
                // Negative remainders are clamped, so totalCharge 1200 against nextLevelNum 1000
                // shows 0 instead of -200.
                append( if(spendCount > 0) spendCount else 0 )
                append(' ')
            }).G(Color.parseColor("#5BE0D1"))
            .a(indexStr)
            .p()
    }
}
