/*
 * Renders a level badge: an icon with the level number over it, next to a pill-shaped name label.
 * XML attributes set the sizes, and one of three public setters sets the content. Each setter
 * stores the level, name and mode in fields, then calls updateBadge. updateBadge picks a tier from
 * BADGE_LEVEL and sets the icon, number colour, label gradient and border. applySizes runs once
 * from init and scales every child from iconSize and textSize.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.image.load
import com.lordefen.common.R
import com.lordefen.common.databinding.LayoutBadgeLevelViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BadgeLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)  {

    /**
     * Setters may store any Int; updateBadge clamps the field to 0..36 before using it, so the
     * clamped value is also what gets displayed.
     */
    private var level: Int = 0
    /**
     * Chooses between the tier icon with tvBadgeLevel and the custom image with the
     * flBadgeLevelCustom texts; it is set by the is_custom attribute or by the setters.
     */
    private var isCustom: Boolean = false

    private var iconSize = ConvertUtils.dp2px(20f)
    private var textSize = ConvertUtils.dp2px(9f)
    /**
     * When set, this takes precedence over customUrl in custom mode.
     */
    private var customBitmap: Bitmap? = null
    private var customUrl: String = ""
    private var badgeName: String = "Dino"
    private var binding: LayoutBadgeLevelViewBinding

    companion object {
        /**
         * Each of the eight tiers holds an icon drawable, a label colour array resource and the
         * level-number text colour; updateBadge indexes it from 0 to 7.
         */
        val BADGE_LEVEL = arrayListOf(
            Triple(R.drawable.ic_badge_level_1_5, R.array.badge_level_1_5, "#61B54E"),
            Triple(R.drawable.ic_badge_level_6_9, R.array.badge_level_6_9, "#2C88CA"),
            Triple(R.drawable.ic_badge_level_10_14, R.array.badge_level_10_14, "#5F77F6"),
            Triple(R.drawable.ic_badge_level_15_19, R.array.badge_level_15_19, "#E14D97"),
            Triple(R.drawable.ic_badge_level_20_24, R.array.badge_level_20_24, "#F28D1B"),
            Triple(R.drawable.ic_badge_level_25_29, R.array.badge_level_25_29, "#E77520"),
            Triple(R.drawable.ic_badge_level_30_34, R.array.badge_level_30_34, "#8C1BDD"),
            Triple(R.drawable.ic_badge_level_35, R.array.badge_level_35, "#EA3948"),
        )
    }

    init {
        // Inflated first because applySizes and updateBadge read the binding's views.
        binding = LayoutBadgeLevelViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_badge_level_view, this, true))

        val styleArr = context.obtainStyledAttributes(attrs, R.styleable.BadgeLevelView)
        // Attributes fall back to the dp defaults above, and toInt truncates fractional pixels.
        iconSize = styleArr.getDimension(R.styleable.BadgeLevelView_icon_size, iconSize.toFloat()).toInt()
        textSize = styleArr.getDimension(R.styleable.BadgeLevelView_text_size, textSize.toFloat()).toInt()
        isCustom = styleArr.getBoolean(R.styleable.BadgeLevelView_is_custom, false)
        styleArr.recycle()

        applySizes()
    }

    private fun applySizes() {
        binding.tvLabelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // For example, a textSize of 18px gives the level numbers 15.84px.
        val iconTextSize = textSize * 0.88f
        binding.tvBadgeLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)
        binding.tvBadgeLevelCustom.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)
        binding.tvBadgeLevelCustom1.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)

        binding.ivBadgeLevel.layoutParams = LayoutParams(iconSize, iconSize)

        // The label is three quarters as tall as the icon: an iconSize of 40px gives a 30px label,
        // a 5px start margin, 36px start padding and a 15px corner radius, which fully rounds the
        // ends.
        val textParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (iconSize * 0.75f).toInt(), Gravity.CENTER_VERTICAL)
        textParams.marginStart = (iconSize * 0.125f).toInt()
        binding.tvLabelName.layoutParams = textParams
        binding.tvLabelName.setPadding((iconSize * 0.9f).toInt(), 0, ConvertUtils.dp2px(6f), 0)

        binding.tvLabelName.helper.setCornerRadius(iconSize * 0.75f / 2)

        // Re-renders the current state with the new sizes.
        updateBadge()
    }

    private fun updateBadge() {
        // Clamping keeps levelIndex inside BADGE_LEVEL: level 36 gives 36 / 5 = 7, the last index,
        // whereas 40 would give 8 and throw.
        if (level < 0) {
            level = 0
        }

        if (level > 36) {
            level = 36
        }

        // Levels 0-9 map to the first two tiers; from 10 on every tier covers five levels
        val levelIndex = when {
            level in 0..5 -> 0
            level in 6..9 -> 1
            else -> level / 5
        }
        // For example, level 17 gives 17 / 5 = 3, the fourth tier, and level 5 gives tier 0.
        val badgeLevel = BADGE_LEVEL[levelIndex]

        if (isCustom) {
            binding.flBadgeLevelCustom.visibility = View.VISIBLE
            binding.tvBadgeLevel.visibility = View.GONE
            binding.tvBadgeLevelCustom.text = level.toString()
            binding.tvBadgeLevelCustom1.text = level.toString()

            // If there is neither a bitmap nor a URL, the image view keeps whatever it last
            // showed.
            if (customBitmap != null) {
                binding.ivBadgeLevel.load(customBitmap!!)
            } else if (customUrl.isNotEmpty()) {
                // The options block sets Glide's RESOURCE disk cache strategy for the URL load.
                binding.ivBadgeLevel.load(customUrl) { diskCacheStrategy(DiskCacheStrategy.RESOURCE) }
            }
        } else {
            binding.flBadgeLevelCustom.visibility = View.GONE
            binding.tvBadgeLevel.visibility = View.VISIBLE

            binding.tvBadgeLevel.text = level.toString()
            // The tier supplies the number colour and icon only in non-custom mode; the label
            // gradient below applies in both modes.
            binding.tvBadgeLevel.setTextColor(Color.parseColor(badgeLevel.third))
            binding.ivBadgeLevel.setImageResource(badgeLevel.first)
        }

        binding.tvLabelName.text = badgeName
        // The tier's colour array becomes the label's normal background.
        binding.tvLabelName.helper.setBackgroundColorNormalArray(resources.getIntArray(badgeLevel.second))

        // Levels 30–34 and 35–36 get distinct colours; every other level resets the border width to 0 so a
        // reused view drops the previous tier's value.
        if (level >= 30 && level < 35) {
            binding.tvLabelName.helper.setBorderWidthNormal(ConvertUtils.dp2px(2f))
            binding.tvLabelName.helper.setBorderColorNormal(Color.parseColor("#E1C8FB"))
        } else if (level == 35 || level == 36) {
            binding.tvLabelName.helper.setBorderWidthNormal(ConvertUtils.dp2px(2f))
            binding.tvLabelName.helper.setBorderColorNormal(Color.parseColor("#FFD081"))
        } else {
            binding.tvLabelName.helper.setBorderWidthNormal(0)
        }
    }

    /**
     * The bitmap takes precedence over any earlier URL, which stays stored.
     */
    fun setCustomInfo(level: Int, name: String, bitmap: Bitmap) {
        this.level = level
        isCustom = true
        badgeName = name
        customBitmap = bitmap

        updateBadge()
    }

    fun setCustomInfo(level: Int, name: String, url: String) {
        this.level = level
        isCustom = true
        badgeName = name
        // Cleared so that the URL is used instead of an older bitmap.
        customBitmap = null
        customUrl = url

        updateBadge()
    }

    /**
     * Any custom bitmap or URL stays stored but is ignored while isCustom is false.
     */
    fun setLevelInfo(level: Int, name: String) {
        this.level = level
        isCustom = false
        badgeName = name

        updateBadge()
    }

    /**
     * Measures only the name text with the label's current paint, so the result reflects textSize
     * but excludes padding and margins.
     */
    fun getLabelNameWidth(): Float {
        val paint = binding.tvLabelName.paint
        return paint.measureText(badgeName, 0, badgeName.length)
    }
}
