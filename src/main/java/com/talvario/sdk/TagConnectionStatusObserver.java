/*
 * Tracks a tag's link state (DISCONNECTED, POOR_CONNECTION, CONNECTED) and its MAC address. Each
 * is published through a BehaviorSubject, so new subscribers get the latest value on the Android
 * main thread. The connection callbacks all feed into the synchronized updateStatus. It emits only
 * on a real change and rearms a watchdog that runs on a private handler thread. When the watchdog
 * fires, CONNECTED drops to POOR_CONNECTION and POOR_CONNECTION drops to DISCONNECTED, so silence
 * for two timeouts ends a link. The status field is guarded by the instance monitor.
 */
package com.talvario.sdk;

import io.reactivex.Observer;
import android.os.Handler;
import android.os.Looper;


import com.talvario.sdk.types.TagConnectionStatus;
import com.talvario.sdk.util.ConcurrentUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
public class TagConnectionStatusObserver {
    private static final String TAG = "TagConnectionStatusObserver";
    private TagConnectionStatus status;
    /**
     * Holds the same value as status once updateStatus has run; getStatus reads from here rather
     * than from the field.
     */
    private final BehaviorSubject statusSubject = BehaviorSubject.create();
    private final BehaviorSubject tagMacSubject = BehaviorSubject.create();
    private Runnable watchdog;
    private final Handler handler;
    /**
     * Delay before the watchdog downgrades the state; every non-DISCONNECTED update and every
     * matching data event restarts it.
     */
    private final long watchdogTimeoutMs = 21000;

    private static TagConnectionStatusObserver instance;

    /**
     * Emits only when the state actually changes, but always cancels the pending watchdog. The
     * watchdog is reposted for every state except DISCONNECTED, so a repeated CONNECTED still
     * restarts the timeout while DISCONNECTED leaves no timer running.
     */
    private synchronized void updateStatus(TagConnectionStatus s) {
        if (s != this.status) {
            CLog.i(TAG, "tag_connection_status state_changed " +
                    this.status + " -> " + s);
            this.status = s;
            statusSubject.onNext(s);
        }
        handler.removeCallbacks(watchdog);
        if (s != TagConnectionStatus.DISCONNECTED) {
            handler.postDelayed(watchdog, watchdogTimeoutMs);
        }
    }

    public TagConnectionStatusObserver() {
        this.watchdog = new Runnable() {

            @Override public void run() {
                synchronized (TagConnectionStatusObserver.getInstanceOrNull()) {
                    CLog.w(TAG, "watchdog went off in state " + TagConnectionStatusObserver.getCurrentStatus(TagConnectionStatusObserver.this));
                    // Two-step decay: a CONNECTED link with no data for one timeout becomes
                    // POOR_CONNECTION. The reposted watchdog then fires again and yields
                    // DISCONNECTED, which posts no further timer.
                    TagConnectionStatus newState = TagConnectionStatus.POOR_CONNECTION;
                    if (TagConnectionStatusObserver.getCurrentStatus(TagConnectionStatusObserver.this) == TagConnectionStatus.POOR_CONNECTION) {
                        newState = TagConnectionStatus.DISCONNECTED;
                    }
                    TagConnectionStatusObserver.updateStatus(TagConnectionStatusObserver.this, newState);
                }
            }
        };

        // The handler must exist before updateStatus is called below, because updateStatus uses it
        // to cancel and post the watchdog.
        ConcurrentUtils.MonitoredHandlerThread t = new ConcurrentUtils.MonitoredHandlerThread(TAG, false);
        t.start();
        Looper looper = t.getLooper();
        handler = new Handler(looper);
        // status starts null, so this first call always emits DISCONNECTED and seeds
        // statusSubject, making getStatus non-null from construction on.
        updateStatus(TagConnectionStatus.DISCONNECTED);
    }

