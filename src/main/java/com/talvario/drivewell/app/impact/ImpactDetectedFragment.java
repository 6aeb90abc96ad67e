/*
 * Shows the screen raised after an impact is detected and records the user's answer about whether
 * it was a crash. The Impact arrives through the fragment arguments. onCreateView picks one of two
 * layouts from ImpactManager: a map layout with a static map, address, date and time, or a timer
 * layout with a countdown and progress bar. onActivityCreated then fills whichever views that
 * layout bound. The yes, no and assist actions all end in logImpactResponse, which verifies the
 * impact with ImpactManager and replaces this screen with ImpactDetectedResponseFragment. The map
 * lifecycle, the countdown and the geocoding subscription follow this fragment's resume, pause and
 * destroy.
 */
package com.talvario.drivewell.app.impact;

import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.maps.CameraUpdateFactory;

import io.reactivex.Single;


import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.impact.Impact;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.LocationUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.ConnectionManager;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.base.AbstractInstant;

/**
 * Also receives the GoogleMap through onMapReady, after onCreateView requests it with getMapAsync
 * in the map layout.
 */
public class ImpactDetectedFragment extends Fragment implements OnMapReadyCallback {

    public static String TAG = "CrashDetectedFragment";
    /**
     * Arguments key under which newInstance stores the parcelable Impact and onCreate reads it
     * back.
     */
    public static String EXTRA_IMPACT = "IMPACT";
    private TextView locationTextView;
    private TextView dateTimeTextView;
    private CountDownTimer mCountDownTimer;
    /**
     * Milliseconds still left on the countdown; recomputed from the stored notification send time
     * in startCountDownTimer and updated on each tick.
     */
    private long mTimeLeftInMillis;
    /**
     * Countdown length in seconds; assigned only in onCreateView when demo mode and the timer
     * layout are both on, otherwise it keeps its default of zero.
     */
    private int maxTimerValue;
    private TextView mTextViewCountDown;
    private ProgressBar progressBar;
    /**
     * Set true by the timer's onFinish; onResume uses it to choose between the completed drawable
     * and a frozen progress value.
     */
    private boolean mIsTimerFinished;
    /**
     * Progress drawable swapped in when the countdown finishes; loaded under the same
     * demo-and-timer condition as maxTimerValue.
     */
    private Drawable drawable;
    /**
     * Holds the geocoding subscription so onDestroy can dispose it; created in onActivityCreated,
     * so it is null before then.
     */
    private CompositeDisposable compositeDisposable;
    protected ImpactManager impactManager;
    protected Impact impact;
    private TextView impactIdView;
    /**
     * Copied from the host ImpactActivity when the view is created; once true, onResume stops the
     * countdown instead of starting it.
     */
    private boolean mIsImpactAcknowledged;
    private MapView mapView;

    public ImpactDetectedFragment() {
        // required constructor
    }

    /**
     * Safely retrieve the date or time of impact from it's timestamp
     * @param isDateFormat If true, format date. If false, format time of day.
     * @return A String representation of either date or time of impact based on isDateFormat parameter
     */

    private String getDateTimeFormat(boolean isDateFormat) {
        // Stays empty when the timestamp is missing or formatting throws, so callers get an empty
        // string rather than an exception.
        String impactFormattedTime = "";
        String format =  isDateFormat ? getString(R.string.date_format) : getString(R.string.hours_format_no_seconds);
        // The pattern comes from string resources, and this constructor formats with the default
        // locale.
        SimpleDateFormat df = new SimpleDateFormat(format);
        AbstractInstant dateTime = impact.getTimeStampAsDateTime();
        if (dateTime != null) {
            try {
                impactFormattedTime = df.format(dateTime.toDate());
            } catch (Exception e) {
                CLog.e(TAG, "Failed to parse date or time of impact", e);
            }
        } else {
            CLog.e(TAG, "dateTime is null when getting timestamp for impact.");
        }
        return impactFormattedTime;
    }

    // Entry points used by the click and location result handlers
    public static void onNoButtonClicked(ImpactDetectedFragment fragment, View view) {
        fragment.handleNoClick(view);
    }

    public static void onLocationFailed(ImpactDetectedFragment fragment, Throwable error) {
        fragment.logLocationError(error);
    }

    public static void onAssistButtonClicked(ImpactDetectedFragment fragment, View view) {
        fragment.handleAssistClick(view);
    }

