/*
 * Maps the integer codes 1 to 3 to SMS view choices, and fromInt returns VIEW_EMAIL for any
 * unmatched code, such as 0.
 */
package com.talvario.drivewell.types

enum class SMSComplianceType(val complianceSMS : Int) {
    VIEW_EMAIL(1),
    VIEW_DIALER_PAD(2),
    VIEW_LINK(3);

    companion object {
        fun fromInt(value: Int) = SMSComplianceType.values().firstOrNull { it.complianceSMS == value} ?: SMSComplianceType.VIEW_EMAIL
    }
}
