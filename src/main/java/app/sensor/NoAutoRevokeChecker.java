package app.sensor;

/**
 * Auto-revoke state below API 30, where the platform never revokes an unused app's permissions:
 * the app always counts as exempt (1), as AutoRevokeChecker reports an exempt app from API 30 on.
 */
public final class NoAutoRevokeChecker implements AutoRevokePermissionChecker {
    @Override
    public int getCount() {
        return 1;
    }
}
