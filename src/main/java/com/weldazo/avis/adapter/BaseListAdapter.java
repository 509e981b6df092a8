/*
 * Base for list adapters backed by a List. The count and items come from the list, each row id is
 * its position, and getView hands off to the subclass's getRowView without passing the parent.
 */
package com.weldazo.avis.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	/**
	 * Held by reference, so changes the caller makes to the list appear once the adapter is
	 * notified.
	 */
	protected List<T> items;

	public BaseListAdapter(List<T> items) {
		this.items = items;
	}

	public abstract View getRowView(int position, View convertView);

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int location) {
		return items.get(location);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return getRowView(position, convertView);
	}
}
