/*
 * Each time the view is created a new WebView is made, put into the binding's llWebView container
 * and pointed at the url argument; onDestroyView takes it down again. The webView field is set
 * only between those two calls.
 */
package com.lordefen.common.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.lordefen.common.databinding.FragmentAgentWebBinding

/** A web page inside a screen or dialog (the url argument), in a plain WebView. */
class AgentWebFragment : Fragment() {

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAgentWebBinding.inflate(inflater, container, false)
        val webView = WebView(requireContext()).also { this.webView = it }
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        binding.llWebView.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // requireArguments throws when the fragment was not made by newInstance; a missing url key
        // loads an empty address.
        webView.loadUrl(requireArguments().getString(URL).orEmpty())
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is taken out of its parent and stopped before destroy, as destroy expects a
        // detached view.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.stopLoading()
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String) = AgentWebFragment().apply { arguments = Bundle().apply { putString(URL, url) } }
    }
}
