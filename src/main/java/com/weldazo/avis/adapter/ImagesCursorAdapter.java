/*
 * Cursor adapter for stored images. Each file is shown as a 160 by 160 Picasso thumbnail titled
 * with its time, plus a delete control whose state depends on the image status. Deleting goes
 * through the content resolver by row id and never removes a row whose status is 2.
 */
package com.weldazo.avis.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.images.ImagesCursor;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImagesCursorAdapter extends CursorAdapter {

	private static String TAG = ImagesCursorAdapter.class.getSimpleName();
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault());

	public ImagesCursorAdapter(Activity mainActivity, Cursor cursor) {
		super(mainActivity, cursor);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ImagesCursor imagesCursor = new ImagesCursor(cursor);
		TextView title = view.findViewById(R.id.expense_title);
		ImageView expenseImage = view.findViewById(R.id.add_expenses_image_view);
		expenseImage.setScaleType(ImageView.ScaleType.FIT_XY);

		View delImage = view.findViewById(R.id.remove_item);
		// The row id is stored as a string tag and parsed back to a long in the click handler.
		delImage.setTag("" + imagesCursor.getId());
		View delImageContener = view.findViewById(R.id.remove_item_container);

		RequestCreator requestCreator = Picasso.with(context).load(new File(imagesCursor.getPath()));
		requestCreator.resize(160, 160);
		requestCreator.into(expenseImage, null);
		// Status -1 shows an active delete control, 2 hides it, and any other value shows it
		// disabled.
		switch (imagesCursor.getImageStatus()) {
			case -1:
				delImageContener.setVisibility(View.VISIBLE);
				delImage.setEnabled(true);
				break;
			case 2:
				delImageContener.setVisibility(View.GONE);
				break;
			default:
				delImageContener.setVisibility(View.VISIBLE);
				delImage.setEnabled(false);
		}

		// getTime is taken as milliseconds since the epoch and shown as day, full month name and
		// time.
		title.setText(dateFormat.format(new Date(imagesCursor.getTime())));

		delImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getTag() == null) {
					return;
				}
				ImagesSelection selection = new ImagesSelection();
				// The imageStatusNot(2) condition keeps the provider from deleting a row with
				// status 2, even if its button were pressed.
				selection.id(Long.parseLong(v.getTag().toString())).and().imageStatusNot(2);
				selection.delete(context.getContentResolver());
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.add_expense_image_layout, null);
	}
}
