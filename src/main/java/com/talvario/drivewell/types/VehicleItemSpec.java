/*
 * Bundles a vehicle, its link state and the UI actions shown for it. The constructor builds three
 * Runnables, each calling back into the VehiclesUIInterface with this spec: the item action opens
 * vehicle details, and both link actions open linking. It also asks the UI once for the link
 * button label for the given state. The item action, the list link action and the label can be
 * replaced later. The vehicle, state, UI and detail link action are fixed.
 */
package com.talvario.drivewell.types;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.managers.VehiclesUIInterface;
import com.talvario.sdk.types.Vehicle;

public final class VehicleItemSpec {
    private final Vehicle vehicle;
    private final VehicleLinkState linkState;
    private Runnable onItemLinkListener;
    private Runnable onLinkButtonClickListener;
    private final Runnable onLinkButtonClickListenerVehicleDetail;
    private String onLinkedButtonLabel;
    private final VehiclesUIInterface ui;

    public VehicleItemSpec(Vehicle vehicle, VehicleLinkState linkState, VehiclesUIInterface ui) {
        // A null vehicle, state or ui throws before any field is set.
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(linkState, "linkState");
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.vehicle = vehicle;
        this.linkState = linkState;
        this.ui = ui;
        this.onItemLinkListener = new Runnable() {
            @Override
            public void run() {
                VehicleItemSpec.this.getUi().gotoVehicleDetails(VehicleItemSpec.this);
            }
        };
        // Already linked and associated vehicles get no link button action
        this.onLinkButtonClickListener = linkState == VehicleLinkState.LINKED_ASSOC ? null : new Runnable() {
            @Override
            public void run() {
                VehicleItemSpec.this.getUi().gotoLinking(VehicleItemSpec.this);
            }
        };
        // Unlike the list link action, this one exists for every state, including LINKED_ASSOC.
        this.onLinkButtonClickListenerVehicleDetail = new Runnable() {
            @Override
            public void run() {
                VehicleItemSpec.this.getUi().gotoLinking(VehicleItemSpec.this);
            }
        };
        // The label is fetched once here and changes only through setOnLinkedButtonLabel.
        this.onLinkedButtonLabel = ui.getLinkButtonLabel(linkState);
    }

    public final VehicleLinkState getLinkState() {
        return this.linkState;
    }

    public final Runnable getOnItemLinkListener() {
        return this.onItemLinkListener;
    }

    public final Runnable getOnLinkButtonClickListener() {
        return this.onLinkButtonClickListener;
    }

    public final Runnable getOnLinkButtonClickListenerVehicleDetail() {
        return this.onLinkButtonClickListenerVehicleDetail;
    }

    public final String getOnLinkedButtonLabel() {
        return this.onLinkedButtonLabel;
    }

    public final VehiclesUIInterface getUi() {
        return this.ui;
    }

    public final Vehicle getVehicle() {
        return this.vehicle;
    }

    public final void setOnItemLinkListener(Runnable runnable) {
        // The item action may not be null, while setOnLinkButtonClickListener accepts null,
        // matching the null the constructor gives LINKED_ASSOC.
        Intrinsics.checkNotNullParameter(runnable, "<set-?>");
        this.onItemLinkListener = runnable;
    }

    public final void setOnLinkButtonClickListener(Runnable runnable) {
        this.onLinkButtonClickListener = runnable;
    }

    public final void setOnLinkedButtonLabel(String label) {
        this.onLinkedButtonLabel = label;
    }
}
