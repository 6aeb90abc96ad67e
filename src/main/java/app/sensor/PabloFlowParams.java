/*
 * Holds a PabloConfig together with a Flow of config changes, with data-class behaviour. Two
 * instances are equal when both fields are equal via Intrinsics.areEqual. The hash is config's
 * hash times 31 plus configChanges' hash, and toString prints both.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class PabloFlowParams {
    public PabloFlowParams(final PabloConfig config, final kotlinx.coroutines.flow.Flow configChanges) {
        this.config = config;
        this.configChanges = configChanges;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PabloFlowParams)) {
            return false;
        }
        final PabloFlowParams other = (PabloFlowParams) obj;
        if(!Intrinsics.areEqual(this.config, other.config)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.configChanges, other.configChanges)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields, so a null config or configChanges makes
        // hashCode throw NullPointerException.
        return this.config.hashCode()* 31+ this.configChanges.hashCode();
    }

    @Override
    public final String toString() {
        return "PabloFlowParams(config=" + this.config + ", configChanges=" + this.configChanges + ")";
    }

    public final PabloConfig config;
    public final kotlinx.coroutines.flow.Flow configChanges;
}
