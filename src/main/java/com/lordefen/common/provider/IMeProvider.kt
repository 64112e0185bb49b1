/*
 * Lets other modules, via ARouter, show the office agent dialog on the caller's FragmentManager.
 */
package com.lordefen.common.provider

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface IMeProvider : IProvider {

  fun navigateOfficeAgentDialog(manager: FragmentManager)
}