    /**
     * reset watchdog only if the current status matches the given state
     *
     * @param s state to match
     * @return true if state matched, false otherwise
     */
    private synchronized boolean resetWatchdogIfMatches(TagConnectionStatus s) {
        // Only restarts the timeout; status and subscribers are left untouched.
        if (s == this.status) {
            handler.removeCallbacks(watchdog);
            handler.postDelayed(watchdog, watchdogTimeoutMs);
            return true;
        }
        return false;
    }

    /**
     * Lazily creates the instance on the first call, requiring the SDK to be initialized first;
     * later calls return the same object.
     */
    public static synchronized TagConnectionStatusObserver get() {
        if (instance == null) {
            Sdk.throwIfNotInitialized();
            instance = new TagConnectionStatusObserver();
        }
        return instance;
    }

    /**
     * Returns null until get() has created the instance.
     */
    public static TagConnectionStatusObserver getInstanceOrNull() {
        return instance;
    }

    public static TagConnectionStatus getCurrentStatus(TagConnectionStatusObserver observer) {
        return observer.status;
    }

    public static void updateStatus(TagConnectionStatusObserver observer, TagConnectionStatus s) {
        observer.updateStatus(s);
    }

    public TagConnectionStatus getStatus() {
        return (TagConnectionStatus) this.statusSubject.getValue();
    }

    public String getTagMacAddress() {
        return (String) this.tagMacSubject.getValue();
    }

    public void onConnected() {
        CLog.v(TAG, "onConnected");
        updateStatus(TagConnectionStatus.CONNECTED);
    }

    public void onConnecting(String mac) {
        CLog.v(TAG, "onConnecting");
        // mac must be non-null. The address is re-emitted only when it differs, so subscribers
        // never see the same address twice in a row.
        if (!mac.equals(this.tagMacSubject.getValue())) {
            CLog.i(TAG, "onConnecting " + ((String) this.tagMacSubject.getValue()) + "->" + mac);
            this.tagMacSubject.onNext(mac);
        }
        // A connecting event on a link that is already CONNECTED just keeps it alive; from any
        // other state it moves to POOR_CONNECTION and arms the watchdog.
        if (!resetWatchdogIfMatches(TagConnectionStatus.CONNECTED)) {
            updateStatus(TagConnectionStatus.POOR_CONNECTION);
        }
    }

    public void onDataReceived() {
        // Refreshes the timeout only while the link is CONNECTED or POOR_CONNECTION; data arriving
        // while DISCONNECTED changes nothing.
        resetWatchdogIfMatches(TagConnectionStatus.CONNECTED);
        resetWatchdogIfMatches(TagConnectionStatus.POOR_CONNECTION);
    }

    public void onDisconnected() {
        CLog.v(TAG, "onDisconnected");
        updateStatus(TagConnectionStatus.DISCONNECTED);
    }

    public void onDisconnecting() {
        CLog.v(TAG, "onDisconnecting");
        // An already disconnected link stays as it is. Otherwise the link is marked
        // POOR_CONNECTION, and the watchdog takes it to DISCONNECTED one timeout later if nothing
        // else updates it.
        synchronized (this) {
            if (this.status == TagConnectionStatus.DISCONNECTED) {
                return;
            }
        }
        updateStatus(TagConnectionStatus.POOR_CONNECTION);
    }

    public void onSensed(String mac) {
        CLog.v(TAG, "onSensed " + mac);
        synchronized (this) {
            // Sensing a tag matters only while DISCONNECTED. It records the MAC and raises the
            // state to POOR_CONNECTION, so a tag that never connects falls back to DISCONNECTED
            // when the watchdog fires.
            if (this.status != TagConnectionStatus.DISCONNECTED) {
                return;
            }
        }
        if (!mac.equals(this.tagMacSubject.getValue())) {
            this.tagMacSubject.onNext(mac);
        }
        updateStatus(TagConnectionStatus.POOR_CONNECTION);
    }

    public void subscribe(Observer subscriber) {
        // observeOn moves delivery to the main thread, and the BehaviorSubject replays its latest
        // state to the new subscriber first.
        this.statusSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void subscribeToTagMacAddress(Observer subscriber) {
        this.tagMacSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
