/*
 * Click listener bound to one ClosureFragment and one ERAToken. Each click asks the
 * TollDataFetcher singleton to fetch tolls for that token, using the fragment's context.
 */
package com.weldazo.avis.fragments;

import android.view.View;

import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.module.TollDataFetcher;

final class EraTokenClickListener implements View.OnClickListener {
    final ClosureFragment fragment;
    final ERAToken token;

    EraTokenClickListener(ClosureFragment closureFragment, ERAToken eraToken) {
        fragment = closureFragment;
        token = eraToken;
    }

    @Override
    public void onClick(final View v) {
        TollDataFetcher.getInstance().fetchTolls(fragment.getContext(), token);
    }
}
