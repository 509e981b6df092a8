// Stand-in for the styled-dialogs library's cancel listener (com.avast.android.dialogs.iface.d),
// written from its implementers: FeedbackFormFragment overrides a(), FlightTimeFragment overrides
// onDialogCancelled() and onDialogDismissed().
package com.avast.android.dialogs.iface;

public interface d {
    /** The dialog was cancelled (back key or touch outside). */
    default void a() {
        onDialogCancelled();
    }

    default void onDialogCancelled() {
    }

    /** The dialog went away, by a button or by cancelling. */
    default void onDialogDismissed() {
    }
}
