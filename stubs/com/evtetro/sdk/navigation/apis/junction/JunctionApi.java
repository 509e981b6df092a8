// Part of the stand-in for the navigation SDK's junction-view service (the vendor SDK is not available):
// the two requests EvtetroGetJunction and EvtetroGetJunctionName send.
package com.evtetro.sdk.navigation.apis.junction;

import com.evtetro.sdk.navigation.model.JunctionInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface JunctionApi {

    @GET("api/junctions")
    Call<JunctionInfo> getJunctions(@Query("routeId") String routeId, @Query("junctionViewMode") String mode,
                                    @Query("routeIdx") int routeIdx, @Query("size") String size);

    /** Image name → image URL. */
    @GET("api/junctions/images")
    Call<Map<String, String>> getImageUrls(@Query("imageName") List<String> imageNames, @Query("junctionViewMode") String mode,
                                           @Query("size") String size);
}
