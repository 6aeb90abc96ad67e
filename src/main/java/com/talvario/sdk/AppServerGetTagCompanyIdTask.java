/*
 * Asks the app server which company a tag belongs to, sending the tag's MAC address as the
 * tag_mac_address query parameter. The reply is parsed but not used: handleResult only logs and
 * reports SUCCESS, and a network error is only logged with the address and the inherited httpCode.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagCompanyIdResponse;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerGetTagCompanyIdTask extends AppServerTask<Void, TagCompanyIdResponse> {
    /**
     * Kept only so both result paths can log which tag was queried.
     */
    private final String macAddress;

    public AppServerGetTagCompanyIdTask(CoreEnv coreEnv, String macAddress) {
        super(coreEnv, null, null, new TypeToken<TagCompanyIdResponse>() {
        }.getType(), "AppServerGetTagCompanyIdTask");
        this.macAddress = macAddress;
        addParameter("tag_mac_address", macAddress);
    }

    @Override // com.talvario.sdk.AppServerTask
    public NetworkResultStatus handleResult(TagCompanyIdResponse tagCompanyIdResponse) {
        CLog.v("AppServerGetTagCompanyIdTask", "handleResult response OK request=" + this.macAddress);
        return NetworkResultStatus.SUCCESS;
    }

    @Override // com.talvario.sdk.AppServerTask
    public void handleNetworkError(NetworkException networkException) {
        CLog.w("AppServerGetTagCompanyIdTask", "handleResult response NOT OK request=" + this.macAddress + " code=" + httpCode);
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getPath() {
        return "/mobile/v3/get_tag_company_id";
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getTag() {
        return "AppServerGetTagCompanyIdTask";
    }
}
