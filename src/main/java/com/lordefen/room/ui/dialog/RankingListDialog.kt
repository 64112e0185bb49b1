/*
 * Three ranking pages share the activity's RoomViewModel. Selecting a page shows the spinner and
 * calls getGiftRank with that page's period. The answer comes back as a RoomUiEvent.Ranking on the
 * model's UI flow, carrying its page index and ranking. Each page keeps its own RankingAdapter in
 * adapters, indexed by that page, so lists survive swiping between pages.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.image.load
import app.lifecycle.ext.launch
import app.music.vm.RoomUiEvent
import app.music.vm.RoomViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomDialogFragmentRankingBinding
import com.lordefen.room.manager.RoomManager
import room.ui.adapter.RankingAdapter

/** The room's gift ranking by period (today, this week, this month): a page of senders each, and the user's own place. */
class RankingListDialog : BaseVmDialogFragment<RoomViewModel, RoomDialogFragmentRankingBinding>() {

    /** The periods asked for (periodType; RankingListEmitter puts each on its page, period % 9 / 3) and their tabs. */
    private val periods = listOf(0 to "Today", 3 to "Week", 6 to "Month")
    /**
     * One adapter per period, in the same order as periods; an answer's page must lie in 0 until 3
     * to index it.
     */
    private val adapters = List(periods.size) { RankingAdapter() }

    /**
     * Returning the activity's store gives this dialog the room screen's own model instance, so
     * the Ranking events and getGiftRank run on the model the room already uses.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initObserver() {
        launch {
            mViewModel.mutableRoomUIStateOf().collect {
                if (it !is RoomUiEvent.Ranking) return@collect
                val (page, rank) = it.ranking
                adapters[page].setList(rank?.rankingUserBoList)
                // Only the answer for the page on screen hides the spinner and sets the user's own
                // place; an answer for another page only fills that page's list. A null rank shows
                // "-".
                if (page == mBinding.vp2Ranking.currentItem) {
                    mBinding.progressBarSearch.visibility = View.GONE
                    mBinding.tvUserRanking.text = rank?.rankingUserBo?.rank?.toString() ?: "-"
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val self = RoomManager.instance.getSelfUser()
        mBinding.tvUserRankingName.text = self?.nickname
        mBinding.ivUserRankingAvatar.load(self?.avatarUrl)
        // Each page is a bare full-size RecyclerView made in code; binding hands it the page's
        // stored adapter, e.g. position 2 gets adapters[2], the month list.
        mBinding.vp2Ranking.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutManager = SafeLinearLayoutManager(parent.context)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as RecyclerView).adapter = adapters[position]
            }

            override fun getItemCount() = periods.size
        }
        TabLayoutMediator(mBinding.tlRanking, mBinding.vp2Ranking) { tab, position ->
            tab.text = periods[position].second
        }.attach()
        mBinding.vp2Ranking.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every selection asks again, so returning to a page refreshes it; e.g. position 1
            // sends period 3.
            override fun onPageSelected(position: Int) {
                mBinding.progressBarSearch.visibility = View.VISIBLE
                mViewModel.getGiftRank(periods[position].first)
            }
        })
    }
}
