/*
 * Backs the main screens' home feed, party list, room lists, search, matching, invites, sign-in
 * and update checks. Each public method starts a coroutine through launch, calls a repository and
 * publishes the outcome to a private or internal MutableLiveData that is exposed as read-only
 * LiveData. Several flows hand their error, completion and collection steps to helper objects
 * built with this ViewModel. Paging lives in mutable counters shared across methods, and a refresh
 * resets its counter to 1 before the request. Searches read searchText and currentState, which
 * queryData sets, and the history update in queryData needs historyData to be loaded first by
 * getHistory.
 */
package app.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.getOrThrow
import com.lordefen.lib_base.ext.onCatch
import app.lifecycle.ext.toast
import app.push.link.ErrorCode
import app.pay.ApiCallback
import app.storage.UIResult
import com.lordefen.common.bean.BannerBean
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.ChannelInstanceBean
import com.lordefen.common.bean.HomeBanner
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.HomeRadio
import com.lordefen.common.bean.HomeTag
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.common.bean.OnlineFriendWrapper
import com.lordefen.common.bean.SearchResultBean
import com.lordefen.common.bean.SearchRoomInfo
import com.lordefen.common.bean.SearchUserInfo
import com.lordefen.common.bean.SignInBean
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.bean.YuLeRoomBean
import app.repository.HomeRepository
import app.repository.OtherRepository
import app.repository.VoiceRepository
import com.lordefen.common.vm.BaseOpViewModel
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import com.lordefen.lib_base.net.Page
import com.lordefen.main.R
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.supervisorScope

class MainViewModel : BaseOpViewModel() {

    /**[HomeRepository]*/
    internal val homeRepository: HomeRepository by lazy { HomeRepository() }

    private val voiceRepository: VoiceRepository by lazy { VoiceRepository() }

    private val apiRepository: OtherRepository by lazy { OtherRepository() }

    /**搜索类型*/
    var currentState = 0
    /**
     * The first element carries banners and the second carries radio data; getHomeRadioList
     * publishes null as the first element, so that call gives observers no banner part.
     */
    internal val _homeData = MutableLiveData<Pair<HomeBanner?, HomeRadio?>>()
    val homeData: LiveData<Pair<HomeBanner?, HomeRadio?>>
        get() = _homeData

    /**获取Tag*/
    internal val _yuleArea = MutableLiveData<HomeTag?>()
    val yuleArea: LiveData<HomeTag?>
        get() = _yuleArea

    private val _newsPartyBean = MutableLiveData<List<NewsPartyBean>?>()
    val newsPartyBean: LiveData<List<NewsPartyBean>?> = _newsPartyBean

    /**
     * Written by getMyFollowChannelPage, getMyVisitChannels and getPrivatChannelList, so whichever
     * of them finishes last decides what observers see; null means the request failed.
     */
    private val _privateRoomBean = MutableLiveData<Page<HomeChannelBean>?>()
    val privateRoomBean: LiveData<Page<HomeChannelBean>?>
        get() = _privateRoomBean

    internal val _channelInfo = MutableLiveData<ChannelInfo>()
    val channelInfo: LiveData<ChannelInfo>
        get() = _channelInfo

    /** The user's own room (getMyRoom), null when the user has none. */
    private val _myRoomInfo = MutableLiveData<ChannelInfo?>()
    val myRoomInfo: LiveData<ChannelInfo?>
        get() = _myRoomInfo

    private val _myChannelInfo = MutableLiveData<HomeChannelBean?>()
    val myChannelInfo: LiveData<HomeChannelBean?>
        get() = _myChannelInfo

    private val _historyData = MutableLiveData<List<String>>()
    val historyData: LiveData<List<String>>
        get() = _historyData


    /**搜索结果*/
    internal val _searchData = MutableLiveData<SearchResultBean?>()
    val searchData: LiveData<SearchResultBean?>
        get() = _searchData

    /**搜索用户*/
    internal val _searchUser = MutableLiveData<Page<SearchUserInfo>?>()
    val searchUser: LiveData<Page<SearchUserInfo>?>
        get() = _searchUser

