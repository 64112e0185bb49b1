package com.almefen.chat.ui.main.me

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentNewMineBinding
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.app.base.ContainerActivity
import com.almefen.chat.ext.AgeUtils
import com.almefen.chat.ext.HttpTransformer
import com.almefen.chat.image.loadDrawable
import com.almefen.chat.image.loadImage
import com.almefen.chat.ui.room.dressup.DressUpFragment
import com.almefen.chat.ui.setting.SettingActivity
import com.almefen.chat.ui.web.BrowserActivity
import com.almefen.chat.ui.widget.dialog.AvatarPreviewDialog
import com.almefen.chat.util.ChatRouter
import com.almefen.chat.util.EventReporter
import com.almefen.chat.util.WebUrls
import com.almefen.common.bean.LocationInfo
import com.almefen.common.util.LocationHelper
import com.almefen.common.util.UserCache
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetErrorException
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.UserInfoBean

import f.d.a.c.k0
import f.d.a.c.o0
import f.d.a.c.o1
import f.d.a.c.p
import f.d.a.c.q
import f.d.a.c.u
import f.d.a.c.v
import f.d.a.c.w0

/*
 * 我的
 */
class MineFragment : BaseFragment() {

    private lateinit var mBinding: FragmentNewMineBinding

    private var skeletonScreen: ViewSkeletonScreen? = null

    private var userInfo: UserInfoBean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewMineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the data is reloaded here.
        if (hidden == false) {
            loadUserInfo(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Cached JSON fills the views at once, before the network reply arrives. loadUserInfo
        // below then overwrites both the field and the cache.
        userInfo = GsonUtils.fromJson(UserCache.getCache(), UserInfoBean::class.java)
        skeletonScreen?.hide()
        updateUserViews()

        loadUserInfo(false)
        // Location is requested only while no region is known. A successful fix stores one, so
        // later resumes skip the request.
        if (Models.userModel.userRegion.isBlank()) {
            requestLocationPermission()
        }
    }

    override fun onLazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivMiniBg.loadDrawable(R.drawable.bg_mine_gradient)
        initView()
    }

