/*
 * Passes a value from an RxJava Consumer on to one of three static handlers, chosen by the
 * switchId fixed at construction, together with the stored target and argument. Id 0 goes to
 * DwApp.Subscriber with a list and a DrivesApiHandler, and id 1 goes to DashboardFragment with a
 * Profile and a Long. Every other id goes to DwFragment.runOnCondition with a Runnable and a
 * Boolean.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.api.DrivesApiHandler;
import com.talvario.sdk.types.Profile;

import java.util.List;

/** Shared consumer; {@code switchId} selects which callback receives the consumed value. */
public final class SwitchConsumer implements Consumer {
    public final int switchId;
    public final Object target;
    public final Object argument;

    public SwitchConsumer(int switchId, Object target, Object argument) {
        this.switchId = switchId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        int switchId = this.switchId;
        Object argument = this.argument;
        Object target = this.target;
        // Nothing checks the types beforehand; a target, argument or value of the wrong type makes
        // accept throw ClassCastException.
        switch (switchId) {
            case 0:
                DwApp.Subscriber.onDrivesApiHandler((DwApp.Subscriber) target, (List) argument, (DrivesApiHandler) value);
                return;
            case 1:
                DashboardFragment.applyProfileValue((DashboardFragment) target, (Profile) argument, (Long) value);
                return;
            default:
                DwFragment.runOnCondition((DwFragment) target, (Runnable) argument, (Boolean) value);
                return;
        }
    }
}
