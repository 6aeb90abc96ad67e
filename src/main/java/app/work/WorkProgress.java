/*
 * Immutable pairing of a work-spec id with its progress Data. Both are checked non-null at
 * construction.
 */
package app.work;


import kotlin.jvm.internal.Intrinsics;
import androidx.work.Data;

public final class WorkProgress {
    public final String workSpecId;
    public final Data progress;

    public WorkProgress(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
