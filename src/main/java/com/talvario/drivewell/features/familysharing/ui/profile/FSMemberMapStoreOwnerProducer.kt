/*
 * Wraps another ViewModelStoreOwner producer and calls it again on every invocation, with no
 * caching.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import androidx.lifecycle.ViewModelStoreOwner

class FSMemberMapStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
