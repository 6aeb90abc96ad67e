/*
 * Subclass of WebView that turns on Safe Browsing in its settings from all three constructors, so
 * instances created in code and those inflated from layout XML behave alike.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DwWebView extends WebView
{
    public DwWebView(Context context) {

        super(context);
        setSafeBrowsingEnabled();
    }

    // Needed to support inflation from XML file
    public DwWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSafeBrowsingEnabled();
    }
    public DwWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSafeBrowsingEnabled();
    }
    private void setSafeBrowsingEnabled() {
        getSettings().setSafeBrowsingEnabled(true);
    }
}
