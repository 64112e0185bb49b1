/*
 * Renders room chat messages by handing each row to one of fourteen item providers, chosen by the
 * message's itemType. Providers receive fixed private lambdas that look up the public callback
 * property on each event, so callers can set or replace those properties at any time. Density is
 * re-adapted before each main-thread bind. When a row attaches, its at-me flag is cleared and the
 * read is reported.
 */
package room.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.bean.RoomMessage
import com.blankj.utilcode.util.ThreadUtils
import app.room.audio.RoomMessageManager
import me.jessyan.autosize.AutoSizeCompat
import room.ui.adapter.provider.AtMessageProvider
import room.ui.adapter.provider.CardMessageProvider
import room.ui.adapter.provider.EmojiMessageProvider
import room.ui.adapter.provider.FileMessageProvider
import room.ui.adapter.provider.GiftMessageProvider
import room.ui.adapter.provider.ImageMessageProvider
import room.ui.adapter.provider.LinkMessageProvider
import room.ui.adapter.provider.NoticeMessageProvider
import room.ui.adapter.provider.RedPacketMessageProvider
import room.ui.adapter.provider.SystemMessageProvider
import room.ui.adapter.provider.TextMessageProvider
import room.ui.adapter.provider.TipMessageProvider
import room.ui.adapter.provider.VideoMessageProvider
import room.ui.adapter.provider.VoiceMessageProvider

class MessageAdapter : BaseProviderMultiAdapter<RoomMessage>() {
    /**
     * 用户item点击回调
     */
    var mItemClickAction: ((String) -> Unit)? = null

    /**
     * Only RedPacketMessageProvider is handed the forwarder for this callback.
     */
    var mItemSayHiClickAction: ((String) -> Unit)? = null

    /**
     * 用户item长按回调
     */
    var mItemLongClickAction: ((Int, Int) -> Unit)? = null

    /**
     * 图片消息item点击回调
     */
    var mItemImgClickAction: ((ImageView, String) -> Unit)? = null
    /**
     * The forwarders are created once and captured by the providers; they read the property when
     * invoked, so a null property turns the event into a no-op.
     */
    private val _mItemClickAction: (String) -> Unit = {
        mItemClickAction?.invoke(it)
    }

    private val _mItemLongClickAction: (Int, Int) -> Unit = { type, position ->
        mItemLongClickAction?.invoke(type, position)
    }

    private val _mItemSayHiClickAction: (String) -> Unit = {
        mItemSayHiClickAction?.invoke(it)
    }

    private val _mItemImgClickAction: (ImageView, String) -> Unit = { view, mediaId ->
        mItemImgClickAction?.invoke(view, mediaId)
    }

    /**
     * Registration order does not pick the provider; the value returned by getItemType does, so
     * each provider's type must match the itemType set on messages.
     */
    init {
        addItemProvider(TextMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(SystemMessageProvider())
        addItemProvider(RedPacketMessageProvider(_mItemClickAction, _mItemLongClickAction, _mItemSayHiClickAction))
        addItemProvider(ImageMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(VoiceMessageProvider(_mItemClickAction))
        addItemProvider(VideoMessageProvider(_mItemClickAction, _mItemLongClickAction, _mItemImgClickAction))
        addItemProvider(GiftMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(EmojiMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(TipMessageProvider(_mItemClickAction))
        addItemProvider(FileMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(LinkMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(CardMessageProvider(_mItemClickAction))
        addItemProvider(AtMessageProvider(_mItemClickAction, _mItemLongClickAction))
        addItemProvider(NoticeMessageProvider(_mItemClickAction))
    }

    /**
     * The type comes from the value stored on the message itself, not from inspecting its content.
     */
    override fun getItemType(data: List<RoomMessage>, position: Int): Int {
        return data[position].itemType
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // When ThreadUtils.isMainThread() is true, density is re-adapted to a 360 design width before every bind, not
        // once per adapter.
        if (ThreadUtils.isMainThread()) {
            me.jessyan.autosize.AutoSizeCompat.autoConvertDensityBaseOnWidth(context.resources, 360f)
        }
        // The density adaptation runs before super so provider binding code sees the adjusted
        // metrics.
        super.onBindViewHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // absoluteAdapterPosition counts header rows, so headerLayoutCount is subtracted to get
        // the data index; with one header, position 3 maps to data[2]. Header rows give an index
        // below zero, and getOrNull turns that into an early return.
        val message = data.getOrNull(holder.absoluteAdapterPosition - headerLayoutCount) ?: return
        // Clearing the flag before notifying means onAitMeRead fires once per message, even if the
        // row is attached again after scrolling.
        if (message.isAitMe) {
            message.isAitMe = false
            RoomMessageManager.onAitMeRead()
        }
    }
}
