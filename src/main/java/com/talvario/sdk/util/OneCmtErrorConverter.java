/*
 * Single-method contract that maps a failure Throwable to the one handed on instead.
 * ObserverExtensions passes an instance into ObserverWithErrorConverter, which wraps an Observer.
 */
package com.talvario.sdk.util;

import com.talvario.mobilesdk.core.api.auth.error.AccountNotFoundError;
import com.talvario.mobilesdk.core.api.auth.error.ExpiredPinError;
import com.talvario.mobilesdk.core.api.auth.error.InvalidPinError;
import com.talvario.mobilesdk.core.api.auth.error.InvalidUserIdentifierError;
import com.talvario.mobilesdk.core.api.generic.error.ErrorDetails;
import com.talvario.mobilesdk.core.api.generic.error.NotAuthenticatedError;
import com.talvario.mobilesdk.core.api.generic.error.ServerError;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.NetworkException;

public interface OneCmtErrorConverter {
    /**
     * Returns the throwable to deliver in place of the given one; each implementation decides the
     * mapping.
     */
    Throwable toBackwardsCompatibleException(Throwable throwable);
}
