package com.lordefen.main.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.home.party.SingInAdapter
import com.lordefen.common.bean.SignInBean
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.main.databinding.MainSignInDialogFragmentBinding

/** The seven-day sign-in popup of the main screen: the week's gifts and how many days are received. */
class SignInDialogFragment : BaseVbDialogFragment<MainSignInDialogFragmentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val info = arguments?.getParcelable<SignInBean>(SIGN_IN_INFO) ?: return
        val adapter = SingInAdapter(Color.WHITE)
        mBinding.singInRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.singInRecycler.adapter = adapter
        adapter.setList(info.signInItems)
        mBinding.singInDayText.text = info.signInItems.count { it.receiveState == 1 }.toString()
        // The receive button while a day's gift can be received, the received state otherwise.
        val canReceive = info.signInItems.any { it.receiveState == 0 }
        mBinding.singInReceiveText.visibility = if (canReceive) View.VISIBLE else View.GONE
        mBinding.singInUnReceiveText.visibility = if (canReceive) View.GONE else View.VISIBLE
        mBinding.closeLayout.setOnClickListener { dismissAllowingStateLoss() }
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
