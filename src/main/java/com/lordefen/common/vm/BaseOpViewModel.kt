/*
 * Turns actions on another user's account (block, unblock, follow, unfollow, profile and flag
 * lookups) into repository calls, and loads greeting texts from a bundled JSON asset. The
 * blacklist and lookup methods launch a coroutine, pass the repository flow through asResponse,
 * and post each collected value into a private MutableLiveData whose read-only view the UI
 * observes. Follow and unfollow instead return a new LiveData on every call. The two init methods
 * append to plain mutable lists, so calling either one twice duplicates its entries.
 */
package com.lordefen.common.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.lordefen.common.bean.GreetingsBean
import com.lordefen.common.bean.UserFlagState
import com.lordefen.common.bean.UserParentInfo
import app.repository.UserRepository
import app.rennevia.PreferenceDef
import app.rennevia.LanguageUtils
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.dispatch.AppDispatchers
import com.lordefen.lib_base.ext.asResponse
import kotlinx.coroutines.flow.map

/**
 * Declared open so other view models can extend it and reuse these observers and requests.
 */
open class BaseOpViewModel: BaseViewModel() {

    /**
     * Built on first access; after that, every request from this instance goes through the same
     * repository.
     */
    val repository by lazy { UserRepository() }

    val randomTopicsList = mutableListOf<String>()   // 随机主题列表

    private val _userInformation = MutableLiveData<UserParentInfo>()
    val userInfoData: LiveData<UserParentInfo> get() = _userInformation

    val sayHiList = mutableListOf<String>()  //  打招呼语列表

    private val _userState = MutableLiveData<UserFlagState>()
    val userStateData: LiveData<UserFlagState> get() = _userState

    private val _addBlack = MutableLiveData<Any>()
    val addBlackData: LiveData<Any> get() = _addBlack

    private val _deleteBlack = MutableLiveData<Pair<String, Int>>()       // 移出黑名单的id和位置 , 然后通知UI , 根据id 进行相关的处理
    val deleteBlackData: LiveData<Pair<String, Int>> get() = _deleteBlack

    private val _deleteBlackStatus = MutableLiveData<Any>()

    val deleteStatusData: LiveData<Any> get() = _deleteBlackStatus

    /**
     * 添加到黑名单 , 不允许添加自己
     */
    fun add2Black(targetId: String) {
        // Blank ids and the signed-in user's own id return early, with no request sent and no
        // value posted, so observers of addBlackData see nothing.
        if (targetId.isBlank()) return
        if (targetId == PreferenceDef.loginUserId) return

        launch {
            // The posted value is true only when the server reports userBlacklistState 1 and false
            // for any other state; both outcomes are posted.
            repository.addBlack(targetId).asResponse()
                .map { state -> state.userBlacklistState == 1 }
                .collect { status -> _addBlack.postValue(status) }
        }
    }

    fun deleteBlack(targetId: String, position: Int = 0) {
        if (targetId.isBlank()) return
        if (targetId == PreferenceDef.loginUserId) return
        launch {
            // Only a state of 0 counts as success. On any other state nothing is posted, so
            // deleteBlackData keeps its previous pair, and position is passed back unchanged.
            repository.deleteBlack(targetId).asResponse()
                .map { state -> state.userBlacklistState == 0 }
                .collect { status -> if (status) _deleteBlack.postValue(targetId to position) }
        }
    }

    /**
     * 当前关注状态的LiveData
     * @param targetId
     */
    fun followLiveData(targetId: String): LiveData<Int> {
        // Each call builds a new LiveData collecting on AppDispatchers.io; it gives the new follow
        // state: 1 followed, 2 each follows the other.
        return repository.observeFollowState(targetId).asResponse()                           //  关注结果
            .map { state ->
                state.userFollowState                               //  关注为true
            }
            .asLiveData(AppDispatchers.io)
    }

    fun getPrivateUserInfo(targetId: String?) {
        // Null or blank ids are ignored, so userInfoData keeps whatever value it last held.
        if (targetId.isNullOrBlank()) return

        launch {
            repository.userApi.getPrivateUserInfo(targetId).asResponse()
                .collect { data -> _userInformation.postValue(data) }
        }
    }

    /**
     * Unlike the other requests, this one does not check targetId, so the id goes to the API
     * exactly as given.
     */
    fun getUserFlagState(targetId: String) {
        launch {
            repository.userApi.getUserFlagState(targetId).asResponse()     // 获得数据
                .collect { data -> _userState.postValue(data) }      // 使用信息
        }
    }

    /**
     * 当前取消关注状态的LiveData
     * @param targetId
     */
    fun unFollowLiveData(targetId: String): LiveData<Int> {
       // Returns 0 (not followed) when the unfollow completed and 1 (still followed) otherwise,
       // the scale of followLiveData.
       return repository.observeUnfollowState(targetId).asResponse()          //  取消关注结果
            .map { state -> if (state.userFollowState == 0) 0 else 1 }
            .asLiveData(AppDispatchers.io)        //  异步工作线程
    }


    /**
     * 读取 greetings.json 中当前语言的随机主题 , 读取失败时为空
     */
    fun initRandomTopicsGreetings() {
        var language = ""
        runCatching {
            // Any failure inside runCatching is swallowed and language stays empty. This includes
            // a missing asset, unparsable JSON, or first() finding no entry with the matching
            // name.
            val topic = GsonUtils.fromJson(ResourceUtils.readAssets2String("greetings.json"), GreetingsBean::class.java).randomTopics
            // The locale picks both the entry name and the field. For example, "vi-VN" reads the
            // vi field of the entry named "vi-VN", and any language not listed falls back to the
            // en field of the "GB" entry.
            language = when (LanguageUtils.getLanguage()) {
                "th-TH"  -> topic.first { it.name == "th-TH" }.th
                "vi-VN"  -> topic.first { it.name == "vi-VN" }.vi
                "in-ID"  -> topic.first { it.name == "in-ID" }.id
                "zh-TW"  -> topic.first { it.name == "zh-TW" }.tw
                "zh-CN"  -> topic.first { it.name == "zh-CN" }.cn
                else     -> topic.first { it.name == "GB" }.en
            }
        }
        // The asset holds one comma-separated string per language, so "a,b,c" becomes three topics
        // in the list.
        randomTopicsList.addAll(language.split(","))
    }

    /**
     * 读取 greetings.json 中当前语言的打招呼语 , 读取失败时为空
     */
    fun initSayHiGreetings() { // 打招呼
        var language = ""
        runCatching {
            val sayhi = GsonUtils.fromJson(ResourceUtils.readAssets2String("greetings.json"), GreetingsBean::class.java).sayHi
            language = when (LanguageUtils.getLanguage()) {
                "th-TH"  -> sayhi.first { it.name == "th-TH" }.th
                "vi-VN"  -> sayhi.first { it.name == "vi-VN" }.vi
                "in-ID"  -> sayhi.first { it.name == "in-ID" }.id
                "zh-TW"  -> sayhi.first { it.name == "zh-TW" }.tw
                "zh-CN"  -> sayhi.first { it.name == "zh-CN" }.cn
                else     -> sayhi.first { it.name == "GB" }.en
            }
        }
        // The isNotEmpty check means a failed read leaves sayHiList unchanged instead of adding
        // one empty entry from splitting "".
        if (language.isNotEmpty()) sayHiList.addAll(language.split(","))
    }

}
