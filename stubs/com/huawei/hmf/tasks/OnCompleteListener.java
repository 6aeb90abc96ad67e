/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
