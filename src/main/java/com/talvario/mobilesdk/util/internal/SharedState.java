/*
 * Holds a static ScopeProvider that initialize sets from UtilComponentHolder; calling initialize
 * again replaces the stored value.
 */
package com.talvario.mobilesdk.util.internal;

public final class SharedState {
  public static final SharedState INSTANCE = new SharedState();

  private static ScopeProvider scheduler;

  public static final void initialize() {
    scheduler = UtilComponentHolder.getUtilComponent();
  }

  private SharedState() {
  }
}
