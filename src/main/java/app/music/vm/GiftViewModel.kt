/*
 * Loads the gift panel's five categories, sends gifts, uses props and reads the wallet, and
 * publishes each result as a GiftUIState on one shared flow that the panel collects. Each public
 * call starts its own coroutine through launch and emits as soon as its data arrives, so the order
 * of results is not fixed. Gift and backpack lists can emit twice: a cached list first, then a
 * network list that also refreshes the cache. After a successful send, the new balance is emitted,
 * spending is reported, and the gift or backpack list is reloaded from the network only.
 */
package app.music.vm

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.CheckGiftBean
import app.push.link.ErrorCode
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.repository.PayRepository
import app.repository.RoomRepository
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.getOrThrow
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.vm.GiftUIState
import com.blankj.utilcode.util.NumberUtils
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GiftViewModel : BaseViewModel() {
    private val roomRepository by lazy { RoomRepository.INSTANCE }
    private val payRepository by lazy { PayRepository() }
    /**
     * Built with no replay or buffer, so a value emitted while nothing is collecting is dropped,
     * not kept for a later collector.
     */
    private val _giftUiState = MutableSharedFlow<GiftUIState>()
    val giftUiState: SharedFlow<GiftUIState> = _giftUiState

    /**
     * When needQuery is false, the cache is read first inside runCatching, so a failed cache read
     * cannot stop the network fetch that follows. Only the network step can fail the coroutine.
     */
    private fun getBackData(needQuery: Boolean = false) {
        launch {
            if (!needQuery) {
                kotlin.runCatching {
                    //缓存取出
                    val resultCache = roomRepository.roomService.getBackPack("ONLY_CACHE")
                    _giftUiState.emit(GiftUIState.GiftsLoaded(2 to resultCache.getOrThrow()))
                }
            }
            val result = roomRepository.roomService.getBackPack("NETWORK_PUT_CACHE")
            _giftUiState.emit(GiftUIState.GiftsLoaded(2 to result.getOrThrow()))
        }
    }

    private fun getBoxData() {
        launch {
            val result = roomRepository.roomService.getGiftBox()
            _giftUiState.emit(GiftUIState.GiftsLoaded(1 to result.getOrThrow()))
        }
    }

    /**
     * Same cache-then-network order as getBackData. Every value the flow yields is emitted, so one
     * call can produce several GiftsLoaded updates tagged 0.
     */
    private fun getGiftData(needQuery: Boolean = false) {
        launch {
            if (!needQuery) {
                kotlin.runCatching {
                    val result = roomRepository.getGiftList("ONLY_CACHE").asResponse()
                    result.collect {
                        _giftUiState.emit(GiftUIState.GiftsLoaded(0 to it))
                    }
                }
            }

            val result = roomRepository.getGiftList("NETWORK_PUT_CACHE").asResponse()
            result.collect {
                _giftUiState.emit(GiftUIState.GiftsLoaded(0 to it))
            }
        }
    }

    private fun getPropsData() {
        launch {
            val result = roomRepository.roomService.getPropsList()
            _giftUiState.emit(GiftUIState.GiftsLoaded(4 to result.getOrThrow()))
        }
    }

    fun checkedFansData(data: CheckGiftBean?) {
        if (data == null) return
        launch {
            _giftUiState.emit(GiftUIState.GiftSelected(data))
        }
    }

    fun getFansGiftData() {
        launch {
            val result = roomRepository.roomService.getFansGift()
            _giftUiState.emit(GiftUIState.GiftsLoaded(3 to result.getOrThrow()))
        }
    }

    // 0: gifts, 1: gift box, 2: backpack, 3: fans gifts, 4: props
    fun getGiftDataByType(type: Int) = when (type) {
        // The loaders are called with needQuery left at false, so gifts and backpack show cached
        // data first. An unknown type such as 5 does nothing.
        0 -> {
            getGiftData()
        }
        1 -> {
            getBoxData()
        }
        2 -> {
            getBackData()
        }
        3 -> {
            getFansGiftData()
        }
        4 -> {
            getPropsData()
        }
        else -> Unit
    }

    /**
     * Emits only the totalPropsBroadcastNum count, wrapped in a Queue state.
     */
    fun getPropsBroadcastNum(propsId: Long) {
        launch {
            val result = roomRepository.roomService.getPropsBroadcastNum(propsId)
            result.getOrThrow().apply {
                _giftUiState.emit(GiftUIState.Queue(totalPropsBroadcastNum))
            }
        }
    }

    fun getWalletBean() {
        launch {
            val result = payRepository.userWallet()
            // The balance is formatted with zero fraction digits before the UI receives it.
            val diamondsAmountStr = NumberUtils.format(result.getOrThrow().diamondsAmount, 0)
            _giftUiState.emit(GiftUIState.DiamondsChanged(diamondsAmountStr))
        }
    }

    fun sendGift(checkGiftBean: CheckGiftBean, targetIds: List<String>, num: Int) {
        launch {
            // If there is no current channel, or it has no channel or instance id, the coroutine
            // ends without sending.
            val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return@launch
            val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return@launch
            val result = roomRepository.sendGift(channelId, instanceId, checkGiftBean, targetIds, num)
            result.collect {
                // A failed send skips the balance update, the reporting and the reload. A diamond
                // shortage becomes the NotEnough state, and every other failure shows the server
                // message as a toast.
                if (!it.isSuccess) {
                    if (it.code == ErrorCode.ERROR_DIAMOND_IS_NOT_ENOUGH.code) {
                        _giftUiState.emit(GiftUIState.NotEnough)
                        return@collect
                    }
                    ToastUtils.showShort(it.msg)
                    return@collect
                }
                it.data?.let { walletRes ->
                    val diamondsAmountStr = NumberUtils.format(walletRes.diamondsAmount, 0)
                    this@GiftViewModel._giftUiState.emit(GiftUIState.DiamondsChanged(diamondsAmountStr))
                }
                // backpack gifts are not reported as spending
                if (checkGiftBean.giftType != 2) {
                    runCatching {
                        // Reported value is quantity × recipients × price / 500.0. For example, 3
                        // gifts to 2 users at price 100 gives 600 / 500.0 = 1.2. A zero price or
                        // an empty target list gives 0.0, and then nothing is reported.
                        // runCatching keeps a reporting failure from blocking the list reload
                        // below.
                        val reportValue = num * targetIds.size * checkGiftBean.price / 500.0
                        if (reportValue > 0.0) {
                            ReportUtils.reportAdjustRevenue("YOUR_EVENT_TOKEN", reportValue, Random.nextInt(0, Int.MAX_VALUE).toString())
                            val bundle = Bundle()
                            bundle.putString("item_name", "diamond")
                            bundle.putDouble("value", reportValue)
                            bundle.putString("currency", "USD")
                            bundle.putString("virtual_currency_name", "USD")
                            ReportUtils.report("spend_virtual_currency", bundle)
                        }
                    }
                }
                // needQuery = true skips the cache, so the list shows the server's counts after
                // sending. A regular gift is reloaded only when the user also holds it in the
                // backpack.
                if (checkGiftBean.giftType == 0 && checkGiftBean.backPackGiftNum > 0) {
                    getGiftData(true)
                } else if (checkGiftBean.giftType == 2) {
                    getBackData(true)
                }
            }
        }
    }

    /**
     * The channel is read before launch. Without a current channel the call returns and no request
     * is made.
     */
    fun useProps(propsId: Long, broadcastMsg: String) {
        val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return
        val instanceId = RoomManager.instance.getChannelInfo()?.instanceId ?: return
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["channelId"] = channelId
        paramsMap["instanceId"] = instanceId
        paramsMap["propsId"] = propsId.toString()
        paramsMap["broadcastMsg"] = broadcastMsg
        launch {
            val result = roomRepository.roomService.consumeProps(paramsMap)
            // A success with wallet data emits PriceChanged, not DiamondsChanged, with the new
            // balance. A ban error shows a fixed string, and any other failure shows the server
            // message.
            if (result.isSuccess && result.data != null) {
                val diamondsAmountStr = NumberUtils.format(result.data!!.diamondsAmount, 0)
                _giftUiState.emit(GiftUIState.PriceChanged(diamondsAmountStr))
            } else if (result.code == ErrorCode.PROPS_BAN_DAY.code) {
                ToastUtils.showShort(R.string.broadcast_ban_time)
            } else {
                ToastUtils.showShort(result.msg)
            }
        }
    }
}
