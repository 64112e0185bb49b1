/*
 * Binds each MusicBean to a row of a music list that supports load-more paging. A full bind sets
 * the name and author, formats the size, and then calls changeState. A payload bind only calls
 * changeState, so a status, playing or check change redraws without resetting the texts.
 * changeState sets the icon, progress bar, highlight and title colour from the status code. The
 * edit flag then chooses between showing the size block and the check marker. setEditState sets
 * that flag and redraws every row.
 */
package room.ui.adapter

import android.text.format.Formatter
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.MusicStatus
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomRecyclerItemMusicBinding
import com.blankj.utilcode.util.ColorUtils

class MusicAdapter : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.room_recycler_item_music), LoadMoreModule {

    /**
     * Written only through setEditState, so each change of mode is followed by a full redraw.
     */
    var isEdit: Boolean = false
        private set

    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        // The binding is rebuilt over the row's existing view on each bind instead of being kept
        // on the holder.
        val binding = RoomRecyclerItemMusicBinding.bind(holder.itemView)
        binding.tvMusicName.text = item.musicName
        binding.tvMusicAuthor.text = item.creator

        // size holds a byte count as a string. A null or blank size clears tvMusicSize.
        // A non-numeric value makes toLong throw NumberFormatException.
        item.size?.takeIf { it.isNotBlank() }?.let {
            binding.tvMusicSize.text = Formatter.formatFileSize(context, it.toLong())
        } ?: run { binding.tvMusicSize.text = "" }
        changeState(binding, item)
    }

    /**
     * Runs for a change notified with a payload, and it ignores what the payload holds; texts and
     * size keep their last full-bind values.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MusicBean,
        payloads: List<Any>
    ) {
        val binding = RoomRecyclerItemMusicBinding.bind(holder.itemView)
        changeState(binding, item)
    }

    private fun changeState(itemBinding: RoomRecyclerItemMusicBinding, item: MusicBean) {
        // The status is matched against the MusicStatus codes; for a code that matches none of
        // them, these views keep whatever the recycled row last showed.
        when (item.status) {
            MusicStatus.DEFAULT.code -> {
                itemBinding.ivMusicPlay.visibility = View.VISIBLE
                itemBinding.ivMusicPlay.setImageResource(com.lordefen.common.R.drawable.music_download)
                itemBinding.pbMusic.visibility = View.GONE
                itemBinding.tvMusicName.setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
                itemBinding.viewSelected.visibility = View.GONE
            }

            MusicStatus.DOWNLOADING.code -> {
                // This visibility only lasts until the edit block below, which always sets
                // llMusicSize again.
                itemBinding.llMusicSize.visibility = View.VISIBLE
                itemBinding.ivMusicPlay.visibility = View.GONE
                itemBinding.pbMusic.visibility = View.VISIBLE
                itemBinding.tvMusicName.setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
                itemBinding.viewSelected.visibility = View.GONE
            }

            MusicStatus.DOWNLOAD_FINISH.code -> {
                itemBinding.pbMusic.visibility = View.GONE
                itemBinding.ivMusicPlay.visibility = View.VISIBLE
                itemBinding.ivMusicPlay.setImageResource(com.lordefen.common.R.drawable.music_start)
                // In the finished, playing and paused states the icon follows the status: start
                // for finished and paused, pause for playing. The highlight view and the accent
                // title colour follow isPlaying alone.
                itemBinding.viewSelected.visibility = if (item.isPlaying) View.VISIBLE else View.GONE
                itemBinding.tvMusicName.setTextColor(
                    when (item.isPlaying) {
                        true -> ColorUtils.getColor(com.lordefen.common.R.color.color_04DEC8)
                        else -> ColorUtils.getColor(com.lordefen.common.R.color.color_white)
                    }
                )
            }

            MusicStatus.PLAYING.code -> {
                itemBinding.pbMusic.visibility = View.GONE
                itemBinding.ivMusicPlay.visibility = View.VISIBLE
                itemBinding.ivMusicPlay.visibility = View.VISIBLE
                itemBinding.ivMusicPlay.setImageResource(com.lordefen.common.R.drawable.music_pause)
                itemBinding.viewSelected.visibility = if (item.isPlaying) View.VISIBLE else View.GONE
                itemBinding.tvMusicName.setTextColor(
                    when (item.isPlaying) {
                        true -> ColorUtils.getColor(com.lordefen.common.R.color.color_04DEC8)
                        else -> ColorUtils.getColor(com.lordefen.common.R.color.color_white)
                    }
                )
            }

            MusicStatus.PAUSE.code -> {
                itemBinding.pbMusic.visibility = View.GONE
                itemBinding.ivMusicPlay.visibility = View.VISIBLE
                itemBinding.ivMusicPlay.setImageResource(com.lordefen.common.R.drawable.music_start)
                itemBinding.viewSelected.visibility = if (item.isPlaying) View.VISIBLE else View.GONE
                itemBinding.tvMusicName.setTextColor(
                    when (item.isPlaying) {
                        true -> ColorUtils.getColor(com.lordefen.common.R.color.color_04DEC8)
                        else -> ColorUtils.getColor(com.lordefen.common.R.color.color_white)
                    }
                )
            }
        }

        // Runs after the status branch, so edit mode has the last word on llMusicSize; for
        // example, a downloading row in edit mode ends with its size block hidden.
        if (isEdit) {
            itemBinding.llMusicSize.visibility = View.GONE
            itemBinding.musicCheckState.visibility = View.VISIBLE
            // Before this, the check view shows the row's isCheck value as its selected state.
            itemBinding.musicCheckState.isSelected = item.isCheck
        } else {
            itemBinding.llMusicSize.visibility = View.VISIBLE
            itemBinding.musicCheckState.visibility = View.GONE
        }

    }

    /**
     * notifyDataSetChanged takes every row through the full convert, so the size text is formatted
     * again as well.
     */
    fun setEditState(state: Boolean) {
        this.isEdit = state
        notifyDataSetChanged()
    }


}
