/*
 * Has no members, and the private constructor prevents any instance from being created.
 */
package com.talvario.mobilesdk.crash;

public final class CrashConstants {
    private CrashConstants(){}
}
