/*
 * Runs the search screen around MainViewModel's history and search LiveData. A keyword from the
 * keyboard or from a history chip goes to queryData, and the history is then read again. Results
 * fill the user and room lists. The "more" links put a list fragment over the results in
 * fl_content, on the back stack. The history row shows only while there is history and no result
 * yet. Back first pops that fragment before it leaves the screen.
 */
package com.lordefen.main.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.home.party.SearchHistoryAdapter
import app.home.party.SearchRoomAdapter
import app.home.party.SearchUserAdapter
import app.main.vm.MainViewModel
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.router.RouterCenter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import app.rennevia.PreferenceDef
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.bean.SearchResultBean
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.main.R
import com.lordefen.main.databinding.ActivitySearchBinding

/**
 * Search users and rooms (the party tab's search box). The keyword goes to MainViewModel.queryData on the
 * keyboard's search action: it is kept in the history and searches everything; "more" opens the full user or
 * room list (SearchUserFragment, SearchRoomFragment), which then takes the next searches.
 */
class SearchActivity : BaseVmActivity<MainViewModel, ActivitySearchBinding>() {
    private val historyAdapter by lazy { SearchHistoryAdapter() }
    private val userAdapter by lazy { SearchUserAdapter() }
    private val roomAdapter by lazy { SearchRoomAdapter() }

    override fun initObserver() {
        mViewModel.historyData.observe(this) { history ->
            historyAdapter.setList(history)
            // A null searchData value means no search has been answered yet. After one, history
            // updates still refresh the chips but keep the row hidden, so it never covers the
            // results.
            val show = !history.isNullOrEmpty() && mViewModel.searchData.value == null
            mBinding.rlHistory.visibility = if (show) View.VISIBLE else View.GONE
            // The chip list follows its header row, so both are shown or hidden together.
            mBinding.rvSearchHistory.visibility = mBinding.rlHistory.visibility
        }
        mViewModel.searchData.observe(this, ::showResult)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivSearchBack.setOnClickListener { onBackPressed() }
        mBinding.ivClearSearchText.setOnClickListener { mBinding.etSearch.setText("") }
        mBinding.ivDelete.setOnClickListener { mViewModel.clearHistory() }
        mBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString().trim())
                true
            } else {
                false
            }
        }

        mBinding.rvSearchHistory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvSearchHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            val keyword = historyAdapter.data[position]
            mBinding.etSearch.setText(keyword)
            mBinding.etSearch.setSelection(keyword.length)
            search(keyword)
        }

        mBinding.rvUser.layoutManager = SafeLinearLayoutManager(this)
        mBinding.rvUser.adapter = userAdapter
        // Of the child views, the avatar opens the user's page and the status icon follows or
        // unfollows; other children do nothing.
        userAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_search_item_user_avatar) {
                RouterCenter.navigateUserDetail(userAdapter.data[position].userId)
            } else if (view.id == R.id.iv_search_item_user_status) {
                follow(position)
            }
        }
        mBinding.rvRoom.layoutManager = SafeLinearLayoutManager(this)
        mBinding.rvRoom.adapter = roomAdapter
        roomAdapter.setOnItemChildClickListener { _, view, position ->
            val item = roomAdapter.data[position]
            if (view.id == R.id.btn_search_item_room_join) {
                LiveEventBus.get<RoomBean>("Join_Room")
                    .post(RoomBean(item.channelId.orEmpty(), item.instanceId.orEmpty(), lockedStatus = item.lockedStatus ?: 0))
                ReportUtils.report("搜索页_进入房间")
            }
        }
        mBinding.tvUserMore.setOnClickListener { showList(SearchUserFragment()) }
        mBinding.tvRoomMore.setOnClickListener { showList(SearchRoomFragment()) }

        // The history is asked for once at start; search asks for it again after each query, so
        // the new keyword appears among the chips.
        mViewModel.getHistory()
    }

    /** The follow icon, as the full list (SearchUserFragment) has it: states 0 or 3 follow, 1 or 2 unfollow. */
    private fun follow(position: Int) {
        val item = userAdapter.data[position]
        val targetId = item.userId ?: ""
        // An empty id, or the signed-in user's own row, does nothing.
        if (targetId.isBlank() || targetId == PreferenceDef.loginUserId) return
        val follow = item.userFollowState == 0 || item.userFollowState == 3
        // A state other than 0, 1, 2 or 3 is neither follow nor unfollow, so the method returns
        // here without a request.
        if (!follow && item.userFollowState != 1 && item.userFollowState != 2) return
        val state = if (follow) mViewModel.followLiveData(targetId) else mViewModel.unFollowLiveData(targetId)
        // Each tap observes a new LiveData owned by this activity. Its value is the new follow
        // state, which is written into the row before that row is redrawn.
        state.observe(this) {
            ToastUtils.showShort(if (follow) com.lordefen.common.R.string.chat_follow_tip else com.lordefen.common.R.string.unfollow_successfully)
            item.userFollowState = it
            userAdapter.notifyItemChanged(position)
            LiveEventBus.get<Pair<String, Boolean>>("search_follow").post(targetId to true)
        }
    }

    private fun search(keyword: String) {
        // A keyword that is empty after trimming is ignored: the keyboard stays up and nothing is
        // queried.
        if (keyword.isEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        mViewModel.queryData(keyword)
        mViewModel.getHistory()
    }

    private fun showResult(result: SearchResultBean?) {
        if (result == null) return
        mBinding.rlHistory.visibility = View.GONE
        mBinding.rvSearchHistory.visibility = View.GONE
        val users = result.userList.orEmpty()
        val rooms = result.channelList.orEmpty()
        // Each section's header and list share one visibility, hidden when that list is empty. The
        // empty view shows only when both lists are empty, so 0 users and 2 rooms shows just the
        // room section.
        val userShown = if (users.isEmpty()) View.GONE else View.VISIBLE
        val roomShown = if (rooms.isEmpty()) View.GONE else View.VISIBLE
        mBinding.rlUser.visibility = userShown
        mBinding.rvUser.visibility = userShown
        mBinding.rlRoom.visibility = roomShown
        mBinding.rvRoom.visibility = roomShown
        mBinding.includedEmpty.root.visibility =
            if (users.isEmpty() && rooms.isEmpty()) View.VISIBLE else View.GONE
        userAdapter.setList(users)
        roomAdapter.setList(rooms)
    }

    /** The full user or room list over the results; back closes it. */
    private fun showList(fragment: Fragment) {
        // The container is shown before the transaction, and addToBackStack is what lets
        // onBackPressed pop the fragment and hide the container again.
        mBinding.flContent.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            mBinding.flContent.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun isWhiteStatusBar(): Boolean {
        return true
    }
}
