package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.webkit.WebView;

import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.drivewell.widgets.DwWebViewClient;

public class ContestInfoFragment extends DwFragment {
    public static final String TAG = "ContestInfoFragment";    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_contest_info;
        mTitleResId = R.string.action_bar_title_contest_status;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Rebuilt on every resume, so changed marketing text shows the next time the screen
        // appears.
        String s = "<html>" 
            + mMarketing.resolve("DRIVE_WELL_AND_WIN").getText() 
            + "</html>"
             ;
        // The view is looked up through the activity rather than the fragment's own view.
        WebView webview = (DwWebView) mActivity.findViewById(R.id.contestInfo);
        webview.setWebViewClient(new DwWebViewClient(mActivity));
        webview.loadDataWithBaseURL("file:///android_asset/", s, "text/html", "utf-8", null);
    }

    public static ContestInfoFragment newInstance() {
        return new ContestInfoFragment();
    }
}
