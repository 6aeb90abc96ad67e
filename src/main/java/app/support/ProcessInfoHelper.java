/*
 * Builds ProcessDetails records, either from given values or from every running process that the
 * ActivityManager reports under the calling app's uid. Both paths fill a fresh builder with a
 * name, pid, importance and a boolean, then call its a() to produce the record. The boolean is
 * false for createRegistration. In the list, it is true only for entries whose name matches the
 * app's own process name.
 */
package app.support;


import kotlin.jvm.internal.Intrinsics;
import process.ProcessDetails;

import android.app.ActivityManager;
import android.content.Context;


import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;

public final class ProcessInfoHelper {
    public static final ProcessInfoHelper instance = new ProcessInfoHelper();

    public static ProcessDetails createRegistration(String name, int pid, int importance, int mask) {
        // Bit 4 of the mask means no importance was given.
        if ((mask & 4) != 0) {
            importance = 0;
        }

        com.google.firebase.messaging.r_2 builder = new com.google.firebase.messaging.r_2(8);
        builder.a = name;
        builder.c = pid;
        builder.d = importance;
        builder.b = false;
        return builder.a();
    }

    public static ArrayList getProcessesWithSameUid(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // When the service is missing or is not an ActivityManager, the process list is treated as
        // empty and an empty list is returned.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager;
        if(systemService instanceof ActivityManager){
            activityManager = (ActivityManager) systemService;
        }else{
            activityManager = null;
        }

        List runningAppProcesses = null;
        if(activityManager != null){
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }

        Iterable iterable = runningAppProcesses;
        // filterNotNull drops null entries from the platform's list before matching by uid.
        List processes = CollectionsKt___CollectionsKt.filterNotNull(iterable == null ? EmptyList.INSTANCE : iterable);

        ArrayList<ActivityManager.RunningAppProcessInfo> sameUidProcesses = new ArrayList();

        for (Object o : processes) {
            if (((ActivityManager.RunningAppProcessInfo) o).uid == uid) {
                sameUidProcesses.add((ActivityManager.RunningAppProcessInfo) o);
            }
        }

        // The result is presized to the number of matching processes.
        ArrayList<ProcessDetails> details = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(sameUidProcesses, 10));

        for (ActivityManager.RunningAppProcessInfo info : sameUidProcesses) {
            com.google.firebase.messaging.r_2 builder = new com.google.firebase.messaging.r_2(8);
            String s = info.processName;
            // A matching process without a name aborts the whole call with NullPointerException
            // instead of being skipped.
            if(s == null){
                throw new NullPointerException("Null processName");
            }
            builder.a = s;
            builder.c = info.pid;
            builder.d = info.importance;
            builder.b = Intrinsics.areEqual(info.processName, processName);
            details.add(builder.a());
        }

        return details;
    }
}
