/*
 * Typed response for account deletion that adds nothing to the inherited server response.
 */
package com.talvario.drivewell.managers.models;

import com.talvario.sdk.types.AppServerResponse;

public final class AccountDeletionResponse extends AppServerResponse {
}
