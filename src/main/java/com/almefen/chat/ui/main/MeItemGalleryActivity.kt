/*
 * Shows a list of photo wall entries from the launching intent as swipeable full-screen pages,
 * opening at a given position, with a "current/total" counter. When the host flag is set, a delete
 * button asks for confirmation and then asks the server to delete the current photo. On success
 * the photo is removed from both the activity's list and the adapter's separate copy, and its id
 * is recorded. Leaving the screen returns all recorded ids as the result.
 */
package com.almefen.chat.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.photoview.PhotoView
import com.lordefen.dino.R
import com.almefen.chat.app.base.BaseActivity
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.PhotoWallBean
import f.d.a.c.h1
import lib.core.base.common.SystemUtils
import lib.core.base.common.TipDialog
import lib.core.base.ext.loadImage

class MeItemGalleryActivity : BaseActivity() {
    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_POSITION = "extra_position"
        const val IS_HOST = "is_host"
        const val RESULT_DEL = "extra_del"
    }

    /**
     * Index of the visible page: read from the intent, updated on page selection, and used both as
     * the delete target and for the counter.
     */
    private var mCurrentPosition = 0

    private lateinit var mViewPagerAdapter: ViewPagerAdapter
    private var isHost = false

    /**
     * The activity's own copy of the photos. The adapter keeps another list, so a deletion must
     * trim both at the same index.
     */
    private var mList: MutableList<PhotoWallBean> = ArrayList()

    override fun initData() {

    }

    /**
     * Ids the server confirmed as deleted, in deletion order. They are handed back to the caller
     * in onBackPressed.
     */
    private val delPhoto = ArrayList<Int>()

    /**
     * The bean is captured before the request, and on success its index is looked up again with
     * indexOf. If it is no longer in the list, nothing is recorded. Example: 3 photos, delete
     * index 1, then the list and the pager both hold 2 and the counter reads
     * "(mCurrentPosition+1)/2".
     */
    private fun delPicture(position: Int) {
        val bean = mList[position]
        NetWorkClient.getInstance()
            .create(UserService::class.java)
            .delUserPicture(bean.id)
            .compose(
                SystemUtils.applySchedulers(this)
            ).subscribe(NetCallBack(cb@{ _: Any ->
                val index = mList.indexOf(bean)
                if (index < 0) return@cb
                delPhoto.add(bean.id)
                mList.removeAt(index)
                mViewPagerAdapter.delPage(index)
                // Removing the last photo closes the screen through onBackPressed, so the result
                // is still sent.
                if (mList.size == 0) {
                    onBackPressed()
                } else {
                    val tvPicCount: TextView? = findViewById(R.id.tv_me_photo_count)
                    tvPicCount?.text = (mCurrentPosition + 1).toString() + "/" + mList.size
                }
            }))
    }

    /**
     * RESULT_OK is set on every exit, even when no photo was deleted and the list is empty.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putIntegerArrayListExtra(RESULT_DEL, delPhoto)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_me_gallery)
        initView()
        if (intent != null) {
            intent.getParcelableArrayListExtra<PhotoWallBean>(EXTRA_URL)
                ?.let { mList.addAll(it) }
            // Without the extra, the gallery opens on the first page.
            mCurrentPosition = intent.getIntExtra(EXTRA_POSITION, 0)
            isHost = intent.getBooleanExtra(IS_HOST, false)
        }

        // The adapter is created and attached only when the layout contains the pager.
        val viewPager: ViewPager? = findViewById(R.id.mViewPager)
        viewPager?.let {
            mViewPagerAdapter = ViewPagerAdapter(mList)
            it.adapter = mViewPagerAdapter
            // This keeps one page on each side of the current one alive.
            it.offscreenPageLimit = 1
            it.currentItem = mCurrentPosition
        }
        viewPager?.let {
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mCurrentPosition = position
                    val tvPicCount: TextView? = findViewById(R.id.tv_me_photo_count)
                    // The counter is 1-based: position 0 of 4 photos reads "1/4".
                    tvPicCount?.text = (position + 1).toString() + "/" + mList.size
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }

        findViewById<ImageView?>(R.id.ic_close)?.setOnClickListener {
            // Closing goes through onBackPressed, so the deleted ids still reach the caller.
            onBackPressed()
        }
        // Only the host sees the delete button, so guests cannot reach delPicture.
        findViewById<ImageView?>(R.id.img_del)?.visibility =
            if (isHost) View.VISIBLE else View.GONE
        findViewById<ImageView?>(R.id.img_del)?.setOnClickListener {
            TipDialog(this).setMessage(h1.d(R.string.do_you_want_to_delete_this_photo))
                .setCancelText(resources.getString(R.string.tip_cancel)).setConfirmText(
                    resources.getString(R.string.tip_confirm)
                ).setOnConfirmListener {
                    // This deletes whatever page is current when confirm is tapped, not the page
                    // that was current when the dialog opened.
                    delPicture(mCurrentPosition)

                }.show()
        }
        val tvPicCount: TextView? = findViewById(R.id.tv_me_photo_count)
        tvPicCount?.text = (mCurrentPosition + 1).toString() + "/" + mList.size
    }


    /**
     * At construction the adapter copies the given photos into its own list, which from then on
     * changes only through delPage.
     */
    class ViewPagerAdapter(data: List<PhotoWallBean>) : PagerAdapter() {

        /**
         * 依赖 getItemPosition 返回 POSITION_NONE，notifyDataSetChanged 后删除才会生效
         */
        fun delPage(index: Int) {
            mUrlList.removeAt(index)
            this.notifyDataSetChanged()
        }

        private var mUrlList: MutableList<PhotoWallBean> = ArrayList()

        init {
            mUrlList.addAll(data)
        }

        override fun getCount(): Int {
            // Both branches give the list size; an empty list yields 0 pages.
            return if (mUrlList.isEmpty()) {
                0;
            } else {
                mUrlList.size
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object is the view returned by instantiateItem, so the cast holds.
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.item_viewpager_img, container, false)
            val viewById: PhotoView = view.findViewById(R.id.mImageView)
            viewById.loadImage(mUrlList[position].url)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            // Since every page reports POSITION_NONE, each notifyDataSetChanged destroys and
            // re-instantiates all live pages, reloading their images.
            return POSITION_NONE
        }

    }
}
