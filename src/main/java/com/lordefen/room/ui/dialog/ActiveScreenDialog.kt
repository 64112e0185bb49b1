package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ScreenUtils
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.room.databinding.RoomDialogActiveScreenBinding

/** An activity banner's page over the bottom part of the room: heightRadio of the screen's height. */
class ActiveScreenDialog : BaseVbDialogFragment<RoomDialogActiveScreenBinding>() {

    /**
     * Kept only so onDestroyView can release it.
     */
    private var webView: WebView? = null

    companion object {
        private const val HEIGHT_RADIO = "height_radio"
        private const val URL = "url"

        /** Null without a page to show. */
        fun newInstance(heightRadio: Double, url: String?): ActiveScreenDialog? {
            // A null or blank url returns null, so callers show nothing.
            if (url.isNullOrBlank()) return null
            return ActiveScreenDialog().apply { arguments = bundleOf(HEIGHT_RADIO to heightRadio, URL to url) }
        }
    }

    /**
     * Without arguments the dialog is half the screen; a ratio of 0.6 on a 2000-pixel screen gives
     * 1200.
     */
    override fun getHeight(): Int =
        (ScreenUtils.getScreenHeight() * (arguments?.getDouble(HEIGHT_RADIO) ?: 0.5)).toInt()

    override fun initView(savedInstanceState: Bundle?) {
        val webView = WebView(requireContext()).also { this.webView = it }
        // A plain WebViewClient keeps links inside this WebView rather than opening a browser.
        webView.webViewClient = WebViewClient()
        mBinding.container.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.loadUrl(arguments?.getString(URL) ?: return)
    }

    override fun onDestroyView() {
        // Detached from its parent, then stopped and destroyed, before the field is cleared.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.stopLoading()
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
