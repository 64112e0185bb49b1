/*
 * Shows the signed-in user's own profile page, with avatar, name, counts, wallet amounts, level
 * badge, gender and age, plus entry points to other screens. Data flows from
 * MineViewModel.getMyUserInfo through the userInfoBean observer into UserInfoCallback. That
 * callback caches the reply in userInfo and redraws through updateUserViews, and every click
 * handler reads the same cache. Loads start on resume, on swipe refresh and when the host shows
 * the fragment again. The binding is created in onCreateView and must exist before onViewCreated
 * wires the views and observer. When the stored region is blank, onResume asks for location
 * permission and, once it is granted, writes the located country back through the user provider.
 */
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
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.dino.R
import com.lordefen.me.databinding.FragmentNewMineBinding
import com.lordefen.common.base.old.BaseFragment
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.web.BrowserActivity
import com.lordefen.common.util.DataReportUtils as EventReporter
import com.lordefen.me.ui.LevelInfoFragment
import com.lordefen.me.ui.MyBadgeFragment
import com.lordefen.me.ui.MyDiamondActivity
import com.lordefen.me.ui.StarAnchorActivity
import com.lordefen.me.ui.MyFansListActivity
import com.lordefen.me.ui.MyFollowActivity
import com.lordefen.me.ui.PersonalSettingFragment
import com.lordefen.me.ui.dialog.LookAvatarFragment
import com.lordefen.me.vm.MineViewModel
import app.image.load
import app.location.SystemLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.bean.LocationBean
import app.rennevia.parseAge
import app.router.RouterCenter
import app.storage.AppConfig as WebUrls

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils

/*
 * 我的
 */
@Route(path = "/Me/Me")
class MineFragment : BaseFragment() {

    /**
     * Set in onCreateView; every other method reaches the views through it, so none may run before
     * the view exists.
     */
    private lateinit var mBinding: FragmentNewMineBinding

    private var skeletonScreen: ViewSkeletonScreen? = null

    /**
     * Last reply from the view model, null until one arrives; updateUserViews and the click
     * handlers read it and fall back to defaults while it is null.
     */
    private var userInfo: UserParentInfo? = null

    private val mViewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }

    /**
     * Looked up through ARouter on first use and may be null, so each call on it is null-safe and
     * the region or login id is then skipped or empty.
     */
    private val userProvider by lazy { ARouter.getInstance().navigation(IUserProvider::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewMineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * A show/hide switch by the host does not pass through onResume, so the data is reloaded here
     * whenever the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden == false) {
            loadUserInfo(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The last reply fills the views at once, before the network reply arrives. loadUserInfo
        // below then overwrites it.
        skeletonScreen?.hide()
        updateUserViews()

        loadUserInfo(false)
        // A blank region brings up the permission request on each resume until a region has been
        // stored.
        if (userProvider?.getUserRegion().isNullOrBlank()) {
            requestLocationPermission()
        }
    }

    override fun lazyData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivMiniBg.load(R.drawable.bg_mine_gradient)
        initView()
        // Bound to the view lifecycle so replies after onDestroyView do not touch an old binding;
        // the current isRefreshing value is handed to stopRefresh, so the spinner is cleared only
        // when a swipe started it.
        mViewModel.userInfoBean.observe(viewLifecycleOwner) { data ->
            stopRefresh(mBinding.swipeRefreshMe.isRefreshing)
            // A failed load publishes null: the views keep what the last reply gave.
            if (data != null) UserInfoCallback().invoke(data)
        }
    }

    private fun requestLocationPermission() {
        PermissionUtils.permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).callback(PermissionCallback()).request()
    }

    private fun updateUserViews() {

        mBinding.run {
            val user = userInfo?.userInfo
            borderAvatarMe.load(user?.avatarUrl) {
                placeholder(R.drawable.not_loaded)
                error(R.drawable.not_loaded)
            }
            meNickName.text = user?.nickname
            tvMeRegion.text = user?.phoneCodeDto?.codeName

            tvFollowerNum.text = user?.fansNum.toString()
            tvFollowingNum.text = user?.following.toString()
            tvFriendNum.text = user?.friendNum.toString()

            meDinoId.text = "ID ${user?.accountId}"

            // A missing wallet counts as zero, and the value is converted to Double for
            // formatting.
            val diamondsAmount = (userInfo?.userWallet?.diamondsAmount ?: 0L).toDouble()

            // Above 99,999,999 the amount is divided by 100,000,000 and shown with one decimal and
            // a B suffix, so 150,000,000 gives 1.5B; smaller amounts are shown whole, such as
            // 4200.
            val diamondStr = if (diamondsAmount > 9999_9999) {
                "${NumberUtils.format(diamondsAmount / 10000_0000, 1)}B"
            } else {
                NumberUtils.format(diamondsAmount, 0)
            }
            // Builds two lines in one view: a 12sp grey label, then the amount in bold at 15sp.
            SpanUtils.with(tvDiamondValue)
                .append(StringUtils.getString(R.string.diamond_amount) + "\n")
                .setFontSize(12, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_666161))
                .append(diamondStr)
                .setFontSize(15, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_3F3F3F))
                .setBold()
                .create()

            val crystalAmount = (userInfo?.userWallet?.crystalAmount ?: 0F).toDouble()


            // Uses the same cut-off and format as the diamond amount.
            val tokenStr = if (crystalAmount > 9999_9999) {
                "${NumberUtils.format(crystalAmount / 10000_0000, 1)}B"
            } else {
                NumberUtils.format(crystalAmount, 0)
            }

            // The token entry is a frame with no text of its own: the amount is its description.
            llToken.contentDescription = StringUtils.getString(R.string.token_amount) + " " + tokenStr

