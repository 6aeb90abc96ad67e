/*
 * Six combinations of link and association state a vehicle item can be in.
 */
package com.talvario.drivewell.types;

public enum VehicleLinkState {
    UNLINKED_UNASSOC,
    LINKED_ASSOC,
    LINKED_UNASSOC,
    UNLINKED_ASSOC,
    UNLINKED_NA,
    LINKED_NA
}
