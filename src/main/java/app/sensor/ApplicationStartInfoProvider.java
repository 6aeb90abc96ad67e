/*
 * Turns the newest ApplicationStartInfo into an AppStartRecord made of readable strings. get asks
 * ActivityManager for at most one entry, and the static reasonName and typeName helpers map the
 * platform's integer constants to labels, falling back to UNKNOWN and UNSET for values they do not
 * list.
 */
package app.sensor;

import android.app.ActivityManager;
import android.app.ApplicationStartInfo;
import android.content.Intent;

import java.util.List;

/**
 * Reports how the current process was started, from the newest entry of the app's historical
 * process start reasons (API 35 and later; DependencyProvider kind 9 picks NullProvider below
 * that). An empty history yields null.
 */
public final class ApplicationStartInfoProvider implements Provider {
    /**
     * The only source queried; nothing is cached, so each get call asks the system again.
     */
    public final ActivityManager activityManager;

    public ApplicationStartInfoProvider(ActivityManager activityManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityManager, "activityManager");
        this.activityManager = activityManager;
    }

    @Override
    public AppStartRecord get() {
        // Passing 1 limits the result to the single newest start record.
        List<ApplicationStartInfo> starts = this.activityManager.getHistoricalProcessStartReasons(1);
        // A null list and an empty history both give null rather than a record with blank fields.
        if (starts == null || starts.isEmpty()) {
            return null;
        }
        ApplicationStartInfo start = starts.get(0);
        // The start intent may be absent; its action then becomes null in the record.
        Intent intent = start.getIntent();
        // The record takes the reason label, the type label, the intent action and the force-stop
        // flag, in that order.
        return new AppStartRecord(reasonName(start.getReason()), typeName(start.getStartType()), intent != null ? intent.getAction() : null, start.wasForceStopped());
    }

    /**
     * Labels replace the constant's underscores with spaces, e.g. START_REASON_BOOT_COMPLETE gives
     * BOOT COMPLETE; any reason not listed gives UNKNOWN.
     */
    public static String reasonName(int reason) {
        switch (reason) {
            case ApplicationStartInfo.START_REASON_ALARM:
                return "ALARM";
            case ApplicationStartInfo.START_REASON_BACKUP:
                return "BACKUP";
            case ApplicationStartInfo.START_REASON_BOOT_COMPLETE:
                return "BOOT COMPLETE";
            case ApplicationStartInfo.START_REASON_BROADCAST:
                return "BROADCAST";
            case ApplicationStartInfo.START_REASON_CONTENT_PROVIDER:
                return "CONTENT PROVIDER";
            case ApplicationStartInfo.START_REASON_JOB:
                return "JOB";
            case ApplicationStartInfo.START_REASON_LAUNCHER:
                return "LAUNCHER";
            case ApplicationStartInfo.START_REASON_LAUNCHER_RECENTS:
                return "LAUNCHER RECENTS";
            case ApplicationStartInfo.START_REASON_OTHER:
                return "OTHER";
            case ApplicationStartInfo.START_REASON_PUSH:
                return "PUSH";
            case ApplicationStartInfo.START_REASON_SERVICE:
                return "SERVICE";
            case ApplicationStartInfo.START_REASON_START_ACTIVITY:
                return "START ACTIVITY";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * START_TYPE_UNSET and any value other than cold, warm or hot give UNSET.
     */
    public static String typeName(int type) {
        switch (type) {
            case ApplicationStartInfo.START_TYPE_COLD:
                return "COLD";
            case ApplicationStartInfo.START_TYPE_WARM:
                return "WARM";
            case ApplicationStartInfo.START_TYPE_HOT:
                return "HOT";
            default:
                return "UNSET";
        }
    }
}
