package com.lordefen.room.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.music.vm.ConversationViewModel
import com.blankj.utilcode.util.SPUtils
import com.lordefen.common.bean.QuickWordBean
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import kotlinx.coroutines.flow.collect

/**
 * The room's private chat: the conversations (ConversationViewModel), the partner's profile, the quick greetings a
 * user may send a partner until closing them for that partner, and the chat risk the server records when a new user
 * writes to many partners at once.
 */
class RoomChatViewModel : ConversationViewModel() {

    private val riskLiveData = MutableLiveData<Any>()

    private val quickWordLiveData = MutableLiveData<List<QuickWordBean>?>()

    /** Tells when the server recorded the user as a chat risk. */
    fun getRiskLiveData(): LiveData<Any> = riskLiveData

    /** The quick greetings for the open partner; null when closed for that partner. */
    fun getQuickWordLiveData(): LiveData<List<QuickWordBean>?> = quickWordLiveData

    fun loadQuickWords(userId: String) {
        if (SPUtils.getInstance().getBoolean(QUICK_WORDS_CLOSED + userId)) {
            quickWordLiveData.value = null
            return
        }
        launch {
            repository.userApi.getQuickWord().asResponse().onCatch { quickWordLiveData.value = null }
                .collect { quickWordLiveData.value = it }
        }
    }

    /** The quick greetings are no longer offered for this partner. */
    fun closeQuickWords(userId: String) {
        SPUtils.getInstance().put(QUICK_WORDS_CLOSED + userId, true)
        quickWordLiveData.value = null
    }

    /** The user wrote to many partners within a minute: the server records the chat risk. */
    fun refreshRiskStatus() {
        launch {
            repository.userApi.add2Risk().asSuccess().onCatch { }.collect { riskLiveData.value = it }
        }
    }

    private companion object {
        const val QUICK_WORDS_CLOSED = "room_chat_quick_words_closed_"
    }
}
