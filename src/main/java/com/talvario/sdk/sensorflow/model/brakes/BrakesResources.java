/*
 * Non-instantiable empty holder: its private constructor is its only member.
 */
package com.talvario.sdk.sensorflow.model.brakes;

public final class BrakesResources {

    private BrakesResources(){}
}
