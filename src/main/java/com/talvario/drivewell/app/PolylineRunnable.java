/*
 * Runnable that captures everything one map update needs and later passes it unchanged to
 * MapUpdateCallback.runMapUpdate. That covers two strings, start and end points, polyline options,
 * bounds, a disposable, an RxJava observer and a latch. The call can then be queued and run later
 * with the arguments fixed at construction.
 */
package com.talvario.drivewell.app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.concurrent.CountDownLatch;

public final class PolylineRunnable implements Runnable {
    public final String firstText;
    public final String secondText;
    public final LatLng start;
    public final LatLng end;
    public final PolylineOptions polylineOptions;
    public final LatLngBounds bounds;
    public final Disposable disposable;
    public final Observer subscriber;
    /**
     * Only forwarded: this class never counts the latch down, so a thread awaiting it is released
     * only by code reached through runMapUpdate or elsewhere.
     */
    public final CountDownLatch latch;
    public final TabActivity.MapUpdateCallback mapUpdateCallback;

    public PolylineRunnable(TabActivity.MapUpdateCallback mapUpdateCallback, String firstText, String secondText, LatLng start, LatLng end, PolylineOptions polylineOptions, LatLngBounds bounds, Disposable disposable, Observer subscriber, CountDownLatch latch) {
        this.mapUpdateCallback = mapUpdateCallback;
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

    @Override // java.lang.Runnable
    public final void run() {
        // Each run makes the same call with the same objects, so running this twice repeats the
        // update.
        TabActivity.MapUpdateCallback.runMapUpdate(this.mapUpdateCallback, this.firstText, this.secondText, this.start, this.end, this.polylineOptions, this.bounds, this.disposable, this.subscriber, this.latch);
    }
}
