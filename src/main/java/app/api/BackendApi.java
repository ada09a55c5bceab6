/*
 * Declares the backend's REST endpoints as a Retrofit interface and builds one shared
 * implementation of it. The endpoints cover employee login and logout, gas-station data, the
 * refuel-order steps (create, enter amount, pay, confirm, cancel, reprint), fuel-card recharges,
 * refund audits, statistics, version checks and report mailing. Every method returns a Call that
 * does nothing until it is executed or enqueued. Callers reach the implementation through
 * FACTORY.getApi(), which builds it lazily on first use. The implementation routes every request
 * through the shared AuthInterceptor and a logging interceptor, converts bodies with Moshi, and
 * delivers callbacks on AppExecutors.mainThread.
 */
package app.api;

import com.jalvera.fuelcard.verification.vo.ChannelToken;
import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.Handover;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.RechargeRecords;
import com.jalvera.fuelcard.verification.vo.RefundOrder;
import com.jalvera.fuelcard.verification.vo.Statistics;
import com.jalvera.fuelcard.verification.vo.Type;
import com.jalvera.fuelcard.verification.vo.User;
import com.jalvera.fuelcard.verification.vo.UserInfo;
import com.jalvera.fuelcard.verification.vo.VerificStatistics;
import com.jalvera.fuelcard.verification.vo.VersionInfo;
import com.jalvera.fuelcard.verification.vo.request.ReqLogin;
import com.jalvera.fuelcard.verification.vo.request.ReqVerific;

import java.util.List;
import java.util.Map;

