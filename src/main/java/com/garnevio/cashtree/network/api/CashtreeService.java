package com.garnevio.cashtree.network.api;

import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.bean.HttpResponse;
import com.garnevio.cashtree.bean.SimList;
import com.garnevio.cashtree.bean.response.AdRewardResponse;
import com.garnevio.cashtree.bean.response.AdStartResponse;
import com.garnevio.cashtree.bean.response.EmptyResponse;
import com.garnevio.cashtree.bean.response.InviteCardResponse;
import com.garnevio.cashtree.bean.response.OptionResponse;
import com.garnevio.cashtree.bean.response.PhoneAuthSmsResponse;
import com.garnevio.cashtree.bean.response.PhonePrefixResponse;
import com.garnevio.cashtree.bean.response.PulsaResponse;
import com.garnevio.cashtree.bean.response.ReleaseRewardResponse;
import com.garnevio.cashtree.bean.response.UserAppsAddResponse;
import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.bean.response.UserInvitePhoneResponse;
import com.garnevio.cashtree.bean.response.UserInviteTodayResponse;
import com.garnevio.cashtree.bean.response.UserPhoneNumberResponse;
import com.garnevio.cashtree.bean.response.UserRewardPhoneResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The old version's backend API, handed out by ApiClient for each server. The path is "api/" plus
 * the method name; reads are GET, reports and reward requests POST, the values go as query
 * parameters.
 */
public interface CashtreeService {

    @GET("api/getOptions")
    Observable<OptionResponse> getOptions();

    @GET("api/getAdList")
    Observable<AdList> getAdList();

    @GET("api/getReleaseReward")
    Observable<ReleaseRewardResponse> getReleaseReward(@Query("key") String releaseRewardKey);

    /** Reports a CPE ad event the ad SDK broadcast, with the device's ids. */
    @POST("api/reportCpe")
    Observable<EmptyResponse> reportCpe(@Query("mid") String mid, @Query("aid") String aid, @Query("gaId") String gaId,
                                        @Query("deviceId") String deviceId, @Query("adId") String advertisingId);

    @POST("api/reportAppRemoved")
    Observable<EmptyResponse> reportAppRemoved(@Query("packageName") String packageName);

    /** Sends a game center log line: the game's path with the user, time and version parameters. */
    @POST("api/reportGameLog")
    Observable<EmptyResponse> reportGameLog(@Query("data") String data);

    @POST("api/requestAdCompleteReward")
    Observable<AdRewardResponse> requestAdCompleteReward(@Query("adId") String adId);

    @GET("api/getInviteCards")
    Observable<InviteCardResponse> getInviteCards();

    /** Reports an app the user installed; the answer carries the ads' new part statuses. */
    @POST("api/reportAppAdded")
    Observable<UserAppsAddResponse> reportAppAdded(@Query("packageName") String packageName);

    /** Starts the ad for the user (type: the action that started it); the answer says where to send them. */
    @POST("api/startAd")
    Observable<AdStartResponse> startAd(@Query("adId") String adId, @Query("type") String type);

    /** The user's invite counters (total and today) with the short and long invite texts. */
    @GET("api/getUserInviteToday")
    Observable<UserInviteTodayResponse> getUserInviteToday();

    /** The user's contacts to invite (each with whether it was invited) with the invite link and texts. */
    @GET("api/getUserInvitePhones")
    Observable<UserInvitePhoneResponse> getUserInvitePhones();

    /** Reports that the invite SMS went out to this phone number. */
    @POST("api/reportInvited")
    Observable<EmptyResponse> reportInvited(@Query("phone") String phoneNumber);

    /** The server's account of each SIM card, by serial number. */
    @GET("api/getSimList")
    Observable<SimList> getSimList(@Query("serialNumber") List<String> serialNumbers);

    /** Logs in with the SIM card and the phone's Google accounts; the answer's result is the Login. */
    @POST("api/loginWithSim")
    Observable<HttpResponse> loginWithSim(@Query("serialNumber") String serialNumber, @Query("opcode") String opcode,
                                                                   @Query("googleAccount") List<String> googleAccounts);

    /** The user's info and settings, cash, the latest app version and the newest notice's time. */
    @GET("api/getUserInfo")
    Observable<UserInfoResponse> getUserInfo();

    /** Requests the reward for the user's registered phone number; the answer carries the reward and the new cash. */
    @POST("api/requestRewardPhone")
    Observable<UserRewardPhoneResponse> requestRewardPhone();

    /** Changes the user's settings ("lock_screen", "allow_noti": "t" or "f"); the answer is the updated user info. */
    @POST("api/updateUserSettings")
    Observable<UserInfoResponse> updateUserSettings(
            @QueryMap Map<String, String> settings);

    @GET("api/getPhonePrefixList")
    Observable<PhonePrefixResponse> getPhonePrefixList(@Query("opcode") String opcode);

    /** Has the server send the SMS with the verification code to the phone number. */
    @POST("api/sendAuthSms")
    Observable<PhoneAuthSmsResponse> sendAuthSms(@Query("phoneNumber") String phoneNumber,
                                                                                    @Query("message") String message);

    /** Saves the verified phone number as the user's. */
    @POST("api/saveUserPhoneNumber")
    Observable<UserPhoneNumberResponse> saveUserPhoneNumber(@Query("phoneNumber") String phoneNumber);

    /** The pulsa items on sale for the user's number, and the purchase still pending, if any. */
    @GET("api/getPulsaList")
    Observable<PulsaResponse> getPulsaList();

    /** Buys the pulsa item; the answer is the pulsa list with the purchase pending. */
    @POST("api/buyPulsa")
    Observable<PulsaResponse> buyPulsa(@Query("goods_id") String goodsId);
}
