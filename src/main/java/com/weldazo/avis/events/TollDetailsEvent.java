/*
 * Carries a list of TollDetail items, storing the given list reference as it is.
 */
package com.weldazo.avis.events;

import com.weldazo.avis.model.TollDetail;

import java.util.List;

public final class TollDetailsEvent {
    public List<TollDetail> tollDetails;

    public TollDetailsEvent(List<TollDetail> tollDetails) {
        this.tollDetails = tollDetails;
    }
}
