/*
 * Supplies the application-wide Context obtained from an Application, for dependency injection.
 */
package com.talvario.drivewell.di;

import android.app.Application;
import android.content.Context;

public final class HelperModule {

    public final Context provideContext(Application application) {
        return application.getApplicationContext();
    }
}
