/*
 * Builds the shareable fortune card: the signed-in user's avatar, nickname and id, today's date,
 * and the sign and luck list taken from SignInViewModel's fortune state. It asks for the fortune
 * right after launching its collector. The save button renders the card layout to a bitmap and
 * saves it to the album as a PNG. show adds the dialog under its class name, and gravity centres
 * it.
 */
package com.lordefen.main.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.fortune.FortuneAdapter
import app.image.load
import app.main.vm.SignInState
import app.main.vm.SignInViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ImageUtils
import com.lordefen.common.bean.FortuneData
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.main.R
import com.lordefen.main.databinding.MainFortuneDialogFragmentBinding
import com.lordefen.main.ui.parseBirthday
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/** The card of today's fortune: the user, the sign and each kind of luck; it can be saved as a picture. */
class FortuneDialogFragment : BaseVmDialogFragment<SignInViewModel, MainFortuneDialogFragmentBinding>() {

    @Autowired
    lateinit var userProvider: IUserProvider

    private val adapter = FortuneAdapter(R.layout.main_recycler_item_fortune2)

    override fun initView(savedInstanceState: Bundle?) {
        userProvider.getLoginUser()?.let {
            mBinding.ivUserAvatar.load(it.avatarUrl)
            mBinding.tvNickname.text = it.nickname
            // displayId is shown when present, the user id otherwise.
            mBinding.tvDinoId.text = "ID:${it.displayId ?: it.userId}"
        }
        // Today's date on the device clock, written as year, month and day with two-digit month
        // and day, joined by dots.
        mBinding.tvFortuneToday.text = SimpleDateFormat("yyyy.MM.dd", Locale.US).format(Date())
        mBinding.rvFortuneInfo.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvFortuneInfo.adapter = adapter
        mBinding.rlClose.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.rlSavePhoto.setOnClickListener {
            // view2Bitmap draws llFortune as it is laid out now, so only that view and its
            // children go into the saved picture.
            ImageUtils.save2Album(ImageUtils.view2Bitmap(mBinding.llFortune), Bitmap.CompressFormat.PNG)
        }
    }

    override fun initObserver() {
        // Collected in the dialog's own lifecycle scope rather than a view scope.
        lifecycleScope.launch {
            mViewModel.signInState.collect {
                if (it is SignInState.FortuneInfoState) showFortune(it.fortune)
            }
        }
        mViewModel.fortuneInfo()
    }

    private fun showFortune(fortune: FortuneData) {
        val constellation = mViewModel.getConstellation(parseBirthday(fortune.birthday))
        if (constellation >= 0) {
            mBinding.ivFortuneAvatar.setImageResource(mViewModel.constellationAvatar[constellation])
            mBinding.tvFortuneName.setText(mViewModel.constellationName[constellation])
        }
        adapter.setList(fortune.fortuneConfigs)
    }

    override fun gravity(): Int = Gravity.CENTER

    fun show(manager: FragmentManager) {
        show(manager, FortuneDialogFragment::class.simpleName)
    }

    companion object {
        fun newInstance() = FortuneDialogFragment()
    }
}
