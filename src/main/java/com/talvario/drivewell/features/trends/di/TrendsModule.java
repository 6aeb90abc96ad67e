/*
 * Binds ITrendsService to TrendsService and constructs a new instance each time
 * providesTrendsService is called.
 */
package com.talvario.drivewell.features.trends.di;

import com.talvario.drivewell.features.trends.data.service.ITrendsService;
import com.talvario.drivewell.features.trends.data.service.TrendsService;

public final class TrendsModule {
    public final ITrendsService providesTrendsService() {
        return new TrendsService();
    }
}
