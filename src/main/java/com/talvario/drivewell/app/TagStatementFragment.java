/*
 * Shows a disclosure statement screen: on each resume it looks up an HTML marketing entry by a
 * fixed key and loads it into a web view. It also logs the screen's analytics as shown on resume
 * and as hidden on pause.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.os.Bundle;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.drivewell.widgets.DwWebViewClient;
import com.talvario.sdk.CLog;

public class TagStatementFragment extends DwFragment {

    public static final String TAG = "TagStatementFragment";

    private static final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.TAG_DISCLOSURE;

    public static TagStatementFragment newInstance(){
        TagStatementFragment fragment = new TagStatementFragment();
        CLog.v(TAG, "TagStatementFragment newInstance");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the layout and title resource ids in fields inherited from DwFragment; onCreate
        // runs before the fragment's view is created.
        mLayoutResId = R.layout.fragment_tag_statement;
        mTitleResId = R.string.title_send_stickers;
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        MarketingMaterial m = mMarketing.resolve("TAG_FCC_STATEMENT");
        if (m != null) {
            String text = m.getText();
            DwWebView webView = (DwWebView) mActivity.findViewById(R.id.fcc_statement);
            DwWebViewClient webViewClient = new DwWebViewClient(mActivity);
            webView.setWebViewClient(webViewClient);
            // The HTML is loaded with an empty base URL and no history URL. A missing entry only
            // logs a warning and does not load the web view.
            webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
        } else {
            CLog.w(TAG, "Unable to resolve TAG_FCC_STATEMENT from MarketingMaterials");
        }

        analyticsLogger.logAnalytics(SCREEN, true);
    }
}
