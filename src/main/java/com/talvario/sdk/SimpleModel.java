/*
 * Implements Model over an Android context. Configuration, the user manager and the task scheduler
 * are fetched once in the constructor. Authentication and the network check are answered live, and
 * getGson builds a serializer with the SDK's date, time-zone and error-code adapters. The account,
 * device-settings, service, support, trip and vehicle-tags getters return null, and isForeground
 * always returns false. The lifecycle hooks only log, except onStart and onStop, which register
 * and unregister this object on the event bus.
 */
package com.talvario.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerErrorCodeDeserializer;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DateDeserializer;
import com.talvario.sdk.types.DateSerializer;
import com.talvario.sdk.types.TimeZoneDeserializer;
import com.talvario.sdk.types.TimeZoneSerializer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class SimpleModel implements Model {

    final UserManager userManager;

    final Context context;
    final Configuration configuration;
    final RemoteTaskScheduler taskScheduler;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread built the model.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SimpleModel(Context context) {
        this.context = context;
        configuration = AppConfiguration.getConfiguration(context);

        userManager = UserManager.get(context);
        taskScheduler = RemoteTaskScheduler.get(context);
    }

    /**
     * No account manager is provided here; callers receive null.
     */
    @Override
    public AccountManager getAccountManager() {
        return null;
    }

    @Override
    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public DeviceSettingsManager getDeviceSettingsManager() {
        return null;
    }

    /**
     * Builds a new Gson on every call. Dates and time zones get both a serializer and a
     * deserializer, while error codes are only deserialized. The naming policy maps a field such
     * as labelSequence to the JSON key label_sequence.
     */
    @Override
    public Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        builder.registerTypeAdapter(Date.class, new DateSerializer());
        builder.registerTypeAdapter(TimeZone.class, new TimeZoneDeserializer());
        builder.registerTypeAdapter(TimeZone.class, new TimeZoneSerializer());
        builder.registerTypeAdapter(AppServerErrorCode.class, new AppServerErrorCodeDeserializer());
        FieldNamingPolicy policy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        Objects.requireNonNull(policy);
        builder.setFieldNamingPolicy(policy);
        return builder.create();
    }

    @Override
    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public TelematicsServiceManager getServiceManager() {
        return null;
    }

    @Override
    public SupportManager getSupportManager() {
        return null;
    }

    @Override
    public RemoteTaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    @Override
    public long getTime() {
        // Wall-clock milliseconds since the epoch.
        return System.currentTimeMillis();
    }

    @Override
    public TripManager getTripManager() {
        // No trip manager is provided here, so callers that need one get null.
        return null;
    }

    @Override
    public VehicleTagsManager getVehicleTagsManager() {
        return null;
    }

    @Override
    public boolean isAuthenticated() {
        return userManager.isAuthenticated();
    }

    @Override
    public boolean isForeground() {
        // Always reports background.
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        Context context = this.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, or one that isn't connected, gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CLog.i("SimpleModel", "userID=" + UserManager.get(context).getUserID());
    }

    @Override
    public void onDestroy() {
        CLog.v("SimpleModel", "onDestroy");
    }

    @Override
    public void onPause() {
        CLog.v("SimpleModel", "onPause");
    }

    @Override
    public void onResume() {
        CLog.v("SimpleModel", "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        CLog.v("SimpleModel", "onSaveInstanceState");
    }

    @Override
    public void onStart() {
        CLog.v("SimpleModel", "onStart");
        // Must be paired with the unregister in onStop so this object is on the bus only between
        // start and stop.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        CLog.v("SimpleModel", "onStop");
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void toast(String tag, String msg, int duration) {
        CLog.v(tag, "toast: " + msg);
        // Shown from the calling thread; Toast needs a thread with a Looper, so callers elsewhere
        // can post through getMainHandler.
        Toast.makeText(context, msg, duration).show();
    }

}
