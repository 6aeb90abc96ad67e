package com.talvario.sdk;

import W3.s_2;
import W3.v_2;

import f4.e_2;

import com.google.gson.c_2;

import io.reactivex.internal.operators.observable.b_2;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Waits for a request body from upstream, then sends it as a POST and routes the response or error
 * to the subscriber.
 */
class PostObserver implements s_2 {
    final String url;
    final Map<String,String> headers;
    final Map<String,String> queryParams;
    final Type responseType;
    final c_2 gson;
    final s_2 subscriber;
    final v_2 scheduler;
    final PassThruRequester requester;

    public PostObserver(PassThruRequester requester, String url, Map<String,String> headers, Map<String,String> queryParams, Type responseType, c_2 gson, s_2 subscriber, v_2 scheduler) {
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
        // The request runs on e_2.c, and the response observer delivers the result to the
        // subscriber on the given scheduler.
        new b_2(0, new PostRequestSource(this, post)).g(e_2.c).b(e_2.c).e(PassThruRequester.createResponseObserver(requester, url, responseType, gson, subscriber, scheduler));
    }

    @Override
    public void onError(Throwable e) {
        CLog.d("PassThru", "POST onError " + e.getMessage());
        // Errors skip the request and are delivered to the subscriber on its scheduler.
        new b_2(0, new PostErrorSource(this, e)).g(e_2.c).b(scheduler).e(subscriber);
    }

    @Override
    public void onSubscribe(Y3.b_2 d) {
        CLog.d("PassThru", "POST onSubscribe");
    }

    @Override
    public void onNext(Object obj) {
        // Upstream must emit Strings; any other type causes a ClassCastException here.
        onBodyReceived((String)obj);
    }

    @Override
    public void onComplete() {
        CLog.d("PassThru", "POST onComplete");
    }
}
