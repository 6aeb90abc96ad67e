/*
 * Immutable pair of an HTTP status code and a message, with value equality.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkError {
    public final int httpCode;
    public final String message;

    public NetworkError(int httpCode, String str) {
        this.httpCode = httpCode;
        // The message is not null-checked, so it may be null.
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkError)) {
            return false;
        }
        NetworkError networkError = (NetworkError) other;
        // The cheap int comparison runs before the string check.
        if (this.httpCode != networkError.httpCode) {
            return false;
        }
        return Intrinsics.areEqual(this.message, networkError.message);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.httpCode) * 31;
        String str = this.message;
        // A code of 404 with a null message hashes to 404*31 + 0 = 12524.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkError(httpCode=");
        sb.append(this.httpCode);
        sb.append(", message=");
        // A null message prints as the word null, e.g. NetworkError(httpCode=404, message=null).
        return sb.append(this.message).append(')').toString();
    }
}
