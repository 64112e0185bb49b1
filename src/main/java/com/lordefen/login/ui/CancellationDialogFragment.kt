package com.lordefen.login.ui

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.login.security.LoginViewModel
import com.lordefen.common.bean.UnUserInfo
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.login.databinding.LoginCancellationDialogFragmentBinding
import kotlinx.coroutines.launch

/**
 * Shown when a login meets an account that waits for its cancellation: OK closes it, the other button
 * withdraws the cancellation (LoginViewModel.cancelAccountLogout) and closes once the server agreed.
 */
class CancellationDialogFragment : BaseVbDialogFragment<LoginCancellationDialogFragmentBinding>() {

    private val viewModel: LoginViewModel by activityViewModels()

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(savedInstanceState: Bundle?) {
        // The login that met the cancellation did not sign in: the account is the one the server named.
        val userId = arguments?.getString(KEY_USER_ID) ?: ""
        mBinding.tvUserIdText.text = userId
        mBinding.tvUserNicknameText.text = arguments?.getString(KEY_NICKNAME) ?: ""
        mBinding.tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.tvCancellation.setOnClickListener { viewModel.cancelAccountLogout(userId) }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.unLogout.collect { if (it) dismissAllowingStateLoss() }
        }
    }

    fun showDialog(fm: FragmentManager) = show(fm, TAG)

    companion object {
        private const val TAG = "CancellationDialogFragment"
        private const val KEY_USER_ID = "userId"
        private const val KEY_NICKNAME = "nickname"

        fun newInstance(data: UnUserInfo) = CancellationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_USER_ID, data.userId)
                putString(KEY_NICKNAME, data.nickname)
            }
        }
    }
}
