/*
 * Shows the week's sign-in on the daily-sign screen by collecting SignInViewModel's state flow for
 * the view's lifetime. A sign-in data state fills a four-column grid and the count of received
 * days. A gift state shows the receive dialog and asks for the sign-in data again, so the grid can
 * show the gift as received. Today's gift is the first item whose receiveState is 0.
 */
package com.lordefen.main.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.home.party.SingInAdapter
import app.main.vm.SignInState
import app.main.vm.SignInViewModel
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.SignInBean
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.main.databinding.MainSevenSignInFragmentBinding
import com.lordefen.main.ui.dialog.SignInReceiveDlFm
import kotlinx.coroutines.launch

/** The sign-in page of the daily-sign screen: the week's gifts, the days received and today's gift to receive. */
class SevenSignInFragment : BaseVmFragment<SignInViewModel, MainSevenSignInFragmentBinding>() {

    private val adapter = SingInAdapter(Color.parseColor("#F6F6F6"))

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvSingIn.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvSingIn.adapter = adapter
        mBinding.ivSignInRule.setOnClickListener {
            (requireActivity() as ContainerActivity).startFragment(SignInRuleFragment())
        }
        mBinding.tvReceive.setOnClickListener(::onReceiveClick)
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.signInState.collect {
                when (it) {
                    is SignInState.SignInDataState -> showSignIn(it.data)
                    is SignInState.SignInGiftState -> {
                        SignInReceiveDlFm.newInstance(it.item).show(requireActivity().supportFragmentManager, SignInReceiveDlFm::class.simpleName)
                        // The new request's answer comes back as a SignInDataState, which redraws
                        // the grid and the receive button.
                        mViewModel.getSingInInfo()
                    }
                    is SignInState.FortuneInfoState -> Unit
                }
            }
        }
        // Sign-in data is asked for when the observers are set up, not in lazyLoadData as on the
        // fortune page.
        mViewModel.getSingInInfo()
    }

    private fun showSignIn(info: SignInBean) {
        adapter.setList(info.signInItems)
        // Only items with receiveState 1 are counted; e.g. states 1, 1, 0 followed by four others
        // that are not 1 show 2.
        mBinding.tvSignInDay.text = info.signInItems.count { it.receiveState == 1 }.toString()
        // The receive button while today's gift can be received, the received state otherwise.
        val canReceive = info.signInItems.any { it.receiveState == 0 }
        mBinding.tvReceive.visibility = if (canReceive) View.VISIBLE else View.GONE
        mBinding.tvUnReceive.visibility = if (canReceive) View.GONE else View.VISIBLE
    }

    private fun onReceiveClick(view: View) {
        // With no item in state 0, or with no reward id on it, the click does nothing.
        val today = adapter.data.firstOrNull { it.receiveState == 0 } ?: return
        mViewModel.receiveSingInGift(today.rewardId ?: return)
    }
}
