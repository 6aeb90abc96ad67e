/*
 * Wraps a list of VehicleTag objects. The no-argument constructor supplies an empty ArrayList, so
 * the field is non-null unless a caller passes null.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

public class VehicleTagList {

    public final List<VehicleTag> vehicles;

    public VehicleTagList(List<VehicleTag> vehicles) {
        // Stores the caller's list reference as is, so later changes to that list show through
        // this object.
        this.vehicles = vehicles;
    }

    public VehicleTagList() {
        vehicles = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "VehicleTagList{" +
                "vehicles=" + vehicles +
                '}';
    }

}
