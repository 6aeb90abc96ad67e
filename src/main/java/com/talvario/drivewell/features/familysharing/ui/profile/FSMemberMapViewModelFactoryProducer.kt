/*
 * Picks the ViewModelProvider.Factory to use. It takes the lazily resolved owner's default factory
 * when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FSMemberMapViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy to create the owner on the first call.
        val value = owner.value
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
