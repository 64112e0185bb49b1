/*
 * Bottom dialog for choosing male or female that hands the choice to a caller-supplied callback
 * instead of saving it. Each option first checks the logged-in user's genderStatus. If it is 0, a
 * toast refuses the change. Otherwise a second dialog shows a warning tip, and only its right-hand
 * action reports the choice.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.databinding.DialogSetInfoGenderBinding
import com.blankj.utilcode.util.StringUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.push.link.Gender
import app.image.showDialog

class SelSexDialogFragment : BaseVbDialogFragment<DialogSetInfoGenderBinding>() {

    /**
     * Receives the ordinal of the chosen Gender value; if it is left null, a confirmed choice does
     * nothing.
     */
    var updateGender: ((gender: Int) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The user provider is fetched through ARouter once and shared by both option listeners.
        val userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvMale.setOnClickListener {
            // A null login user gives null, which is not 0, so the change is allowed to go ahead.
            if (userProvider.getLoginUser()?.genderStatus == 0) {
                ToastUtils.showShort(StringUtils.getString(com.lordefen.common.R.string.cannot_change_gender))
                return@setOnClickListener
            }
            // The callback fires only from the confirmation's right action, never straight from
            // this tap.
            this@SelSexDialogFragment.showDialog(
                StringUtils.getString(com.lordefen.common.R.string.modify_gender_region_tip), rightAction = {
                updateGender?.invoke(Gender.Male.ordinal)
            })

        }
        mBinding.tvFemale.setOnClickListener {
            // Same lock check as the male option, so both choices follow one rule.
            if (userProvider.getLoginUser()?.genderStatus == 0) {
                ToastUtils.showShort(StringUtils.getString(com.lordefen.common.R.string.cannot_change_gender))
                return@setOnClickListener
            }
            this@SelSexDialogFragment.showDialog(
                StringUtils.getString(com.lordefen.common.R.string.modify_gender_region_tip), rightAction = {
                updateGender?.invoke(Gender.Female.ordinal)
            })

        }
    }
}
