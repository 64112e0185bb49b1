/*
 * Base for dialogs that share the activity-scoped NobilityViewModel and close themselves once the
 * noble user info changes, first passing the new value to onOPenInfoUpdate. initObserver reads
 * mActivityVM, which initView assigns, so initView has to run first.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.lib_base.base.BaseVbDialogFragment
import app.mine.vm.NobilityViewModel

abstract class BaseNobilityDialog<VB : ViewBinding> : BaseVbDialogFragment<VB>() {

    lateinit var mActivityVM: NobilityViewModel

    private fun onNobleChanged(oldValue: NobleUserBo?, newValue: NobleUserBo?) {
        if (newValue != null && oldValue != newValue) {
            onOPenInfoUpdate(newValue)
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The snapshot is taken once and never updated. The value delivered on first observe
        // equals it and is ignored; any later non-null value that differs triggers the update.
        val oldValue = mActivityVM.nobleUserInfo.value
        mActivityVM.nobleUserInfo.observe(viewLifecycleOwner) { newValue ->
            onNobleChanged(oldValue, newValue)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mActivityVM =
            ViewModelProvider(requireActivity())[NobilityViewModel::class.java]
    }

    /**
     * Does nothing by default.
     */
    open fun onOPenInfoUpdate(nobleUserBo: NobleUserBo) {

    }

}
