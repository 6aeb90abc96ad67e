/*
 * Hosts web content whose source is chosen by fragment arguments: marketing text, HTML or a URL
 * resolved by key, or a direct local URL. onActivityCreated runs the setup steps in a fixed order:
 * navigation flag, SSL allow list, material lookup, web view wiring, content load and then button
 * state. Each step reads state left by the steps before it. The custom client hides the spinner on
 * finish or on any error, and refreshes the back and forward buttons whenever history changes. The
 * internal-navigation flag decides whether links load in place and whether the back, forward and
 * reload bar is shown.
 */
package com.talvario.drivewell.app

import com.talvario.drivewell.R

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.talvario.drivewell.databinding.FragmentWebviewBinding
import com.talvario.drivewell.types.MarketingMaterial
import com.talvario.drivewell.types.MarketingMaterialContentType
import com.talvario.drivewell.types.MarketingMaterialContentType.HTML
import com.talvario.drivewell.types.MarketingMaterialContentType.LOCAL
import com.talvario.drivewell.types.MarketingMaterialContentType.TEXT
import com.talvario.drivewell.types.MarketingMaterialContentType.URL
import com.talvario.drivewell.widgets.DwWebView
import com.talvario.drivewell.widgets.DwWebViewClient
import com.talvario.sdk.types.AppAnalyticsScreen
import java.util.ArrayList

@SuppressLint(
    "WebViewClientOnReceivedSslError",
    "SetJavaScriptEnabled",
)
open class DwWebViewFragment : DwFragment() {

    /**
     * Assigned in onCreateView, so it and the view fields below cannot be used before the view
     * exists.
     */
    private lateinit var _binding: FragmentWebviewBinding
    /**
     * Filled once from R.array.ssl_whitelist, and compared against the host of each SSL error.
     */
    private val allowedDomains = ArrayList<String>()
    /**
     * Starts true, is then set from NAV_ENABLED in onCreate, and may be narrowed again by
     * setInternalNavigationEnabled.
     */
    private var internalNavigationEnabled: Boolean = true
    /**
     * Stays null when no key was given or resolve found nothing, and then the TEXT, URL and HTML
     * branches load nothing.
     */
    private var marketingMaterial: MarketingMaterial? = null

    lateinit var backNavButton: ImageButton
    private lateinit var forwardNavButton: ImageButton
    private lateinit var reloadButton: ImageButton
    private lateinit var navButtonsLayout: ViewGroup
    lateinit var webView: DwWebView
    private lateinit var loadingSpinner: ProgressBar

