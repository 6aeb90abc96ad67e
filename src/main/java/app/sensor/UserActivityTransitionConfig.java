/*
 * Configuration object with no fields, so every instance equals every other and hashes to
 * Boolean.hashCode(false). toString prints a fixed recordBicycleTrips=false setting.
 */
package app.sensor;

public final class UserActivityTransitionConfig extends Criterion {

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UserActivityTransitionConfig)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Boolean.hashCode(false);

    return result;
  }

  @Override
  public final String toString() {
    return "UserActivityTransitionTupleConfiguration(recordBicycleTrips=false)";
  }
}
