/*
 * Holds a notification extender together with a notification id that every instance sets to 100,
 * with value-style equality, hashing and text.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class InternalNotificationConfiguration {
    public final int notificationId;
    public final ViewLongFunction notificationExtender;

    public InternalNotificationConfiguration(ViewLongFunction notificationExtender) {
        notificationId = 100;
        this.notificationExtender = notificationExtender;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalNotificationConfiguration)) {
            return false;
        }
        InternalNotificationConfiguration other = (InternalNotificationConfiguration) o;
        if (notificationId != other.notificationId) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationExtender, other.notificationExtender)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id is always 100, so this equals 3100 plus the extender's hash. Equality likewise
        // turns only on the extender, which equals compares null-safely through areEqual, while
        // hashCode needs it non-null.
        int hashCode = Integer.hashCode(notificationId) * 31;
        return notificationExtender.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "InternalNotificationConfiguration(notificationId=" + notificationId + ", notificationExtender=" + notificationExtender + ")";
    }
}
