/*
 * Reports why this app's process last ended: create reads the platform's historical exit records
 * for the package, takes the first record, and turns its reason code, description and timestamp
 * into a ProcessExitDetail. It returns null when no record exists. Each call queries the
 * ActivityManager afresh; nothing is cached.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.util.List;

public final class ProcessExitReasonProvider implements ProviderFactory {
    public final Context context;
    public final ActivityManager activityManager;
    public final ExitReasonMapper exitReasonMapper;

    public ProcessExitReasonProvider(Context context, ActivityManager activityManager, ExitReasonMapper applicationExitInfoReasonMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityManager, "activityManager");
        Intrinsics.checkNotNullParameter(applicationExitInfoReasonMapper, "applicationExitInfoReasonMapper");
        this.context = context;
        this.activityManager = activityManager;
        this.exitReasonMapper = applicationExitInfoReasonMapper;
    }

    @Override
    public ProcessExitDetail create() {
        ProcessExitDetail processExitDetail;
        // The package name scopes the query to this app's own exit history.
        String packageName = this.context.getPackageName();
        // The call relies on an API only present from Android 11. TwoProviderServiceFactory case 0 selects
        // this class only at SDK 30 or later.
        List historicalProcessExitReasonsForProcess = AndroidSdkVersions.getHistoricalProcessExitReasonsForProcess(this.activityManager, packageName);
        // Throws if the helper returns null, so the emptiness check below always has a list.
        Intrinsics.checkNotNullExpressionValue(historicalProcessExitReasonsForProcess, "getHistoricalProcessExitReasons(...)");
        // An empty history is reported as null rather than as a placeholder detail.
        if (true ^ historicalProcessExitReasonsForProcess.isEmpty()) {
            int reason = ((ApplicationExitInfo) kotlin.collections.CollectionsKt.first(historicalProcessExitReasonsForProcess)).getReason();
            String reasonName;
            // Codes 1 through 13 each get a fixed label; any other code, including 0, becomes
            // UNKNOWN. For example reason 6 is recorded as "ANR".
            switch (reason) {
                case 1:
                    reasonName = "EXIT SELF";
                    break;
                case 2:
                    reasonName = "SIGNALED";
                    break;
                case 3:
                    reasonName = "LOW MEMORY";
                    break;
                case 4:
                    reasonName = "CRASH";
                    break;
                case 5:
                    reasonName = "CRASH NATIVE";
                    break;
                case 6:
                    reasonName = "ANR";
                    break;
                case 7:
                    reasonName = "INITIALIZATION FAILURE";
                    break;
                case 8:
                    reasonName = "PERMISSION CHANGE";
                    break;
                case 9:
                    reasonName = "EXCESSIVE RESOURCE USE";
                    break;
                case 10:
                    reasonName = "USER REQUESTED";
                    break;
                case 11:
                    reasonName = "USER STOPPED";
                    break;
                case 12:
                    reasonName = "DEPENDENCY DIED";
                    break;
                case 13:
                    reasonName = "OTHER";
                    break;
                default:
                    reasonName = "UNKNOWN";
                    break;
            }
            String description = ((ApplicationExitInfo) kotlin.collections.CollectionsKt.first(historicalProcessExitReasonsForProcess)).getDescription();
            // A missing description becomes an empty string, so ProcessExitDetail always receives
            // non-null text.
            String descriptionOrEmpty = description == null ? "" : description;
            // The timestamp comes from the same first record, so all three values describe one
            // exit.
            long timestamp = ((ApplicationExitInfo) kotlin.collections.CollectionsKt.first(historicalProcessExitReasonsForProcess)).getTimestamp();
            processExitDetail = new ProcessExitDetail(timestamp, reasonName, descriptionOrEmpty);
        } else {
            processExitDetail = null;
        }
        return processExitDetail;
    }
}
