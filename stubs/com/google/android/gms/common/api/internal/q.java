// Stand-in for Google Play services' task API call and its builder (TaskApiCall; Play services are
// not available here). Written from its caller: BaseActivity builds one with q.a(), .b(remoteCall),
// .e(methodKey), .a() and hands it to the client.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class q<TResult> {

    private final RemoteCall<TResult> remoteCall;

    private q(RemoteCall<TResult> remoteCall) {
        this.remoteCall = remoteCall;
    }

    /** A new builder. */
    public static <TResult> a<TResult> a() {
        return new a<>();
    }

    /** Runs the call; the client calls this. */
    public void run(Context context, TaskCompletionSource<TResult> source) {
        remoteCall.run(context, source);
    }

    public static final class a<TResult> {

        private RemoteCall<TResult> remoteCall;

        a() {
        }

        /** Sets what the call does. */
        public a<TResult> b(RemoteCall<TResult> remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        /** Sets the method key that names the call (nothing here looks calls up by it). */
        public a<TResult> e(int methodKey) {
            return this;
        }

        /** Builds the call; a remote call must have been set. */
        public q<TResult> a() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new q<>(remoteCall);
        }
    }
}
