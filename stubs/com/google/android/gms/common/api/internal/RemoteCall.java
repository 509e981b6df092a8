// Stand-in for Google Play services' remote call (Play services are not available here): the work
// a built call (q) does, answering through the completion source.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<TResult> {

    void run(Context context, TaskCompletionSource<TResult> source);
}
