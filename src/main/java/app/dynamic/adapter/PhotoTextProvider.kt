/*
 * Binds a feed entry that has text and a grid of images, for a multi-type list adapter. convert
 * fills the author header or a time label, sets the emoji-aware body and posts updateExpandToggle,
 * as the text-only provider does. It also parses the entry's image JSON into ImageInfo objects and
 * hands them to a nine-grid adapter. Tapping an image opens SquareImagePreviewActivity from the
 * hosting fragment's activity. Expanded state is kept on the SquareBean, so it survives row
 * recycling.
 */
package app.dynamic.adapter

import android.view.View
import app.rennevia.getMeetItemTime
import app.emoji.model.AppInitHelper
import app.image.load
import app.push.link.PopularType
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.widget.ninegrid.ImageInfo
import com.lordefen.dynamic.R
import com.lordefen.dynamic.base.BaseDynamicFragment
import com.lordefen.dynamic.databinding.LayoutRecycleItemPopularTextPhotoBinding
import com.lordefen.dynamic.ui.SquareImagePreviewActivity
import com.lordefen.common.widget.ninegrid.NineGridImageAdapter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * The fragment is held only to reach its activity when an image preview is launched.
 */
class PhotoTextProvider(private val dynamicFragment: BaseDynamicFragment): BaseItemProvider<SquareBean>() {

    override val itemViewType: Int
        get() = PopularType.TEXT_AND_PHOTO.code

    override val layoutId: Int
        get() = R.layout.layout_recycle_item_popular_text_photo

    override fun convert(helper: BaseViewHolder, item: SquareBean) {
        val binding = LayoutRecycleItemPopularTextPhotoBinding.bind(helper.itemView)
        // 设置用户信息
        val userBinding = binding.includeUser
        if (item.userInfoVo != null) {
            // The header is made visible here because a recycled row may have hidden it for an
            // entry with no author.
            userBinding.root.visibility = View.VISIBLE
            UserInfoBinder.setUserInfo(userBinding, item)
            binding.tvRecycleItemPopularTime.visibility = View.GONE
            load(userBinding.ivRecycleItemPopularAvatar, item.userInfoVo!!.avatarUrl) {
                placeholder(com.lordefen.common.R.drawable.not_loaded)
            }
        } else {
            userBinding.root.visibility = View.GONE
            binding.tvRecycleItemPopularTime.visibility = View.VISIBLE
            // createTime is parsed from a date string to milliseconds before being shown as a
            // relative meeting time.
            binding.tvRecycleItemPopularTime.text = getMeetItemTime(TimeUtils.string2Millis(item.createTime))
        }
        // 文本
        if (item.content.isNullOrBlank()) {
            binding.tvRecycleItemPopularContent.visibility = View.GONE
            binding.tvRecycleItemPopularExpanded.visibility = View.GONE
        } else {
            binding.tvRecycleItemPopularContent.visibility = View.VISIBLE
            AppInitHelper.setEmojiText(binding.tvRecycleItemPopularContent, item.content ?: "", enableBigEmoji = false)
            // lineCount is only valid after layout, so the three-line check runs in a posted task.
            binding.tvRecycleItemPopularContent.post {
                updateExpandToggle(binding, item)
            }
        }

        // 九宫格图片
        val photo = binding.nineGridRecycleItemPopularPhoto
        // Photo-only entries also get the grid; any other type hides it.
        if (item.type == PopularType.PHOTO || item.type == PopularType.TEXT_AND_PHOTO) {
            photo.visibility = View.VISIBLE
            // statics holds a JSON array of image descriptors. The TypeToken subclass keeps the
            // element type that erasure would drop, and the result may be null.
            val photos = GsonUtils.fromJson(item.statics, ImageInfoListType().type) as List<ImageInfo>?
            if (!photos.isNullOrEmpty()) {
                // A new adapter is built on every bind, so the grid always reflects this item's
                // photos.
                val adapter = NineGridImageAdapter(context, photos)
                if (photos.size == 1) {
                    val info = photos.first()
                    // A single image is sized by its own aspect ratio, for example 1080 by 1920
                    // gives 0.5625. A height of 0 makes the float division give Infinity, or NaN
                    // if the width is also 0, instead of throwing.
                    photo.setSingleImageRatio(info.imageWidth.toFloat() / info.imageHeight)
                }
                photo.setAdapter(adapter)

                // pos is the index of the tapped image. It is passed with the full list and the
                // entry so the preview opens on that image. requireActivity throws if the fragment
                // is no longer attached.
                adapter.setOnPhotoClickListener { _, pos ->
                    SquareImagePreviewActivity.start(dynamicFragment.requireActivity(), photos, item, pos)
                }
            }
        } else {
            photo.visibility = View.GONE
        }
    }

    private fun updateExpandToggle(
        binding: LayoutRecycleItemPopularTextPhotoBinding,
        data: SquareBean
    ) {
        // Example: a five-line body shows the toggle and is collapsed to three lines unless the
        // item is already expanded.
        if (binding.tvRecycleItemPopularContent.lineCount > 3) {
            if (data.isExpanded) {
                binding.tvRecycleItemPopularContent.maxLines = Int.MAX_VALUE
                binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.fold_up)
            } else {
                binding.tvRecycleItemPopularContent.maxLines = 3
                binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.show_more)
            }
            binding.tvRecycleItemPopularExpanded.visibility = View.VISIBLE
            // The listener is rebound each time, so it captures the current item and binding
            // rather than those of an earlier row.
            binding.tvRecycleItemPopularExpanded.setOnClickListener { view ->
                onExpandClick(data, binding, view)
            }
        } else {
            binding.tvRecycleItemPopularExpanded.visibility = View.GONE
        }
    }

    private fun onExpandClick(
        data: SquareBean,
        binding: LayoutRecycleItemPopularTextPhotoBinding,
        view: View
    ) {
        // The flag on the item is toggled first so rebinding restores it; the view argument is
        // unused.
        data.isExpanded = !data.isExpanded
        if (data.isExpanded) {
            binding.tvRecycleItemPopularContent.maxLines = Int.MAX_VALUE
            binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.fold_up)
        } else {
            binding.tvRecycleItemPopularContent.maxLines = 3
            binding.tvRecycleItemPopularExpanded.text = StringUtils.getString(com.lordefen.common.R.string.show_more)
        }
    }
}
