// Stand-in for the styled-dialogs library's cancel listener, written from its implementers:
// FeedbackFormFragment overrides onCancelled(), FlightTimeFragment overrides
// onDialogCancelled() and onDialogDismissed().
package com.avast.android.dialogs.iface;

public interface ISimpleDialogCancelListener {
    /** The dialog was cancelled (back key or touch outside). */
    default void onCancelled() {
        onDialogCancelled();
    }

    default void onDialogCancelled() {
    }

    /** The dialog went away, by a button or by cancelling. */
    default void onDialogDismissed() {
    }
}
