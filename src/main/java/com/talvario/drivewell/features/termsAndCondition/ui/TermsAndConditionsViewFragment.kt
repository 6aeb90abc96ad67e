/*
 * Shows terms-and-conditions content in a WebView. onCreateView inflates the binding, and
 * onActivityCreated then calls showTC, which looks up the account's terms handle in config to get
 * a marketing resource ID, falls back to "TERMS_TRIAL", resolves that resource and loads either
 * its HTML text or its URL. Screen analytics start on resume and stop on pause. They use the help
 * label only when the arguments carry the launched-from-help flag.
 */
package com.talvario.drivewell.features.termsAndCondition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentTermsAndConditionsViewBinding
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.widgets.DwWebViewClient
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the terms and conditions in a WebView.
 */
@AndroidEntryPoint
open class TermsAndConditionsViewFragment : Hilt_TermsAndConditionsViewFragment() {

    /**
     * Set in onCreateView; reading binding before then throws.
     */
    private var _binding: FragmentTermsAndConditionsViewBinding? = null

    init {
        mTitleResId = 2131887593
    }

    /**
     * Each read builds a new client. Links open inside this same WebView. Once a page finishes,
     * pinch zoom is enabled and the on-screen zoom buttons are hidden.
     */
    private val customWebViewClient: WebViewClient
        get() = object : DwWebViewClient(mActivity) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.settings?.builtInZoomControls = true
                view?.settings?.displayZoomControls = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                view?.loadUrl(url)
                // Returning true tells the WebView this client handled the navigation itself.
                return true
            }
        }


    override fun onPause() {
        super.onPause()
        logScreenAnalytics(false)
    }

    override fun onResume() {
        super.onResume()
        logScreenAnalytics(true)
    }
    /**
     * Stays TERMS_ONBOARDING when there are no arguments or when "is_launched_from_help" is absent
     * or false.
     */
    private val screenAnalyticsLabel: AppAnalyticsScreen
        get() {
            var label = AppAnalyticsScreenDw.TERMS_ONBOARDING
            if (arguments != null) {
                val args = arguments
                if (args != null && args.getBoolean("is_launched_from_help", false)) {
                    label = AppAnalyticsScreenDw.TERMS_HELP
                }
            }
            return label
        }
    /**
     * Called with true on resume and false on pause, so each visible period is bracketed by a
     * matching pair under the same label.
     */
    private fun logScreenAnalytics(start: Boolean) {
        analyticsLogger.logAnalytics(screenAnalyticsLabel, start)
    }


    val binding: FragmentTermsAndConditionsViewBinding
        get() = _binding!!

    /**
     * Open so subclasses can supply another handle; a null handle skips the config lookup
     * entirely.
     */
    open val termsHandle: String?
        get() = mModel.accountManager.termsHandle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CLog.v(TAG, "onActivityCreated")
        showTC()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTermsAndConditionsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resolves the terms document from the account's terms handle, falling back to TERMS_TRIAL,
     * and shows its text or URL.
     */
    open fun showTC() {
        val handle = termsHandle
        val marketingResourceId = handle?.let { ConfigUtils.getConfigValue(mActivity.getString(R.string.terms_url_config_key), it) }
        // For example, a null handle gives a null ID here, so "TERMS_TRIAL" is resolved.
        val marketingResourceWithFallback = marketingResourceId ?: "TERMS_TRIAL"
        val webView = binding.termsWebView
        // JavaScript and the client are set before any load, so the first page already uses them.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = customWebViewClient
        val material = mMarketing.resolve(marketingResourceWithFallback)
        CLog.v(TAG, "m=$material")

        // A null material, or one with neither text nor url, loads nothing and leaves the WebView
        // empty.
        if (material != null) {
            // Text wins over url when both are present.
            if (material.text != null) {
                // Loaded with an empty base URL, UTF-8 encoding and no history URL.
                webView.loadDataWithBaseURL(
                    "",
                    material.text,
                    "text/html; charset=UTF-8",
                    "UTF-8",
                    null
                )
            } else if (material.url != null) {
                webView.loadUrl(material.url)
            }
        }
    }

    companion object {
        /** TAG for Log(cat)ging.  */
        @JvmField
        var TAG = "TermsAndConditionsViewFragment"

        @JvmStatic
        fun newInstance(): TermsAndConditionsViewFragment {
            // No arguments are set, so this instance reports the onboarding analytics label.
            val fragment = TermsAndConditionsViewFragment()
            CLog.v(TAG, "TermsAndConditionsViewFragment newInstance")
            return fragment
        }
    }

}
