package com.evtetro.sdk.maps;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import com.evtetro.sdk.maps.promo.model.PromoItem;

/**
 * A failure or an empty 200 list hides the promo view when it exists, and a 200 list with promos
 * shows it. A response other than 200 leaves the view as it is.
 */
final class PromoCallback implements retrofit2.Callback<List<PromoItem>> {
  final MapView mapView;

  @Override
  public final void onFailure(retrofit2.Call<List<PromoItem>> call, Throwable t) {
    if (mapView.promoView != null) {
      mapView.promoView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onResponse(retrofit2.Call<List<PromoItem>> call, retrofit2.Response<List<PromoItem>> response) {
    if (response.code() == 200) {
      if (response.body().size() > 0) {
        Iterator<PromoItem> iterator = response.body().iterator();
        if (iterator.hasNext()) {
          iterator.next();
          if (mapView.promoView != null) {
            mapView.promoView.setVisibility(View.VISIBLE);
          }
        }
      } else {
        if (mapView.promoView != null) {
          mapView.promoView.setVisibility(View.GONE);
        }
      }
    }
  }


  PromoCallback(MapView mapView) {
    this.mapView = mapView;
  }
}
