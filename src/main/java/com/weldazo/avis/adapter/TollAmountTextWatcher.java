/*
 * Writes what is typed in a toll row's amount field into its TollData, but only while that field
 * is enabled. The held holder is cast to TollDataAdapter.TollItemViewHolder, so it must be one.
 * Empty text stores 0.0, and "12.5" stores 12.5.
 */
package com.weldazo.avis.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.avis.model.TollData;

final class TollAmountTextWatcher implements TextWatcher {

    final RecyclerView.ViewHolder viewHolder;

    final TollData toll;
    TollAmountTextWatcher(
            RecyclerView.ViewHolder viewHolder,
            TollData toll
    ) {
        this.viewHolder = viewHolder;
        this.toll = toll;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TollDataAdapter.TollItemViewHolder viewHolder = ((TollDataAdapter.TollItemViewHolder) this.viewHolder);
        // On a rebind the adapter disables the field and calls setText while the previous row's
        // watcher is still attached; this check keeps that text out of the previous toll.
        if (viewHolder.amountEdit.isEnabled()) {
            if (charSequence.toString().equalsIgnoreCase("")) {
                toll.setAmount(0.0);
            } else {
                try {
                    double amount = Double.parseDouble(charSequence.toString());

                    toll.setAmount(amount);
                } catch (NumberFormatException e){
                    // keep the last valid amount
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
