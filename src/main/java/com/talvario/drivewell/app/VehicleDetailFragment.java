/*
 * Shows one vehicle's stored details and its linked tag's state, and lets the user open the edit
 * or tag-link screens. The vehicle arrives as a parcelable argument; onActivityCreated reads it,
 * fills the vehicle rows in the order a string-array resource gives, then fills the tag rows from
 * the summary TagStatusManager holds for the vehicle's MAC address. Both passes collect their
 * visible rows in mVehicleInfoViews, which is cleared between passes so each group hides the
 * border of its own last row. onCreate must run first to set the layout, title and date formatter,
 * and onResume builds the action bar title from the vehicle.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.TagStatusManager;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.types.Vehicle;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class VehicleDetailFragment extends DwFragment {

    public final static String TAG = "VehicleDetailFragment";

    public final static String ARG_VEHICLE = "vehicle";

    /**
     * Short date and short time in the device locale, built in onCreate and used only for the
     * tag's last-connection row.
     */
    private DateFormat mDateTimeFormatter;
    protected Vehicle mVehicle;
    /**
     * Visible rows of the group being filled; setRow appends to it and setViewBorders reads it.
     */
    protected ArrayList<View> mVehicleInfoViews;
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.VEHICLE_DETAILS;

    /**
     * These keys must match the entries of the vehicle_info string array; any other entry matches
     * no case and shows no row.
     */
    public static final String VIN = "vin";
    public static final String REGISTRATION = "registration";
    public static final String MAKE = "make";
    public static final String MODEL = "model";
    public static final String NICKNAME = "nickname";

    /**
     * Packs the vehicle into the arguments so onActivityCreated can read it back under
     * ARG_VEHICLE.
     */
    public static VehicleDetailFragment newInstance(Vehicle vehicle) {
        VehicleDetailFragment fragment = new VehicleDetailFragment();
        CLog.v(TAG, "VehicleDetailFragment newInstance");

        Bundle args = new Bundle();
        args.putParcelable(ARG_VEHICLE, vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    public VehicleDetailFragment() {
        // Required empty constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.activity_vehicle_detail;
        mTitleResId = R.string.activity_vehicle_detail_title;

        mDateTimeFormatter = DateFormat.getDateTimeInstance(
                DateFormat.SHORT,
                DateFormat.SHORT,
                Locale.getDefault()
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the screen with false on pause, pairing with the true logged on resume.
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is rebuilt on every resume, so it reflects the vehicle held at that moment.
        setPageTitle();
        analyticsLogger.logAnalytics(SCREEN, true);

    }


    /**
     * Sets no arguments, so onActivityCreated returns at once and no rows are filled.
     */
    public static VehicleDetailFragment newInstance() {
        return  new VehicleDetailFragment();
    }

    private void handleEditClick(String selectedRegistration, View v) {
        // Does nothing before onActivityCreated has loaded a vehicle.
        if (mVehicle != null) {
            mActivity.showFragment(
                    "EditVehicleFragment",
                    EditVehicleFragment.newInstance(mVehicle, selectedRegistration)
            );
        }
    }

    /**
     * Only the last row in the list loses its divider; earlier rows keep theirs.
     */
    private void setViewBorders(ArrayList<View> vehicleInfoViews) {
        Iterator<View> viewIterator = vehicleInfoViews.iterator();
        while(viewIterator.hasNext()) {
            View v = viewIterator.next();
            // hide border from last item
            if (!viewIterator.hasNext()) {
                v.findViewById(R.id.layout_row_border).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A summary whose firmware and hardware major and minor are all zero is treated like a missing
     * one, so the version row shows a dash; one non-zero part is enough to count as valid, for
     * example firmware 1.0 with hardware 0.0.
     */
    private boolean versionValid(TagSummary tagSummary) {
        boolean retval =
                tagSummary != null &&
                tagSummary.hardwareVersion != null &&
                tagSummary.firmwareVersion != null &&
                !(tagSummary.firmwareVersion.major == 0.0 &&
                tagSummary.firmwareVersion.minor == 0.0 &&
                tagSummary.hardwareVersion.major == 0.0 &&
                tagSummary.hardwareVersion.minor == 0.0);

        return retval;
    }

    /**
     * The row's key is passed on as selectedRegistration, so the edit screen learns which field
     * was tapped; the arrow marks the row as tappable.
     */
    public void addClickListener(View row, final String selectedRegistration) {
        row.findViewById(R.id.layout_row_arrow).setVisibility(View.VISIBLE);
        row.findViewById(R.id.layout_row_value).setOnClickListener(v -> handleEditClick(selectedRegistration, v));
    }

    /**
     * Returns the registration unchanged; both the title and the registration row read it through
     * this method.
     */
    public String filterRegistrationForDisplay() {
        return mVehicle.registration;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments there is no vehicle, and the row setup below would dereference it.
        if (getArguments() == null) {
            return;
        }
        mVehicle = getArguments().getParcelable(ARG_VEHICLE);
        mVehicleInfoViews = new ArrayList<>();
        setupVehicleInfo();
        setViewBorders(mVehicleInfoViews);
        Button linkTagButton = (Button) mFragmentView.findViewById(R.id.row_link_tag);
        // INVISIBLE keeps the button's space in the layout when the add-tag field is turned off.
        if (getResources().getBoolean(R.bool.show_add_tag_field)) {
            linkTagButton.setVisibility(View.VISIBLE);
        } else {
            linkTagButton.setVisibility(View.INVISIBLE);
        }
        linkTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the vehicle's short id so the scan screen knows which vehicle to link.
                mActivity.showFragment("LinkTagScanFragment", LinkTagScanFragment.newInstance(mVehicle.shortVehicleId));
            }
        });

        // show "add tag" or "remove tag" depending on whether a tag is present
        String macAddress = this.mVehicle.tagMacAddress;

        TagSummary tagSummary;
        if (macAddress != null) {
            TagStatusManager tsm = TagStatusManager.get(mActivity);
            tagSummary = tsm.getTagSummary(macAddress);
        }
        else {
            CLog.d(TAG, "onActivityCreated macAddress is null");
            tagSummary = null;
        }

        // A stored MAC alone is enough to offer removal, even when TagStatusManager has no summary
        // for it.
        if (tagSummary != null || macAddress != null) {
            linkTagButton.setText(R.string.row_remove_tag);
        } else {
            linkTagButton.setText(R.string.row_add_tag);
        }

        // Cleared so the tag rows form their own group and the vehicle rows' borders stay as set
        // earlier.
        mVehicleInfoViews.clear();
        setupTagInfo(tagSummary);
        setViewBorders(mVehicleInfoViews);
    }


    public void setPageTitle() {
        if (mVehicle == null) {
            return;
        }
        // Title falls back in steps: make and model joined by a space, otherwise the registration,
        // otherwise the nickname. Example: make "Ford", no model, gives "Ford"; no make or model
        // but registration "AB12" gives "AB12"; if all are blank the title is empty.
        StringBuilder sb = new StringBuilder();
        if (mVehicle.make != null) {
            sb.append(mVehicle.make);
        }
        if (mVehicle.model != null) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(mVehicle.model);
        }
        if (sb.length() == 0) {
            if (mVehicle.registration != null && !mVehicle.registration.isEmpty())
                sb.append(filterRegistrationForDisplay());
        }
        if (sb.length() == 0) {
            if (mVehicle.nickname != null && !mVehicle.nickname.isEmpty())
                sb.append(mVehicle.nickname);
        }
        mActivity.setActionBarTitle(sb.toString());
    }

    public void setRow(View row_continer, int field_id, String field_value) {
        // With hide_blank_fields set, null or empty values remove the row entirely and it is not
        // added to mVehicleInfoViews, so it can never be treated as the last row.
        if (TextUtils.isEmpty(field_value) && mActivity.getResources().getBoolean(R.bool.hide_blank_fields)) {
            row_continer.setVisibility(View.GONE);
        } else {
            String field_default = null;
            // Otherwise blanks show the default_text resource rather than an empty value.
            if (field_value == null || TextUtils.isEmpty(field_value)) {
                field_default = mActivity.getResources().getString(R.string.default_text);
            } else {
                field_default = field_value;
            }
            ((TextView) row_continer.findViewById(R.id.layout_row_title)).setText(field_id);
            ((TextView) row_continer.findViewById(R.id.layout_row_value)).setText(field_default);
            row_continer.setVisibility(View.VISIBLE);
            mVehicleInfoViews.add(row_continer);
        }
    }


    public void setupTagInfo(TagSummary tagSummary) {
        ViewGroup tagInfoContainer = (ViewGroup) mFragmentView.findViewById(R.id.layout_tag_info);

        View row_tag_mac = mFragmentView.findViewById(R.id.row_tag_mac);
        View row_tag_status = mFragmentView.findViewById(R.id.row_tag_status);
        View row_tag_last_connection = mFragmentView.findViewById(R.id.row_tag_last_connection);
        View row_tag_version = mFragmentView.findViewById(R.id.row_tag_version);
        // The whole tag section is hidden only when there is neither a summary nor a stored MAC.
        if (tagSummary == null && mVehicle.tagMacAddress == null) {
            tagInfoContainer.setVisibility(View.GONE);

        } else {
            // tag row
            String mac = tagSummary != null? tagSummary.mac : mVehicle.tagMacAddress;
            setRow(row_tag_mac, R.string.tag_mac, mac);

            // status row
            String status;
            // Without a summary the tag cannot be shown as connected, so the status falls back to
            // the uncertain wording.
            if (tagSummary != null && tagSummary.isConnected) {
                status = getString(R.string.tag_connected);
            } else {
                status = getString(R.string.tag_may_not_be_connected);
            }
            setRow(row_tag_status, R.string.tag_status, status);


            String lastConnection = "-";
            // A timestamp of zero or less is taken as no recorded connection and shows a dash;
            // positive values are read as epoch milliseconds.
            if (tagSummary != null && tagSummary.lastConnectionTs > 0) {
                lastConnection = mDateTimeFormatter.format(new Date(tagSummary.lastConnectionTs));
            }
            setRow(row_tag_last_connection, R.string.tag_last_connection, lastConnection);

            // version row
            String version = "-";
            if (versionValid(tagSummary)) {
                version = tagSummary.getVersion();
            }
            setRow(row_tag_version, R.string.tag_version, version);

            tagInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setupVehicleInfo() {
        // Whether tapping a row opens the edit screen, read from config with a boolean resource as
        // default.
        boolean addClick = ConfigUtils.isConfigEnabled(mActivity, getString(R.string.config_name_dashboard_edit_menu), R.bool.config_value_dashboard_edit_menu);

        final String filteredReg = filterRegistrationForDisplay();

        String[] infoItems = mActivity.getResources().getStringArray(R.array.vehicle_info);
        List<String> infoItemList = Arrays.asList(infoItems);
        Iterator<String> infoItemIterator = infoItemList.iterator();
        while(infoItemIterator.hasNext()) {
            View row = null;
            String val = null;
            String key = infoItemIterator.next();
            // Each known key finds its row, fills it and keeps the raw value in val so the
            // empty-field check below can test it.
            switch (key) {
                case VIN:
                    row = mFragmentView.findViewById(R.id.row_vin);
                    setRow(row, R.string.vin, mVehicle.vin);
                    val = mVehicle.vin;
                    break;
                case REGISTRATION:
                    row = mFragmentView.findViewById(R.id.row_registration);
                    setRow(row, R.string.license_plate, filteredReg);
                    val = filteredReg;
                    break;
                case MAKE:
                    row = mFragmentView.findViewById(R.id.row_make);
                    setRow(row, R.string.vehicle_make, mVehicle.make);
                    val = mVehicle.make;
                    break;
                case MODEL:
                    row = mFragmentView.findViewById(R.id.row_model);
                    setRow(row, R.string.vehicle_model, mVehicle.model);
                    val = mVehicle.model;
                    break;
                case NICKNAME:
                    row = mFragmentView.findViewById(R.id.row_nickname);
                    setRow(row, R.string.vehicle_nickname, mVehicle.nickname);
                    val = mVehicle.nickname;
                    break;
            }
            // Rows hidden by setRow still get listeners, but stay out of sight.
            if (addClick && row != null) {
                addClickListener(row, key);
            }

            /*
             * This will let the user edit vehicle details on the vehicle details page
             * for the primary vehicle so that missing fields can be updated
             **/

            if (Boolean.TRUE.equals(VehicleRepo.INSTANCE.getMEcoScoreConfig().getValue().getEnabled()) &&
                    mActivity.vehicleClassViewModel.getPrimaryVehicleId() != null &&
                    mActivity.vehicleClassViewModel.getPrimaryVehicleId() == mVehicle.shortVehicleId &&
                    (val == null || val.isEmpty())) {
                if (row != null) {
                    addClickListener(row, key);
                }
            }


            // Hides the divider of the row for the final array entry even if that row was hidden;
            // an unknown final key leaves row null and no border is touched here.
            if (!infoItemIterator.hasNext()) {
                if (row != null) {
                    row.findViewById(R.id.layout_row_border).setVisibility(View.GONE);
                }
            }
        }
    }


}
