/*
 * Starts the crash-assist component when the service configuration enables it. The constructor
 * null-checks and stores nine collaborators. initCrash passes eight of them, together with the
 * supplied CrashAssistConfig, to CrashComponentHolder.initialize. It uses the ninth,
 * ServiceConfiguration, only to decide whether to make that call. Either way, the caller receives
 * the shared CrashComponentHolder.INSTANCE.
 */
package com.talvario.sdk.internal.crash;

import app.network.EventFlowSource;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.mobilesdk.crash.internal.CrashAssistConfig;
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.sdk.types.ServiceConfiguration;

import okhttp3.OkHttpClient;

public final class CmtCrashFactoryImpl implements CmtCrashFactory {
  private final SessionRepository cmtIdProvider;

  private final PushMessageSource cmtPushDispatcher;

  private final LoggerFactory cmtApiLoggerFactory;

  private final NetworkErrorMapper cmtNetworkErrorExtractor;

  private final Logger cmtLogger;

  private final EventFlowSource sensorEngineImpactManager;

  private final Context context;

  private final OkHttpClient okHttpClient;

  private final ServiceConfiguration serviceConfiguration;

  public CmtCrashFactoryImpl(
          SessionRepository cmtIdProvider,
          PushMessageSource cmtPushDispatcher,
          LoggerFactory cmtApiLoggerFactory,
          NetworkErrorMapper cmtNetworkErrorExtractor,
          Logger cmtLogger,
          EventFlowSource sensorEngineImpactManager,
          Context context,
          OkHttpClient okHttpClient,
          ServiceConfiguration serviceConfiguration) {
    // The checks run in parameter order, and the first null throws before any field is assigned,
    // so no partly built instance is returned.
    Intrinsics.checkNotNullParameter(cmtIdProvider, "cmtIdProvider");
    Intrinsics.checkNotNullParameter(cmtPushDispatcher, "cmtPushDispatcher");
    Intrinsics.checkNotNullParameter(cmtApiLoggerFactory, "cmtApiLoggerFactory");
    Intrinsics.checkNotNullParameter(cmtNetworkErrorExtractor, "cmtNetworkErrorExtractor");
    Intrinsics.checkNotNullParameter(cmtLogger, "cmtLogger");
    Intrinsics.checkNotNullParameter(sensorEngineImpactManager, "sensorEngineImpactManager");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(serviceConfiguration, "serviceConfiguration");
    this.cmtIdProvider = cmtIdProvider;
    this.cmtPushDispatcher = cmtPushDispatcher;
    this.cmtApiLoggerFactory = cmtApiLoggerFactory;
    this.cmtNetworkErrorExtractor = cmtNetworkErrorExtractor;
    this.cmtLogger = cmtLogger;
    this.sensorEngineImpactManager = sensorEngineImpactManager;
    this.context = context;
    this.okHttpClient = okHttpClient;
    this.serviceConfiguration = serviceConfiguration;
  }

  @Override
  public CrashComponentHolder initCrash(CrashAssistConfig cmtCrashConfiguration) {
    // The config is null-checked before the enabled flag is read, so a null config throws even
    // when crash assist is off.
    Intrinsics.checkNotNullParameter(cmtCrashConfiguration, "cmtCrashConfiguration");
    // The flag is read on every call rather than cached, so each initCrash call follows the
    // current ServiceConfiguration answer.
    if (this.serviceConfiguration.isCrashAssistEnabled()) {
      CrashComponentHolder.initialize(
              cmtCrashConfiguration,
              this.cmtIdProvider,
              this.cmtPushDispatcher,
              this.cmtApiLoggerFactory,
              this.cmtNetworkErrorExtractor,
              this.cmtLogger,
              this.sensorEngineImpactManager,
              this.context,
              this.okHttpClient);
    }
    // INSTANCE is returned whether or not initialize ran, so when crash assist is disabled the
    // caller gets the holder without this call having initialized it.
    return CrashComponentHolder.INSTANCE;
  }
}
