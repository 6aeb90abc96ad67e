/*
 * Suspends until the profile fields are ready and returns them, rethrowing if the deferred failed.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.ProfileFields
import kotlinx.coroutines.Deferred

internal suspend fun awaitProfileFields(profileFields: Deferred<ProfileFields>): ProfileFields {
    return profileFields.await()
}
