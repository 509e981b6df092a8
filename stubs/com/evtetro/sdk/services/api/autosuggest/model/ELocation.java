// Stand-in for the SDK's auto-suggest place (the vendor SDK is not available). Written from its
// callers AutoSearchFragment and AutoSuggestAdapter, which read these public fields.
package com.evtetro.sdk.services.api.autosuggest.model;

public final class ELocation {

    public String eLoc;
    public String placeName;
    public String placeAddress;
    public String type;
    public Double latitude;
    public Double longitude;
}
