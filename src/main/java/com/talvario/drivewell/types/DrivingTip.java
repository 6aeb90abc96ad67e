/*
 * Holds one driving tip as its text plus a string type code, and maps that code onto the nested
 * DrivingTipType enum. getTipType passes the stored code to the static getDrivingTipType, which
 * compares it against the exact strings "0" to "10". Each enum constant carries the same number as
 * its pos, so getString yields the code that maps back to that constant.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.CLog;

public class DrivingTip {
    private static final String TAG = "DrivingTip";

    public String tipText;
    public String tipType;

    public DrivingTip(String tipText, String tipType) {
        this.tipText = tipText;
        this.tipType = tipType;
    }

    @SuppressWarnings("unused")
    public DrivingTip() {
    }

    /**
     * Matches only exact strings, so "05" or " 5" are unknown. A null code also fails every equals
     * test, is logged as "Unknown tipType=null" and returns null. Example: "7" returns DISTANCE.
     */
    public static DrivingTipType getDrivingTipType(String tipType) {
        if ("0".equals(tipType)) {
            return DrivingTipType.NONE;
        } else if ("1".equals(tipType)) {
            return DrivingTipType.PHONE_USE;
        } else if ("2".equals(tipType)) {
            return DrivingTipType.BRAKING;
        } else if ("3".equals(tipType)) {
            return DrivingTipType.CORNERING;
        } else if ("4".equals(tipType)) {
            return DrivingTipType.ACCEL;
        } else if ("5".equals(tipType)) {
            return DrivingTipType.SPEEDING;
        } else if ("6".equals(tipType)) {
            return DrivingTipType.NIGHT;
        } else if ("7".equals(tipType)) {
            return DrivingTipType.DISTANCE;
        } else if ("8".equals(tipType)) {
            return DrivingTipType.TIME_OF_DAY;
        } else if ("9".equals(tipType)) {
            return DrivingTipType.SMOOTHNESS;
        } else if ("10".equals(tipType)) {
            return DrivingTipType.ROADS;
        } else {
            CLog.e(TAG, "Unknown tipType=" + tipType);
            return null;
        }
    }

    @SuppressWarnings("unused")
    public DrivingTipType getTipType() {
        return getDrivingTipType(tipType);
    }

    @Override
    public String toString() {
        return "DrivingTip{" +
                "tipText='" + tipText + '\'' +
                ", tipType='" + tipType + '\'' +
                '}';
    }

    public enum DrivingTipType {
        NONE(0),
        PHONE_USE(1),
        BRAKING(2),
        CORNERING(3),
        ACCEL(4),
        SPEEDING(5),
        NIGHT(6),
        DISTANCE(7),
        TIME_OF_DAY(8),
        SMOOTHNESS(9),
        ROADS(10);

        int pos;

        DrivingTipType(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        /**
         * Renders pos as decimal text, so BRAKING gives "2", which getDrivingTipType turns back
         * into BRAKING.
         */
        public String getString() {
            return String.valueOf(getPos());
        }
    }
}
