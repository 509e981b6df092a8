// Stand-in for Google Play services' task API call and its builder (TaskApiCall; Play services are
// not available here). Written from its caller: BaseActivity builds one with q.a(), .b(remoteCall),
// .e(methodKey), .a() and hands it to the client.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class q<TResult> {

    private final RemoteCall<TResult> remoteCall;
    private final int methodKey;

    private q(RemoteCall<TResult> remoteCall, int methodKey) {
        this.remoteCall = remoteCall;
        this.methodKey = methodKey;
    }

    /** A new builder. */
    public static <TResult> a<TResult> a() {
        return new a<>();
    }

    public int getMethodKey() {
        return methodKey;
    }

    /** Runs the call; the client calls this. */
    public void run(Context context, TaskCompletionSource<TResult> source) {
        remoteCall.run(context, source);
    }

    public static final class a<TResult> {

        private RemoteCall<TResult> remoteCall;
        private int methodKey;

        a() {
        }

        /** Sets what the call does. */
        public a<TResult> b(RemoteCall<TResult> remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        /** Sets the method key that names the call. */
        public a<TResult> e(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        /** Builds the call; a remote call must have been set. */
        public q<TResult> a() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new q<>(remoteCall, methodKey);
        }
    }
}