    /**搜索房间*/
    internal val _searchRoom = MutableLiveData<Page<SearchRoomInfo>?>()
    val searchRoom: LiveData<Page<SearchRoomInfo>?>
        get() = _searchRoom

    internal val _unAttentionRoom = MutableLiveData<Int>()
    val unAttentionRoom: LiveData<Int>
        get() = _unAttentionRoom

    /**
     * Set by getMatchInfo: Success with the response data, or Error for an ApiException; any other
     * failure leaves the value unchanged.
     */
    private val _matchInfoBean = MutableLiveData<UIResult<MatchInfoBean>>()

    val matchInfoBean: LiveData<UIResult<MatchInfoBean>>
        get() = _matchInfoBean

    internal val _checkMatchInfoBean = MutableLiveData<MatchInfoBean>()
    val checkMatchInfoBean: LiveData<MatchInfoBean>
        get() = _checkMatchInfoBean

    /**app更新*/
    internal val _appUpdateBean = MutableLiveData<UpdateBean>()
    val appUpdateBean: LiveData<UpdateBean>
        get() = _appUpdateBean

    /**
     * The first element is the invite type that was passed in; the second is the flag computed in
     * acceptOrRejectInvite.
     */
    private val _acceptOrRejectInvite = MutableLiveData<Pair<Int, Boolean>>()
    val acceptOrRejectInvite: LiveData<Pair<Int, Boolean>>
        get() = _acceptOrRejectInvite

    internal val _isSingIn = MutableLiveData<SignInBean>()
    val isSingIn: LiveData<SignInBean>
        get() = _isSingIn

    private val _matchGameInfo = MutableLiveData<UIResult<ChannelInstanceBean?>>()
    val matchGameInfo: LiveData<UIResult<ChannelInstanceBean?>>
        get() = _matchGameInfo

    /**加载*/
    val loading = MutableLiveData<Boolean>()

    /**搜索页码*/
    internal var userPage = 1

    /**搜索关键字*/
    private var searchText = ""

    /**关注列表页码*/
    private var followChannelIndex = 1
    /**派对*/
    private val _channel = MutableLiveData<Page<NewsPartyBean>?>()
    /**
     * Filled by getPartyList with the merged channel and banner rows from convertList.
     */
    val channelData: LiveData<Page<NewsPartyBean>?>
        get() = _channel
    /**在线好友页码*/
    internal var friendIndex = 1

    internal val _friends = MutableLiveData<OnlineFriendWrapper?>()
    val friendList: LiveData<OnlineFriendWrapper?>
        get() = _friends

    /**
     * Sends an accept or reject for userId and publishes (type, flag): on success the flag is true
     * only when type is 2, and an ApiException with code 10075 publishes false; any other error
     * publishes nothing.
     */
    fun acceptOrRejectInvite(type: Int, userId: String) {
        launch {
            voiceRepository.acceptOrRejectInvite(type, userId)
                .asSuccess()
                .onCatch {
                    when (it) {
                        is ApiException -> {
                            if (it.code == 10075) {
                                _acceptOrRejectInvite.value = Pair(
                                    type,
                                    it.code != 10075
                                )
                            }
                        }
                    }
                }.collect {
                    // For example, type 2 publishes (2, true) and type 1 publishes (1, false).
                    _acceptOrRejectInvite.value = Pair(
                        type,
                        type == 2
                    )
                }
        }
    }

    fun getMatchInfo() {
        launch {
            voiceRepository.getMatchInfo()
                .asResponse()
                .onCatch {
                    if (it is ApiException) {
                        _matchInfoBean.value = UIResult.Error(it)
                    }
                }.collect {
                    val data = it
                    _matchInfoBean.value = UIResult.Success(data)
                }
        }
    }

    /**
     * 关注列表
     */
    fun getMyFollowChannels(isRefresh: Boolean = false) {
        // A refresh restarts at page 1; otherwise the request uses the page left by
        // getMyFollowChannelPage, which can be later than the first.
        if (isRefresh) {
            followChannelIndex = 1
        }
        launch {
            homeRepository.getMyFollowChannels(followChannelIndex, 10)
                .asResponse()
                .onCatch {
                    it.toast()
                    _myChannelInfo.postValue(null)
                }
                .collect {
                    val data = it
                    // A null page and a failed request both publish null; otherwise only the first
                    // followed channel is kept, and an empty page also gives null through
                    // firstOrNull.
                    if (data == null) {
                        _myChannelInfo.postValue(null)
                        return@collect
                    }
                    _myChannelInfo.postValue(
                        data.records.firstOrNull()
                    )
                }
        }
    }

