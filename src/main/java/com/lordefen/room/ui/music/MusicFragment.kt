/*
 * Shows one paged music list, either the local list (LOCAL_PAGE) or the library list
 * (POPULAR_PAGE), depending on the type stored in the fragment arguments. initView wires the
 * adapter, the local-only manager header, refresh, load-more, item clicks and search. lazyLoadData
 * shows a skeleton and requests the first page. initObserver then applies the view model's UI
 * states that belong to this page type. Item clicks either start a download or drive
 * MusicPlayManager to play, pause or resume, and its callbacks come back through the listener
 * methods to update the current song's row; the listener is added in initView and removed in
 * onDestroyView.
 */
package com.lordefen.room.ui.music

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.lordefen.common.R
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.MusicStatus
import app.database.proxy.DatabaseProxy
import app.ui.tipdialog.TipsDialog
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import app.lifecycle.ext.launch
import com.lordefen.room.databinding.RoomFragmentMusicBinding
import com.lordefen.room.databinding.RoomMusicTopManagerBinding
import com.lordefen.room.manager.MusicPlayManager
import com.lordefen.room.manager.RoomManager
import room.ui.adapter.MusicAdapter
import com.lordefen.room.vm.MusicUiState
import app.music.vm.MusicViewModel
import com.blankj.utilcode.util.StringUtils

