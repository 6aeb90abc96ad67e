package app.sensor;

import java.util.Set;

/**
 * One configured recorder state: its collectors, processors, params, flags and next state.
 */
public final class RecorderState {
    public final String stateName;
    public final Set collectorConfigurations;
    public final Set processorConfigurations;
    public final CollectorParams stateConfigParams;
    public final boolean isDriving;
    public final boolean isWakeful;
    public final boolean isForeground;
    public final r4.ErrorBlock nextState;

    public RecorderState(String stateName,
                         Set collectorConfigurations,
                         Set processorConfigurations,
                         CollectorParams stateConfigParams,
                         boolean isDriving,
                         boolean isWakeful,
                         boolean isForeground,
                         r4.ErrorBlock nextState) {
        q9.M(collectorConfigurations, "collectorConfigurations");
        q9.M(processorConfigurations, "processorConfigurations");
        q9.M(stateConfigParams, "stateConfigParams");
        q9.M(nextState, "nextState");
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
        String format = "ConfiguredState(\n        |stateName=" + stateName + ",\n        |collectorConfigurations=" + collectorConfigurations
                + ",\n        |processorConfigurations=" + processorConfigurations
                + ",\n        |stateConfigParams=" + stateConfigParams + ", isDriving=" + isDriving
                + ",\n        |isWakeful=" + isWakeful + ",\n        |isForeground=" + isForeground + "\n        |)";
        // Trims the margin after each "|" and joins the lines, so the output is on one line.
        return kotlin.text.i_2.T0(kotlin.text.e_2.K0(format), "\n", "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecorderState)) {
            return false;
        }
        RecorderState that = (RecorderState) other;
        return !q9.E(this.stateName, that.stateName) ? false :
                !q9.E(this.collectorConfigurations, that.collectorConfigurations) ? false :
                        !q9.E(this.processorConfigurations, that.processorConfigurations) ? false :
                                !q9.E(this.stateConfigParams, that.stateConfigParams) ? false :
                                        this.isDriving != that.isDriving ? false :
                                                this.isWakeful != that.isWakeful ? false :
                                                        this.isForeground != that.isForeground ? false :
                                                                q9.E(this.nextState, that.nextState);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when stateName is null, even though the constructor allows a
        // null name.
        int result = stateName.hashCode() * 31;
        result = (collectorConfigurations.hashCode() + result) * 31;
        result = (processorConfigurations.hashCode() + result) * 31;
        result = CloseableUtils.hashBoolean(CloseableUtils.hashBoolean(CloseableUtils.hashBoolean(
                (stateConfigParams.hashCode() + result) * 31, isDriving), isWakeful), isForeground);
        return nextState.hashCode() + result;
    }
}
