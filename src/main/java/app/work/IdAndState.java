/*
 * Pairs a work id with its WorkInfo state as a value type. equals, hashCode and toString all use
 * both fields, so the same id in different states compares unequal.
 */
package app.work;


import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkInfo;

public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState other = (IdAndState) obj;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        int i;
        // Computed as 31 × id hash + state hash; both fields must be non-null here.
        i = this.id.hashCode() * 31;
        return this.state.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
