/*
 * Declares the app's backend endpoints as a Retrofit interface. Retrofit builds each request from
 * the annotations: the path goes onto its configured base URL, each @Header argument becomes a
 * header, each @Query argument is added to the URL, and each @Body object is serialized by the
 * configured converter. Every method except refreshToken is a suspend function that returns the
 * decoded ApiResponse envelope directly. Under Retrofit's rules, a non-2xx status or a network
 * failure is thrown as an exception rather than returned, so callers run these from a coroutine
 * and catch. refreshToken returns a Call that the caller executes itself. Callers pass the device
 * headers on each call, and a null longitude or latitude makes Retrofit leave that header out.
 */
package network

import com.garnevio.cashtree.data.model.ApiResponse
import com.garnevio.cashtree.data.model.PinRequest
import com.garnevio.cashtree.data.model.RefferalCodeRequest
import com.garnevio.cashtree.data.model.RefreshTokenRequest
import com.garnevio.cashtree.data.model.RefreshTokenResponse
import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.model.RegisterRequest
import com.garnevio.cashtree.data.model.ResponseWrapper
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.data.model.SurveyRequest
import com.garnevio.cashtree.data.model.SurveyResponse
import com.garnevio.cashtree.data.model.request.AccountInquiryRequest
import com.garnevio.cashtree.data.model.request.AdStartRequest
import com.garnevio.cashtree.data.model.request.AuthExistsRequest
import com.garnevio.cashtree.data.model.request.ChangePinRequest
import com.garnevio.cashtree.data.model.request.ClaimDailyLoginRequest
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import com.garnevio.cashtree.data.model.request.LoginRequest
import com.garnevio.cashtree.data.model.request.PaymentProsesRequest
import com.garnevio.cashtree.data.model.request.PaymentQrRequest
import com.garnevio.cashtree.data.model.request.RegMembershipBasicCompleteRequest
import com.garnevio.cashtree.data.model.request.RegMembershipUpgradePremiumRequest
import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import com.garnevio.cashtree.data.model.response.AdStartResponse
import com.garnevio.cashtree.data.model.response.Unfinished
import com.garnevio.cashtree.data.model.response.AuthExistsResponse
import com.garnevio.cashtree.data.model.response.BankAccountResponse
import com.garnevio.cashtree.data.model.response.BankListResponseItem
import com.garnevio.cashtree.data.model.response.ClaimDailyLoginResponse
import com.garnevio.cashtree.data.model.response.ConfigResponse
import com.garnevio.cashtree.data.model.response.DailyLoginResponse
import com.garnevio.cashtree.data.model.response.HelpTermResponseItem
import com.garnevio.cashtree.data.model.response.Inbox
import com.garnevio.cashtree.data.model.response.InfoResponse
import com.garnevio.cashtree.data.model.response.InquiryQrCodeResponse
import com.garnevio.cashtree.data.model.response.InviteFriendsResponse
import com.garnevio.cashtree.data.model.response.MelveRiaDetailResponse
import com.garnevio.cashtree.data.model.response.MelveRiaResponse
import com.garnevio.cashtree.data.model.response.MembershipConfigResponse
import com.garnevio.cashtree.data.model.response.MembershipInfoResponse
import com.garnevio.cashtree.data.model.response.Notification
import com.garnevio.cashtree.data.model.response.PaymentMethodShopResponse
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.data.model.response.ProfileResponse
import com.garnevio.cashtree.data.model.response.QrisResponse
import com.garnevio.cashtree.data.model.response.RecentTransferResponseItem
import com.garnevio.cashtree.data.model.response.RegMembershipBasicCompleteResponse
import com.garnevio.cashtree.data.model.response.RegMembershipBasicResponse
import com.garnevio.cashtree.data.model.response.RegMembershipUpgradePremiumResponse
import com.garnevio.cashtree.data.model.response.ShopBannerResponse
import com.garnevio.cashtree.data.model.response.SwapBalanceResponse
import com.garnevio.cashtree.data.model.response.TopUpBalanceResponse
import com.garnevio.cashtree.data.model.response.TransactionDetailResponse
import com.garnevio.cashtree.data.model.response.WalletBalanceResponse
import com.garnevio.cashtree.data.model.response.WalletHistoryResponseItem
import com.garnevio.cashtree.data.model.response.ZenleTix
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's backend. Every call carries the device headers (authorization first where the call is
 * made for a signed-in user); the path is "api/" plus the method name, POST where there is a body.
 */
