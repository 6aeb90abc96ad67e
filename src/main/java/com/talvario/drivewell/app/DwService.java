package com.talvario.drivewell.app;

import com.talvario.sdk.CmtService;
import com.talvario.sdk.CmtServiceListener;

/**
 * The trip recording foreground service; its notification follows the service state through
 * {@link DwServiceListener}.
 */
public class DwService extends CmtService {

    public CmtServiceListener getServiceListener() {
        return new DwServiceListener(this);
    }
}
