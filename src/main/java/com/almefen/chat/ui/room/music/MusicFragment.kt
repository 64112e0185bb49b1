/*
 * Shows a paged, searchable music list of one type and lets the user download a track, then play,
 * pause or resume it in the room; type 0 also gets a header for selecting and deleting tracks.
 * onViewCreated runs the setup in order: it reads the arguments, builds the list and header,
 * requests the first page, attaches observers, then offers to retry stalled downloads. Rows change
 * through three channels: musicListData pages, the "update_music_status" bus event keyed by
 * fileId, and MusicPlayManager callbacks. Each one mutates the bean and redraws its row, offset by
 * the header count. The local database supplies download status and the finished tracks given to
 * the player.
 */
package com.almefen.chat.ui.room.music

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentMusicBinding
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.dialog.TipsDialog
import com.almefen.chat.extend.binding
import com.almefen.chat.manager.MusicDownloadManager
import com.almefen.chat.manager.MusicPlayManager
import com.almefen.chat.ui.room.vm.MusicViewModel
import com.almefen.data.db.AppDatabase
import com.almefen.model.Models
import com.almefen.netframe.pojo.MusicBean
import com.almefen.netframe.pojo.MusicCheckState
import com.almefen.netframe.pojo.MusicStatus
import f.d.a.c.h1
import f.d.a.c.i1

class MusicFragment : BaseFragment(R.layout.fragment_music) {

    private val viewModel: MusicViewModel by viewModels()
    private val binding: FragmentMusicBinding by binding()
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { MusicAdapter() }
    /**
     * 0 selects the list that gets the manager header; 1 selects the list from which finished
     * downloads are removed when a page arrives.
     */
    private var musicType = 0
    private var tvMusicManager: TextView? = null
    private var llManager: LinearLayout? = null
    private var tvMusicNum: TextView? = null
    private var tvMusicDelete: TextView? = null
    private var tvMusicCancel: TextView? = null
    /**
     * True from an IME search until the query is cleared or the list is refreshed; load-more and
     * the search bar visibility both read it.
     */
    private var isSearching = false
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Never reset to false, so the stalled-download dialog is offered at most once per fragment
     * instance.
     */
    private var isChecking = false
    /**
     * Kept so that load-more pages continue the same query.
     */
    private var searchText = ""

