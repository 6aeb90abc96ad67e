/*
 * Dagger module that supplies the streaks service interface, backed by a new StreaksService each
 * time it is called.
 */
package com.talvario.drivewell.features.streaks.di;

import com.talvario.drivewell.features.streaks.data.IStreaksService;
import com.talvario.drivewell.features.streaks.data.StreaksService;

public final class StreaksModule {
    public final IStreaksService providesStreaksService() {
        return new StreaksService();
    }
}