    /**
     * 关注列表, page by page (the Followed tab of my room): each page goes to privateRoomBean, null on error.
     * The page size is 10, and a refresh restarts at page 1.
     */
    fun getMyFollowChannelPage(isRefresh: Boolean) {
        if (isRefresh) {
            followChannelIndex = 1
        }
        launch {
            homeRepository.getMyFollowChannels(followChannelIndex, 10)
                .asResponse()
                .onCatch {
                    it.toast()
                    _privateRoomBean.postValue(null)
                }
                .collect {
                    // The counter advances on every emitted page, including a null one, which is
                    // published as an empty Page so observers can tell it apart from the null
                    // posted on error.
                    followChannelIndex++
                    _privateRoomBean.postValue(it ?: Page())
                }
        }
    }

    /**
     * 获取在线好友数量
     */
    fun getMyOnlineFriendNum() {
        queryMyOnlineFriends(true, true)
    }

    /**
     * 拉取房间信息
     */
    fun getMyRoom() {
        launch {
            homeRepository.getMyRoom()
                .asResponse()
                .onCatch {
                    it.toast()
                    // Null both on error and when data is missing.
                    _myRoomInfo.postValue(null)
                }
                .collect {
                    val data = it
                    if (data == null) {
                        _myRoomInfo.postValue(null)
                        return@collect
                    }
                    _myRoomInfo.postValue(data)
                }
        }
    }

    fun getMyVisitChannels() {
        launch {
            homeRepository.getMyVisitChannels()
                .asResponse()
                .onCatch {
                    it.toast()
                    _privateRoomBean.postValue(null)
                }
                .collect {
                    // Visit history arrives unpaged and is sorted by visitTime in ascending order,
                    // then wrapped as one page whose two count arguments both equal the list size
                    // and whose page arguments are 1 and 1; an empty result still gives an empty
                    // page.
                    val data = it.sortedBy { channelBean ->
                        channelBean.visitTime
                    }
                    _privateRoomBean.postValue(
                        Page(
                            data?.toMutableList() ?: mutableListOf(),
                            data.orEmpty().size,
                            1,
                            1,
                            data.orEmpty().size
                        )
                    )
                }
        }
    }

    /**
     * Returns five tabs, each pairing a drawable resource with an SVGA asset path and a label
     * string read through StringUtils.
     */
    fun getNavTabList(): List<Triple<Int, String, String>> {
        return listOf(
            Triple(
                R.drawable.ic_nav_meet_normal,
                "svga/ic_nav_meet.svga",
                StringUtils.getString(com.lordefen.common.R.string.nav_meet)
            ),
            Triple(
                R.drawable.ic_nav_square_normal,
                "svga/ic_nav_square.svga",
                StringUtils.getString(com.lordefen.common.R.string.nav_dynamic)
            ),
            Triple(
                R.drawable.ic_nav_party_normal,
                "svga/ic_nav_party.svga",
                StringUtils.getString(com.lordefen.common.R.string.nav_party)
            ),
            Triple(
                R.drawable.ic_nav_msg_normal,
                "svga/ic_nav_msg.svga",
                StringUtils.getString(com.lordefen.common.R.string.nav_msg)
            ),
            Triple(
                R.drawable.ic_nav_me_normal,
                "svga/ic_nav_me.svga",
                StringUtils.getString(com.lordefen.common.R.string.nav_me)
            )
        )
    }


