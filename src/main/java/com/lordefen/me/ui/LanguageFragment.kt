/*
 * Shows a selectable list of app languages with the stored choice checked, and on tap saves the
 * tapped code in PreferenceDef.appLanguage and applies it through LanguageUtils. The "auto" entry
 * clears the stored code and follows the system language instead.
 */
package com.lordefen.me.ui

import android.os.Bundle
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.me.databinding.FragmentLanguageBinding
import com.blankj.utilcode.util.LanguageUtils
import app.common.DinoConstant
import app.rennevia.PreferenceDef
import com.lordefen.lib_base.base.BaseViewModel
import app.lifecycle.ext.vertical
import app.me.adapter.LanguageAdapter

class LanguageFragment : BaseVmFragment<BaseViewModel, FragmentLanguageBinding>() {

	private val mAdapter by lazy { LanguageAdapter() }

	override fun initView(savedInstanceState: Bundle?) {
		binding.ivBack.setOnClickListener { requireActivity().finish() }

		binding.rvLanguage.vertical().adapter = mAdapter
		mAdapter.setOnItemClickListener { _, _, position ->
			val currentPosition = position
			val item = mAdapter.getItem(position)
			val languageProperty = PreferenceDef.appLanguage

			// A blank stored code means no explicit choice, so only a tap on the already stored
			// code is skipped.
			if (languageProperty.isNotBlank() && languageProperty == item.languageCode) return@setOnItemClickListener

			// Unchecks and redraws every checked row before checking the tapped one, so only one
			// row stays checked.
			mAdapter.data.filter { it.isCheck }.forEach { languageInfo ->
				languageInfo.isCheck = false
				mAdapter.notifyItemChanged(mAdapter.data.indexOf(languageInfo))
			}
			item.isCheck = true
			mAdapter.notifyItemChanged(currentPosition)

			if (item.languageCode == "auto") {
				PreferenceDef.appLanguage = ""
				LanguageUtils.applySystemLanguage(true)
			} else {
				PreferenceDef.appLanguage = item.languageCode
				LanguageUtils.applyLanguage(item.locale!!, true)
			}
		}
		initData()
	}

	private fun initData() {
		val languageProperty = PreferenceDef.appLanguage

		// The check flag is set on the shared DinoConstant.language entries; with nothing stored,
		// the first entry is checked.
		if (languageProperty.isNotBlank()) {
			DinoConstant.language.find { it.languageCode == languageProperty }?.isCheck = true
		} else {
			DinoConstant.language.firstOrNull()?.isCheck = true
		}
		mAdapter.setList(DinoConstant.language)
	}
}
