/*
 * List adapter over an in-memory list of ImageFile entries. Each entry is shown as a 160 by 160
 * Picasso thumbnail with a remove control. Tapping remove reads the row's position from the view
 * tag, deletes that entry and refreshes the list.
 */
package com.weldazo.avis.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ImageFile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ImageFileAdapter extends BaseAdapter {

	SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault());
	private ArrayList<ImageFile> files;
	private Activity activity;
	/**
	 * Inflater of this adapter's activity.
	 */
	private LayoutInflater inflater = null;

	public ImageFileAdapter(Activity activity, ArrayList<ImageFile> image) {
		// A null list becomes an empty one, so getCount and replaceFiles never see a null field.
		this.files = image == null ? new ArrayList<ImageFile>() : image;
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void removeItem(int position) {
		files.remove(position);
		notifyDataSetChanged();
	}

	public void replaceFiles(ArrayList<ImageFile> files) {
		// The incoming list is copied first because it may be this adapter's own list, which the
		// clear below would empty before addAll ran.
		ArrayList<ImageFile> tempList = new ArrayList<>();
		if (files != null) {
			tempList.addAll(files);
		}
		if (this.files != null) {
			this.files.clear();
		}
		this.files.addAll(tempList);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A new row is inflated on every call and convertView is not reused, so the position tag
		// set below always belongs to this row.
		View rowView = inflater.inflate(R.layout.add_expense_image_layout, null);
		TextView title = rowView.findViewById(R.id.expense_title);
		ImageView expenseImage = rowView.findViewById(R.id.add_expenses_image_view);
		View removeItem = rowView.findViewById(R.id.remove_item);
		removeItem.setTag(position);
		View removeItemContainer = rowView.findViewById(R.id.remove_item_container);
		RequestCreator requestCreator = Picasso.with(activity).load(files.get(position).getFileType());
		requestCreator.resize(160, 160);
		requestCreator.into(expenseImage, null);
		removeItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The position was captured when the row was built. After a removal the list is
				// redrawn, so the remaining rows get new positions.
				int value = (int) v.getTag();
				removeItem(value);
			}
		});
		return rowView;
	}
}
