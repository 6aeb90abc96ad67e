/*
 * Base for managers that need a Model: it saves and reads objects as JSON strings in the shared
 * preferences from Sp.get using the model's Gson, and tracks bus registration through onStart and
 * onStop. It also offers checks that throw when called off the main thread or while unregistered.
 * postToUiThread delivers a callback result on the main thread, queuing it through the model's
 * main handler when called from another thread.
 */
package com.talvario.drivewell.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;


import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.BusNotRegisteredException;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.NotMainThreadException;
import com.talvario.sdk.util.Sp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Helper class for implementing Managers.
 * <p/>
 * Provides JSON storage in shared preferences, bus registration, thread checks
 * and access to the Model.
 */
public abstract class AbstractManager {
    private final static String TAG = "AbstractManager";
    final Model mModel;
    final Context mContext;
    /**
     * Keeps onStart and onStop paired so the bus sees at most one registration; checkBusRegistered
     * reads it.
     */
    boolean mIsBusRegistered = false;

    public <T> T loadFromJson(String tag, String key, Type type) {
        SharedPreferences sp = Sp.get();
        return loadFromJson(tag, sp, key, type);
    }

    /**
     * Applies the edit itself; apply writes to disk asynchronously.
     */
    public void saveToJson(String tag, String key, Object obj, Type type) {
        SharedPreferences.Editor edit = Sp.get().edit();
        saveToJson(tag, edit, key, obj, type);
        edit.apply();
        CLog.v(tag, "put k=" + key);
    }

    /**
     * Writes only into the given editor; the caller must apply or commit it, which lets several
     * keys go out in one edit.
     */
    public void saveToJson(String tag, SharedPreferences.Editor edit, String key, Object obj, Type type) {
        Gson gson = mModel.getGson();
        edit.putString(key, gson.toJson(obj, type));
        CLog.v(tag, "put k=" + key);
    }

    public <T> T loadFromJson(String tag, SharedPreferences sp, String key, Type type) {
        T obj = null;
        String value = sp.getString(key, null);
        // A missing key gives null without calling Gson.
        if (value == null) {
            CLog.v(tag, "loadFromJson: no value");
            return null;
        }
        try {
            Gson gson = mModel.getGson();
            obj = gson.fromJson(value, type);

            CLog.v(tag, "loadFromJson " + key);
        } catch (JsonSyntaxException e) {
            CLog.e(tag, "Could not parse " + key);
            // The unparseable value is removed so later loads return null at once instead of
            // failing again.
            SharedPreferences.Editor edit = sp.edit();
            edit.remove(key);
            edit.apply();
            CLog.v(tag, "loadFromJson: json error");
            return null;
        }
        return obj;
    }

    public AbstractManager(Model model) {
        mModel = model;
        // The application context is stored rather than the model's own, so the manager holds no
        // shorter-lived context.
        mContext = model.getContext().getApplicationContext();
    }

    /**
     * Throws a BusNotRegisteredException if this manager is not registered on the bus.
     */
    public void checkBusRegistered() {
        if (!mIsBusRegistered) {
            CLog.w(TAG, "checkBusRegistered");
            throw new BusNotRegisteredException();
        }
    }

    /**
     * Return the current Model.
     */
    public Model getModel() {
        return mModel;
    }

    /**
     * Registers this manager on the bus if it is not registered yet.
     */
    public void onStart() {
        if (!mIsBusRegistered) {
            CLog.v(TAG, "registering bus");
            BusProvider.getInstance().register(this);
            mIsBusRegistered = true;
        }
    }

    /**
     * Unregisters this manager from the bus if it is registered.
     */
    public void onStop() {
        if (mIsBusRegistered) {
            CLog.v(TAG, "unregistering bus");
            BusProvider.getInstance().unregister(this);
            mIsBusRegistered = false;
        }
    }

    /**
     * Throws a NotMainThreadException if not on main thread.
     */
    public void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CLog.w(TAG, "checkMainThread");
            throw new NotMainThreadException();
        }
    }

    public void checkState() {
        // The thread is checked first, so off the main thread NotMainThreadException is thrown
        // even when unregistered.
        checkMainThread();
        checkBusRegistered();
    }

    public <T> void postToUiThread(final Callback<T> callback, final T data) {
        if (callback == null) return;
        // A null callback is dropped; on the main thread the callback runs before this returns,
        // otherwise it runs later from the handler queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.post(data);
        } else {
            getModel().getMainHandler().post(new Runnable() {
                public void run() {
                    callback.post(data);
                }
            });
        }
    }
}
