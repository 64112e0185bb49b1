/*
 * Renders a profile's tags, photo wall and gift wall as three rows of one list, and edits the
 * photo wall. updateWalls is the only way data comes in: it stores the photos and gifts that the
 * click actions later read by position. Adding or deleting a photo sends the whole new URL list to
 * updateUserInfo under PICTURE_WALL. A picWallInfo emission then posts refresh_user_info on the
 * event bus.
 */
package com.lordefen.me.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.me.adapter.PersonalItemAdapter
import app.push.link.ConfigKey
import app.rennevia.PreferenceDef
import app.router.RouterCenter
import app.dialog.SelectPicDialog
import app.lifecycle.ext.launch
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import com.lordefen.login.ui.uploadProcess
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.GiftWall
import com.lordefen.common.bean.NewPersonalBean
import com.lordefen.common.bean.PhotoWallBean
import com.lordefen.common.bean.TagConfig
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.me.databinding.FragmentPersonalInfoBinding
import com.lordefen.me.ui.dialog.GiftDetailDialogFragment
import com.lordefen.me.vm.MineViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * The personal tab of a profile (UserInfoActivity): the user's tags, photo wall and gift wall, which the profile
 * hands on with updateWalls each time it loads. On one's own profile a photo is added (picked, uploaded) or deleted.
 */
class PersonalInfoFragment : BaseVmFragment<MineViewModel, FragmentPersonalInfoBinding>() {

    private val mAdapter = PersonalItemAdapter()
    /**
     * Empty until initView reads the argument. It is compared with the login user id to tell the
     * gallery whether the viewer owns these photos.
     */
    private var targetId = ""
    /**
     * Holds only entries whose id is not -1, so positions here match the photo row the adapter
     * draws.
     */
    private var photos: List<PhotoWallBean> = emptyList()
    private var gifts: List<GiftWall> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        targetId = arguments?.getString(TARGET_ID) ?: ""
        mBinding.mRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecycler.adapter = mAdapter
        mAdapter.mTagEditClickAction = { RouterCenter.navigate("/Meet/SoulTag") }
        // The gallery receives the whole filtered photo list and the tapped position.
        mAdapter.mPicItemClickAction = { position ->
            val intent = Intent(requireContext(), MeItemGalleryActivity::class.java)
                .putParcelableArrayListExtra(MeItemGalleryActivity.EXTRA_URL, ArrayList(photos))
                .putExtra(MeItemGalleryActivity.EXTRA_POSITION, position)
                .putExtra(MeItemGalleryActivity.IS_HOST, targetId == PreferenceDef.loginUserId)
            startActivity(intent)
        }
        // The wall is saved as the URLs left after dropping the photo with that id; deleting the
        // only photo saves an empty list.
        mAdapter.mPicDeleteAction = { id ->
            mViewModel.updateUserInfo(ConfigKey.PICTURE_WALL, photos.filter { it.id != id }.map { it.url })
        }
        mAdapter.mPicAddAction = {
            SelectPicDialog(requireActivity()) { mode ->
                PicSelectUtil.selectPic(this, mode, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only the first picked item is used; a null or empty result does nothing.
                        val path = result?.firstOrNull()?.availablePath ?: return
                        // The picture is uploaded, then the wall is saved with it last.
                        launch {
                            // runCatching also catches coroutine cancellation, so a
                            // CancellationException is rethrown below and the launch stops instead
                            // of showing a toast.
                            runCatching { path.uploadProcess(requireContext()) }.onSuccess { url ->
                                mViewModel.updateUserInfo(ConfigKey.PICTURE_WALL, photos.map { it.url } + url)
                            }.onFailure { e ->
                                if (e is CancellationException) throw e
                                // If the fragment has lost its context the error is dropped; an
                                // error without a message shows a fixed text.
                                context?.let { Toast.makeText(it, e.message ?: "Upload failed", Toast.LENGTH_SHORT).show() }
                            }
                        }
                    }

                    override fun onCancel() {}
                })
            }.show()
        }
        // A position past the end of the gift list opens nothing.
        mAdapter.mGiftItemClickAction = { position ->
            gifts.getOrNull(position)?.let { GiftDetailDialogFragment.newInstance(it).show(childFragmentManager, "gift") }
        }
    }

    override fun initObserver() {
        // A photo deleted: the profile loads again and hands on the new walls.
        mViewModel.picWallInfo.observe(this) { LiveEventBus.get<Boolean>("refresh_user_info").post(true) }
    }

    fun updateWalls(tags: List<TagConfig>?, pictureWalls: List<PhotoWallBean>?, giftWalls: List<GiftWall>?) {
        // Entries with id -1 are dropped; for example, walls with ids 5, -1 and 7 keep 5 and 7.
        photos = pictureWalls?.filter { it.id != -1 } ?: emptyList()
        gifts = giftWalls ?: emptyList()
        // Row types 0, 1 and 2 are tags, photos and gifts. The photo row gets new beans holding
        // only id and url.
        mAdapter.setList(
            listOf(
                NewPersonalBean(0, targetId, tags = tags ?: emptyList()),
                NewPersonalBean(1, targetId, pictureWalls = photos.map { PhotoWallBean(it.id, it.url) }),
                NewPersonalBean(2, targetId, giftWalls = gifts)
            )
        )
    }

    companion object {
        private const val TARGET_ID = "target_id"

        /**
         * targetId is passed in the arguments under target_id and read in initView.
         */
        fun newInstance(targetId: String) = PersonalInfoFragment().apply {
            arguments = Bundle().apply { putString(TARGET_ID, targetId) }
        }
    }
}
