/*
 * Binds processed trip summaries to list rows and summary cards, and runs the dialogs that let a
 * user label one trip, or a selected set of trips, with a transportation mode. fillView does the
 * binding: it inflates or reuses a row, caches its child views in a DriveHolder tag, then fills
 * location, distance and duration, vehicle, map, start time, score state and label from the trip
 * and the current config. getTransportationDialog builds a label dialog from flags that
 * getLatestConfigValues refreshes; the single and bulk entry points wire its grids so a pick posts
 * the mode on the bus and hands it to the trip manager. Day-relative text depends on mToday and
 * mYesterday, which refresh() sets. The constructor calls refresh() before any row is bound.
 */
package com.talvario.drivewell.adapters;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppModelActivity;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.AppAnalyticsManager;
import com.talvario.sdk.CLog;
import com.talvario.sdk.MapDataReader;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.DriveStartStopMethod;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripLabel;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.UserTransportationMode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.view.ActionMode;

/**
 * ArrayAdapter whose getView always binds list rows with no summary layout and no mode override.
 * fillView is public, so the same binding can be driven with isTripSummary set to use the summary
 * layout and skip the list-only parts. Label changes made in the dialogs are applied to the row
 * right away and pushed to the trip manager.
 */
public class TripAdapter extends ArrayAdapter<ProcessedTripSummary> {

    public static String TAG = "TripAdapter";
    /**
     * Shared-preference keys for the epoch-millisecond time a dialog was last shown. The getters
     * treat a stored 0, which is also the default when the key is absent, as "never shown" and
     * return null.
     */
    public static String PREF_SHOWED_RECORDING_DIALOG_TIME = "PREF_SHOWED_RECORDING_DIALOG_TIME";
    public static String PREF_SHOWED_LABEL_DIALOG_TIME = "PREF_SHOWED_LABEL_DIALOG_TIME";

    protected final AppModelActivity mActivity;
    protected final Model mModel;
    protected AppAnalyticsLogger manalyticsLogger;
    /**
     * Set together with mFloatDistanceFormat in refresh(); formatDistance reads both, so they
     * always refer to the same unit.
     */
    boolean mShowMiles = false;
    String mFloatDistanceFormat;
    /**
     * Read in fillView to choose between the wifi and the general network wording for trips in
     * WAITING_FOR_UPLOAD.
     */
    boolean mIsWiFiOnlyPreference = false;
    /**
     * Rebuilt on each refresh() with a 12- or 24-hour pattern to match the device setting, and
     * pinned to GMT. formatTime uses it only for tag-only trips.
     */
    DateFormat mTagOnlyTimeFormatter;
    /**
     * Shared formatter whose time zone formatDateTime sets on every call. The zone of the last
     * trip formatted therefore stays in effect for later formatTime calls too.
     */
    final DateFormat mTimeFormatter;
    /**
     * Snapshots taken in refresh(). Today/yesterday labels compare against the day at the last
     * refresh, not the current clock.
     */
    Calendar mToday;
    Calendar mYesterday;
    /**
     * Mirrors the last setBulkEdit argument. getTransportationDialog reads it together with the id
     * set to choose the heading text.
     */
    boolean mBulkActive = false;
    /**
     * Drive ids ticked for bulk labelling. It is null while bulk editing is off and a fresh empty
     * set while it is on. fillView uses this null check to decide whether checkboxes show at all.
     */
    Set<String> mBulkEditTripIds;
    final DateFormat mDateFormatter;
    LayoutInflater mInflater;
    MapDataReader mReader;
    /**
     * Overwritten by getLatestConfigValues. getTransportationDialog then rewrites
     * isTripLabelNewDesignEnabled again, and the dialog wiring in the show methods reads the
     * rewritten value.
     */
    boolean isTripLabelNewDesignEnabled = false;
    boolean isDriverPhoneUseByPassengerEnabled = false;
    boolean isLabelDefinitionListEnabled = false;

    /**
     * Held so that setBulkEdit(false) can dismiss a bulk dialog that is still open.
     */
    Dialog bulkEditDialog;
    /**
     * Analytics screen of the label dialog that is currently open. The show methods set it, and
     * the dialog's close listeners read it when logging the dismissal.
     */
    private AppAnalyticsScreen SCREEN =
            AppAnalyticsScreenDefault.TRIP_DETAILS;

    /**
     * When false, showTransportationLabel colors the row text by the classifier's label instead of
     * by the label being displayed.
     */
    final boolean mTripListColorBackgroundByEffectiveLabel;
    /**
     * When true, setVehiclesName appends a business or personal suffix taken from the trip's
     * stored label record.
     */
    protected final boolean mEnableBusinessPrivateLabels;
    final GeocodeAdapter mGeocodeAdapter;
    AppAnalyticsManager mAnalyticsManager;

    /**
     * Passes a null mode, so fillView takes the trip manager's effective label as the mode to
     * display.
     */
    public View fillView(final ProcessedTripSummary trip, View convertView, ViewGroup parent, boolean isTripSummary, boolean isLatestCard) {
        return fillView(trip, convertView, parent, null, isTripSummary, isLatestCard);
    }

    /**
     * mode overrides the effective label; this is how a just-chosen label is drawn before the trip
     * manager reflects it. isTripSummary selects the summary layout and skips the whole list-only
     * section (map, start time, status, checkbox, label). isLatestCard changes the date format and
     * the analytics screen. The method returns the view it filled, which is newly inflated if none
     * was passed in.
     */
    public View fillView(final ProcessedTripSummary trip, View convertView, final ViewGroup parent, final UserTransportationMode mode, final boolean isTripSummary, boolean isLatestCard) {
        // The layout is chosen only when inflating. A recycled convertView keeps whichever layout
        // it was first inflated with, whatever isTripSummary says on this call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mInflater = inflater;
            if (isTripSummary) {
                convertView = mInflater.inflate(R.layout.trip_summary_item, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.trip_item, parent, false);
            }
        }

        // The holder is stored as the view tag, so findViewById runs once per inflated view. A
        // field stays null when the inflated layout has no view with that id, which is why several
        // of them are null-checked below.
        final DriveHolder holder;
        if (convertView.getTag() != null) {
            holder = (DriveHolder) convertView.getTag();
        } else {
            holder = new DriveHolder();
            holder.lowBattery = convertView.findViewById(R.id.lowBattery);
            holder.startTime = convertView.findViewById(R.id.startTime);
            holder.location = convertView.findViewById(R.id.location);
            holder.notScoredView = convertView.findViewById(R.id.tripListStatus);
            holder.ratingBar = convertView.findViewById(R.id.rating_bar);
            holder.status = convertView.findViewById(R.id.trip_status_text_view);
            holder.labelImage = convertView.findViewById(R.id.label_image_view);
            holder.labelText = convertView.findViewById(R.id.label_text_view);
            holder.labelLayout = convertView.findViewById(R.id.labelLayout);
            if (holder.labelText != null) {
                holder.labelText.setTypeface(holder.labelText.getTypeface(), Typeface.BOLD);
            }
            holder.checkBox = convertView.findViewById(R.id.check_box);
            holder.checkBoxContainer = convertView.findViewById(R.id.check_box_container);
            holder.ratingBarLow = convertView.findViewById(R.id.rating_bar_low);
            holder.ratingBarMedium = convertView.findViewById(R.id.rating_bar_medium);
            holder.container = convertView.findViewById(R.id.tripListItemContainer);
            holder.vehicleName = convertView.findViewById(R.id.vehicleName);
            holder.map = convertView.findViewById(R.id.map_image_view);
            holder.distanceForDuration = convertView.findViewById(R.id.distance_for_duration);
            holder.mapNavigationLeft = convertView.findViewById(R.id.prevMap);
            holder.mapNavigationRight = convertView.findViewById(R.id.nextMap);
            holder.mapContainer = convertView.findViewById(R.id.important_trip_map);
            holder.startStopSummary = convertView.findViewById(R.id.geo_start_stop_summary);
            holder.tripCard = convertView.findViewById(R.id.trip_card);
            holder.bottomContainer = convertView.findViewById(R.id.clickForMap);
            holder.ratingBarContainer = convertView.findViewById(R.id.rating_bar_container);
            convertView.setTag(holder);
        }

        // Resets the status wording on every bind, so a recycled row never keeps text from another
        // trip. showHideRatingBar may replace it later.
        if (holder.status != null)
            holder.status.setText(ConfigUtils.shouldHideScoreText(mActivity) ?
                    mActivity.getString(R.string.no_score) : mActivity.getString(R.string.not_scored));

        // Each geocoded field may be null and then becomes an empty string, so recycled views do
        // not show a previous trip's text. The duration, when present, is prefixed with " | ".
        if (holder.startStopSummary != null) {
            final GeocodeAdapter.GeoStartStopSpec spec = mGeocodeAdapter.getGeoSpec(trip);

            final TextView startLocation = holder.startStopSummary.findViewById(R.id.geo_location_detail_start);
            final TextView endLocation = holder.startStopSummary.findViewById(R.id.geo_location_detail_stop);
            final TextView startTime = holder.startStopSummary.findViewById(R.id.geo_location_start_time);
            final TextView endTime = holder.startStopSummary.findViewById(R.id.geo_location_stop_time);
            final TextView duration = holder.startStopSummary.findViewById(R.id.distance_for_duration);

            startLocation.setText((spec.getStartCity() != null) ? spec.getStartCity() : "");
            endLocation.setText((spec.getEndCity() != null) ? spec.getEndCity() : "");
            startTime.setText((spec.getStartTime() != null) ? spec.getStartTime() : "");
            endTime.setText((spec.getEndTime() != null) ? spec.getEndTime() : "");
            duration.setText((spec.getDuration() != null) ? " | " + spec.getDuration() : "");
        }

