package com.talvario.drivewell.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.talvario.sdk.MapDataReader;
import com.talvario.sdk.types.MapScoredTrip;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.bumptech.glide.Glide;
import com.talvario.drivewell.R;
import com.talvario.drivewell.types.TabOrderConfig;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.NotificationHelper;
import com.talvario.sdk.UserManager;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The main tabbed activity: one fragment container under a toolbar. Screens are fragments that
 * subclasses create by tag in {@link #getNewFragment(String)}; each shown screen goes on the back
 * stack under its tag.
 */
public abstract class TabActivity extends Hilt_TabActivity {
    public static final String TAG = "TabActivity";

    /**
     * Set when the user changes the app language, so the tabs are rebuilt with the new titles.
     */
    public static boolean localeLanguageChanged = false;

    protected Model mModel;
    protected UserManager mUserManager;
    protected Toolbar mToolbar;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NotificationHelper mNotificationHelper;
    private Typeface mAppFont;

    // Static trip-list maps: snapshots of one hidden lite-mode map, see requestStaticMap.
    private static final int STATIC_MAP_PADDING_PX = 30;
    private static final int STATIC_MAP_CACHE_SIZE = 20;
    private static final long STATIC_MAP_TIMEOUT_SEC = 15;
    private final LruCache<String, Bitmap> mStaticMapCache = new LruCache<>(STATIC_MAP_CACHE_SIZE);
    private final CompositeDisposable mStaticMapRequests = new CompositeDisposable();
    private final CountDownLatch mHiddenMapReady = new CountDownLatch(1);
    private ExecutorService mStaticMapExecutor;
    private Scheduler mStaticMapScheduler;
    private MapView mHiddenMapView;
    private GoogleMap mHiddenMap;

    /**
     * The screen for a tag, or null for a tag this activity does not know.
     */
    public abstract Fragment getNewFragment(String tag);

    public abstract NotificationHelper getNotificationHelper(Context context);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mModel = getModel();
        mUserManager = UserManager.get(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // the screens set their titles in the toolbar's own title view (AppModelActivity.setActionBarTitle)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (savedInstanceState == null) {
            // A signed-in user starts on the tabs; onResume then shows any pending lockout or
            // onboarding step. Everyone else starts on the welcome screen.
            showFragment(getModel().isAuthenticated() ? "TabFragment" : "WelcomeFragment");
        }
    }

    public NotificationHelper getNotificationHelper() {
        if (mNotificationHelper == null) {
            mNotificationHelper = getNotificationHelper(this);
        }
        return mNotificationHelper;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean isForeground() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void showFragment(String tag) {
        showFragment(tag, (Bundle) null);
    }

    public void showFragment(String tag, Bundle bundle) {
        // A tab page opens as the tabs, on that page.
        int tabIndex = TabOrderConfig.get(this).getFragments().indexOf(tag);
        if (tabIndex >= 0) {
            bundle = bundle == null ? new Bundle() : bundle;
            bundle.putInt(TabFragment.TAB_INDEX_TO_SHOW, tabIndex);
            tag = "TabFragment";
        }
        Fragment fragment = getNewFragment(tag);
        if (fragment == null) {
            CLog.e(TAG, "No fragment defined for tag: " + tag);
            return;
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        showFragment(tag, fragment);
    }

    /**
     * Replaces the current screen with the fragment and puts it on the back stack under the tag.
     */
    public void showFragment(String tag, Fragment fragment) {
        if (!canPerformFGProcess()) {
            CLog.w(TAG, "Cannot show " + tag + " while finishing");
            return;
        }
        hideSoftKeyboard();
        FragmentManager fm = getSupportFragmentManager();
        // the tabs and Welcome are the app's roots: the screens that led to them leave the back stack
        if (("TabFragment".equals(tag) || "WelcomeFragment".equals(tag)) && !fm.isStateSaved()) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fm.beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Back on the last screen leaves the app, rather than popping back to an empty container. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /** Up takes one screen off the back stack, as Back does (and is kept where Back is). */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tag of the screen on top of the back stack, or null when none is shown.
     */
    public String getCurrentFragmentTag() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        return count > 0 ? fm.getBackStackEntryAt(count - 1).getName() : null;
    }

    public void popBackStack(boolean immediate) {
        FragmentManager fm = getSupportFragmentManager();
        if (immediate) {
            fm.popBackStackImmediate();
        } else {
            fm.popBackStack();
        }
    }

    /**
     * Called when the tabs switch from previousPosition to position.
     */
    public void onPageSelected(int position, int previousPosition) {
    }

    /**
     * Shows the marketing content registered for the key; false when there is none.
     */
    public boolean showTargetView(String targetKey) {
        return false;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public String getAppTitle() {
        return getString(R.string.app_name);
    }

    public void toast(String tag, String message, int duration) {
        CLog.i(tag, message);
        Toast.makeText(this, message, duration).show();
    }

    public void showDialog(int titleId, int messageId, boolean cancelable) {
        showDialog(titleId == 0 ? null : getString(titleId), messageId == 0 ? null : getString(messageId), cancelable, false);
    }

    /**
     * A message dialog with an OK button; one that cannot be cancelled closes only with its OK.
     */
    public void showDialog(String title, String message, boolean cancelable, boolean preferred) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Loads the app font from assets/fonts; the default font stays when it is missing.
     */
    public void setAppFont(String fontName) {
        try {
            mAppFont = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            CLog.w(TAG, "App font not found: " + fontName);
        }
    }

    public Typeface getAppFont() {
        return mAppFont;
    }

    /**
     * Drops the images held in memory, e.g. on sign-out.
     */
    public void clearImageCache() {
        Glide.get(this).clearMemory();
        mStaticMapCache.evictAll();
    }

    @Override
    protected void onDestroy() {
        mStaticMapRequests.dispose();
        if (mStaticMapExecutor != null) {
            mStaticMapExecutor.shutdownNow();
        }
        if (mHiddenMapView != null) {
            mHiddenMapView.onDestroy();
            mHiddenMapView = null;
        }
        mHiddenMap = null;
        super.onDestroy();
    }

    /**
     * Delivers a picture of the trip's route (start and end markers and the route line) to the
     * subscriber, on the main thread: onNext then onComplete, or onError when the trip has no
     * stored route or no picture could be taken. Call on the main thread. Pictures are cached by
     * drive id. Requests are served one at a time, since they share one hidden map; the tag only
     * names the requester in the log.
     */
    public void requestStaticMap(Observer<Bitmap> subscriber, String tag, ProcessedTripSummary trip) {
        Disposable cancel = Disposables.empty();
        subscriber.onSubscribe(cancel);
        Bitmap cached = mStaticMapCache.get(trip.driveId);
        if (cached != null) {
            subscriber.onNext(cached);
            subscriber.onComplete();
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ensureHiddenMap();
        String driveId = trip.driveId;
        // drawStaticMap reports its own failures, so this chain never ends in an error that
        // could go undelivered after the activity is destroyed.
        mStaticMapRequests.add(Completable.fromAction(() -> drawStaticMap(subscriber, tag, driveId, cancel))
                .subscribeOn(mStaticMapScheduler)
                .subscribe());
    }

    private void postStaticMapError(Observer<Bitmap> subscriber, Disposable cancel, Throwable error) {
        mHandler.post(() -> {
            if (!cancel.isDisposed() && !isDestroyed()) {
                subscriber.onError(error);
            }
        });
    }

    private void ensureHiddenMap() {
        if (mHiddenMapView != null) {
            return;
        }
        mStaticMapExecutor = Executors.newSingleThreadExecutor();
        mStaticMapScheduler = Schedulers.from(mStaticMapExecutor);
        GoogleMapOptions options = new GoogleMapOptions()
                .liteMode(true)
                .compassEnabled(false)
                .mapToolbarEnabled(false);
        mHiddenMapView = new MapView(this, options);
        mHiddenMapView.onCreate(null);
        mHiddenMapView.getMapAsync(map -> {
            // The view is never attached to a window, so it gets its size by hand: the display
            // width by the static image height. newLatLngBounds needs a laid-out map.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDimensionPixelSize(R.dimen.map_static_image_size_height);
            mHiddenMapView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            mHiddenMapView.layout(0, 0, width, height);
            map.setOnMapLoadedCallback(() -> {
                map.setOnMapLoadedCallback(null);
                mHiddenMap = map;
                mHiddenMapReady.countDown();
            });
        });
    }

    /**
     * Runs on the static map thread: reads the route, then hands the drawing to the main thread
     * and waits until the picture is delivered, so only one request uses the hidden map at a time.
     */
    private void drawStaticMap(Observer<Bitmap> subscriber, String tag, String driveId, Disposable cancel) {
        if (cancel.isDisposed()) {
            return;
        }
        try {
            if (!mHiddenMapReady.await(STATIC_MAP_TIMEOUT_SEC, TimeUnit.SECONDS)) {
                postStaticMapError(subscriber, cancel,
                        new IllegalStateException("Map not ready: no static map for drive " + driveId));
                return;
            }
            MapScoredTrip mapTrip = new MapDataReader(this).getScoredDrive(driveId);
            List<MapWaypoint> points = mapTrip == null ? null : mapTrip.waypoints;
            if (points == null || points.isEmpty()) {
                postStaticMapError(subscriber, cancel, new IllegalStateException("No route for drive " + driveId));
                return;
            }
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(ContextCompat.getColor(this, R.color.route_line_color))
                    .width(2f);
            for (MapWaypoint point : points) {
                LatLng latLng = new LatLng(point.lat, point.lon);
                boundsBuilder.include(latLng);
                polylineOptions.add(latLng);
            }
            MapWaypoint first = points.get(0);
            MapWaypoint last = points.get(points.size() - 1);
            CountDownLatch latch = new CountDownLatch(1);
            MapRequest request = new MapRequest(this::updateStaticMap, tag, driveId,
                    new LatLng(first.lat, first.lon), new LatLng(last.lat, last.lon), polylineOptions,
                    boundsBuilder.build(), cancel, subscriber, latch);
            mHandler.post(new DeferredActionRunnable(0, this, request));
            if (!latch.await(STATIC_MAP_TIMEOUT_SEC, TimeUnit.SECONDS)) {
                CLog.w(TAG, tag + ": static map timed out for drive " + driveId);
                mHandler.post(() -> {
                    if (latch.getCount() > 0 && !cancel.isDisposed() && !isDestroyed()) {
                        if (mHiddenMap != null) {
                            mHiddenMap.setOnMapLoadedCallback(null);
                        }
                        subscriber.onError(new IllegalStateException("Static map timed out for drive " + driveId));
                        cancel.dispose();
                    }
                });
            }
        } catch (InterruptedException e) {
            // The activity is gone: nobody waits for the picture any more.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            postStaticMapError(subscriber, cancel, e);
        }
    }

    /**
     * Main thread: draws the route on the hidden map and delivers its snapshot; releases the latch
     * in every case.
     */
    @SuppressWarnings("unchecked")
    private void updateStaticMap(String tag, String driveId, LatLng start, LatLng end, PolylineOptions polylineOptions,
                                 LatLngBounds bounds, Disposable cancel, Observer subscriber, CountDownLatch latch) {
        GoogleMap map = mHiddenMap;
        if (map == null || cancel.isDisposed() || isDestroyed()) {
            latch.countDown();
            return;
        }
        try {
            map.clear();
            map.addMarker(new MarkerOptions().position(start)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_marker)));
            map.addMarker(new MarkerOptions().position(end)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end_marker)));
            map.addPolyline(polylineOptions);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, STATIC_MAP_PADDING_PX));
        } catch (RuntimeException e) {
            latch.countDown();
            if (!cancel.isDisposed()) {
                subscriber.onError(e);
            }
            return;
        }
        map.setOnMapLoadedCallback(() -> {
            // Cleared first, so tile loads of the next request do not take this snapshot again.
            map.setOnMapLoadedCallback(null);
            map.snapshot(bitmap -> {
                try {
                    if (cancel.isDisposed()) {
                        return;
                    }
                    if (bitmap == null) {
                        subscriber.onError(new IllegalStateException("Failed to obtain snapshot for drive " + driveId));
                    } else {
                        mStaticMapCache.put(driveId, bitmap);
                        subscriber.onNext(bitmap);
                        subscriber.onComplete();
                    }
                } finally {
                    latch.countDown();
                }
            });
        });
    }

    public void share(String title, String url, String text) {
        shareWithNoScreenshot(text + "\n" + url, title);
    }

    public void share(String title, String url, String text, View screenshotView) {
        share(title, url, text, takeViewScreenshot(screenshotView));
    }

    public void shareWithNoScreenshot(String message, String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s", message, url));
        startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * A request to draw a trip route on a map: the update runs on the main thread.
     */
    public static final class MapRequest {
        public final MapUpdateCallback callback;
        public final String firstText;
        public final String secondText;
        public final LatLng start;
        public final LatLng end;
        public final PolylineOptions polylineOptions;
        public final LatLngBounds bounds;
        public final Disposable disposable;
        public final Observer subscriber;
        public final CountDownLatch latch;

        public MapRequest(MapUpdateCallback callback, String firstText, String secondText, LatLng start, LatLng end,
                          PolylineOptions polylineOptions, LatLngBounds bounds, Disposable disposable,
                          Observer subscriber, CountDownLatch latch) {
            this.callback = callback;
            this.firstText = firstText;
            this.secondText = secondText;
            this.start = start;
            this.end = end;
            this.polylineOptions = polylineOptions;
            this.bounds = bounds;
            this.disposable = disposable;
            this.subscriber = subscriber;
            this.latch = latch;
        }
    }

    /**
     * Draws a route with its start and end markers; the latch is released once it is drawn.
     */
    public interface MapUpdateCallback {
        void updateMap(String firstText, String secondText, LatLng start, LatLng end, PolylineOptions polylineOptions,
                       LatLngBounds bounds, Disposable disposable, Observer subscriber, CountDownLatch latch);

        static void runMapUpdate(MapUpdateCallback callback, String firstText, String secondText, LatLng start, LatLng end,
                                 PolylineOptions polylineOptions, LatLngBounds bounds, Disposable disposable,
                                 Observer subscriber, CountDownLatch latch) {
            callback.updateMap(firstText, secondText, start, end, polylineOptions, bounds, disposable, subscriber, latch);
        }
    }

    public static void handleMapRequest(TabActivity activity, MapRequest request) {
        activity.getHandler().post(new PolylineRunnable(request.callback, request.firstText, request.secondText,
                request.start, request.end, request.polylineOptions, request.bounds, request.disposable,
                request.subscriber, request.latch));
    }
}
