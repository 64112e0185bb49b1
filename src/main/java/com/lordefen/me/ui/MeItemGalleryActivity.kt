/*
 * Shows photo-wall pictures from the launching intent in a swipeable pager that opens at a given
 * index, with a "current/total" counter and, for the host only, a delete button. Deleting sends
 * the remaining URLs to the view model. The activity's list and the pager's own copy change only
 * when picWallInfo emits, and an empty emission closes the screen. On leaving, the current list is
 * returned to the caller under RESULT_DEL.
 */
package com.lordefen.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.photoview.PhotoView
import com.lordefen.common.R
import com.lordefen.common.bean.PhotoWallBean
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityMeGalleryBinding
import com.lordefen.me.vm.MineViewModel
import app.push.link.ConfigKey
import app.image.load
import app.image.showDialog

@Route(path = "/Me/MeItemGallery")
class MeItemGalleryActivity : BaseVmActivity<MineViewModel, ActivityMeGalleryBinding>() {
    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_POSITION = "extra_position"
        const val IS_HOST = "is_host"
        const val RESULT_DEL = "extra_del"
    }

    private var mCurrentPosition = 0
    private lateinit var mViewPagerAdapter: ViewPagerAdapter
    private var isHost = false
    private val mList = mutableListOf<PhotoWallBean>()
    override fun initObserver() {
        // The adapter is refreshed before mList is replaced. A null or empty list finishes the
        // screen, and the caller then receives an empty list.
        mViewModel.picWallInfo.observe(this) {
            mViewPagerAdapter.update(it)
            mList.clear()
            if (it != null) mList.addAll(it)
            if (mList.isEmpty()) {
                onBackPressed()
            } else {
                mBinding.tvMePhotoCount.text = "${mCurrentPosition + 1}/${mList.size}"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            val urlList = intent.getParcelableArrayListExtra<PhotoWallBean>(EXTRA_URL)
            if (urlList != null) {
                mList.addAll(urlList)
            }
            // Defaults to 0 when the extra is absent.
            mCurrentPosition = intent.getIntExtra(EXTRA_POSITION, 0)
            isHost = intent.getBooleanExtra(IS_HOST, false)
        }
        with(mBinding) {
            // The adapter copies mList at construction, so later changes to mList reach the pages
            // only through update().
            mViewPager.adapter = ViewPagerAdapter(mList).also {
                mViewPagerAdapter = it
            }
            // Keeps one page instantiated on each side of the visible one.
            mViewPager.offscreenPageLimit = 1
            // This is set after the adapter is assigned, so the pager has items to jump to.
            mViewPager.currentItem = mCurrentPosition
            mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mCurrentPosition = position
                    // For example, selecting position 2 of 5 shows "3/5".
                    mBinding.tvMePhotoCount.text = "${position + 1}/${mList.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        mBinding.icClose.setOnClickListener {
            onBackPressed()
        }
        // The button is shown only when the IS_HOST extra is true.
        mBinding.imgDel.visibility = if (!isHost) View.GONE else View.VISIBLE
        mBinding.imgDel.setOnClickListener {
            // The lambda reads mCurrentPosition when it runs, so it deletes the page shown at
            // confirmation time.
            showDialog(
                getString(R.string.do_you_want_to_delete_this_photo),
                { delPicture(mCurrentPosition) }
            )
        }
        mBinding.tvMePhotoCount.text = "${mCurrentPosition + 1}/${mList.size}"
    }

    /**
     * Sends the URLs without the photo to the view model. mList and the adapter keep their
     * contents, so both only change when the observer delivers a new list.
     */
    private fun delPicture(position: Int) {
        val size = mList.size
        // For example, with size 3, position 3 returns without sending anything.
        if (size <= 0 || position !in 0 until size) return
        // For example, [a, b, c] with position 1 becomes [a, c], which is sent as URL strings.
        val remaining = mList.filterIndexed { index, _ -> index != position }
        mViewModel.updateUserInfo(ConfigKey.PICTURE_WALL, remaining.map { it.url })
    }

    /**
     * The close button and an empty observer update also end up here, so the result is always
     * RESULT_OK with a copy of mList, whether or not anything was deleted.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            putParcelableArrayListExtra(RESULT_DEL, ArrayList(mList))
        }
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
    }

    class ViewPagerAdapter(data: List<PhotoWallBean>) : PagerAdapter() {
        private val mUrlList = mutableListOf<PhotoWallBean>()

        /**
         * A null or empty list clears every page. Because of POSITION_NONE, the notification
         * rebuilds each existing page.
         */
        fun update(list: List<PhotoWallBean>?) {
            mUrlList.clear()
            if (!list.isNullOrEmpty()) {
                mUrlList.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the view returned by instantiateItem.
            container.removeView(obj as View?)
        }

        // Makes every page get recreated after notifyDataSetChanged
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return if (mUrlList.size != 0) mUrlList.size else 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The page is inflated without attaching and then added manually. The returned view is
            // the key that isViewFromObject compares against.
            val view =
                LayoutInflater.from(container.context)
                    .inflate(R.layout.item_viewpager_img, container, false)
            val imgView = view.findViewById<PhotoView>(R.id.mImageView)!!
            imgView.load(mUrlList[position].url)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * This runs after the mUrlList initializer, so the list already exists when the data is
         * copied in.
         */
        init {
            mUrlList.addAll(data)
        }
    }
}
