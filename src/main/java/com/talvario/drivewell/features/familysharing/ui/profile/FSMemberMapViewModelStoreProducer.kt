/*
 * Returns the owner's ViewModelStore. The Lazy is resolved only when this is invoked, so the owner
 * is not created until a store is needed.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FSMemberMapViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
