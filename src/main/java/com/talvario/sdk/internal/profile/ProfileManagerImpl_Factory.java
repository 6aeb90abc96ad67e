/*
 * Dagger factory that wires ProfileManagerImpl from seven collaborators: the user manager, the
 * CoreProfileDataStore, the Configuration, a PassThruRequester, the two date calculators and
 * ProfileSetter. The constructor stores one provider per collaborator. get resolves all seven on
 * every call, and newInstance hands them to the ProfileManagerImpl constructor.
 */
package com.talvario.sdk.internal.profile;

import dagger.internal.Factory;

import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.internal.user.UserManagerInterface;
import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

public final class ProfileManagerImpl_Factory implements Factory {
    private final Provider configurationProvider;
    private final Provider dataStoreProvider;
    private final Provider daysRemainingCalculatorProvider;
    private final Provider requesterProvider;
    private final Provider setterProvider;
    private final Provider startDateCalculatorProvider;
    private final Provider userManagerProvider;

    @Override
    public ProfileManagerImpl get() {
        // The arguments follow newInstance's order: user manager, store, configuration, requester,
        // days-remaining calculator, start-date calculator, setter. Every cast is unchecked, so a
        // provider bound to the wrong type fails here.
        return newInstance((UserManagerInterface) userManagerProvider.get(), (CoreProfileDataStore) dataStoreProvider.get(), (Configuration) configurationProvider.get(), (PassThruRequester) requesterProvider.get(), (DaysRemainingInTrialCalculator) daysRemainingCalculatorProvider.get(), (StartRecordingDatePassedCalculator) startDateCalculatorProvider.get(), (ProfileSetter) setterProvider.get());
    }

    /**
     * create and this constructor take providers in that same positional order. Since all are raw
     * Providers, the compiler cannot catch two swapped arguments.
     */
    public ProfileManagerImpl_Factory(Provider userManagerProvider, Provider dataStoreProvider, Provider configurationProvider, Provider requesterProvider, Provider daysRemainingCalculatorProvider, Provider startDateCalculatorProvider, Provider setterProvider) {
        this.userManagerProvider = userManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.configurationProvider = configurationProvider;
        this.requesterProvider = requesterProvider;
        this.daysRemainingCalculatorProvider = daysRemainingCalculatorProvider;
        this.startDateCalculatorProvider = startDateCalculatorProvider;
        this.setterProvider = setterProvider;
    }

    public static ProfileManagerImpl_Factory create(Provider userManagerProvider, Provider dataStoreProvider, Provider configurationProvider, Provider requesterProvider, Provider daysRemainingCalculatorProvider, Provider startDateCalculatorProvider, Provider setterProvider) {
        return new ProfileManagerImpl_Factory(userManagerProvider, dataStoreProvider, configurationProvider, requesterProvider, daysRemainingCalculatorProvider, startDateCalculatorProvider, setterProvider);
    }

    /**
     * Each call builds a new ProfileManagerImpl. Whether collaborators are shared depends on what
     * the providers return, not on this factory.
     */
    public static ProfileManagerImpl newInstance(UserManagerInterface userManagerInterface, CoreProfileDataStore coreProfileDataStore, Configuration configuration, PassThruRequester passThruRequester, DaysRemainingInTrialCalculator daysRemainingInTrialCalculator, StartRecordingDatePassedCalculator startRecordingDatePassedCalculator, ProfileSetter profileSetter) {
        return new ProfileManagerImpl(userManagerInterface, coreProfileDataStore, configuration, passThruRequester, daysRemainingInTrialCalculator, startRecordingDatePassedCalculator, profileSetter);
    }
}
