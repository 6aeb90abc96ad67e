/*
 * Named driving-state values built on NamedEntity, each constant passing its upper-case label to
 * the superclass. Fourteen shared constants are defined here, grouped by the label prefixes AAOS_,
 * UBI_, EXT_ and ONE_CMT_, plus PAUSED and MANUAL. The public constructor still allows other
 * instances.
 */
package app.sensor;

public final class DrivingState extends NamedEntity {
    public static final DrivingState aaosDriving = new DrivingState("AAOS_DRIVING");
    public static final DrivingState ubiGeofencing = new DrivingState("UBI_GEOFENCING");
    public static final DrivingState extNotDriving = new DrivingState("EXT_NOT_DRIVING");
    public static final DrivingState aaosNotDriving = new DrivingState("AAOS_NOT_DRIVING");
    public static final DrivingState ubiMoving = new DrivingState("UBI_MOVING");
    public static final DrivingState ubiRequesting = new DrivingState("UBI_REQUESTING");
    public static final DrivingState ubiWarmup = new DrivingState("UBI_WARMUP");
    public static final DrivingState oneCmtNotDriving = new DrivingState("ONE_CMT_NOT_DRIVING");
    public static final DrivingState paused = new DrivingState("PAUSED");
    public static final DrivingState oneCmtDriving = new DrivingState("ONE_CMT_DRIVING");
    public static final DrivingState ubiCooldown = new DrivingState("UBI_COOLDOWN");
    public static final DrivingState ubiDriving = new DrivingState("UBI_DRIVING");
    public static final DrivingState extDriving = new DrivingState("EXT_DRIVING");
    public static final DrivingState manual = new DrivingState("MANUAL");

    /**
     * The label is the only state kept here, and it is handed straight to NamedEntity.
     */
    public DrivingState(String str) {
        super(str);
    }
}
