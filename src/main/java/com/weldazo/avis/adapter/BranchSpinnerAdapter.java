/*
 * Spinner adapter that shows each BranchMasterRes by its branch name. Open dropdown rows use a
 * custom layout and the closed view uses the platform simple spinner item. Both views use the view
 * holder pattern: a new row is inflated and tagged with its holder, and a recycled row's holder is
 * read back from the tag.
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

public final class BranchSpinnerAdapter extends ArrayAdapter {

	private List<BranchMasterRes> branches;
	private Context context;

	/**
	 * The raw list is stored as List<BranchMasterRes>, so every element must be a BranchMasterRes,
	 * or drawing its row throws ClassCastException.
	 */
	public BranchSpinnerAdapter(Context context, List objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		this.context = context;
		this.branches = objects;
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;
		// A recycled convertView must come from this same method, because its tag is read back as
		// a SpinnerViewHolder.
		if(convertView == null) {
			holder = new SpinnerViewHolder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinner_dropdown_item, null);
			holder.text = (TextView)convertView.findViewById(R.id.incident_type_textview);
			convertView.setTag(holder);
		} else {
			holder = (SpinnerViewHolder)convertView.getTag();
		}

		holder.text.setText(branches.get(position).getBranchName().toString());
		// Dropdown rows also get black text and 15 pixel padding on each side, while the closed
		// view below sets only the colour.
		holder.text.setTextColor(Color.BLACK);
		holder.text.setPadding(15, 15, 15, 15);

		return convertView;    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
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

		holder.text.setText(branches.get(position).getBranchName().toString());
		holder.text.setTextColor(Color.BLACK);

		return convertView;    }

	final static class SpinnerViewHolder {
		TextView text;
	}
}
