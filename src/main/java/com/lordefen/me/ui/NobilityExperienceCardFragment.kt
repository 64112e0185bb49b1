package com.lordefen.me.ui

import android.os.Bundle
import app.mine.vm.NobilityViewModel
import com.lordefen.me.databinding.FragmentNobilityExperienceCardBinding

/**
 * 贵族体验卡背包. The tree names no experience-card data or endpoint, so the bag's list stays empty.
 */
class NobilityExperienceCardFragment : BaseNobilityFragment<NobilityViewModel, FragmentNobilityExperienceCardBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }
}
