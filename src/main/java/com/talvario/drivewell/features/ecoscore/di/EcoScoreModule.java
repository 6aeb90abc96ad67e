/*
 * Supplies two objects for injection: the eco score data store manager obtained for a Context, and
 * the pass-thru requester held by the PassThroughManager singleton; the factory classes beside it
 * delegate to these methods.
 */
package com.talvario.drivewell.features.ecoscore.di;

import android.content.Context;

import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;
import com.talvario.sdk.PassThruRequester;

public final class EcoScoreModule {

    public static final EcoScoreModule INSTANCE = new EcoScoreModule();

    private EcoScoreModule() {
    }

    public final EcoScoreDataStoreManager provideEcoScoreDataManager(Context context) {
        return EcoScoreDataStoreManager.Companion.get(context);
    }

    public final PassThruRequester providePassThru() {
        return PassThroughManager.get().getPassThruRequester();
    }
}
