/*
 * Shows the result screen after the user answers the impact prompt. Two booleans from the
 * arguments, whether the impact was a crash and whether emergency assistance was requested, choose
 * the layout, the text set on it and the analytics screen logged, together with ImpactManager's
 * timer-layout flag. handleCloseClick closes the host ImpactActivity, and analytics events are
 * logged on each resume and pause.
 */
package com.talvario.drivewell.app.impact;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionClickRouter;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.sdk.CLog;

public class ImpactDetectedResponseFragment extends Fragment {
    public static final String TAG = "CrashDetectedResponse";
    public static final String YES_OR_NO  = "YES_OR_NO";
    public static final String YES_OR_NO_ASSISTANCE  = "YES_OR_NO_ASSISTANCE";
    /**
     * Both flags default to false and are read from the arguments in onCreate.
     */
    protected boolean isAffirmativeResponse = false;
    private boolean shouldSendAmbulance = false;
    protected ImpactManager impactManager;

    // Entry point used by the close button click handler
    public static void onCloseClicked(ImpactDetectedResponseFragment fragment, View view) {
        // Forwards to the private close handler.
        fragment.handleCloseClick(view);
    }

    private void handleCloseClick(View view) {
        // Does nothing unless the fragment is hosted by ImpactActivity.
        if (getActivity() != null && getActivity() instanceof ImpactActivity) {
            ((ImpactActivity) getActivity()).closeActivity();
        }
    }

    /**
     * Returns a fragment without arguments; the caller sets YES_OR_NO and YES_OR_NO_ASSISTANCE
     * before showing it.
     */
    public static ImpactDetectedResponseFragment newInstance() {
        ImpactDetectedResponseFragment f = new ImpactDetectedResponseFragment();
        CLog.v(TAG,"ImpactDetectedResponseFragment newInstance");
        return f;
    }

    public ImpactDetectedResponseFragment() {
        // required constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        getActivity().setTitle(R.string.toolbar_impact_detected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as a negative answer without assistance.
        isAffirmativeResponse = getArguments() != null && getArguments().getBoolean(YES_OR_NO,false);
        shouldSendAmbulance = getArguments() != null && getArguments().getBoolean(YES_OR_NO_ASSISTANCE,false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        impactManager = ImpactManager.getInstance(getActivity());
        int layoutPositiveDefault = R.layout.fragment_responded_crash_detected_yes;
        if (impactManager.isTimerLayoutEnabled()) {
            layoutPositiveDefault = R.layout.fragment_responded_crash_detected_yes_timer;
        }
        int layoutNegativeDefault = R.layout.fragment_responded_crash_detected_no;
        if (impactManager.isTimerLayoutEnabled()) {
            layoutNegativeDefault = R.layout.fragment_responded_crash_detected_no_timer;
        }

        // Example: a yes answer with the timer layout on uses
        // fragment_responded_crash_detected_yes_timer; a no answer uses the matching no layout.
        int layoutToUse = layoutNegativeDefault;
        if (isAffirmativeResponse) {
            layoutToUse = layoutPositiveDefault;
        }
        View result = inflater.inflate(layoutToUse, container, false);
        TextView responseTitle = (TextView) result.findViewById(R.id.response_text_textview);
        TextView responseContent = (TextView) result.findViewById(R.id.response_text_content);

        // There are three cases. A crash with assistance sets both title and content. A crash
        // without assistance sets only the title, using a resource chosen by layout. A non-crash
        // answer only bolds the options text.
        if (isAffirmativeResponse && shouldSendAmbulance) {
            responseTitle.setTypeface(responseTitle.getTypeface(),Typeface.BOLD);
            responseTitle.setText(R.string.response_positive_esa_title);
            responseContent.setText(R.string.response_positive_esa_content);
            responseContent.setVisibility(View.VISIBLE);
        } else if (isAffirmativeResponse && !shouldSendAmbulance) {
            if (impactManager.isTimerLayoutEnabled()) {
                responseTitle.setText(R.string.response_positive_not_esa_title_without_period);
            }
            else {
                responseTitle.setText(R.string.response_positive_not_esa_title);
            }
        } else {
            TextView optionsText = (TextView) result.findViewById(R.id.options_textview);
            optionsText.setTypeface(optionsText.getTypeface(), Typeface.BOLD);
        }

        Button closeButton = (Button) result.findViewById(R.id.response_close_button);
        closeButton.setOnClickListener(new AccountDeletionClickRouter(1,this));

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        logAnalytics(true);
        if(getActivity()!= null && getActivity() instanceof ImpactActivity) {
            ((ImpactActivity) getActivity()).adjustBrandingCard();
            ((ImpactActivity) getActivity()).updateScrollFlag(4);
        }
    }

    /**
     * Logs analytics event for Crash Detected Response screen.
     */
    public void logAnalytics(boolean isForeground) {
        // Mapping: yes with assistance logs ACCEPTED, yes without assistance logs DECLINED, and no
        // logs NO whatever the assistance flag.
        if (getActivity() != null && getActivity() instanceof ImpactActivity) {
            ((ImpactActivity) getActivity()).getAnalyticsLogger().logAnalytics(isAffirmativeResponse ? (shouldSendAmbulance ? AppAnalyticsScreenDw.VIEW_IMPACT_RESPONSE_ACCEPTED : AppAnalyticsScreenDw.VIEW_IMPACT_RESPONSE_DECLINED) : AppAnalyticsScreenDw.VIEW_IMPACT_RESPONSE_NO, isForeground);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause logs a background event, paired with the foreground event logged in onResume.
        logAnalytics(false);
    }

}
