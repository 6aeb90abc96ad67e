/*
 * Exposes an app's target, minimum and compile SDK versions plus a flags value.
 */
package app.sensor;

/**
 * Supertype of AppSdkVersions.
 */
public interface AppApi {
    int targetSdkVersion();
    int flags();
    int minSdkVersion();
    int compileSdkVersion();
}
