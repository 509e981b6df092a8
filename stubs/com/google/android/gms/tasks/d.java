// Stand-in for Google Play services' task completion listener (OnCompleteListener; Play services are
// not available here). Written from its callers: BaseActivity, TrackingService and the fleet config
// listeners implement b(task).
package com.google.android.gms.tasks;

public interface d<TResult> {

    /** Called on the main thread once the task has completed, successfully or not. */
    void b(i<TResult> task);
}