    /**
     *  获取首页语聊
     */
    fun getPartyList(areaTagRelateId: Int) {
        launch {
            homeRepository.getPartyList(areaTagRelateId)
                .asResponse()
                .onCatch {
                    // Failures only toast: an ApiException shows its own message, anything else
                    // shows the generic network error string, and channelData keeps its previous
                    // value.
                    when (it) {
                        is ApiException -> it.toast()
                        else -> StringUtils.getString(com.lordefen.common.R.string.net_error).toast()
                    }
                }
                .collect {
                    val data = it
                    // Party rooms arrive unpaged, so they are wrapped as a single page; both count
                    // arguments use only the channel count, so banner rows added by convertList
                    // are not counted.
                    _channel.value = Page(
                        convertList(data).toMutableList(),
                        data.channelList?.size ?: 0,
                        1,
                        1,
                        data.channelList?.size ?: 0
                    )
                }
        }
    }

    fun getPrivatChannelList(isRefresh: Boolean) {
        if (isRefresh) {
            userPage = 1
        }
        launch {
            homeRepository.getPrivatChannelList(userPage, 10)
                .asResponse()
                .onCatch {
                    it.toast()
                    _privateRoomBean.postValue(null)
                }
                .collect {
                    val data = it
                    // A null result publishes an empty Page, while an error publishes null from
                    // the handler above; the page size is always 10.
                    if (data == null) {
                        _privateRoomBean.postValue(Page())
                        return@collect
                    }
                    // The response's paging values are copied through, with the record count as
                    // the last argument.
                    _privateRoomBean.postValue(
                        Page(
                            data.records.toMutableList(), data.total,
                            data.current, data.pages, data.records.size
                        )
                    )
                }
        }
    }

    fun getSingInInfo() {
        launch {
            // Calls the home service directly instead of going through a repository method.
            homeRepository.getHomeService().getSingInInfo()
                .asResponse()
                .onCatch { SignInErrorHandler()(this, it) }
                .collect(SignInCollector(this@MainViewModel))
        }
    }

    /**
     * Finds a game room for the banner and creates one when the server answers with the
     * must-create code, then publishes the room ids or an error; each of the four branches closes
     * the loading indicator opened here.
     */
    fun matchGameRoom(bannerId: Int) {
        launch {
            showLoading("")
            val response = homeRepository.matchGameRoom(bannerId)
            // Success with data yields the channelBo of the match result.
            if (response.isSuccess() && response.data != null) {
                val matchGameRoom = response.data!!
                _matchGameInfo.value = UIResult.Success(matchGameRoom.channelBo)
                dismissLoading()
            } else if (response.code != ErrorCode.MUST_CREATE_GAME_CHANNEL.code) {
                _matchGameInfo.value = UIResult.Error(ApiException(response.code, response.msg ?: ""))
                dismissLoading()
            } else if (response.data == null) {
                _matchGameInfo.value = UIResult.Error(ApiException(NetworkError.DATA_NULL_ERROR))
                dismissLoading()
            } else {
                // Must-create code with data: a room is created from its channelTemplateId, or
                // from 0 when that is null, and the new channelId and instanceId form the result.
                val response2 = homeRepository.createGameRoom(
                    response.data!!.channelTemplateId ?: 0
                )
                if (response2.isSuccess() && response2.data != null) {
                    val info = ChannelInstanceBean(
                        response2.data!!.channelId,
                        response2.data!!.instanceId
                    )
                    _matchGameInfo.value = UIResult.Success(info)
                } else {
                    _matchGameInfo.value =
                        UIResult.Error(ApiException(response2.code, response2.msg ?: ""))
                }
                dismissLoading()
            }
        }
    }

    /**
     * 通知发送客服消息
     */
    fun notifySendFakeMsg() {
        launch {
            repository.user().notifySendFakeMsg().onCatch { FakeMsgErrorHandler()(this, it) }
                .collect(FakeMsgResponseCollector)
        }
    }

