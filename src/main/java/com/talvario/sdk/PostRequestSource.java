/*
 * Runs one POST through PassThruRequester.executeRequest, using the body received by PostObserver
 * and that observer's URL, headers and query parameters.
 */
package com.talvario.sdk;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Performs the POST request with the body received by the observer
class PostRequestSource implements ObservableOnSubscribe {
    final PostObserver observer;
    final String body;

    public PostRequestSource(PostObserver observer, String body) {
        this.observer = observer;
        this.body = body;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // An exception thrown during the request becomes an onError, or only a log line if the
        // subscriber is gone.
        try {
            CLog.d("PassThru", "POST onNext [" + observer.url + "], starting request");
            PostObserver po = observer;
            PassThruRequester.executeRequest(po.requester, PassThruRequester.REQUEST_METHOD.POST, emitter, po.url, po.headers, po.queryParams, body);
        }
        catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            else {
                CLog.w("PassThru", "POST but no active subscriber");
            }
        }
    }
}
