/*
 * Retrofit interface that lists every server endpoint as a POST, relative to ApiClient's base URL.
 * The paths have no leading slash, so they add to the base path instead of replacing it. Most
 * calls send a Gson JsonObject as the JSON body, which callers fill with member_id and auth_token
 * plus fields of their own. A few take no body, and two are multipart uploads. Each method returns
 * a Call that the caller enqueues or submits, parsed by Gson into the named reply model.
 */
package network;

import com.clubmaster009.app.model.BetResponse;
import com.clubmaster009.app.model.BidHistoryResponse;
import com.clubmaster009.app.model.DelhiMarketResponse;
import com.clubmaster009.app.model.DelhiResultResponse;
import com.clubmaster009.app.model.DeviceCheckResponse;
import com.clubmaster009.app.model.GameSettingsResponse;
import com.clubmaster009.app.model.HomeDataResponse;
import com.clubmaster009.app.model.LoginResponse;
import com.clubmaster009.app.model.MumbaiMarketResponse;
import com.clubmaster009.app.model.MumbaiResultResponse;
import com.clubmaster009.app.model.PannaListResponse;
import com.clubmaster009.app.model.PassportPhotoResponse;
import com.clubmaster009.app.model.PaymentDetailsResponse;
import com.clubmaster009.app.model.ProfileResponse;
import com.clubmaster009.app.model.SupportLinkResponse;
import com.clubmaster009.app.model.WalletResponse;
import com.clubmaster009.app.model.WinnersResponse;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

// Every call of the app's server, relative to ApiClient's base URL.
public interface ApiService {
    @POST("login")
    Call<LoginResponse> login(@Body JsonObject body);

    /**
     * Registration shares BetResponse, the status and message reply also used by bets and wallet
     * requests.
     */
    @POST("register")
    Call<BetResponse> register(@Body JsonObject body);

    @POST("checkDevice")
    Call<DeviceCheckResponse> checkDevice(@Body JsonObject body);

    @POST("checkSession")
    Call<DeviceCheckResponse> checkSession(@Body JsonObject body);

    @POST("getGameSettings")
    Call<GameSettingsResponse> getGameSettings();

    @POST("getWallet")
    Call<WalletResponse> getWallet(@Body JsonObject body);

    @POST("getSupportLink")
    Call<SupportLinkResponse> getSupportLink();

    @POST("fetchWinners")
    Call<WinnersResponse> fetchWinners(@Body JsonObject body);

    @POST("fetchHomeData")
    Call<HomeDataResponse> fetchHomeData();

    /**
     * Takes no body; MarketResultActivity subclasses send these two calls as soon as their screen
     * is created.
     */
    @POST("fetchDelhiMarkets")
    Call<DelhiMarketResponse> fetchDelhiMarkets();

    @POST("fetchMumbaiMarkets")
    Call<MumbaiMarketResponse> fetchMumbaiMarkets();

    /**
     * Each Delhi bet kind has its own endpoint, and all of them reply with BetResponse.
     */
    @POST("placeDelhiJodiBet")
    Call<BetResponse> placeDelhiJodiBet(@Body JsonObject body);

    @POST("placeDelhiHarufBet")
    Call<BetResponse> placeDelhiHarufBet(@Body JsonObject body);

    @POST("placeDelhiCrossingBet")
    Call<BetResponse> placeDelhiCrossingBet(@Body JsonObject body);

    @POST("placeDelhiCopyPasteBet")
    Call<BetResponse> placeDelhiCopyPasteBet(@Body JsonObject body);

    @POST("placeBet")
    Call<BetResponse> placeBet(@Body JsonObject body);

    @POST("placeBetMulti")
    Call<BetResponse> placeBetMulti(@Body JsonObject body);

    @POST("placePanna")
    Call<BetResponse> placePanna(@Body JsonObject body);

    @POST("getPannaList")
    Call<PannaListResponse> getPannaList();

    // Bank details, password or UPI details, told apart by the keys of the body.
    @POST("update")
    Call<BetResponse> update(@Body JsonObject body);

    @POST("getProfile")
    Call<ProfileResponse> getProfile(@Body JsonObject body);

    @POST("getBids")
    Call<BidHistoryResponse> getBids(@Body JsonObject body);

    /**
     * Both result calls take a body that holds only market_id, built by ItemClickListener from the
     * tapped row.
     */
    @POST("delhiResult")
    Call<DelhiResultResponse> delhiResult(@Body JsonObject body);

    @POST("mumbaiResult")
    Call<MumbaiResultResponse> mumbaiResult(@Body JsonObject body);

    /**
     * AddFundActivity sends member_id, auth_token, amount and txn_id.
     */
    @POST("addFund")
    Call<BetResponse> addFund(@Body JsonObject body);

    @POST("getPaymentDetails")
    Call<PaymentDetailsResponse> getPaymentDetails(@Body JsonObject body);

    /**
     * AddFundQrActivity sends the same fields as addFund, with its own txn_id.
     */
    @POST("qrPayment")
    Call<BetResponse> qrPayment(@Body JsonObject body);

    /**
     * Each named RequestBody part becomes a form field of that name. The MultipartBody.Part
     * carries its own field name and filename, so its annotation takes no name.
     */
    @Multipart
    @POST("uploadScreenshot")
    Call<BetResponse> uploadScreenshot(@Part("member_id") RequestBody memberId, @Part("auth_token") RequestBody authToken,
                                       @Part("amount") RequestBody amount, @Part MultipartBody.Part screenshot);

    @POST("submitUtr")
    Call<BetResponse> submitUtr(@Body JsonObject body);

    /**
     * Sends only the photo part, whose name is set by the code that builds it.
     */
    @Multipart
    @POST("processPassportPhoto")
    Call<PassportPhotoResponse> processPassportPhoto(@Part MultipartBody.Part photo);

    /**
     * WithdrawActivity sends member_id, auth_token and amount.
     */
    @POST("withdraw")
    Call<BetResponse> withdraw(@Body JsonObject body);
}
