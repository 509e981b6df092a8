/*
 * Adapter click listener that passes a tapped card's position to the fragment's launchCamera, so
 * that position becomes the capture slot and request code.
 */
package com.weldazo.avis.fragments;

import com.weldazo.avis.adapter.QcCardAdapter;

final class FragmentSlotListener implements QcCardAdapter.OnItemClickListener {
    FragmentSlotListener(QcUploadFragment fragment) {
        this.fragment = fragment;
    }

    final QcUploadFragment fragment;

    @Override
    public final void onItemClick(int position) {
        fragment.launchCamera(position);
    }
}