    /**
     * Records the search text, updates the stored history, then starts the search that matches
     * currentState.
     */
    fun queryData(searchText: String) {
        ReportUtils.report("搜索页_搜索键使用")
        // Kept in the field because queryUser and queryRoom read searchText from it rather than
        // taking a parameter.
        this.searchText = searchText
        // History is updated only when historyData already holds a list, as after getHistory or
        // clearHistory; while it is null, nothing is stored.
        val temp = historyData.value

        // A repeated search keeps its old position in the history instead of moving to the front.
        if (temp != null && !temp.contains(searchText)) {
            val newSearchHistory = temp.toMutableList()

            // The stored list holds at most 10 entries. When it is full, the last element is
            // removed before the new text is put at index 0.
            if (temp.size >= 10) {
                newSearchHistory.removeLast()
            }
            newSearchHistory.add(0, searchText)
            // Only the preference is written; historyData keeps the old list until getHistory runs
            // again.
            PreferenceDef.searchHistory = newSearchHistory
        }
        when (currentState) {
            0 -> {
                loading.value = true
                queryAll(searchText)

            }
            1 -> {
                queryUser(true)
            }
            2 -> {
                queryRoom(true)
            }
        }
    }

    /**
     * 查询房间
     */
    fun queryRoom(isRefresh: Boolean) {
        // A refresh restarts at page 1 and shows loading; other calls request whatever page
        // userPage currently holds.
        if (isRefresh) {
            userPage = 1
            loading.value = true
        }
        launch {
            // Because onCompletion sits before the error handler, it runs for both normal
            // completion (null cause) and upstream failure, and it also receives isRefresh.
            homeRepository.searchRoom(searchText, userPage, 10)
                .asResponse()
                .onCompletion { with(RoomQueryCatch(isRefresh, this@MainViewModel)) { it.onError() } }
                .onCatch { with(RoomQueryErrorHandler(this@MainViewModel)) { it.error() } }
                .collect(RoomPageCollector(this@MainViewModel))
        }
    }

    /**
     * 查询用户
     */
    fun queryUser(isRefresh: Boolean) {
        // Same flow as queryRoom, but for users; since userPage is shared, user and room searches
        // page through the same counter.
        if (isRefresh) {
            userPage = 1
            loading.value = true
        }
        launch {
            homeRepository.searchUser(searchText, userPage, 10)
                .asResponse()
                .onCompletion { with(UserQueryCatch(isRefresh, this@MainViewModel)) { it.onError() } }
                .onCatch { with(UserQueryErrorHandler(this@MainViewModel)) { it.error() } }
                .collect(UserPageCollector(this@MainViewModel))
        }
    }

    fun checkUpdate() {
        launch {
            apiRepository.checkUpdate()
                .asResponse()
                .onCatch { CheckUpdateErrorHandler()(this, it) }
                .collect(CheckUpdateCollector(this@MainViewModel))
        }
    }

    /**
     * 查询在线好友
     */
    fun queryMyOnlineFriends(isOnlyNum: Boolean = false, isRefresh: Boolean = true) {
        // isRefresh resets friendIndex to 1; isOnlyNum is passed both to the request and to the
        // error handler, and getMyOnlineFriendNum calls this with both flags true.
        if (isRefresh) {
            friendIndex = 1
        }
        launch {
            homeRepository.getMyOnlineFriends(isOnlyNum, friendIndex)
                .asResponse()
                .onCatch { with(OnlineFriendsErrorHandler(isOnlyNum, this@MainViewModel)) { it.error() } }
                .collect(OnlineFriendsCollector(this@MainViewModel))
        }
    }

    fun randomJoinRoom(callback: ApiCallback<ChannelInstanceBean>?) {
        // The request carries the single parameter source = 2 and is answered through an enqueued
        // callback rather than a coroutine; a null callback is passed on as it is.
        val params: Map<String, Int> = mapOf(
            Pair("source", 2)
        )
        repository.user().randomJoinRoomCall(params).enqueue(RandomJoinCallback(callback))
    }


    /**
     * 是否有开放的匹配 入口
     */
    fun checkUserOpenMatch() {
        // Uses the same request as getMatchInfo but sends the result to OpenMatchCollector, with
        // no error step attached.
        launch {
            voiceRepository.getMatchInfo()
                .asResponse()
                .collect(OpenMatchCollector(this@MainViewModel))
        }
    }

    /**
     * 清空搜索历史
     */
    fun clearHistory() {
        // Empties both the stored preference and the observed list, so historyData is non-null
        // afterwards and queryData can add to it.
        PreferenceDef.searchHistory = emptyList<String>()
        _historyData.value = emptyList<String>()
    }

