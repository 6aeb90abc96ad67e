/*
 * A click listener bound to a DwWebView that sends each click to a static DwWebViewFragment
 * handler. Index 0 goes to the forward handler and every other index goes to the reload handler,
 * each receiving the web view and the clicked view.
 */
package com.talvario.drivewell.app;

import android.view.View;

import com.talvario.drivewell.widgets.DwWebView;

public final class DwWebViewClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final DwWebView webView;

    public DwWebViewClickListener(DwWebView dwWebView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.webView = dwWebView;
    }

    @Override
    public final void onClick(View v) {
        int caseIndex = this.caseIndex;
        DwWebView dwWebView = this.webView;
        switch (caseIndex) {
            case 0:
                DwWebViewFragment.onForwardClick(dwWebView, v);
                return;
            default:
                DwWebViewFragment.onReloadClick(dwWebView, v);
                return;
        }
    }
}
