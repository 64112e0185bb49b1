/*
 * Inflates a title-bar layout into this frame and lets callers set its centre title text. Every
 * constructor calls initView, so each creation path inflates the layout and binds the child views
 * before a setter can run.
 */
package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lordefen.common.R

/**
 * Des: 自定义TitleBar
 */
class CustomTitleBar : FrameLayout {
    private lateinit var ivLeftView: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivRightView: ImageView
    private lateinit var tvRight: TextView

    /**
     * Each constructor must call initView; otherwise the lateinit fields stay unset and the
     * setters throw.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the layout, so the lookups below search inside this
        // bar; a missing id fails at once through !!.
        val view = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this)
        ivLeftView = view.findViewById<ImageView>(R.id.iv_left_back)!!
        tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        ivRightView = view.findViewById<ImageView>(R.id.iv_title_right)!!
        tvRight = view.findViewById<TextView>(R.id.tv_title_right)!!
    }

    /**
     * 设置中心标题
     */
    fun setCenterTitle(titleStr: String) {
        tvTitle.text = titleStr
    }


    /**
     * 设置中心标题
     */
    fun setCenterTitle(titleResId: Int) {
        // Resolves the string resource through the view's context; an id that is not a string
        // resource throws.
        tvTitle.text = context.getString(titleResId)
    }
}
