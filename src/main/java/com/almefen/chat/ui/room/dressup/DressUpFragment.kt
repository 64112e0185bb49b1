/*
 * Lets the logged-in user preview and wear or remove one of three outfit kinds (avatar frame, chat
 * bubble, mount), shown as three tab pages. The public apply methods take a UserBorder, draw it in
 * the preview area above the pager and refresh the action buttons. The current page index decides
 * which preview view is visible and which child fragment supplies the selection when confirm is
 * pressed. Confirm sends a remove or a set request depending on the item's currentSet flag. On
 * success, the child that was active at submit updates its state and the buttons are redrawn.
 */
package com.almefen.chat.ui.room.dressup

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentDressUpBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.common.view.adapter.GeneralPagerAdapter
import com.almefen.chat.extend.binding
import com.almefen.chat.rx.RxUtils
import com.almefen.chat.utils.GlideUtils
import com.almefen.chat.utils.SvgaDownLoad
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.UserBorder
import com.almefen.netframe.util.toJsonBody

import f.d.a.c.f_2
import f.d.a.c.h1
import f.d.a.c.k0

import java.io.File
import java.io.FileInputStream

/**
 * 装扮佩戴
 */
class DressUpFragment : BaseFragment(R.layout.fragment_dress_up) {

    private val binding: FragmentDressUpBinding by binding()

    /**
     * The order of entries here fixes the page positions 0, 1 and 2 that onPageSelected, the tab
     * titles and submitDressUp all branch on.
     */
    private val fragments = arrayListOf<Fragment>()

    // 头像框相关
    private val frameFragment by lazy(LazyThreadSafetyMode.NONE) { AvatarFrameFragment() }

    // 气泡相关
    private val bubbleFragment by lazy(LazyThreadSafetyMode.NONE) { ChatBubbleFragment() }

    // 坐骑相关
    val svgaCallback = object : SVGAParser.ParseCompletion {
        // The parsed mount animation is drawn into the same SVGA view that page 2 makes visible.
        // Parse failures are only logged, so the preview stays as it was.
        override fun onComplete(videoItem: SVGAVideoEntity) {
            binding.svgaImageDressUp.setImageDrawable(SVGADrawable(videoItem))
            binding.svgaImageDressUp.s()
        }

        override fun onError() {
            k0.o("SVGAParser onError")
        }
    }
    /**
     * Lazy without synchronization, so it must only be touched from the main thread; the other two
     * child fragments are created the same way.
     */
    private val rideFragment by lazy(LazyThreadSafetyMode.NONE) { RideFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        f_2.S(requireActivity())
        initView()
    }

    private fun initView() {
        binding.ivAmbitBack.setImageResource(R.drawable.left_back_white)
        binding.ivAmbitBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.tvAmbitTitle.text = h1.d(R.string.my_outfit)

        // Adding in this order makes avatar frame page 0, bubble page 1 and mount page 2.
        fragments.add(frameFragment)
        fragments.add(bubbleFragment)
        fragments.add(rideFragment)
        binding.viewPagerDressUp.adapter = GeneralPagerAdapter(this, fragments)
        binding.viewPagerDressUp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page shows exactly one preview view. Avatar frame shows the bordered
                // avatar, bubble shows the sample message and mount shows the SVGA view.
                when (position) {
                    0 -> {
                        binding.borderAvatar.visibility = View.VISIBLE
                        binding.tvDressUpMsg.visibility = View.GONE
                        binding.svgaImageDressUp.visibility = View.GONE
                    }
                    1 -> {
                        binding.borderAvatar.visibility = View.GONE
                        binding.tvDressUpMsg.visibility = View.VISIBLE
                        binding.svgaImageDressUp.visibility = View.GONE
                    }
                    2 -> {
                        binding.borderAvatar.visibility = View.GONE
                        binding.tvDressUpMsg.visibility = View.GONE
                        binding.svgaImageDressUp.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.btnDressUpConfirm.setOnClickListener {
            submitDressUp()
        }
        // Any position above 1 gets the mount title, so only three pages are titled distinctly.
        TabLayoutMediator(binding.tlDressUp, binding.viewPagerDressUp) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = h1.d(R.string.avatar_frame)
                }
                1 -> {
                    tab.text = h1.d(R.string.chat_bubble)
                }
                else -> {
                    tab.text = h1.d(R.string.mount)
                }
            }
        }.attach()

