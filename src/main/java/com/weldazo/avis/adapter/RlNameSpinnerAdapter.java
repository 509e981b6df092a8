/*
 * Spinner adapter that lists BranchMasterRes entries by RL name. Open dropdown rows use a custom
 * layout and the closed view uses the platform simple spinner item. Rows are reused through a
 * SpinnerViewHolder stored in each view's tag.
 */
package com.weldazo.avis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.registration.BranchMasterRes;

import java.util.List;

public final class RlNameSpinnerAdapter extends ArrayAdapter {
	private List<BranchMasterRes> branches;
	private Context context;

	/**
	 * Elements of the raw list are read as BranchMasterRes, so any other element type fails with
	 * ClassCastException when its row is drawn.
	 */
	public RlNameSpinnerAdapter(Context context, List objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		this.context = context;
		this.branches = objects;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;
		// A recycled convertView must come from this same method, since its tag is cast back to
		// SpinnerViewHolder.
		if(convertView == null) {
			holder = new SpinnerViewHolder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinner_dropdown_item, null);
			holder.text = (TextView)convertView.findViewById(R.id.incident_type_textview);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder)convertView.getTag();
		}
		// When the list or the name is null, the text is left unchanged, so a recycled row keeps
		// the name of the entry it showed before.
		if(branches != null && branches.get(position).getRlName() != null) {
			holder.text.setText(branches.get(position).getRlName().toString());
		}
		holder.text.setTextColor(Color.BLACK);
		// Only the dropdown rows get 15 pixel padding on each side; the closed view keeps the
		// layout's own padding.
		holder.text.setPadding(15, 15, 15, 15);

		return convertView;    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;
		if(convertView == null) {
			holder = new SpinnerViewHolder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(android.R.layout.simple_spinner_item, null);
			holder.text = (TextView)convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder)convertView.getTag();
		}
		if(branches != null && branches.get(position).getRlName() != null) {
			holder.text.setText(branches.get(position).getRlName().toString());
		}
		holder.text.setTextColor(Color.BLACK);
		return convertView;    }

	final static class SpinnerViewHolder {
		TextView text;
	}
}
