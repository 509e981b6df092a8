package com.weldazo.avis.api;

import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.weldazo.avis.model.AddExpenseResponse;
import com.weldazo.avis.model.ERA;
import com.weldazo.avis.model.ERAListResponse;
import com.weldazo.avis.model.OTPStatusResponse;
import com.weldazo.avis.model.QCResponse;
import com.weldazo.avis.model.TimeResponse;
import com.weldazo.avis.model.VerificationStatusResponse;
import com.weldazo.avis.model.feedback.FeedbackQueriesModel;
import com.weldazo.avis.model.registration.BranchRentalLocationResAll;

import java.util.Map;

import okhttp3.f0;
import okhttp3.x;

import retrofit2.b;
import retrofit2.http.c;
import retrofit2.http.e;
import retrofit2.http.f;
import retrofit2.http.i;
import retrofit2.http.l;
import retrofit2.http.o;
import retrofit2.http.q;
import retrofit2.http.r;
import retrofit2.http.t;

/**
 * Every call except getMasterData takes a Referer value.
 */
public interface ApiService {

    /**
     * Most paths below prepend this, so they carry the full host. If the client's base URL ever
     * differs, those calls still go to this host.
     */
    String BASE_API_URL = "https://api.fleet.example/";
    @f(BASE_API_URL + "Fleet/mobile/server/time")
    b<TimeResponse> getServerTime(
            @i("Referer") String referer
    );

    @e
    @o(BASE_API_URL + "Fleet/mobile/eraDetails/")
    b<ERA> getEraDetails(
            @c("eraNumber") String eraNumber,
            @c("subNo") String subNo,
            @i("Referer") String referer);

    @e
    @o(BASE_API_URL + "Fleet/mobile/eraList/")
    b<ERAListResponse> getEraList(@c("IMEI") String imei, @i("Referer") String referer);

    /**
     * The only path without BASE_API_URL, so it is resolved against the base URL the client was
     * built with.
     */
    @f("FleetDriver/mobile/whoami")
    b<VerificationStatusResponse> whoAmI(
            @i("Referer") String referer,
            @t("mobileNumber") String mobileNumber,
            @t("IMEI") String deviceId,
            @t("androidID") String androidId
    );

    /**
     * The ERA number is a long here and in the other OTP calls, but a String in getEraDetails and
     * postKmsEraDetails.
     */
    @f(BASE_API_URL + "Fleet/mobile/otpFlag")
    b<OTPStatusResponse> getOtpFlag(@i("Referer") String referer, @t("eraNumber") long eraNumber);

    @f(BASE_API_URL + "FleetTrackingERA/admin/getfleetTrackingDeviceId")
    b<DeviceResponse> getFleetDeviceId(
            @i("Referer") String referer,
            @t("imeiNumber") String imeiNumber
    );

    @f(BASE_API_URL + "Fleet/mobile/validateOtp")
    b<Void> validateOtp(@i("Referer") String referer,
                                  @t("eraNumber") long eraNumber,
                                  @t("Status") int status,
                                  @t("OTP") String otp);

    @o(BASE_API_URL + "Fleet/mobile/resendOTP")
    b<OTPStatusResponse> resendOtp(@i("Referer") String referer, @t("eraNumber") long eraNumber);

    @f(BASE_API_URL + "Fleet/mobile/feedbackQueries")
    b<FeedbackQueriesModel> getFeedbackQueries(
            @i("Referer") String referer
    );
    @o(BASE_API_URL +"FleetDriver/mobile/getMasterData")
    b<BranchRentalLocationResAll>getMasterData();

    /**
     * The ERA number is sent separately from the fields map, so the map need not contain it.
     */
    @o(BASE_API_URL + "Fleet/mobile/kmsEraDetails")
    b<f0> postKmsEraDetails(@t("eraNumber") String eraNumber, @i("Referer") String referer, @retrofit2.http.a Map<String,String> fields);


    /**
     * The map and the image array are passed through as given.
     */
    @l
    @o(BASE_API_URL+ "Fleet/mobile/expensev1/")
    b<AddExpenseResponse> postExpense(@i("Referer") String referer, @r Map<String,Object> partBodies, @q x.c[] images);

    /**
     * The ERA and sub numbers are boxed Longs here, so null can be passed.
     */
    @l
    @o(BASE_API_URL + "Fleet/mobile/uploadSelfQc")
    b<QCResponse> uploadSelfQc(
            @i("Referer") String referer,
            @q("eraNumber") Long eraNumber,
            @q("subNo") Long subNo,
            @q x.c[] selfQcImages
    );

}
