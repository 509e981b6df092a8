// Stand-in for Google Play services' TaskCompletionSource (Play services are not available here):
// the producer side of a Task, used by the other stand-ins to complete the tasks they hand out.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {

    private final i<TResult> task = new i<>();

    public i<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
