/*
 * Orders SuggestedPoiItem values by ascending index through one shared instance; the private
 * constructor keeps INSTANCE the only one.
 */
package com.evtetro.sdk.navigation.refresh;

import java.util.Comparator;

public final class PoiIndexComparator implements Comparator<SuggestedPoiItem> {
    public static final PoiIndexComparator INSTANCE = new PoiIndexComparator();

    private PoiIndexComparator() {
    }

    @Override
    public int compare(SuggestedPoiItem e1, SuggestedPoiItem e2) {
        return e1.getIndex() - e2.getIndex();
    }
}