    /**
     * The getter builds a new client object on each read, and setupWebView reads it exactly once.
     */
    private val customWebViewClient: WebViewClient
        get() = object : DwWebViewClient(mActivity) {
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean,
            ) {
                // History changes after each navigation, so the back and forward buttons are
                // updated here.
                setNavButtonsState()
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                loadingSpinner.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                loadingSpinner.visibility = View.GONE
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadingSpinner.visibility = View.GONE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Only hosts from the configured whitelist may proceed despite certificate errors.
                val urlHostName: String? = error?.url?.let { Uri.parse(it).host }
                if (allowedDomains.contains(urlHostName)) {
                    handler?.proceed()
                } else {
                    // Hosts outside the list get DwWebViewClient's own SSL error handling.
                    super.onReceivedSslError(view, handler, error)
                }
                loadingSpinner.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // The spinner appears only when links will load in this web view.
                if (internalNavigationEnabled) {
                    loadingSpinner.visibility = View.VISIBLE
                }
                // Links whose authority is part of the configured in-app link prefix are handed to the activity.
                val encodedAuthorityString: String? = request?.url?.encodedAuthority
                val tabRegex: String =
                    mActivity.resources.getString(R.string.uri_prefix_tab_layout_dp)
                // contains is a plain substring test of the encoded authority against the resource
                // string, not a regex match. An empty resource disables this branch.
                if (null != encodedAuthorityString &&
                    tabRegex.isNotEmpty() &&
                    tabRegex.contains(other = request!!.url.encodedAuthority!!)
                ) {
                    // Returning true stops the web view from loading the link after the activity
                    // has handled it.
                    mActivity.handleLink(request.url)
                    return true
                }
                // if internalNavigationEnabled, shouldOverrideUrlLoading returns false,
                //  causing the url to load through this webView.
                return !internalNavigationEnabled &&
                    super.shouldOverrideUrlLoading(
                        view,
                        request,
                    )
            }
        }

    /**
     * as? returns null when the argument is missing or of another type, and screen logging is then
     * skipped.
     */
    private fun analyticsScreen(): AppAnalyticsScreen? {
        val analyticsScreen = arguments?.get(SCREEN_ANALYTICS)
        return analyticsScreen as? AppAnalyticsScreen
    }

    /**
     * A null result falls into the empty else branch of loadWebViewContent, so nothing is loaded.
     */
    private fun contentType(): MarketingMaterialContentType? {
        val marketingMaterialContentType = arguments?.get(CONTENT_TYPE)
        return marketingMaterialContentType as? MarketingMaterialContentType
    }

    private fun localUrl(): String? = arguments?.getString(LOCAL_URL)

    private fun marketingMaterialKey(): String? = arguments?.getString(MARKETING_KEY)

    /**
     * The back button calls this when the web view has no history left; subclasses override it to
     * leave the screen.
     */
    open fun launchPrevFragment() {
        // noop.
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs before setupWebView because the button bar and click listeners depend on the
        // final flag value.
        setInternalNavigationEnabled()
        setupAllowedDomains()
        initMarketingMaterial()
        setupWebView()
        loadWebViewContent()
        // This runs last so the buttons show the history state after the load call.
        setNavButtonsState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the flag stays true. With a bundle that lacks the key,
        // getBoolean returns false.
        internalNavigationEnabled = arguments?.getBoolean(NAV_ENABLED) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        navButtonsLayout = _binding.navButtonsLayout
        backNavButton = _binding.backNav
        forwardNavButton = _binding.forwardNav
        reloadButton = _binding.reload
        webView = _binding.webView
        loadingSpinner = _binding.loadingSpinner
        // The title id is read here, before the view is returned, so DwFragment already has it.
        mTitleResId = titleResId()
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        logScreenAnalytics(false)
    }

    override fun onResume() {
        super.onResume()
        mActivity.setDisplayHomeAsUpEnabled(true)
        logScreenAnalytics(true)
    }

    private fun initMarketingMaterial() {
        val marketingMaterialKey = marketingMaterialKey()
        if (marketingMaterialKey != null) {
            // mMarketing comes from DwFragment, and a null result leaves marketingMaterial null.
            marketingMaterial = mMarketing.resolve(marketingMaterialKey)
        }
    }

    private fun loadWebViewContent() {
        when (contentType()) {
            // TEXT is rendered as HTML, with UTF-8 given only through the encoding parameter.
            TEXT ->
                if (null != marketingMaterial?.text) {
                    webView.loadDataWithBaseURL(
                        "",
                        marketingMaterial!!.text,
                        "text/html",
                        "utf-8",
                        null,
                    )
                }

            URL ->
                if (null != marketingMaterial?.url) {
                    webView.loadUrl(marketingMaterial!!.url)
                }

            HTML ->
                if (null != marketingMaterial?.html) {
                    webView.loadDataWithBaseURL(
                        "",
                        marketingMaterial!!.html,
                        "text/html; charset=UTF-8",
                        "utf-8",
                        null,
                    )
                }

            // LOCAL ignores the material and loads the LOCAL_URL argument.
            LOCAL ->
                localUrl()?.let { webView.loadUrl(it) }

            else -> {}
        }
    }

    /**
     * Logs the screen as true on resume and false on pause, and only when a screen argument was
     * supplied.
     */
    private fun logScreenAnalytics(isEnabled: Boolean) {
        val analyticScreen = analyticsScreen()
        if (analyticScreen != null) {
            analyticsLogger.logAnalytics(analyticScreen, isEnabled)
        }
    }

    private fun setInternalNavigationEnabled() {
        // Only URL and LOCAL content can be narrowed by R.bool.allow_in_app_webview. For example,
        // NAV_ENABLED true with URL content and a false resource ends as false, which hides the
        // bar and defers links to the base client.
        if (internalNavigationEnabled && (contentType() == URL || contentType() == LOCAL)) {
            internalNavigationEnabled =
                mActivity.resources
                    .getBoolean(R.bool.allow_in_app_webview)
        }
    }

    private fun setupAllowedDomains() {
        val trustedDomains: Array<String> = mActivity.resources.getStringArray(R.array.ssl_whitelist)
        allowedDomains.addAll(trustedDomains)
    }

    private fun setupWebView() {
        webView.webViewClient = customWebViewClient
        val webSettings: WebSettings = webView.settings
        // JavaScript is enabled for every content type.
        webSettings.javaScriptEnabled = true

        if (internalNavigationEnabled) {
            navButtonsLayout.visibility = View.VISIBLE
            backNavButton.setOnClickListener {
                // When there is no history left, the back button hands control to
                // launchPrevFragment.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    launchPrevFragment()
                }
            }
            forwardNavButton.setOnClickListener {
                if (webView.canGoForward()) {
                    webView.goForward()
                }
            }
            reloadButton.setOnClickListener {
                webView.reload()
            }
        } else {
            navButtonsLayout.visibility = View.GONE
        }
    }

    /**
     * Returns early when internal navigation is off, because the buttons are hidden and have no
     * listeners.
     */
    open fun setNavButtonsState() {
        if (!internalNavigationEnabled) {
            return
        }
        backNavButton.run {
            if (webView.canGoBack()) {
                setImageResource(R.drawable.webview_back)
                // Each button switches both its icon and its clickability, so a disabled icon
                // never responds to taps.
                isClickable = true
            } else {
                setImageResource(R.drawable.webview_back_disabled)
                isClickable = false
            }
        }
        forwardNavButton.run {
            if (webView.canGoForward()) {
                setImageResource(R.drawable.webview_forward)
                isClickable = true
            } else {
                setImageResource(R.drawable.webview_forward_disabled)
                isClickable = false
            }
        }
    }

    /**
     * Reads TITLE_ID from the arguments that newInstance always sets.
     */
    fun titleResId(): Int = arguments?.getInt(TITLE_ID) as Int

    companion object {
        /**
         * These static handlers repeat the forward and reload button actions for callers that hold
         * a DwWebView.
         */
        @JvmStatic
        fun onForwardClick(webView: DwWebView, view: View) {
            if (webView.canGoForward()) {
                webView.goForward()
            }
        }

        @JvmStatic
        fun onReloadClick(webView: DwWebView, view: View) {
            webView.reload()
        }

        const val MARKETING_KEY = "marketing_key"
        const val CONTENT_TYPE = "content_type"
        const val TITLE_ID = "title_id"
        const val SCREEN_ANALYTICS = "screen_analytics"
        const val NAV_ENABLED = "nav_enabled"
        const val LOCAL_URL = "local_url"
        const val TAG = "DwWebViewFragment"

        /**
         * Packs every option into the arguments bundle, which the lifecycle methods read back. url
         * is only used for LOCAL content, and navEnabled may still be narrowed for URL and LOCAL
         * content.
         */
        @JvmStatic
        fun newInstance(
            marketingKey: String?,
            contentType: MarketingMaterialContentType,
            titleResId: Int,
            screen: AppAnalyticsScreen?,
            navEnabled: Boolean = true,
            url: String? = null,
        ): DwWebViewFragment {
            val fragment = DwWebViewFragment()
            fragment.arguments = bundleOf(
                MARKETING_KEY to marketingKey,
                CONTENT_TYPE to contentType,
                TITLE_ID to titleResId,
                SCREEN_ANALYTICS to screen,
                NAV_ENABLED to navEnabled,
                LOCAL_URL to url,
            )
            return fragment
        }
    }
}
