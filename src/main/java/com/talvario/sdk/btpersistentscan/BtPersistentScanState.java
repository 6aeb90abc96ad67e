package com.talvario.sdk.btpersistentscan;

import com.talvario.sdk.InternalConfigExtensions;

public interface BtPersistentScanState {
    boolean isBtPersistentScanEnabled();

    /** Access from code without injection: the SDK component's instance. */
    final class Companion {
        private Companion() {
        }

        public static BtPersistentScanState get() {
            return com.talvario.sdk.SdkComponentImpl.getInstance().getBtPersistentScanState();
        }
    }
}
