/*
 * Adds a footer to the More screen list when a URL is configured. The footer shows an HTML string,
 * and clicking any of its links opens that configured URL.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import com.talvario.drivewell.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.FrontendUtilities;

public class MoreFragment extends com.talvario.drivewell.app.MoreFragment {

    private View mFooterView;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void setFooterIfRequired(ListView listView) {
        // The empty default means an unset key produces no footer.
        String accelerateUrl = ConfigUtils.getConfigValue(getString(2131887859), "");
        // The footer-count check keeps repeated calls from stacking a second footer on the same
        // list.
        if (listView != null && !accelerateUrl.isEmpty() && listView.getFooterViewsCount() == 0) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The footer is inflated with no parent, because addFooterView attaches it to the list
            // afterwards.
            mFooterView = inflater.inflate(2131624304, null, false);
            if (mFooterView != null) {
                listView.addFooterView(mFooterView);
                setupFooterTextView(accelerateUrl);
            }
        }
    }

    private void setupFooterTextView(String accelerateUrl) {
        // Returns early if the inflated layout lacks the text view, which leaves the footer
        // without text.
        TextView footerView = mFooterView.findViewById(R.id.marmalade_footer);
        if (footerView == null) {
            return;
        }
        footerView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Html.fromHtml turns the string's markup into styled text for the click handler set
        // below. That handler ignores the clicked link's own URL.
        footerView.setText(Html.fromHtml(getString(2131887960)));
        // any link in the footer opens the configured URL
        FrontendUtilities.configureOnClickForUrls(footerView,
                clickedUrl -> FrontendUtilities.gotoExternalUrl(mActivity, accelerateUrl));
    }
}
