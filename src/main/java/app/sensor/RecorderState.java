/*
 * Value type with final fields describing one recorder state: its name, the collector and
 * processor configuration sets, state parameters, driving, wakeful and foreground flags, and a
 * nextState function. equals and hashCode cover all eight fields, so two states match only when
 * every field does, nextState included under its own equals. toString renders the fields on a
 * single line.
 */
package app.sensor;

import java.util.Set;

public final class RecorderState {
    public final String stateName;
    public final Set collectorConfigurations;
    public final Set processorConfigurations;
    public final CollectorParams stateConfigParams;
    public final boolean isDriving;
    public final boolean isWakeful;
    public final boolean isForeground;
    /**
     * Function giving the following state; it takes part in equality and hashing like the data
     * fields.
     */
    public final kotlin.jvm.functions.Function1 nextState;

    public RecorderState(String stateName,
                         Set collectorConfigurations,
                         Set processorConfigurations,
                         CollectorParams stateConfigParams,
                         boolean isDriving,
                         boolean isWakeful,
                         boolean isForeground,
                         kotlin.jvm.functions.Function1 nextState) {
        // stateName is the only reference left unchecked, so it may be null; every other reference
        // must be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collectorConfigurations, "collectorConfigurations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processorConfigurations, "processorConfigurations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateConfigParams, "stateConfigParams");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextState, "nextState");
        this.stateName = stateName;
        this.collectorConfigurations = collectorConfigurations;
        this.processorConfigurations = processorConfigurations;
        this.stateConfigParams = stateConfigParams;
        this.isDriving = isDriving;
        this.isWakeful = isWakeful;
        this.isForeground = isForeground;
        this.nextState = nextState;
    }

    @Override
    public String toString() {
        String format = "RecorderState(\n        |stateName=" + stateName + ",\n        |collectorConfigurations=" + collectorConfigurations
                + ",\n        |processorConfigurations=" + processorConfigurations
                + ",\n        |stateConfigParams=" + stateConfigParams + ", isDriving=" + isDriving
                + ",\n        |isWakeful=" + isWakeful + ",\n        |isForeground=" + isForeground + "\n        |)";
        // trimIndent runs first and then every newline is removed, so the result is always one
        // line.
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trimIndent(format), "\n", "", false);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut; otherwise fields are compared in declaration order and the first
        // mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecorderState)) {
            return false;
        }
        RecorderState that = (RecorderState) other;
        // The configuration sets compare by Set equality, so element order does not matter.
        return !kotlin.jvm.internal.Intrinsics.areEqual(this.stateName, that.stateName) ? false :
                !kotlin.jvm.internal.Intrinsics.areEqual(this.collectorConfigurations, that.collectorConfigurations) ? false :
                        !kotlin.jvm.internal.Intrinsics.areEqual(this.processorConfigurations, that.processorConfigurations) ? false :
                                !kotlin.jvm.internal.Intrinsics.areEqual(this.stateConfigParams, that.stateConfigParams) ? false :
                                        this.isDriving != that.isDriving ? false :
                                                this.isWakeful != that.isWakeful ? false :
                                                        this.isForeground != that.isForeground ? false :
                                                                kotlin.jvm.internal.Intrinsics.areEqual(this.nextState, that.nextState);
    }

    @Override
    public int hashCode() {
        // A null stateName, which the constructor allows, hashes as zero.
        int result = (stateName == null ? 0 : stateName.hashCode()) * 31;
        // Each step adds one field's hash and then multiplies by 31, covering the same fields
        // equals compares, so equal states hash alike.
        result = (collectorConfigurations.hashCode() + result) * 31;
        result = (processorConfigurations.hashCode() + result) * 31;
        // Example: with a null stateName and two empty sets, since an empty Set hashes to 0,
        // result is still 0 here, so this starts from stateConfigParams' hash times 31 before the
        // flags are folded in.
        result = DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash((stateConfigParams.hashCode() + result) * 31, isDriving), isWakeful), isForeground);
        return nextState.hashCode() + result;
    }
}