        // Tag-only trips get a fixed placeholder, colored and bolded by formatString. Other trips
        // get geocoded start and end text. When no location is known, a list row hides the field,
        // while a summary card keeps an empty visible line.
        if (holder.location != null) {
            if (trip.tagOnly) {
                holder.location.setText(formatString(mActivity.getString(R.string.unprocessed_drive_location), R.color.material_3_dw_primary_fg));
            } else {
                CharSequence loc = mGeocodeAdapter.getGeoLocation(trip.start, trip.end, GeocodeAdapter.Length.LONG, mModel.getTripManager().getEffectiveLabel(trip));
                if (loc != null) {
                    holder.location.setText(loc);
                    holder.location.setVisibility(View.VISIBLE);
                } else if (isTripSummary) {
                    holder.location.setText("");
                    holder.location.setVisibility(View.VISIBLE);
                } else {
                    holder.location.setVisibility(View.GONE);
                }
            }
        }
        // For processed trips, the distance and duration are inserted into an HTML-formatted
        // string resource. Tag-only trips have only the duration inserted into their own wording.
        if (holder.distanceForDuration != null) {
            String duration = formatDuration(trip.getDurationMillis());
            if (!trip.tagOnly) {
                String mile = formatDistance(trip.distanceMapmatchedKm);
                Spanned text = HtmlCompat.fromHtml(mActivity.getString(R.string.distance_for_duration, mile, duration), HtmlCompat.FROM_HTML_MODE_LEGACY);
                holder.distanceForDuration.setText(text);
            } else {
                holder.distanceForDuration.setText(String.format(mActivity.getString(R.string.unprocessed_drive_duration), duration));
            }
        }

        // vehicle
        if (holder.vehicleName != null) {
            setVehiclesName(trip, isTripSummary, holder.vehicleName);
        }

