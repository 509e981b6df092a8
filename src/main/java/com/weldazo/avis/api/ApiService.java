/*
 * Declares the Retrofit endpoints of the fleet backend; ApiClient turns it into a proxy whose
 * methods return Call objects. Most paths prepend BASE_API_URL, which makes them absolute, and
 * most calls send a Referer header. Parameters travel as form fields, query strings, a JSON body
 * or multipart parts, as each annotation chooses.
 */
package com.weldazo.avis.api;

import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.weldazo.avis.model.AddExpenseResponse;
import com.weldazo.avis.model.AlarmData;
import com.weldazo.avis.model.ERA;
import com.weldazo.avis.model.ERAListResponse;
import com.weldazo.avis.model.OTPStatusResponse;
import com.weldazo.avis.model.QCResponse;
import com.weldazo.avis.model.TimeResponse;
import com.weldazo.avis.model.VerificationStatusResponse;
import com.weldazo.avis.model.feedback.FeedbackQueriesModel;
import com.weldazo.avis.model.registration.BranchRentalLocationResAll;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Same value as the base URL set in ApiClient, so absolute and relative paths reach one host.
     */
    String BASE_API_URL = "https://api.fleet.example/";
    @GET(BASE_API_URL + "Fleet/mobile/server/time")
    Call<TimeResponse> getServerTime(
            @Header("Referer") String referer
    );

    /**
     * Fields are sent as a form-encoded request body.
     */
    @FormUrlEncoded
    @POST(BASE_API_URL + "Fleet/mobile/eraDetails/")
    Call<ERA> getEraDetails(
            @Field("eraNumber") String eraNumber,
            @Field("subNo") String subNo,
            @Header("Referer") String referer);

    @FormUrlEncoded
    @POST(BASE_API_URL + "Fleet/mobile/eraList/")
    Call<ERAListResponse> getEraList(@Field("IMEI") String imei, @Header("Referer") String referer);

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("FleetDriver/mobile/whoami")
    Call<VerificationStatusResponse> whoAmI(
            @Header("Referer") String referer,
            @Query("mobileNumber") String mobileNumber,
            @Query("IMEI") String deviceId,
            @Query("androidID") String androidId
    );

    /**
     * eraNumber is a long here but a String in getEraDetails and postKmsEraDetails.
     */
    @GET(BASE_API_URL + "Fleet/mobile/otpFlag")
    Call<OTPStatusResponse> getOtpFlag(@Header("Referer") String referer, @Query("eraNumber") long eraNumber);

    @GET(BASE_API_URL + "FleetTrackingERA/admin/getfleetTrackingDeviceId")
    Call<DeviceResponse> getFleetDeviceId(
            @Header("Referer") String referer,
            @Query("imeiNumber") String imeiNumber
    );

    /**
     * Void response: only the HTTP status and headers are read.
     */
    @GET(BASE_API_URL + "Fleet/mobile/validateOtp")
    Call<Void> validateOtp(@Header("Referer") String referer,
                                  @Query("eraNumber") long eraNumber,
                                  @Query("Status") int status,
                                  @Query("OTP") String otp);

    /**
     * A POST whose only parameter is in the query; no request body is declared.
     */
    @POST(BASE_API_URL + "Fleet/mobile/resendOTP")
    Call<OTPStatusResponse> resendOtp(@Header("Referer") String referer, @Query("eraNumber") long eraNumber);

    /** Alarm timings in minutes (GetAlarmDataWorker). */
    @GET(BASE_API_URL + "Fleet/mobile/alarmData")
    Call<AlarmData> getAlarmData(@Header("Referer") String referer);

    @GET(BASE_API_URL + "Fleet/mobile/feedbackQueries")
    Call<FeedbackQueriesModel> getFeedbackQueries(
            @Header("Referer") String referer
    );
    /**
     * Sends no Referer header and declares no request body, unlike the other calls.
     */
    @POST(BASE_API_URL +"FleetDriver/mobile/getMasterData")
    Call<BranchRentalLocationResAll>getMasterData();

    /**
     * The map is serialized to a JSON object by the Gson converter; eraNumber goes in the query.
     */
    @POST(BASE_API_URL + "Fleet/mobile/kmsEraDetails")
    Call<ResponseBody> postKmsEraDetails(@Query("eraNumber") String eraNumber, @Header("Referer") String referer, @Body Map<String,String> fields);


    /**
     * Each map entry becomes a part named by its key, with its value converted by the Gson
     * converter; the images are added as prebuilt parts.
     */
    @Multipart
    @POST(BASE_API_URL+ "Fleet/mobile/expensev1/")
    Call<AddExpenseResponse> postExpense(@Header("Referer") String referer, @PartMap Map<String,Object> partBodies, @Part MultipartBody.Part[] images);

    /**
     * Long parts pass through the Gson converter, so 42 is sent as a part whose body is 42.
     */
    @Multipart
    @POST(BASE_API_URL + "Fleet/mobile/uploadSelfQc")
    Call<QCResponse> uploadSelfQc(
            @Header("Referer") String referer,
            @Part("eraNumber") Long eraNumber,
            @Part("subNo") Long subNo,
            @Part MultipartBody.Part[] selfQcImages
    );

}
