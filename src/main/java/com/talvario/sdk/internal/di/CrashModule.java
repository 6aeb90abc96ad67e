/*
 * Describes the crash feature's wiring: abstract bind methods each pair an SDK interface with its
 * implementation class, and the Companion supplies objects that come from the crash library.
 * provideCmtCrash initializes the library with a freshly built configuration, while the other
 * Companion methods read managers from CmtCrash's static accessors. Data flows from
 * CmtCrashFactory and CmtCrashConfigurationFactory into provideCmtCrash, and the library settings
 * manager from provideCrashSettingsManager feeds the package-local CrashSettingsManagerImpl.
 */
package com.talvario.sdk.internal.di;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.CmtCrash;
import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.sdk.internal.crash.CmtCrashConfigurationFactory;
import com.talvario.sdk.internal.crash.CmtCrashConfigurationFactoryImpl;
import com.talvario.sdk.internal.crash.CmtCrashFactory;
import com.talvario.sdk.internal.crash.CmtCrashFactoryImpl;
import com.talvario.sdk.internal.crash.CrashModuleInitialization;
import com.talvario.sdk.internal.crash.CrashModuleInitializationImpl;
import com.talvario.sdk.internal.crash.adapters.push.CmtPushDispatcherAdapter;
import com.talvario.sdk.internal.crash.settings.CrashDetectionStatus;
import com.talvario.sdk.internal.crash.settings.CrashDetectionStatusImpl;
import com.talvario.sdk.internal.crash.settings.CrashSettingsManager;
import com.talvario.sdk.internal.crash.settings.CrashSettingsManagerImpl;
import com.talvario.sdk.internal.crash.settings.CrashSettingsTriggers;
import com.talvario.sdk.internal.crash.settings.CrashSettingsTriggersImpl;
import com.talvario.sdk.internal.impact.CrashModuleNotifier;
import com.talvario.sdk.internal.impact.CrashModuleNotifierImpl;
import com.talvario.sdk.internal.impact.CrashModuleTriggers;
import com.talvario.sdk.internal.impact.CrashModuleTriggersImpl;

public interface CrashModule {
    /**
     * Interface field, implicitly static final; the Companion_Provide factory classes call through
     * it.
     */
    Companion instance = Companion.$$INSTANCE;

    CmtCrashConfigurationFactory bindCmtCrashConfigurationFactory(CmtCrashConfigurationFactoryImpl impl);

    CmtCrashFactory bindCmtCrashFactory(CmtCrashFactoryImpl impl);

    /**
     * The push source is bound to an adapter whose flow never emits.
     */
    PushMessageSource bindCmtPushDispatcher(CmtPushDispatcherAdapter impl);

    CrashDetectionStatus bindCrashDetectionStatus(CrashDetectionStatusImpl impl);

    CrashModuleInitialization bindCrashModuleInitialization(CrashModuleInitializationImpl impl);

    CrashModuleNotifier bindCrashModuleNotifier(CrashModuleNotifierImpl impl);

    CrashModuleTriggers bindCrashModuleTriggers(CrashModuleTriggersImpl impl);

    /**
     * Binds the package-local CrashSettingsManager; the library type with the same simple name is
     * supplied separately by provideCrashSettingsManager.
     */
    CrashSettingsManager bindCrashSettingsManager(CrashSettingsManagerImpl impl);

    CrashSettingsTriggers bindCrashSettingsTriggers(CrashSettingsTriggersImpl impl);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        /**
         * Creates the configuration first and passes it straight to initCrash; a null argument
         * throws before any library call, and the returned holder is what consumers inject.
         */
        public final CrashComponentHolder provideCmtCrash(CmtCrashFactory cmtCrashFactory, CmtCrashConfigurationFactory cmtCrashConfigurationFactory) {
            Intrinsics.checkNotNullParameter(cmtCrashFactory, "cmtCrashFactory");
            Intrinsics.checkNotNullParameter(cmtCrashConfigurationFactory, "cmtCrashConfigurationFactory");
            return cmtCrashFactory.initCrash(cmtCrashConfigurationFactory.create());
        }

        /**
         * This and the three providers below take no parameters and read static CmtCrash
         * accessors, so their factories are shared singletons with no inputs.
         */
        public final CrashManager provideCrashManager() {
            return CmtCrash.getCrashManager();
        }

        /**
         * Returns the library's settings manager, written fully qualified to avoid the local
         * interface with the same simple name.
         */
        public final com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager provideCrashSettingsManager() {
            return CmtCrash.getCrashSettingsManager();
        }

        public final CrashTriageManager provideCrashTriageManager() {
            return CmtCrash.getCrashTriageManager();
        }

        public final RoadsideServiceManager provideRoadsideServicesManager() {
            return CmtCrash.getRoadsideServiceManager();
        }

        /**
         * Private constructor keeps $$INSTANCE the only Companion.
         */
        private Companion() {
        }
    }

}
