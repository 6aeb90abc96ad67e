/*
 * Receives the POST body as a String from upstream and starts the request on the io scheduler.
 * Results go through PassThruRequester's response observer, and upstream errors are forwarded to
 * the subscriber on the given scheduler.
 */
package com.talvario.sdk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Each instance carries everything one POST needs, and PostRequestSource reads these fields when
 * the request runs.
 */
class PostObserver implements Observer {
    final String url;
    final Map<String,String> headers;
    final Map<String,String> queryParams;
    final Type responseType;
    final Gson gson;
    final Observer subscriber;
    final Scheduler scheduler;
    final PassThruRequester requester;

    public PostObserver(PassThruRequester requester, String url, Map<String,String> headers, Map<String,String> queryParams, Type responseType, Gson gson, Observer subscriber, Scheduler scheduler) {
        this.requester = requester;
        this.url = url;
        this.headers = headers;
        this.queryParams = queryParams;
        this.responseType = responseType;
        this.gson = gson;
        this.subscriber = subscriber;
        this.scheduler = scheduler;
    }

    public void onBodyReceived(String post) {
        CLog.d("PassThru", "POST onNext [" + url + "] body=[" + post + "]");
        // The request runs on the io scheduler, and the response observer delivers the result to the
        // subscriber on the given scheduler.
        Observable.create(new PostRequestSource(this, post)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(PassThruRequester.createResponseObserver(requester, url, responseType, gson, subscriber, scheduler));
    }

    @Override
    public void onError(Throwable e) {
        CLog.d("PassThru", "POST onError " + e.getMessage());
        // The error bypasses the request entirely and goes straight to the original subscriber.
        Observable.create(new PostErrorSource(this, e)).subscribeOn(Schedulers.io()).observeOn(scheduler).subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Disposable d) {
        CLog.d("PassThru", "POST onSubscribe");
    }

    @Override
    public void onNext(Object body) {
        // The body must be a String; any other value fails with ClassCastException here.
        onBodyReceived((String)body);
    }

    @Override
    public void onComplete() {
        CLog.d("PassThru", "POST onComplete");
    }
}
