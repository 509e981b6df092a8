// Stand-in for the SDK's auto-suggest client (the vendor SDK is not available). Written from its
// caller AutoSuggestWatcher: GET https://atlas.galvivio.com/api/places/search/json?query=..&location=lat,lng
// answered by the backend replacement with {responseCode, version, suggestedLocations:[...]}.
package com.evtetro.sdk.services.api.autosuggest;

import com.evtetro.sdk.services.api.AtlasRequest;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.google.gson.Gson;

public final class EvtetroAutosuggestManager {

    private final EvtetroAutoSuggest request;

    private EvtetroAutosuggestManager(EvtetroAutoSuggest request) {
        this.request = request;
    }

    public static EvtetroAutosuggestManager newInstance(EvtetroAutoSuggest request) {
        return new EvtetroAutosuggestManager(request);
    }

    /** Asynchronous; the callback runs on the main thread (204 = no match reaches onError). */
    public void call(OnResponseCallback<AutoSuggestAtlasResponse> callback) {
        AtlasRequest.get(AtlasRequest.BASE_URL + request.path(), new AtlasRequest.Parser<AutoSuggestAtlasResponse>() {
            @Override
            public AutoSuggestAtlasResponse parse(String body) {
                return new Gson().fromJson(body, AutoSuggestAtlasResponse.class);
            }
        }, callback);
    }
}