    /**
     * pos goes to UnAttentionRoomHandler together with the result.
     */
    fun unAttentionRoom(channelId: String, pos: Int) {
        launch {
            homeRepository.unAttentionRoom(channelId)
                .run {
                    bindLoading(this@MainViewModel)
                }
                .asSuccess()
                .collect(UnAttentionRoomHandler(this@MainViewModel, pos))
        }
    }

    /**
     * 创建房间
     */
    fun createRoom() {
        launch {
            homeRepository.createRoom()
                .asResponse()
                .collect(CreateRoomCollector(this@MainViewModel))
        }
    }

    /**
     * 设备激活
     */
    fun deviceActivate() {
        launch {
            // The result is collected only for its side effects; failures go to
            // DeviceActivateHandler.
            repository.api().deviceActivate()
                .asSuccess()
                .onCatch { DeviceActivateHandler()(this, it) }
                .collect()
        }
    }

    /**
     * 获取首页banner
     */
    fun getHomeBannerList() {
        launch {
            // Inside supervisorScope, a failing child coroutine started by the banner fetch does
            // not cancel its sibling children.
            supervisorScope { with(HomeBannerListFetch(this@MainViewModel)) { load() } }
        }
    }

    /**
     * 获得首页广播
     */
    fun getHomeRadioList() {
        launch {
            val asResponse = homeRepository.getHomeService().getHomeRadioList()
            // Unwrapped directly with getOrThrow rather than through a flow with an error handler.
            val orThrow = asResponse.getOrThrow()
            _homeData.value = null to orThrow
        }
    }

    /**
     * 获取首页Tag
     */
    fun getHomeTagList() {
        launch {
            homeRepository.getHomeTagList()
                .asResponse()
                .onCatch { HomeTagListErrorHandler(this@MainViewModel).handle(this, it) }
                .collect(HomeTagCollector(this@MainViewModel))
        }
    }

    /**
     * 获取搜索历史
     */
    fun getHistory() {
        _historyData.value = PreferenceDef.searchHistory
    }


    /**
     * 查询全部
     */
    private fun queryAll(searchText: String) {
        launch {
            homeRepository.searchAll(searchText)
                .asResponse()
                .onCompletion { QueryAllCompletionHandler(this@MainViewModel)(this, it) }
                .onCatch { QueryAllErrorHandler(this@MainViewModel)(this, it) }
                .collect(SearchResultCollector(this@MainViewModel))
        }
    }

    private fun convertList(bean: YuLeRoomBean): List<NewsPartyBean> {
        // Channel rows come first with type 1, in the order received; a null channel list gives no
        // rows.
        val channelItem = bean.channelList?.map {
            NewsPartyBean(1, channel = it)
        }.orEmpty()
        val retList = mutableListOf<NewsPartyBean>()
        retList.addAll(channelItem)
        // Banners are grouped by bannerIndex, and each group keeps its list order; a null banner
        // list adds no banner rows.
        val bannerItem = bean.bannerList?.let { list ->
            list.groupBy(BannerBean::bannerIndex)
        }
        bannerItem?.let { map ->
            map.keys.sortedWith(BannerIndexComparator()).forEachIndexed { index, i ->
                val banners = map[i]
                // Each distinct bannerIndex key becomes one banner row, inserted at 2 * (key - 1)
                // - its position in the sorted key list, with a null key counted as 0. For keys 1
                // and 3 at positions 0 and 1, this gives indices 0 and 3. An index before the
                // start puts the row first, and one at or past the end appends it.
                val insertIndex = (2 * ((i ?: 0) - 1) - index).coerceAtLeast(0) // 计算当前位置
                // The index is checked against the current size, which grows by one after each
                // banner row; with two channels and keys 1 and 3, key 1 goes in at 0 to give [B1,
                // C1, C2], and key 3 gets index 3, equal to the size, so it is appended.
                if (insertIndex >= retList.size) {
                    retList.add(
                        NewsPartyBean(
                            0,
                            bannerList = banners
                        )
                    )
                } else {
                    retList.add(insertIndex, NewsPartyBean(
                        0,
                        bannerList = banners
                    ))
                }
            }

        }
        // Holds one row per channel plus one banner row per distinct bannerIndex.
        return retList
    }

}
