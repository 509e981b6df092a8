/*
 * Binds ERA rows from a cursor into list items. Each item shows the ERA number, the guest and
 * company, the pickup time, a 1-based row counter, a background colour from the application's
 * status map and a status label.
 */
package com.weldazo.avis.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.Status;
import com.weldazo.avis.provider.era.EraCursor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class EraCursorAdapter extends CursorAdapter {

	/**
	 * Stored pickup times are parsed in this year-first form and shown again day-first with the
	 * same hour and minute.
	 */
	SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());
	SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());

	public EraCursorAdapter(Activity activity, Cursor c) {
		super(activity, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		EraCursor eraCursor = new EraCursor(cursor);
		TextView erNumber = view.findViewById(R.id.e_ra_name);
		TextView customerName = view.findViewById(R.id.customer_name);
		TextView pickupTime = view.findViewById(R.id.pickup_time);
		TextView status = view.findViewById(R.id.era_status_indicator);
		TextView count = view.findViewById(R.id.era_count);

		erNumber.setText("" + eraCursor.getEraNumber());
		customerName.setText(eraCursor.getGuestName() + "/" + eraCursor.getGuestCompanyName());
		// An unparseable pickup time is only logged, leaving whatever text the recycled view held
		// before.
		try {
			Date date = parseFormat.parse(eraCursor.getPickDateTime());
			pickupTime.setText("" + displayFormat.format(date));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The counter is the cursor position plus one, so the row at position 2 shows 3.
		count.setText("" + (cursor.getPosition() + 1));

		try {
			// A status missing from the map makes get return null. The resulting exception is
			// caught, and the view keeps its previous background.
			Map<Integer, Status> statusMap = Avis.getStatusMap();
			view.setBackgroundResource(statusMap.get(eraCursor.getStatus()).getColor());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Statuses 1 to 3 have their own labels; any other value, including 0 or negatives, shows
		// the completed label.
		switch (eraCursor.getStatus()) {
			case 1: {
				status.setText(R.string.status_duty_not_accepted);
				break;
			}
			case 2: {
				status.setText(R.string.status_duty_not_started);
				break;
			}
			case 3: {
				status.setText(R.string.status_on_duty);
				break;
			}
			default: {
				status.setText(R.string.duty_completed);
				break;
			}
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.era_list_item, null);
	}
}
