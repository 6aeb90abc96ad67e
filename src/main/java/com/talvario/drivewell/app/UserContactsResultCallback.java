/*
 * An activity-result callback bound to a UserContactsService. Index 0 treats the result as a
 * permission map and passes it to handlePermissionResults; any other index casts it to
 * ActivityResult for handleActivityResult. The index must therefore match the launcher's result
 * type, or the cast throws ClassCastException.
 */
package com.talvario.drivewell.app;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

import java.util.Map;

public final class UserContactsResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final UserContactsService service;

    public UserContactsResultCallback(UserContactsService userContactsService, int i) {
        this.caseIndex = i;
        this.service = userContactsService;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.caseIndex;
        UserContactsService userContactsService = this.service;
        switch (i) {
            case 0:
                UserContactsService.handlePermissionResults(userContactsService, (Map) obj);
                return;
            default:
                UserContactsService.handleActivityResult(userContactsService, (ActivityResult) obj);
                return;
        }
    }
}
