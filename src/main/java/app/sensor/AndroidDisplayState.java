/*
 * Value holder for a nullable Boolean flag, exposed through DisplayState.isEnabled. Equality,
 * hashing and the string form are all based on that single field.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class AndroidDisplayState implements DisplayState {
    public final Boolean userPresent;

    public AndroidDisplayState(Boolean userPresent) {
        this.userPresent = userPresent;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AndroidDisplayState)) {
            return false;
        } else {
            AndroidDisplayState state = (AndroidDisplayState) other;
            // Intrinsics.areEqual treats two nulls as equal, so two states whose flag is unknown
            // compare equal.
            if (!Intrinsics.areEqual(this.userPresent, state.userPresent)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Boolean present = this.userPresent;
        // A null flag hashes to 0, which keeps hashing consistent with equals treating nulls as
        // equal.
        return present == null ? 0 : present.hashCode();
    }

    public String toString() {
        return "AndroidDisplayState(userPresent=" + this.userPresent + ")";
    }

    @Override
    public Boolean isEnabled() {
        return this.userPresent;
    }
}
