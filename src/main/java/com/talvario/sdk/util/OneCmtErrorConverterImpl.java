/*
 * Translates errors from the core API into the SDK's older exception types. Known auth errors
 * become an AppServerResponseException with status 400 and a matching AppServerErrorCode. A
 * ServerError becomes an AppServerResponseException built from its details, or a plain
 * NetworkException carrying its HTTP code when it has no details. Any other throwable is returned
 * as it is.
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

public final class OneCmtErrorConverterImpl implements OneCmtErrorConverter{
    @Override
    public Throwable toBackwardsCompatibleException(Throwable throwable) {
        // The instanceof checks run in order and the first match wins, so if one error class
        // extends another, the earlier branch decides the mapping.
        Throwable err = throwable;
        if (err instanceof NotAuthenticatedError) {
            err = createBackwardsCompatibleException(AppServerErrorCode.NOT_AUTHORIZED, "NOT_AUTHORIZED");
        } else if (err instanceof InvalidUserIdentifierError) {
            err = createBackwardsCompatibleException(AppServerErrorCode.BAD_REQUEST, "BAD_REQUEST");
        } else if (err instanceof AccountNotFoundError) {
            err = createBackwardsCompatibleException(AppServerErrorCode.ACCOUNT_NOT_FOUND, "ACCOUNT_NOT_FOUND");
        } else if (err instanceof ExpiredPinError) {
            err = createBackwardsCompatibleException(AppServerErrorCode.AUTH_CODE_EXPIRED, "AUTH_CODE_EXPIRED");
        } else if (err instanceof InvalidPinError) {
            err = createBackwardsCompatibleException(AppServerErrorCode.WRONG_AUTH_CODE, "WRONG_AUTH_CODE");
        } else if (err instanceof ServerError) {
            // The cast selects the private ServerError overload rather than calling this method
            // again.
            err = toBackwardsCompatibleException((ServerError) err);
        }
        return err;
    }

    private NetworkException toBackwardsCompatibleException(ServerError err) {
        NetworkException backwardsCompatibleException;
        ErrorDetails details = err.getDetails();
        AppServerResponseException exception;
        NetworkException networkException;
        // Without details there is no error code or message to carry, so only the HTTP status
        // remains; a 503 with no details becomes NetworkException(503).
        if (details != null) {
            exception = toAppServerResponseException(details, err.getHttpErrorCode());
        } else {
            exception = null;
        }

        if (exception != null) {
            networkException = exception;
        } else {
            networkException = new NetworkException(err.getHttpErrorCode());
        }
        backwardsCompatibleException = networkException;
        return backwardsCompatibleException;
    }

    // provides a backwards compatible exception
    private AppServerResponseException createBackwardsCompatibleException(AppServerErrorCode code, String message) {
        // Each mapped auth error reports HTTP 400 whatever its original status, with the code's
        // name as the message.
        return new AppServerResponseException(400, code, null, message, null);
    }

    private AppServerResponseException toAppServerResponseException(ErrorDetails details, int httpErrorCode) {
        // The details' string error code is looked up through AppServerErrorCode.fromKey, and the
        // server's HTTP code is kept as the status.
        return new AppServerResponseException(
                httpErrorCode, AppServerErrorCode.fromKey(details.getErrorCode()), null, details.getErrorMessage(),
                details.getErrorDetails());
    }
}
