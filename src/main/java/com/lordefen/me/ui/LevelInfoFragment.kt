/*
 * Shows a user's wealth level: a level badge, progress toward the next level, rule texts and a
 * four-column grid of the perks levels bring. initView fills the static parts and the grid, then
 * initData asks MineViewModel for the UserLevel of the id passed in the arguments. Each result is
 * drawn by setLevelInfo and handed to the adapter as the current level. Pull-to-refresh runs the
 * same load again.
 */
package com.lordefen.me.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.R
import com.lordefen.common.bean.UserLevel
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.me.databinding.FragmentLevelInfoBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import app.emoji.model.AppInitHelper
import app.lifecycle.ext.launch
import app.me.adapter.LevelInfoAdapter
import com.lordefen.me.vm.MineViewModel

class LevelInfoFragment : BaseVmFragment<MineViewModel, FragmentLevelInfoBinding>() {

	companion object {
		/**
		 * Argument key for whose level is loaded; when it is missing, an empty id is requested.
		 */
		const val TARGET_ID = "target_id"
	}

	private val mAdapter by lazy { LevelInfoAdapter() }
	/**
	 * Six pairs of a progress drawable and a perk title, filled into the grid once in initView.
	 */
	private val levelData by lazy(LazyThreadSafetyMode.NONE) {
		arrayListOf(
			R.drawable.ic_level_progress_1 to StringUtils.getString(R.string.lv_brand),
			R.drawable.ic_level_progress_2 to StringUtils.getString(R.string.lv_up_notice),
			R.drawable.ic_level_progress_3 to StringUtils.getString(R.string.avatar_frame),
			R.drawable.ic_level_progress_4 to StringUtils.getString(R.string.chat_room_bubble),
			R.drawable.ic_level_progress_5 to StringUtils.getString(R.string.enter_notice),
			R.drawable.ic_level_progress_6 to StringUtils.getString(R.string.luxury_effect)
		)
	}

	override fun initView(savedInstanceState: Bundle?) {

		BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.llTitleBar)
		binding.titleBar.ivLeftBack.setOnClickListener { requireActivity().finish() }
		binding.titleBar.tvTitle.text = StringUtils.getString(R.string.wealth_lv)

		binding.rvLevelInfo.layoutManager = GridLayoutManager(requireContext(), 4)
		binding.rvLevelInfo.adapter = mAdapter

		AppInitHelper.bindText(
			binding.tvLevelRulesOne,
			StringUtils.getString(R.string.wealth_lv_rules_1),
			false
		)
		AppInitHelper.bindText(
			binding.tvLevelRulesTwo,
			StringUtils.getString(R.string.wealth_lv_rules_2),
			false
		)
		AppInitHelper.bindText(binding.tvLevelRules3, StringUtils.getString(R.string.wealth_lv_rules_3), false)
		binding.refreshLevel.setOnRefreshListener { initData(true) }
		mAdapter.setList(levelData)

		initData()
	}

	private fun initData(isRefresh: Boolean = false) {
		// The refresh indicator is closed at once, before the request starts, so it does not wait
		// for the new data.
		if (isRefresh) binding.refreshLevel.finishRefresh()
		launch {
			// Observed on viewLifecycleOwner so updates stop with the view; a null result still
			// redraws the grid.
			mViewModel.getUserLevel(arguments?.getString(TARGET_ID) ?: "")
				.observe(viewLifecycleOwner) {
					it?.apply {
						setLevelInfo(this)
						mAdapter.setCurrentLevel(this.level)
					}
					mAdapter.notifyDataSetChanged()
				}
		}
	}

	@SuppressLint("SetTextI18n")
	fun setLevelInfo(level: UserLevel) {
		// Badge bands: levels 0–5 use logo 1, 6–10 logo 2, 11–20 logo 3, 21–40 logo 4, 41–70 logo
		// 5 and 71–100 logo 6. Above 100 no branch matches and the image is left as it was.
		when {
			level.level < 6 -> binding.tvLevelIcon.setImageResource(R.drawable.ic_level_logo_1)
			level.level < 11 -> binding.tvLevelIcon.setImageResource(R.drawable.ic_level_logo_2)
			level.level < 21 -> binding.tvLevelIcon.setImageResource(R.drawable.ic_level_logo_3)
			level.level < 41 -> binding.tvLevelIcon.setImageResource(R.drawable.ic_level_logo_4)
			level.level < 71 -> binding.tvLevelIcon.setImageResource(R.drawable.ic_level_logo_5)
			level.level < 101 -> binding.tvLevelIcon.setImageResource(R.drawable.ic_level_logo_6)
		}
		binding.tvPopLevelLevel.text = "Lv.${level.level}"
		binding.tvLevelNextLevel.text = "Lv.${level.level + 1}"
		// Uses float division so the percentage is not cut to 0. For example, totalCharge 250 and
		// nextLevelNum 1000 give 0.25 × 100 = 25.
		val progressValue = ((level.totalCharge.toFloat() / level.nextLevelNum) * 100).toInt()
		binding.progressBarLevel.progress = progressValue

		binding.tvPopLevelTotal.text = "${level.totalCharge}/${level.nextLevelNum}"

		// True for a new user (level 0 with no charge) or a lit level. It picks the teal "till
		// next level" label; otherwise the gray "re-light" label and tint are used.
		val isLevel1 = (level.level == 0 && level.totalCharge == 0) || level.lightingStatus == 1
		val (stringRes, color2) = if (isLevel1) {
			Pair(
				StringUtils.getString(R.string.till_next_lv),
				ColorStateList.valueOf(Color.parseColor("#5BE0D1"))
			)
		} else {
			Pair(
				StringUtils.getString(R.string.till_re_light_lv),
				ColorStateList.valueOf(Color.parseColor("#BCBCBC"))
			)
		}
		binding.progressBarLevel.progressTintList = color2

		// Unlit levels (other than level 0) show the amount needed to light up again
		val spend = when {
			// Level 0 always counts toward the next level, whatever its lighting status. For
			// example, nextLevelNum 100 and totalCharge 30 give 70.
			level.level == 0 -> (level.nextLevelNum - level.totalCharge)
			level.lightingStatus == 0 -> level.lightingNum
			else -> (level.nextLevelNum - level.totalCharge)
		}
		// Builds "spend ◆ N label" in one span. N is clamped to 0, so a charge above the threshold
		// never shows a negative amount.
		SpanUtils.with(binding.tvPopLevelTitle)
			.setFontSize(12, true)
			.append(StringUtils.getString(R.string.spend) + " ")
			.appendImage(R.drawable.ic_diamonds, 2)
			.setForegroundColor(Color.parseColor("#66171A19"))
			.append(" ${if (spend > 0) spend else 0} ")
			.setForegroundColor(Color.parseColor("#5BE0D1"))
			.append(stringRes)
			.create()
	}
}
