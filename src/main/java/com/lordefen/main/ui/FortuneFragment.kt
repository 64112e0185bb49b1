/*
 * Shows the user's fortune page. On first show it asks SignInViewModel for the fortune, and it
 * collects the view model's state flow for the view's lifetime. On a fortune state it fills the
 * sign's picture, name and dates from the birthday and hands the luck list to the adapter. The
 * share button opens the fortune card dialog, which parses the birthday with the same
 * parseBirthday.
 */
package com.lordefen.main.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.fortune.FortuneAdapter
import app.main.vm.SignInState
import app.main.vm.SignInViewModel
import com.lordefen.common.bean.FortuneData
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.main.R
import com.lordefen.main.databinding.MainFortuneFragmentBinding
import com.lordefen.main.ui.dialog.FortuneDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/** The fortune page of the daily-sign screen: the user's sign, its dates and today's luck of each kind. */
class FortuneFragment : BaseVmFragment<SignInViewModel, MainFortuneFragmentBinding>() {

    private val adapter = FortuneAdapter(R.layout.main_recycler_item_fortune)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvFortune.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvFortune.adapter = adapter
        mBinding.tvConstellationShare.setOnClickListener {
            FortuneDialogFragment.newInstance().show(requireActivity().supportFragmentManager)
        }
    }

    override fun initObserver() {
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed;
        // states other than the fortune are ignored here.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.signInState.collect {
                if (it is SignInState.FortuneInfoState) showFortune(it.fortune)
            }
        }
    }

    /** Asked when the page is first shown. */
    override fun lazyLoadData() {
        mViewModel.fortuneInfo()
    }

    private fun showFortune(fortune: FortuneData) {
        val birthday = parseBirthday(fortune.birthday)
        val constellation = mViewModel.getConstellation(birthday)
        // getConstellation's result is the index into both constellationAvatar and
        // constellationName. Only a non-negative result is used, so a negative one leaves the
        // sign's picture and name as they were.
        if (constellation >= 0) {
            mBinding.ivAvatar.setImageResource(mViewModel.constellationAvatar[constellation])
            mBinding.tvConstellationName.setText(mViewModel.constellationName[constellation])
        }
        mBinding.tvConstellationTime.text = mViewModel.getConstellationDate(birthday)
        adapter.setList(fortune.fortuneConfigs)
    }
}

/** The birthday the server keeps (yyyy-MM-dd), or null without one. */
internal fun parseBirthday(birthday: String?): Date? =
    runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday!!) }.getOrNull()
