/*
 * Binds message rows from a cursor. The text is bold while the message status is 0, the time is
 * built from a timestamp in seconds, and the ERA reference appears only when both its id and sub
 * number are positive.
 */
package com.weldazo.avis.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.messages.MessagesCursor;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MessagesCursorAdapter extends CursorAdapter {

	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy,HH:mm");

	public MessagesCursorAdapter(Context context, Cursor cursor) {
		// Passing true turns on auto-requery, so the cursor is requeried when its content changes.
		super(context, cursor, true);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView title = view.findViewById(R.id.message_content);
		TextView msgTime = view.findViewById(R.id.message_time);
		TextView eraNumber = view.findViewById(R.id.era_number);
		MessagesCursor messagesCursor = new MessagesCursor(cursor);
		title.setText(messagesCursor.getMessage());
		if (messagesCursor.getMessageStatus() == 0) {
			title.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			title.setTypeface(Typeface.DEFAULT);
		}
		// The stored timestamp is in seconds, so it is multiplied by 1000; the 1000L keeps the
		// product in long arithmetic.
		msgTime.setText(dateFormat.format(new Date(messagesCursor.getTimestamp() * 1000L)));
		try {
			// For example, id 4512 and sub number 2 show as "4512-2", while a zero or negative
			// value in either hides the label.
			if (messagesCursor.getEraId() > 0 && messagesCursor.getSubNumber() > 0) {
				eraNumber.setVisibility(View.VISIBLE);
				eraNumber.setText(messagesCursor.getEraId() + "-" + messagesCursor.getSubNumber());
			} else {
				eraNumber.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.message_list_item, null);
	}

}
