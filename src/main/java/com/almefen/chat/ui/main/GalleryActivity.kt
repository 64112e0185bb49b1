/*
 * Shows a list of image URLs from the launching intent as full-screen swipeable pages above a
 * horizontal thumbnail strip, and keeps the two in step. The URLs are copied into photoUrls, which
 * feeds both adapters. Selecting a page moves the thumbnail highlight, and the thumbnail callback
 * moves the pager. Both adapters must exist before the listeners are attached, since the listeners
 * call into them.
 */
package com.almefen.chat.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.image.ext.loadImageIntoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.photoview.PhotoView
import com.lordefen.dino.R
import com.almefen.chat.ViewUtil.GlideUtils
import com.almefen.chat.app.base.BaseActivity

/**
 * 相册
 */
class GalleryActivity : BaseActivity() {

    private lateinit var photoAdapter: GalleryThumbnailAdapter
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private var extraUrls = ArrayList<String>()
    /**
     * Shared by both adapters, but the pager adapter copies it when built, so later changes here
     * do not reach the pager.
     */
    private val photoUrls = mutableListOf<String>()
    private var position = 0
    /**
     * Stays -1 until the first page selection or thumbnail callback.
     */
    private var currentPosition = -1

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        initView()

        if (intent != null) {
            extraUrls = intent.getStringArrayListExtra("extra_url")!!
            position = intent.getIntExtra("extra_position", 0)
        }

        if (extraUrls.isNotEmpty()) {
            photoUrls.addAll(extraUrls)
        }
        findViewById<RecyclerView>(R.id.mRecycler)?.let {
            it.setHasFixedSize(true)
            val layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = layoutManager
            // Later lines use photoAdapter without a check, so the layout must contain this
            // RecyclerView.
            photoAdapter = GalleryThumbnailAdapter(photoUrls)
            it.adapter = photoAdapter
        }
        photoAdapter.B1(photoUrls)
        findViewById<ViewPager>(R.id.mViewPager)?.let {
            viewPagerAdapter = ViewPagerAdapter(photoUrls)
            it.adapter = viewPagerAdapter
            // Keeps up to three pages on each side of the current one alive, so their images are
            // not reloaded on short swipes.
            it.offscreenPageLimit = 3
            it.currentItem = position
        }
        photoAdapter.setSelectedPosition(position)
        findViewById<ViewPager>(R.id.mViewPager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                photoAdapter.setSelectedPosition(currentPosition)
            }
        })

        photoAdapter.e { _, _, position ->
            currentPosition = position
            // Changing currentItem to a different page fires onPageSelected above, which then
            // moves the thumbnail highlight.
            findViewById<ViewPager>(R.id.mViewPager)?.currentItem = currentPosition
        }

        findViewById<ImageView>(R.id.ic_close)?.let {
            it.setOnClickListener {
                finish()
            }
        }
    }

    class ViewPagerAdapter(data: List<String>) : PagerAdapter() {
        /**
         * A private copy, so the page count stays fixed after construction.
         */
        private var urlList = mutableListOf<String>()

        init {
            urlList.addAll(data)
        }

        override fun getCount(): Int {
            if (urlList.size != 0) {
                return urlList.size
            }
            return 0
        }

        /**
         * Each page object is the inflated view itself, so it can be removed directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * POSITION_NONE makes the pager rebuild every page when notifyDataSetChanged is called.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * The page is inflated unattached and then added by hand, as PagerAdapter expects.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.item_viewpager_img, container, false)
            var viewItem: PhotoView = view.findViewById(R.id.mImageView)
            viewItem.loadImageIntoView(urlList[position])
            container.addView(view)
            return view
        }
    }

    class GalleryThumbnailAdapter(data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_img, data) {

        /**
         * Starts at 0, so the first thumbnail is highlighted before any selection, and
         * setSelectedPosition(0) does nothing at first.
         */
        private var selectedPosition: Int = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            GlideUtils.shopImageOfGlide(
                context,
                item,
                holder.getView(R.id.mImageView),
                50,
                50
            )
            if (selectedPosition == holder.adapterPosition) {
                holder.setBackgroundResource(R.id.ll_photo_bg, R.drawable.shape_52ccc4_stroke_3dp)
            } else {
                // Recycled holders may still carry the stroke from another row, so the background
                // must be cleared explicitly.
                holder.getView<LinearLayout>(R.id.ll_photo_bg).background = null
            }
        }

        fun setSelectedPosition(currentItem: Int) {
            if (currentItem == selectedPosition) {
                return
            }
            selectedPosition = currentItem
            // Rebinds every row so that the old highlight is cleared and the new one drawn. For
            // example, moving from 2 to 5 repaints both rows.
            notifyDataSetChanged()
        }
    }

}
