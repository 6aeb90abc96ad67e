/*
 * Displays the user's projected discount. onActivityCreated gets the manager, finds the
 * projected-value view, sets its header and styles the value. Each onResume fetches the current
 * discount, sets default text, replaces it with DiscountUtils-formatted text when a discount
 * exists, and writes it to the view. Protected fields and public methods such as
 * applyAboutDiscount let subclasses change the screen.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvario.drivewell.discount.Discount;
import com.talvario.drivewell.discount.DiscountInformationManager;
import com.talvario.drivewell.util.DiscountUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class DiscountInformationFragment extends DwFragment {

    public static final String TAG = "DiscountInformationFragment";
    protected String userDiscountDisplayText;
    protected Discount discountData;
    protected View projectedDiscountView;
    protected DiscountInformationManager discountManager;
    /**
     * Screen identifier for visibility analytics; protected so a subclass can substitute its own.
     */
    protected AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.DISCOUNT;

    public static DiscountInformationFragment newInstance() {
        DiscountInformationFragment instance = new DiscountInformationFragment();
        CLog.v(TAG, "DiscountInformationFragment newInstance");
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_discount_information;
        mTitleResId = R.string.discount_screen_title;
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logAnalytics(SCREEN, true);

        //get the current discount
        discountData = discountManager.getDiscount();

        //assign default discount text to discount variable
        //it stays when no discount is available
        assignDefaultValues();

        if (discountData != null) {
        //a discount is available:
        assignActualValues();
        }


        //display the variables
        updateDiscountValues();
    }

    public void assignActualValues() {
        // Only called when discountData is non-null.
        userDiscountDisplayText = DiscountUtils.getDiscountValues(mActivity, discountData, false);
    }

    public void assignDefaultValues() {
        userDiscountDisplayText = mActivity.getString(R.string.discount_default_value);
    }

    /**
     * Empty hook called at the end of onActivityCreated, where subclasses can add content.
     */
    public void applyAboutDiscount() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        discountManager = DiscountInformationManager.getInstance();
        projectedDiscountView = mFragmentView.findViewById(R.id.discount_information_projected_value);
        TextView headerTextViewProjected = projectedDiscountView.findViewById(R.id.discount_information_header_text);
        headerTextViewProjected.setText(R.string.projected_discount_your_personal_discount);

        setupView();
        applyAboutDiscount();
    }

    /**
     * Styling is applied once in onActivityCreated: dark blue, 48sp, bold; later updates change
     * only the text.
     */
    public void setupView(){
        TextView discountProjectedValueTextView = projectedDiscountView.findViewById(R.id.discount_information_value);
        discountProjectedValueTextView.setTextColor(getResources().getColor(R.color.darkish_blue));
        discountProjectedValueTextView.setTextSize(48);
        discountProjectedValueTextView.setTypeface(null, Typeface.BOLD);

    }

    public void updateDiscountValues() {
        TextView discountProjectedValueTextView = projectedDiscountView.findViewById(R.id.discount_information_value);
        discountProjectedValueTextView.setText(userDiscountDisplayText);
    }

}
