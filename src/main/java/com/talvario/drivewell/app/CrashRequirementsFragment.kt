/*
 * Shows the crash-detection requirements as HTML in a web view, replacing a loading spinner with
 * either the rendered page or an error message. onCreate sets the layout and title resource ids
 * for DwFragment to use. onActivityCreated picks a marketing key, with a separate one for tag
 * users, resolves it to material and loads its text. onResume and onPause log the same analytics
 * screen with true and false.
 */
package com.talvario.drivewell.app

import com.talvario.drivewell.R

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.widgets.DwWebView
import com.talvario.sdk.CLog

class CrashRequirementsFragment : DwFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLayoutResId = R.layout.fragment_crash_requirements
        mTitleResId = R.string.crash_detection_requirements
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(SCREEN, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(SCREEN, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tag users get their own material key, which is written into the companion field before
        // it is resolved.
        if (mModel.accountManager.isTagUser) {
            key = "CRASH_ASSIST_REQUIREMENTS_ANDROID_TAGUSER"
        }
        val marketingMaterial = MarketingMaterialsManager.get(mActivity).resolve(key)
        val dwWebView: DwWebView = mFragmentView.findViewById(R.id.crab_requirements_text)
        val mLoading: ProgressBar = mFragmentView.findViewById(R.id.loading_spinner)
        val errorTextView: TextView = mFragmentView.findViewById(R.id.error_text)
        dwWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                // On a load error the spinner is swapped for a generic error message, and the
                // error description is only written to the log.
                mLoading.visibility = View.GONE
                errorTextView.visibility = View.VISIBLE
                errorTextView.text = mActivity.getString(R.string.error_general_text)
                CLog.e(Companion.TAG, "Could not load the Crash Requirements url : ${error.description}")
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The web view is made visible here, once the page has finished loading, so partly
                // rendered content is not shown.
                view.visibility = View.VISIBLE
                mLoading.visibility = View.GONE
            }
        }
        val webSettings = dwWebView.settings
        webSettings.javaScriptEnabled = true
        // The base URL is empty and the MIME type carries the charset, so the material text is
        // rendered as standalone UTF-8 HTML.
        dwWebView.loadDataWithBaseURL("", marketingMaterial?.text ?: "", "text/html; charset=UTF-8", "UTF-8", null)
    }

    companion object {
        var key = "CRASH_ASSIST_REQUIREMENTS_ANDROID"
        val SCREEN = AppAnalyticsScreenDw.CRASH_ASSIST_TECH_REQUIREMENTS
        const val TAG = "CrashRequirementsFragment"

        @JvmStatic
        fun newInstance() = CrashRequirementsFragment()
    }
}