    public static void onYesButtonClicked(ImpactDetectedFragment fragment, View view) {
        fragment.handleYesClick(view);
    }

    public static void onLocationResolved(ImpactDetectedFragment fragment, String locationText) {
        fragment.updateLocationText(locationText);
    }

    private void handleAssistClick(View view) {
        // Assist does not answer directly; it opens the confirmation dialog, whose two buttons
        // both report a crash.
        showYesDialog(getString(R.string.crash_detected_assist_text));
    }

    private void handleYesClick(View view) {
        // Yes reports a crash without requesting emergency assistance.
        logImpactResponse(true, false);
    }

    private void handleNoClick(View view) {
        logImpactResponse(false,false);
    }

    private boolean isAnyNetworkAvailable() {
        // Reports false when the fragment is detached, since ConnectionManager needs an activity
        // context.
        return getActivity() != null && ConnectionManager.get(getActivity()).isAnyNetworkAvailable();
    }

    private void updateLocationText(String newLocationText) {
        locationTextView.setText(newLocationText);
    }

    /**
     * These static accessors let the anonymous CountDownTimer below read and write the fragment's
     * private countdown state.
     */
    private static Drawable getDrawable(ImpactDetectedFragment impactDetectedFragment) {
        return impactDetectedFragment.drawable;
    }

    private static ProgressBar getProgressBar(ImpactDetectedFragment impactDetectedFragment) {
        return impactDetectedFragment.progressBar;
    }

    private static void setTimerFinished(ImpactDetectedFragment impactDetectedFragment, boolean isTimerFinished) {
        impactDetectedFragment.mIsTimerFinished = isTimerFinished;
    }

    private static long getTimeLeftInMillis(ImpactDetectedFragment impactDetectedFragment) {
        return impactDetectedFragment.mTimeLeftInMillis;
    }

    private static void setTimeLeftInMillis(ImpactDetectedFragment impactDetectedFragment, long timeLeftInMillis) {
        impactDetectedFragment.mTimeLeftInMillis = timeLeftInMillis;
    }

    private static int getMaxTimerValue(ImpactDetectedFragment impactDetectedFragment) {
        return impactDetectedFragment.maxTimerValue;
    }

