/*
 * Dagger module whose instance method supplies the FamliySharingSDKService binding by constructing
 * a new FamilySharingSDKServiceHandler on each call.
 */
package com.talvario.drivewell.features.familysharing.di;

import com.talvario.drivewell.features.familysharing.data.service.FamilySharingSDKServiceHandler;
import com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService;

public final class FamilySharingModule {
    public final FamliySharingSDKService provideFamilySharingService() {
        return new FamilySharingSDKServiceHandler();
    }
}
