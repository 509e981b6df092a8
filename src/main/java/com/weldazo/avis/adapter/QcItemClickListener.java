/*
 * Forwards a card click to the adapter's listener with the position captured at bind time, and
 * does nothing when no listener was set.
 */
package com.weldazo.avis.adapter;

import android.view.View;

public final class QcItemClickListener implements View.OnClickListener {
	public final QcCardAdapter adapter;
	public final int position;

	public QcItemClickListener(QcCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.listener != null) {
			this.adapter.listener.onItemClick(this.position);
		}
	}
}
