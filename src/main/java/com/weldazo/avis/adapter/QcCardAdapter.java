/*
 * RecyclerView adapter for QC cards. Each card shows its name and, if it has an image file, a
 * Picasso thumbnail with an edit icon; otherwise it shows an empty image with a camera icon.
 * Clicks go through a QcItemClickListener built at each bind, which reports the position to the
 * OnItemClickListener given at construction.
 */
package com.weldazo.avis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.QcModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class QcCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	List<QcModel> items;
	OnItemClickListener listener;

	public QcCardAdapter(List<QcModel> items, OnItemClickListener listener) {
		this.items = items;
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.qc_item, parent, false);
		return new CardViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CardViewHolder viewHolder = (CardViewHolder) holder;
		QcModel model = items.get(position);
		if (model.getImageFile() != null) {
			viewHolder.editIcon.setVisibility(View.VISIBLE);
			viewHolder.camIcon.setVisibility(View.GONE);
			// Thumbnails are resized to 160 by 160 pixels before display.
			RequestCreator requestCreator = Picasso.with(viewHolder.image.getContext()).load(items.get(position).getImageFile());
			requestCreator.resize(160, 160);
			requestCreator.into(viewHolder.image, null);
		} else {
			viewHolder.camIcon.setVisibility(View.VISIBLE);
			viewHolder.editIcon.setVisibility(View.GONE);
			// Cancelling any pending load is needed because holders are recycled: a request
			// started for an earlier card could otherwise fill this card's image after it was
			// cleared.
			Picasso.with(viewHolder.image.getContext()).cancelRequest(viewHolder.image);
			viewHolder.image.setImageDrawable(null);
		}

		viewHolder.title.setText(model.getCardName());
		// The position is fixed when the row is bound. Since updateItems calls
		// notifyDataSetChanged, every row is bound again and gets a fresh position.
		viewHolder.card.setOnClickListener(new QcItemClickListener(this, position));
	}

	/**
	 * Replaces the list reference rather than copying the list, then redraws every card.
	 */
	public void updateItems(List<QcModel> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static final class CardViewHolder extends RecyclerView.ViewHolder {
		private TextView title;
		private ImageView image, editIcon, camIcon;
		private ConstraintLayout card;

		public CardViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.tv_title);
			image = itemView.findViewById(R.id.iv_image);
			editIcon = itemView.findViewById(R.id.iv_edit);
			camIcon = itemView.findViewById(R.id.iv_cam_icon);
			card = itemView.findViewById(R.id.ll_card);
		}
	}
}
