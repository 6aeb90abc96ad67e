/*
 * Shows one trip: star ratings and a score breakdown above a map with the route, highlighted
 * speeding, distraction and estimated segments, and event markers. showTrip fills the header and
 * hands the map to loadTripOnMap, which runs doInBackgroundAsync on an io thread to rebuild the
 * shared markers, issues and lines fields. updateProgress then sets latLngBounds, and
 * onPostExecute passes the map to setupTransparentLayerClick, which adds markers, draws lines,
 * wires listeners and fits the camera. Tapping the map enters interactive mode to step through
 * issues; the side arrows switch trips using the list the bus Subscriber stores between onStart
 * and onStop.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.talvario.drivewell.adapters.ScoreBreakdownAdapter;
import com.talvario.drivewell.adapters.TripAdapter;
import com.talvario.drivewell.api.DrivesApiHandler;
import com.talvario.drivewell.api.database.DbAccessLayer;
import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.MapScoredTripV1;
import com.talvario.drivewell.api.pojo.MapWayPointV1;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel;
import com.talvario.drivewell.interfaces.ForceRefreshDrive;
import com.talvario.drivewell.managers.SummaryManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.TripUtils;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.ProfileCard;
import com.talvario.sdk.CLog;
import com.talvario.sdk.MapDataReader;
import com.talvario.sdk.Model;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.MapEvent;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.MapFeedbackCamera;
import com.talvario.sdk.types.MapFeedbackMarker;
import com.talvario.sdk.types.MapFeedbackRequest;
import com.talvario.sdk.types.MapPrimaryLineType;
import com.talvario.sdk.types.MapScoredTrip;
import com.talvario.sdk.types.MapSecondaryLineType;
import com.talvario.sdk.types.MapTrip;
import com.talvario.sdk.types.MapUnscoredTrip;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.SimpleLocation;
import com.talvario.sdk.types.TripLabel;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.TripSummary;
import com.talvario.sdk.types.UserTransportationMode;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements ForceRefreshDrive, whose handleForceRefresh reparses the trip last loaded without
 * going through showTrip.
 */
public class TripDetailActivity extends AppModelActivity implements ForceRefreshDrive {

    public static final String TAG = "TripDetailActivity";
    public static final String FILTER_BY_DAY_ARG = "filterByDay";
    public static final String TRIP_ARG = "processedTripSummary";
    /**
     * Kilometres per mile. The conversions in this class multiply km/h by KMS_TO_MILES_CONSTANT
     * instead of dividing by this.
     */
    private static final double MPH_KPH_CONSTANT = 1.609344;
    /**
     * Multiplying km/h by this gives mph: 100 km/h becomes 62.1371, which
     * getFormattedSpeedingString rounds to 62.
     */
    public static final double KMS_TO_MILES_CONSTANT = 0.621371;
    /**
     * Rating shown on the header and category bars for trips whose label is non-driving; at 0 it
     * picks whichever bar handleTripRating assigns to a score of 0.
     */
    public static final float RATING_NON_DRIVING = 0.f;

    /**
     * Indexes into the lines array, one MultiLineSegment per kind; setupTransparentLayerClick
     * passes each holder and its index to TripUtils.drawRouteLine in this order.
     */
    private static final int ROUTE_INDEX = 0;
    protected static final int DISTRACTION_INDEX = 1;
    protected static final int SPEEDING_INDEX = 2;
    protected static final int ESTIMATED_INDEX = 3;
    /**
     * Size of the lines array, so it must stay one more than the highest index above.
     */
    protected static final int LINE_SEGMENT_TYPES = 4;

    /**
     * Preference flag that limits the trip-label tip dialog to one showing; shouldAllowLabelling
     * writes it false before the dialog opens.
     */
    public static final String PREF_KEY_SHOULD_SHOW_TRIP_LABEL_TIP_DIALOG =
            "PREF_KEY_SHOULD_SHOW_TRIP_LABEL_TIP_DIALOG";

    /**
     * Wait before gestures are unlocked after the tap that enters interactive mode.
     */
    public static final int ENABLE_GESTURES_DELAY_MS = 500;

    public final static int CAMERA_ZOOM_PADDING = 100;
    public final static int CAMERA_SCROLL_SLOW = 750;
    /**
     * Animation length in milliseconds when the camera moves to an issue or a tapped marker.
     */
    public final static int CAMERA_SCROLL_QUICK = 250;

    private AppAnalyticsLogger analyticsLogger;
    /**
     * Screen reported to analytics on resume and pause and with each next-issue step.
     */
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.TRIP_DETAILS;
    /**
     * Filled by setupTransparentLayerClick with each MarkerOptions built during parsing and the
     * Marker the map returned for it. getMarker(MarkerOptions) reads it, and stopInteractiveMode
     * walks it to close info windows.
     */
    Map<MarkerOptions, Marker> mMarkerMap = new HashMap<MarkerOptions, Marker>();
    Subscriber mSubscriber = new Subscriber();
    /**
     * Guards the bus registration so onStart and onStop register and unregister the subscriber at
     * most once each.
     */
    boolean mIsLocalBusRegistered = false;
    protected DateFormat mTimeFormatter;
    /**
     * Read from FILTER_BY_DAY_ARG; when true, trip navigation indexes the visible day's trips from
     * SummaryManager instead of the whole filtered list.
     */
    boolean filterByDay = false;
    /**
     * Index of the shown trip in tripList.trips, or in the day's list when filterByDay is set;
     * onSwipeRight treats -1 as 0.
     */
    int mTripListPosition = 0;
    /**
     * Stored by removeAllAnnotations or loadTripOnMap once the fragment delivers the map; null
     * before that.
     */
    GoogleMap mMap = null;
    SupportMapFragment mapFragment = null;
    /**
     * True between startInteractiveMode and stopInteractiveMode; back press and the share snapshot
     * both branch on it.
     */
    boolean mIsInteractiveMode = false;
    /**
     * True for a completed trip labelled DRIVER or DRIVER_NO_DISTRACTION. It decides whether map
     * gestures start locked and whether the score footer or event panel is drawn into the share
     * image.
     */
    boolean mIsScored = false;
    /**
     * Last marker whose info window was built or whose window was clicked; showFeedbackDialog
     * reads its title and snippet.
     */
    public Marker currentMarker;
    /**
     * Set by showIssue; the feedback dialog, the contact-us check and the marketing key all read
     * it, and showFeedbackDialog returns early while it is null.
     */
    protected DisplayIssue mLastIssueShown;
    /**
     * Camera bounds computed by updateProgress; the initial camera fit and the centre button both
     * use it.
     */
    private LatLngBounds latLngBounds;
    private BitmapDescriptor mTransparentIcon;
    /**
     * See-through overlay raised behind the label button while the trip-label tip is showing.
     */
    View mTripLabelTipDialogOverlay;

    // don't let it get too small
    private int MIN_WIDTH_MAP = 20;
    private int MIN_HEIGHT_MAP = 20;

    // size of the transparent layer, updated on every global layout
    int mWidth = 0;
    int mHeight = 0;

    Toolbar mToolbar;
    boolean mIsForeground;

    /**
     * One stop in the interactive issue walk: the event type, its time for ordering, the marker it
     * shows and a magnitude used to rank and merge nearby points. Event markers get magnitude 1;
     * derived speeding and distraction markers use the ratio of top speed to limit.
     */
    public static class DisplayIssue implements Comparable<DisplayIssue> {
        public final MapEventType eventType;
        final long ts;
        public MarkerOptions marker;
        double magnitude;
        Integer rawEventType;

        public DisplayIssue(MapEventType type, long timestamps, MarkerOptions markerOptions, double mag) {
            this.eventType = type;
            this.ts = timestamps;
            this.marker = markerOptions;
            this.magnitude = mag;
        }

        /**
         * Two issues are equal when they share marker options and event type; ts and magnitude are
         * ignored. issues.contains and indexOf in setEventNumberDisplay rely on this.
         */
        @Override
        public boolean equals(Object o) {
            DisplayIssue di = (DisplayIssue) o;
            if (marker.equals(di.marker) && eventType == di.eventType) {
                return true;
            }
            return false;
        }

        // larger magnitudes first
        @Override
        public int compareTo(DisplayIssue another) {
            // Collections.sort on the speeding and distraction lists uses this: magnitudes 1.1,
            // 1.5 and 1.3 sort to 1.5, 1.3, 1.1, so the first four kept are the most severe.
            if (this.magnitude > another.magnitude) return -1;
            else if (this.magnitude == another.magnitude) return 0;
            else return 1;
        }

        /**
         * Raw event type of a V1 event; only setupEventMarkersV1 sets it, so it stays null for SDK
         * and derived issues.
         */
        public void setRawEventType(Integer rawEventType) {
            this.rawEventType = rawEventType;
        }

        public Integer getRawEventType() {
            return rawEventType;
        }

        /**
         * Used by addIssue to let a nearby stronger point take over an existing issue; its type
         * and ts stay those of the first point.
         */
        public void set(MarkerOptions markerOptions, double magnitude) {
            this.marker = markerOptions;
            this.magnitude = magnitude;
        }
    }

    /**
     * Ordered list walked in interactive mode; rebuilt by each parse and sorted by time at the end
     * of the highlighting pass.
     */
    private List<DisplayIssue> issues;
    /**
     * Every derived speeding or distraction issue, including ones merged away or beyond the first
     * four, so a tap on any transparent marker still finds an issue to show.
     */
    private HashSet<DisplayIssue> allSpeedingDistractionIssues;
    /**
     * Position in issues of the issue on display; each parse resets it to 0, and the arrows wrap
     * it around both ends.
     */
    private int mDisplayIssueIndex;
    /**
     * Position, title and snippet of the focused marker, sent with feedback requests; cleared when
     * a new focus starts and set once the camera arrives or a marker is tapped.
     */
    MapFeedbackMarker mapFeedbackMarker;
    /**
     * Segment holders indexed by ROUTE_INDEX to ESTIMATED_INDEX; replaced with four empty ones by
     * each parse.
     */
    private FSMapViewModel.MultiLineSegment[] lines;
    RelativeLayout mMainLayout;
    ViewGroup mMapTripSummaryContainer;
    ViewGroup mTripSummary;
    ViewGroup mFooterAnimated;
    ImageView mNavigationLeft;
    ImageView mNavigationRight;
    ImageView mNextMarkerRight;
    ImageView mNextMarkerLeft;

    protected TextView mEventName;
    TextView mTripScoreLabel;
    View mPoweredBy;

    // overall bar
    RatingBar mRatingBar;
    RatingBar mRatingBarMedium;
    RatingBar mRatingBarLow;

    // individual event bar
    RatingBar mCategoryRating;
    RatingBar mCategoryRatingMedium;
    RatingBar mCategoryRatingLow;

    RelativeLayout mCenterMapButton;

    // overlay to detect map clicks (transparent layer)
    ViewGroup mTransparentLayer;

    // individual event rating container
    ViewGroup mCategoryRatingContainer;

    // individual event info container
    ViewGroup mDriveEventInfoContainer;

    // layout of drive event info component
    ViewGroup mDriveEventInfoLayout;
    TextView mEventNumber;
    TextView mEventDescription;
    TextView mClassificationDesc;
    View mTripClassificationButton;

    /**
     * Model instance to be used in this activity, provided for direct access to the com.talvario.sdk framework.
     */
    public Model mModel;

    TripAdapter mTripAdapter;

    /**
     * All marker options for the parsed trip; built as a synchronized list because the io thread
     * fills it and the main thread iterates it under the list's lock.
     */
    private List<MarkerOptions> markers;
    /**
     * Config choice of the speeding snippet and marketing text that leave out the speed limit.
     */
    private boolean showSpeedingPopupWithoutSpeedLimit;
    protected boolean isPremiumDistractionEventsDisplayEnabled;
    UserTransportationMode mLabel;

    private String[] userTransportationMode;

    boolean mPositionedCamera;
    /**
     * Trip chosen by the intent or by navigation. The trip field below is the one last passed to
     * doInBackgroundAsync, and ratings, feedback, interactive mode and label changes read that
     * one.
     */
    ProcessedTripSummary mProcessedTripSummary;
    protected ProcessedTripSummary trip;
    protected SummaryManager summaryManager;
    protected ScoreBreakdownAdapter scoreBreakdownAdapter;
    /**
     * Joined V1 drive details read from the database during parsing, or refreshed after a forced
     * fetch; the score breakdown is updated with it in onPostExecute.
     */
    protected DriveDetailsNew driveDetails;
    /**
     * Filtered trip list stored by onTripListChanged; null until that event arrives.
     */
    TripList tripList;

    /**
     * Config flags read once in onCreate: whether the score footer shows, and whether every event
     * is hidden from the interactive panel.
     */
    private boolean mShouldShowScoreCard;
    private boolean mShouldSuppressAllEvents;

    MarketingMaterialsManager mMarketing;

    private DbAccessLayer mDatabaseAccessLayer;
    /**
     * Refreshed from the application in onCreate and onResume; true selects the V1 database path
     * in doInBackgroundAsync.
     */
    private boolean mIsBetaV1MigrationEnabled = true;

    /**
     * Raw event type ids whose popups show only the time; filled from config in
     * onMapActivityCreated.
     */
    private final HashSet<Integer> tripEventsToHideDetailsInPopup = new HashSet<>();
    /**
     * Raw event type ids whose feedback dialog leaves out the contact-us button.
     */
    private final HashSet<Integer> eventsToHideContactUsInTripDetailsPopup = new HashSet<>();

    MapDataReader mReader;

    /**
     * Created in onMapActivityCreated; carries the delayed re-enabling of map gestures.
     */
    private Handler mHandler;

    /**
     * Subscription of the running map parse started by loadTripOnMap, cancelled by showTrip and
     * onDestroy.
     */
    private Disposable mMapParsingDisposable;

    /**
     * Re-enables the map gestures once the map is available
     */
    Runnable mEnableGestures = () -> mapFragment.getMapAsync(googleMap -> enableMapGestures(googleMap));

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is set before updateToolbar and onMapActivityCreated look up their views.
        setContentView(R.layout.activity_trip_detail);

        mModel = getModel();

        updateToolbar();

        mMarketing = MarketingMaterialsManager.get(this);
        // Read here as well as in onResume so the flag is correct before the first parse.
        updateBetaV1MigrationEnabled();

        userTransportationMode = getResources().getStringArray(R.array.transportation_mode);

        analyticsLogger = DwApplication.getAppAnalyticsLogger(this);

        // With branding enabled, every profile DataCache publishes refreshes the profile card,
        // observed with this activity as lifecycle owner.
        if (ConfigUtils.isBrandingFeatureEnabled(this, BrandingFeatures.BRANDING))
            DataCache.get().currentProfile.observe(this, profile -> showProfileCard(profile));

        // Looked up before onMapActivityCreated, whose removeAllAnnotations needs the fragment.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // Created before any parse, since doInBackgroundAsync reads drives through it.
        initDbLayer((DwApplication) getApplication());

        mShouldShowScoreCard = ConfigUtils.shouldShowScoreCard(this);
        mShouldSuppressAllEvents = ConfigUtils.shouldSuppressAllEvents(this);

        mTripAdapter = getTripAdapter();

        // The parcelled trip becomes the shown trip and the adapter's single item.
        if (getIntent().getExtras() != null) {
            mProcessedTripSummary = (ProcessedTripSummary) getIntent().getExtras().getParcelable(TRIP_ARG);
            mTripAdapter.add(mProcessedTripSummary);
        }

        // Binds the views, the map reader and the popup config before onResume first calls
        // showTrip.
        onMapActivityCreated();

