/*
 * Shows or hides the host dialog's payment method view depending on which spinner item is chosen,
 * then has the host re-evaluate its buttons.
 */
package com.weldazo.avis.fragments;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final TollDetailsDialogFragment host;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 is the only choice that keeps the payment method view visible; any later item
        // hides it.
        if (position > 0) {
            host.paymentMethodView.setVisibility(View.GONE);
        } else {
            host.paymentMethodView.setVisibility(View.VISIBLE);
        }
        host.updateButtonStates();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }


    SpinnerItemSelectedListener(TollDetailsDialogFragment tollDetailsDialogFragment) {
        this.host = tollDetailsDialogFragment;
    }
}