import app.util.AppExecutors;
import app.util.MoshiProvider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BackendApi {

    /**
     * Shortcut, so callers can write BackendApi.FACTORY.getApi().
     */
    Factory FACTORY = Factory.INSTANCE;

    /**
     * 獲取員工資料
     */
    @GET("employees/me")
    Call<User> getCurrentEmployee();

    /**
     * 登錄
     */
    @POST("login-tokens")
    Call<UserInfo> login(@Body ReqLogin reqLogin);

    /**
     * 登出
     */
    @DELETE("login-tokens")
    Call<Object> logout();

    /**
     * 加油站業態
     */
    @GET("gas-stations/supplier-types")
    Call<List<Type>> getSupplierTypes();

    /**
     * 獲取交接記錄
     */
    @GET("gas-stations/{gasStationUUID}/handovers")
    Call<List<Handover>> getHandovers(@Path("gasStationUUID") String gasStationUUID,
                                      @Query("page") int page,
                                      @Query("per_page") int perPage);

    /**
     * 獲取交接記錄詳情
     */
    @GET("gas-stations/{gasStationUUID}/handovers/{handoverUUID}")
    Call<Handover> getHandover(@Path("gasStationUUID") String gasStationUUID, @Path("handoverUUID") String handoverUUID);

    /**
     * 交接預覽
     */
    @GET("gas-stations/{gasStationUUID}/handover-preview")
    Call<Handover> getHandoverPreview(@Path("gasStationUUID") String gasStationUUID);

    /**
     *預覽交接統計
     */
    @GET("gas-stations/{gasStationUUID}/handovers/{handoverUUID}/e-card-refuel-orders")
    Call<List<Order>> getHandoverOrders(@Path("gasStationUUID") String gasStationUUID,
                                        @Path("handoverUUID") String handoverUUID);

    /**
     * 確認交接
     */
    @FormUrlEncoded
    @POST("gas-stations/{gasStationUUID}/handovers")
    Call<Handover> createHandover(@Path("gasStationUUID") String gasStationUUID,
                                  @Field("to_time") String toTime, @Field("remark") String remark);

    /**
     * 獲取 配置信息
     */
    @GET("configs")
    Call<Config> getConfigs();

    /**
     * 獲取 加油站信息列表
     */
    @GET("gas-stations")
    Call<List<PetrolStation>> getGasStations(@QueryMap Map<String, Object> params);

    /**
     * 獲取 加油站信息
     */
    @GET("gas-stations/{gasStationUUID}")
    Call<PetrolStation> getGasStation(@Path("gasStationUUID") String gasStationUUID);

    /**
     * 更新 加油站信息
     */
    @PUT("gas-stations/{gasStationUUID}")
    Call<PetrolStation> updateGasStation(@Path("gasStationUUID") String gasStationUUID,
                                         @Body Map<String, String> params);

    /**
     * 獲取 油卡訂單列表
     */
    @GET("gas-stations/{gasStationUUID}/e-card-refuel-orders")
    Call<List<Order>> getRefuelOrders(@Path("gasStationUUID") String gasStationUUID, @QueryMap Map<String, Object> params);

    /**
     * 獲取 油卡訂單
     */
    @GET("gas-stations/{gasStationUUID}/e-card-refuel-orders/{uuid}")
    Call<Order> getRefuelOrder(@Path("gasStationUUID") String gasStationUUID,
                               @Path("uuid") String uuid,
                               @Query("e_card_refuel_token") String token);

    /**
     * 創建油卡訂單
     */
    @POST("gas-stations/{gasStationUUID}/e-card-refuel-orders")
    Call<Order> createRefuelOrder(@Path("gasStationUUID") String gasStationUUID,
                                  @Body Map<String, String> num);

    /**
     * 錄入 實際加油的金額
     */
    @PATCH("gas-stations/{gasStationUUID}/e-card-refuel-orders/{uuid}/amount")
    Call<Order> updateRefuelAmount(@Path("gasStationUUID") String gasStationUUID, @Path("uuid") String uuid, @Body ReqVerific reqVerific);

    /**
     * 結算 訂單
     */
    @FormUrlEncoded
    @PATCH("gas-stations/{gasStationUUID}/e-card-refuel-orders/{uuid}/pay")
    Call<Order> payRefuelOrder(@Path("gasStationUUID") String gasStationUUID, @Path("uuid") String uuid, @Field("pay_amount") Integer num);

    /**
     * 確認 訂單
     */
    @FormUrlEncoded
    @PATCH("gas-stations/{gasStationUUID}/e-card-refuel-orders/{refuelUUID}/confirm")
    Call<Order> confirmRefuelOrder(@Path("gasStationUUID") String gasStationUUID,
                                   @Path("refuelUUID") String refuelUUID,
                                   @Field("fuel_card_number") String fuelCardNumber);

    /**
     * 取消 訂單
     */
    @PATCH("gas-stations/{gasStationUUID}/e-card-refuel-orders/{uuid}/cancel")
    Call<Order> cancelRefuelOrder(@Path("gasStationUUID") String gasStationUUID, @Path("uuid") String uuid);

    /**
     * 重新打印 訂單
     */
    @PATCH("gas-stations/{gasStationUUID}/e-card-refuel-orders/{refuelUUID}/print")
    Call<Order> printRefuelOrder(@Path("gasStationUUID") String gasStationUUID, @Path("refuelUUID") String refuelUUID);

    /**
     * 獲取 充值記錄列表
     */
    @GET("gas-stations/{gasStationUUID}/fuel-card-orders")
    Call<List<RechargeRecords>> getFuelCardOrders(@Path("gasStationUUID") String gasStationUUID,
                                                  @Query("page") Integer page,
                                                  @Query("per_page") Integer per_page,
                                                  @Query("fuel_card_order_uuids") String fuelCardOrderUuids);

    /**
     * 獲取 油卡訂單統計列表
     */
    @GET("gas-stations/{gasStationUUID}/stats/e-card-refuel-orders")
    Call<Statistics> getRefuelStats(@Path("gasStationUUID") String gasStationUUID,
                                    @Query("from_pay_time") String from_pay_time,
                                    @Query("to_pay_time") String to_pay_time);

    /**
     * 獲取 油品列表
     */
    @GET("gas-stations/{gasStationUUID}/fuel-cards")
    Call<List<FuelCard>> getFuelCards(@Path("gasStationUUID") String gasStationUUID);

    /**
     * 油卡 充值
     */
    @FormUrlEncoded
    @POST("gas-stations/{gasStationUUID}/e-card-refuel-orders/{uuid}/fuel-card-orders")
    Call<RechargeRecords> rechargeFuelCard(@Path("gasStationUUID") String gasStationUUID,
                                           @Path("uuid") String uuid,
                                           @Field("amount") int amount,
                                           @Field("reward_amount") int reward_amount);

    /**
     * 獲取 通道token
     */
    @GET("gas-stations/{gasStationUUID}/e-card-refuel-orders/{uuid}/channel-token")
    Call<ChannelToken> getChannelToken(@Path("gasStationUUID") String gasStationUUID, @Path("uuid") String uuid);

    /**
     * 審核 退款成功 OR 退款失敗
     */
    @PATCH("gas-stations/{gasStationUUID}/e-card-refuel-orders/{refuelUUID}/refund-orders/{refundUUID}/audit")
    Call<RefundOrder> auditRefundOrder(@Path("gasStationUUID") String gasStationUUID,
                                       @Path("refuelUUID") String refuelUUID,
                                       @Path("refundUUID") String refundUUID,
                                       @Body Map<String, Object> params);

    /**
     * 獲取當前天  油卡訂單統計列表
     */
    @GET("gas-stations/{gasStationUUID}/stats/fuel-cards/daily")
    Call<VerificStatistics> getDailyFuelCardStats(@Path("gasStationUUID") String gasStationUUID,
                                                  @Query("time") String time);

    /**
     * 獲取當前月  油卡訂單統計列表
     */
    @GET("gas-stations/{gasStationUUID}/stats/fuel-cards/monthly")
    Call<VerificStatistics> getMonthlyFuelCardStats(@Path("gasStationUUID") String gasStationUUID,
                                                    @Query("time") String time);

    /**
     * 當前版本信息
     */
    @GET("version")
    Call<VersionInfo> getVersionInfo(@Query("os_name") String osname, @Query("version_code") int version_code);

    /**
     * 發送郵件
     */
    @FormUrlEncoded
    @POST("gas-stations/{gasStationUUID}/e-card-refuel-order-reports/send")
    Call<Object> sendRefuelOrderReport(@Path("gasStationUUID") String gasStationUUID,
                                       @Field("email") String email,
                                       @Field("from_pay_time") String from_pay_time,
                                       @Field("to_pay_time") String to_pay_time);

    /**
     * Holds the one BackendApi built by getApi. The Factory's own monitor is the lock that guards
     * building it.
     */
    final class Factory {

        /**
         * volatile, so a thread that reads this outside the lock either sees null or a fully built
         * proxy, never a partly initialized one.
         */
        public static volatile BackendApi instance;
        /**
         * The only Factory instance. getApi synchronizes on it, so any other instance would take a
         * different lock.
         */
        public static final Factory INSTANCE = new Factory();

        /**
         * Double-checked locking: the fast path takes no lock once the API exists, and the slow
         * path builds it at most once across threads.
         */
        public final BackendApi getApi() {
            // Reads the volatile field once into a local, so the check and the return see the same
            // value.
            BackendApi api = instance;
            if (api == null) {
                synchronized (this) {
                    // Read again under the lock, because another thread may have built the API
                    // while this one waited. Without this, two clients and two Retrofit instances
                    // would be created.
                    api = instance;
                    if (api == null) {
                        api = createApi();
                        // Published only after createApi has finished, so no other thread sees an
                        // incomplete object.
                        instance = api;
                    }
                }
            }
            // Returns the same proxy on every call after the first.
            return api;
        }

        /**
         * Builds a fresh client and Retrofit proxy on each call and does not store it. Calling
         * this directly bypasses the cache in getApi, although the AuthInterceptor is still
         * shared.
         */
        public final BackendApi createApi() {
            // Level NONE means this interceptor logs nothing, though it stays in the chain.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

            // 共用的攔截器實例，延遲創建
            AuthInterceptor authInterceptor = AuthInterceptor.instance;
            // Same double-checked pattern for the shared AuthInterceptor, using
            // AuthInterceptor.Companion as the lock. Every client built here therefore reuses one
            // interceptor.
            if (authInterceptor == null) {
                synchronized (AuthInterceptor.Companion) {
                    authInterceptor = AuthInterceptor.instance;
                    // Re-checked inside the lock for the same reason as in getApi.
                    if (authInterceptor == null) {
                        authInterceptor = new AuthInterceptor();
                        AuthInterceptor.instance = authInterceptor;
                    }
                }
            }

            // OkHttp calls application interceptors in the order they are added. Auth therefore
            // handles each request first, and the logger sees the request after auth has processed
            // it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(authInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .build();

            // Retrofit rejects a base URL that does not end with '/'. The method paths above are
            // appended after "v1/". The system property verification.api.url points the app at
            // another backend.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("verification.api.url", "https://api.example/employee-api/v1/"))
                    .client(client)
                    // Callbacks run on the main thread, where NetworkResource sets its LiveData.
                    .callbackExecutor(AppExecutors.mainThread)
                    .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
                    .build();
            // Retrofit's dynamic proxy turns each interface method into an HTTP Call built from
            // its annotations.
            return retrofit.create(BackendApi.class);
        }
    }
}