        // Defaults to the whole trip list when the extra is absent.
        filterByDay = getIntent().getBooleanExtra(FILTER_BY_DAY_ARG, false);
        summaryManager = ((DwApplication) getApplication()).getSummaryManager();
    }

    public void onMapActivityCreated() {
        CLog.v(TAG, "onMapActivityCreated");
        // A Handler built without a looper uses the calling thread's, the main thread here, so
        // delayed gesture unlocking runs on the UI thread.
        mHandler = new Handler();
        mMainLayout = findViewById(R.id.main_layout);
        // Clears annotations already on the map, fetching and storing the map first while mMap is
        // still null.
        removeAllAnnotations();

        // Reads the scored or pending map data of a drive for doInBackgroundAsync.
        mReader = new MapDataReader(this);

        mFooterAnimated = findViewById(R.id.footerBanner);

        mCenterMapButton = findViewById(R.id.centerMapButton);

        // trip navigation
        mNavigationLeft = findViewById(R.id.mapArrowLeft);
        mNavigationRight = findViewById(R.id.mapArrowRight);

        mTripLabelTipDialogOverlay = findViewById(R.id.tip_dialog_transparent_overlay);

        // Both trip arrows start visible; the visibility updates hide them once the list and
        // position are known.
        mNavigationLeft.setVisibility(View.VISIBLE);
        mNavigationLeft.setOnClickListener(view -> handleSwipeLeftClick(view));
        mNavigationRight.setVisibility(View.VISIBLE);
        mNavigationRight.setOnClickListener(view -> handleSwipeRightClick(view));

        mTripSummary = findViewById(R.id.processedTripSummary);
        mTripScoreLabel = findViewById(R.id.tv_drivescorelabel);

        mPoweredBy = findViewById(R.id.poweredby);

        mRatingBar = findViewById(R.id.ratingBar);
        mRatingBarLow = findViewById(R.id.ratingBarLow);
        mRatingBarMedium = findViewById(R.id.ratingBarMedium);

        mMapTripSummaryContainer = findViewById(R.id.processedTripSummary);
        mDriveEventInfoContainer = (ViewGroup) findViewById(R.id.drive_event_info_container);
        mDriveEventInfoLayout = (LinearLayout) findViewById(R.id.drive_event_info_layout);

        mEventNumber = findViewById(R.id.eventNumber);
        mEventDescription = findViewById(R.id.eventDescription);
        mEventName = findViewById(R.id.eventName);

        mCategoryRating = findViewById(R.id.categoryRating);
        mCategoryRatingLow = findViewById(R.id.categoryRatingLow);
        mCategoryRatingMedium = findViewById(R.id.categoryRatingMedium);

        mCategoryRatingContainer = findViewById(R.id.categoryRatingContainer);

        mNextMarkerLeft = findViewById(R.id.btnleft);
        mNextMarkerRight = findViewById(R.id.btnright);

        mTripClassificationButton = findViewById(R.id.tripClassificationButton);
        mClassificationDesc =  findViewById(R.id.tripclassdesc);
        // setTripLabelingVisibility still hides the button when labelling is off in config.
        setTripLabelingVisibility(View.VISIBLE);

        mTransparentLayer = findViewById(R.id.rl_transparent_layer);
        // Runs after every layout pass, so mWidth and mHeight hold the latest size for the camera
        // fallback; both are 0 before the first layout.
        mTransparentLayer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            mWidth = mTransparentLayer.getWidth();
            mHeight = mTransparentLayer.getHeight();
        });

        // Time format for marker snippets; doInBackgroundAsync sets its time zone to each trip's
        // own.
        mTimeFormatter = ConfigUtils.getDateFormat(this, false);

        showSpeedingPopupWithoutSpeedLimit = ConfigUtils.shouldShowSpeedingPopupWithoutSpeedLimit(this);
        isPremiumDistractionEventsDisplayEnabled = ConfigUtils.isPremiumDistractionEventsDisplayEnabled(this);
        // Cleared before refilling so a second call does not keep ids from an earlier config.
        tripEventsToHideDetailsInPopup.clear();
        tripEventsToHideDetailsInPopup.addAll(ConfigUtils.tripEventsToHideDetailsInPopup(this));
        eventsToHideContactUsInTripDetailsPopup.clear();
        eventsToHideContactUsInTripDetailsPopup.addAll(ConfigUtils.eventsToHideContactUsInTripDetailsPopup(this));
    }

    /**
     * Creates the access layer once; later calls keep the existing one.
     */
    private void initDbLayer(DwApplication application) {
        if (mDatabaseAccessLayer == null) {
            mDatabaseAccessLayer = new DbAccessLayer(application);
        }
    }

    /**
     * Does nothing when the layout has no profile card.
     */
    private void showProfileCard(Profile profile) {
        ProfileCard card = (ProfileCard) findViewById(R.id.profile_card_container);
        if (card != null) {
            card.setVisibility(View.VISIBLE);
            card.showBackground(this, profile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logAnalytics(SCREEN, true);
        updateBetaV1MigrationEnabled();
        // Asks for the trip list; tripList, which the trip arrows need, is only assigned in the
        // Subscriber's onTripListChanged.
        getModel().getTripManager().loadTripList();
        mIsForeground = true;
        // Keeps the summary panel above the map fragment.
        mMapTripSummaryContainer.bringToFront();
        // Redraws the current trip each time the screen returns to the foreground; the returned
        // trip is ignored here.
        showTrip(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mIsLocalBusRegistered) {
            BusProvider.getInstance().register(mSubscriber);
            mIsLocalBusRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
        mIsForeground = false;
        // Leaving interactive mode here restores the summary views before the screen is hidden.
        stopInteractiveMode();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsLocalBusRegistered) {
            BusProvider.getInstance().unregister(mSubscriber);
            mIsLocalBusRegistered = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished map parse so its result is not delivered after destruction.
        disposeRequestsIfRequired();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through onBackPressed, so in interactive mode it only leaves
        // that mode.
        onBackPressed();
        // true, we handled the click
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mIsInteractiveMode) {
            stopInteractiveMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Two menu resources are merged; onPrepareOptionsMenu then decides whether share and edit
        // show.
        inflater.inflate(R.menu.menu_trip_detail, menu);
        inflater.inflate(R.menu.info, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem sharing = menu.findItem(R.id.action_share);
        if (sharing != null) {

            // Share shows only when marketing supplies a SHARE_TITLE_MAP text, which also becomes
            // its title, and isShareEnabled allows it.
            MarketingMaterial mm = mMarketing.resolve("SHARE_TITLE_MAP");
            if (mm != null && mm.getText() != null && isShareEnabled()) {
                sharing.setVisible(true);
                sharing.setTitle(mm.getText());
            } else {
                sharing.setVisible(false);
            }
        }
        MenuItem editing = menu.findItem(R.id.edit);
        if (editing != null) {
            // Edit needs both the label-assignment resource flag and trip labelling in config.
            if (getResources().getBoolean(R.bool.is_label_assignment_enabled) && ConfigUtils.shouldEnableTripLabelling(this)) {
                editing.setVisible(true);
            } else {
                editing.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.edit:
                onEditClick();
                break;

            // Takes a map snapshot asynchronously, then composes toolbar, map and panels into one
            // bitmap before handing it to share.
            case R.id.action_share:
                mapFragment.getMapAsync(
                        new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap googleMap) {
                                googleMap.snapshot(
                                        new GoogleMap.SnapshotReadyCallback() {
                                            @Override
                                            public void onSnapshotReady(Bitmap bitmap) {
                                                // this is the toolbar
                                                Bitmap bmp1 = takeViewScreenshot(findViewById(R.id.toolbar));

                                                // The image is as wide as the map snapshot and as
                                                // tall as toolbar plus map: a 150 px toolbar and
                                                // 1500 px map give 1650 px, with the map drawn from
                                                // y = 150.
                                                int allWidth = bitmap.getWidth();
                                                int totalHeight = bmp1.getHeight() + bitmap.getHeight();
                                                Bitmap allOfIt = Bitmap
                                                        .createBitmap(allWidth, totalHeight, Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(allOfIt);
                                                canvas.drawBitmap(bmp1, 0, 0, null);
                                                canvas.drawBitmap(bitmap, 0, bmp1.getHeight(), null);

                                                Bitmap bmp3;
                                                // Interactive mode overlays only the event info
                                                // panel, and only for scored trips; otherwise the
                                                // summary goes right under the toolbar and, for
                                                // scored trips, the footer at the bottom.
                                                if (mIsInteractiveMode) {
                                                    if (mIsScored) {
                                                        bmp3 = takeViewScreenshot(
                                                                findViewById(R.id.drive_event_info_container));

                                                        // Top offset is toolbar plus map minus panel height,
                                                        // so the panel's lower edge meets the image's
                                                        // bottom: 150 + 1500 − 300 = 1350.
                                                        canvas.drawBitmap(bmp3, 0, bmp1.getHeight() + bitmap.getHeight() - bmp3.getHeight(), null);
                                                    }
                                                } else {
                                                    Bitmap bmp2 = takeViewScreenshot(findViewById(R.id.processedTripSummary));
                                                    canvas.drawBitmap(bmp2, 0, bmp1.getHeight(), null);
                                                    if (mIsScored) {
                                                        bmp3 = takeViewScreenshot(findViewById(R.id.footerBanner));

                                                        canvas.drawBitmap(bmp3, 0, bmp1.getHeight() + bitmap.getHeight() - bmp3.getHeight(), null);
                                                    }
                                                }

                                                // Interactive mode is left only after the capture,
                                                // so the image still shows the event panel.
                                                stopInteractiveMode();

                                                MarketingMaterial mm = mMarketing.resolve("SHARE_TITLE_MAP");
                                                MarketingMaterial murl = mMarketing.resolve("SHARE_URL");
                                                MarketingMaterial mmessage = mMarketing.resolve("SHARE_TEXT_MAP");

                                                // Missing marketing entries fall back to empty
                                                // strings.
                                                String title = (mm == null) ? "" : mm.getText();
                                                String subject = (murl == null) ? "" : murl.getText();
                                                String message = (mmessage == null) ? "" : mmessage.getText();
                                                share(title, subject, message, allOfIt);
                                            }
                                        });
                            }
                        });

                break;

            default:
                // nothing
        }

        // The superclass also receives every item, including edit and share handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the business or private dialog for the shown trip; saving stores the checked choice
     * and note through the trip manager and refreshes the summary row.
     */
    public void onEditClick() {
        final ProcessedTripSummary trip = mProcessedTripSummary;
        // No trip, no dialog.
        if (trip == null) return;

        Resources res = getResources();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(
                getLayoutInflater().inflate(R.layout.tripdetail_business_private_dialog, null));
        TextView title = new TextView(this);
        title.setText(R.string.business_private_dialog_title);
        // Custom title view: 20 px padding, white 20 sp text on primary_dark.
        title.setPadding(20, 20, 20, 20);
        title.setGravity(Gravity.LEFT);
        title.setTextColor(Color.WHITE);
        int primaryDarkColor = res.getColor(R.color.primary_dark);
        title.setBackgroundColor(primaryDarkColor);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        // Null listeners here; the save handler is attached in onShow, because
        // AlertDialog.getButton returns the button only after the dialog is shown.
        builder.setPositiveButton(R.string.ui_save, null);
        builder.setNegativeButton(R.string.ui_cancel, null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final EditText editText = (EditText) dialog.findViewById(R.id.editText);
                final RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.rgBusinessPrivate);
                // Any change of the radio selection enables the note field.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        editText.setEnabled(true);
                    }
                });

                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String msg = editText.getText().toString();
                                // Business is true only when rbBusiness is checked; with nothing
                                // checked the id is -1 and the trip is stored as private.
                                mModel.getTripManager().setBusinessPrivateMode(trip.driveId, rg.getCheckedRadioButtonId() == R.id.rbBusiness, msg);
                                // immediate feedback, refresh the view
                                mTripAdapter
                                        .fillView(trip, mTripSummary, null, true, false);
                                dialog.dismiss();
                            }
                        });

                // The note starts disabled. Toggling a radio button below for a stored label
                // counts as a selection change and enables it; a label with a null business flag
                // leaves it disabled even when a note is filled in.
                editText.setEnabled(false);

                TripLabel driveLabel = mModel.getTripManager().getDriveLabel(trip.driveId);
                if (driveLabel != null) {
                    Boolean isBusiness = driveLabel.business;
                    if (isBusiness != null) {
                        if (isBusiness) {
                            RadioButton but = (RadioButton) dialog.findViewById(R.id.rbBusiness);
                            but.toggle();
                        } else {
                            RadioButton but = (RadioButton) dialog.findViewById(R.id.rbPrivate);
                            but.toggle();
                        }
                    }
                    String bpComment = driveLabel.businessNote;
                    if (bpComment != null) {
                        editText.setText(bpComment);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Moves to the next trip that is not tagOnly. If the end of tripList comes first it toasts,
     * hides the right arrow and leaves position and trip unchanged. Example: at position 2 with
     * positions 3 and 4 tagOnly and 5 not, it lands on 5.
     */
    private void onSwipeRight() {
        List<ProcessedTripSummary> tripsInDay = new ArrayList<>();

        // -1 is treated as the first trip.
        if (mTripListPosition == -1) {
            mTripListPosition = 0;
        }

        int newPosition = mTripListPosition;
        ProcessedTripSummary trip;
        // The loop continues exactly while trip.tagOnly is true, whatever the score.
        do {
            newPosition++;
            if (newPosition >= tripList.trips.size()) {
                CLog.v(TAG, "onSwipeRight: out of bounds");
                Toast.makeText(this, getString(R.string.tags_only_screen_navigation_bound_error),
                        Toast.LENGTH_SHORT).show();
                mNavigationRight.setVisibility(View.INVISIBLE);

                return;
            }
            trip = tripList.trips.get(newPosition);
        } while (trip.tagOnly || (trip.tagOnly && !(trip.score < 0)));

        mTripListPosition = newPosition;
        // mProcessedTripSummary is only replaced once a trip has been found.
        mProcessedTripSummary = trip;

        // With filterByDay the same index is looked up in the visible day's list; if that list is
        // shorter the trip found above stays.
        if (filterByDay) {
            tripsInDay = ((DwApplication) getApplication()).getSummaryManager().getTripsForVisibleDate();

            if (tripsInDay.size() > mTripListPosition) {
                mProcessedTripSummary = tripsInDay.get(mTripListPosition);
            }

        } else {
            mProcessedTripSummary = tripList.trips.get(newPosition);
        }

        // The adapter is reset to hold only the new trip before showTrip reads
        // mProcessedTripSummary.
        setTripAdapterFirstItem();
        // The old trip's markers and lines are cleared before the new map data loads.
        removeAllAnnotations();

        showTrip(false);
        if (filterByDay) {
            updateTripNavigationButtonVisibilityForDay(tripsInDay);
        } else {
            updateTripNavigationButtonVisibility();
        }

    }

    /**
     * Moves back one trip, then keeps stepping back past tagOnly trips whose score is 0 or more; a
     * tagOnly trip with a negative score is accepted. At position 0 it toasts and hides the left
     * arrow without changing anything.
     */
    private void onSwipeLeft() {
        List<ProcessedTripSummary> tripsInDay = new ArrayList<>();

        int newPosition = mTripListPosition - 1;

        if (newPosition < 0) {
            CLog.v(TAG, "onSwipeLeft: out of bounds");
            Toast.makeText(this, getString(R.string.tags_only_screen_navigation_bound_error),
                    Toast.LENGTH_SHORT).show();
            mNavigationLeft.setVisibility(View.INVISIBLE);

            return;
        }

        // npos is the list size; an index at or beyond it leaves mProcessedTripSummary as it was
        // before the check.
        int npos = tripList.trips.size();
        while (true) {
            if (npos > newPosition) {
                mProcessedTripSummary = tripList.trips.get(newPosition);
            }
            ProcessedTripSummary trip = mProcessedTripSummary;
            if (!trip.tagOnly || trip.score < 0) {
                break;
            }
            newPosition--;
        }

        mTripListPosition = newPosition;

        if (filterByDay) {
            tripsInDay = ((DwApplication) getApplication()).getSummaryManager().getTripsForVisibleDate();

            if (tripsInDay.size() > mTripListPosition) {
                mProcessedTripSummary = tripsInDay.get(mTripListPosition);
            }

        } else if (npos > newPosition) {
            mProcessedTripSummary = tripList.trips.get(newPosition);
        }

        setTripAdapterFirstItem();
        removeAllAnnotations();

        showTrip(false);

        if (filterByDay) {
            updateTripNavigationButtonVisibilityForDay(tripsInDay);
        } else {
            updateTripNavigationButtonVisibility();
        }

    }

    /**
     * With five trips, position 0 hides left, position 4 hides right and positions 1 to 3 show
     * both; a one-trip list hides right.
     */
    private void updateTripNavigationButtonVisibility() {
        // Without a stored list nothing changes.
        if (tripList == null) return;
        if (mTripListPosition <= 0) {
            mNavigationLeft.setVisibility(View.INVISIBLE);
        } else {
            mNavigationLeft.setVisibility(View.VISIBLE);
        }

        if ((tripList.trips.size() == 1) || (mTripListPosition + 1 >= tripList.trips.size())) {
            mNavigationRight.setVisibility(View.INVISIBLE);
        } else {
            mNavigationRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule applied to the day's list, which the caller must supply.
     */
    private void updateTripNavigationButtonVisibilityForDay(List<ProcessedTripSummary> trips) {
        if (mTripListPosition <= 0) {
            mNavigationLeft.setVisibility(View.INVISIBLE);
        } else {
            mNavigationLeft.setVisibility(View.VISIBLE);
        }

        if ((mTripListPosition + 1 >= trips.size())) {
            mNavigationRight.setVisibility(View.INVISIBLE);
        } else {
            mNavigationRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter holds only the shown trip; refresh and notify follow so its views pick up the
     * swap.
     */
    private void setTripAdapterFirstItem() {
        mTripAdapter.clear();
        mTripAdapter.add(mProcessedTripSummary);
        mTripAdapter.refresh();
        mTripAdapter.notifyDataSetChanged();
    }

    private void removeAllAnnotations() {
        if (mMap == null) {
            mapFragment.getMapAsync(googleMap -> storeMapAndClearAnnotations(googleMap));
        } else {
            mMap.clear();
        }
    }

    /**
     * Parses the map data of the trip on a background thread and dispatches the result on the main thread.
     */
    private void loadTripOnMap(final ProcessedTripSummary tripSummary, final GoogleMap googleMap) {
        // Stored here because setupTransparentLayerClick draws lines through mMap.
        mMap = googleMap;
        // doOnEvent runs on the main thread before the subscriber for success and error alike, so
        // updateProgress sets latLngBounds before onPostExecute; on error it receives null,
        // applies the fallback bounds and toast, then the error is logged.
        mMapParsingDisposable = Single.fromCallable(() -> loadMapTripAsync(tripSummary))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((mapTrip, error) -> updateProgress(mapTrip))
                .subscribe(mapTrip -> onPostExecute(mapTrip), error -> logShowTripError(error));
    }

    /**
     * Reparses the trip last parsed; used by handleForceRefresh.
     */
    private MapTrip loadCurrentTripAsync() {
        return doInBackgroundAsync(trip);
    }

    private MapTrip loadMapTripAsync(ProcessedTripSummary processedTripSummary) {
        return doInBackgroundAsync(processedTripSummary);
    }

    /**
     * Calls method to fetch drive details if Beta V1 migration flag is enabled else to
     * fetch trip details.
     *
     * @param trip passed on to update map
     */
    private MapTrip doInBackgroundAsync(ProcessedTripSummary trip) {
        // Runs on an io thread; the trip field is replaced here, before the main thread reads it
        // in onPostExecute and interactive mode.
        this.trip = trip;
        MapTrip mapTrip;
        // Marker times are formatted in the trip's own time zone.
        mTimeFormatter.setTimeZone(trip.tz);

        // Each parse starts fresh lists and four empty line holders, so a previous trip's markers,
        // issues and segments do not carry into this one.
        markers = Collections.synchronizedList(new ArrayList<MarkerOptions>());
        issues = new ArrayList<DisplayIssue>();
        lines = new FSMapViewModel.MultiLineSegment[LINE_SEGMENT_TYPES];
        for (int i = 0; i < LINE_SEGMENT_TYPES; i++) {
            lines[i] = new FSMapViewModel.MultiLineSegment();
        }
        allSpeedingDistractionIssues = new HashSet<>();
        // The issue walk restarts at the first issue.
        mDisplayIssueIndex = 0;
        CLog.i(TAG, "LoadMapTask " + StringUtils.getShortenedString(trip.driveId) + " " + trip.tripState);
        boolean shouldContinueAsBefore = true;

        // Completed trips read scored data, all other states pending data.
        if (trip.tripState == TripState.COMPLETE) {
            mapTrip = mReader.getScoredDrive(trip.driveId);
        } else {
            mapTrip = mReader.getPendingDrive(trip.driveId);
        }

        // A box with zero extent drops the map data, so onPostExecute reports a failed load.
        if (mapTrip != null) {
            shouldContinueAsBefore = !checkPointsInMapHelper(mapTrip);
        }

        if (!shouldContinueAsBefore) {
            CLog.w(TAG, "LoadMapTask: contains only one point");
            mapTrip = null;
        }

        if (trip.tripState == TripState.COMPLETE) {
            // V1 path: the joined drive comes from the database. When it is missing,
            // forceFetchTrip refreshes driveDetails, but no scored overlays are built in this
            // pass.
            if (mIsBetaV1MigrationEnabled) {
                CLog.i(TAG, " V1-API events used");
                driveDetails = mDatabaseAccessLayer.getJoinedDriveForId(
                        (this.trip).driveId);

                if (driveDetails == null) {
                    forceFetchTrip(this.trip.driveId);
                } else {
                    // The V1 trip pairs the SDK data's bounding box with the database drive
                    // details.
                    MapScoredTripV1 mapScoredTripV1 = new MapScoredTripV1(mapTrip.boundingBox, driveDetails);
                    updateMapScored(this.trip, mapScoredTripV1);
                }

            } else {
                CLog.i(TAG, " SDK events used");
                // SDK path: the data read for a completed trip is treated as a MapScoredTrip.
                updateMapScored(this.trip, (MapScoredTrip) mapTrip);
            }
        } else {
            // Unscored trips get only the route and start and end markers; updateMapUnscored
            // accepts a null mapTrip.
            updateMapUnscored((MapUnscoredTrip) mapTrip, markers, lines);
        }

        // Null for missing or zero-extent data; onPostExecute treats null as a failed load.
        return mapTrip;

    }

    /**
     * A trip whose bounding box has no extent in latitude or longitude cannot be shown on the map.
     */
    private boolean checkPointsInMapHelper(MapTrip mapTrip) {
        // True when either extent is zero, e.g. every point at the same latitude; updateProgress
        // uses the same test before building bounds.
        return ((mapTrip.boundingBox.maxLat == mapTrip.boundingBox.minLat) ||
                (mapTrip.boundingBox.maxLon == mapTrip.boundingBox.minLon));
    }

    /**
     * Requests the drive from the V1 API again when it is missing from the database.
     */
    private void forceFetchTrip(String driveId) {
        // Called on the io thread of doInBackgroundAsync, so the blocking request below does not
        // run on the UI thread.
        CLog.e(TAG, "Drive Not found in DB. Requesting drive " + trip.driveId + " from V1 api again");
        // Drives endpoint with the drive id as the last path segment.
        String fetchDriveDetails =
                DrivesApiHandler.BaseEndPointsV1.DRIVES.buildUrl().appendPathSegment(driveId).build();
        try {
            PassThruRequester.SynchronousResponse response = PassThroughManager.get().getPassThruRequester()
                    .synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, fetchDriveDetails,
                            null, null, null, true);

            // Only HTTP 200 is stored, through syncForcedFetchDriveDetails, and the database is
            // read again. Other codes and any exception only log, leaving driveDetails null.
            if (response.httpCode == 200) {
                DrivesApiHandler.getInstance().syncForcedFetchDriveDetails(response.response, this);
                CLog.i("forceFetchTrip", " Response successful on retry");
                driveDetails = mDatabaseAccessLayer.getJoinedDriveForId((this.trip).driveId);
            } else {
                CLog.e(TAG, " Response unsuccessful on force fetch for driveId " + driveId);
            }

        } catch (Exception exception) {
            CLog.e(TAG, " Response unsuccessful on force fetch for driveId " + driveId, exception);
        }
    }

    private void updateProgress(final MapTrip mapTrip) {
        CLog.v(TAG, "onProgressUpdate setting bounds, mIsForeground=" + mIsForeground);
        // In the background the bounds keep their previous value.
        if (!mIsForeground) {
            return;
        }

        // A box with extent in both directions becomes bounds spanning its north-east and
        // south-west corners.
        if (mapTrip != null &&
                (mapTrip.boundingBox.minLat != mapTrip.boundingBox.maxLat &&
                        mapTrip.boundingBox.minLon != mapTrip.boundingBox.maxLon)) {

            LatLngBounds.Builder latLngFix = new LatLngBounds.Builder();
            LatLng max = new LatLng(mapTrip.boundingBox.maxLat, mapTrip.boundingBox.maxLon);
            latLngFix.include(max);

            LatLng min = new LatLng(mapTrip.boundingBox.minLat, mapTrip.boundingBox.minLon);
            latLngFix.include(min);

            latLngBounds = latLngFix.build();

            CLog.v(TAG, "setVisibleCoordinateBounds file");
        } else {
            CLog.w(TAG, "LoadMapTask not displaying. mapTrip " + ((mapTrip == null) ? "null" : "not null"));
            // Fallback bounds run from latitude −85 to 85 at longitude −180; the map tap is
            // disabled and a failure toast shown.
            LatLngBounds.Builder latLngFix = new LatLngBounds.Builder();
            LatLng min = new LatLng(-85, -180);
            LatLng max = new LatLng(85, -180);
            latLngFix.include(min);
            latLngFix.include(max);
            latLngBounds = latLngFix.build();
            mTransparentLayer.setOnClickListener(null);
            toast(TAG, R.string.trip_detail_map_fail, Toast.LENGTH_LONG);

        }
    }

    /**
     * Builds a feedback request from the camera target and zoom, the last issue's type, the
     * expected limit, the unit preference, the comment and the focused marker, and sends it to the
     * support manager with no callback.
     */
    public void collectAndSendFeedbackData(final String feedbackComment, final String expectedSpeedLimitString) {
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                CameraPosition googleCurrentPosition = googleMap.getCameraPosition();
                MapFeedbackCamera cam = new MapFeedbackCamera(
                        googleCurrentPosition.target.latitude, googleCurrentPosition.target.longitude, googleCurrentPosition.zoom);
                // An empty limit becomes 0; other text goes through Double.parseDouble, which
                // throws NumberFormatException on non-numeric input.
                double speedLimitNumber = (expectedSpeedLimitString.isEmpty() ? 0 : Double.parseDouble(expectedSpeedLimitString));

                // mLastIssueShown must be set; mapFeedbackMarker is null if the camera never
                // reached the issue.
                MapFeedbackRequest mapFeedbackRequest = new MapFeedbackRequest(
                        mProcessedTripSummary.driveId, mLastIssueShown.eventType, speedLimitNumber, isMilesPreferred(), feedbackComment, cam, mapFeedbackMarker);

                mModel.getSupportManager().mapFeedbackRequest(mapFeedbackRequest, null);
            }
        });
    }

    /**
     * Rounds to the nearest multiple: round(47, 5) is Math.round(9.4) = 9, so 45; round(48, 5) is
     * Math.round(9.6) = 10, so 50.
     */
    public static int round(double number, int nearest) {
        double n = Math.round(number / nearest);
        return (int) (n * nearest);
    }

    public BitmapDescriptor getIcon(int resid) {
        return BitmapDescriptorFactory.fromResource(resid);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void storeMapAndClearAnnotations(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.clear();
    }

    /**
     * Title from the trip's start time in its own time zone; the label comes from
     * mProcessedTripSummary, which showTrip passes as the argument too.
     */
    public Spanned getScreenTitle(TripSummary processedTripSummary) {
        UserTransportationMode label = mModel.getTripManager().getEffectiveLabel(mProcessedTripSummary);

        return mTripAdapter.formatDateTime(processedTripSummary.start.ts, false, processedTripSummary.tz, false, label, mProcessedTripSummary);
    }

    private void updateMapScored(final ProcessedTripSummary trip, MapScoredTripV1 mapScoredTripV1) {
        CLog.v(TAG, "updateMapScored start new");

        // Start and end markers are added even when there are no events.
        addStartEndMarkers(trip, markers);

        if (mapScoredTripV1 != null) {
            // The waypoint list from getMapEventsList must be non-empty for any events or lines to
            // be drawn.
            if ((mapScoredTripV1.getMapEventsList() != null) &&
                    (mapScoredTripV1.getMapEventsList().size() != 0)) {
                boolean distractionOrSpeedingFound = false;
                List<EventV1> eventsList = mapScoredTripV1.getEventsList();

                if (eventsList != null) {
                    // Only unsuppressed PHONE_MOVED or SPEEDING events set the flag; with it set,
                    // derived speeding and distraction issues stay out of the walk.
                    for (EventV1 mapEvent : eventsList) {
                        // iterate through to see if any speeding/distracted
                        if (!TripUtils.shouldSuppressEvent(this, mapEvent.event_type, mapEvent.subType)) {
                            MapEventType type = mapEvent.mapEventType;
                            if (!distractionOrSpeedingFound && (type == MapEventType.PHONE_MOVED || type == MapEventType.SPEEDING)) {
                                distractionOrSpeedingFound = true;
                            }
                        }
                    }

                    // markers
                    setupEventMarkersV1(eventsList);
                }

                // lines
                setupEventHighlightingLinesAndIssuesV1(distractionOrSpeedingFound, mapScoredTripV1.getMapEventsList(), eventsList);
            }
        }

        CLog.v(TAG, "updateMapScored end");
    }

    /*
        add a transparent marker mid-way between two points
    */
    @SuppressLint("StringFormatMatches")
    public void addTransparentMarker(MapWayPointV1 a, MapWayPointV1 b, List<MarkerOptions> markers, List<DisplayIssue> speedingIssues, List<DisplayIssue> distractionIssues) {
        // Adds an invisible but tappable marker midway between waypoints a and b for speeding or
        // distraction recorded on b. Speeding needs a speeding line level and a positive limit and
        // speed; either kind is dropped when suppressed in config. When inferred speed and
        // distraction are not suppressed, the issue joins allSpeedingDistractionIssues and is
        // merged into the distraction list if distraction is present, else the speeding list.
        int titleId;

        boolean isSpeeding = false;
        boolean truePositiveEvent = (b.primaryLineType == MapPrimaryLineType.SPEEDING_HIGH || b.primaryLineType == MapPrimaryLineType.SPEEDING_MEDIUM || b.primaryLineType == MapPrimaryLineType.SPEEDING_LOW)
                && b.speedLimitKmh > 0 && b.maxSpeedKmh > 0;

        if (truePositiveEvent) {
            isSpeeding = !TripUtils.shouldSuppressEvent(this, TripUtils.getRawEventType(MapEventType.SPEEDING));
        }

        boolean isDistraction = (b.secondaryLineType == MapSecondaryLineType.DISTRACTED);
        if (isDistraction) {
            isDistraction = !TripUtils.shouldSuppressEvent(this, TripUtils.getRawEventType(MapEventType.PHONE_MOVED));
        }

        if (!isDistraction && !isSpeeding) {
            CLog.v(TAG, "No speeding or distraction info in waypoint=" + b);
            return;
        }

        String formattedTs = mTimeFormatter.format(b.ts);
        double cms = b.speedLimitKmh;
        String units = getString(R.string.units_kph);
        double maxSpeed = b.maxSpeedKmh;
        // Severity is the ratio of top speed to limit taken in km/h before any unit change: 120
        // over 100 gives 1.2, the same in mph.
        double severity = maxSpeed / cms;
        String s = null;
        if (isMilesPreferred()) {
            cms = cms * KMS_TO_MILES_CONSTANT;
            maxSpeed = maxSpeed * KMS_TO_MILES_CONSTANT;
            units = getString(R.string.units_mph);
        }

        MapEventType eventType = MapEventType.SPEEDING;
        // Speeding with distraction keeps type SPEEDING and gets the combined title.
        if (isSpeeding && isDistraction) {
            titleId = R.string.marker_title_speeding_and_distraction;
        } else if (isDistraction) {
            eventType = MapEventType.PHONE_MOVED;
            // With premium display the title comes from TripUtils and the text from
            // getFormattedDistractionString; otherwise the broad title is used and the text starts
            // empty for the fallback below.
            titleId = isPremiumDistractionEventsDisplayEnabled ? TripUtils.getDistractionTitle(eventType) : R.string.broad_distraction_title;
            if (isPremiumDistractionEventsDisplayEnabled) {
                String subString = getString(R.string.broad_distraction_end_string);
                s = TripUtils.getFormattedDistractionString(this, formattedTs, maxSpeed, units, subString, shouldHideDetailsInTripEventPopup(eventType));
            } else {
                s = "";
            }
        } else {
            titleId = R.string.marker_title_speeding;
        }

        // A speeding snippet replaces any distraction text. Empty distraction text falls back to
        // time, speed and units, or to time alone when the speed is negative or PHONE_MOVED
        // details are hidden.
        if (isSpeeding) {
            s = getFormattedSpeedingString(formattedTs, cms, maxSpeed, units);
        } else if (isDistraction && s.isEmpty()) {
            if (maxSpeed >= 0 && !shouldHideDetailsInTripEventPopup(eventType)) {
                s = String.format(getString(R.string.marker_snippet_distraction), formattedTs, maxSpeed, units);
            } else {
                s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
            }
        }

        // With inferred speed and distraction suppressed by config, no marker or issue is created.
        if (!shouldSuppressInferredSpeedAndDistraction()) {
            LatLng newLocation = midPoint(a.lat, a.lon, b.lat, b.lon);
            MarkerOptions markerOptions =
                    new MarkerOptions()
                            .position(newLocation)
                            .title(getString(titleId))
                            .snippet(s)
                            .icon(getTransparentIcon());
            markers.add(markerOptions);

            DisplayIssue issue = new DisplayIssue(eventType, b.ts.getTime(), markerOptions, severity);
            allSpeedingDistractionIssues.add(issue);

            // Combined points count as distraction here, so they merge with the distraction list.
            addIssue(issue, isDistraction ? distractionIssues : speedingIssues, newLocation);
        }
    }

    /**
     * Three forms: time only when speeding details are hidden, time with limit and speed, or time
     * with speed alone when showSpeedingPopupWithoutSpeedLimit is set. Speeds round to whole
     * numbers: 74.56 shows as 75.
     */
    public String getFormattedSpeedingString(String formattedTs, double cms, double maxSpeed, String units) {

        String s;
        if (shouldHideDetailsInTripEventPopup(MapEventType.SPEEDING))
            return String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);

        if (!showSpeedingPopupWithoutSpeedLimit) {
            s = String.format(Locale.getDefault(), getString(R.string.marker_snippet_speeding), formattedTs, (int) Math.round(cms), units, (int) Math.round(maxSpeed), units);
        } else {
            s = String.format(Locale.getDefault(), getString(R.string.marker_snippet_speeding_no_speed_limit), formattedTs, (int) Math.round(maxSpeed), units);
        }
        return s;
    }

    /**
     * Location.distanceBetween writes the distance in metres to result[0] and the initial bearing
     * to result[1]; only the distance is returned.
     */
    public static double distanceMeters(LatLng a, LatLng b) {
        float[] result = new float[2];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }

    /**
     * Missing start or end locations are skipped, so a trip can have zero, one or two of these
     * markers.
     */
    private void addStartEndMarkers(ProcessedTripSummary processedTripSummary, List<MarkerOptions> markers) {
        if (processedTripSummary.start != null) {
            markers.add(getStartEndMarker(true, processedTripSummary.start.ts.getTime(),
                    new LatLng(processedTripSummary.start.lat, processedTripSummary.start.lon)));
        }

        if (processedTripSummary.end != null) {
            markers.add(getStartEndMarker(false, processedTripSummary.end.ts.getTime(),
                    new LatLng(processedTripSummary.end.lat, processedTripSummary.end.lon)));
        }
    }

    /**
     * Geographic midpoint of two coordinates.
     */
    private static LatLng midPoint(double lat1, double lon1, double lat2, double lon2) {
        double dLon = Math.toRadians(lon2 - lon1);

        //convert to radians
        double lat1R = Math.toRadians(lat1);
        double lat2R = Math.toRadians(lat2);
        double lon1R = Math.toRadians(lon1);

        // Worked case: (0, 0) and (0, 90) give dLon = π/2, bx = 0, by = 1, latitude atan2(0, √2) =
        // 0 and longitude atan2(1, 1) = 45°, so the midpoint is (0, 45).
        double bx = Math.cos(lat2R) * Math.cos(dLon);
        double by = Math.cos(lat2R) * Math.sin(dLon);
        double lat3R = Math.atan2(Math.sin(lat1R) + Math.sin(lat2R),
                Math.sqrt((Math.cos(lat1R) + bx) * (Math.cos(lat1R) + bx) + by * by));
        double lon3R = lon1R + Math.atan2(by, Math.cos(lat1R) + bx);
        return new LatLng(Math.toDegrees(lat3R), Math.toDegrees(lon3R));
    }

    /*
        construct the marker for an event
    */
    @SuppressLint("StringFormatMatches")
    public MarkerOptions getMarker(EventV1 mapEvent) {
        // Speed change, average speed and limit arrive in km/h and are converted together with the
        // units string, so snippet numbers and units match.
        BitmapDescriptor myMapMarker;
        int titleId;
        boolean isSevere;

        float speedDiff = mapEvent.speedDeltaKmh;
        double maxavg = mapEvent.speedKmh;
        double maxls = mapEvent.speedLimitKmh;
        String units = getString(R.string.units_kph);
        String s = "";

        if (isMilesPreferred()) {
            speedDiff = (float) (speedDiff * KMS_TO_MILES_CONSTANT); /*kmh to mph*/
            maxls = maxls * KMS_TO_MILES_CONSTANT; /*kmh to mph*/
            maxavg = maxavg * KMS_TO_MILES_CONSTANT; /*kmh to mph*/
            units = getString(R.string.units_mph);
        }

        String formattedTs = mTimeFormatter.format(mapEvent.ts);
        // Unknown types log and return null; setupEventMarkersV1 then skips the event.
        switch (mapEvent.mapEventType) {
            case HARD_ACCEL:
                // Acceleration text: time only when hidden; else the speed change over
                // durationForSpeedDeltaSec when the change is non-zero and that duration is 0 or
                // more; else value divided by 9.80665 with durationSec when value is non-zero and
                // durationSec positive; else empty for the fallback below.
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_ACCEL))
                    s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
                else if ((speedDiff != 0 && mapEvent.durationForSpeedDeltaSec >= 0)) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel_with_speed_change),
                            formattedTs, speedDiff, units, mapEvent.durationForSpeedDeltaSec);

                } else if ((mapEvent.value != 0) && (mapEvent.durationSec > 0)) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel),
                            formattedTs, (mapEvent.value) / 9.80665, mapEvent.durationSec);
                }

                myMapMarker = getIcon(R.drawable.map_hardaccel);
                isSevere = mapEvent.isSevere;
                titleId = isSevere ? R.string.marker_title_hardaccel_severe : R.string.marker_title_hardaccel;

                break;

            case HARD_BRAKE:
                // Braking needs a strictly positive durationForSpeedDeltaSec for the speed-change
                // text.
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_BRAKE))
                    s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
                else if ((speedDiff != 0 && mapEvent.durationForSpeedDeltaSec > 0)) {
                    s = String.format(getString(R.string.marker_snippet_hardbrake_with_speed_change),
                            formattedTs, speedDiff, units, mapEvent.durationForSpeedDeltaSec);
                } else if (mapEvent.value != 0 && mapEvent.durationSec > 0) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel),
                            formattedTs, (mapEvent.value) / 9.80665, mapEvent.durationSec);
                }

                myMapMarker = getIcon(R.drawable.map_hardbrake);
                isSevere = mapEvent.isSevere;
                titleId = isSevere ? R.string.marker_title_hardbrake_severe : R.string.marker_title_hardbrake;

                break;

            case HARD_TURN:
                // Turn text needs a non-zero turn rate and a positive average speed, else the
                // value-based text.
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_TURN))
                    s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
                else if (mapEvent.turnDps != 0 && maxavg > 0) {
                    s = String.format(getString(R.string.marker_snippet_hardturn),
                            formattedTs, mapEvent.turnDps, maxavg, units);
                } else if (mapEvent.value != 0 && mapEvent.durationSec > 0) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel),
                            formattedTs, (mapEvent.value) / 9.80665, mapEvent.durationSec);
                }

                myMapMarker = getIcon(R.drawable.map_hardturn);
                isSevere = mapEvent.isSevere;
                titleId = isSevere ? R.string.marker_title_hardturn_severe : R.string.marker_title_hardturn;

                break;

            case SPEEDING:
                // Speeding and phone-motion markers use the transparent icon, so only their line
                // segments are visible.
                s = getFormattedSpeedingString(formattedTs, maxls, maxavg, units);
                myMapMarker = getTransparentIcon();

                titleId = R.string.marker_title_speeding;

                break;

            case PHONE_MOVED:
                // With premium display the broad title and TripUtils text are used; otherwise the
                // TripUtils title and an empty text that the fallback fills.
                titleId = isPremiumDistractionEventsDisplayEnabled ? R.string.broad_distraction_title : TripUtils.getDistractionTitle(mapEvent.mapEventType);
                if (isPremiumDistractionEventsDisplayEnabled) {
                    String subString = getString(R.string.broad_distraction_end_string);
                    s = TripUtils.getFormattedDistractionString(this, formattedTs, maxavg, units, subString, shouldHideDetailsInTripEventPopup(MapEventType.PHONE_MOVED));
                }
                myMapMarker = getTransparentIcon();

                break;

            case CALLING:
                // Calls never set text here, so they get the fallback below; the icon depends on
                // the tapping-events beta flag.
                titleId = R.string.marker_title_call;
                if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.enable_tappingevents_beta_flag))) {
                    myMapMarker = getIcon(R.drawable.map_phone_active);
                } else {
                    myMapMarker = getIcon(R.drawable.map_phone);
                }

                break;

            case TAPPING:
                titleId = isPremiumDistractionEventsDisplayEnabled ? R.string.broad_distraction_title : TripUtils.getDistractionTitle(mapEvent.mapEventType);
                if (isPremiumDistractionEventsDisplayEnabled) {
                    String subString = getString(R.string.distraction_samples);
                    s = TripUtils.getFormattedDistractionString(this, formattedTs, maxavg, units, subString, shouldHideDetailsInTripEventPopup(MapEventType.TAPPING));
                }
                if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.enable_tappingevents_beta_flag))) {
                    myMapMarker = getIcon(R.drawable.map_tapping_icon);
                } else {
                    myMapMarker = getIcon(R.drawable.map_phone);
                }

                break;

            default:
                CLog.w(TAG, "unknown event type " + mapEvent.mapEventType + " " + mapEvent);
                return null;
        }

        // Empty text falls back to time with average speed and units, or to time alone when the
        // speed is negative or the hidden-details set contains -1.
        if (s.isEmpty()) {
            if (maxavg >= 0 && !tripEventsToHideDetailsInPopup.contains(-1)) {
                s = String.format(getString(R.string.marker_snippet_distraction), formattedTs, maxavg, units);
            } else {
                s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
            }
        }

        // Anchor (.5, 1) puts the icon's bottom centre on the event location.
        MarkerOptions markerOptions =
                new MarkerOptions()
                        .position(new LatLng(mapEvent.lat, mapEvent.lon))
                        .title(getString(titleId))
                        .snippet(s)
                        .anchor(.5f, 1.0f)
                        .icon(myMapMarker);
        return markerOptions;
    }

    /*
        construct the marker for an event
    */
    @Deprecated
    @SuppressLint("StringFormatMatches")
    private MarkerOptions getMarker(MapEvent mapEvent) {
        // Same rules as the EventV1 overload, reading eventType from the SDK MapEvent;
        // setupEventMarkers is its only caller.
        BitmapDescriptor myMapMarker;
        int titleId;
        boolean isSevere;

        float speedDiff = mapEvent.speedDeltaKmh;
        double maxavg = mapEvent.speedKmh;
        double maxls = mapEvent.speedLimitKmh;
        String units = getString(R.string.units_kph);
        String s = "";

        if (isMilesPreferred()) {
            speedDiff = (float) (speedDiff * KMS_TO_MILES_CONSTANT); /*kmh to mph*/
            maxls = maxls * KMS_TO_MILES_CONSTANT; /*kmh to mph*/
            maxavg = maxavg * KMS_TO_MILES_CONSTANT; /*kmh to mph*/
            units = getString(R.string.units_mph);
        }

        String formattedTs = mTimeFormatter.format(mapEvent.ts);
        switch (mapEvent.eventType) {
            case HARD_ACCEL:
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_ACCEL))
                    s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
                else if ((speedDiff != 0 && mapEvent.durationForSpeedDeltaSec >= 0)) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel_with_speed_change),
                            formattedTs, speedDiff, units, mapEvent.durationForSpeedDeltaSec);

                } else if ((mapEvent.value != 0) && (mapEvent.durationSec > 0)) {

                    s = String.format(getString(R.string.marker_snippet_hardaccel),
                            formattedTs, (mapEvent.value) / 9.80665, mapEvent.durationSec);
                }

                myMapMarker = getIcon(R.drawable.map_hardaccel);
                isSevere = mapEvent.isSevere;
                titleId = isSevere ? R.string.marker_title_hardaccel_severe : R.string.marker_title_hardaccel;

                break;

            case HARD_BRAKE:
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_BRAKE))
                    s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
                else if ((speedDiff != 0 && mapEvent.durationForSpeedDeltaSec > 0)) {
                    s = String.format(getString(R.string.marker_snippet_hardbrake_with_speed_change),
                            formattedTs, speedDiff, units, mapEvent.durationForSpeedDeltaSec);
                } else if (mapEvent.value != 0 && mapEvent.durationSec > 0) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel),
                            formattedTs, (mapEvent.value) / 9.80665, mapEvent.durationSec);
                }

                myMapMarker = getIcon(R.drawable.map_hardbrake);
                isSevere = mapEvent.isSevere;
                titleId = isSevere ? R.string.marker_title_hardbrake_severe : R.string.marker_title_hardbrake;

                break;

            case HARD_TURN:
                if (shouldHideDetailsInTripEventPopup(MapEventType.HARD_TURN))
                    s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
                else if (mapEvent.turnDps != 0 && maxavg > 0) {
                    s = String.format(getString(R.string.marker_snippet_hardturn),
                            formattedTs, mapEvent.turnDps, maxavg, units);
                } else if (mapEvent.value != 0 && mapEvent.durationSec > 0) {
                    s = String.format(getString(R.string.marker_snippet_hardaccel),
                            formattedTs, (mapEvent.value) / 9.80665, mapEvent.durationSec);
                }

                myMapMarker = getIcon(R.drawable.map_hardturn);
                isSevere = mapEvent.isSevere;
                titleId = isSevere ? R.string.marker_title_hardturn_severe : R.string.marker_title_hardturn;

                break;

            case SPEEDING:
                s = getFormattedSpeedingString(formattedTs, maxls, maxavg, units);
                myMapMarker = getTransparentIcon();

                titleId = R.string.marker_title_speeding;

                break;

            case PHONE_MOVED:
                titleId = isPremiumDistractionEventsDisplayEnabled ? R.string.broad_distraction_title : TripUtils.getDistractionTitle(mapEvent.eventType);
                if (isPremiumDistractionEventsDisplayEnabled) {
                    String subString = getString(R.string.broad_distraction_end_string);
                    s = TripUtils.getFormattedDistractionString(this, formattedTs, maxavg, units, subString, shouldHideDetailsInTripEventPopup(MapEventType.PHONE_MOVED));
                }
                myMapMarker = getTransparentIcon();

                break;

            case CALLING:
                titleId = R.string.marker_title_call;
                if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.enable_tappingevents_beta_flag))) {
                    myMapMarker = getIcon(R.drawable.map_phone_active);
                } else {
                    myMapMarker = getIcon(R.drawable.map_phone);
                }

                break;

            case TAPPING:
                titleId = isPremiumDistractionEventsDisplayEnabled ? R.string.broad_distraction_title : TripUtils.getDistractionTitle(mapEvent.eventType);
                if (isPremiumDistractionEventsDisplayEnabled) {
                    String subString = getString(R.string.distraction_samples);
                    s = TripUtils.getFormattedDistractionString(this, formattedTs, maxavg, units, subString, shouldHideDetailsInTripEventPopup(MapEventType.TAPPING));
                }
                if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.enable_tappingevents_beta_flag))) {
                    myMapMarker = getIcon(R.drawable.map_tapping_icon);
                } else {
                    myMapMarker = getIcon(R.drawable.map_phone);
                }

                break;

            default:
                CLog.w(TAG, "unknown event type " + mapEvent.eventType + " " + mapEvent);
                return null;
        }

        if (s.isEmpty()) {
            if (maxavg >= 0 && !tripEventsToHideDetailsInPopup.contains(-1)) {
                s = String.format(getString(R.string.marker_snippet_distraction), formattedTs, maxavg, units);
            } else {
                s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
            }
        }

        MarkerOptions markerOptions =
                new MarkerOptions()
                        .position(new LatLng(mapEvent.lat, mapEvent.lon))
                        .title(getString(titleId))
                        .snippet(s)
                        .anchor(.5f, 1.0f)
                        .icon(myMapMarker);
        return markerOptions;
    }

    // do not double-count issues too close to the previous one; keep the larger magnitude
    private void addIssue(DisplayIssue issue, List<DisplayIssue> issuesList, LatLng newLocation) {
        DisplayIssue currentMarkerToCompare;
        currentMarkerToCompare = (issuesList.size() > 0) ? issuesList.get(issuesList.size() - 1) : null;
        // The first issue in an empty list is kept as is.
        if (currentMarkerToCompare == null) {
            issuesList.add(issue);
        } else {
            // Only the last issue in the list is compared. Example: last issue 300 m away with
            // magnitude 1.2 and a new one of 1.4, so the last takes the new marker and 1.4 and the
            // list does not grow; at 600 m the new one is appended.
            if (distanceMeters(newLocation, currentMarkerToCompare.marker.getPosition()) > 500) {
                issuesList.add(issue);
            } else {
                if (currentMarkerToCompare.magnitude < issue.magnitude) {
                    currentMarkerToCompare.set(issue.marker, issue.magnitude);
                }
            }
        }
    }

    /**
     * Null for options never added to the map, such as before setupTransparentLayerClick has run.
     */
    public Marker getMarker(MarkerOptions options) {
        return mMarkerMap.get(options);
    }

    /**
     * Renders the header for mProcessedTripSummary and starts its map load. Returns that trip only
     * when allowReturn is true, else null.
     */
    @SuppressLint("ApplySharedPref")
    public ProcessedTripSummary showTrip(boolean allowReturn) {
        // Cancels a parse still running for the trip shown before.
        disposeRequestsIfRequired();

        ProcessedTripSummary trip = mProcessedTripSummary;
        mLabel = mModel.getTripManager().getEffectiveLabel(trip);

        // The header shows the trip time when the resource flag allows, otherwise a fixed title.
        if (getResources().getBoolean(R.bool.time_of_trip_header_enabled)) {
            setActionBarTitle(getScreenTitle(trip));
        } else {
            setActionBarTitle(getResources().getString(R.string.trip_detail_menu_header_title));
        }

        mTripScoreLabel.setText(
                Utils.isTransportationLabelNonDriving(mLabel) ? R.string.non_driving_activity_type : R.string.score_breakdown_drive_score_label);

        // DRIVER shows starRating, DRIVER_NO_DISTRACTION shows passengerStarRating, and every
        // other label the non-driving value.
        switch (mLabel) {
            case DRIVER:
                handleTripRating(trip.starRating);
                break;
            case DRIVER_NO_DISTRACTION:
                handleTripRating(trip.passengerStarRating);
                break;
            default:
                handleTripRating(RATING_NON_DRIVING);
        }

        // DRIVER_NO_DISTRACTION gets two description lines and other labels one, as in
        // onTransportModeChanged.
        mClassificationDesc.setLines(mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION ? 2 : 1);

        ImageView icon = mTripClassificationButton.findViewById(R.id.icon);
        icon.setImageResource(mTripAdapter.getImageResId(mLabel, true));
        mClassificationDesc.setText(mTripAdapter.getString(mLabel));

        mTripAdapter.fillView(trip, mTripSummary, null, true, false);

        // The label dialog opens from the classification button; shouldAllowLabelling may remove
        // this listener again.
        mTripClassificationButton.setOnClickListener(view -> showTripTransportationDialog(trip, view));

        fillScoreBreakdown(trip);

        mIsScored = ((mLabel == UserTransportationMode.DRIVER || (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION))
                && (trip.tripState == TripState.COMPLETE));

        updateScoreBreakdown();

        // Parsing starts only once the fragment delivers the map.
        mapFragment.getMapAsync(googleMap -> loadTripOnMap(trip, googleMap));

        shouldAllowLabelling(trip);
        if (allowReturn) return trip;
        return null;

    }

    public void setCategoryRatingVisibility(boolean visibility) {
        mCategoryRatingContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setEventNumberDisplay(DisplayIssue issue) {
        // The counter is shown only for issues in the list, and the stored index follows the
        // issue shown.
        if (issues.contains(issue)) {
            mDisplayIssueIndex = issues.indexOf(issue);
            mEventNumber.setVisibility(View.VISIBLE);
            // Example: the third of five issues sets the index to 2 and formats 3 and 5.
            mEventNumber
                    .setText(String.format(getString(R.string.drive_marker_count), mDisplayIssueIndex + 1, issues.size()));
        } else {
            mEventNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Fits the bounds into the part of the map between the trip summary and the footer; every
     * camera move here is instant.
     */
    public void setVisibleCoordinateBounds(final LatLngBounds bounds, boolean shouldAnimate) {
        mPositionedCamera = true;
        CLog.v(TAG, "setVisibleCoordinateBounds " + bounds);
        mapFragment.getMapAsync(
                new OnMapReadyCallback() {

                    @Override
                    public void onMapReady(GoogleMap googleMap) {

                        // Measured branch: with both panels laid out, the usable height is footer
                        // top minus summary bottom.
                        if (mFooterAnimated.getHeight() != 0
                                && mMapTripSummaryContainer.getHeight() != 0) {
                            int offWindows = mFooterAnimated.getTop() - mMapTripSummaryContainer.getBottom();

                            int h = logAndUpdateMetrics(offWindows, false);
                            int w = logAndUpdateMetrics(mFooterAnimated.getWidth(), true);

                            CLog.i(TAG, "LatLang is " + bounds.toString());

                            // The first fit places the camera so the projection below can turn the
                            // corners into screen points.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, w, h, 0));
                            // Gap between where the usable area's centre should be and where it
                            // is: (mapHeight/2 − gap/2) − summaryBottom. Example: map 1600, footer
                            // top 1300, summary bottom 400 gives gap 900 and 800 − 450 − 400 =
                            // −50.
                            int unusedSpaceAboveUnderLayout =
                                    (mapFragment.getView().getHeight() / 2 - offWindows / 2) -
                                            mMapTripSummaryContainer.getBottom();
                            int newCheckY = googleMap.getProjection().toScreenLocation(bounds.northeast).y;
                            int newCheckX = googleMap.getProjection().toScreenLocation(bounds.northeast).x;
                            // Both corners are moved by that many pixels on screen and turned back
                            // into coordinates, so fitting the moved bounds shifts the route
                            // vertically by the offset relative to the first fit.
                            newCheckY = newCheckY + unusedSpaceAboveUnderLayout;
                            LatLng a2 = googleMap.getProjection().fromScreenLocation(new Point(newCheckX, newCheckY));

                            newCheckY = googleMap.getProjection().toScreenLocation(bounds.southwest).y;
                            newCheckX = googleMap.getProjection().toScreenLocation(bounds.southwest).x;
                            newCheckY = newCheckY + unusedSpaceAboveUnderLayout;

                            LatLng b2 = googleMap.getProjection().fromScreenLocation(new Point(newCheckX, newCheckY));
                            Bitmap pickupMarkerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_start);
                            // Padding starts at the start-marker bitmap's height, reduced by
                            // getAdjustedPadding to fit.
                            int innerPad = getAdjustedPadding(pickupMarkerBitmap.getHeight(), w, h, .2);
                            CLog.i(TAG, " New Width " + w + " New Height "
                                    + h + " padding is " + innerPad + " LatLang is " + b2.toString()
                                    + ":" + a2.toString());
                            try {
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(b2, a2), w, h, innerPad));
                            } catch (Exception e) {
                                // If the padded fit throws, the camera falls back to a 20 by 20 px
                                // box with no padding.
                                String message = e.getMessage() != null ? e.getMessage() : "View size is still too small after modified padding is applied";
                                CLog.e(TAG, message);
                                CLog.i(TAG, " New Width " + w + " New Height " + h + " padding is " + pickupMarkerBitmap.getHeight() + " LatLang is " + b2.toString()
                                        + ":" + a2.toString());
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds
                                        (new LatLngBounds(b2, a2), MIN_WIDTH_MAP, MIN_HEIGHT_MAP, 0));
                            }

                        } else {
                            // these are not guaranteed non-zero when this is called
                            double padding = getResources().getDimensionPixelSize(R.dimen.map_pickup_marker_bottom_padding);
                            // Unmeasured branch: width is the transparent layer width less four
                            // paddings; height also subtracts twice each panel's height.
                            // Non-positive results become the 20 px minimum.
                            int w = (int) (mWidth - padding * 4);
                            w = logAndUpdateMetrics(w, true);
                            int h = (int) (mHeight - (mFooterAnimated.getHeight() * 2) - (mMapTripSummaryContainer.getHeight() * 2) - padding * 4);
                            h = logAndUpdateMetrics(h, false);
                            CLog.i(TAG, " New Width " + w + " New Height "
                                    + h + " padding is " + 0 + "  LatLang is " + bounds.toString());
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, w, h, 0));
                        }
                    }
                });
    }

    /**
     * Reparses the trip last loaded with the same updateProgress and onPostExecute steps as
     * loadTripOnMap. The subscription is not kept in mMapParsingDisposable, so
     * disposeRequestsIfRequired does not cancel it.
     */
    @Override
    @SuppressLint("CheckResult")
    public void handleForceRefresh() {
        Single.fromCallable(() -> loadCurrentTripAsync())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((mapTrip, error) -> updateProgress(mapTrip))
                .subscribe(mapTrip -> onPostExecute(mapTrip), error -> logInflateError(error));
    }

    /**
     * Builds a new ScoreBreakdownAdapter for the trip on each call. Configured custom score pairs
     * fill the custom layout and then take the drive details; with none, the default rating views
     * are filled.
     */
    public void fillScoreBreakdown(ProcessedTripSummary trip) {
        // summaryManager is fetched here when onCreate has not set it yet; with no application the
        // breakdown is skipped.
        if (summaryManager == null) {
            if (getApplication() == null) {
                CLog.w(TAG, "fillScoreBreakdown | summaryManager AND getApplication() both null; aborting");
                return;
            }
            summaryManager = ((DwApplication) getApplication()).getSummaryManager();
        }

        scoreBreakdownAdapter = new ScoreBreakdownAdapter(this, trip, summaryManager);
        List<List<String>> customScorePairs = scoreBreakdownAdapter.fetchConfiguredScores();

        if (!customScorePairs.isEmpty()) {
            scoreBreakdownAdapter.fillCustomViews(
                    findViewById(R.id.scores_breakdown_layout), customScorePairs);
            scoreBreakdownAdapter.updateWithDriveDetails(findViewById(R.id.ratingContainer),
                    driveDetails);
        } else {
            scoreBreakdownAdapter.fillViews(findViewById(R.id.ratingContainer));
        }

    }

    /**
     * Does nothing when no parse was started or it has already ended.
     */
    private void disposeRequestsIfRequired() {
        if (mMapParsingDisposable != null && !mMapParsingDisposable.isDisposed()) {
            mMapParsingDisposable.dispose();
        }
    }

    static void logShowTripError(Throwable error) {
        CLog.e("TripDetailActivity", "Error on post execute when inflating drive details", error);
    }

    static void logInflateError(Throwable error) {
        CLog.e("TripDetailActivity", "Error on post execute when inflating drive details", error);
    }

    private static void enableMapGestures(GoogleMap googleMap) {
        CLog.d(TAG, "enabling gestures");
        googleMap.getUiSettings().setAllGesturesEnabled(true);
    }

    /**
     * Disable Scrolling, zooming, rotating and tilting of the Map, thereby making the Map Image Static
     */
    private void disableGestures(GoogleMap googleMap) {
        // A pending delayed unlock is cancelled first so it cannot undo this lock.
        mHandler.removeCallbacks(mEnableGestures);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Removes the pending operation for enabling Map Gesture before scheduling it for post delayed
     */
    private void enableGestures(GoogleMap gMap, long delay) {
        mHandler.removeCallbacks(mEnableGestures);
        // Repeated taps restart the delay instead of queuing several unlocks.
        mHandler.postDelayed(mEnableGestures, delay);
    }

    /**
     * Returns the screen to summary view. The trip field must be set, because its state decides
     * whether the label button reappears.
     */
    public void stopInteractiveMode() {
        if (!mIsInteractiveMode) return;
        CLog.v(TAG, "stopInteractiveMode");

        // Restores the dark back arrow that startInteractiveMode replaced.
        getSupportActionBar().setHomeAsUpIndicator(TripUtils.getTintedDrawable(TripDetailActivity.this, ContextCompat.getDrawable(this, R.drawable.ic_wn_arrow), ContextCompat.getColor(this, R.color.black)));

        mIsInteractiveMode = false;

        mFooterAnimated.setVisibility(View.VISIBLE);
        mTransparentLayer.setVisibility(View.VISIBLE);
        mMapTripSummaryContainer.setVisibility(View.VISIBLE);

        setTripLabelingVisibility(trip.tripState != TripState.COMPLETE ? View.GONE : View.VISIBLE);
        mDriveEventInfoLayout.setOnClickListener(null);
        mDriveEventInfoContainer.setVisibility(View.GONE);
        mCenterMapButton.setVisibility(View.GONE);
        // The camera listener from zoomToIssue is dropped and gestures locked, so the map is
        // static again.
        mapFragment.getMapAsync(googleMap -> {
            googleMap.setOnCameraChangeListener(null);
            disableGestures(googleMap);
        });

        // Closes any open info window on the markers added to this map.
        for (MarkerOptions markerOptions : mMarkerMap.keySet()) {
            Marker marker = mMarkerMap.get(markerOptions);
            if (marker != null) {
                marker.hideInfoWindow();
            }
        }

        // Footer visibility returns to the score card setting.
        updateScoreBreakdown();
    }

    /**
     * Config can force the button hidden whatever visibility is requested.
     */
    private void setTripLabelingVisibility(int visibility) {
        if (!ConfigUtils.shouldEnableTripLabelling(this)) {
            mTripClassificationButton.setVisibility(View.GONE);
        } else {
            mTripClassificationButton.setVisibility(visibility);
        }
    }

    /*
        Interactive mode shows event annotations
    */
    public void startInteractiveMode() {
        if (mIsInteractiveMode) return;
        CLog.v(TAG, "startInteractiveMode");
        mIsInteractiveMode = true;
        analyticsLogger.logEvent(AppAnalyticsScreenDefault.TRIPLIST, AppAnalyticsScreenDw.INTERACTIVE_MODE);

        getSupportActionBar().setHomeAsUpIndicator(TripUtils.getTintedDrawable(TripDetailActivity.this, ContextCompat.getDrawable(this, R.drawable.up_white_arrow), ContextCompat.getColor(this, R.color.black)));

        mFooterAnimated.setVisibility(View.GONE);
        mTransparentLayer.setVisibility(View.GONE);
        mMapTripSummaryContainer.setVisibility(View.GONE);
        setTripLabelingVisibility(View.GONE);

        /*
        Hide the score breakdown and marker counter based on Config
        */
        boolean shouldHideInteractiveView = false;
        // The adapter may hide the event panel for this star rating and issue count; without a
        // trip, issues or adapter the panel is not hidden by it.
        if (trip != null && issues != null && scoreBreakdownAdapter != null) {
            shouldHideInteractiveView = scoreBreakdownAdapter.shouldHideInteractiveView(trip.starRating, issues.size());
        }

        if (!mShouldSuppressAllEvents && !shouldHideInteractiveView) {
            mDriveEventInfoContainer.setVisibility(View.VISIBLE);
            mDriveEventInfoContainer.bringToFront();
        }
        // Tapping the event panel leaves interactive mode.
        mDriveEventInfoLayout.setOnClickListener(view -> stopInteractiveMode());
        mNextMarkerLeft.bringToFront();
        mNextMarkerRight.bringToFront();
    }

    public void updateScoreBreakdown() {
        if (mShouldShowScoreCard) {
            mFooterAnimated.setVisibility(View.VISIBLE);
        } else {
            mFooterAnimated.setVisibility(View.GONE);
        }
    }

    public void toast(String tag, String text, int length) {
        CLog.v(tag, "toast: " + text);
        Toast.makeText(this, text, length).show();
    }

    public void toast(String tag, int messageResId, int length) {
        toast(tag, getString(messageResId), length);
    }

    public MarkerOptions getStartEndMarker(final boolean start, SimpleLocation location) {
        return getStartEndMarker(start, location.getTimestamp(), new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /*
        mark the start or end of the trip
    */
    public MarkerOptions getStartEndMarker(final boolean start, long ts, LatLng latLng) {
        // Start uses the car icon and end the flag. A timestamp of 0 leaves the snippet null, and
        // the info window adapter then hides the snippet line.
        int marker = start ? R.drawable.map_car_start : R.drawable.map_marker_flag;

        String title = start ? getString(R.string.tripstart_title) : getString(R.string.tripend_title);

        String n = null;
        if (ts != 0) {
            Date date = new Date(ts);
            n = mTimeFormatter.format(ts);
        }

        MarkerOptions markerOptions =
                new MarkerOptions()
                        .position(latLng)
                        .title(title)
                        .snippet(n)
                        .anchor(.5f, 1.0f)
                        .icon(getIcon(marker));

        return markerOptions;
    }

    // this won't change so cache it
    public BitmapDescriptor getTransparentIcon() {
        if (mTransparentIcon == null) {
            mTransparentIcon =
                    BitmapDescriptorFactory.fromResource(R.drawable.map_marker_ghost);
        }
        return mTransparentIcon;
    }

    /**
     * Opens the adapter's single-trip label dialog for this summary row, logged under the trip
     * details screen.
     */
    private void showTripTransportationDialog(final ProcessedTripSummary trip, final View view) {
        TripAdapter.EditRow editRow = new TripAdapter.EditRow(trip, mTripSummary, mMainLayout);
        mTripAdapter.showTransportationDialogSingle(editRow, true, AppAnalyticsScreenDefault.TRIP_DETAILS);
    }

    /**
     * Opens the feedback fragment for the last issue's type, passing this activity and the premium
     * display flag.
     */
    private void launchFeedbackDialog(DialogInterface dialog, int which) {
        TripDetailFeedbackDialog.newInstance(mLastIssueShown.eventType, this,
                        isPremiumDistractionEventsDisplayEnabled)
                .show(getSupportFragmentManager(), "TripDetailFeedbackDialog");
    }

    /**
     * Earlier timestamps first: 1000 and 4000 give −3000, so the first sorts ahead.
     */
    static int compareIssuesByTimestamp(DisplayIssue a, DisplayIssue b) {
        return (int) (a.ts - b.ts);
    }

    /**
     * Same ordering, used by the V1 highlighting pass.
     */
    static int compareIssuesByTimestampV1(DisplayIssue a, DisplayIssue b) {
        return (int) (a.ts - b.ts);
    }

    /**
     * SDK events: each unsuppressed event that yields a marker joins markers and issues with
     * magnitude 1, so none are merged.
     */
    private void setupEventMarkers(List<MapEvent> mapEvents) {
        for (MapEvent mapEvent : mapEvents) {
            if (TripUtils.shouldSuppressEvent(this, mapEvent.rawEventId)) continue;
            MarkerOptions markerOptions = getMarker(mapEvent);
            if (markerOptions != null) {
                markers.add(markerOptions);
                issues.add(new DisplayIssue(mapEvent.eventType, mapEvent.ts.getTime(), markerOptions, 1));
            }
        }
    }

    /**
     * V1 events: suppression checks type and subtype, and each issue keeps its raw event type.
     */
    private void setupEventMarkersV1(List<EventV1> mapEvents) {
        for (EventV1 mapEvent : mapEvents) {
            if (TripUtils.shouldSuppressEvent(this, mapEvent.event_type, mapEvent.subType)) {
                continue;
            }
            MarkerOptions markerOptions = getMarker(mapEvent);
            if (markerOptions != null) {
                markers.add(markerOptions);

                DisplayIssue displayIssue = new DisplayIssue(mapEvent.mapEventType, mapEvent.ts.getTime(), markerOptions, 1);
                displayIssue.setRawEventType(mapEvent.event_type);
                issues.add(displayIssue);
            }
        }
    }

    /**
     * Walks the waypoints with events merged in, building route, speeding, distraction and
     * estimated segments and collecting derived issues, then fills issues and sorts them by time.
     */
    private void setupEventHighlightingLinesAndIssues(boolean distractionFound, List<MapWaypoint> mapWaypoints, List<MapEvent> mapEvents) {
        ArrayList<LatLng> routeLatLngList = new ArrayList<>();

        ArrayList<DisplayIssue> speedingIssues = new ArrayList<>();
        ArrayList<DisplayIssue> distractionIssues = new ArrayList<>();

        List<MapWaypoint> mapWaypointsData = TripUtils.mergeEventsIntoWaypoints(mapWaypoints, mapEvents);
        for (int index = 0; index < mapWaypointsData.size(); index++) {
            MapWaypoint waypoint = mapWaypointsData.get(index);
            LatLng latLng = new LatLng(waypoint.lat, waypoint.lon);

            // route
            routeLatLngList.add(latLng);

            // assigned lines
            MapPrimaryLineType primaryLineType = waypoint.primaryLineType;
            MapSecondaryLineType secondaryLineType = waypoint.secondaryLineType;
            if (TripUtils.isSpeedingEventLineType(primaryLineType) &&
                    !TripUtils.shouldSuppressEvent(this, TripUtils.getRawEventType(MapEventType.SPEEDING))) {
                // add this and the next item for Polyline route segmentation
                lines[SPEEDING_INDEX].add(index, latLng);

                // The closing point is added only where the next waypoint leaves speeding.
                // Example: 2 and 3 speeding, 4 not, gives points 2, 3 and 4; the last waypoint
                // adds no closing point.
                if (index < mapWaypointsData.size() - 1) {
                    MapWaypoint nextWaypoint = mapWaypointsData.get(index + 1);
                    if (!TripUtils.isSpeedingEventLineType(nextWaypoint.primaryLineType)) {
                        LatLng segmentLatLng = new LatLng(nextWaypoint.lat, nextWaypoint.lon);
                        lines[SPEEDING_INDEX].add(index + 1, segmentLatLng);
                    }
                }
            } else if (TripUtils.isEstimatedEventLineType(primaryLineType)) {
                // add a marker midway between this and the previous waypoint
                if (index > 0) {
                    // Transparent markers are made when no recorded speeding or distraction
                    // exists, or for plain ESTIMATED points even when it does.
                    if (!distractionFound || primaryLineType == MapPrimaryLineType.ESTIMATED) {
                        addTransparentMarker(mapWaypointsData.get(index - 1), waypoint, markers, speedingIssues, distractionIssues, allSpeedingDistractionIssues);
                    }
                }

                // Estimated points join the estimated line whether or not a marker was made.
                lines[ESTIMATED_INDEX].add(index, latLng);
            }

            if (TripUtils.isDistractedLineType(secondaryLineType) &&
                    !TripUtils.shouldSuppressEvent(this, TripUtils.getRawEventType(MapEventType.PHONE_MOVED))) {
                // add this and the next item for Polyline route segmentation
                lines[DISTRACTION_INDEX].add(index, latLng);
                // Same closing-point rule for distraction; a waypoint can sit on both the
                // distraction line and the speeding or estimated line.
                if (index < mapWaypointsData.size() - 1) {
                    MapWaypoint nextWaypoint = mapWaypointsData.get(index + 1);
                    if (!TripUtils.isDistractedLineType(nextWaypoint.secondaryLineType)) {
                        LatLng segmentLatLng = new LatLng(nextWaypoint.lat, nextWaypoint.lon);
                        lines[DISTRACTION_INDEX].add(index + 1, segmentLatLng);
                    }
                }
            }
        }
        // draw route
        lines[ROUTE_INDEX].addLine(routeLatLngList);

        // without raw speeding/distraction events, use the ones derived from the waypoints
        if (!distractionFound && (speedingIssues.size() > 0 || distractionIssues.size() > 0)) {
            Collections.sort(speedingIssues);
            Collections.sort(distractionIssues);
            // i <= 3 keeps at most four of each kind, highest magnitude first after the sort.
            for (int i = 0; (i < speedingIssues.size()) && (i <= 3); i++) {
                issues.add(speedingIssues.get(i));
            }
            for (int i = 0; (i < distractionIssues.size()) && (i <= 3); i++) {
                issues.add(distractionIssues.get(i));
            }
        }

        // sort by time
        if (issues != null && issues.size() > 0) {
            // Final order is by time, mixing event markers with any derived issues kept.
            issues.sort((a, b) -> compareIssuesByTimestamp(a, b));
        }
    }

    /**
     * V1 twin of the SDK pass, reading MapWayPointV1 and EventV1; the derived-marker call passes
     * no set because the V1 addTransparentMarker writes allSpeedingDistractionIssues itself.
     */
    private void setupEventHighlightingLinesAndIssuesV1(boolean distractionFound, List<MapWayPointV1> mapWaypoints, List<EventV1> mapEvents) {
        ArrayList<LatLng> routeLatLngList = new ArrayList<>();

        ArrayList<DisplayIssue> speedingIssues = new ArrayList<>();
        ArrayList<DisplayIssue> distractionIssues = new ArrayList<>();

        List<MapWayPointV1> mapWaypointsData = TripUtils.mergeEventsIntoWaypointsV1(mapWaypoints, mapEvents);
        for (int index = 0; index < mapWaypointsData.size(); index++) {
            MapWayPointV1 waypoint = mapWaypointsData.get(index);
            LatLng latLng = new LatLng(waypoint.lat, waypoint.lon);

            // route
            routeLatLngList.add(latLng);

            // assigned lines
            MapPrimaryLineType primaryLineType = waypoint.primaryLineType;
            MapSecondaryLineType secondaryLineType = waypoint.secondaryLineType;
            if (TripUtils.isSpeedingEventLineType(primaryLineType) &&
                    !TripUtils.shouldSuppressEvent(this, TripUtils.getRawEventType(MapEventType.SPEEDING))) {
                // add this and the next item for Polyline route segmentation
                lines[SPEEDING_INDEX].add(index, latLng);

                if (index < mapWaypointsData.size() - 1) {
                    MapWayPointV1 nextWaypoint = mapWaypointsData.get(index + 1);
                    if (!TripUtils.isSpeedingEventLineType(nextWaypoint.primaryLineType)) {
                        LatLng segmentLatLng = new LatLng(nextWaypoint.lat, nextWaypoint.lon);
                        lines[SPEEDING_INDEX].add(index + 1, segmentLatLng);
                    }
                }
            } else if (TripUtils.isEstimatedEventLineType(primaryLineType)) {
                // add a marker midway between this and the previous waypoint
                if (index > 0) {
                    if (!distractionFound || primaryLineType == MapPrimaryLineType.ESTIMATED) {
                        addTransparentMarker(mapWaypointsData.get(index - 1), waypoint, markers, speedingIssues, distractionIssues);
                    }
                }

                lines[ESTIMATED_INDEX].add(index, latLng);
            }

            if (TripUtils.isDistractedLineType(secondaryLineType) &&
                    !TripUtils.shouldSuppressEvent(this, TripUtils.getRawEventType(MapEventType.PHONE_MOVED))) {
                // add this and the next item for Polyline route segmentation
                lines[DISTRACTION_INDEX].add(index, latLng);
                if (index < mapWaypointsData.size() - 1) {
                    MapWayPointV1 nextWaypoint = mapWaypointsData.get(index + 1);
                    if (!TripUtils.isDistractedLineType(nextWaypoint.secondaryLineType)) {
                        LatLng segmentLatLng = new LatLng(nextWaypoint.lat, nextWaypoint.lon);
                        lines[DISTRACTION_INDEX].add(index + 1, segmentLatLng);
                    }
                }
            }
        }
        // draw route
        lines[ROUTE_INDEX].addLine(routeLatLngList);

        // without raw speeding/distraction events, use the ones derived from the waypoints
        if (!distractionFound && (speedingIssues.size() > 0 || distractionIssues.size() > 0)) {
            Collections.sort(speedingIssues);
            Collections.sort(distractionIssues);
            for (int i = 0; (i < speedingIssues.size()) && (i <= 3); i++) {
                issues.add(speedingIssues.get(i));
            }
            for (int i = 0; (i < distractionIssues.size()) && (i <= 3); i++) {
                issues.add(distractionIssues.get(i));
            }
        }

        // sort by time
        if (issues != null && issues.size() > 0) {
            issues.sort((a, b) -> compareIssuesByTimestampV1(a, b));
        }
    }

    /**
     * SDK variant: suppression checks rawEventId, and any unsuppressed PHONE_MOVED or SPEEDING
     * event sets the flag.
     */
    @Deprecated
    private void updateMapScored(ProcessedTripSummary trip, MapScoredTrip mapScoredTrip) {
        CLog.v(TAG, "updateMapScored start");

        addStartEndMarkers(trip, markers);

        if (mapScoredTrip != null) {

            // Waypoints must be non-empty for events or lines to be drawn.
            if ((mapScoredTrip.waypoints != null &&
                    mapScoredTrip.waypoints.size() != 0)) {
                boolean distractionOrSpeedingFound = false;
                if (mapScoredTrip.events != null) {
                    for (MapEvent me : mapScoredTrip.events) {
                        // iterate through to see if any speeding/distracted
                        if (!TripUtils.shouldSuppressEvent(this, me.rawEventId)
                                && (me.eventType == MapEventType.PHONE_MOVED || me.eventType == MapEventType.SPEEDING)) {
                            distractionOrSpeedingFound = true;
                        }
                    }

                    // markers
                    setupEventMarkers(mapScoredTrip.events);
                }
                // lines
                setupEventHighlightingLinesAndIssues(distractionOrSpeedingFound, mapScoredTrip.waypoints, mapScoredTrip.events);
            }

        }

        CLog.v(TAG, "updateMapScored end");
    }

    /**
     * SDK variant of the V1 method: neither kind is checked against the suppression config, and
     * the issue goes into the passed set hs. For distraction-only points, premium display gives
     * the broad title, otherwise the TripUtils title.
     */
    @Deprecated
    @SuppressLint("StringFormatMatches")
    private void addTransparentMarker(MapWaypoint a, MapWaypoint b, List<MarkerOptions> markers, List<DisplayIssue> speedingIssues, List<DisplayIssue> distractionIssues, HashSet<DisplayIssue> hs) {
        int titleId;

        boolean truePositiveEvent = (b.primaryLineType == MapPrimaryLineType.SPEEDING_HIGH || b.primaryLineType == MapPrimaryLineType.SPEEDING_MEDIUM || b.primaryLineType == MapPrimaryLineType.SPEEDING_LOW)
                && b.speedLimitKmh > 0 && b.maxSpeedKmh > 0;

        boolean isDistraction = (b.secondaryLineType == MapSecondaryLineType.DISTRACTED);

        if (!isDistraction && !truePositiveEvent) {
            CLog.v(TAG, "No speeding or distraction info in waypoint=" + b);
            return;
        }

        String formattedTs = mTimeFormatter.format(b.ts);
        double cms = b.speedLimitKmh;
        String units = getString(R.string.units_kph);
        double maxSpeed = b.maxSpeedKmh;
        double severity = maxSpeed / cms;
        String s = null;
        if (isMilesPreferred()) {
            cms = cms * KMS_TO_MILES_CONSTANT;
            maxSpeed = maxSpeed * KMS_TO_MILES_CONSTANT;
            units = getString(R.string.units_mph);
        }

        MapEventType eventType = MapEventType.SPEEDING;

        if (truePositiveEvent && isDistraction) {
            titleId = R.string.marker_title_speeding_and_distraction;
        } else if (isDistraction) {
            eventType = MapEventType.PHONE_MOVED;
            titleId = isPremiumDistractionEventsDisplayEnabled ? R.string.broad_distraction_title : TripUtils.getDistractionTitle(eventType);
            if (isPremiumDistractionEventsDisplayEnabled) {
                String subString = getString(R.string.broad_distraction_end_string);
                s = TripUtils.getFormattedDistractionString(this, formattedTs, maxSpeed, units, subString, shouldHideDetailsInTripEventPopup(eventType));
            } else {
                s = "";
            }
        } else {
            titleId = R.string.marker_title_speeding;
        }

        if (truePositiveEvent) {
            s = getFormattedSpeedingString(formattedTs, cms, maxSpeed, units);
        } else if (isDistraction && s.isEmpty()) {
            if (maxSpeed >= 0 && !shouldHideDetailsInTripEventPopup(eventType)) {
                s = String.format(getString(R.string.marker_snippet_distraction), formattedTs, maxSpeed, units);
            } else {
                s = String.format(getString(R.string.marker_snippet_distraction_no_speed), formattedTs);
            }
        }

        if (!shouldSuppressInferredSpeedAndDistraction()) {
            LatLng newLocation = midPoint(a.lat, a.lon, b.lat, b.lon);
            MarkerOptions markerOptions =
                    new MarkerOptions()
                            .position(newLocation)
                            .title(getString(titleId))
                            .snippet(s)
                            .icon(getTransparentIcon());
            markers.add(markerOptions);

            DisplayIssue issue = new DisplayIssue(eventType, b.ts.getTime(), markerOptions, severity);
            hs.add(issue);

            addIssue(issue, isDistraction ? distractionIssues : speedingIssues, newLocation);

        }
    }

    private void updateMapUnscored(final MapUnscoredTrip mapTrip, List<MarkerOptions> markers, FSMapViewModel.MultiLineSegment[] lines) {
        // Draws the route from the recorded locations; with a null trip or no locations the route
        // holder still gets an empty line and no markers are added.
        CLog.v(TAG, "updateMapUnscored start");

        List<LatLng> latLngs = new ArrayList<>();

        // mapTrip can be null if all locations were deleted
        if ((mapTrip != null && mapTrip.locations != null && mapTrip.locations.size() != 0)) {
            for (SimpleLocation item : mapTrip.locations) {
                LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
                latLngs.add(latLng);
            }

            List<SimpleLocation> list = mapTrip.locations;
            // draw start/end markers
            MarkerOptions startEndMarker = getStartEndMarker(true, list.get(0));
            markers.add(startEndMarker);

            startEndMarker = getStartEndMarker(false, list.get(list.size() - 1));
            markers.add(startEndMarker);
        }

        // draw route
        lines[ROUTE_INDEX].addLine(latLngs);
        CLog.v(TAG, "updateMapUnscored end");

    }

    /**
     * Steps back with wrap-around: at index 0 of three issues it goes to 2. issues must not be
     * empty; the arrows that call this are hidden with fewer than two issues.
     */
    public void showPrevIssue(GoogleMap googleMap) {
        mDisplayIssueIndex--;
        if (mDisplayIssueIndex < 0) {
            mDisplayIssueIndex = issues.size() - 1;
        }
        showIssue(issues.get(mDisplayIssueIndex), googleMap);
        zoomToIssue(issues.get(mDisplayIssueIndex), googleMap);
    }

    /**
     * Steps forward with wrap-around, returning to 0 past the last index; each step is logged.
     */
    public void showNextIssue(GoogleMap googleMap) {
        analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.NEXT_RISK_EVENT);
        mDisplayIssueIndex++;
        if (mDisplayIssueIndex >= issues.size()) {
            mDisplayIssueIndex = 0;
        }
        showIssue(issues.get(mDisplayIssueIndex), googleMap);
        zoomToIssue(issues.get(mDisplayIssueIndex), googleMap);
    }

    /**
     * Sets the counter, the event title, the category rating and mLastIssueShown for the feedback
     * dialog. On DRIVER_NO_DISTRACTION trips, call, tap and phone-motion issues use the contact-us
     * title format.
     */
    public void showIssue(DisplayIssue issue, GoogleMap googleMap) {
        String ofText = getResources().getString(R.string.of_text);
        MarkerOptions markerOptions = issue.marker;
        setEventNumberDisplay(issue);
        if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION &&
                ((issue.eventType == MapEventType.CALLING) || (issue.eventType == MapEventType.TAPPING) || (issue.eventType == MapEventType.PHONE_MOVED))) {
            mEventName.setText(getString(R.string.contact_us_event_title_format, markerOptions.getTitle()) + " " + ofText);
            showRating(issue.eventType);
            mLastIssueShown = issue;
        } else {
            mEventName.setText(getString(R.string.event_title_format, markerOptions.getTitle()) + " " + ofText);
            showRating(issue.eventType);
            mLastIssueShown = issue;
        }
    }

    /**
     * Non-driving labels use RATING_NON_DRIVING; driving labels use the trip's per-category
     * rating, or 0 for types without one. Under DRIVER_NO_DISTRACTION phone motion and tapping
     * stay at 0, and tapping reads the phone-motion rating only with premium display.
     */
    public void showRating(MapEventType issueType) {
        boolean isNonDriving = Utils.isTransportationLabelNonDriving(mLabel);
        float rating = isNonDriving ? RATING_NON_DRIVING : 0;

        if (!isNonDriving) {
            switch (issueType) {

                case HARD_ACCEL:
                    rating = trip.starRatingAccel;
                    break;

                case HARD_BRAKE:
                    rating = trip.starRatingBrake;
                    break;

                case HARD_TURN:
                    rating = trip.starRatingTurn;
                    break;

                case SPEEDING:
                    rating = trip.starRatingSpeeding;
                    break;
                case PHONE_MOVED:
                    if (mLabel != UserTransportationMode.DRIVER_NO_DISTRACTION)
                        rating = trip.starRatingPhoneMotion;
                    break;
                case TAPPING:
                    if (isPremiumDistractionEventsDisplayEnabled)
                        if (mLabel != UserTransportationMode.DRIVER_NO_DISTRACTION)
                            rating = trip.starRatingPhoneMotion;
                    break;
                default:
                    break;
            }
        }
        handleCategoryStarRating(rating);
    }

    /**
     * Animates the camera to the issue; a one-shot camera listener opens the info window and
     * records mapFeedbackMarker once the target arrives.
     */
    public void zoomToIssue(DisplayIssue issue, final GoogleMap googleMap) {
        mapFeedbackMarker = null;
        final MarkerOptions markerOptions = issue.marker;
        // coordinates are compared at a precision of 1/100 degree
        final int centerLatFix = (int) (markerOptions.getPosition().latitude * 100.0);
        final int centerLonFix = (int) (markerOptions.getPosition().longitude * 100.0);
        googleMap.setOnCameraChangeListener(
                new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition position) {
                        // Example: marker latitude 37.7749 gives 3777 and a camera at 37.7712 also
                        // gives 3777, so it counts as arrived; the cast truncates toward zero.
                        int checkLatFix = (int) (position.target.latitude * 100.0);
                        int checkLonFix = (int) (position.target.longitude * 100.0);
                        if ((centerLatFix == checkLatFix) && (centerLonFix == checkLonFix)) {
                            // camera finished moving
                            googleMap.setOnCameraChangeListener(null);

                            Marker marker = getMarker(issue.marker);
                            if (marker != null) {
                                marker.showInfoWindow();
                            }

                            mapFeedbackMarker = new MapFeedbackMarker(markerOptions.getPosition().latitude, markerOptions.getPosition().longitude, markerOptions.getTitle(), markerOptions.getSnippet());
                        }
                    }
                });

        googleMap.animateCamera(CameraUpdateFactory.newLatLng(markerOptions.getPosition()), CAMERA_SCROLL_QUICK, null);
    }

    private void handleSwipeRightClick(View view) {
        onSwipeRight();
    }

    private void handleSwipeLeftClick(View view) {
        onSwipeLeft();
    }

    private void handlePrevIssueClick(GoogleMap googleMap, View view) {
        showPrevIssue(googleMap);
    }

    private void handleNextIssueClick(GoogleMap googleMap, View view) {
        showNextIssue(googleMap);
    }

    /**
     * The feedback dialog opens only when feedback is enabled, the marker is not start or end and
     * the screen is in the foreground; otherwise start, end or disabled feedback just close the
     * window.
     */
    private void handleMarkerInfoClick(Boolean isMapFeedback, Marker marker) {
        currentMarker = marker;
        if (!isMapFeedback || getString(R.string.tripstart_title).equals(marker.getTitle()) ||
                getString(R.string.tripend_title).equals(marker.getTitle())) {
            marker.hideInfoWindow();
        } else {
            if (mIsForeground) {
                showFeedbackDialog();
            } else {
                CLog.e(TAG, "Cannot launch MapFeedbackFragment when not in foreground");
            }
        }
    }

    /**
     * The centre button refits the camera to the trip bounds from updateProgress.
     */
    private void fitBoundsOnClick(View view) {
        setVisibleCoordinateBounds(latLngBounds, true);
    }

    /**
     * Looks for the tapped marker's issue in issues first, which also moves the counter, then
     * among all derived speeding and distraction issues. Returning false lets the map also run its
     * default tap handling, centring and opening the info window.
     */
    private boolean handleMarkerShown(GoogleMap googleMap, Marker marker) {
        CLog.v(TAG, "onShowMarker");
        // Cleared first, so a tap on a marker without an issue leaves no feedback marker.
        mapFeedbackMarker = null;
        // pick the issue to display
        for (DisplayIssue anIssue : issues) {
            Marker iMarker = getMarker(anIssue.marker);
            if (iMarker.equals(marker)) {
                showIssue(anIssue, googleMap);
                mapFeedbackMarker = new MapFeedbackMarker(marker.getPosition().latitude, marker.getPosition().longitude, marker.getTitle(), marker.getSnippet());
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), CAMERA_SCROLL_QUICK, null);
                mCenterMapButton.setVisibility(View.VISIBLE);
                return false;
            }
        }

        for (DisplayIssue anIssue : allSpeedingDistractionIssues) {
            Marker iMarker = getMarker(anIssue.marker);
            if (iMarker.equals(marker)) {
                mapFeedbackMarker = new MapFeedbackMarker(marker.getPosition().latitude, marker.getPosition().longitude, marker.getTitle(), marker.getSnippet());
                showIssue(anIssue, googleMap);
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), CAMERA_SCROLL_QUICK, null);
                mCenterMapButton.setVisibility(View.VISIBLE);
                return false;
            }
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), CAMERA_SCROLL_QUICK, null);
        mCenterMapButton.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Runs on the main thread after a successful parse: wires the tap that enters interactive
     * mode, adds markers and segment lines, registers marker, info window and centre button
     * listeners, and fits the camera to latLngBounds.
     */
    private void setupTransparentLayerClick(String mapTripNotScored, GoogleMap googleMap) {
        mTransparentLayer.bringToFront();
        mTransparentLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Taps while already in interactive mode only show the centre button.
                if (!mIsInteractiveMode) {

                    // Gestures unlock after ENABLE_GESTURES_DELAY_MS. The switch then sets the
                    // default event text by trip state; an issue shown below replaces it.
                    enableGestures(googleMap, ENABLE_GESTURES_DELAY_MS);
                    // enter interactive mode
                    switch (trip.tripState) {
                        case RECORDING:
                            mEventName.setText(R.string.componentdrive_triprecording);
                            break;
                        case WAITING_FOR_UPLOAD:
                        case WAITING_FOR_RESULTS:
                            mEventName.setText(mapTripNotScored);
                            break;
                        case COMPLETE:
                            if (mShouldSuppressAllEvents) {
                                mEventName.setText("");
                            } else {
                                mEventName.setText(R.string.trip_detail_no_issues);
                            }
                            break;

                        default:
                            break;
                    }
                    startInteractiveMode();

                    // With no issues the arrows, counter and category rating are hidden, and a
                    // config flag can also hide the event panel.
                    if (issues.isEmpty()) {
                        mNextMarkerRight.setVisibility(View.GONE);
                        mNextMarkerLeft.setVisibility(View.GONE);
                        mEventNumber.setVisibility(View.GONE);
                        setCategoryRatingVisibility(false);
                        if (ConfigUtils.isConfigEnabled(TripDetailActivity.this, getString(R.string.polling_server_for_ps_identity_status_key), R.bool.polling_server_for_ps_identity_status_default)) {
                            mDriveEventInfoContainer.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // One issue hides the arrows, more show them; the walk resumes at
                        // mDisplayIssueIndex, 0 after each parse.
                        if (issues.size() == 1) {
                            mNextMarkerRight.setVisibility(View.GONE);
                            mNextMarkerLeft.setVisibility(View.GONE);
                        } else {
                            mNextMarkerRight.setVisibility(View.VISIBLE);
                            mNextMarkerLeft.setVisibility(View.VISIBLE);
                        }
                        // The category rating is hidden when the account uses TW scoring.
                        setCategoryRatingVisibility(!mModel.getAccountManager().isTwScoring());
                        mEventNumber.setVisibility(View.VISIBLE);
                        showIssue(issues.get(mDisplayIssueIndex), googleMap);
                        zoomToIssue(issues.get(mDisplayIssueIndex), googleMap);
                    }
                }
                mCenterMapButton.setVisibility(View.VISIBLE);
            }
        });

        // first add all the annotations, then draw the route, then register the callbacks
        synchronized (markers) {
            // Holding the list's own lock matches the synchronized list built in
            // doInBackgroundAsync.
            if (markers.size() > 0) {
                for (MarkerOptions markerOptions : markers) {
                    mMarkerMap.put(markerOptions, googleMap.addMarker(markerOptions));
                }
            }
        }
        boolean drawRoute = false;
        // Each kind goes to TripUtils.drawRouteLine with its index; any true result counts as a
        // drawn route.
        for (int i = ROUTE_INDEX; i < LINE_SEGMENT_TYPES; i++) {
            if (TripUtils.drawRouteLine(lines[i], this, i, mMap)) {
                drawRoute = true;
            }
        }
        // When something was drawn, the centre button hides and the footer is raised; scored trips
        // also start with gestures locked until the first tap.
        if (drawRoute) {
            mCenterMapButton.setVisibility(View.GONE);
            mCenterMapButton.bringToFront();
            mFooterAnimated.bringToFront();
            if (mIsScored) {
                disableGestures(googleMap);
            }
        }
        mNextMarkerLeft.setOnClickListener(view -> handlePrevIssueClick(googleMap, view));
        mNextMarkerRight.setOnClickListener(view -> handleNextIssueClick(googleMap, view));

        googleMap.setOnMarkerClickListener(marker -> handleMarkerShown(googleMap, marker));

        // Read once here and captured by the info window listeners below.
        Boolean isFeedback = ConfigUtils
                .isConfigEnabled(getApplicationContext(), getResources().getString(R.string.mapfeedback_config_key),
                        R.bool.mapfeedback_config_default);

        googleMap.setOnInfoWindowClickListener(marker -> handleMarkerInfoClick(isFeedback, marker));

        // Returning a view from getInfoWindow replaces the whole default window, so
        // getInfoContents is not consulted.
        GoogleMap.InfoWindowAdapter adapter = new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {

                // reuse the popup layout and add the feedback hint
                currentMarker = marker;
                LayoutInflater inflater = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.maptracksnippet, null);

                if (UILayoutDirection.isRTL(getApplicationContext())) {
                    v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                TextView title = v.findViewById(R.id.title);
                // DRIVER_NO_DISTRACTION trips show the contact-us title on tap markers.
                if (mLabel == UserTransportationMode.DRIVER_NO_DISTRACTION && marker.getTitle().equals(getString(R.string.tap_title))) {
                    title.setText(R.string.contact_us_tap_title);
                } else {
                    title.setText(marker.getTitle());
                }

                TextView snippet = v.findViewById(R.id.snippet);
                String markerSnippet = marker.getSnippet();
                // Null or empty snippets hide the line, as for start and end markers without a
                // timestamp.
                if (markerSnippet != null && !marker.getSnippet().isEmpty()) {
                    snippet.setText(marker.getSnippet());
                } else {
                    snippet.setVisibility(View.GONE);
                }

                TextView feedback = v.findViewById(R.id.message);

                // The feedback hint shows only with feedback enabled, off start and end markers,
                // and while in the foreground.
                if (isFeedback &&
                        !getString(R.string.tripstart_title).equals(marker.getTitle()) &&
                        !getString(R.string.tripend_title).equals(marker.getTitle())) {
                    feedback.setVisibility(mIsForeground
                            ? View.VISIBLE : View.GONE);
                } else {
                    feedback.setVisibility(View.GONE);
                }

                return v;
            }

            @Override
            public View getInfoContents(Marker arg0) {

                return null;
            }

        };

        googleMap.setInfoWindowAdapter(adapter);
        mCenterMapButton.setOnClickListener(view -> fitBoundsOnClick(view));

        // Same two-step fit as setVisibleCoordinateBounds, using latLngBounds from updateProgress.
        if (mFooterAnimated.getHeight() != 0
                && mMapTripSummaryContainer.getHeight() != 0) {
            int offWindows = mFooterAnimated.getTop() - mMapTripSummaryContainer.getBottom();

            int h = logAndUpdateMetrics(offWindows, false);
            int w = logAndUpdateMetrics(mFooterAnimated.getWidth(), true);

            CLog.i(TAG, "LatLang is " + latLngBounds.toString());

            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, w, h, 0));
            int unusedSpaceAboveUnderLayout =
                    (mapFragment.getView().getHeight() / 2 - offWindows / 2) -
                            mMapTripSummaryContainer.getBottom();
            int newCheckY = googleMap.getProjection().toScreenLocation(latLngBounds.northeast).y;
            int newCheckX = googleMap.getProjection().toScreenLocation(latLngBounds.northeast).x;
            newCheckY = newCheckY + unusedSpaceAboveUnderLayout;
            LatLng a2 = googleMap.getProjection().fromScreenLocation(new Point(newCheckX, newCheckY));

            newCheckY = googleMap.getProjection().toScreenLocation(latLngBounds.southwest).y;
            newCheckX = googleMap.getProjection().toScreenLocation(latLngBounds.southwest).x;
            newCheckY = newCheckY + unusedSpaceAboveUnderLayout;

            LatLng b2 = googleMap.getProjection().fromScreenLocation(new Point(newCheckX, newCheckY));
            Bitmap pickupMarkerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_start);
            int innerPad = getAdjustedPadding(pickupMarkerBitmap.getHeight(), w, h, .2);
            CLog.i(TAG, " New Width " + w + " New Height "
                    + h + " padding is " + innerPad + " LatLang is " + b2.toString()
                    + ":" + a2.toString());
            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(b2, a2), w, h, innerPad));
            } catch (Exception e) {
                String message = e.getMessage() != null ? e.getMessage() : "View size is too small after padding is applied";
                CLog.e(TAG, message);
                CLog.i(TAG, " New Width " + w + " New Height " + h + " padding is " + pickupMarkerBitmap.getHeight() + " LatLang is " + b2.toString()
                        + ":" + a2.toString());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds
                        (new LatLngBounds(b2, a2), MIN_WIDTH_MAP, MIN_HEIGHT_MAP, 0));
            }

        } else {

            double padding = getResources().getDimensionPixelSize(R.dimen.map_pickup_marker_bottom_padding);
            int w = (int) (mWidth - padding * 4);
            w = logAndUpdateMetrics(w, true);
            int h = (int) (mHeight - (mFooterAnimated.getHeight() * 2) - (mMapTripSummaryContainer.getHeight() * 2) - padding * 4);
            h = logAndUpdateMetrics(h, false);
            CLog.i(TAG, " New Width " + w + " New Height "
                    + h + " padding is " + 0 + "  LatLang is " + latLngBounds.toString());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, w, h, 0));
        }

    }

    /**
     * Replaces non-positive sizes with the 20 px minimum for that axis and logs either way: −35 as
     * a width becomes 20, while 480 stays 480.
     */
    private int logAndUpdateMetrics(int val, boolean isWidth) {
        String measurement = " Height ";
        String change = "Height";
        int newVal = val;

        if (isWidth) {
            measurement = "Width ";
            change = "Width";
        }

        if (val <= 0) {
            if (isWidth) {
                newVal = MIN_WIDTH_MAP;
            } else {
                newVal = MIN_HEIGHT_MAP;
            }

            CLog.i(TAG, change + " was updated from " + val
                    + " to " + newVal + " default value");
        } else {
            CLog.i(TAG, measurement + "was " + val + " and was not updated");
        }

        return newVal;
    }

    /**
     * Shrinks padding that would not fit. A threshold of .5 or more returns 0. When twice the
     * padding reaches the larger side it becomes 0; when it reaches only the smaller side it
     * becomes threshold × smaller side. With .2: pad 60 on 1000 × 100 gives 20, on 100 × 100 gives
     * 0, on 1000 × 800 stays 60.
     */
    private int getAdjustedPadding(int pad, int w, int h, double threshold) {

        int newPad = pad;

        if (threshold >= .5) {
            CLog.i(TAG, "padding factor was somehow greater than " + .5D
                    + " and is " + threshold + ". This should not have happened");
            return 0;
        }

        int maxValue = Math.max(w, h);
        int minValue = Math.min(w, h);
        if (maxValue <= 2 * newPad) {
            CLog.i(TAG, "padding was too small: " + pad + "Changed padding to 0 to prevent crash. Width is " + w
                    + " and height is " + h);
            newPad = 0;
        } else if (minValue <= 2 * newPad) {
            newPad = (int) (threshold * minValue);
            CLog.i(TAG, "padding was " + pad + ". New padding is " + newPad + ". Width is " + w
                    + " and height is " + h);
        }

        return newPad;
    }

    /**
     * Without a toolbar in the layout, no action bar is set.
     */
    private void updateToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) return;
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * New adapter on each call; onCreate keeps the one it returns.
     */
    public TripAdapter getTripAdapter() {
        return new TripAdapter(this);
    }

    /**
     * Shows exactly one of three bars by score band; both comparisons are inclusive, so a score
     * equal to RATING_LOW uses the low bar and one equal to RATING_MEDIUM the medium bar.
     */
    private void handleTripRating(float score) {
        if (score <= DwApp.RATING_LOW) {
            mRatingBarLow.setVisibility(View.VISIBLE);
            mRatingBarLow.setRating(score);
            mRatingBar.setVisibility(View.GONE);
            mRatingBarMedium.setVisibility(View.GONE);
        } else if (score <= DwApp.RATING_MEDIUM) {
            mRatingBarMedium.setVisibility(View.VISIBLE);
            mRatingBarMedium.setRating(score);
            mRatingBar.setVisibility(View.GONE);
            mRatingBarLow.setVisibility(View.GONE);
        } else {
            mRatingBar.setVisibility(View.VISIBLE);
            mRatingBar.setRating(score);
            mRatingBarLow.setVisibility(View.GONE);
            mRatingBarMedium.setVisibility(View.GONE);
        }
    }

    /**
     * Same banding for the per-event bars in the interactive panel.
     */
    private void handleCategoryStarRating(float score) {
        if (score <= DwApp.RATING_LOW) {
            mCategoryRatingLow.setVisibility(View.VISIBLE);
            mCategoryRatingLow.setRating(score);
            mCategoryRating.setVisibility(View.GONE);
            mCategoryRatingMedium.setVisibility(View.GONE);
        } else if (score <= DwApp.RATING_MEDIUM) {
            mCategoryRatingMedium.setVisibility(View.VISIBLE);
            mCategoryRatingMedium.setRating(score);
            mCategoryRating.setVisibility(View.GONE);
            mCategoryRatingLow.setVisibility(View.GONE);
        } else {
            mCategoryRating.setVisibility(View.VISIBLE);
            mCategoryRating.setRating(score);
            mCategoryRatingLow.setVisibility(View.GONE);
            mCategoryRatingMedium.setVisibility(View.GONE);
        }
    }

    /**
     * Trips that cannot be labelled get the non-editable icon and lose the click listener showTrip
     * set. Otherwise, with both labelling configs on, the tip is shown once: the flag defaults to
     * true and is written false before the dialog opens.
     */
    @SuppressLint("ApplySharedPref")
    private void shouldAllowLabelling(final ProcessedTripSummary trip) {
        if (!mTripAdapter.canLabelTrip(trip)) {
            int imageResId = mTripAdapter.getImageResId(mLabel, false);

            ImageView icon =  mTripClassificationButton.findViewById(R.id.icon);
            icon.setImageResource(imageResId);
            mTripClassificationButton.setOnClickListener(null);
        } else if (ConfigUtils.shouldShowTripLabellingDialog(this) && ConfigUtils.shouldEnableTripLabelling(this)) {
            boolean shouldShowTripLabelTipDialogOverlay = Sp.get().getBoolean(PREF_KEY_SHOULD_SHOW_TRIP_LABEL_TIP_DIALOG, true);
            if (shouldShowTripLabelTipDialogOverlay) {
                Sp.get().edit().putBoolean(PREF_KEY_SHOULD_SHOW_TRIP_LABEL_TIP_DIALOG, false).commit();

                showTripLabelTipDialog();
            }
        }
    }

    /**
     * Raises the label button above a see-through overlay and shows the tip;
     * onTripLabelTipDismissed restores both however the dialog closes, by button or outside touch.
     */
    private void showTripLabelTipDialog() {
        mTripClassificationButton.setBackgroundColor(getResources().getColor(R.color.dw_cream_blue));
        mTripClassificationButton.setZ(10.0f);  //To show the button over overlay
        mTripLabelTipDialogOverlay.setZ(8.0f);  //To show overlay over the details
        mTripLabelTipDialogOverlay.setVisibility(View.VISIBLE);  //To show overlay

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogBuilder.setMessage(R.string.trip_detail_label_tip);
        dialogBuilder.setTitle(R.string.trip_detail_label_tip_title)
                .setPositiveButton(R.string.got_it, (dialogInterface, which) -> dismissDialog(dialogInterface, which));

        Dialog dialog = dialogBuilder.create();
        dialog.setOnDismissListener(dialogInterface -> onTripLabelTipDismissed(dialogInterface));
        if (dialog.getWindow() != null) {
            // Window dimming is turned off, leaving the overlay as the only layer between the
            // dialog and the details.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Remote client config wins when it has the key; otherwise the resource default of the same
     * name applies. It is read again on every call.
     */
    private boolean shouldSuppressInferredSpeedAndDistraction() {
        String KEY = (getResources()).getString(R.string.map_v1_captured_speed_and_distraction_suppressed);
        boolean mDefaultValueForSuppressingInferredSpeedAndDistraction =
                getResources().getBoolean(R.bool.map_v1_captured_speed_and_distraction_suppressed);

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(KEY)) {
            return DwApplication.mClientConfigManager.getBoolean(KEY);
        }

        return mDefaultValueForSuppressingInferredSpeedAndDistraction;
    }

    /**
     * Looks up the raw event type of the given type among the configured ids.
     */
    private boolean shouldHideDetailsInTripEventPopup(MapEventType eventType) {
        return tripEventsToHideDetailsInPopup.contains(TripUtils.getRawEventType(eventType));
    }

    private boolean shouldHideContactUsInEventDetailsPopup(MapEventType eventType) {
        return eventsToHideContactUsInTripDetailsPopup.contains(TripUtils.getRawEventType(eventType));
    }

    /**
     * Each known type is looked up under itself and any other under UNKNOWN; mLastIssueShown must
     * be set.
     */
    private boolean showContactUsInTripDetailsPopup() {
        boolean show = false;
        switch (mLastIssueShown.eventType) {
            case HARD_ACCEL:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.HARD_ACCEL);
                break;
            case HARD_BRAKE:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.HARD_BRAKE);
                break;
            case HARD_TURN:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.HARD_TURN);
                break;
            case SPEEDING:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.SPEEDING);
                break;
            case PHONE_MOVED:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.PHONE_MOVED);
                break;
            case CALLING:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.CALLING);
                break;
            case TAPPING:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.TAPPING);
                break;
            default:
                show = !shouldHideContactUsInEventDetailsPopup(MapEventType.UNKNOWN);
                break;
        }
        return show;
    }

    /**
     * Maps the last issue's type to a marketing key; speeding picks the without-limit text when
     * limits are left out of popups, and calls or other types get an empty key.
     */
    public String marketingForEvent() {
        MapEventType type = mLastIssueShown.eventType;
        String resolveKey;

        switch (type) {
            case HARD_ACCEL:
                resolveKey = "FEEDBACK_ACCEL";
                break;
            case HARD_BRAKE:
                resolveKey = "FEEDBACK_BRAKE";
                break;
            case HARD_TURN:
                resolveKey = "FEEDBACK_TURN";
                break;
            case SPEEDING:
                if (showSpeedingPopupWithoutSpeedLimit) {
                    resolveKey = "FEEDBACK_SPEEDING_WITHOUT_LIMIT_INFO";
                } else {
                    resolveKey = "FEEDBACK_SPEEDING";
                }
                break;
            case PHONE_MOVED:
                resolveKey = "FEEDBACK_DISTRACTION";
                break;
            case TAPPING:
                resolveKey = "FEEDBACK_SCREEN_TAPPING";
                break;
            default:
                resolveKey = "";
        }

        return resolveKey;
    }

    /**
     * Explains the last issue: a title by type, the marker's snippet, a blank line and the
     * marketing description, an OK button and, when enabled for this event, a contact-us button.
     * currentMarker must be set.
     */
    public void showFeedbackDialog() {
        if (mLastIssueShown == null) {
            return;
        }
        // Requests the profile; the Subscriber reposts each loaded profile to DataCache.
        mModel.getAccountManager().loadProfile();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (isPremiumDistractionEventsDisplayEnabled && mLastIssueShown.eventType == MapEventType.PHONE_MOVED) {
            builder.setTitle(R.string.broad_distraction_end_string);
        } else if (isPremiumDistractionEventsDisplayEnabled && mLastIssueShown.eventType == MapEventType.TAPPING) {
            builder.setTitle(R.string.distraction_samples);
        } else {
            builder.setTitle(currentMarker.getTitle());
        }

        String resolveKey = marketingForEvent();
        String description;

        MarketingMaterial mt = mMarketing.resolve(resolveKey);
        if (mt == null) {
            CLog.w(TAG, "Missing description for event type " + mLastIssueShown.eventType);
            description = "";
        } else {
            // The HTML is turned into plain text and trimmed; a missing entry gives an empty
            // description.
            description = Html.fromHtml(mt.getHtml(), Html.FROM_HTML_MODE_LEGACY).toString().trim();
        }

        String markerSnippet = currentMarker.getSnippet();
        boolean isSnippetAvailable = markerSnippet != null && !markerSnippet.isEmpty();
        if (isSnippetAvailable) {
            if (isPremiumDistractionEventsDisplayEnabled) {
                // With premium display the snippet is reshaped for distraction before being
                // prepended.
                markerSnippet = TripUtils.getSnippetForDistraction(markerSnippet);
            }
            description = markerSnippet + "\n\n" + description;
        }
        builder.setMessage(description);

        // just inform
        builder.setPositiveButton(R.string.ui_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (getResources().getBoolean(R.bool.enable_contact_us_popupdialog)
                && showContactUsInTripDetailsPopup()) {
            builder.setNeutralButton(R.string.contact_us, (dialog, which) -> launchFeedbackDialog(dialog, which));
        }
        builder.create().show();
    }

    /**
     * Undoes the highlight from showTripLabelTipDialog.
     */
    private void onTripLabelTipDismissed(DialogInterface dialogInterface) {
        mTripClassificationButton.setBackgroundColor(getResources().getColor(R.color.d_cream));
        mTripLabelTipDialogOverlay.setVisibility(View.GONE);
    }

    /**
     * Main-thread end of a parse. The breakdown gets the new driveDetails even in the background,
     * but the map work is skipped there. A null result disables the map tap, hides the centre
     * button and toasts; otherwise the map is wired with the pending-trip text chosen by config.
     */
    public void onPostExecute(MapTrip mapTrip) {
        if (scoreBreakdownAdapter != null) {
            scoreBreakdownAdapter.updateWithDriveDetails(findViewById(R.id.ratingContainer),
                    driveDetails);
        }

        if (!mIsForeground) return;

        if (mapTrip == null) {
            CLog.v(TAG, "onPostExecute: mapTrip is null");
            mTransparentLayer.setOnClickListener(null);
            mCenterMapButton.setVisibility(View.GONE);

            toast(TAG, R.string.trip_detail_map_fail, Toast.LENGTH_LONG);
            return;
        }

        String notScoredText = ConfigUtils.shouldHideScoreText(this) ? getString(R.string.trip_detail_pending_hide_score) : getString(R.string.trip_detail_pending);
        mapFragment.getMapAsync(googleMap -> setupTransparentLayerClick(notScoredText, googleMap));

        setTripLabelingVisibility(trip.tripState == TripState.COMPLETE ? View.VISIBLE : View.GONE);
    }

    /**
     * Bus listener registered in onStart and unregistered in onStop; the private constructor
     * leaves the field in this activity as its only instance.
     */
    public class Subscriber {

        private Subscriber() {
        }

        /**
         * Reposts each loaded profile to DataCache.
         */
        @Subscribe
        public void onProfileLoaded(final Profile profile) {
            DataCache.get().post(profile);
        }

        /**
         * Applies a new label to the trip last parsed: scored flag, description lines and header
         * rating, then stores the label, rebuilds the breakdown and refreshes icon and texts;
         * enableForceFetchTrips is called last.
         */
        @Subscribe
        public void onTransportModeChanged(UserTransportationMode label) {
            if (trip == null) {
                CLog.w(TAG, "Encountered null trip in onTransportModeChanged");
                return;
            }
            if (label == UserTransportationMode.DRIVER) {
                mIsScored = true;
                mClassificationDesc.setLines(1);
                handleTripRating(trip.starRating);
            } else if (label == UserTransportationMode.DRIVER_NO_DISTRACTION) {
                mIsScored = true;
                mClassificationDesc.setLines(2);
                handleTripRating(trip.passengerStarRating);
            } else {
                mIsScored = false;
                mClassificationDesc.setLines(1);
                handleTripRating(RATING_NON_DRIVING);
            }

            mLabel = label;
            mModel.getTripManager().setUserTransportationMode(trip.driveId, label);
            fillScoreBreakdown(trip);

            ImageView icon  = mTripClassificationButton.findViewById(R.id.icon);
            icon.setImageResource(mTripAdapter.getImageResId(label, true));
            // Description and score label use the effective label read back from the trip manager,
            // while the icon uses the label from the event.
            mClassificationDesc.setText(mTripAdapter.getString(mModel.getTripManager().getEffectiveLabel(trip)));

            mTripScoreLabel.setText(
                    Utils.isTransportationLabelNonDriving(mModel.getTripManager().getEffectiveLabel(trip)) ? R.string.non_driving_activity_type : R.string.score_breakdown_drive_score_label);

            DrivesApiHandler.enableForceFetchTrips();
        }

        /**
         * Stores the filtered list and finds the shown trip to set the position and arrows. With
         * filterByDay the position is the index in the visible day's list, while tripList still
         * holds the whole filtered list. If the trip is not found, the position and arrows stay
         * unchanged.
         */
        @Subscribe
        public void onTripListChanged(TripList tList) {
            TripList filteredTripList = new TripList(((DwApplication) getApplication()).getFilteredList(tList.trips), tList.tagMacAddress);

            if (filterByDay) {

                SummaryManager summaryManager = ((DwApplication) getApplication()).getSummaryManager();
                List<ProcessedTripSummary> trips = summaryManager.getTripsForVisibleDate();

                tripList = filteredTripList;

                if (trips.size() > 0) {
                    for (ProcessedTripSummary trip : trips) {
                        if (trip.equals(mProcessedTripSummary)) {
                            mTripListPosition = trips.indexOf(trip);
                            updateTripNavigationButtonVisibilityForDay(trips);
                            return;
                        }
                    }
                }
            } else {
                tripList = filteredTripList;
                if (tripList.trips.size() > 0) {
                    for (int index = 0; index < tripList.trips.size(); index++) {
                        ProcessedTripSummary summary = tripList.trips.get(index);
                        if (summary.equals(mProcessedTripSummary)) {
                            mTripListPosition = index;
                            updateTripNavigationButtonVisibility();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the application whether the V1 API is in use.
     */
    private void updateBetaV1MigrationEnabled() {
        mIsBetaV1MigrationEnabled = ((DwApplication)getApplication()).isV1ApiUsed();
    }

    /**
     * The static methods below forward to the instance methods of self with the same arguments.
     */
    static void fitBoundsOnClick(TripDetailActivity self, View view) {
        self.fitBoundsOnClick(view);
    }

    static boolean handleMarkerShown(TripDetailActivity self, GoogleMap googleMap, Marker marker) {
        return self.handleMarkerShown(googleMap, marker);
    }

    static void handleNextIssueClick(TripDetailActivity self, GoogleMap googleMap, View view) {
        self.handleNextIssueClick(googleMap, view);
    }

    static void handlePrevIssueClick(TripDetailActivity self, GoogleMap googleMap, View view) {
        self.handlePrevIssueClick(googleMap, view);
    }

    static void handleSwipeLeftClick(TripDetailActivity self, View view) {
        self.handleSwipeLeftClick(view);
    }

    static void handleSwipeRightClick(TripDetailActivity self, View view) {
        self.handleSwipeRightClick(view);
    }

    static MapTrip loadCurrentTripAsync(TripDetailActivity self) {
        return self.loadCurrentTripAsync();
    }

    static MapTrip loadMapTripAsync(TripDetailActivity self, ProcessedTripSummary processedTripSummary) {
        return self.loadMapTripAsync(processedTripSummary);
    }

    static void loadTripOnMap(TripDetailActivity self, final ProcessedTripSummary tripSummary, final GoogleMap googleMap) {
        self.loadTripOnMap(tripSummary, googleMap);
    }

    static void onTripLabelTipDismissed(TripDetailActivity self, DialogInterface dialogInterface) {
        self.onTripLabelTipDismissed(dialogInterface);
    }

    static void storeMapAndClearAnnotations(TripDetailActivity self, GoogleMap googleMap) {
        self.storeMapAndClearAnnotations(googleMap);
    }

    static void setupTransparentLayerClick(TripDetailActivity self, GoogleMap googleMap, String mapTripNotScored) {
        self.setupTransparentLayerClick(mapTripNotScored, googleMap);
    }

    // Static entry points used by FragmentObserver, StaticDialogClickListener, DialogClickDispatcher,
    // TripMapReadyCallback and ComponentCallbackRunnable
    static void onProfileLoaded(TripDetailActivity self, Profile profile) {
        self.showProfileCard(profile);
    }

    static void onDialogDismissClick(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    static void onReplayDialogClick(TripDetailActivity self, DialogInterface dialog, int which) {
        self.launchFeedbackDialog(dialog, which);
    }

    /**
     * Clears the camera listener before locking gestures, as stopInteractiveMode does.
     */
    static void releaseMapAndDisableGestures(TripDetailActivity self, GoogleMap googleMap) {
        googleMap.setOnCameraChangeListener(null);
        self.disableGestures(googleMap);
    }

    /**
     * Runs the gesture-unlock runnable at once instead of after a delay.
     */
    static void prepareMapFragment(TripDetailActivity self) {
        self.mEnableGestures.run();
    }

    static void handleInteractiveExitClick(TripDetailActivity self, View view) {
        self.stopInteractiveMode();
    }

    /**
     * Unlocks every gesture on the given map.
     */
    static void onTripMapReady(GoogleMap googleMap) {
        enableMapGestures(googleMap);
    }

    // Static entry point used by TripDetailActionHandler (doOnEvent of the map trip loads)
    static void onMapTripEvent(TripDetailActivity self, MapTrip mapTrip) {
        self.updateProgress(mapTrip);
    }
}
