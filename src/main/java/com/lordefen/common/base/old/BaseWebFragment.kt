/*
 * An abstract fragment that embeds an AgentWeb page in the view returned by getParentView(), sends
 * device and session request headers for getUrl(), and makes the page background transparent after
 * each load. onViewCreated fills the header map, passes it to header() so subclasses can extend
 * it, builds mAgentWeb and appends a bracketed signature of the same headers to the user agent.
 * lazyData then loads the URL. The lifecycle overrides forward pause, resume and destroy to the
 * web view, so all of them depend on onViewCreated having run first.
 */
package com.lordefen.common.base.old

import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import app.shared.base.util.DeviceInfo
import app.rennevia.LanguageUtils
import app.rennevia.PreferenceDef
import app.rennevia.ServerTimeProvider
import app.shared.base.web.JsBridge
import app.lifecycle.ext.RequestBodies
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.blankj.utilcode.util.LogUtils

/**
 * 可以关闭背景色的Webview
 */
abstract class BaseWebFragment : BaseFragment() {

    /**
     * Assigned when AgentWeb calls bindAgentWebSupport and again from the builder's get(); reading
     * it before onViewCreated throws UninitializedPropertyAccessException.
     */
    protected lateinit var mAgentWeb: AgentWeb
    abstract fun getParentView(): ViewGroup
    /**
     * Called once with the already filled map, so entries added or overwritten here reach both the
     * request headers and the user-agent signature.
     */
    open fun header(headers: HashMap<String, String>) {
        // 子类可在此追加请求头
    }

    /**
     * Read twice, once as the key for additionalHttpHeader and once in lazyData, so both calls
     * should yield the same URL for the headers to match the loaded page.
     */
    abstract fun getUrl(): String

    /**
     * Only logs loading progress; the indicator bar is drawn by useDefaultIndicator.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtils.i("CommonWebChromeClient -> onProgressChanged:$newProgress  view:$view")
        }
    }

    /**
     * Logs each permission request and returns false for every URL and action.
     */
    private var mPermissionInterceptor = PermissionInterceptor { url, permissions, action ->
        LogUtils.i("PermissionInterceptor -> mUrl:$url  permission:$permissions action:$action")
        false
    }

    private var mWebViewClient = object : WebViewClient() {

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Cancelling means a page with a certificate error is not shown.
            handler.cancel() // Android默认的处理方式
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after every finished navigation, not just the first, so each page in the web
            // view is kept transparent.
            mAgentWeb.webCreator.webView.setBackgroundColor(Color.TRANSPARENT)
            mAgentWeb.webCreator.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Builds a new settings object on each read.
     */
    val settings: IAgentWebSettings<*>
        get() = object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                mAgentWeb = agentWeb
            }
        }

    override fun lazyData() {
        mAgentWeb.urlLoader.loadUrl(getUrl())
    }

    /**
     * The web view is torn down before the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every value is read once here, so fields such as timestamp stay fixed for this view.
        val headers = HashMap<String, String>()
        headers["token"] = PreferenceDef.loginToken
        headers["deviceId"] = DeviceUtils.getUniqueDeviceId()
        headers["version"] = AppUtils.getAppVersionName()
        headers["languageCode"] = LanguageUtils.getLanguage()
        headers["areaCode"] = DeviceInfo.areaCode()
        // Booleans go out as "1" or "0", as isEmulator does below.
        headers["isfaster"] = if (PreferenceDef.netOptimization) "1" else "0"
        headers["timestamp"] = ServerTimeProvider.currentTime()
        headers["networkOperatorCode"] = DeviceInfo.networkOperatorCode()
        headers["timeZoneName"] = DeviceInfo.timeZoneName()
        headers["isEmulator"] = if (DeviceInfo.isEmulator()) "1" else "0"
        headers["deviceType"] = DeviceUtils.getModel()
        headers["deviceCode"] = DeviceUtils.getSDKVersionName()
        headers["openid"] = DeviceInfo.openid()
        header(headers)
        // -1 as the index adds the web view at the end of the parent, and LayoutParams(-1, -1)
        // makes it fill the parent in both directions.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getParentView(),
                -1,
                LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件。
            .useDefaultIndicator(-1,
                3) // 设置进度条颜色与高度，-1为默认值，高度为3，单位为dp。
            .setAgentWebWebSettings(settings) //设置 IAgentWebSettings。
            .setWebViewClient(mWebViewClient) //WebViewClient
            .setWebChromeClient(webChromeClient) //WebChromeClient
            .setPermissionInterceptor(mPermissionInterceptor) //权限拦截
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
            .additionalHttpHeader(getUrl(), headers)
            .addJavascriptInterface("Android",
                JsBridge(requireActivity())) //注入Android对象
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他页面时，弹窗质询用户前往其他应用
            .interceptUnkownUrl() //拦截未知的Url
            .createAgentWeb() //创建AgentWeb。
            .ready() //设置 WebSettings。
            .get()
        mAgentWeb.webCreator.webView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // A user agent ending in "Safari/537.36" becomes "Safari/537.36[<sign>]", signed over the
        // final map including subclass headers.
        mAgentWeb.agentWebSettings.webSettings.apply {
            userAgentString =
                userAgentString + "[" + RequestBodies.sign(headers) + "]"
        }
    }
}
