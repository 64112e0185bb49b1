/*
 * Centered 288 by 422 dp dialog that hosts a web page for AppConfig's nobility rule URL, and
 * closes when a dismiss_dialog event is posted.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.web.AgentWebFragment
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.me.R
import com.lordefen.me.databinding.DialogNobilityRenewRuleBinding
import app.storage.AppConfig
import app.rennevia.DinoUtils

class NobilityRenewRuleDialog : BaseVbDialogFragment<DialogNobilityRenewRuleBinding>() {
    override fun initView(savedInstanceState: Bundle?) {


        // Adding is skipped when the container already holds a fragment, so a recreated dialog
        // with a restored child does not stack a second page.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null) {
            childFragmentManager.beginTransaction().add(
                R.id.fl_container,
                AgentWebFragment.newInstance(
                    AppConfig.nobilityRuleUrl()
                )
            ).commit()
        }

        // Bound to viewLifecycleOwner so the observer ends with the view; dismissAllowingStateLoss
        // lets the event close the dialog even after state is saved.
        LiveEventBus.get<Boolean>("dismiss_dialog").observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

    }


    override fun getWidth(): Int {
        return DinoUtils.getPxByDp(288f)
    }

    override fun getHeight(): Int {
        return DinoUtils.getPxByDp(422f)
    }

    override fun gravity() = Gravity.CENTER
}
