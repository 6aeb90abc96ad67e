/*
 * Returns the fragment given at construction each time it is invoked, serving as a Function0
 * producer.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import androidx.fragment.app.Fragment

class FSMemberMapFragmentProducer(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