    /**
     * Use this instead of the bare constructor: it puts the Impact into the arguments, which
     * onCreate reads and which are kept when the fragment is recreated.
     */
    public static ImpactDetectedFragment newInstance(Impact impact) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_IMPACT, impact);
        ImpactDetectedFragment frag = new ImpactDetectedFragment();
        frag.setArguments(args);
        return frag;
    }

    private static void refreshCountDownText(ImpactDetectedFragment impactDetectedFragment) {
        impactDetectedFragment.updateCountDownText();
    }

    private void updateCountDownText() {
        // Integer division drops the fraction, so 17,500 ms left displays as 17.
        int seconds = (int) (mTimeLeftInMillis / 1000);
        String timeLeftFormatted = String.format(Locale.getDefault(), "%d", seconds);
        mTextViewCountDown.setText(timeLeftFormatted);
    }

    private void logLocationError(final Throwable error) {
        CLog.e(TAG, "Failed to retrieve impact location from geocoder", error);
        CLog.e(TAG, "Checking if any network is available " + isAnyNetworkAvailable());
    }

    /**
     * Derives the time left from when the notification was sent, so reopening the screen continues
     * the countdown rather than restarting it. Example with maxTimerValue 30: sent 12,500 ms ago
     * gives diffSeconds 12, which is within 30, so 30,000 - 12,500 = 17,500 ms are left; sent
     * 45,000 ms ago gives 45, and the time left becomes 0.
     */
    public void startCountDownTimer() {
        // If no send time was stored, the default is now, so the elapsed time is about zero and
        // the full countdown is used.
        long impactTimestamp = AppPrefs.get().getLong("timeNotificationSent", Calendar.getInstance().getTimeInMillis());
        long currentMillis = Calendar.getInstance().getTimeInMillis();
        long diffMillis = currentMillis - impactTimestamp;
        int diffSeconds = (int) (diffMillis / 1000);

        long endMillis = maxTimerValue * 1000L;
        if (diffSeconds <= maxTimerValue) {
            mTimeLeftInMillis = endMillis - diffMillis;
        }
        else {
            mTimeLeftInMillis = 0;
        }

        updateCountDownText();
        // Only the first call builds a timer; later calls from onResume refresh the text but leave
        // the running timer in place.
        if (mCountDownTimer == null) {
            startTimer();
        }
    }

    private void startTimer() {
        // Ticks once per second from mTimeLeftInMillis down to zero.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTimeLeftInMillis(ImpactDetectedFragment.this, millisUntilFinished);
                getProgressBar(ImpactDetectedFragment.this).setMax(getMaxTimerValue(ImpactDetectedFragment.this));
                // Progress counts elapsed seconds: with a maximum of 30 and 17,500 ms left it is
                // 30 - 17 = 13.
                getProgressBar(ImpactDetectedFragment.this).setProgress((int) (getMaxTimerValue(ImpactDetectedFragment.this) -  getTimeLeftInMillis(ImpactDetectedFragment.this)/1000 ));
                refreshCountDownText(ImpactDetectedFragment.this);
                setTimerFinished(ImpactDetectedFragment.this, false);
            }
            @Override
            public void onFinish() {
                setTimerFinished(ImpactDetectedFragment.this, true);
                // The completed drawable is applied only while the fragment is hosted by
                // ImpactActivity.
                if(getActivity()!= null && getActivity() instanceof ImpactActivity) {
                    //update progress bar
                    getProgressBar(ImpactDetectedFragment.this).setProgressDrawable(getDrawable(ImpactDetectedFragment.this));
                }
            }
        }.start();
    }

    /**
     * Both buttons report a crash and differ only in whether emergency assistance is requested;
     * because the dialog is not cancelable, the user must choose one of them.
     */
    private void showYesDialog(String message) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.crash_detected_contact_emergency_details);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes_call_emergency,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logImpactResponse(true, true);
                    }
                });
        builder.setNegativeButton(R.string.emergency_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                logImpactResponse(true, false);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Runs after onCreateView, so the views bound there, such as impactIdView, already exist;
     * which views it fills depends on the layout that was inflated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        getActivity().setTitle(R.string.toolbar_impact_detected);
        impactManager = ImpactManager.getInstance(getActivity().getApplication());
        // Must exist before setLocation subscribes below.
        compositeDisposable = new CompositeDisposable();

        // show impact id only when enabled
        if (impactManager.showImpactId()) {
            impactIdView.setVisibility(View.VISIBLE);
            // The impact's id is formatted into a resource string.
            String impactIdPrettyString = getString(R.string.impactIdPrettyString, impact.getId());
            impactIdView.setText(impactIdPrettyString);
        }

        // Date, time and location views are bound only in the map layout, so they are filled only
        // when the timer layout is off.
        if (!impactManager.isTimerLayoutEnabled()) {
            setDateTime();
            setLocation();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(EXTRA_IMPACT)) {
            impact = getArguments().getParcelable(EXTRA_IMPACT);
        } else {
            CLog.e(TAG, "Fragment instantiated without expected Impact object.");
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        impactManager = ImpactManager.getInstance(getActivity());

        // The map layout is always inflated first and is replaced by the timer layout when that is
        // enabled.
        View result = inflater.inflate(R.layout.fragment_crash_detected_with_map, container, false);
        if (impactManager.isTimerLayoutEnabled()) {
            result = inflater.inflate(R.layout.fragment_crash_detected_with_timer, container, false);
        }

        if (result != null) {

            TextView crashDetectedText = (TextView) result.findViewById(R.id.crash_detected_textview);
            crashDetectedText.setTypeface(crashDetectedText.getTypeface(), Typeface.BOLD);

            // Only the views of the chosen layout are looked up; the others stay null, which is
            // why later code checks the same flag before touching them.
            if (impactManager.isTimerLayoutEnabled()) {

                this.mTextViewCountDown = result.findViewById(R.id.textViewCountDown);
                this.mTextViewCountDown.setTypeface(this.mTextViewCountDown.getTypeface(), Typeface.BOLD);

                TextView countDownText = (TextView) result.findViewById(R.id.seconds_text_view);
                countDownText.setTypeface(countDownText.getTypeface(), Typeface.BOLD);

                this.progressBar = result.findViewById(R.id.countdown_progressbar);

            } else {

                mapView = (MapView) result.findViewById(R.id.impact_map);
                // MapView needs its lifecycle forwarded; this starts it, and onResume, onPause and
                // onDestroy forward the rest.
                mapView.onCreate(savedInstanceState);
                mapView.getMapAsync(this);

                locationTextView = (TextView) result.findViewById(R.id.impact_location_content);
                locationTextView.setTypeface(locationTextView.getTypeface(), Typeface.BOLD);

                dateTimeTextView = (TextView) result.findViewById(R.id.impact_date_and_time_content);
                dateTimeTextView.setTypeface(dateTimeTextView.getTypeface(), Typeface.BOLD);

            }

            Button xdButton = (Button) result.findViewById(R.id.no_button);
            xdButton.setTypeface(xdButton.getTypeface(), Typeface.BOLD);
            // The no button gets a different handler code for each layout; the yes button below
            // uses code 2 in both.
            if (impactManager.isTimerLayoutEnabled()) {
                xdButton.setOnClickListener(new ImpactDetectedClickHandler(this, 0));
            } else {
                xdButton.setOnClickListener(new ImpactDetectedClickHandler(this, 1));
            }

            Button checkButton = (Button) result.findViewById(R.id.yes_button);
            checkButton.setTypeface(checkButton.getTypeface(), Typeface.BOLD);
            checkButton.setOnClickListener(new ImpactDetectedClickHandler(this, 2));

            impactIdView = (TextView) result.findViewById(R.id.impactIdTextView);
            ImageView infoImageView = (ImageView) result.findViewById(R.id.infoImageView);

            // The countdown length, completed drawable and demo-mode banner are set only when demo
            // mode and the timer layout are both on.
            if (impactManager.isDemoModeEnabled() && impactManager.isTimerLayoutEnabled()) {
                this.drawable = ContextCompat.getDrawable(getContext(), R.drawable.progress_bar_drawable_completed);
                this.maxTimerValue = impactManager.getCrashAssistCallbackTimerValue();
                infoImageView.setImageResource(R.drawable.ic_crash_detection_android_open_demo_mode_enabled);
                TextView impactDetectionDemoModeEnabledText = (TextView) result.findViewById(R.id.impactDetectionDemoModeEnabledText);
                String demoModeTitle = String.valueOf(getString(R.string.impactDetectionDemoModeEnabledTitle, this.maxTimerValue));
                impactDetectionDemoModeEnabledText.setText(demoModeTitle);
            }

            // Reads the host's acknowledgement flag at view creation; onResume uses it to decide
            // whether to run or freeze the countdown.
            if (getActivity() != null && getActivity() instanceof ImpactActivity) {
                this.mIsImpactAcknowledged = ((ImpactActivity) getActivity()).isImpactAcknowledged;
            }
           
        }
        return result;
    }

    /**
     * Builds the date and time label and colors the date part and the time part with the primary
     * color.
     */
    private void setDateTime() {
        if (getActivity() == null) {
            return;
        }
        String impactDate = getDateTimeFormat(true);
        String impactTime = getDateTimeFormat(false);
        String dateTimeLabel = getString(R.string.impact_date_time, impactDate, impactTime);
        int color = ContextCompat.getColor(getActivity(), R.color.dw_primary);

        // Build Date and Time string with different highlights in the text
        SpannableStringBuilder ssb = new SpannableStringBuilder(dateTimeLabel);
        // indexOf finds the first occurrence; when the part is not found it returns -1, and
        // Math.max moves the span start to 0. Example: a date beginning at index 5 and 10
        // characters long gets a span from 5 to 15.
        int dateIndex = Math.max(0,dateTimeLabel.indexOf(impactDate));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
        int endIndex = dateIndex + impactDate.length();
        ssb.setSpan(foregroundColorSpan2, dateIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The time is also searched from the start of the label, so if its text appears earlier in
        // the label, that first occurrence is the one colored.
        int timeIndex = Math.max(0,dateTimeLabel.indexOf(impactTime));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int endIndex2 = timeIndex + impactTime.length();
        ssb.setSpan(foregroundColorSpan, timeIndex,endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dateTimeTextView.setText(ssb);

    }

    /**
     * Looks up an address for the impact's coordinates and shows it in locationTextView when the
     * lookup returns.
     */
    private void setLocation() {

        CLog.i(TAG,"isAnyNetworkAvailable: " + isAnyNetworkAvailable());

        // No lookup is made when the impact has no location or the fragment is detached; the text
        // then keeps its layout value.
        if (impact.getLocation() != null && getActivity() != null) {

            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            LatLng latLng = new LatLng(impact.getLocation().getLatitude(), impact.getLocation().getLongitude());
            // geocoding runs on a background scheduler and the result is delivered on the main thread
            Single addresses = LocationUtils.getAddress(geocoder,latLng).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // ConsumerSingleObserver takes a success consumer and an error consumer; the two
            // handler instances, with codes 0 and 1, fill those roles.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ImpactDetectedResultHandler(this, 0), new ImpactDetectedResultHandler(this, 1));
            addresses.subscribe(observer);
            // Registering it here lets onDestroy dispose it, so a late result does not reach the
            // views of a destroyed fragment.
            compositeDisposable.add(observer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Null when onActivityCreated returned early or never ran.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onMapReady(GoogleMap step) {
        // The map is a static preview: gestures, zoom controls and the map toolbar are turned off.
        step.getUiSettings().setAllGesturesEnabled(false);
        step.getUiSettings().setZoomControlsEnabled(false);
        step.getUiSettings().setMapToolbarEnabled(false);
        // With no location, the map stays at its default view without a marker.
        if (impact.getLocation() != null) {
            LatLng latLng = new LatLng(impact.getLocation().getLatitude(), impact.getLocation().getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.dw_com_google_android_gms_bitmap_50dp));
            step.addMarker(markerOptions);
            // Zoom level 15 centers the camera on the marker.
            step.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Each pause logs a background event, paired with the foreground event logged in onResume.
        logAnalytics(false);
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            // resume the map view
            mapView.onResume();
        }
        super.onResume();
        logAnalytics(true);
        if(getActivity()!= null && getActivity() instanceof ImpactActivity) {
            ((ImpactActivity) getActivity()).adjustBrandingCard();
            ((ImpactActivity) getActivity()).updateScrollFlag(4);
        }

        // While the impact is unanswered in the timer layout, each resume recomputes the time left
        // from the stored send time.
        if(!mIsImpactAcknowledged && impactManager.isTimerLayoutEnabled()) {
            startCountDownTimer();
        }
        else if(mCountDownTimer !=  null && mIsImpactAcknowledged){
            mCountDownTimer.cancel();
            if (mIsTimerFinished) {
                progressBar.setProgressDrawable(drawable);
            } else {
                progressBar.setMax(maxTimerValue);
                progressBar.setProgress( (int) (maxTimerValue - (mTimeLeftInMillis / 1000)));
            }
            updateCountDownText();
        }
    }

    /**
     * Logs analytics event for Crash Detected screen.
     */
    public void logAnalytics(boolean isForeground) {
        // Nothing is logged unless the fragment is hosted by ImpactActivity.
        if (getActivity() != null && getActivity() instanceof ImpactActivity) {
            ((ImpactActivity) getActivity()).getAnalyticsLogger().logAnalytics(AppAnalyticsScreenDw.VIEW_IMPACT_DETECTED, isForeground);
        }
    }

    /**
     * Records whether or not the impact was a crash and shows the response screen.
     */
    public void logImpactResponse(boolean isImpactCrash, boolean shouldSendAmbulance) {
        // verifyImpact runs even when the host is not an ImpactActivity; the screen change and the
        // acknowledgement below happen only when it is.
        impactManager.verifyImpact(impact,isImpactCrash);

        // clean up ability to simulate impact
        SharedPreferences appPrefs = AppPrefs.get();
        // Resets the simulated-crash preference once any answer is given, writing only when it is
        // currently set.
        if (appPrefs.getBoolean("PREF_SIMULATE_CRASH", false)) {
            SharedPreferences.Editor appPrefsEditor = AppPrefs.get().edit();
            appPrefsEditor.putBoolean("PREF_SIMULATE_CRASH", false);
            appPrefsEditor.apply();
        }

        if (getActivity() != null && getActivity() instanceof ImpactActivity) {
            // Cancels the pending retry notification before the response screen is shown.
            ImpactReceiver.cancelRetryNotification(getActivity());
            Fragment impactDetectedResponseFragment = ImpactDetectedResponseFragment.newInstance();
            Bundle args = new Bundle();
            args.putBoolean(ImpactDetectedResponseFragment.YES_OR_NO,isImpactCrash);
            args.putBoolean(ImpactDetectedResponseFragment.YES_OR_NO_ASSISTANCE,shouldSendAmbulance);
            // The two booleans choose the response layout, its text and the analytics screen in
            // ImpactDetectedResponseFragment.
            impactDetectedResponseFragment.setArguments(args);
            ((ImpactActivity) getActivity()).showFragment(impactDetectedResponseFragment);
            ((ImpactActivity) getActivity()).setImpactAcknowledged();
        }
    }


}