        // When no user is logged in, an empty URL is passed.
        binding.borderAvatar.setAvatar(Models.userModel.loggedUser?.avatarUrl?:"")
    }

    // 头像框加载装饰
    fun applyAvatarFrame(item: UserBorder) {
        // Clearing first stops a previous animated frame from lingering when a static frame or no
        // frame is chosen next.
        binding.borderAvatar.clearAvatarDecoration()
        // A checked item with a non-blank dynamicUrl plays the animation with the static border
        // emptied. Otherwise a checked item uses its static url, and an unchecked item empties the
        // border.
        if (item.isCheck) {
            //动态头像框
            if (!item.dynamicUrl.isNullOrBlank()) {
                binding.borderAvatar.setBorder("")
                binding.borderAvatar.loadSvgaDecoration(item.dynamicUrl!!)
            } else binding.borderAvatar.setBorder(item.url)
        } else {
            binding.borderAvatar.setBorder("")
        }
        updateButtons(item)
    }

    // 聊天气泡
    fun applyChatBubble(item: UserBorder) {
        if (item.isCheck) {
            GlideUtils.loadDrawable(requireContext(), item.url) {
                binding.tvDressUpMsg.background = it
            }
        } else {
            // An unchecked bubble falls back to a translucent black background.
            binding.tvDressUpMsg.setBackgroundColor(Color.parseColor("#4D000000"))
        }
        updateButtons(item)
    }

    // 坐骑相关
    fun applyRide(b: UserBorder) {
        // 先清除一下吧
        binding.svgaImageDressUp.f()
        // Only a checked item with a non-blank dynamicUrl loads anything new. The result reaches
        // the screen through svgaCallback, not here.
        if (b.isCheck) {
            if (!b.dynamicUrl.isNullOrBlank()) {
                // The download callback supplies a local file path. runCatching swallows failures
                // from opening or decoding that file.
                SvgaDownLoad.instance.downLoadSvgaByUrl(b.dynamicUrl!!) { path, _ ->
                    kotlin.runCatching {
                        val parser = SVGAParser(context)
                        val decompressionStream: FileInputStream =
                            File(path).inputStream()
                        parser.decodeFromInputStream(decompressionStream, b.dynamicUrl!!, svgaCallback, true)
                    }
                }
            }
        }
        updateButtons(b)
    }

    private fun updateButtons(b: UserBorder) {
        // The label depends on currentSet, and visibility depends on status. For example, status 1
        // with currentSet true shows only the confirm button, labelled with the un-set text.
        // Status 0 shows only the cancel button.
        binding.btnDressUpConfirm.text = if (b.currentSet) h1.d(R.string.un_set_dress) else h1.d(R.string.save_dress)
        if (b.status > 0) {
            binding.btnDressUpCancel.visibility = View.GONE
            binding.btnDressUpConfirm.visibility = View.VISIBLE
        } else {
            binding.btnDressUpCancel.visibility = View.VISIBLE
            binding.btnDressUpConfirm.visibility = View.GONE
        }
    }

    /**
     * 保存、佩戴
     */
    private fun submitDressUp() {
        // The userId may be null when no user is logged in, and it is still put in the body.
        val map = mutableMapOf<String, Any?>("userId" to Models.userModel.loggedUser?.userId)

        // The selection comes from the child on the current page. If it is null, a toast is shown
        // and no request is sent.
        val b = if (binding.viewPagerDressUp.currentItem == 0) {
            frameFragment.getCheckItem() ?: kotlin.run {
                ToastUtils.W(h1.d(R.string.plese_select))
                return
            }
        } else if (binding.viewPagerDressUp.currentItem == 1) {
            bubbleFragment.getCheckItem() ?: kotlin.run {
                ToastUtils.W(h1.d(R.string.plese_select))
                return
            }
        } else {
            rideFragment.getCheckItem() ?: kotlin.run {
                ToastUtils.W(h1.d(R.string.plese_select))
                return
            }
        }

        map["id"] = b.id.toString()
        // The page is captured now so that the success handler updates the child that was active
        // at submit, even if the user swipes while the request runs.
        val page = binding.viewPagerDressUp.currentItem
        val dressFlowable = NetWorkClient.getInstance()
            .create(UserService::class.java)
            .run {
                // An item already worn is sent to delFrame. Any other item is sent to updateFrame.
                if (b.currentSet) {
                    delFrame(map.toJsonBody())
                } else {
                    updateFrame(map.toJsonBody())
                }
            }
        dressFlowable
            .compose(RxUtils.applySchedulers(this))
            .subscribe(
                NetCallBack({
                    // 佩戴成功
                    when (page) {
                        0 -> {
                            frameFragment.updateSetState(b)
                        }
                        1 -> {
                            bubbleFragment.updateSetState(b)
                        }
                        else -> {
                            rideFragment.updateSetState(b)
                        }
                    }
                    // The buttons are redrawn from the same item object after the child has
                    // handled it. On failure, only the server message is shown.
                    updateButtons(b)
                }, {
                    ToastUtils.W(it.msg)
                })
            )
    }
}
