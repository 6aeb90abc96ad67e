package com.talvario.drivewell.managers;

import io.reactivex.functions.Predicate;

/**
 * Predicate that passes only responses which contain vehicles.
 */
public final class VehicleNonEmptyPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // Same cast rules as VehiclesManager.isNonEmpty: a non-ArrayList or a null value throws.
        return VehiclesManager.isNonEmpty(obj);
    }
}
