package com.talvario.sdk.internal.distraction;

import factories.ComponentFactory;

import android.app.NotificationManager;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;

import providers.LazyProvider;

/**
 * Builds monitors from lazy providers; each get() fetches both dependencies and returns a new
 * monitor.
 */
public final class DoNotDisturbMonitorImpl_Factory implements ComponentFactory<DoNotDisturbMonitorImpl> {
  private final LazyProvider<TupleWriter> tupleWriterProvider;

  private final LazyProvider<NotificationManager> notificationManagerProvider;

  @Override
  public DoNotDisturbMonitorImpl get() {
    // Dependencies are resolved only here, at get() time, not when the factory is built.
    return newInstance(tupleWriterProvider.get(), notificationManagerProvider.get());
  }

  public DoNotDisturbMonitorImpl_Factory(LazyProvider<TupleWriter> tupleWriterProvider,
      LazyProvider<NotificationManager> notificationManagerProvider) {
    this.tupleWriterProvider = tupleWriterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static DoNotDisturbMonitorImpl_Factory create(
      LazyProvider<TupleWriter> tupleWriterProvider,
      LazyProvider<NotificationManager> notificationManagerProvider) {
    return new DoNotDisturbMonitorImpl_Factory(tupleWriterProvider, notificationManagerProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers already holding both
   * dependencies.
   */
  public static DoNotDisturbMonitorImpl newInstance(TupleWriter tupleWriter,
      NotificationManager notificationManager) {
    return new DoNotDisturbMonitorImpl(tupleWriter, notificationManager);
  }
}
