/*
 * Binds voice-type square posts into a recycler row that shows either the author block or the post
 * time, the post text with a three-line fold toggle, and a voice player view. convert fills the
 * row from a SquareBean and parses its statics JSON into a UserStaticBean to get the voice
 * duration and url. The attach and detach callbacks keep the shared VoicePlayManager's event
 * listener on the row whose url matches the path being played. A rebound row that comes back on
 * screen then gets player events again, and a detached row stops getting them.
 */
package app.dynamic.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.UserStaticBean
import com.lordefen.common.widget.DinoVoiceView
import com.lordefen.dynamic.databinding.LayoutRecycleItemPopularMusicBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import app.rennevia.VoicePlayManager
import app.rennevia.getMeetItemTime
import app.push.link.PopularType
import app.image.load
import app.emoji.model.AppInitHelper

class VoiceProvider : BaseItemProvider<SquareBean>() {

    override val layoutId: Int = com.lordefen.dynamic.R.layout.layout_recycle_item_popular_music

    override val itemViewType: Int = PopularType.VOICE.code

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val adapter = getAdapter() ?: return
        // Adapter positions include headers, so the header count is subtracted first: with one
        // header, position 3 maps to data index 2. getOrNull returns null for a negative or
        // out-of-range index, and the method then stops.
        val data = adapter.data.getOrNull(holder.bindingAdapterPosition - adapter.headerLayoutCount) as? SquareBean ?: return
        if (VoicePlayManager.getInstance().voicePath.isNullOrBlank()) return
        val userStaticBean = GsonUtils.fromJson(data.statics, UserStaticBean::class.java)
        // Only the row whose voice url equals the playing path becomes the listener, so other
        // voice rows scrolling in leave playback feedback alone.
        if (VoicePlayManager.getInstance().voicePath == userStaticBean?.url) {
            VoicePlayManager.getInstance().setPlayerEventListener(
                holder.getView<DinoVoiceView>(com.lordefen.dynamic.R.id.tv_recycle_item_popular_voice))
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val dinoVoiceView = holder.getView<DinoVoiceView>(com.lordefen.dynamic.R.id.tv_recycle_item_popular_voice)
        // The listener is cleared only if it is this row's view, so detaching some other row never
        // cuts off the row that is playing.
        if (VoicePlayManager.getInstance().getPlayerEventListener() == dinoVoiceView) {
            VoicePlayManager.getInstance().setPlayerEventListener(null)
        }
    }

    override fun convert(helper: BaseViewHolder, item: SquareBean,) {
        val vb = LayoutRecycleItemPopularMusicBinding.bind(helper.itemView)
        val userLayout = vb.includeUser
        // With an author, the time is hidden in favour of the user block. Without one, the time
        // comes from parsing createTime into millis.
        if (item.userInfoVo!=null) {
            userLayout.root.visibility = View.VISIBLE
            UserInfoBinder.setUserInfo(userLayout, item)
            vb.tvRecycleItemPopularTime.visibility = View.GONE
            vb.includeUser.ivRecycleItemPopularAvatar.load(item.userInfoVo!!.avatarUrl) {
                placeholder(com.lordefen.common.R.drawable.not_loaded)
            }
        } else {
            userLayout.root.visibility = View.GONE
            vb.tvRecycleItemPopularTime.visibility = View.VISIBLE
            vb.tvRecycleItemPopularTime.text = getMeetItemTime(TimeUtils.string2Millis(item.createTime))
        }
        val content = item.content
        if (content.isNullOrBlank()) {
            vb.tvRecycleItemPopularContent.visibility = View.GONE
            // The text is cleared as well as hidden, so a rebound row does not keep the previous
            // item's text.
            vb.tvRecycleItemPopularContent.text = ""
            vb.tvRecycleItemPopularExpanded.visibility = View.GONE
        } else {
            vb.tvRecycleItemPopularContent.visibility = View.VISIBLE
            AppInitHelper.setText(vb.tvRecycleItemPopularContent, content?:"", false)
            // The check is posted so it runs after layout, when getLineCount reflects the wrapped
            // text rather than an unmeasured view.
            vb.tvRecycleItemPopularContent.post{
                setupExpandToggle(vb, item)
            }
        }

        val statics = item.statics
        if (!statics.isNullOrBlank()) {
            val userStaticBean = GsonUtils.fromJson(statics, UserStaticBean::class.java)
            val duration = userStaticBean?.duration
            val url = userStaticBean?.url
            // The player is shown only when both duration and url parsed; otherwise it is hidden,
            // the same as for blank statics.
            if (duration!=null&&url!=null) {
                vb.tvRecycleItemPopularVoice.setVoicePath(duration.toInt(), url)
                vb.tvRecycleItemPopularVoice.visibility = View.VISIBLE
            }else{
                vb.tvRecycleItemPopularVoice.visibility = View.GONE
            }
        }else{
            vb.tvRecycleItemPopularVoice.visibility = View.GONE
        }
    }

    /**
     * The toggle appears only for text over three lines. The fold state lives on item.isExpanded,
     * so it survives rebinding. The click handler flips that flag and applies the same maxLines
     * and label pair used for the initial state.
     */
    private fun setupExpandToggle(vb: LayoutRecycleItemPopularMusicBinding, item: SquareBean) {
        if (vb.tvRecycleItemPopularContent.getLineCount() > 3) {
            if (item.isExpanded) {
                vb.tvRecycleItemPopularContent.maxLines = Int.MAX_VALUE
                vb.tvRecycleItemPopularExpanded.text = StringUtils.getString(R.string.fold_up)
            } else {
                vb.tvRecycleItemPopularContent.maxLines = 3
                vb.tvRecycleItemPopularExpanded.text = StringUtils.getString(R.string.show_more)
            }
            // Each bind replaces the previous click listener, so a recycled row only ever toggles
            // its current item.
            vb.tvRecycleItemPopularExpanded.setOnClickListener { v: View? ->
                item.isExpanded =
                    !item.isExpanded
                if (item.isExpanded) {
                    vb.tvRecycleItemPopularContent.maxLines = Int.MAX_VALUE
                    vb.tvRecycleItemPopularExpanded.text = StringUtils.getString(R.string.fold_up)
                } else {
                    vb.tvRecycleItemPopularContent.maxLines = 3
                    vb.tvRecycleItemPopularExpanded.text = StringUtils.getString(R.string.show_more)
                }
            }
            vb.tvRecycleItemPopularExpanded.visibility = View.VISIBLE
        } else {
            vb.tvRecycleItemPopularExpanded.visibility = View.GONE
        }
    }
}
