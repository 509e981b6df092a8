// Stand-in for the SDK's auto-suggest answer (the vendor SDK is not available). Written from its
// caller AutoSuggestWatcher, which reads getSuggestedLocations().
package com.evtetro.sdk.services.api.autosuggest.model;

import java.util.ArrayList;
import java.util.List;

public final class AutoSuggestAtlasResponse {

    private long responseCode;
    private String version;
    private ArrayList<ELocation> suggestedLocations;

    /** Matches, best first; never null. */
    public List<ELocation> getSuggestedLocations() {
        if (suggestedLocations == null) suggestedLocations = new ArrayList<>();
        return suggestedLocations;
    }
}
