/*
 * Base for services that make a blocking GET through the shared PassThroughManager's requester and
 * wrap the outcome as a ServerResponse, parsing success bodies with Gson into the requested class.
 */
package com.talvario.drivewell.app.service;

import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.app.ServerResponse;
import com.talvario.sdk.PassThruRequester;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public class BaseService {
    private final PassThroughManager passThroughManager = PassThroughManager.get();

    public final PassThroughManager getPassThroughManager() {
        return this.passThroughManager;
    }

    /**
     * Runs the request on the calling thread with an empty header map and returns either a Success
     * or an Error.
     */
    public final <T> Object synchronousRequestGet(String str, Class<T> cls, Continuation<? super ServerResponse<T>> continuation) {
        Integer num;
        PassThruRequester.SynchronousResponse synchronousRequest = this.passThroughManager.getPassThruRequester().synchronousRequest(PassThruRequester.REQUEST_METHOD.GET, str, new LinkedHashMap(), null, null, false);
        Integer num2 = null;
        // Only HTTP 200 counts as success; a null response yields an Error with a null code, other
        // statuses carry their code, and the other two Error values are always null.
        if (synchronousRequest == null || synchronousRequest.httpCode != 200) {
            if (synchronousRequest != null) {
                num = new Integer(synchronousRequest.httpCode);
            } else {
                num = null;
            }
            return new ServerResponse.Error(num, num2, num2);
        }
        // The raw response text is parsed by a fresh Gson instance into cls.
        return new ServerResponse.Success(new com.google.gson.Gson().fromJson(synchronousRequest.response, cls));
    }
}
