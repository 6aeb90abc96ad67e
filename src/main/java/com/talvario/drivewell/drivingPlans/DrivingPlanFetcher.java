package com.talvario.drivewell.drivingPlans;

import W3.m_2;

/**
 * Holds the manager and the fetch kind that selects which fetch to run.
 */
public final class DrivingPlanFetcher implements m_2 {
    public final int kind;
    public final DrivingPlanManager manager;

    public DrivingPlanFetcher(final DrivingPlanManager manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }
}
