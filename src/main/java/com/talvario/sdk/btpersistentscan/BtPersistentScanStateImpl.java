/*
 * Reports whether persistent Bluetooth scanning is on by reading the flag from the injected
 * internal configuration on every call, without caching it.
 */
package com.talvario.sdk.btpersistentscan;

import com.talvario.sdk.InternalConfigExtensions;

public final class BtPersistentScanStateImpl implements BtPersistentScanState {
    private final InternalConfigExtensions internalConfig;

    public BtPersistentScanStateImpl(InternalConfigExtensions internalConfig) {
        this.internalConfig = internalConfig;
    }

    @Override // com.talvario.sdk.btpersistentscan.BtPersistentScanState
    public boolean isBtPersistentScanEnabled() {
        return this.internalConfig.isBtPersistentScanEnabled();
    }
}