    companion object {
        private const val MUSIC_TYPE = "music_type"
        /**
         * The type goes into arguments rather than a field, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(type: Int): MusicFragment {
            return MusicFragment().apply {
                arguments = Bundle().apply {
                    putInt(MUSIC_TYPE, type)
                }
            }
        }
    }

    private fun initParam() {
        // getInt returns 0 for a missing key, so a fragment built without newInstance acts as type
        // 0.
        musicType = arguments?.getInt(MUSIC_TYPE) ?: 0
    }

    private fun initSearchView() {
        // The watcher only toggles the clear icon; a search runs only on the IME search action.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.ivClearSearchText.visibility = if (binding.etSearch.text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearching = true
                // The query is trimmed, so a blank field still searches, sending an empty string
                // rather than null.
                searchText = v.text.toString().trim()
                viewModel.loadMusicList(true, musicType, searchText)
            }
            return@setOnEditorActionListener false
        }
        // Clearing drops the search and reloads page one with no query.
        binding.ivClearSearchText.setOnClickListener {
            binding.etSearch.setText("")
            isSearching = false
            viewModel.loadMusicList(true, musicType, null)
        }
    }

    private fun initView() {
        binding.rvMusic.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // The skeleton shows placeholder rows until the first musicListData emission arrives while
        // the adapter is still empty.
        skeletonScreen = Skeleton.bind(binding.rvMusic)
            .adapter(mAdapter)
            .shimmer(false)
            .load(R.layout.layout_skeleton_music)
            .color(R.color.transparent)
            .show()

        // Only type 0 gets the header. For other types the header view fields stay null, and every
        // ?. call on them does nothing.
        if (musicType == 0) {
            LayoutInflater.from(context).inflate(R.layout.layout_music_top_manager, binding.rvMusic, false).apply {
                tvMusicManager = findViewById(R.id.tv_music_manager)
                tvMusicNum = findViewById(R.id.tv_music_num)
                llManager = findViewById(R.id.ll_manager)
                // Manage mode sets every loaded bean to CHECKING, so item clicks toggle selection
                // instead of downloading or playing. tvMusicDelete is assigned later in this
                // block, but before any click can happen.
                tvMusicManager?.setOnClickListener {
                    tvMusicManager?.visibility = View.GONE
                    llManager?.visibility = View.VISIBLE
                    tvMusicDelete?.visibility = View.VISIBLE
                    tvMusicCancel?.visibility = View.VISIBLE
                    for (bean in mAdapter.data) {
                        bean.checkState = MusicCheckState.CHECKING.code
                    }
                    mAdapter.notifyDataSetChanged()
                }
                tvMusicDelete = findViewById(R.id.tv_music_delete)
                // Only CHECKED beans are deleted; with none selected, a toast is shown and no
                // dialog opens.
                tvMusicDelete?.setOnClickListener {
                    val checkedList = mAdapter.data.filter { it.checkState == MusicCheckState.CHECKED.code }
                    if (checkedList.isNotEmpty()) {
                        deleteMusic(checkedList)
                    } else {
                        ToastUtils.W(getString(R.string.music_choose_delete))
                    }
                }
                tvMusicCancel = findViewById(R.id.tv_music_cancel)
                // Cancel hides llManager and returns every bean to DEFAULT, so clicks download or
                // play again.
                tvMusicCancel?.setOnClickListener {
                    tvMusicManager?.visibility = View.VISIBLE
                    llManager?.visibility = View.GONE
                    for (bean in mAdapter.data) {
                        bean.checkState = MusicCheckState.DEFAULT.code
                    }
                    mAdapter.notifyDataSetChanged()
                }
                // Adding the header shifts adapter positions by headerLayoutCount, so every
                // notifyItemChanged below adds it to the data index.
                mAdapter.addHeaderView(this)
            }
        }
        // Pull-to-refresh drops any search and reloads page one with no query.
        binding.srlMusic.setOnRefreshListener {
            binding.etSearch.setText("")
            isSearching = false
            KeyboardUtils.j(requireActivity())
            viewModel.loadMusicList(true, musicType, null)
        }
        // The row's checkState picks the branch: DEFAULT leads to download or playback, and any
        // other state toggles selection.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].checkState == MusicCheckState.DEFAULT.code) {
                val localMusic = AppDatabase.musicDao().queryByFileId(mAdapter.data[position].fileId!!)
                // If the bean's status code is at or below DOWNLOAD_FINISH's code, the stored
                // record's status is used instead, or DEFAULT when no record exists. A higher code
                // on the bean is kept as it is.
                val status = if (mAdapter.data[position].status <= MusicStatus.DOWNLOAD_FINISH.code) {
                    localMusic?.status ?: MusicStatus.DEFAULT.code
                } else {
                    mAdapter.data[position].status
                }
                // The record is stored and the download reported first. The row is then marked
                // DOWNLOADING before the transfer starts, so it changes at once.
                if (status == MusicStatus.DEFAULT.code) {
                    viewModel.addLocalMusic(mAdapter.data[position])
                    viewModel.reportDownload(musicType, mAdapter.data[position].fileId!!)

                    mAdapter.data[position].status = MusicStatus.DOWNLOADING.code
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + position, 0)

                    // The bean's path is passed as the download URL; a null path or fileId throws
                    // here.
                    downloadMusic(mAdapter.data[position].path!!, mAdapter.data[position].fileId!!)
                } else if (status == MusicStatus.DOWNLOAD_FINISH.code) {
                    // Play, pause and resume all require the user to be seated, with the
                    // microphone unmuted and audio allowed; otherwise a toast is shown and nothing
                    // changes.
                    if (!Models.channelModel.selfInSeat) {
                        ToastUtils.W(h1.d(R.string.music_local_play))
                        return@setOnItemClickListener
                    }
                    if (Models.channelMedia.muteMicrophone || Models.channelModel.selfInfo?.canSendAudio == false) {
                        ToastUtils.T(R.string.please_open_your_mic_to_play_music)
                        return@setOnItemClickListener
                    }

                    // A null result means no stored record exists for this track. Clicks post true
                    // with the bean, while the list observer posts false.
                    val musicBean = viewModel.getLocalMusic(mAdapter.data[position])
                    if (musicBean != null) {
                        LiveEventBus.get("music_show_play_page").post(Pair(true, musicBean))
                    } else {
                        ToastUtils.W(getString(R.string.music_no_local))
                    }
                } else if (status == MusicStatus.PLAYING.code) {
                    if (!Models.channelModel.selfInSeat) {
                        ToastUtils.W(h1.d(R.string.music_local_play))
                        return@setOnItemClickListener
                    }
                    if (Models.channelMedia.muteMicrophone || Models.channelModel.selfInfo?.canSendAudio == false) {
                        ToastUtils.T(R.string.please_open_your_mic_to_play_music)
                        return@setOnItemClickListener
                    }
                    // Only the player is paused here; the row's status changes later in the
                    // onPause callback.
                    MusicPlayManager.instance.pause()
                } else if (status == MusicStatus.PAUSE.code) {
                    if (!Models.channelModel.selfInSeat) {
                        ToastUtils.W(h1.d(R.string.music_local_play))
                        return@setOnItemClickListener
                    }
                    if (Models.channelMedia.muteMicrophone || Models.channelModel.selfInfo?.canSendAudio == false) {
                        ToastUtils.T(R.string.please_open_your_mic_to_play_music)
                        return@setOnItemClickListener
                    }
                    MusicPlayManager.instance.resume()
                }
            } else {
                // In selection mode a click flips CHECKING and CHECKED; any other checkState is
                // ignored.
                when (mAdapter.data[position].checkState) {
                    MusicCheckState.CHECKING.code -> {
                        mAdapter.data[position].checkState = MusicCheckState.CHECKED.code
                        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount, 0)
                    }
                    MusicCheckState.CHECKED.code -> {
                        mAdapter.data[position].checkState = MusicCheckState.CHECKING.code
                        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount, 0)
                    }
                }
            }
        }

        // Load-more continues the active query, or loads with no query when not searching.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMusicList(false, musicType, if (isSearching) searchText else null) }
        // The first page is requested with no query, before the search listeners exist.
        viewModel.loadMusicList(true, musicType, null)
        initSearchView()
    }

    private fun initObserver() {
        // first is true for a page that replaces the list and false for one that is appended;
        // second carries the records.
        viewModel.musicListData.observe(viewLifecycleOwner) {
            if (binding.srlMusic.isRefreshing) {
                binding.srlMusic.finishRefresh()
            }
            // The skeleton is hidden only while the adapter is still empty, which is the first
            // arrival.
            if (mAdapter.data.size == 0) {
                skeletonScreen?.hide()
            }
            // If a track is playing, matching beans in the incoming page are marked PLAYING before
            // display, and the play page is posted with false.
            val musicBean = MusicPlayManager.instance.currentMusic()
            if (musicBean != null) {
                it.second.records.filter { bean -> bean.fileId == musicBean.fileId }.forEach { bean ->
                    bean.isPlaying = true
                    bean.status = MusicStatus.PLAYING.code
                }
                LiveEventBus.get("music_show_play_page").post(Pair(false, musicBean))
            }
            // For type 1, tracks already fully downloaded are removed from the page. Example:
            // records A, B, C with B finished in the database become A, C.
            if (!it.second.records.isNullOrEmpty() && musicType == 1) {
                val downloadMusicList = AppDatabase.musicDao().queryAll().filter { music -> music.status == MusicStatus.DOWNLOAD_FINISH.code }
                downloadMusicList.forEach { down ->
                    it.second.records = it.second.records.filter { bean -> bean.fileId != down.fileId }
                }
            }
            // The empty view is set once, on the first emission.
            if (mAdapter.emptyLayout == null) {
                mAdapter.setEmptyView(R.layout.empty_music_layout)
            }
            if (it.first) {
                mAdapter.setList(it.second.records)
            } else {
                mAdapter.addData(it.second.records)
            }
            // An empty page ends paging. On a fresh page with no search, the search bar is hidden.
            // During a search the bar stays visible so the query can be cleared.
            if (it.second.records.isNullOrEmpty()) {
                if (it.first && !isSearching) {
                    binding.rlSearch.visibility = View.GONE
                }
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                if (it.first && !isSearching) {
                    binding.rlSearch.visibility = View.VISIBLE
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // The count shows loaded rows, which grow with each appended page.
            tvMusicNum?.text = h1.e(R.string.music_all_num, mAdapter.data.size)
        }

        // Each change to the stored music table resets the player's play list to the tracks whose
        // download has finished.
        AppDatabase.musicDao().observeAll().observe(viewLifecycleOwner) {
            MusicPlayManager.instance.setPlayList(it.filter { music -> music.status == MusicStatus.DOWNLOAD_FINISH.code })
        }

        // The payload is Pair(fileId, status). A null status becomes DEFAULT, and a fileId not in
        // the loaded list is ignored.
        LiveEventBus.get("update_music_status", Pair::class.java).observe(this) {
            val index = mAdapter.data.indexOfFirst { bean -> bean.fileId == it.first }
            if (index != -1) {
                mAdapter.data[index].status = (it.second ?: MusicStatus.DEFAULT.code) as Int
                mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index, 0)
            }
        }

        // onStart finds its row by the current track's fileId. The other callbacks find the first
        // bean flagged isPlaying.
        MusicPlayManager.instance.addPlayListener(object : MusicPlayManager.PlayListener {
            override fun onStart() {
                val index = mAdapter.data.indexOfFirst { it.fileId == MusicPlayManager.instance.currentMusic()?.fileId }
                if (index != -1) {
                    mAdapter.data[index].isPlaying = true
                    mAdapter.data[index].status = MusicStatus.PLAYING.code
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index, 0)
                }
            }

            override fun onResume() {
                val index = mAdapter.data.indexOfFirst { it.isPlaying }
                if (index != -1) {
                    mAdapter.data[index].status = MusicStatus.PLAYING.code
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index, 0)
                }
            }

            override fun onPause() {
                val index = mAdapter.data.indexOfFirst { it.isPlaying }
                if (index != -1) {
                    mAdapter.data[index].status = MusicStatus.PAUSE.code
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index, 0)
                }
            }

            // Stopping reverts the row to DOWNLOAD_FINISH and clears isPlaying, so the next
            // onStart finds its row by fileId.
            override fun onStop() {
                val index = mAdapter.data.indexOfFirst { it.isPlaying }
                if (index != -1) {
                    mAdapter.data[index].status = MusicStatus.DOWNLOAD_FINISH.code
                    mAdapter.data[index].isPlaying = false
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index, 0)
                }
            }

            override fun onMusicChange(bean: MusicBean?) {
            }
        })
    }

    /**
     * Looks for stored tracks left in DOWNLOADING. Confirm restarts each download. Cancel resets
     * each to DEFAULT with an empty path and posts the bus event so visible rows update.
     */
    private fun checkDownloading() {
        if (isChecking) {
            return
        }
        isChecking = true
        val downloadMusicList = AppDatabase.musicDao().queryAll().filter { it.status == MusicStatus.DOWNLOADING.code }
        if (downloadMusicList.isNotEmpty()) {
            var dialog: TipsDialog? = TipsDialog(requireContext())
                .title(getString(R.string.tips))
                .message(getString(R.string.music_download_error))
                .cancelText(getString(R.string.tip_cancel))
                .confirmText(getString(R.string.tip_confirm))
            dialog?.show()
            dialog?.onConfirm {
                downloadMusicList.forEach { music ->
                    downloadMusic(music.url.toString(), music.fileId.toString())
                }
                dialog = null
            }
            dialog?.onCancel {
                downloadMusicList.forEach { musicBean ->
                    viewModel.updateMusicStatus(musicBean.fileId.toString(), "", musicBean.url.toString(), MusicStatus.DEFAULT.code)
                    LiveEventBus.get("update_music_status").post(musicBean.fileId to MusicStatus.DEFAULT.code)
                }
                dialog = null
            }
        }
    }

    /**
     * On confirm the view model deletes the list; its callback leaves manage mode and reloads page
     * one. The reload replaces the beans, which clears their check states.
     */
    private fun deleteMusic(list: List<MusicBean>) {
        var dialog: TipsDialog? = TipsDialog(requireContext())
            .title(getString(R.string.tips))
            .message(getString(R.string.music_delete_tip))
            .cancelText(getString(R.string.tip_cancel))
            .confirmText(getString(R.string.tip_confirm))
        dialog?.show()
        dialog?.onConfirm {
            viewModel.deleteMusic(list) {
                tvMusicManager?.visibility = View.VISIBLE
                llManager?.visibility = View.GONE
                viewModel.loadMusicList(true, musicType, null)
            }
            dialog = null
        }
    }

    private fun downloadMusic(musicUrl: String, songId: String) {
        // The suffix runs from the last "." in the whole string to its end. For "a/b.mp3" it is
        // ".mp3". A string without "." makes substring(-1) throw.
        val substring = musicUrl.substring(musicUrl.lastIndexOf("."))
        // The callback fires with the id, local path and status, and each report is saved together
        // with the original URL.
        MusicDownloadManager.instance.download(songId, musicUrl, substring) { id, path, status ->
            // Progress is reported off the main thread
            i1.s0 {
                viewModel.updateMusicStatus(id, path, musicUrl, status)
            }
        }
    }

    /**
     * Each resume leaves manage mode and reloads page one with no query.
     */
    override fun onResume() {
        super.onResume()
        tvMusicManager?.visibility = View.VISIBLE
        llManager?.visibility = View.GONE
        viewModel.loadMusicList(true, musicType, null)
    }

    override fun lazyLoad() {

    }

    /**
     * initParam must run before initView, because musicType decides whether the header is built
     * and which list type is loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParam()
        initView()
        initObserver()
        checkDownloading()
    }
}
