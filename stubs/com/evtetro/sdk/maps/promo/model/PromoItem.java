// Stand-in for the map SDK's promo entry (the vendor SDK is not available). Written from its caller
// PromoCallback, which only counts and iterates the list.
package com.evtetro.sdk.maps.promo.model;

public class PromoItem {
}
