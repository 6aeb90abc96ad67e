/*
 * Supplies the dependency graph with the core library's objects. provideCmtCore builds a
 * CmtCoreConfiguration from the service configuration, initializes CmtCore with it and a CLogProxy
 * logger, and registers this SDK's version. Every other provider reads either a static accessor on
 * CmtCore or a getter on the CoreGateway singleton. These providers take CmtCore, or a CoreGateway
 * that this module derives from CmtCore, as input, so resolving them through this module builds
 * CmtCore first and initialization precedes every getter.
 */
package com.talvario.sdk.internal.di;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.mobilesdk.core.api.CmtCertificatePinningConfig;
import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.EventSubmitter;
import com.talvario.mobilesdk.core.internal.SdkVersions;
import com.talvario.mobilesdk.core.internal.SessionEventSource;
import com.talvario.mobilesdk.core.internal.SessionFlowSource;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.sdk.internal.engine.ServerTimeUpdater;
import com.talvario.sdk.internal.engine.ServerTimeUpdaterImpl;
import com.talvario.sdk.internal.logger.CLogProxy;
import com.talvario.sdk.internal.user.OneCmtAuthStateChangeNotifier;
import com.talvario.sdk.internal.user.OneCmtAuthStateChangeNotifierImpl;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.ServiceConfiguration;
import com.talvario.sdk.util.OneCmtErrorConverter;
import com.talvario.sdk.util.OneCmtErrorConverterImpl;

import okhttp3.OkHttpClient;

public interface OneCmtCoreModule {
   /**
    * Single shared Companion; the generated factories call every provider method through it.
    */
   Companion COMPANION = Companion.INSTANCE;

   /**
    * Has no body: it takes the implementation and returns the interface type, so the
    * implementation class decides what callers of the interface get.
    */
   OneCmtAuthStateChangeNotifier bindOneCmtAuthStateChangeNotifier(OneCmtAuthStateChangeNotifierImpl oneCmtAuthStateChangeNotifier);

   OneCmtErrorConverter bindOneCmtErrorConverter(OneCmtErrorConverterImpl oneCmtErrorConverter);

   ServerTimeUpdater bindServerTimeUpdater(ServerTimeUpdaterImpl serverTimeUpdater);

   public static final class Companion {
      static final OneCmtCoreModule.Companion INSTANCE = new OneCmtCoreModule.Companion();

      private Companion() {
      }

      /**
       * Throws if any argument is null, or if the service configuration yields a null API key or
       * endpoint, or the configuration a null SDK version. Each call initializes CmtCore again,
       * and the value returned is the CmtCore.INSTANCE singleton.
       */
      public final CmtCore provideCmtCore(Context context, ServiceConfiguration serviceConfiguration, Configuration configuration) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(serviceConfiguration, "serviceConfiguration");
         Intrinsics.checkNotNullParameter(configuration, "configuration");
         String cmtApiKey = serviceConfiguration.getCmtApiKey();
         Intrinsics.checkNotNullExpressionValue(cmtApiKey, "getCmtApiKey(...)");
         String endpoint = serviceConfiguration.getEndpoint();
         Intrinsics.checkNotNullExpressionValue(endpoint, "getEndpoint(...)");
         // The pinning config is built with false and passed as the last constructor argument
         // below.
         CmtCertificatePinningConfig pinningConfig = new CmtCertificatePinningConfig(false);
         // Only the API key and endpoint come from the caller; the first, second and fifth slots
         // are null.
         CmtCoreConfiguration config = new CmtCoreConfiguration(null, null, cmtApiKey, endpoint, null, pinningConfig);
         CmtCore.initialize(context, config, new CLogProxy());
         // Registration comes after initialize and reads the registry from CoreGateway.INSTANCE
         // directly.
         SdkVersions sdkVersions = CoreGateway.INSTANCE.getSdkRegistry();
         String sdkVersion = configuration.getSdkVersion();
         Intrinsics.checkNotNullExpressionValue(sdkVersion, "getSdkVersion(...)");
         // Records the configured SDK version under the fixed key "c-sdk".
         sdkVersions.register("c-sdk", sdkVersion);
         return CmtCore.INSTANCE;
      }

      /**
       * Like every CoreGateway-based provider here, it returns the gateway getter's result
       * unchanged.
       */
      public final LoggerFactory provideCmtApiLoggerFactoryAdapter(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getLoggerFactory();
      }

      public final SdkVersions provideSdkVersions(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getSdkRegistry();
      }

      public final Logger provideCmtLogger(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getCmtLogger();
      }

      public final SessionRepository provideCmtIdProvider(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getSessionRepository();
      }

      public final EventSubmitter provideSessionActivator(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getSettingsStore();
      }

      public final SessionFlowSource provideServerSync(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getAuthStore();
      }

      /**
       * The argument is only null-checked, and the client comes from a static getter. Requiring
       * CmtCore still makes provideCmtCore, and with it initialize, run first; the next two
       * providers work the same way.
       */
      public final OkHttpClient provideOkHttpClient(CmtCore cmtCore) {
         Intrinsics.checkNotNullParameter(cmtCore, "cmtCore");
         return CmtCore.getOkHttpClient();
      }

      public final AuthenticationManager provideAuthenticationManager(CmtCore cmtCore) {
         Intrinsics.checkNotNullParameter(cmtCore, "cmtCore");
         return CmtCore.getAuthenticationManager();
      }

      public final AppInfoManager provideAppInfoManager(CmtCore cmtCore) {
         Intrinsics.checkNotNullParameter(cmtCore, "cmtCore");
         return CmtCore.getAppInfo();
      }

      public final SessionEventSource provideAuthUserProfileManager(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getSessionManager();
      }

      /**
       * Returns CoreGateway.INSTANCE whatever CmtCore is passed; the CmtCore input is what places
       * gateway-based providers after initialization.
       */
      public final CoreGateway provideCoreTmInternalApi(CmtCore cmtCore) {
         Intrinsics.checkNotNullParameter(cmtCore, "cmtCore");
         return CoreGateway.INSTANCE;
      }

      public final NetworkErrorMapper provideCmtNetworkErrorExtractor(CoreGateway tmInternalApi) {
         Intrinsics.checkNotNullParameter(tmInternalApi, "tmInternalApi");
         return tmInternalApi.getNetworkErrorMapper();
      }
   }
}