        // Everything from here to the end of the method applies to list rows only; summary cards
        // stop after the vehicle name.
        if (!isTripSummary) {
            if (holder.lowBattery != null) {
                // Re-attached on each bind; it shows a long toast explaining the low-battery icon.
                holder.lowBattery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.low_battery), Toast.LENGTH_LONG).show();
                    }
                });
            }

            // Three cases. Complete, non-tag-only trips show the map area and request a static map
            // asynchronously, falling back to the navigation icon on error. Recording trips hide
            // both the map and the bottom area. Every other trip shows the area with the
            // navigation icon as a placeholder.
            if (holder.map != null) {
                if (!trip.tagOnly && trip.tripState == TripState.COMPLETE) {
                    holder.map.setVisibility(View.VISIBLE);
                    holder.bottomContainer.setVisibility(View.VISIBLE);
                    ((DwApp) mActivity).requestStaticMap(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            holder.map.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            holder.map.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            holder.map.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            holder.map.setImageResource(R.drawable.ic_navigation_dw);
                        }

                        @Override
                        public void onComplete() {
                        }
                    }, TAG, trip);
                } else if (trip.tripState == TripState.RECORDING) {
                    holder.map.setVisibility(View.GONE);
                    holder.bottomContainer.setVisibility(View.GONE);
                } else {
                    holder.map.setVisibility(View.VISIBLE);
                    holder.bottomContainer.setVisibility(View.VISIBLE);
                    holder.map.setImageResource(R.drawable.ic_navigation_dw);
                    holder.map.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }

            // An explicit mode from an optimistic update wins; otherwise the trip manager's
            // effective label is used. This value drives the start-time styling, the status text,
            // the rating bar and the label shown.
            UserTransportationMode displayMode;
            if (mode == null) {
                displayMode = mModel.getTripManager().getEffectiveLabel(trip);
            } else {
                displayMode = mode;
            }

            // With the definition list, anything other than driver/passenger/driver-using-phone is shown as not a car
            if (ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(R.string.is_label_definition_list_enabled), R.bool.is_label_definition_list_enabled)
                    && displayMode != UserTransportationMode.DRIVER
                    && displayMode != UserTransportationMode.PASSENGER
                    && displayMode != UserTransportationMode.DRIVER_NO_DISTRACTION) {
                // For example, a trip labeled BUS is titled, colored and scored as NOTCAR while
                // the definition list is enabled.
                displayMode = UserTransportationMode.NOTCAR;
            }

            // A trip without a start timestamp gets empty text instead of a stale value from a
            // recycled row.
            if (trip.start != null && trip.start.ts != null)
                holder.startTime.setText(formatDateTime(trip.start.ts, true, trip.tz, isLatestCard, displayMode, trip));
            else
                holder.startTime.setText("");

            // 0 means "no status message". Any other value makes showHideRatingBar show that text
            // instead of stars. For complete trips, only driving modes can get a message: a stop
            // made by a user label reads as marked passenger, and a processed trip with a negative
            // star rating reads as too short. Each unfinished state has its own message; any other
            // state leaves 0.
            int statusTextResId = 0;
            if (trip.tripState == TripState.COMPLETE) {
                if (displayMode == UserTransportationMode.DRIVER || displayMode == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    if (trip.stopReason == DriveStartStopMethod.USER_LABEL) {
                        statusTextResId = R.string.not_scored_marked_passenger;
                    } else if (!trip.tagOnly && trip.starRating < 0) {
                        statusTextResId = R.string.not_scored_too_short;
                    }
                }
            } else {
                switch (trip.tripState) {
                    case ERROR:
                        statusTextResId = R.string.not_scored_error;
                        break;
                    case RECORDING:
                        statusTextResId = R.string.recording;
                        break;
                    case WAITING_FOR_RESULTS:
                        statusTextResId = R.string.not_scored_being_processed;
                        break;
                    case WAITING_FOR_UPLOAD:
                        // The wording depends on whether uploads are limited to wifi, as read from
                        // the configuration in refresh().
                        statusTextResId = mIsWiFiOnlyPreference ?
                                R.string.not_scored_waitting_for_wifi :
                                R.string.not_scored_waiting_for_network;
                        break;
                    default:
                        // nothing to do here
                }
            }

            // When the score card is off, the rating area is left exactly as inflated or as the
            // previous bind left it.
            if (ConfigUtils.shouldShowScoreCard(mActivity)) {
                showHideRatingBar(statusTextResId, holder, displayMode, trip, isLatestCard);
            }


            // In bulk mode, a checkbox is offered only for trips that can still be labeled, are
            // not recording and are not tag-only. The other trips get INVISIBLE, which keeps row
            // alignment. Outside bulk mode, the container is GONE so it takes no space. The click
            // listener is cleared in every non-offered case so a recycled row cannot toggle
            // another trip's id.
            if (mBulkEditTripIds != null) {
                if (!canLabelTrip(trip)) {
                    holder.checkBoxContainer.setVisibility(View.INVISIBLE);
                    holder.checkBox.setOnClickListener(null);
                } else if (trip.tripState != TripState.RECORDING && !trip.tagOnly) {
                    holder.checkBoxContainer.setVisibility(View.VISIBLE);
                    // The ticked state is taken from the selection set on every bind, because a
                    // recycled CheckBox would otherwise keep the previous trip's state.
                    if (mBulkEditTripIds.contains(trip.driveId)) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                    // Toggles this trip's id in the shared selection set. bulkEditClicked and the
                    // bulk dialog later read that set. Recording trips are never added.
                    holder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trip.tripState != TripState.RECORDING) {
                                if (mBulkEditTripIds.contains(trip.driveId)) {
                                    mBulkEditTripIds.remove(trip.driveId);
                                } else {
                                    mBulkEditTripIds.add(trip.driveId);
                                }
                            }
                        }
                    });
                } else {
                    holder.checkBoxContainer.setVisibility(View.INVISIBLE);
                    holder.checkBox.setOnClickListener(null);
                }
            } else {
                // When not in bulk edit.
                holder.checkBox.setOnClickListener(null);
                holder.checkBoxContainer.setVisibility(View.GONE);
            }

            // The label text, icon and text colors are refreshed whenever labelling is enabled,
            // even when the trip cannot be relabeled any more.
            boolean shouldEnableTripLabelling = ConfigUtils.shouldEnableTripLabelling(mActivity);
            if (shouldEnableTripLabelling) {
                showTransportationLabel(holder, displayMode, trip);
            }

            // The label control is clickable only for complete, non-tag-only trips that are still
            // inside the labelling window. In every other case it is hidden and its listener is
            // cleared, so a recycled row does not keep an earlier trip's listener.
            if (trip.tripState == TripState.COMPLETE && shouldEnableTripLabelling) {
                if (!trip.tagOnly && canLabelTrip(trip)) {
                    setTripLabelVisibility(holder, true);
                    // Picks the analytics screen for the dialog: the latest-trip card or the trip
                    // list.
                    final AppAnalyticsScreen screen =
                            (isLatestCard) ? AppAnalyticsScreenDw.LATEST_TRIP_CARD :
                                    AppAnalyticsScreenDefault.TRIPLIST;
                    final View rowView = convertView;
                    final UserTransportationMode labelMode = displayMode;

                    // Clicks do nothing during bulk edit, because labels then go through the bulk
                    // dialog. A trip found in RECORDING first gets a confirmation dialog, whose OK
                    // button opens the label dialog. Otherwise the dialog opens directly, unless
                    // no mode could be resolved for the row.
                    View.OnClickListener labelClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View ignoredView) {
                            if (mBulkEditTripIds == null) {
                                // Captures the trip, this row's view and its parent, so that a
                                // choice made in the dialog can re-run fillView on this same row.
                                final EditRow editRow = new EditRow(trip, rowView, parent);

                                if (trip.tripState == TripState.RECORDING) {
                                    CLog.i(TAG, "labelClickListener invoked with d.tripState == TripState.RECORDING");
                                    DialogInterface.OnClickListener negativeButtonListener = (dialog, which) -> dialog.dismiss();
                                    DialogInterface.OnClickListener positiveButtonListener = (dialog, which) -> {
                                        dialog.dismiss();
                                        showTransportationDialogSingle(editRow, isTripSummary, screen);
                                    };
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                    builder.setTitle(R.string.label_allowed_title)
                                            .setMessage(R.string.label_allowed_msg)
                                            .setPositiveButton(R.string.dialog_ok_cta, positiveButtonListener)
                                            .setNegativeButton(R.string.dialog_button_dont_show_text, negativeButtonListener);
                                    builder.show();
                                } else if (labelMode != null) {
                                    showTransportationDialogSingle(editRow, isTripSummary, screen);
                                }
                            }
                        }
                    };

                    // The same listener is attached to the icon and, when the layout has one, to
                    // the surrounding card, so either target opens the dialog.
                    holder.labelImage.setOnClickListener(labelClickListener);
                    if (holder.labelLayout != null) {
                        holder.labelLayout.setOnClickListener(labelClickListener);
                    }
                } else {
                    setTripLabelVisibility(holder, false);
                    holder.labelImage.setOnClickListener(null);
                }
            } else {
                setTripLabelVisibility(holder, false);
                holder.labelImage.setOnClickListener(null);
            }
        }

        return convertView;
    }

    /**
     * Returns the marketing-material text for the key when one resolves; otherwise it returns the
     * given default. The key is resolved twice when it is found.
     */
    public String getMarketingMaterialString(String mkey, String defaultText) {
        MarketingMaterialsManager marketingMaterials = MarketingMaterialsManager.get(getContext());
        if(marketingMaterials.resolve(mkey) != null) {
            return marketingMaterials.resolve(mkey).getText();
        }
        else {
            return defaultText;
        }

    }

    /**
     * Refreshes the config flags first, then picks one of four icon arrays by two facts: whether
     * the active drive detector is TAG, and whether the driver-phone-use option is on. The caller
     * receives a fresh TypedArray that is paired by position with the mode order and titles in the
     * definition-list dialog.
     */
    private TypedArray getLabelIcons() {
        getLatestConfigValues();
        DriveDetectorType topos = mModel.getConfiguration().getActiveDriveDetector();

        // Icons depend on the tag detector and the driver phone use config
        if ((topos == DriveDetectorType.TAG) && isDriverPhoneUseByPassengerEnabled) {
            return mActivity.getResources().obtainTypedArray(R.array.icon_array_label_definition_with_driver_decorator_id_phoneuse_tag);
        } else if ((topos!= DriveDetectorType.TAG) && isDriverPhoneUseByPassengerEnabled) {
            return mActivity.getResources().obtainTypedArray(R.array.icon_array_label_definition_with_driver_decorator_id_phoneuse);
        } else if (topos == DriveDetectorType.TAG) {
            return mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_tagonly);
        } else {
            return mActivity.getResources().obtainTypedArray(R.array.icon_array_label_definition_with_driver_decorator_id);
        }
    }

    /**
     * Returns exactly one title per mode, in the same order, so index i matches allModes[i]. Each
     * title may be overridden by marketing material under a fixed key. Every mode other than
     * driver, passenger and driver-no-distraction, for example NOTCAR, gets the "other" title.
     */
    private String[] getLabelTitles(UserTransportationMode [] allModes) {
        ArrayList<String> titles = new ArrayList<String>();

        for (UserTransportationMode mode : allModes) {
            switch (mode) {
                case DRIVER:
                    titles.add(getMarketingMaterialString("DRIVER_TITLE", mActivity.getResources().getString(R.string.trip_label_driver_title)));
                    break;
                case PASSENGER:
                    titles.add(getMarketingMaterialString("PASSENGER_TITLE", mActivity.getResources().getString(R.string.trip_label_passenger_title)));
                    break;
                case DRIVER_NO_DISTRACTION:
                    titles.add(getMarketingMaterialString("DRIVER_BUT_PASSENGER_TITLE", mActivity.getResources().getString(R.string.trip_label_driver_but_treated_passenger)));
                    break;
                default:
                    titles.add(getMarketingMaterialString("OTHER_TITLE", mActivity.getResources().getString(R.string.trip_label_other_title)));
                    break;
            }
        }
        return titles.toArray(new String[titles.size()]);
    }

    /**
     * Returns one description per mode, built in the same order and with the same fallback rules
     * as getLabelTitles, so titles and descriptions line up by index.
     */
    private List<String> getLabelDescription(UserTransportationMode [] allModes) {
        ArrayList<String> descriptions = new ArrayList<String>();
        for (UserTransportationMode mode : allModes) {
            switch (mode) {
                case DRIVER:
                    descriptions.add(getMarketingMaterialString("DRIVER_DESCRIPTION", mActivity.getResources().getString(R.string.trip_label_driver_description)));
                    break;
                case PASSENGER:
                    descriptions.add(getMarketingMaterialString("PASSENGER_DESCRIPTION", mActivity.getResources().getString(R.string.trip_label_passenger_description)));
                    break;
                case DRIVER_NO_DISTRACTION:
                    descriptions.add(getMarketingMaterialString("DRIVER_BUT_PASSENGER_DESCRIPTION", mActivity.getResources().getString(R.string.trip_label_driver_but_treated_passenger_description)));
                    break;
                default:
                    descriptions.add(getMarketingMaterialString("OTHER_DESCRIPTION", mActivity.getResources().getString(R.string.trip_label_other_description)));
                    break;
            }
        }
        return descriptions;
    }

    // Gets modes array according to the flavour config and account type.
    private UserTransportationMode[] tripLabelModeArray(boolean isTripLabelNewDesignEnabled, boolean isDriverPhoneUseByPassengerEnabled, boolean isLabelDefinitionListEnabled) {
        // Precedence is definition list, then the new design, then the legacy list. The result is
        // paired by position with title and icon arrays in getTransportationDialog, so its length
        // and order must stay in step with those resources; OTHER repeats at several positions.
        // For example, definition list plus phone use gives four modes: DRIVER, PASSENGER,
        // DRIVER_NO_DISTRACTION, NOTCAR.
        UserTransportationMode[] userTransportationMode;

        if (isLabelDefinitionListEnabled && isDriverPhoneUseByPassengerEnabled) {
            userTransportationMode = new UserTransportationMode[] {
                    UserTransportationMode.DRIVER,
                    UserTransportationMode.PASSENGER,
                    UserTransportationMode.DRIVER_NO_DISTRACTION,
                    UserTransportationMode.NOTCAR
            };
        } else if (isLabelDefinitionListEnabled) {
            userTransportationMode = new UserTransportationMode[] {
                    UserTransportationMode.DRIVER,
                    UserTransportationMode.PASSENGER,
                    UserTransportationMode.NOTCAR
            };
        } else if (isTripLabelNewDesignEnabled) {
            // In the new design, getTransportationDialog splits the order at the first PASSENGER:
            // the entries before it go in the driving grid. With phone use and full labels,
            // DRIVER, DRIVER_NO_DISTRACTION and MOTORCYCLE form the driving grid, because
            // PASSENGER sits at index 3.
            if (isDriverPhoneUseByPassengerEnabled) {
                // When the transportation-mode labels are disabled by a resource flag, the arrays
                // shrink to six entries, and the non-driving slots become OTHER.
                if (mActivity.getResources().getBoolean(R.bool.disable_transportation_mode_labels)) {
                    userTransportationMode = new UserTransportationMode[]{
                            UserTransportationMode.DRIVER,
                            UserTransportationMode.DRIVER_NO_DISTRACTION,UserTransportationMode.OTHER,
                            UserTransportationMode.PASSENGER, UserTransportationMode.OTHER, UserTransportationMode.OTHER,
                    };
                } else {
                    userTransportationMode = new UserTransportationMode[]{
                            UserTransportationMode.DRIVER,
                            UserTransportationMode.DRIVER_NO_DISTRACTION,
                            UserTransportationMode.MOTORCYCLE, UserTransportationMode.PASSENGER,
                            UserTransportationMode.OTHER, UserTransportationMode.BUS, UserTransportationMode.OTHER,
                            UserTransportationMode.TRAIN, UserTransportationMode.BOAT, UserTransportationMode.OTHER,
                            UserTransportationMode.PLANE, UserTransportationMode.OTHER, UserTransportationMode.FOOT,
                            UserTransportationMode.OTHER, UserTransportationMode.BIKE, UserTransportationMode.OTHER,
                            UserTransportationMode.OTHER,
                    };
                }
            } else {
                if (mActivity.getResources().getBoolean(R.bool.disable_transportation_mode_labels)) {
                    userTransportationMode = new UserTransportationMode[]{
                            UserTransportationMode.DRIVER,
                            UserTransportationMode.OTHER,UserTransportationMode.OTHER,
                            UserTransportationMode.PASSENGER, UserTransportationMode.OTHER, UserTransportationMode.OTHER,
                    };
                } else {
                    userTransportationMode = new UserTransportationMode[]{
                            UserTransportationMode.DRIVER,
                            UserTransportationMode.MOTORCYCLE, UserTransportationMode.OTHER,
                            UserTransportationMode.PASSENGER,
                            UserTransportationMode.OTHER, UserTransportationMode.BUS, UserTransportationMode.OTHER,
                            UserTransportationMode.TRAIN, UserTransportationMode.BOAT, UserTransportationMode.OTHER,
                            UserTransportationMode.PLANE, UserTransportationMode.OTHER, UserTransportationMode.FOOT,
                            UserTransportationMode.OTHER, UserTransportationMode.BIKE, UserTransportationMode.OTHER,
                            UserTransportationMode.OTHER,
                    };
                }
            }
        } else {
            // Legacy single-grid order: eleven entries, ending with two OTHER slots.
            userTransportationMode = new UserTransportationMode[] {
                    UserTransportationMode.DRIVER,
                    UserTransportationMode.PASSENGER,
                    UserTransportationMode.TRAIN,
                    UserTransportationMode.MOTORCYCLE,
                    UserTransportationMode.BIKE,
                    UserTransportationMode.BUS,
                    UserTransportationMode.BOAT,
                    UserTransportationMode.PLANE,
                    UserTransportationMode.FOOT,
                    UserTransportationMode.OTHER,
                    UserTransportationMode.OTHER
            };
        }
        return userTransportationMode;
    }

    // Gets modes array for tag users based on the flavour config:
    // 1.) list design + driver phone use: driver, passenger, driver-using-phone
    // 2.) driver phone use: driver, driver-using-phone, passenger
    // 3.) Otherwise driver and passenger only

    private UserTransportationMode[] tripLabelModeArrayTagUser(boolean isDriverPhoneUseByPassengerEnabled, boolean isLabelDefinitionListEnabled) {
        // Tag users get only driving and passenger modes. In the definition-list case,
        // driver-no-distraction comes last, and getLabelTitles and getLabelDescription derive
        // their lists from this same order.
        UserTransportationMode[] userTransportationMode;
        // Tag user should not have 'OTHER' label.
        if (isLabelDefinitionListEnabled && isDriverPhoneUseByPassengerEnabled) {
            userTransportationMode = new UserTransportationMode[] {
                    UserTransportationMode.DRIVER,
                    UserTransportationMode.PASSENGER,
                    UserTransportationMode.DRIVER_NO_DISTRACTION
            };
        } else if (isDriverPhoneUseByPassengerEnabled) {
            userTransportationMode = new UserTransportationMode[]{
                    UserTransportationMode.DRIVER,
                    UserTransportationMode.DRIVER_NO_DISTRACTION,
                    UserTransportationMode.PASSENGER
            };
        }
         else {
            userTransportationMode = new UserTransportationMode[] {
                    UserTransportationMode.DRIVER,
                    UserTransportationMode.PASSENGER
            };
        }
        return userTransportationMode;
    }

    // This reads the following flavor configuration values and stores them:
    // 1.) is_driver_phone_use_by_passenger_enabled
    // 2.) is_drivewell_tripscreen_set_1_modes_enabled
    // 3.) is_label_definition_list_enabled
    private void getLatestConfigValues() {
        // Runs again before every dialog is built, so a config change takes effect on the next
        // dialog without recreating the adapter. getString(NOTCAR) reads the definition-list flag
        // as last stored here.
        isDriverPhoneUseByPassengerEnabled = ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(R.string.is_driver_phone_use_by_passenger_enabled), R.bool.enable_driver_phone_use_by_passenger);
        isTripLabelNewDesignEnabled = ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(R.string.is_drivewell_tripscreen_set_1_modes_enabled), R.bool.is_drivewell_tripscreen_set_1_modes_enabled);
        isLabelDefinitionListEnabled = ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(R.string.is_label_definition_list_enabled), R.bool.is_label_definition_list_enabled);

    }

    /**
     * Hides with GONE, so a hidden label takes no space. The card around the label exists only in
     * some layouts.
     */
    private void setTripLabelVisibility(DriveHolder holder, boolean enable) {
        int visibility = (enable) ? View.VISIBLE : View.GONE;
        holder.labelImage.setVisibility(visibility);
        if (holder.labelLayout != null) {
            holder.labelLayout.setVisibility(visibility);
        }
    }

    /**
     * View cache stored as a row's tag by fillView. Each field holds the child found by id when
     * the holder was created, or null when that layout has no such view.
     */
    public static class DriveHolder {
        TextView location;
        TextView startTime;
        ImageView lowBattery;
        ImageView notScoredView;
        RatingBar ratingBar;
        RatingBar ratingBarLow; // for low ratings
        RatingBar ratingBarMedium; // for medium ratings
        TextView status;
        ImageView labelImage;
        TextView labelText;
        CardView labelLayout;
        CheckBox checkBox;
        LinearLayout checkBoxContainer;
        ViewGroup container;
        TextView vehicleName;
        ImageView map;
        TextView distanceForDuration;
        ImageView mapNavigationLeft;
        ImageView mapNavigationRight;
        ViewGroup mapContainer;
        CardView tripCard;
        RelativeLayout bottomContainer;
        ViewGroup tripStatusView;
        FrameLayout ratingBarContainer;
        // geo start/stop summary
        ViewGroup startStopSummary;

    }

    /**
     * Immutable record of one row being relabeled: the trip, the row view and its parent, which
     * are the arguments the dialog passes back to fillView.
     */
    public static class EditRow {
        final ProcessedTripSummary drive;
        final View view;
        final ViewGroup parent;

        public EditRow(ProcessedTripSummary _d, View _v, ViewGroup _p) {
            drive = _d;
            view = _v;
            parent = _p;
        }
    }

    /**
     * Automatic change notification is turned off, so callers that add or remove items must call
     * notifyDataSetChanged themselves. refresh() runs last because it initializes mToday,
     * mYesterday, the distance format and the tag-only formatter, all of which binding needs.
     */
    public TripAdapter(AppModelActivity activity) {
        super(activity, R.layout.trip_summary_item);
        setNotifyOnChange(false);
        mModel = activity.getModel();
        mActivity = activity;
        manalyticsLogger = DwApplication.getAppAnalyticsLogger(activity);
        mReader = new MapDataReader(activity);
        mGeocodeAdapter = new GeocodeAdapter(activity);
        mDateFormatter = ConfigUtils.getDateFormat(getContext(), true);
        mTimeFormatter = ConfigUtils.getDateFormat(getContext(), false);
        mTripListColorBackgroundByEffectiveLabel = activity.getResources().getBoolean(R.bool.trip_list_color_background_by_effective_label);
        mEnableBusinessPrivateLabels = activity.getResources().getBoolean(R.bool.enable_business_private_labels);
        getLatestConfigValues();
        refresh();
    }

    /**
     * Without the labelling feature, every trip can be labeled with no time limit. With it, the
     * whole hours elapsed since the trip's end must be fewer than the configured limit, so
     * trip.end and its timestamp must be set. Example with a 24-hour limit: an end 23 h 59 min ago
     * truncates to 23 and returns true, while 24 h 0 min gives 24 and returns false. A future end
     * time gives negative hours and returns true.
     */
    public boolean canLabelTrip(ProcessedTripSummary trip) {
        if (mActivity == null) {
            return false;
        }

        if (!ConfigUtils.isTripLabelingFeatureEnabled(mActivity)) {
            // Labeling does not have a time limit.
            return true;
        }

        int tripLabelingHours = ConfigUtils.getTripLabelingHours(mActivity);

        Date tripEndTime = trip.end.ts;
        Date now = new Date();
        long diff = now.getTime() - tripEndTime.getTime();
        return TimeUnit.MILLISECONDS.toHours(diff) < tripLabelingHours;
    }

    /**
     * Uses "today" or "yesterday" when the date falls on the same year and day-of-year as the
     * snapshots from the last refresh(), compared in the default time zone. Any other date uses
     * the configured date format.
     */
    public CharSequence formatDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String text;

        if (cal.get(Calendar.YEAR) == mToday.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) == mToday.get(Calendar.DAY_OF_YEAR)) {
            text = mActivity.getString(R.string.today);
        } else if (cal.get(Calendar.YEAR) == mYesterday.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == mYesterday.get(Calendar.DAY_OF_YEAR)) {
            text = mActivity.getString(R.string.yesterday);
        } else {
            text = mDateFormatter.format(date);
        }

        SpannableString ss = new SpannableString(text);
        int endIndex = text.length();
        Context mContext = mActivity.getApplicationContext();
        int colorID = ContextCompat.getColor(mContext, R.color.material_3_dw_primary_fg_dim);
        ss.setSpan(new ForegroundColorSpan(colorID), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * The calendar carries the trip's own time zone, so the day-of-year test uses the day in the
     * zone where the trip took place. When justDate is false and date-format labels are on, the
     * result is only the date in a fixed pattern. Otherwise the date and the time are inserted
     * into an HTML format string and parts of the result are colored. fillView always passes
     * justDate true.
     */
    public Spanned formatDateTime(Date date, boolean justDate, TimeZone tz, boolean isLatestCard, UserTransportationMode mode, ProcessedTripSummary trip) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.setTimeZone(tz);

        String dateString;

        DateFormat df = mDateFormatter;
        // A resource flag chooses between the fixed "yyyy/MM/dd" pattern and the "MMMM dd, yyyy"
        // pattern. Both have fixed locales, so the output does not depend on the device language.
        if (!justDate && getContext().getResources().getBoolean(R.bool.enable_date_format_labels)) {
            if (getContext().getResources().getBoolean(R.bool.enable_date_format_labels_ch)) {
                df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            } else {
                df = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
            }
        }

        // Today/yesterday words are used only when this resource flag is set; otherwise the
        // formatter is always applied.
        if (getContext().getResources().getBoolean(R.bool.date_time_text_for_today_and_yesterday)) {
            if (cal.get(Calendar.YEAR) == mToday.get(Calendar.YEAR) &&
                    cal.get(Calendar.DAY_OF_YEAR) == mToday.get(Calendar.DAY_OF_YEAR)) {
                dateString = mActivity.getString(R.string.today);
            } else if (cal.get(Calendar.YEAR) == mYesterday.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == mYesterday.get(Calendar.DAY_OF_YEAR)) {
                dateString = mActivity.getString(R.string.yesterday);
            } else {
                dateString = df.format(date);
            }
        } else {
            dateString = df.format(date);
        }

        if (!justDate && getContext().getResources().getBoolean(R.bool.enable_date_format_labels)) {
            return new SpannableString(dateString);
        }

        // Sets the shared time formatter to the trip's zone before formatting, so the time shown
        // matches the zone the date was computed in.
        mTimeFormatter.setTimeZone(tz);
        boolean isDbbStarted = this.mActivity != null ? this.mActivity.getResources().getBoolean(R.bool.is_dbb_started) : false;
        // The justified format is used only for the latest-trip card, and only when the
        // is_dbb_started resource flag is on.
        int formatStringID = (isLatestCard && isDbbStarted) ? R.string.date_time_justified : R.string.date_time_unjustified;
        Spanned ret = HtmlCompat.fromHtml(mActivity.getString(formatStringID, dateString, mTimeFormatter.format(date)), HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableString coloredSpannableString = new SpannableString(ret);

        // True only for a driving mode (driver or driver-no-distraction) on a trip that is not
        // tag-only; it gates the two-part coloring below.
        boolean isTagUserWithClassifiedTrip = mode == UserTransportationMode.DRIVER ||
                mode == UserTransportationMode.DRIVER_NO_DISTRACTION;

        isTagUserWithClassifiedTrip = isTagUserWithClassifiedTrip && !trip.tagOnly;

        // With justDate false, a two-character range is colored starting one character past the
        // date text. For a 5-character date, that is characters 6 to 7, and only if the text
        // reaches index 8. That coloring goes onto a separate copy, and coloredSpannableString is
        // what gets returned.
        if (!justDate) {
            SpannableString timeSpannableString = new SpannableString(coloredSpannableString);
            int start = dateString.length() + 1;
            int end = dateString.length() + 3;
            if (timeSpannableString.toString().length() >= end) {
                int colorID = ContextCompat.getColor(mActivity.getApplicationContext(), 2131099683);
                timeSpannableString.setSpan(new ForegroundColorSpan(colorID), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (this.mActivity.getResources().getBoolean(R.bool.is_dbg_started) && isTagUserWithClassifiedTrip && coloredSpannableString.length() > dateString.length() + 4) {
            int startColorID = ContextCompat.getColor(mActivity.getApplicationContext(), 2131099683);
            coloredSpannableString.setSpan(new ForegroundColorSpan(startColorID), 0, dateString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int endColorID = ContextCompat.getColor(mActivity.getApplicationContext(), 2131099683);
            coloredSpannableString.setSpan(new ForegroundColorSpan(endColorID), dateString.length() + 4, coloredSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return coloredSpannableString;
    }

    /**
     * A negative distance means unknown. Below one unit, the result is the literal "< 1 mi" or "<
     * 1 km"; otherwise it uses the one-decimal format chosen in refresh(). Locale.ENGLISH keeps
     * '.' as the decimal separator on every device. For example, 0.5 km without miles gives "< 1
     * km".
     */
    public String formatDistance(double distanceKm) {
        if (distanceKm < 0) {
            return mActivity.getString(R.string.unknown_distance);
        }
        if (mShowMiles) {
            double miles = Utils.getAsMiles(distanceKm);
            return (miles < 1.0) ? "< 1 mi" : String.format(Locale.ENGLISH, mFloatDistanceFormat, miles);
        } else {
            return (distanceKm < 1.0) ? "< 1 km" : String.format(Locale.ENGLISH, mFloatDistanceFormat, distanceKm);
        }
    }

    /**
     * Whole seconds, truncated. Examples: 59,999 ms is 59 s, which reads as less than a minute.
     * 3,599,000 ms gives 59 minutes. 5,400,000 ms is 5400 s, which gives 1 hour and 30 minutes,
     * because the minutes come from the remainder after whole hours.
     */
    public String formatDuration(long millis) {
        long secs = millis / 1000;
        String text;
        if (secs < 60) {
            text = mActivity.getString(R.string.less_than_one_minute);
        } else if (secs < 3600) {
            text = String.format(Locale.ENGLISH, mActivity.getString(R.string.x_minutes), secs / 60);
        } else {
            text = String.format(Locale.ENGLISH, mActivity.getString(R.string.x_hours_and_y_minutes), secs / 3600, (secs % 3600) / 60);
        }
        return text;
    }

    /**
     * Applies the given color and bold to the entire text; fillView uses it for the tag-only
     * location placeholder.
     */
    public CharSequence formatString(CharSequence text, int resId) {
        SpannableString ss = new SpannableString(text);
        int color = ContextCompat.getColor(mActivity, resId);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        int endIndex = text.length();
        ss.setSpan(fcs, 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Tag-only trips are formatted with the GMT formatter built in refresh(), and other trips with
     * the shared time formatter. Either way, the whole text gets the dimmed foreground color.
     */
    public CharSequence formatTime(Date date, boolean tagOnly) {
        String text;
        if (tagOnly) {
            text = mTimeFormatter.format(date);
            text = mTagOnlyTimeFormatter.format(date);
        } else {
            text = mTimeFormatter.format(date);
        }
        SpannableString ss = new SpannableString(text);
        int endIndex = text.length();
        Context mContext = mActivity.getApplicationContext();
        int colorID = ContextCompat.getColor(mContext, R.color.material_3_dw_primary_fg_dim);
        ss.setSpan(new ForegroundColorSpan(colorID), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    // Label image for the mode, in its enabled or disabled look.
    public int getImageResId(UserTransportationMode mode, boolean tripLabelingAllowed) {
        // DRIVER when disabled, and any mode not listed, keep the id assigned here before the
        // switch. A disabled DRIVER_NO_DISTRACTION uses the generic "other disabled" image.
        int resId = 2131231126;
        switch (mode) {
            case DRIVER:
                resId = tripLabelingAllowed ? R.drawable.label_options_driver_enabled : resId;
                break;
            case DRIVER_NO_DISTRACTION:
                resId = tripLabelingAllowed ? R.drawable.label_options_driver_using_phone_enabled : R.drawable.label_option_other_disabled;
                break;
            case PASSENGER:
                resId = tripLabelingAllowed ? R.drawable.label_options_passenger_enabled : R.drawable.label_options_passenger_disabled;
                break;
            case NOTCAR:
                resId = tripLabelingAllowed ? R.drawable.label_options_not_driving_enabled : R.drawable.label_options_not_driving_disabled;
                break;
            case OTHER:
                resId = tripLabelingAllowed ? R.drawable.label_options_other_enabled : R.drawable.label_options_other_disabled;
                break;
            case TRAIN:
                resId = tripLabelingAllowed ? R.drawable.label_options_train_enabled : R.drawable.label_options_train_disabled;
                break;
            case MOTORCYCLE:
                resId = tripLabelingAllowed ? R.drawable.label_options_motorcycle_enabled : R.drawable.label_options_motorcycle_disabled;
                break;
            case PLANE:
                resId = tripLabelingAllowed ? R.drawable.label_options_plane_enabled : R.drawable.label_options_plane_disabled;
                break;
            case BUS:
                resId = tripLabelingAllowed ? R.drawable.label_options_bus_enabled : R.drawable.label_options_bus_disabled;
                break;
            case BOAT:
                resId = tripLabelingAllowed ? R.drawable.label_options_boat_enabled : R.drawable.label_options_boat_disabled;
                break;
            case BIKE:
                resId = tripLabelingAllowed ? R.drawable.label_options_bike_enabled : R.drawable.label_options_bike_disabled;
                break;
            case FOOT:
                resId = tripLabelingAllowed ? R.drawable.label_options_foot_enabled : R.drawable.label_options_foot_disabled;
                break;
            default:
                resId = tripLabelingAllowed ? R.drawable.label_options_driver_enabled : resId;
                break;
        }
        return resId;
    }

    /**
     * Returns the short label shown on a row. NOTCAR reads as the "other" title while the
     * definition list is on, which matches fillView's mapping of non-car modes to NOTCAR.
     */
    public String getString(UserTransportationMode mode) {
        int resId = 0;
        switch (mode) {
            case DRIVER:
                resId = R.string.trip_label_driver;
                break;
            case DRIVER_NO_DISTRACTION:
                resId = R.string.trip_label_driver_but_treated_passenger;
                break;
            case PASSENGER:
                resId = R.string.trip_label_passenger;
                break;
            case NOTCAR:
                resId = isLabelDefinitionListEnabled ? R.string.trip_label_other_title : R.string.trip_label_notcar;
                break;
            case OTHER:
                resId = R.string.trip_label_other_title;
                break;
            case BIKE:
                resId = R.string.trip_label_bike;
                break;
            case FOOT:
                resId = R.string.trip_label_foot;
                break;
            case TRAIN:
                resId = R.string.trip_label_train;
                break;
            case MOTORCYCLE:
                resId = R.string.trip_label_motorcycle;
                break;
            case BUS:
                resId = R.string.trip_label_bus;
                break;
            case BOAT:
                resId = R.string.trip_label_boat;
                break;
            case PLANE:
                resId = R.string.trip_label_plane;
                break;
        }
        return mActivity.getString(resId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProcessedTripSummary trip = getItem(position);
        return fillView(trip, convertView, parent, false, false);
    }

    /**
     * With at least one trip ticked, it opens the bulk label dialog, which finishes the action
     * mode after a pick. With none ticked, or outside bulk mode, it ends the action mode right
     * away.
     */
    public void bulkEditClicked(final ActionMode onDialogLabelComplete) {
        if (mBulkEditTripIds != null && mBulkEditTripIds.size() > 0) {
            // show dialog
            showTransportationDialogBulk(onDialogLabelComplete);
        } else {
            onDialogLabelComplete.finish();
        }
    }

    /**
     * Recomputes the day snapshots, the unit preference, the upload preference and the formatters,
     * then refreshes the geocoder. Yesterday is today minus one day at the same clock time; only
     * its year and day-of-year are compared later.
     */
    public void refresh() {
        mToday = Calendar.getInstance();
        mYesterday = Calendar.getInstance();
        mYesterday.add(Calendar.DAY_OF_MONTH, -1);

        mShowMiles = mActivity.isMilesPreferred();
        mIsWiFiOnlyPreference = mModel.getConfiguration().isUploadOnWifiOnly();

        if (mShowMiles) {
            mFloatDistanceFormat = mActivity.getString(R.string.one_decimal_place_miles);
        } else {
            mFloatDistanceFormat = mActivity.getString(R.string.one_decimal_place_km);
        }

        // The tag-only formatter follows the device's 24-hour setting and appends a literal "GMT"
        // to the time text.
        if (android.text.format.DateFormat.is24HourFormat(mActivity)) {
            mTagOnlyTimeFormatter = new SimpleDateFormat("HH:mm 'GMT'", Locale.getDefault());
        } else {
            mTagOnlyTimeFormatter = new SimpleDateFormat("h:mm a 'GMT'", Locale.getDefault());
        }

        // Tag-only times are always rendered in GMT, so the appended text matches the zone
        // actually used.
        mTagOnlyTimeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        mGeocodeAdapter.refresh();
    }

    /**
     * Turning bulk edit on starts an empty selection, dropping any earlier ticks. Turning it off
     * drops the set and closes an open bulk dialog. Invalidating makes every visible row rebind,
     * so the checkboxes appear or disappear at once.
     */
    public void setBulkEdit(boolean on) {
        mBulkActive = on;
        if (on) {
            mBulkEditTripIds = new HashSet<>();
        } else {
            mBulkEditTripIds = null;
            if (bulkEditDialog != null && bulkEditDialog.isShowing()) {
                bulkEditDialog.dismiss();
            }
        }
        notifyDataSetInvalidated(); // force the views to be reset
    }

    /**
     * A stored 0, which is also the default when the key is missing, means the dialog was never
     * shown, and the method returns null.
     */
    public Date getShowedLabelDialogTime() {
        Long showedDialogTimeLong = mActivity.getSharedPreferences().getLong(PREF_SHOWED_LABEL_DIALOG_TIME, 0);
        if (showedDialogTimeLong == 0) {
            return null;
        }
        return new Date(showedDialogTimeLong);
    }

    /**
     * Stores the current time in epoch milliseconds. apply() writes in the background, but later
     * reads in this process already see the value.
     */
    public void setShowedLabelDialogTime() {
        long showedDialogDateLong = new Date().getTime();
        SharedPreferences.Editor edit = mActivity.getSharedPreferences().edit();
        edit.putLong(PREF_SHOWED_LABEL_DIALOG_TIME, showedDialogDateLong);
        edit.apply();
    }

    /**
     * Same 0-means-never rule as getShowedLabelDialogTime, under the recording key.
     */
    public Date getShowedRecordingDialogTime() {
        Long showedDialogTimeLong = mActivity.getSharedPreferences().getLong(PREF_SHOWED_RECORDING_DIALOG_TIME, 0);
        if (showedDialogTimeLong == 0) {
            return null;
        }
        return new Date(showedDialogTimeLong);
    }

    /**
     * Records the current time under the recording key, written the same way as
     * setShowedLabelDialogTime.
     */
    public void setShowedRecordingDialogTime() {
        long showedDialogDateLong = new Date().getTime();
        SharedPreferences.Editor edit = mActivity.getSharedPreferences().edit();
        edit.putLong(PREF_SHOWED_RECORDING_DIALOG_TIME, showedDialogDateLong);
        edit.apply();
    }

    public void setVehiclesName(ProcessedTripSummary trip, boolean isTripSummary, TextView mVehicleName) {
        // The tag's MAC address is the starting label, or "" without one. When a vehicle is
        // present, the order of preference is: nickname; then make followed by model when the
        // model is not empty (make A, model B gives "A B"); then model; then registration with '|'
        // removed; and only when there is still no MAC, the unspecified-vehicle text.
        String label = trip.tagMacAddress == null ? "" : trip.tagMacAddress;
        if (trip.vehicle != null) {
            if (trip.vehicle.nickname != null && !trip.vehicle.nickname.isEmpty()) {
                label = trip.vehicle.nickname;
            } else if (trip.vehicle.make != null && !trip.vehicle.make.isEmpty()) {
                label = trip.vehicle.make;
                if (trip.vehicle.model != null && !trip.vehicle.model.isEmpty()) {
                    label = label + " " + trip.vehicle.model;
                }
            } else if (trip.vehicle.model != null && !trip.vehicle.model.isEmpty()) {
                label = trip.vehicle.model;
            } else if (trip.vehicle.registration != null) {
                label = trip.vehicle.registration.replace("|", "");
            } else if (label.isEmpty()) {
                label = mActivity.getString(R.string.edit_vehicle_unspecified_vehicle_name);
            }

            // Business-friendly presentation of labels
            if (mEnableBusinessPrivateLabels) {
                TripLabel dl = mModel.getTripManager().getDriveLabel(trip.driveId);
                if (dl != null && dl.business != null) {
                    label = label + " - " + mActivity.getString(dl.business ? R.string.business : R.string.personal);
                }
            }
        }

        // An empty label hides the view. A non-empty one is shown as is in list rows, and wrapped
        // in the vehicle_name format on summary cards.
        if (!label.isEmpty()) {
            mVehicleName.setVisibility(View.VISIBLE);
            if (isTripSummary) {
                mVehicleName.setText(String.format(mActivity.getResources().getString(R.string.vehicle_name), label));
            } else {
                mVehicleName.setText(label);
            }
        } else {
            mVehicleName.setVisibility(View.GONE);
        }
    }

    // Shows the label dialog for a single trip.
    public void showTransportationDialogSingle(final EditRow dr, final boolean isTripSummary, final AppAnalyticsScreen screen) {
        // Builds the dialog first, because that call refreshes the config flags the wiring below
        // reads.
        final GridAlertDialog gridAlertDialog = getTransportationDialog();
        // Stored before the dialog shows, so the close control logs the dismissal against this
        // screen.
        SCREEN = screen;

        // The grid's adapter type tells how to turn the position into a mode. After logging and
        // posting the mode on the bus, the dialog closes and the row is re-bound with the chosen
        // mode before the trip manager is told, so the new label shows at once.
        AdapterView.OnItemClickListener itemClickListener = (parent, v, position, id) -> {
            // Without a network, an error dialog appears and the label dialog stays open, so the
            // user can retry.
            if (!mModel.isNetworkAvailable()) {
                showDialog(R.string.no_network_title, R.string.no_network_cannot_label);
                return;
            }

            UserTransportationMode mode = null;

            if (parent.getAdapter() instanceof TransportationModeAdapter) {
                mode = ((TransportationModeAdapter) parent.getAdapter()).getMode(position);
            } else if (parent.getAdapter() instanceof TransportationModeAdapterForDriving) {
                mode = ((TransportationModeAdapterForDriving) parent.getAdapter()).getMode(position);
            } else if (parent.getAdapter() instanceof TransportationModeDefinitionAdapter) {
                mode = ((TransportationModeDefinitionAdapter) parent.getAdapter()).getMode(position);
            } else {
                CLog.e(TAG, "Parent adapter is null or invalid");
                return;
            }

            manalyticsLogger.logEvent(AppAnalyticsScreenDw.LABEL_POPUP, getTripLabelAnalytics(mode));

            CLog.i(TAG, "showTransportationDialogSingle | Setting transportation mode " + mode);
            BusProvider.getInstance().post(mode);

            gridAlertDialog.dialog.dismiss();

            // Update view optimistically
            fillView(dr.drive, dr.view, dr.parent, mode, isTripSummary, false);

            // Push change to the trip manager
            mModel.getTripManager().setUserTransportationMode(dr.drive.driveId, mode);

        };

        // The second grid exists only in the new design without the definition list, which is the
        // same condition under which getTransportationDialog creates it; in every other case it is
        // null.
        if (!isLabelDefinitionListEnabled && isTripLabelNewDesignEnabled) {
            gridAlertDialog.gridViewNotDriving
                    .setOnItemClickListener(itemClickListener);
        }
        gridAlertDialog.gridView.setOnItemClickListener(itemClickListener);
        gridAlertDialog.dialog.show();
        // The definition-list dialog's window is sized to the screen after show().
        if (isLabelDefinitionListEnabled) {
            setDialogHeightAndWidth(gridAlertDialog);
        }
        manalyticsLogger.logCustomEvent(SCREEN, "popup_appear", AppAnalyticsScreenDw.LABEL_POPUP, null);
    }

    /**
     * Chooses the mode order, titles, icons and layout for one of three setups: definition list (a
     * single list with descriptions), TAG detector, or any other detector. It then inflates the
     * layout, attaches adapters and the close control, and returns the dialog without showing it.
     * Side effect: the phone-use option forces isTripLabelNewDesignEnabled on, and the definition
     * list forces it off.
     */
    public GridAlertDialog getTransportationDialog() {
        final String[] titles;
        final TypedArray iconResource;
        TypedArray iconViewsDriving;
        final UserTransportationMode[] order;
        getLatestConfigValues();
        DriveDetectorType topos = mModel.getConfiguration().getActiveDriveDetector();
        int resId;
        boolean legacyDrivingModes;
        // Driver phone use is offered only in the new two-grid design, so it switches that design
        // on.
        if (isTripLabelNewDesignEnabled == false && isDriverPhoneUseByPassengerEnabled == true) {
                isTripLabelNewDesignEnabled = true;
        }
        List<String> desc;

        // Definition list: one list built from the mode order, with titles, descriptions and icons
        // that all line up with it by index.
        if (isLabelDefinitionListEnabled) {
            isTripLabelNewDesignEnabled = false;
            if (topos == DriveDetectorType.TAG) {
                order = tripLabelModeArrayTagUser(isDriverPhoneUseByPassengerEnabled, true);
            } else {
                order = tripLabelModeArray(false, isDriverPhoneUseByPassengerEnabled, true);
            }
            titles = getLabelTitles(order);
            desc = getLabelDescription(order);
            iconResource = getLabelIcons();
            resId = R.layout.dialog_definition;
            iconViewsDriving = null;
            legacyDrivingModes = false;
        } else if (topos == DriveDetectorType.TAG) {
            if (isTripLabelNewDesignEnabled) {
                titles = mActivity.getResources().getStringArray(R.array.trip_label_modes_tagonly_card_drivinguse);
                iconResource = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_card_drivinguse_tagonly);
                iconViewsDriving = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_dialog_driving_tagonly);
                resId = 2131624433;
            } else {
                titles = mActivity.getResources().getStringArray(R.array.trip_label_modes_tagonly);
                iconResource = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_tagonly);
                resId = 2131624431;
                iconViewsDriving = null;
            }
            order = tripLabelModeArrayTagUser(isDriverPhoneUseByPassengerEnabled,isLabelDefinitionListEnabled);
            desc = null;
            legacyDrivingModes = false;
        } else {
            // Other detectors: the new design uses two grids, with the driving icon set depending
            // on phone use. The legacy layout uses a single grid with legacy driving modes turned
            // on.
            if (isTripLabelNewDesignEnabled) {
                titles = mActivity.getResources().getStringArray(R.array.trip_label_modes_tag);
                iconResource = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_card_drivinguse_tagonly);
                if (!isDriverPhoneUseByPassengerEnabled) {
                    iconViewsDriving = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_dialog_driving_tag);
                } else {
                    iconViewsDriving = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_dialog_driving_tagonly);
                }
                resId = R.layout.dialog_two_lists;
                legacyDrivingModes = false;
            } else {
                titles = mActivity.getResources().getStringArray(R.array.trip_label_modes);
                iconResource = mActivity.getResources().obtainTypedArray(R.array.trip_label_icons_dialog_driving);
                resId = R.layout.dialog_four_rows;
                legacyDrivingModes = true;
                iconViewsDriving = null;
            }
            order = tripLabelModeArray(isTripLabelNewDesignEnabled, isDriverPhoneUseByPassengerEnabled, isLabelDefinitionListEnabled);
            desc = null;
        }
        // Titles and modes are fixed-size lists paired by position; every adapter below receives
        // matching slices of both.
        List<String> titleList = Arrays.asList(titles);
        final List<UserTransportationMode> orderList = Arrays.asList(order);

        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // inflate the dialog layout
        int layOutID = resId;
        // Inflated without a parent; the view is attached to the dialog with setView just before
        // returning.
        View transportModes = inflater.inflate(layOutID, null);

        // The heading text changes only for a bulk selection of more than one trip. A single trip
        // keeps the layout's heading. The set is non-null here because mBulkActive is true only
        // while setBulkEdit(true) is in effect.
        if (mBulkActive && mBulkEditTripIds.size() > 1) {
            TextView heading = transportModes.findViewById(R.id.label_dialog_heading_text);
            heading.setText(mActivity.getString(R.string.label_dialog_heading));
        }

        GridView gridView = transportModes.findViewById(R.id.main_dialog_grid_view);
        final TransportationModeAdapterForDriving adapter;

        final Button closeButton = transportModes.findViewById(R.id.label_dialog_close_button);
        final TextView tripLabelDef;
        final ImageView img;

        final GridView gridViewNotDriving;

        AlertDialog.Builder builder;

        TransportationModeDefinitionAdapter definitionAdapter;
        if (isLabelDefinitionListEnabled) {
            definitionAdapter = new TransportationModeDefinitionAdapter(mActivity, titleList, desc, iconResource, orderList);
            gridView.setAdapter(definitionAdapter);
            builder = new AlertDialog.Builder(mActivity);
            gridViewNotDriving = null;
            img = null;
            tripLabelDef = null;
        } else if (isTripLabelNewDesignEnabled) {

            TextView tripLabelSetOneHeadingView = transportModes.findViewById(R.id.trip_labels_set_1_heading);
            tripLabelSetOneHeadingView.setTypeface(tripLabelSetOneHeadingView.getTypeface(), Typeface.BOLD);
            TextView tripLabelSetOneSubHeadingView = transportModes.findViewById(R.id.trip_labels_set_1_sub_heading);
            tripLabelSetOneSubHeadingView.setTypeface(tripLabelSetOneSubHeadingView.getTypeface(), Typeface.BOLD);
            gridViewNotDriving = transportModes.findViewById(R.id.main_dialog_grid_view2);
            img = transportModes.findViewById(R.id.label_dialog_close_button_newdesign);
            tripLabelDef = transportModes.findViewById(R.id.trip_label_definition_popup);
            // Modes before the first PASSENGER fill the driving grid, and PASSENGER onward fill
            // the second grid. With the order DRIVER, MOTORCYCLE, OTHER, PASSENGER, …, the index
            // is 3.
            int notCarIndex = orderList.indexOf(UserTransportationMode.PASSENGER);
            List<String> driveList = titleList;
            // Without phone use, the phone-use title is removed from a copy and "" is inserted at
            // position 2. When that title was present, the list keeps its length, so the subList
            // bounds taken from orderList still fit. If the title is absent, remove changes
            // nothing and the list grows by one.
            if (!isDriverPhoneUseByPassengerEnabled){
                driveList = new ArrayList<String>(titleList);
                String driving_use_phone = mActivity.getString(R.string.trip_label_driver_but_treated_passenger);
                driveList.remove(driving_use_phone);
                int index_other = 2;
                String OTHER = "";
                driveList.add(index_other, OTHER);
            }
            // Both grids receive subList views of the same title and mode lists, split at
            // notCarIndex.
            adapter = new TransportationModeAdapterForDriving(mActivity, driveList.subList(0, notCarIndex),
                    iconViewsDriving, orderList.subList(0, notCarIndex), false);
            gridView.setAdapter(adapter);
            gridViewNotDriving.setAdapter(new TransportationModeAdapter(mActivity, driveList.subList(notCarIndex, driveList.size()),
                    iconResource, orderList.subList(notCarIndex, orderList.size()), false));
            // The new design uses a title-less dialog style; the other layouts use the default
            // builder.
            builder = new AlertDialog.Builder(mActivity, R.style.NoTitleDialog);
        } else {
            gridView.setAdapter(new TransportationModeAdapter(mActivity, titleList, iconResource, orderList, legacyDrivingModes));
            builder = new AlertDialog.Builder(mActivity);
            gridViewNotDriving = null;
            img = null;
            tripLabelDef = null;
        }

        final AlertDialog alertDialog = builder.create();

        // The new design closes through an image and has a link to the definitions popup. The
        // other layouts use the close button. Either close path logs the dismissal against SCREEN.
        if (!isLabelDefinitionListEnabled && isTripLabelNewDesignEnabled) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manalyticsLogger.logCustomEvent(TripAdapter.this.SCREEN, "popup_dismiss", AppAnalyticsScreenDw.LABEL_POPUP, null);
                    alertDialog.dismiss();
                }
            });
            tripLabelDef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripAdapter.this.showTripLabelDefinitionsPopup();
                }
            });
        } else {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manalyticsLogger.logCustomEvent(TripAdapter.this.SCREEN, "popup_dismiss", AppAnalyticsScreenDw.LABEL_POPUP, null);
                    alertDialog.dismiss();
                }
            });
        }
        alertDialog.setView(transportModes);
        // Touching outside does not dismiss; the dialog closes only through its close control or a
        // choice.
        alertDialog.setCanceledOnTouchOutside(false);
        return new GridAlertDialog(alertDialog, gridView, gridViewNotDriving);
    }

    /**
     * This gets called when user clicks on bulk label option.
     */
    void showTransportationDialogBulk(final ActionMode onDialogLabelComplete) {
        // Builds the same dialog as the single-trip path and always logs against the trip-list
        // screen. A pick checks for a network, resolves the mode from the grid's adapter, saves
        // the mode for every selected id in one call, logs it, finishes the action mode and
        // dismisses the dialog. The mode is posted on the bus only when summaries are enabled.
        final GridAlertDialog gridAlertDialog = getTransportationDialog();
        SCREEN = AppAnalyticsScreenDefault.TRIPLIST;

        AdapterView.OnItemClickListener listener = (parent, v, position, id) -> {
                    if (!mModel.isNetworkAvailable()) {
                        showDialog(R.string.no_network_title, R.string.no_network_cannot_label);
                        return;
                    }
            UserTransportationMode mode;
            if (parent.getAdapter() instanceof TransportationModeAdapter) {
                mode = ((TransportationModeAdapter) parent.getAdapter()).getMode(position);
            } else if (parent.getAdapter() instanceof TransportationModeAdapterForDriving) {
                mode = ((TransportationModeAdapterForDriving) parent.getAdapter()).getMode(position);
            } else if (parent.getAdapter() instanceof TransportationModeDefinitionAdapter) {
                mode = ((TransportationModeDefinitionAdapter) parent.getAdapter()).getMode(position);
            } else {
                CLog.e(TAG, "Parent adapter is null or invalid");
                return;
            }

            CLog.v(TAG, "recording user selected mode " + mode);
            // If the selection is gone, nothing is saved; the action mode still finishes and the
            // dialog still closes.
            if (mBulkEditTripIds != null) {
                // post optimistically
                mModel.getTripManager().setUserTransportationMode(mBulkEditTripIds, mode);
            } else {
                CLog.e(TAG, "mBulkEditTripIds was null, please resolve this issue");
            }

            manalyticsLogger.logEvent(AppAnalyticsScreenDw.LABEL_POPUP, getTripLabelAnalytics(mode));

            onDialogLabelComplete.finish();
            // allow bulk dialog to dismiss
            gridAlertDialog.dialog.dismiss();
            if (((DwApplication) mActivity.getApplication()).enabledSummaries()) {
                //post label click event for trip summary
                BusProvider.getInstance().post(mode);
            }
        };

        // individual listeners on each grid view
        if (!isLabelDefinitionListEnabled && isTripLabelNewDesignEnabled) {
            gridAlertDialog.gridViewNotDriving.setOnItemClickListener(listener);
        }
        gridAlertDialog.gridView.setOnItemClickListener(listener);

        // Kept so that setBulkEdit(false) can close this dialog while it is still open.
        bulkEditDialog = gridAlertDialog.dialog;
        bulkEditDialog.show();
        if (isLabelDefinitionListEnabled) {
            setDialogHeightAndWidth(gridAlertDialog);
        }
        manalyticsLogger.logCustomEvent(SCREEN, "popup_appear", AppAnalyticsScreenDw.LABEL_POPUP, null);
    }

    /**
     * Processed trips get the mode's short text and an icon in its enabled or disabled look. The
     * driver-no-distraction text gets two lines, and all other texts get one. Tag-only trips show
     * the "unknown" text and keep their current icon. The location, start-time and distance views
     * must exist in the layout, because their colors are set without a null check.
     */
    private void showTransportationLabel(DriveHolder holder, UserTransportationMode mode, ProcessedTripSummary trip) {
        UserTransportationMode classificationMode = mode;
        // Text colors follow the classification label unless configured to use the effective label
        if (!mTripListColorBackgroundByEffectiveLabel) {
            classificationMode = trip.classificationLabel;
        }

        if (!trip.tagOnly) {
            if (holder.labelText != null) {
                if (mode == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    holder.labelText.setLines(2);
                } else {
                    holder.labelText.setLines(1);
                }
                holder.labelText.setText(getString(mode));
            }
            // The icon's enabled or disabled look follows canLabelTrip, so it switches to disabled
            // once the labelling window has passed.
            holder.labelImage.setImageResource(getImageResId(mode, canLabelTrip(trip)));
        } else if (holder.labelText != null) {
            holder.labelText.setText(mActivity.getString(R.string.unknown));
        }

        // Driving trips get their own text colors
        if (classificationMode == UserTransportationMode.DRIVER
                || classificationMode == UserTransportationMode.DRIVER_NO_DISTRACTION) {
            holder.location.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_trip_item_driving_trip_test));
            holder.startTime.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_trip_item_driving_trip_details_text));
            holder.distanceForDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_trip_item_driving_trip_details_text));
        } else {
            holder.location.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_trip_item_details_text));
            holder.startTime.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_trip_item_details_text));
            holder.distanceForDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.dw_trip_item_details_text));
        }
    }

    /**
     * Shows a plain dialog with an OK button that only closes it. Touching outside also closes it.
     * Nothing happens when there is no activity.
     */
    private void showDialog(int title, int contents) {
        if (this.mActivity == null) return;

        AlertDialog alertDialog = new AlertDialog.Builder(this.mActivity)
                .setTitle(title)
                .setMessage(contents)
                .setPositiveButton(R.string.dialog_ok_cta, (dialog, which) -> { })
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    // Shows either the status text or the rating bar matching the star rating, and colors the trip card.
    private void showHideRatingBar(int statusTextResId, DriveHolder holder, UserTransportationMode mode, ProcessedTripSummary trip, boolean isLatestCard) {
        // The rating container is hidden when the config hides rating bars, or on the latest card
        // when a resource flag (referenced by a literal id) is set.
        if (ConfigUtils.shouldHideRatingBar(mActivity) || (isLatestCard && mActivity.getResources().getBoolean(2131034269))) {
            holder.ratingBarContainer.setVisibility(View.GONE);
        }

        // Precedence: a status message wins and uses one card color. Tag-only trips show nothing
        // and use the other card color. A non-driving mode shows the "not scored" or "no score"
        // text. Only driving modes on processed trips reach the star bars.
        if (statusTextResId != 0) {
            holder.ratingBar.setVisibility(View.GONE);
            holder.ratingBarLow.setVisibility(View.GONE);
            holder.ratingBarMedium.setVisibility(View.GONE);
            holder.status.setText(mActivity.getString(statusTextResId));
            holder.status.setVisibility(View.VISIBLE);
            holder.tripCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, 2131100037));
        } else if (trip.tagOnly) {
            holder.ratingBar.setVisibility(View.GONE);
            holder.ratingBarLow.setVisibility(View.GONE);
            holder.ratingBarMedium.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.tripCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, 2131100721));
        } else {
            holder.status.setVisibility(View.GONE);
            holder.tripCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, 2131100721));
            if (mode != UserTransportationMode.DRIVER && mode != UserTransportationMode.DRIVER_NO_DISTRACTION) {
                holder.ratingBar.setVisibility(View.GONE);
                holder.ratingBarLow.setVisibility(View.GONE);
                holder.ratingBarMedium.setVisibility(View.GONE);
                holder.status.setText(ConfigUtils.shouldHideScoreText(mActivity) ?
                        mActivity.getString(R.string.no_score) : mActivity.getString(R.string.not_scored));
                holder.status.setVisibility(View.VISIBLE);
                holder.tripCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, 2131100037));
            } else {
                float rating;
                // Driver-no-distraction trips show the passenger star rating; plain driver trips
                // show the normal star rating.
                if (mode == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    rating = trip.passengerStarRating;
                } else {
                    rating = trip.starRating;
                }
                // Ratings are placed in buckets by inclusive upper bounds. A rating exactly equal
                // to RATING_LOW uses the low bar. One above it, up to and including RATING_MEDIUM,
                // uses the medium bar. Anything higher uses the full bar. Exactly one bar is
                // visible afterwards.
                if (rating <= DwApp.RATING_LOW) {
                    holder.ratingBarLow.setVisibility(View.VISIBLE);
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.ratingBarMedium.setVisibility(View.GONE);
                    holder.ratingBarLow.setRating(rating);
                    holder.status.setVisibility(View.GONE);
                } else if (rating <= DwApp.RATING_MEDIUM) {
                    holder.ratingBarMedium.setVisibility(View.VISIBLE);
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.ratingBarLow.setVisibility(View.GONE);
                    holder.ratingBarMedium.setRating(rating);
                    holder.status.setVisibility(View.GONE);
                } else {
                    holder.ratingBar.setRating(rating);
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBarLow.setVisibility(View.GONE);
                    holder.ratingBarMedium.setVisibility(View.GONE);
                    holder.status.setVisibility(View.GONE);
                }
            }
            // The low-battery icon is updated only in this branch, after trips that end in a
            // status message or are tag-only have been handled.
            if (trip.stopReason == DriveStartStopMethod.LOW_BATTERY) {
                holder.lowBattery.setVisibility(View.VISIBLE);
            } else {
                holder.lowBattery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bundles a built label dialog with its grids. gridViewNotDriving is non-null only for the new
     * two-grid design without the definition list.
     */
    public class GridAlertDialog {
        final AlertDialog dialog;
        final GridView gridView;
        private final GridView gridViewNotDriving;

        public GridAlertDialog(AlertDialog dialog, GridView gridView, GridView gridViewNotDriving) {
            this.dialog = dialog;
            this.gridView = gridView;
            this.gridViewNotDriving = gridViewNotDriving;
        }
    }

    /**
     * Maps a chosen mode to its analytics label. NOTCAR, OTHER and every other mode not listed map
     * to OTHER_LABEL.
     */
    private AppAnalyticsScreenDw getTripLabelAnalytics(UserTransportationMode mode) {
        switch (mode) {
            case DRIVER:
                return AppAnalyticsScreenDw.DRIVER_LABEL;
            case PASSENGER:
                return AppAnalyticsScreenDw.PASSENGER_LABEL;
            case DRIVER_NO_DISTRACTION:
                return AppAnalyticsScreenDw.PASSENGER_USED_PHONE_LABEL;
            case NOTCAR:
            case OTHER:
                return AppAnalyticsScreenDw.OTHER_LABEL;
        }
        return AppAnalyticsScreenDw.OTHER_LABEL;
    }

    /* Shows the trip label definitions popup, opened from the definitions link
    at the bottom of the trip label dialog.
     */
    private void showTripLabelDefinitionsPopup() {
        // The popup has a transparent window background and does not close on an outside touch.
        // The two short descriptions are hidden for tag users, or when a resource flag removes
        // them. Opening and closing are both logged under the label-popup screen.
        Dialog definitionsDialog = new Dialog(mActivity);
        definitionsDialog.setContentView(R.layout.custom_popup_for_gm_flavour);
        definitionsDialog.setCanceledOnTouchOutside(false);
        Window window = definitionsDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView headerDriving = definitionsDialog.findViewById(R.id.driving_content_header);
        headerDriving.setTypeface(headerDriving.getTypeface(), Typeface.BOLD);
        TextView headerStopped = definitionsDialog.findViewById(R.id.stopped_content_header);
        headerStopped.setTypeface(headerStopped.getTypeface(), Typeface.BOLD);
        TextView headerNotUsingPhone = definitionsDialog.findViewById(R.id.notusing_content_header);
        headerNotUsingPhone.setTypeface(headerNotUsingPhone.getTypeface(), Typeface.BOLD);
        ImageView closeButton = definitionsDialog.findViewById(R.id.popup_close_button);
        TextView shortDescForDrivingContent = definitionsDialog.findViewById(R.id.short_description_driving_content);
        TextView shortDescForDrivingUsingPhoneContent = definitionsDialog.findViewById(R.id.short_description_for_driver_but_used_passenger);
        boolean isDescriptionsRemoved = mActivity.getResources().getBoolean(R.bool.enable_trip_label_definition_without_desc);
        if (mModel.getAccountManager().isTagUser() || isDescriptionsRemoved) {
            shortDescForDrivingContent.setVisibility(View.GONE);
            shortDescForDrivingUsingPhoneContent.setVisibility(View.GONE);
         }

        closeButton.setOnClickListener(v -> {
            definitionsDialog.dismiss();
            manalyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LABEL_POPUP, "popup_dismiss", AppAnalyticsScreenDw.TRIP_LABEL_DEFINITION_POPUP, null);
        });
        definitionsDialog.show();
        manalyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LABEL_POPUP, "popup_appear", AppAnalyticsScreenDw.TRIP_LABEL_DEFINITION_POPUP, null);

    }

    // Sizes the definition list dialog to 90% of the screen width and 80% of its height.
    private void setDialogHeightAndWidth (GridAlertDialog gridAlertDialog) {
        // The width and height come from the activity's display metrics. Other window attributes
        // are copied first, so only the size changes. For example, a 1080×2400 display gives a
        // 972×1920 dialog, with fractions truncated by the int cast.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        layoutParams.copyFrom(gridAlertDialog.dialog.getWindow().getAttributes());
        layoutParams.width = (int) (width * 0.9);
        layoutParams.height = (int) (height * 0.8);
        gridAlertDialog.dialog.getWindow().setAttributes(layoutParams);
    }

    // Static entry point used by AdapterClickListener: closes the label definitions popup.
    public static void dismissPopupOnClick(TripAdapter adapter, Dialog dialog, View view) {
        // Closes the dialog first, then logs the dismissal through the given adapter's logger, so
        // the adapter must be non-null.
        dialog.dismiss();
        adapter.manalyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LABEL_POPUP, "popup_dismiss", AppAnalyticsScreenDw.TRIP_LABEL_DEFINITION_POPUP, null);
    }

    // Static entry points used by DialogButtonListener
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference for a button that only closes its dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
