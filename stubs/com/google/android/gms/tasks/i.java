// Stand-in for Google Play services' Task (Play services are not available here). Written from its
// callers: b(listener) adds a completion listener, p() tells success, l() and m(Class) give the
// result. Listeners run on the main thread, posted to the main Looper. Completed through
// TaskCompletionSource.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i<TResult> {

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<d<TResult>> listeners = new ArrayList<>();

    i() {
    }

    /** Adds a listener; it runs on the main thread when the task completes (at once if it has). */
    public i<TResult> b(d<TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    /** True when the task completed with a result. */
    public boolean p() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result; throws if the task has not completed or has failed. */
    public TResult l() {
        synchronized (lock) {
            checkComplete();
            if (exception != null) {
                throw new IllegalStateException("Task failed", exception);
            }
            return result;
        }
    }

    /** The result; a failure of the given type is thrown as it is, any other as unchecked. */
    public <X extends Throwable> TResult m(Class<X> type) throws X {
        synchronized (lock) {
            checkComplete();
            if (exception != null) {
                if (type.isInstance(exception)) {
                    throw type.cast(exception);
                }
                throw new IllegalStateException("Task failed", exception);
            }
            return result;
        }
    }

    boolean complete(TResult value, Exception failure) {
        List<d<TResult>> toCall;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d<TResult> listener : toCall) {
            post(listener);
        }
        return true;
    }

    private void checkComplete() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    private void post(final d<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(this));
    }
}
