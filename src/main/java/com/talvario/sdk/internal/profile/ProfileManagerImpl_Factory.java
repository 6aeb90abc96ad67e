package com.talvario.sdk.internal.profile;

import di.ComponentFactory;

import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.internal.user.UserManagerInterface;
import com.talvario.sdk.types.Configuration;

import provider.LazyProvider;

/**
 * Factory for the profile manager; all seven dependencies are resolved lazily, each time get runs.
 */
public final class ProfileManagerImpl_Factory implements ComponentFactory {
    private final LazyProvider configurationProvider;
    private final LazyProvider dataStoreProvider;
    private final LazyProvider daysRemainingCalculatorProvider;
    private final LazyProvider requesterProvider;
    private final LazyProvider setterProvider;
    private final LazyProvider startDateCalculatorProvider;
    private final LazyProvider userManagerProvider;

    @Override
    public ProfileManagerImpl get() {
        // Argument order follows the constructor, not the field declarations; reordering providers
        // compiles but passes the wrong object, failing on the cast.
        return newInstance((UserManagerInterface) userManagerProvider.get(), (CoreProfileDataStore) dataStoreProvider.get(), (Configuration) configurationProvider.get(), (PassThruRequester) requesterProvider.get(), (DaysRemainingInTrialCalculator) daysRemainingCalculatorProvider.get(), (StartRecordingDatePassedCalculator) startDateCalculatorProvider.get(), (ProfileSetter) setterProvider.get());
    }

    /**
     * Parameter order defines which provider feeds which dependency; create uses the same order.
     */
    public ProfileManagerImpl_Factory(LazyProvider userManagerProvider, LazyProvider dataStoreProvider, LazyProvider configurationProvider, LazyProvider requesterProvider, LazyProvider daysRemainingCalculatorProvider, LazyProvider startDateCalculatorProvider, LazyProvider setterProvider) {
        this.userManagerProvider = userManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.configurationProvider = configurationProvider;
        this.requesterProvider = requesterProvider;
        this.daysRemainingCalculatorProvider = daysRemainingCalculatorProvider;
        this.startDateCalculatorProvider = startDateCalculatorProvider;
        this.setterProvider = setterProvider;
    }

    public static ProfileManagerImpl_Factory create(LazyProvider userManagerProvider, LazyProvider dataStoreProvider, LazyProvider configurationProvider, LazyProvider requesterProvider, LazyProvider daysRemainingCalculatorProvider, LazyProvider startDateCalculatorProvider, LazyProvider setterProvider) {
        return new ProfileManagerImpl_Factory(userManagerProvider, dataStoreProvider, configurationProvider, requesterProvider, daysRemainingCalculatorProvider, startDateCalculatorProvider, setterProvider);
    }

    /**
     * Takes resolved dependencies directly, bypassing the providers.
     */
    public static ProfileManagerImpl newInstance(UserManagerInterface userManagerInterface, CoreProfileDataStore coreProfileDataStore, Configuration configuration, PassThruRequester passThruRequester, DaysRemainingInTrialCalculator daysRemainingInTrialCalculator, StartRecordingDatePassedCalculator startRecordingDatePassedCalculator, ProfileSetter profileSetter) {
        return new ProfileManagerImpl(userManagerInterface, coreProfileDataStore, configuration, passThruRequester, daysRemainingInTrialCalculator, startRecordingDatePassedCalculator, profileSetter);
    }
}
