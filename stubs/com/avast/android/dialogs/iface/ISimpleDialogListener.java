// Stand-in for the styled-dialogs library's simple dialog listener, written from its implementers.
// Each method gets the dialog's request code.
package com.avast.android.dialogs.iface;

public interface ISimpleDialogListener {
    /** Positive button clicked. */
    void onPositiveButtonClicked(int requestCode);

    /** Negative button clicked. */
    void onNegativeButtonClicked(int requestCode);

    /** Neutral button clicked. No caller sets a neutral button; FlightTimeFragment does not implement it. */
    default void onNeutralButtonClicked() {
    }
}