    private fun requestLocationPermission() {
        PermissionUtils.permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).callback(PermissionCallback()).request()
    }

    private fun updateUserViews() {

        mBinding.run {
            val user = userInfo?.user
            borderAvatarMe.loadImage(
                user?.avatarUrl,
                R.drawable.not_loaded,
                R.drawable.not_loaded,
                R.drawable.not_loaded
            )
            tvNickname.text = user?.nickname
            tvEnName.text = user?.phoneCode?.enName

            tvFollowers.text = user?.followers.toString()
            tvFollowing.text = user?.following.toString()
            tvFriends.text = user?.friendNum.toString()

            tvAccountId.text = "ID ${user?.accountId}"

            // A missing wallet counts as 0, so the label still renders.
            val diamondsAmount = (userInfo?.userWallet?.diamondsAmount ?: 0L).toDouble()

            // 9999_9999 is 99,999,999. Above that, the value is divided by 100,000,000 and
            // suffixed with "B", e.g. 250,000,000 becomes 2.5 before the suffix. Smaller values
            // are passed whole with 0.
            val diamondStr = if (diamondsAmount > 9999_9999) {
                "${o0.b(diamondsAmount / 10000_0000, 1)}B"
            } else {
                o0.b(diamondsAmount, 0)
            }
            SpanUtils.with(tvDiamonds)
                .a(StringUtils.getString(R.string.diamond_amount) + "\n")
                .setFontSize(12, true)
                .G(u.a(R.color.color_666161))
                .a(diamondStr)
                .setFontSize(15, true)
                .G(u.a(R.color.color_3F3F3F))
                .t()
                .p()

            // crystalAmount is a Float and is widened to Double so the same threshold and division
            // apply as for diamonds.
            val crystalAmount = (userInfo?.userWallet?.crystalAmount ?: 0F).toDouble()

            val tokenStr = if (crystalAmount > 9999_9999) {
                "${o0.b(crystalAmount / 10000_0000, 1)}B"
            } else {
                o0.b(crystalAmount, 0)
            }

            SpanUtils.with(tvToken)
                .a(StringUtils.getString(R.string.token_amount) + "\n")
                .setFontSize(12, true)
                .G(u.a(R.color.color_666161))
                .a(tokenStr)
                .setFontSize(15, true)
                .G(u.a(R.color.color_3F3F3F))
                .t()
                .p()

//性别
            val (genderColor, genderIcon) = when (user?.gender) {
                1 -> Pair(
                    Color.parseColor("#769AFF"),
                    R.drawable.svg_male
                )
                2 -> Pair(
                    Color.parseColor("#FF8095"),
                    R.drawable.svg_female
                )
                else -> Pair(Color.parseColor("#769AFF"), 0)
            }
            //性别图标和年龄
            tvGender.run {
                // Unknown gender yields icon 0, so only the age text is set and the previous icon
                // and tint stay.
                if (genderIcon != 0) {
                    helper.p2(w0.f(genderIcon))
                    helper?.j0(genderColor)
                }
                text = AgeUtils.getAge(user?.birthday ?: "").toString()
            }

            userInfo?.userLevel?.let {
                // The drawable is looked up by name. 0 means no resource exists for this level,
                // and then the image is left unchanged.
                val textResId = w0.g("ic_wealth_level_${it.level}")
                if (it.level in 0..100 && textResId != 0) {
                    ImageUtils.getBitmap(textResId)?.let { b ->
                        ivLevel.layoutParams?.width =
                            v.w(if (it.level == 0) 50F else 65F)
                        // Only the string "0" takes the processed bitmap. Any other value,
                        // including an empty one, shows the original.
                        if (it.lightingStatus == "0") {
                            ivLevel.setImageBitmap(ImageUtils.W0(b))
                        } else {
                            ivLevel.setImageBitmap(b)
                        }
                    }
                }
            }

            llAgency.visibility = if (userInfo?.guildUser != null) View.VISIBLE else View.GONE

            // Agency shows for any guild member, but this entry only when userType is below 4.
            llGuild.visibility =
                if (userInfo?.guildUser != null && userInfo?.guildUser?.userType!! < 4) View.VISIBLE else View.GONE

            llSubstitute.visibility =
                if (userInfo?.agentWallet != null) View.VISIBLE else View.GONE

            // This reads the logged-in user from the model, not the fetched userInfo.
            llInvite.visibility =if (Models.userModel.loggedUser?.invitationStatus == 1) View.VISIBLE else View.GONE
        }
    }

    /*
 * 请求用户信息
 */
    private fun loadUserInfo(showLoading: Boolean) {
        // With no logged-in user, no request is made and the views keep the cached data.
        val youUserId = Models.userModel.loggedUser?.userId ?: return
        NetWorkClient.getInstance().create(UserService::class.java)
            .getUser(youUserId)
            .compose(HttpTransformer.applySchedulers(this))
            .doFinally { stopRefresh(showLoading) }
            .subscribe(NetCallBack(UserInfoCallback(), NetErrorHandler))
    }

    private fun stopRefresh(showLoading: Boolean) {
        // Only refresh-triggered loads touch the spinner. Resume and unhide loads pass false and
        // leave it alone.
        if(showLoading){
            mBinding.swipeRefresh.isRefreshing = false
        }
    }


    private fun initView() {
        mBinding.run {
            // The skeleton is hidden again in onResume and on every successful response.
            skeletonScreen = Skeleton.bind(swipeRefresh)
                .j(R.layout.layout_skeleton_new_mine) //加载layout
                .h(R.color.white) // 颜色
                .l()
            swipeRefresh.setColorSchemeResources(R.color.color_52CCC4)
            swipeRefresh.setOnRefreshListener { onRefresh() }


            btnProfile.setOnClickListener { onProfileClick(it) }
            p.b(ivLevel, 1000) { onLevelClick(it) }
            tvDiamonds.setOnClickListener { onRechargeClick(it) }
            tvToken.setOnClickListener { onWithdrawClick(it) }
            llFollowing.setOnClickListener { onFollowingClick(it) }
            llFollower.setOnClickListener { onFollowerClick(it) }
            llFriend.setOnClickListener { onFriendClick(it) }
            borderAvatarMe.setOnClickListener { onAvatarClick(it) }
            btnEditProfile.setOnClickListener { onEditProfileClick(it) }
            tvAccountId.setOnClickListener { onCopyIdClick(it) }
            btnSetting.setOnClickListener { onSettingClick(it) }
            btnDressUp.setOnClickListener { onDressUpClick(it) }
            llAgency.setOnClickListener { onAgencyClick(it) }
            llGuild.setOnClickListener { onGuildClick(it) }
            llSubstitute.setOnClickListener { onHelpClick(it) }
            llInvite.setOnClickListener { onInviteClick(it) }
        }

    }

    private fun onRefresh() {
        loadUserInfo(true)
    }

    private fun onAvatarClick(view: View) {
        val avatarUrl = userInfo?.user?.avatarUrl
        if (avatarUrl != null) {
            AvatarPreviewDialog.newInstance(avatarUrl)
                .show(parentFragmentManager, avatarUrl.javaClass.simpleName)
        }
    }


    private fun onEditProfileClick(view: View) {
        val page = PersonalSettingFragment.newInstance()
        //目标fragment名称
        val targetName = page.javaClass.canonicalName!!
        val args = Bundle()
        // isPresident is put only for guild members. Otherwise the page receives no such key.
        userInfo?.guildUser?.run {
            args.putInt("isPresident", this.userType!!)
        }
        ContainerActivity
            .start(requireContext(), targetName, args)

        EventReporter.report("个人主页_编辑主页")
    }

    private fun onCopyIdClick(view: View) {
        //复制成功
        val copy = userInfo?.user?.accountId
        q.c(copy.toString())
        ToastUtils.T(R.string.tip_copy_success)
    }

    private fun onSettingClick(view: View) {
        EventReporter.report("个人主页_设置")
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun onDressUpClick(view: View) {
        EventReporter.report("点击我的装扮")
        val targetName = DressUpFragment::class.java.canonicalName!!
        ContainerActivity.start(requireContext(), targetName)
    }

    private fun onAgencyClick(view: View) {
        BrowserActivity.start(requireContext(), WebUrls.getAgencyUrl(), "", false)
    }

    private fun onGuildClick(view: View) {
        BrowserActivity.start(requireContext(), WebUrls.getGuildUrl(), "", false)
    }

    private fun onHelpClick(view: View) {
        BrowserActivity.start(requireContext(), WebUrls.getSubstituteUrl(), "", false)
    }


    private fun onInviteClick(view: View) {
        // Without an invite code, the tap does nothing.
        if(UserCache.getInviteCode().isNullOrBlank()){
            return
        }
        BrowserActivity.start(requireContext(), WebUrls.getInviteUrl(UserCache.getInviteCode() ?: ""), StringUtils.getString(R.string.invite_friends), true)
    }

    private fun onLevelClick(view: View) {
        val targetName = LevelInfoFragment::class.java.canonicalName!!
        val args = Bundle()
        // Without user data, an empty id is passed.
        args.putString("target_id", userInfo?.user?.userId ?: "")
        ContainerActivity.start(requireContext(), targetName, args)
    }

    private fun onRechargeClick(view: View) {
        EventReporter.report("个人主页_点击充值")
        startActivity(Intent(requireContext(), MyDiamondActivity::class.java))
    }

    private fun onWithdrawClick(view: View) {
        EventReporter.report("个人主页_点击提现")
        BrowserActivity.start(requireContext(), WebUrls.getWithdrawUrl(), getString(R.string.tip_reflect), false)
    }

    private fun onFollowingClick(view: View) {
        val intent = Intent(requireContext(), MyFollowActivity::class.java)
        // The three follow handlers differ only in this index: 0 following, 1 followers, 2
        // friends.
        intent.putExtra("extra_index", 0)
        startActivity(intent)
    }

    private fun onFollowerClick(view: View) {
        val intent = Intent(requireContext(), MyFollowActivity::class.java)
        intent.putExtra("extra_index", 1)
        startActivity(intent)
    }

    private fun onFriendClick(view: View) {
        val intent = Intent(requireContext(), MyFollowActivity::class.java)
        intent.putExtra("extra_index", 2)
        startActivity(intent)
    }

    private fun onProfileClick(view: View) {
        val userId = Models.userModel.loggedUser?.userId
        ChatRouter.openUserPage(requireContext(), userId ?: "")
    }

    /**
     * Errors are only printed. The views keep whatever the cache supplied.
     */
    private object NetErrorHandler : (NetErrorException) -> Unit {
        override fun invoke(p1: NetErrorException) {
            p1.cause?.printStackTrace()
        }
    }

    private inner class UserInfoCallback : (UserInfoBean) -> Unit {
        override fun invoke(data: UserInfoBean) {
            skeletonScreen?.hide()
            userInfo = data
            // The cache is written before the views update, so the next onResume starts from this
            // reply.
            val toJson = GsonUtils.toJson(userInfo)
            UserCache.setCache(toJson)
            updateUserViews()
        }
    }

    /**
     * Nested, not inner, so it holds no fragment reference. Results go to the shared user model
     * instead.
     */
    private class PermissionCallback : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            LocationHelper.with(o1.a())
                .requestLocation { location, e ->
                    onLocationResult(
                        location, e
                    )
                }
        }

        /**
         * Denial stores nothing, so the region stays blank and the request repeats on the next
         * onResume.
         */
        override fun onDenied() {
            // nothing
        }

        private fun onLocationResult(location: LocationInfo, e: Exception?) {
            // The region is stored only on success. After a failure it stays blank and the next
            // onResume requests again.
            if (e == null) {
                k0.p("smile", location.region)
                Models.userModel.userRegion = location.region
            }
        }
    }
}
