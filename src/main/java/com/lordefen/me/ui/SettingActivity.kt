/*
 * Settings screen routed at /Me/Setting. initView fills labels from stored preferences and wires
 * debounced click handlers that open other screens, report events, log out or toggle network
 * acceleration, then asks the view model for area data. initObserver turns the view model's update
 * and area results into a dialog, a toast or a label. service must already be injected when
 * initView runs, since initView reads it straight away.
 */
package com.lordefen.me.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.dialog.AppUpdateDialog
import com.lordefen.common.net.NetWorkClient
import com.lordefen.common.provider.IUserProvider
import app.common.DinoConstant
import app.image.showDialog
import app.router.RouterCenter
import app.rennevia.PreferenceDef
import com.lordefen.core.util.RegionUtils
import com.lordefen.common.util.DataReportUtils
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityMoreSettingBinding
import com.lordefen.me.vm.MineViewModel
import com.blankj.utilcode.util.StringUtils

@Route(path = "/Me/Setting")
class SettingActivity :BaseVmActivity<MineViewModel,ActivityMoreSettingBinding>(){


    /**
     * Filled by the generated ARouter syringe; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var service: IUserProvider

    override fun isWhiteStatusBar()=true

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.includedTitle.tvTitle.text=getString(R.string.me_string_setting)
        val netOptimization= PreferenceDef.netOptimization
        // Either condition alone shows the acceleration row; otherwise its visibility is left
        // untouched.
        if (service.getUserRegion()=="中国" || RegionUtils.countryCode()=="cn"){
            //国内版显示
            updateOptimizationText(netOptimization)
            mBinding.llAccelerate.visibility= View.VISIBLE
        }
     // 获取语言设置
        val language = PreferenceDef.appLanguage
        // A blank stored code, or one matching no entry, falls back to the last entry of
        // DinoConstant.language, so an unknown code shows that last entry's name.
        val currentLanguage = if (!language.isBlank()) {
            DinoConstant.language.find { it.languageCode == language } ?: DinoConstant.language.last()
        } else {
            DinoConstant.language.last()
        }
        mBinding.tvLanguage.text =currentLanguage.language
        mBinding.tvVersionCode.text="v${AppUtils.getAppVersionName()}"
        ClickUtils.applySingleDebouncing(mBinding.includedTitle.ivLeftBack) { finish() }
        //账号安全
        ClickUtils.applySingleDebouncing(mBinding.llAccountSecurity) { RouterCenter.navigate("/Login/AccountSecurity") }
        //检查更新
        ClickUtils.applySingleDebouncing(mBinding.llCheckUpdate) {
            DataReportUtils.report("个人主页_设置_检查更新")
            mViewModel.checkUpdate()
        }
        //退出登录
        ClickUtils.applySingleDebouncing(mBinding.tvLogOut) {
            showLoading()
            // The loading indicator is dismissed only when logout invokes this callback.
            service.logout {
                dismissLoading()
            }
        }
        //关于
        ClickUtils.applySingleDebouncing(mBinding.llAbout) {
            startActivity(Intent(this,AboutActivity::class.java))
        }
        //黑名单
        ClickUtils.applySingleDebouncing(mBinding.llBlackList) {
            DataReportUtils.report("个人主页_设置_黑名单列表")
            startActivity(Intent(this,BlackListActivity::class.java))
        }
        //网络优化
        ClickUtils.applySingleDebouncing(mBinding.llAccelerate) {
            // Outside the production environment the toggle is refused with a toast and the
            // preference is not changed.
            if (!NetWorkClient.isProductEnvironment){
                ToastUtils.showShort("测试环境不需要开启网络优化")
                return@applySingleDebouncing
            }
            // Read again at click time rather than reusing the value from initView, because an
            // earlier click may have flipped it.
            val netOptimization = PreferenceDef.netOptimization
            val content=StringUtils.getString(if (netOptimization) R.string.me_string_close_accelerate else R.string.me_string_open_accelerate)
            // Only the dialog's right action flips the flag: the preference and the client both
            // get the negated value, and the label then shows the client's reported state.
            showDialog(content, rightAction = {
                PreferenceDef.netOptimization=!netOptimization
                NetWorkClient.setOpenOptimization(!netOptimization)
                //刷新状态
                updateOptimizationText(NetWorkClient.isOpenOptimization())
                ToastUtils.showShort(R.string.success)
            })
        }
        //语言版本
        ClickUtils.applySingleDebouncing(mBinding.llLanguage) {
            ContainerActivity.startContainerActivity(this, LanguageFragment::class.java.canonicalName!!)
        }
        //地区选择
        ClickUtils.applySingleDebouncing(mBinding.llSwitchRegions) {
            DataReportUtils.report("设置_地区选择")
            ContainerActivity.startContainerActivity(this, SwitchAreaFragment::class.java.canonicalName!!)
        }
        //联系官方
        ClickUtils.applySingleDebouncing(mBinding.llCallMe) {
            DataReportUtils.report("个人主页_联系官方")
            RouterCenter.navigateChat(NetWorkClient.getOfficialDinoId(),"官方客服")
        }

        // The result arrives through areaInfo, which initObserver observes.
        mViewModel.getHomeArea()
    }

    override fun initObserver() {
        mViewModel.appUpdateBean.observe(this){
            // Strictly newer only: with a server versionCode of 12 and an installed 12, the
            // up-to-date toast is shown instead of the dialog.
            if (it.versionCode>AppUtils.getAppVersionCode()){
                val updateDialog=AppUpdateDialog.newInstance(it)
                updateDialog.show(supportFragmentManager,updateDialog.javaClass.simpleName)
            }else{
                ToastUtils.showShort(R.string.update_tip)
            }
        }
        mViewModel.areaInfo.observe(this){bean->
            val areaName=bean.areaList.find { it.areaId==PreferenceDef.areaId }
            areaName?.apply { mBinding.tvAreaName.text=this.areaName }

        }
    }

    /**
     * The label follows the flag passed in, which callers take either from the preference or from
     * the client.
     */
    private fun updateOptimizationText(netOptimization: Boolean) {
        mBinding.tvNetworkState.text = if (netOptimization) "已开启" else "未开启"
    }
}
