package com.talvario.sdk;

/**
 * Source of tag impact (crash) events for a tag connection session. The BLE connection engine is
 * not part of this build, so no members are declared: nothing reads any.
 */
public interface ImpactManagerObservable {
}
