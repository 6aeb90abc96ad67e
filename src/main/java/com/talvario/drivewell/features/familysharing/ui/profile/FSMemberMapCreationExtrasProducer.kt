/*
 * Supplies the CreationExtras for creating a view model, preferring an explicit producer's result
 * and otherwise falling back to the lazily resolved owner's defaults.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FSMemberMapCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * A non-null result from extrasProducer wins. The owner Lazy is resolved only when that
     * producer is absent or returns null. An owner without default factory support yields
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if ( invoke != null) {
                return invoke
            }
        }
        val value = owner.value
        val matchedType = value as? HasDefaultViewModelProviderFactory
        return matchedType?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