interface ApiService {

    // App config / home

    @GET("api/getConfig")
    suspend fun getConfig(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<ConfigResponse>

    /**
     * Takes the same header set as getConfig, with no query or body, and decodes the reply into
     * InfoResponse. Because the function is suspend and returns the body type, a non-2xx reply
     * surfaces as an HttpException instead of an envelope, so the caller's error path gets no data
     * at all.
     */
    @GET("api/getHomeInfo")
    suspend fun getHomeInfo(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<InfoResponse>

    // Auth (no token yet)

    @POST("api/checkAuthExists")
    suspend fun checkAuthExists(
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: AuthExistsRequest,
    ): ApiResponse<AuthExistsResponse>

    /** data is read through JsonConverter by the caller. */
    @POST("api/login")
    suspend fun login(
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: LoginRequest,
    ): ApiResponse<Any>

    /** data is the account's tokens on 200, or the error text (a string) on 300. */
    @POST("api/register")
    suspend fun register(
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: RegisterRequest,
    ): ApiResponse<Any>

    /** Blocking call, made from inside an OkHttp interceptor. */
    @POST("api/refreshToken")
    fun refreshToken(
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: RefreshTokenRequest,
    ): Call<ResponseWrapper<RefreshTokenResponse>>

    // Profile, PIN, membership registration

    @GET("api/getProfile")
    suspend fun getProfile(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<ProfileResponse>

    /**
     * Sends CreatePinAccountRequest as the JSON body. data is typed Any, so Gson hands back
     * whatever plain structure the JSON held: a map for an object, a list, a string or a number. A
     * caller that needs real fields converts it with JsonConverter.convert and the target class.
     */
    @POST("api/createPinAccount")
    suspend fun createPinAccount(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: CreatePinAccountRequest,
    ): ApiResponse<Any>

    /**
     * Has the same shape as createPinAccount but posts ChangePinRequest. The envelope's data is
     * untyped, so a caller that only reads the envelope's own fields never has to convert it.
     */
    @POST("api/changePin")
    suspend fun changePin(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: ChangePinRequest,
    ): ApiResponse<Any>

    /**
     * Posts PinRequest, the same request type that loginMembership posts. Here the reply's data is
     * untyped, while loginMembership decodes MembershipInfoResponse, so the same PIN body yields
     * different result models depending on the path.
     */
    @POST("api/validatePin")
    suspend fun validatePin(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: PinRequest,
    ): ApiResponse<Any>

    /**
     * Posts RefferalCodeRequest. The reply's data is untyped (Any), so it arrives as whatever map,
     * list or primitive Gson built from the JSON.
     */
    @POST("api/setupReferralCode")
    suspend fun setupReferralCode(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: RefferalCodeRequest,
    ): ApiResponse<Any>

    /**
     * This is one of three membership registration posts, together with regMembershipBasicComplete
     * and regMembershipUpgradePremium, and each has its own request and response types. Nothing in
     * this interface fixes an order between them, so any required sequence is kept by the callers.
     */
    @POST("api/regMembershipBasic")
    suspend fun regMembershipBasic(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: RegMembershipBasicRequest,
    ): ApiResponse<RegMembershipBasicResponse>

    /**
     * Posts RegMembershipBasicCompleteRequest and decodes RegMembershipBasicCompleteResponse, with
     * the same header set as regMembershipBasic. The Authorization header is required here, so it
     * can only be made once a token exists.
     */
    @POST("api/regMembershipBasicComplete")
    suspend fun regMembershipBasicComplete(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: RegMembershipBasicCompleteRequest,
    ): ApiResponse<RegMembershipBasicCompleteResponse>

    /**
     * Posts RegMembershipUpgradePremiumRequest and decodes RegMembershipUpgradePremiumResponse. As
     * with every suspend call here, a non-2xx status throws instead of returning the envelope, so
     * the response type is only seen on success.
     */
    @POST("api/regMembershipUpgradePremium")
    suspend fun regMembershipUpgradePremium(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: RegMembershipUpgradePremiumRequest,
    ): ApiResponse<RegMembershipUpgradePremiumResponse>

    /** Multipart (the part is named "file"), so POST without a JSON body; data is the stored file's reference. */
    @Multipart
    @POST("api/uploadDocument")
    suspend fun uploadDocument(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Part file: MultipartBody.Part,
    ): ApiResponse<String>

    /**
     * Posts AccountInquiryRequest as the body, and the reply's data is untyped. getBankAccount
     * takes account details as two query values instead, so the two calls carry the account in
     * different forms: one as JSON and one in the URL.
     */
    @POST("api/saveInquiryBankAccount")
    suspend fun saveInquiryBankAccount(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: AccountInquiryRequest,
    ): ApiResponse<Any>

    // Earn, wallet, inbox, notifications, help, shop, membership
    @GET("api/getAdList")
    suspend fun getAdList(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("placementId") placementId: String,
    ): ApiResponse<List<PremiumAd>>

    /**
     * Takes no placement or paging value, unlike getAdList, which adds placementId as a query.
     * Both decode into List<PremiumAd>, and an empty JSON array decodes as an empty list, not as
     * an error.
     */
    @GET("api/getProgrammaticAds")
    suspend fun getProgrammaticAds(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<PremiumAd>>

    /**
     * limit goes into the URL as its decimal text, so a limit of 5 yields
     * api/getUncompletedAds?limit=5. Items decode into Unfinished, a different type from the
     * PremiumAd used by the other ad lists.
     */
    @GET("api/getUncompletedAds")
    suspend fun getUncompletedAds(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("limit") limit: Int,
    ): ApiResponse<List<Unfinished>>

    /**
     * Surveys decode into the same PremiumAd type as the ad lists, so code written for PremiumAd
     * items also accepts this list. setSurvey is the post that sends a survey back.
     */
    @GET("api/getSurveyList")
    suspend fun getSurveyList(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<PremiumAd>>

    /**
     * Posts SurveyRequest and, unlike most posts in this interface, gets a typed reply,
     * SurveyResponse, instead of Any.
     */
    @POST("api/setSurvey")
    suspend fun setSurvey(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: SurveyRequest,
    ): ApiResponse<SurveyResponse>

    /**
     * Posts AdStartRequest and decodes AdStartResponse. updateAdCount and giveRewardPoint are
     * separate calls, and nothing here links their requests or results, so any sequencing between
     * them lives in the callers.
     */
    @POST("api/startAd")
    suspend fun startAd(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: AdStartRequest,
    ): ApiResponse<AdStartResponse>

    /** type is "cpm"; count is 1 when the ad is the furthest one seen so far, else 0. */
    @GET("api/updateAdCount")
    suspend fun updateAdCount(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("adId") adId: String,
        @Query("type") type: String,
        @Query("count") count: Int,
    ): ApiResponse<Any>

    /**
     * The request type is GiveRewardMissionRequest and the result is untyped Any. Without
     * conversion through JsonConverter, only the envelope's own fields are available to the
     * caller.
     */
    @POST("api/giveRewardPoint")
    suspend fun giveRewardPoint(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: GiveRewardMissionRequest,
    ): ApiResponse<Any>

    /**
     * Fetches the daily login state with no query or body and decodes DailyLoginResponse.
     * claimDailyLogin is the POST that claims a day, and its reply is a different type.
     */
    @GET("api/getDailyLogin")
    suspend fun getDailyLogin(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<DailyLoginResponse>

    /**
     * Posts ClaimDailyLoginRequest and decodes ClaimDailyLoginResponse. That reply is a different
     * model from DailyLoginResponse, so a caller wanting the updated state reads it again with
     * getDailyLogin.
     */
    @POST("api/claimDailyLogin")
    suspend fun claimDailyLogin(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: ClaimDailyLoginRequest,
    ): ApiResponse<ClaimDailyLoginResponse>

    /**
     * These banners decode into ShopBanner from data.model, while getShopBanners decodes into
     * ShopBannerResponse from data.model.response. The two banner lists are different types and
     * cannot be passed where the other is expected.
     */
    @GET("api/getDailyLoginBanners")
    suspend fun getDailyLoginBanners(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<ShopBanner>>

    /**
     * Returns a list of ZenleTix items with no paging value, so the whole list comes back in a
     * single reply.
     */
    @GET("api/getZenleTix")
    suspend fun getZenleTix(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<ZenleTix>>

    /**
     * Looks up a single ad. adId is sent as ?adId=..., URL-encoded by Retrofit, and the one item
     * decodes into PremiumAd, the same type the list calls return.
     */
    @GET("api/getAdDetail")
    suspend fun getAdDetail(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("adId") adId: String,
    ): ApiResponse<PremiumAd>


    // Wallet

    @GET("api/getWalletBalance")
    suspend fun getWalletBalance(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<WalletBalanceResponse>

    /** type is "point", "cash" or "ctt". */
    @GET("api/getWalletHistory")
    suspend fun getWalletHistory(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("type") type: String,
        @Query("page") page: String,
    ): ApiResponse<List<WalletHistoryResponseItem>>

    /**
     * Returns the RecentTransferResponseItem list with no page or filter. getWalletHistory, by
     * contrast, pages by type and page.
     */
    @GET("api/getTransferList")
    suspend fun getTransferList(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<RecentTransferResponseItem>>

    /**
     * Fetches the banks as a list of BankListResponseItem, all in one reply with no query values.
     */
    @GET("api/getBankList")
    suspend fun getBankList(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<BankListResponseItem>>

    /**
     * Both values travel as query parameters, for example
     * api/getBankAccount?bankCode=abc&accountNumber=123. Retrofit URL-encodes them, so spaces or
     * symbols in either value reach the server encoded rather than breaking the URL.
     */
    @GET("api/getBankAccount")
    suspend fun getBankAccount(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("bankCode") bankCode: String,
        @Query("accountNumber") accountNumber: String,
    ): ApiResponse<BankAccountResponse>

    /** The caller shows the envelope's message. */
    @POST("api/processTransfer")
    suspend fun processTransfer(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: PaymentProsesRequest,
    ): ApiResponse<Any>

    /**
     * The scanned QR text goes in the query as qrCode. Retrofit percent-encodes it, so characters
     * such as & or = inside the payload cannot split it into extra parameters. The reply decodes
     * into InquiryQrCodeResponse.
     */
    @GET("api/inquiryQrCode")
    suspend fun inquiryQrCode(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("qrCode") qrCode: String,
    ): ApiResponse<InquiryQrCodeResponse>

    /** The caller shows the envelope's message. */
    @POST("api/qrisPayment")
    suspend fun qrisPayment(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: PaymentQrRequest,
    ): ApiResponse<Any>

    /**
     * A GET whose paymentMethod query selects the method, decoding TopUpBalanceResponse.
     * topUpBalance is the separate POST that takes a provider query and a body and returns a
     * QrisResponse.
     */
    @GET("api/getTopUpBalance")
    suspend fun getTopUpBalance(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("paymentMethod") paymentMethod: String,
    ): ApiResponse<TopUpBalanceResponse>

    /**
     * Decodes the payment methods into a single PaymentMethodShopResponse object, not a list, with
     * no query values.
     */
    @GET("api/getPaymentMethods")
    suspend fun getPaymentMethods(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<PaymentMethodShopResponse>

    /**
     * Returns SwapBalanceResponse, a type separate from getWalletBalance's WalletBalanceResponse,
     * so the two balances are read through different models.
     */
    @GET("api/getSwapBalance")
    suspend fun getSwapBalance(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<SwapBalanceResponse>

    /**
     * transactionId goes in the query. The reply uses TransactionDetailResponse, the same type
     * getShopHistoryDetail returns for its trxId, so one detail model serves both lookups.
     */
    @GET("api/getTransactionDetail")
    suspend fun getTransactionDetail(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("transactionId") transactionId: String,
    ): ApiResponse<TransactionDetailResponse>


    // Inbox, notifications, help

    @GET("api/getInbox")
    suspend fun getInbox(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("page") page: Int,
    ): ApiResponse<List<Inbox>>

    /**
     * A GET that carries inboxId as a query value and returns untyped data. Its first parameter is
     * the query value rather than the authorization, unlike getInbox. Retrofit binds arguments by
     * annotation, so this order matters only to callers that pass arguments by position.
     */
    @GET("api/markInboxRead")
    suspend fun markInboxRead(
        @Query("inboxId") inboxId: String,
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<Any>

    /**
     * page is an Int here, as in getInbox, whereas getWalletHistory takes its page as a String.
     * Either way Retrofit writes the value into the URL as text, so page 2 becomes page=2.
     */
    @GET("api/getNotifications")
    suspend fun getNotifications(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Query("page") page: Int,
    ): ApiResponse<List<Notification>>

    /**
     * Works like markInboxRead: a GET with the query value first and untyped data. The key here is
     * plain id, so the request reads api/markNotificationRead?id=... plus the headers.
     */
    @GET("api/markNotificationRead")
    suspend fun markNotificationRead(
        @Query("id") id: String,
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<Any>

    /**
     * Fetches help entries as a list of HelpTermResponseItem in one reply, with no paging value.
     */
    @GET("api/getHelpTerms")
    suspend fun getHelpTerms(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<HelpTermResponseItem>>


    // Shop

    @GET("api/getShopBanners")
    suspend fun getShopBanners(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<List<ShopBannerResponse>>

    /**
     * Uses the same MelveRiaResponse type as getListProductMelveRia, so both product lists share
     * one model and differ only by path.
     */
    @GET("api/getListProductEMoney")
    suspend fun getListProductEMoney(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<MelveRiaResponse>

    /**
     * The counterpart of getListProductEMoney with the same headers and reply type.
     * getDetailMelveRia fetches a single product by an Int id and returns MelveRiaDetailResponse.
     */
    @GET("api/getListProductMelveRia")
    suspend fun getListProductMelveRia(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<MelveRiaResponse>

    /**
     * id is an Int query value, unlike the String ids used by the ad and transaction lookups. It
     * comes first, before the headers, which Retrofit accepts because binding goes by annotation
     * rather than by position.
     */
    @GET("api/getDetailMelveRia")
    suspend fun getDetailMelveRia(
        @Query("id") id: Int,
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<MelveRiaDetailResponse>

    /**
     * Has the same parameter list and reply type (MelveRiaDetailResponse) as getDetailMelveRia,
     * and only the path differs. A caller that swaps the two still compiles, and only the server's
     * reply shows the difference.
     */
    @GET("api/getEMoneyDetailBalance")
    suspend fun getEMoneyDetailBalance(
        @Query("id") id: Int,
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<MelveRiaDetailResponse>

    /**
     * The query key is trxId rather than transactionId, and its value is a String. The reply is
     * TransactionDetailResponse, shared with getTransactionDetail.
     */
    @GET("api/getShopHistoryDetail")
    suspend fun getShopHistoryDetail(
        @Query("trxId") trxId: String,
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<TransactionDetailResponse>

    /** provider is lower-cased by the caller. */
    @POST("api/topUpBalance")
    suspend fun topUpBalance(
        @Query("provider") provider: String,
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: TopUpBalanceRequest,
    ): ApiResponse<QrisResponse>


    // Membership, invite

    @POST("api/loginMembership")
    suspend fun loginMembership(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
        @Body request: PinRequest,
    ): ApiResponse<MembershipInfoResponse>

    /** Both screen headers carry the same value, AppUtils.getScreenResolution. */
    @GET("api/getMembershipConfig")
    suspend fun getMembershipConfig(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Screen-Resolution") screenResolution: String,
        @Header("X-App-Screen-Size") appScreenSize: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<MembershipConfigResponse>

    /**
     * Unlike getMembershipConfig, it sends no screen-size headers. It decodes
     * MembershipInfoResponse, the same type loginMembership returns after posting a PIN.
     */
    @GET("api/getMembershipInfo")
    suspend fun getMembershipInfo(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<MembershipInfoResponse>

    /**
     * Fetches the invite data as a single InviteFriendsResponse, sending the device headers and no
     * query or body.
     */
    @GET("api/getInviteFriends")
    suspend fun getInviteFriends(
        @Header("Authorization") authorization: String,
        @Header("X-Version-Code") versionCode: String,
        @Header("X-Sdk-Version") sdkVersion: String,
        @Header("X-Locale") locale: String,
        @Header("X-Package-Name") packageName: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-Longitude") longitude: String?,
        @Header("X-Latitude") latitude: String?,
    ): ApiResponse<InviteFriendsResponse>
}
