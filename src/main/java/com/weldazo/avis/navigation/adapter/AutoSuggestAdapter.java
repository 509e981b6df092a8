/*
 * Turns a list of autosuggest locations into list rows that show each place's address. A row view
 * is inflated only when none is passed in, and a holder stored as its tag lets recycled rows skip
 * the view lookup.
 */
package com.weldazo.avis.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtetro.sdk.services.api.autosuggest.model.ELocation;
import com.weldazo.avis.adapter.BaseListAdapter;
import com.weldazo.avis.driver.R;

import java.util.List;

/**
 * {@link BaseListAdapter} created for AutoSuggest Item
 * Creates view for AutoSuggest
 */
public final class AutoSuggestAdapter
    extends BaseListAdapter<ELocation> {

    /**
     * Built once from the constructor's context and reused for every row that has to be inflated.
     */
    private LayoutInflater inflater;

    public AutoSuggestAdapter(Context context, List<ELocation> items) {
      super(items);
      inflater = LayoutInflater.from(context);
    }

    @Override
    public View getRowView(int i, View view) {
      // Throws if i is outside the items list.
      final ELocation item = items.get(i);
      ViewHolder holder;
      if (view == null) {
        // Inflating with a null parent means the root layout params of auto_list are ignored.
        view = inflater.inflate(R.layout.auto_list, null);
        holder = new ViewHolder();
        holder.itemText = (TextView) view.findViewById(R.id.auto_list_item);
        TextView tv=view.findViewById(R.id.auto_list_item_address);
        // The tag carries the holder so the else branch can get it back when this view is
        // recycled.
        view.setTag(holder);
      } else {
        holder = (ViewHolder) view.getTag();
      }
      // Set on every call, because a recycled view still holds the text of its previous row.
      holder.itemText.setText(item.placeAddress);

      return view;
    }


    final class ViewHolder {

      TextView itemText;
    }

  }