class MusicFragment :
    BaseVmFragment<MusicViewModel, RoomFragmentMusicBinding>(), MusicPlayManager.MusicPlayListener {
    companion object {
        /**
         * Stores the page type in the arguments so that initView can read it back; a fragment
         * created without it falls back to 0, which is LOCAL_PAGE.
         */
        fun newInstance(type: Int): MusicFragment {
            val args = Bundle()
            args.putInt(MUSIC_TYPE, type)
            val fragment = MusicFragment()
            fragment.arguments = args
            return fragment
        }

        private const val MUSIC_TYPE = "music_type"

        /**
         * 本地
         */
        const val LOCAL_PAGE = 0

        /**
         * 曲库
         */
        const val POPULAR_PAGE = 1
    }

    /**
     * Built on first use with no locking, so it must only be touched from the main thread, which
     * is where every use here runs.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { MusicAdapter() }
    /**
     * Set only on the local page, so on the library page every managerBinding?. call does nothing.
     */
    private var managerBinding: RoomMusicTopManagerBinding? = null
    private var type = 0
    /**
     * Passed to every reload, so refresh, load-more and delete reloads keep the current search
     * filter.
     */
    private var searchText = ""
    /**
     * Stays null until lazyLoadData runs, so hide calls made before then are skipped.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    /**
     * Leaves the current row in the downloaded state with isPlaying false, so a later click on it
     * plays it again.
     */
    override fun onStopPlay() {
        setItemState(MusicStatus.DOWNLOAD_FINISH, false)
    }

    override fun onResumePlay() {
        setItemState(MusicStatus.PLAYING, true)
    }

    override fun onStartPlay() {
        setItemState(MusicStatus.PLAYING, true)
    }

    /**
     * Pause keeps isPlaying true and only switches the status, so the row still counts as the
     * active song.
     */
    override fun onPausePlay() {
        setItemState(MusicStatus.PAUSE, true)
    }

    override fun initObserver() {
        // The view model is shared through the activity store, so states requested by the other
        // page type also arrive here, and each branch filters by type.
        launch {
            mViewModel.musicUIState.collect { uiState ->
                when (uiState) {
                    is MusicUiState.Success -> {
                        //需要根据所属类型进行
                        if (type == LOCAL_PAGE) return@collect
                        // Stops the pull-to-refresh spinner only if a refresh started this load.
                        if (mBinding.musicRefreshLayout.isRefreshing) {
                            mBinding.musicRefreshLayout.finishRefresh()
                        }
                        // Checked before the new records are added, so the skeleton is hidden when
                        // the first result arrives, even if that result is empty.
                        if (mAdapter.data.size == 0) {
                            //隐藏骨架屏幕
                            skeletonScreen?.hide()
                        }
                        uiState.page?.let {
                            // A refresh page replaces the whole list, and any other page is
                            // appended.
                            if (it.isRefresh) {
                                mAdapter.setList(it.records)
                            } else {
                                mAdapter.addData(it.records)
                            }
                            // A non-empty page lets the next load-more fire, and an empty page
                            // ends paging.
                            if (it.records.isNotEmpty()) {
                                mAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mAdapter.loadMoreModule.loadMoreEnd(true)
                            }
                        }
                    }

                    is MusicUiState.Loaded -> {
                        //需要根据所属类型进行
                        if (type == POPULAR_PAGE) return@collect
                        if (mBinding.musicRefreshLayout.isRefreshing) {
                            mBinding.musicRefreshLayout.finishRefresh()
                        }
                        if (mAdapter.data.size == 0) {
                            //隐藏骨架屏幕
                            skeletonScreen?.hide()
                        }

                        uiState.page?.let {
                            if (it.isRefresh) {
                                mAdapter.setList(it.records)
                            } else {
                                mAdapter.addData(it.records)
                            }
                            if (it.records.isNotEmpty()) {
                                mAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mAdapter.loadMoreModule.loadMoreEnd(true)
                            }
                            // Counts the whole merged list, not just this page. For example, 20
                            // earlier rows plus 10 new ones shows 30.
                            managerBinding?.tvMusicNum?.text = StringUtils.getString(R.string.music_all_num, mAdapter.data.size)
                        }
                    }

                    is MusicUiState.StatusChanged -> {
                        //根据status的改变进行刷新
                        val index =
                            mAdapter.data.indexOfFirst { uiState.pair.first.fileId == it.fileId }
                        // Rows are matched by fileId, and -1 means the song is not in this list.
                        // The adapter position adds headerLayoutCount, so on the local page with
                        // its one header, data index 2 becomes position 3.
                        if (index != -1) {
                            mAdapter.data[index].status = uiState.pair.second
                            mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index)
                        }
                        // When a download finishes on the library page, the row's fileId is
                        // reported to upMusic, or an empty string if it is null.
                        if (index != -1 && type == POPULAR_PAGE && uiState.pair.second == MusicStatus.DOWNLOAD_FINISH.code) {
                            val musicId = mAdapter.data[index].fileId
                            mViewModel.upMusic(musicId ?: "")
                        }
                    }

                    is MusicUiState.Deleted -> {
                        //根据当前需要进行操作
                        when (type) {
                            // The local page updates in place: it removes the deleted rows,
                            // updates the count and leaves edit mode without reloading.
                            LOCAL_PAGE -> {
                                managerBinding?.tvMusicManager?.visibility = View.VISIBLE
                                managerBinding?.llManager?.visibility = View.GONE
                                //删除后刷新本地数据
                                mAdapter.data.removeAll(uiState.items)
                                managerBinding?.tvMusicNum?.text = StringUtils.getString(R.string.music_all_num, mAdapter.data.size)
                                //设置非编辑状态
                                mAdapter.setEditState(false)
                            }

                            // The library page reloads its first page with the current search text
                            // instead.
                            POPULAR_PAGE -> {
                                mViewModel.getMusicByType(type, true, searchText)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the activity's store, so every MusicFragment in the same activity gets the same
     * MusicViewModel instance.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        MusicPlayManager.getInstance().addListener(this)
        type = arguments?.getInt(MUSIC_TYPE) ?: 0
        val rvList = mBinding.musicList
        rvList.layoutManager = SafeLinearLayoutManager(requireContext())
        rvList.adapter = mAdapter
        val emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.empty_star_layout, mBinding.musicList, false
        )
        // The !! throws if the empty layout lacks these ids.
        val emptyRoot = emptyView.findViewById<LinearLayout>(R.id.ll_empty)!!
        emptyRoot.setBackgroundColor(Color.TRANSPARENT)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_no_result)!!
        tvEmpty.text = StringUtils.getString(R.string.music_no_data)
        mAdapter.setEmptyView(emptyView)

        // Only the local page has the manager header, with its count, edit toggle and delete
        // controls.
        if (type == LOCAL_PAGE) {
            //处理我的
            val headerView = LayoutInflater.from(mBinding.musicList.context)
                .inflate(com.lordefen.room.R.layout.room_music_top_manager, mBinding.musicList, false)
            managerBinding = RoomMusicTopManagerBinding.bind(
                headerView
            )
            // Enters edit mode: the manage button is hidden, the delete/cancel bar is shown and
            // the rows switch to checkable.
            managerBinding?.tvMusicManager?.setOnClickListener {
                managerBinding?.tvMusicManager?.visibility = View.GONE
                managerBinding?.llManager?.visibility = View.VISIBLE
                mAdapter.setEditState(true)
            }
            managerBinding?.tvMusicDelete?.setOnClickListener {
                // Deletes the checked rows after confirmation, or shows a toast when nothing is
                // checked.
                val list = mAdapter.data.filter {
                    it.isCheck
                }
                if (list.isNotEmpty()) {
                    deleteMusic(list)
                } else {
                    ToastUtils.showShort(getString(R.string.music_choose_delete))
                }
            }
            managerBinding?.tvMusicCancel?.setOnClickListener {
                managerBinding?.tvMusicManager?.visibility = View.VISIBLE
                managerBinding?.llManager?.visibility = View.GONE
                mAdapter.setEditState(false)
            }
            mAdapter.addHeaderView(headerView)
        }

        // Pull-to-refresh asks for the first page again with the refresh flag set.
        mBinding.musicRefreshLayout.setOnRefreshListener {
            mViewModel.getMusicByType(type, true, searchText)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)

            // In edit mode a click only toggles the check. The click position is a data position,
            // so the header count is added for the adapter, and payload 0 requests a partial
            // rebind.
            if (mAdapter.isEdit) {
                data.isCheck = !data.isCheck
                mAdapter.notifyItemChanged(
                    position + mAdapter.headerLayoutCount,
                    0
                )
                return@setOnItemClickListener
            }

            // The !! throws for a row without a fileId. For status codes up to DOWNLOAD_FINISH's,
            // the database record decides, with DEFAULT used when there is none; higher codes are
            // taken from the row itself.
            val localMusic = DatabaseProxy.getMusicDao()
                .findMusicById(data.fileId!!)
            val status = if (data.status <= MusicStatus.DOWNLOAD_FINISH.code) {
                localMusic?.status ?: MusicStatus.DEFAULT.code
            } else {
                data.status
            }
            // The row is marked as downloading before the request, so it updates at once; the
            // finished status comes back later as StatusChanged.
            if (status == MusicStatus.DEFAULT.code) {
                //popularMusic
                data.status = MusicStatus.DOWNLOADING.code
                mAdapter.notifyItemChanged(
                    position + mAdapter.headerLayoutCount
                )
                //开始下载
                mViewModel.downloadMusic(data)
            } else if (status == MusicStatus.DOWNLOAD_FINISH.code) {
                val accessor = RoomManager.instance
                // Playing, pausing and resuming all pass the same two gates: canPlayMusic must
                // allow it, and isMicOpen must be false.
                if (!accessor.canPlayMusic()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.music_local_play))
                    return@setOnItemClickListener
                }
                // isMicOpen is true off the mic, or on the mic when a self user exists with local
                // audio disabled. Playback therefore needs the user on the mic with local audio
                // enabled, or on the mic with no self user.
                val isMicOpen = if (accessor.isOnMic()) {
                    val sectUser = accessor.getSelfUser()
                    sectUser != null && !accessor.getAudioControl().enableLocalAudio
                } else {
                    true
                }
                if (isMicOpen) {
                    ToastUtils.showShort(R.string.please_open_your_mic_to_play_music)
                    return@setOnItemClickListener
                }
                // Resolves the stored file through the view model and plays its fileId, or shows a
                // toast when none is found.
                val localMusic =
                    mViewModel.findLocalMusic(mAdapter.data[position])?.fileId
                if (!localMusic.isNullOrBlank()) {
                    MusicPlayManager.getInstance().play(localMusic!!)
                } else {
                    ToastUtils.showShort(getString(R.string.music_no_local))
                }
            } else if (status == MusicStatus.PLAYING.code) {
                val accessor = RoomManager.instance
                    if (!accessor.canPlayMusic()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.music_local_play))
                    return@setOnItemClickListener
                }
                val isMicOpen = if (accessor.isOnMic()) {
                    val sectUser = accessor.getSelfUser()
                    sectUser != null && !accessor.getAudioControl().enableLocalAudio
                } else {
                    true
                }
                if (isMicOpen) {
                    ToastUtils.showShort(R.string.please_open_your_mic_to_play_music)
                    return@setOnItemClickListener
                }
                // Clicking the playing song pauses it, and onPausePlay later updates the row.
                MusicPlayManager.getInstance().pause()
            } else if (status == MusicStatus.PAUSE.code) {
                val accessor = RoomManager.instance
                if (!accessor.canPlayMusic()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.music_local_play))
                    return@setOnItemClickListener
                }
                val isMicOpen = if (accessor.isOnMic()) {
                    val sectUser = accessor.getSelfUser()
                    sectUser != null && !accessor.getAudioControl().enableLocalAudio
                } else {
                    true
                }
                if (isMicOpen) {
                    ToastUtils.showShort(R.string.please_open_your_mic_to_play_music)
                    return@setOnItemClickListener
                }
                // Clicking a paused song resumes it, and onResumePlay then sets it back to
                // playing.
                MusicPlayManager.getInstance().resume()
            }
        }

        // Load-more leaves out the refresh flag, so the result is appended to the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getMusicByType(type, content = searchText)
        }
        initSearchView()
    }

    override fun lazyLoadData() {
        // Draws placeholder rows over the list until the observer hides them on the first result.
        skeletonScreen = Skeleton.bind(mBinding.musicList)
            .adapter(mAdapter)
            .load(com.lordefen.room.R.layout.room_layout_skeleton_music)
            .color(R.color.color_white)
            .shimmer(false)
            .show()
        // The first request uses searchText, which is empty unless text was already typed.
        mViewModel.getMusicByType(type, content = searchText)
    }

    private fun initSearchView() {
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing only records the raw, untrimmed text and toggles the clear icon; it never
                // starts a request.
                if (isResumed && mBinding != null) {
                    searchText = mBinding.searchInput.text.toString()
                    mBinding.clearSearchIcon.visibility =
                        if (searchText.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        })
        mBinding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action runs a search, using trimmed text and reloading from
                // the first page.
                searchText = v.text.trim().toString()
                KeyboardUtils.hideSoftInput(requireActivity())
                mViewModel.getMusicByType(type, true, searchText)
            }
            // Returning false leaves the editor's default action handling in place.
            return@setOnEditorActionListener false
        }
        mBinding.clearSearchIcon.setOnClickListener {
            // Clearing the field fires afterTextChanged, which resets searchText while resumed;
            // the reload then runs with no search content.
            mBinding.searchInput.setText("")
            mViewModel.getMusicByType(type, true)
        }
    }

    private fun deleteMusic(deletes: List<MusicBean>) {
        // The labels are swapped relative to the setters: the button set up by setCancelListener
        // shows the confirm text, and that listener is the one that deletes.
        var maTipsDialog: TipsDialog? =
            TipsDialog(requireContext()).setTitleText(getString(R.string.tips))
                .setContentText(getString(R.string.music_delete_tip))
                .setConfirmText(getString(R.string.tip_cancel))
                .setCancelText(getString(R.string.tip_confirm))
        maTipsDialog?.show()
        maTipsDialog?.setCancelListener {
            mViewModel.deleteMusic(deletes)
            maTipsDialog = null
        }
    }

    /**
     * Returns early when nothing is current. Otherwise it finds the current song by fileId and
     * rebinds its row with payload 0, adding the header offset to the data index.
     */
    private fun setItemState(musicStatus: MusicStatus, isPlaying: Boolean) {
        val localMusic =
            MusicPlayManager.getInstance().currentMusic ?: return
        //更新播放状态
        val index = mAdapter.data.indexOfFirst { localMusic.fileId == it.fileId }

        if (index > -1) {
            val music = mAdapter.getItem(index)
            music.isPlaying = isPlaying
            music.status = musicStatus.code
            mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount, 0)
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so playback callbacks stop
        // reaching this fragment's rows.
        MusicPlayManager.getInstance().removeListener(this)
        super.onDestroyView()
    }
}
