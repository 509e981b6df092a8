// Stand-in for Google Play services' API client base (GoogleApi; Play services are not available
// here). Written from its caller: BaseActivity runs a built call with c(call) and gets a Task.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.q;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.i;

public abstract class c {

    private final Context context;

    protected c(Context context) {
        this.context = context;
    }

    /** Runs the call against this client's context; the Task completes when the call answers. */
    public <TResult> i<TResult> c(q<TResult> call) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            call.run(context, source);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
