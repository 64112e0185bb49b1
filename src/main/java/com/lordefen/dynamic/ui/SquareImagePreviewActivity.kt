/*
 * Full-screen pager of a post's pictures. start() turns the image list and the post into JSON
 * extras and adds the tapped index. initView parses them back, builds one ImageView page per
 * picture, and opens on that index with an n/total counter that onPageSelected keeps current. A
 * like request goes through SquareViewModel. The local like flag and count change only when a
 * like_state event carries this post's id, after which showCounts redraws the like and comment
 * numbers.
 */
package com.lordefen.dynamic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dynamic.square.vm.SquareViewModel
import app.image.load
import app.router.RouterCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.widget.ninegrid.ImageInfo
import com.lordefen.dynamic.databinding.ActivitySquareImagePreviewBinding
import com.lordefen.lib_base.base.BaseVbActivity

/**
 * A post's pictures, one page each from the one tapped, with the post's text, like and comment
 * counts under them: like toggles the post's like, comment opens the post's comments.
 */
class SquareImagePreviewActivity : BaseVbActivity<ActivitySquareImagePreviewBinding>() {

    companion object {
        private const val IMAGES = "images"
        private const val SQUARE = "square"
        private const val INDEX = "index"

        /**
         * Both objects travel as JSON strings, so ImageInfo and SquareBean must round-trip through
         * Gson unchanged.
         */
        fun start(context: Activity, images: List<ImageInfo>, square: SquareBean, index: Int) {
            context.startActivity(
                Intent(context, SquareImagePreviewActivity::class.java)
                    .putExtra(IMAGES, GsonUtils.toJson(images))
                    .putExtra(SQUARE, GsonUtils.toJson(square))
                    .putExtra(INDEX, index)
            )
        }
    }

    private val viewModel: SquareViewModel by viewModels()
    private lateinit var square: SquareBean

    override fun createRootView() = ActivitySquareImagePreviewBinding.inflate(layoutInflater)

    override fun showTitleBar() = false

    override fun initView(savedInstanceState: Bundle?) {
        val images = GsonUtils.fromJson<List<ImageInfo>>(intent.getStringExtra(IMAGES),
            GsonUtils.getListType(ImageInfo::class.java))
        square = GsonUtils.fromJson(intent.getStringExtra(SQUARE), SquareBean::class.java)
        // ViewPager creates and removes pages on demand. isViewFromObject can compare by identity
        // because each page's view is itself the returned key.
        mBinding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ImageView(container.context).also {
                    it.load(images[position].url)
                    container.addView(it)
                }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The counter is 1-based: page index 2 of 5 pictures shows 3/5.
                mBinding.tvPictureTitle.text = "${position + 1}/${images.size}"
            }
        })
        val index = intent.getIntExtra(INDEX, 0)
        // Set after the adapter so the index falls within the pages. The counter is also written
        // directly on the next line instead of being left to onPageSelected.
        mBinding.viewPager.currentItem = index
        mBinding.tvPictureTitle.text = "${index + 1}/${images.size}"
        mBinding.tvSquareContent.text = square.content
        mBinding.ivLeftBack.setOnClickListener { finish() }
        mBinding.tvSquareLike.setOnClickListener {
            // The current user comes from ARouter's IUserProvider. The counts here do not change
            // on tap; they wait for the like_state event.
            viewModel.likeSquare(ARouter.getInstance().navigation(IUserProvider::class.java), square)
        }
        mBinding.tvSquareComment.setOnClickListener { RouterCenter.navigateDynamicDetail(square.id, true) }
        // like_state carries a post id. A match flips isLike between 0 and 1 and moves likeNum by
        // one; for example, isLike 0 with 12 likes becomes 1 with 13.
        LiveEventBus.get("like_state", Int::class.java).observe(this) { id ->
            if (id == square.id) {
                square.isLike = (square.isLike + 1) % 2
                square.likeNum += if (square.isLike == 1) 1 else -1
                showCounts()
            }
        }
        showCounts()
    }

    /**
     * The like label's selected state follows isLike == 1. The comment count is shown as received
     * and never changes on this screen.
     */
    private fun showCounts() {
        mBinding.tvSquareLike.text = square.likeNum.toString()
        mBinding.tvSquareLike.isSelected = square.isLike == 1
        mBinding.tvSquareComment.text = square.replyNum.toString()
    }
}
