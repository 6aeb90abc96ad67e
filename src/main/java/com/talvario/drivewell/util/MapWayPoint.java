/*
 * Holds integer display codes for drawing route lines, grouped by line type. The two index
 * constants name index 0 for the primary line type and 1 for the secondary. Private constructors
 * leave each INSTANCE field as the only object of its class.
 */
package com.talvario.drivewell.util;

public final class MapWayPoint {

    public static final MapWayPoint INSTANCE = new MapWayPoint();

    private MapWayPoint() {
    }

    public static final int DISPLAY_CODE_INDEX_PRIMARY_LINE_TYPE = 0;
    public static final int DISPLAY_CODE_INDEX_SECONDARY_LINE_TYPE = 1;

    public static final class PrimaryLineType {
        /**
         * ESTIMATED is the only negative code.
         */
        public static final int DISPLAY_CODE_ESTIMATED = -1;
        public static final int DISPLAY_CODE_DEFAULT = 0;
        public static final int DISPLAY_CODE_SPEEDING_LOW = 1;
        public static final int DISPLAY_CODE_SPEEDING_MEDIUM = 2;
        public static final int DISPLAY_CODE_SPEEDING_HIGH = 3;

        public static final PrimaryLineType INSTANCE = new PrimaryLineType();

        private PrimaryLineType() {
        }
    }

    public static final class SecondaryLineType {
        public static final int DISPLAY_CODE_DEFAULT = 0;
        public static final int DISPLAY_CODE_DISTRACTED = 1;

        public static final SecondaryLineType INSTANCE = new SecondaryLineType();

        private SecondaryLineType() {
        }
    }
}
