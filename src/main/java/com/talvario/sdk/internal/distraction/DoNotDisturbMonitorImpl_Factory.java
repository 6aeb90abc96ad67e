/*
 * Dagger factory for DoNotDisturbMonitorImpl. get asks the two providers for a TupleWriter and a
 * NotificationManager and passes them to newInstance, which calls the constructor. create is the
 * static entry point that wraps the providers in a new factory.
 */
package com.talvario.sdk.internal.distraction;

import dagger.internal.Factory;

import android.app.NotificationManager;

import com.talvario.sdk.internal.tuplewriter.TupleWriter;

import javax.inject.Provider;

public final class DoNotDisturbMonitorImpl_Factory implements Factory<DoNotDisturbMonitorImpl> {
  private final Provider<TupleWriter> tupleWriterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  @Override
  public DoNotDisturbMonitorImpl get() {
    // Each get call constructs a new monitor, so lastTuple state is not shared between the
    // instances returned here.
    return newInstance(tupleWriterProvider.get(), notificationManagerProvider.get());
  }

  public DoNotDisturbMonitorImpl_Factory(Provider<TupleWriter> tupleWriterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.tupleWriterProvider = tupleWriterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static DoNotDisturbMonitorImpl_Factory create(
      Provider<TupleWriter> tupleWriterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new DoNotDisturbMonitorImpl_Factory(tupleWriterProvider, notificationManagerProvider);
  }

  /**
   * Arguments go to the constructor in the same order: the writer first, then the notification
   * manager.
   */
  public static DoNotDisturbMonitorImpl newInstance(TupleWriter tupleWriter,
      NotificationManager notificationManager) {
    return new DoNotDisturbMonitorImpl(tupleWriter, notificationManager);
  }
}
