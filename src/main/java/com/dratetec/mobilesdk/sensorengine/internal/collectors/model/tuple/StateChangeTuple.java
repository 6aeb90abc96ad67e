/*
 * Immutable pair of state names that Gson serializes with the new state under "enter" and the old
 * state under "exit", labeled "sensor_engine_state_changed". Equality and hash depend on both
 * names.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

public final class StateChangeTuple extends BaseData
    implements Tuple, Labeled {
	/**
	 * The JSON keys differ from the field names: newState is written as enter and oldState as
	 * exit.
	 */
	@SerializedName("enter")
    private final String newState;

	@SerializedName("exit")
    private final String oldState;

    public StateChangeTuple(String newState, String oldState) {
        super();
        this.newState = newState;
        this.oldState = oldState;
    }

    @Override
    public String name() {
        return "sensor_engine_state_changed";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StateChangeTuple)) {
                return false;
            } else {
                StateChangeTuple other = (StateChangeTuple)obj;
                // Intrinsics.areEqual makes the comparison null-tolerant: two null names count as
                // equal.
                if (!Intrinsics.areEqual(this.newState, other.newState)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.oldState, other.oldState);
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Combines the names as newState.hashCode() * 31 + oldState.hashCode(); for example, "a" and
     * "b" give 97 * 31 + 98 = 3105.
     */
    public final int hashCode() {
        byte prime = 31;
        int result = this.newState.hashCode() * prime;
        return result + this.oldState.hashCode();
    }

    public final String toString() {
        return "StateChangeTuple(newState=" + this.newState + ", oldState=" + this.oldState + ')';
    }
}
