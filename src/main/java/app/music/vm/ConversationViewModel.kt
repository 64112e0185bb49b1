/*
 * Loads the user's conversation list from the Tencent IM SDK a page at a time, receives live
 * updates, and exposes both through LiveData for a page to observe. fetchConversationPage stores
 * the paging cursor and the finished flag, which loadMoreConversation then reads to continue from
 * where the last page ended. Each fetched page and each batch of new conversations first goes
 * through subscribeConversationUserStatus and is posted only once user statuses have loaded or
 * failed. startListening registers the SDK listener, and onCleared removes it. Official messages
 * come separately from the local database, reloaded on each resume after attach.
 */
package app.music.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.badge.viewmodel.BaseChatViewModel
import app.database.official.OfficialMessage
import app.database.proxy.DatabaseProxy
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog

/**
 * 会话列表
 */
open class ConversationViewModel : BaseChatViewModel() {

    private val tag = ConversationViewModel::class.java.simpleName
    /**
     * Cursor for the next page. Each successful fetch sets it from the result's nextSeq, or to 0
     * when the result is null.
     */
    private var nextLoadSeq = 0L
    /**
     * Becomes true once the SDK reports the last page. After that, loadMoreConversation does
     * nothing.
     */
    private var finished = false

    private val provider = ConversationProvider()
    private val conversationLiveData = MutableLiveData<List<ConversationInfo>?>()
    val conversationList2: LiveData<List<ConversationInfo>?> = conversationLiveData

    //会话历史列表
    private val historyLiveData = MutableLiveData<List<ConversationInfo>?>()
    val historyList: LiveData<List<ConversationInfo>?> = historyLiveData

    /**
     * The Boolean is always true here, paired with "code : desc" text from a failed page fetch.
     */
    private val errorLiveData = MutableLiveData<Pair<Boolean, String>>()
    val onError: LiveData<Pair<Boolean, String>> = errorLiveData

    //官方消息
    private val officialLiveData = MutableLiveData<List<OfficialMessage>>()

    /** The official messages of the user's database, newest first, as [attach] loads them. */
    fun officialList(): LiveData<List<OfficialMessage>> = officialLiveData

    /** Loads the stored official messages each time the page owner comes to the front. */
    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Uses setValue rather than postValue because lifecycle callbacks run on the main
                // thread. Sorting by id descending turns ids 3, 7, 5 into 7, 5, 3.
                officialLiveData.value = DatabaseProxy.officialDao.getAll().sortedByDescending { it.id }
            }
        })
    }

    /**
     * Starts two independent SDK calls. One loads statuses for the whole list and then runs
     * callback. The other subscribes to status changes for one-to-one conversations only. For a
     * list of two user chats and one group, it subscribes two ids.
     */
    private fun subscribeConversationUserStatus(
        list: List<ConversationInfo>,
        callback: () -> Unit
    ) {
        // The callback runs whether or not user statuses load, so this page or update still
        // reaches its LiveData.
        provider.loadConversationUserStatus(list, object : IUIKitCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                callback()
            }

            override fun onError(module: String?, code: Int, desc: String) {
                TUIConversationLog.e(tag, "loadConversationUserStatus code:$code|desc:$desc")
                callback()
            }
        })
        val userIDs: MutableList<String> = mutableListOf()
        for (conversationInfo in list) {
            if (conversationInfo.isGroup) {
                continue
            }
            userIDs.add(conversationInfo.id)
        }
        provider.subscribeConversationUserStatus(userIDs, object : IUIKitCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                TUIConversationLog.d(tag, "subscribeConversationUserStatus success")
            }

            override fun onError(module: String?, code: Int, desc: String) {
                TUIConversationLog.e(tag, "subscribeConversationUserStatus code:$code|desc:$desc")
            }
        })
    }

    /**
     * Pushed updates go to conversationList2, never to historyList.
     */
    private val listener = object : V2TIMConversationListener() {

        // Changed conversations are posted right away, without reloading user status. An entry
        // with no match in the history list keeps its own flags.
        override fun onConversationChanged(infoList: MutableList<V2TIMConversation>?) {
            val list = ConversationUtils.convertV2TIMConversationList(infoList)
            if (list != null) {
                for (info in list) {
                    // carry over display flags from the entry already in the history list
                    val inList = historyLiveData.value?.find {
                        it.conversation.userID == info.conversation.userID
                    } ?: continue
                    info.titleColor = inList.titleColor
                    info.invisibleFlag = inList.invisibleFlag
                }
            }
            // A null list from the converter is posted as is.
            conversationLiveData.postValue(list)
        }

        override fun onNewConversation(infoList: MutableList<V2TIMConversation>?) {
            val list = ConversationUtils.convertV2TIMConversationList(infoList)
            // New conversations wait for status loading, just as a fetched page does.
            subscribeConversationUserStatus(list) {
                conversationLiveData.postValue(list)
            }
        }
    }

    /**
     * Asks for count conversations starting at seq. On success, it records nextSeq and isFinished
     * before converting, so a later loadMoreConversation continues from that point.
     */
    fun fetchConversationPage(seq: Long, count: Int) {
        V2TIMManager.getConversationManager().getConversationList(
            seq, count, object : V2TIMValueCallback<V2TIMConversationResult?> {

                override fun onSuccess(result: V2TIMConversationResult?) {
                    nextLoadSeq = result?.nextSeq ?: 0
                    finished = result?.isFinished ?: false
                    val list = ConversationUtils.convertV2TIMConversationList(
                        result?.conversationList
                    )
                    subscribeConversationUserStatus(list) {
                        historyLiveData.postValue(list)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // Failures reach onError only. historyList keeps its previous value.
                    errorLiveData.postValue(true to "$code : $desc")
                }
            })
    }

    /**
     * 加载更多
     */
    fun loadMoreConversation(){
        // Before any fetch succeeds, finished is false and nextLoadSeq is 0, so this requests the
        // page at seq 0.
        if (finished) return
        fetchConversationPage(nextLoadSeq, 100)
    }

    /**
     * 添加会话监听
     */
    fun startListening(){
        // Until this runs, only fetched pages reach the LiveData.
        V2TIMManager.getConversationManager().addConversationListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the same listener instance, so SDK callbacks stop reaching this cleared view
        // model.
        V2TIMManager.getConversationManager().removeConversationListener(listener)
    }
}