//性别
            val (genderColor, genderIcon) = when (user?.gender) {
                // Gender 1 and 2 each pick their own color and icon; any other value yields icon
                // 0, so the block below is skipped and the badge keeps whatever icon and color it
                // had.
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
            tvMeSexAge.run {
                if (genderIcon != 0) {
                    helper.setIconNormal(ResourceUtils.getDrawable(genderIcon))
                    helper?.setBackgroundColorNormal(genderColor)
                }
                // The birthday is turned into an age, and a null birthday is passed as an empty
                // string.
                text = parseAge(user?.birthday ?: "").toString()
            }

            userInfo?.userLevel?.let {
                // Looks the drawable up by name, so level 12 becomes ic_wealth_level_12; the id is
                // 0 when no such drawable exists.
                val textResId = ResourceUtils.getDrawableIdByName("ic_wealth_level_${it.level}")
                // Both the 0..100 range and an existing drawable are required; otherwise the badge
                // keeps its previous image.
                if (it.level in 0..100 && textResId != 0) {
                    // Width is 50dp for level 0 and 65dp for any other level, and lightingStatus 0
                    // shows a grayscale copy of the bitmap.
                    ImageUtils.getBitmap(textResId)?.let { b ->
                        tvMeLevel.layoutParams?.width =
                            ConvertUtils.dp2px(if (it.level == 0) 50F else 65F)
                        if (it.lightingStatus == 0) {
                            tvMeLevel.setImageBitmap(ImageUtils.toGray(b))
                        } else {
                            tvMeLevel.setImageBitmap(b)
                        }
                    }
                }
            }

            // guildUserType 0: not a guild member.
            val guildUserType = user?.guildUserType ?: 0
            // The agency entry appears for any nonzero type.
            llAgency.visibility = if (guildUserType != 0) View.VISIBLE else View.GONE

            // The guild entry appears only for a nonzero type below 4, so type 4 shows the agency
            // entry without the guild entry.
            llGuild.visibility =
                if (guildUserType != 0 && guildUserType < 4) View.VISIBLE else View.GONE

            // The substitute entry depends only on whether the reply carries an agent wallet.
            llSubstitute.visibility =
                if (userInfo?.agentWallet != null) View.VISIBLE else View.GONE

            // The invite entry appears only when invitationStatus is exactly 1.
            llInvite.visibility =if (userInfo?.invitationStatus == 1) View.VISIBLE else View.GONE
        }
    }

    /*
 * 请求用户信息
 */
    private fun loadUserInfo(showLoading: Boolean) {
        // Nothing is returned here; the reply arrives only through the userInfoBean observer
        // registered in onViewCreated.
        mViewModel.getMyUserInfo()
    }

    private fun stopRefresh(showLoading: Boolean) {
        // Leaves the spinner alone unless the flag is true.
        if(showLoading){
            mBinding.swipeRefreshMe.isRefreshing = false
        }
    }


    private fun initView() {
        mBinding.run {
            // The skeleton covers the refresh layout until onResume or the first reply hides it.
            skeletonScreen = Skeleton.bind(swipeRefreshMe)
                .load(R.layout.layout_skeleton_new_mine) //加载layout
                .color(R.color.white) // 颜色
                .show()
            swipeRefreshMe.setColorSchemeResources(R.color.color_52CCC4)
            swipeRefreshMe.setOnRefreshListener { onRefresh() }


            llNickname.setOnClickListener { onProfileClick(it) }
            // Global debouncing of 1000 ms, so repeated taps within a second open the level page
            // once.
            ClickUtils.applyGlobalDebouncing(tvMeLevel, 1000) { onLevelClick(it) }
            tvDiamondValue.setOnClickListener { onRechargeClick(it) }
            llToken.setOnClickListener { onWithdrawClick(it) }
            llFollowing.setOnClickListener { onFollowingClick(it) }
            llFollower.setOnClickListener { onFollowerClick(it) }
            llFriend.setOnClickListener { onFriendClick(it) }
            borderAvatarMe.setOnClickListener { onAvatarClick(it) }
            llEdit.setOnClickListener { onEditProfileClick(it) }
            meDinoId.setOnClickListener { onCopyIdClick(it) }
            llSetting.setOnClickListener { onSettingClick(it) }
            llOutfit.setOnClickListener { onDressUpClick(it) }
            llAgency.setOnClickListener { onAgencyClick(it) }
            llGuild.setOnClickListener { onGuildClick(it) }
            llSubstitute.setOnClickListener { onHelpClick(it) }
            llInvite.setOnClickListener { onInviteClick(it) }
            // The current layout's VIP, nobility, star anchor, fan badge and badge entries open their screens.
            llMyVip.setOnClickListener { RouterCenter.navigate("/Me/Vip") }
            llNobilityRight.setOnClickListener { RouterCenter.navigate("/Me/Noble") }
            llAnchor.setOnClickListener { startActivity(Intent(requireContext(), StarAnchorActivity::class.java)) }
            llFanBadge.setOnClickListener { startActivity(Intent(requireContext(), MyFansListActivity::class.java)) }
            llMyBadge.setOnClickListener {
                // The container activity is given the fragment's canonical class name as its
                // target.
                ContainerActivity.startContainerActivity(requireContext(), MyBadgeFragment::class.java.canonicalName!!)
            }
        }

    }

    private fun onRefresh() {
        loadUserInfo(true)
    }

    private fun onAvatarClick(view: View) {
        // No dialog opens without an avatar URL; the dialog tag is the simple name of String.
        val avatarUrl = userInfo?.userInfo?.avatarUrl
        if (avatarUrl != null) {
            LookAvatarFragment.newInstance(avatarUrl)
                .show(parentFragmentManager, avatarUrl.javaClass.simpleName)
        }
    }


    private fun onEditProfileClick(view: View) {
        val page = PersonalSettingFragment.instance()
        //目标fragment名称
        val targetName = page.javaClass.canonicalName!!
        val args = Bundle()
        // isPresident is added only for a nonzero guildUserType and is absent from the bundle
        // otherwise.
        userInfo?.userInfo?.guildUserType?.takeIf { it != 0 }?.let {
            args.putInt("isPresident", it)
        }
        ContainerActivity
            .startContainerActivity(requireContext(), targetName, args)

        EventReporter.report("个人主页_编辑主页")
    }

    private fun onCopyIdClick(view: View) {
        //复制成功
        val copy = userInfo?.userInfo?.accountId
        // The account id is copied as text, and the success toast is shown without any check.
        ClipboardUtils.copyText(copy.toString())
        ToastUtils.showShort(R.string.tip_copy_success)
    }

    private fun onSettingClick(view: View) {
        EventReporter.report("个人主页_设置")
        RouterCenter.navigate("/Me/Setting")
    }

    private fun onDressUpClick(view: View) {
        EventReporter.report("点击我的装扮")
        // Opens the common container route and names the inner page in CONTAINER_PATH.
        RouterCenter.getPostcard("/Common/Container")
            .withString("CONTAINER_PATH", "/Room/dressUp")
            .navigation()
    }

    private fun onAgencyClick(view: View) {
        // The agency, guild and substitute entries each open BrowserActivity with a URL taken from
        // WebUrls.
        BrowserActivity.start(requireContext(), WebUrls.getAgencyUrl())
    }

    private fun onGuildClick(view: View) {
        BrowserActivity.start(requireContext(), WebUrls.getGuildUrl())
    }

    private fun onHelpClick(view: View) {
        BrowserActivity.start(requireContext(), WebUrls.getSubstituteUrl())
    }


    private fun onInviteClick(view: View) {
        val inviteCode = userInfo?.inviteCode
        // Without an invite code the tap does nothing.
        if(inviteCode.isNullOrBlank()){
            return
        }
        BrowserActivity.start(requireContext(), WebUrls.getInviteUrl(inviteCode), mapOf("title" to StringUtils.getString(R.string.invite_friends)))
    }

    private fun onLevelClick(view: View) {
        val targetName = LevelInfoFragment::class.java.canonicalName!!
        val args = Bundle()
        // target_id is empty when the user id is not known.
        args.putString("target_id", userInfo?.userInfo?.userId ?: "")
        ContainerActivity.startContainerActivity(requireContext(), targetName, args)
    }

    private fun onRechargeClick(view: View) {
        EventReporter.report("个人主页_点击充值")
        startActivity(Intent(requireContext(), MyDiamondActivity::class.java))
    }

    private fun onWithdrawClick(view: View) {
        EventReporter.report("个人主页_点击提现")
        BrowserActivity.start(requireContext(), WebUrls.getWithdrawUrl(), mapOf("title" to getString(R.string.tip_reflect)))
    }

    private fun onFollowingClick(view: View) {
        val intent = Intent(requireContext(), MyFollowActivity::class.java)
        // Extra index 0, 1 and 2 select the following, follower and friend views of the same
        // activity.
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
        val userId = userProvider?.getLoginUserId()
        // Uses the logged-in user's id, or an empty string when the provider is missing.
        RouterCenter.navigateUserDetail(userId ?: "")
    }

    private inner class UserInfoCallback : (UserParentInfo) -> Unit {
        /**
         * Hides the skeleton, stores the reply, then redraws; the order matters because
         * updateUserViews reads userInfo.
         */
        override fun invoke(data: UserParentInfo) {
            skeletonScreen?.hide()
            userInfo = data
            updateUserViews()
        }
    }

    private inner class PermissionCallback : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            // After permission is granted, requests an address from SystemLocator with the
            // application context and hands the result to onLocationResult.
            SystemLocator.getInstance(Utils.getApp())
                .requestAddress { location, e ->
                    onLocationResult(
                        location, e
                    )
                }
        }

        override fun onDenied() {
            // nothing
        }

        private fun onLocationResult(location: LocationBean?, e: Exception?) {
            // Only a result with no error and a location updates the region, and a missing country
            // is passed as an empty string.
            if (e == null && location != null) {
                LogUtils.eTag("smile", location.country)
                userProvider?.updateUserRegion(location.country ?: "")
            }
        }
    }
}
