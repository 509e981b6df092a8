// Stand-in for the styled-dialogs library's simple dialog listener (com.avast.android.dialogs.iface.e),
// written from its implementers. Each method gets the dialog's request code.
package com.avast.android.dialogs.iface;

public interface e {
    /** Positive button clicked. */
    void n(int requestCode);

    /** Negative button clicked. */
    void s(int requestCode);

    /** Neutral button clicked. No caller sets a neutral button; FlightTimeFragment does not implement it. */
    default void f() {
    }
}
