/*
 * Sends an impact alert, raised either by the phone or by a tag, to the app server. Each
 * constructor passes its own request type, so the body is serialized as ImpactAlertPhone or
 * ImpactAlertTag. The reply is kept as a raw org.json JSONObject rather than a Gson-mapped class.
 * postProcessJson may append the alert's ticks to the serialized body, only one attempt is
 * requested, and both result paths only log.
 */
package com.talvario.sdk;


import android.content.Context;

import com.talvario.sdk.internal.types.ImpactAlert;
import com.talvario.sdk.internal.types.ImpactAlertPhone;
import com.talvario.sdk.internal.types.ImpactAlertTag;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

class AppServerImpactAlertTask extends AppServerTask<ImpactAlert, JSONObject> {
    public AppServerImpactAlertTask(Context context, ImpactAlertPhone impactAlertPhone) {
        super(context, impactAlertPhone, new TypeToken<ImpactAlertPhone>() {
        }.getType(), JSONObject.class, "AppServerImpactAlertTask");
    }

    public AppServerImpactAlertTask(Context context, ImpactAlertTag impactAlertTag) {
        super(context, impactAlertTag, new TypeToken<ImpactAlertTag>() {
        }.getType(), new TypeToken<JSONObject>() {
        }.getType(), "AppServerImpactAlertTask");
    }

    @Override // com.talvario.sdk.AppServerTask
    public JSONObject deserializeResponse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonParseException(e);
        }
    }

    @Override // com.talvario.sdk.AppServerTask
    public NetworkResultStatus handleResult(JSONObject jSONObject) {
        CLog.v("AppServerImpactAlertTask", "handleResult");
        return NetworkResultStatus.SUCCESS;
    }

    @Override // com.talvario.sdk.AppServerTask
    public String postProcessJson(String json, ImpactAlert impactAlert) {
        // Splices the raw ticks into the serialized object before its closing brace
        return (impactAlert.ticks == null || !InternalConfiguration.get().isImpactAlertReportTicksMode()) ? json : json.substring(0, json.lastIndexOf(125)) + ", \"ticks\": " + impactAlert.ticks + " }";
    }

    @Override // com.talvario.sdk.AppServerTask
    public int getRequestAttempts() {
        return 1;
    }

    @Override // com.talvario.sdk.AppServerTask
    public void handleNetworkError(NetworkException networkException) {
        CLog.v("AppServerImpactAlertTask", "handleNetworkError");
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getPath() {
        return "/mobile/v3/impact_alert";
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getTag() {
        return "AppServerImpactAlertTask";
    }
}
