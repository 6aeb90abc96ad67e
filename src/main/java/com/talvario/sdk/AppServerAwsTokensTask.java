/*
 * Requests fresh AWS tokens from the app server with no request body and stores the parsed
 * AwsTokens through AwsTokens.set. A failure while storing reports LOCAL_FAILURE, while a network
 * failure is only logged with the inherited httpCode.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

public class AppServerAwsTokensTask extends AppServerTask<Void, AwsTokens> {
    public AppServerAwsTokensTask(CoreEnv coreEnv) {
        super(coreEnv, null, null, new TypeToken<AwsTokens>() {
        }.getType(), "AppServerAwsTokensTask");
    }

    @Override // com.talvario.sdk.AppServerTask
    public NetworkResultStatus handleResult(AwsTokens awsTokens) {
        try {
            AwsTokens.set(awsTokens);
            CLog.v("AppServerAwsTokensTask", "refreshed AWS tokens OK expiration=" + awsTokens.expiration);
            return NetworkResultStatus.SUCCESS;
        } catch (Exception e) {
            CLog.e("AppServerAwsTokensTask", "Json exception refreshing tokens", e);
            return NetworkResultStatus.LOCAL_FAILURE;
        }
    }

    @Override // com.talvario.sdk.AppServerTask
    public void handleNetworkError(NetworkException networkException) {
        CLog.i("AppServerAwsTokensTask", "failed to refresh AWS tokens code=" + httpCode);
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getPath() {
        return "/mobile/v3/get_aws_tokens";
    }

    @Override // com.talvario.sdk.AppServerTask
    public String getTag() {
        return "AppServerAwsTokensTask";
    }
}
