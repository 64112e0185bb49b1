/*
 * Base fragment that, in initView, fetches the NobilityViewModel scoped to the hosting activity,
 * so all fragments under one activity share one instance.
 */
package com.lordefen.me.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.base.BaseVmFragment
import app.mine.vm.NobilityViewModel

open class BaseNobilityFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmFragment<VM, VB>() {

    /**
     * Set only in initView, so subclasses that override initView must call super before reading
     * it.
     */
    lateinit var mActivityVM: NobilityViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mActivityVM =
            ViewModelProvider(requireActivity()).get(NobilityViewModel::class.java)
    }

}
