package com.lordefen.main.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.home.party.SingInAdapter
import app.main.vm.SignInState
import app.main.vm.SignInViewModel
import com.lordefen.common.bean.SignInBean
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.main.databinding.MainSignInDialogFragmentBinding
import kotlinx.coroutines.launch

/** The seven-day sign-in popup of the main screen: the week's gifts and how many days are received. */
class SignInDialogFragment : BaseVmDialogFragment<SignInViewModel, MainSignInDialogFragmentBinding>() {

    private val adapter = SingInAdapter(Color.WHITE)

    override fun initView(savedInstanceState: Bundle?) {
        val info = arguments?.getParcelable<SignInBean>(SIGN_IN_INFO) ?: return
        mBinding.singInRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.singInRecycler.adapter = adapter
        showSignIn(info)
        mBinding.closeLayout.setOnClickListener { dismissAllowingStateLoss() }
        // Today's gift is received with its reward id; the receive dialog then shows it.
        mBinding.singInReceiveText.setOnClickListener {
            adapter.data.firstOrNull { it.receiveState == 0 }?.rewardId?.let(mViewModel::receiveSingInGift)
        }
    }

    override fun initObserver() {
        lifecycleScope.launch {
            mViewModel.signInState.collect {
                if (it is SignInState.SignInGiftState) {
                    SignInReceiveDlFm.newInstance(it.item).show(requireActivity().supportFragmentManager, SignInReceiveDlFm::class.simpleName)
                    mViewModel.getSingInInfo()
                } else if (it is SignInState.SignInDataState) {
                    showSignIn(it.data)
                }
            }
        }
    }

    private fun showSignIn(info: SignInBean) {
        adapter.setList(info.signInItems)
        mBinding.singInDayText.text = info.signInItems.count { it.receiveState == 1 }.toString()
        // The receive button while a day's gift can be received, the received state otherwise.
        val canReceive = info.signInItems.any { it.receiveState == 0 }
        mBinding.singInReceiveText.visibility = if (canReceive) View.VISIBLE else View.GONE
        mBinding.singInUnReceiveText.visibility = if (canReceive) View.GONE else View.VISIBLE
    }

    override fun gravity(): Int = Gravity.CENTER

    /** Shown under its class name, which SignInReceiveDlFm looks it up by. */
    fun show(manager: FragmentManager) {
        show(manager, SignInDialogFragment::class.simpleName)
    }

    companion object {
        private const val SIGN_IN_INFO = "sign_in_info"

        fun newInstance(info: SignInBean) =
            SignInDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SIGN_IN_INFO, info)
                }
            }
    }
}
