/*
 * Declares the HTTP endpoints behind the user's profile, album, payments, wallet, invites,
 * identity checks and settings as a Retrofit service interface, so Retrofit generates the
 * implementation at runtime. Each method only describes one request: its verb, path, and where
 * each argument goes (query string, form body or converted request body). Through an RxJava call
 * adapter, each returned Observable or Single sends its request when it is subscribed and emits
 * the parsed response bean. Most calls carry the session token as an access_token query parameter
 * or form field. The interface holds no state, so calls are independent.
 */
package com.dorreno.yuemian.network.api;

import com.dorreno.yuemian.bean.AddVideoBodyBean;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BlockListBean;
import com.dorreno.yuemian.bean.CashReceiverBean;
import com.dorreno.yuemian.bean.ChargeStandardBean;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CheckVersion2Bean;
import com.dorreno.yuemian.bean.DailyTaskBean;
import com.dorreno.yuemian.bean.DetailRulesBean;
import com.dorreno.yuemian.bean.ExchangeGoldOrdersBean;
import com.dorreno.yuemian.bean.FindPreferenceBean;
import com.dorreno.yuemian.bean.FirstPayVipBean;
import com.dorreno.yuemian.bean.GetGoldNumBean;
import com.dorreno.yuemian.bean.GoldMallCommoditiesBean;
import com.dorreno.yuemian.bean.GoldOrdersBean;
import com.dorreno.yuemian.bean.IdCardOcrRequest;
import com.dorreno.yuemian.bean.IdCardOcrResponse;
import com.dorreno.yuemian.bean.ImmortalApproveBean;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.bean.InviteSummaryBean;
import com.dorreno.yuemian.bean.InviteesBean;
import com.dorreno.yuemian.bean.LiveDetectionRequest;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.MallCommoditiesBean;
import com.dorreno.yuemian.bean.MallWithdrawBody;
import com.dorreno.yuemian.bean.MyGreetingText;
import com.dorreno.yuemian.bean.NewComerTaskBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.RealNameVerifyBean;
import com.dorreno.yuemian.bean.RealNameVerifyBody;
import com.dorreno.yuemian.bean.ResponseWrapper;
import com.dorreno.yuemian.bean.ScoreCashBean;
import com.dorreno.yuemian.bean.ScoreDetailBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.bean.UserSelectTagBean;
import com.dorreno.yuemian.bean.VipPriceBean;
import com.dorreno.yuemian.bean.VoiceSignTextBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.bean.WithdrawBodyBean;
import com.dorreno.yuemian.bean.normal.OverviewList;
import com.dorreno.yuemian.bean.normal.OverviewOrderBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Obtain an instance through Retrofit.create with a base URL; every path here starts with a slash,
 * so Retrofit resolves it against the host of that base URL and drops any path segment the base
 * URL has.
 */
public interface ProfileApi {
    @GET("/user/getUserMessage")
    Observable<UserDetailInfoBean> getUserDetail(@Query("access_token") String accessToken, @Query("userId") Integer userId, @Query("includes") String includes);

    @GET("/user/getLoginUser")
    Observable<LoginUserInfoBean> getLoginUser(@Query("access_token") String accessToken, @Query("includes") String includes);

    @FormUrlEncoded
    @POST("/money/getVipPrice")
    Observable<VipPriceBean> getVipPrice(@Field("access_token") String accessToken, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("/money/getFirstPayVipFlag")
    Observable<FirstPayVipBean> getFirstPayVip(@Field("access_token") String accessToken, @Field("mobile") String mobile);

    /**
     * The charm and wealth level endpoints both parse into CharmLevelBean, so any change to that
     * bean affects both screens' data.
     */
    @GET("/charm/grouped-level")
    Observable<CharmLevelBean> charmGroupedLevel(@Query("access_token") String accessToken);

    @GET("/wealth/grouped-level")
    Observable<CharmLevelBean> wealthGroupedLevel(@Query("access_token") String accessToken);

    @GET("/daily-task/summary")
    Observable<DailyTaskBean> dailyTaskSummary(@Query("access_token") String accessToken);

    /**
     * Same endpoint as dailyTaskSummary, but the response is parsed into NewComerTaskBean instead,
     * so the two methods differ only in how the JSON is mapped.
     */
    @GET("/daily-task/summary")
    Observable<NewComerTaskBean> dailyTaskSummaryNormal(@Query("access_token") String accessToken);

    @GET("/newcomer-task/summary")
    Observable<NewComerTaskBean> newComerTaskSummary(@Query("access_token") String accessToken);

    /**
     * The list of strings is serialized by whatever converter the Retrofit instance is built with;
     * the token stays in the query string.
     */
    @POST("/approve/addPhoto")
    Observable<BaseResponseBean> approveAddPhoto(@Query("access_token") String accessToken, @Body List<String> body);

    @POST("/approve/delete-album-file")
    Observable<BaseResponseBean> deleteUserPhotos(@Query("access_token") String accessToken, @Query("photoId") String[] photos);

    /**
     * Hits the same path as deleteUserPhotos but sends a single id as a form field in the body
     * instead of repeated query parameters.
     */
    @FormUrlEncoded
    @POST("/approve/delete-album-file")
    Observable<BaseResponseBean> deleteUserPhoto(@Field("access_token") String accessToken, @Field("photoId") Integer photoId);

    /**
     * Form-encoded PUT: the token and photo value travel in the body, not the URL.
     */
    @FormUrlEncoded
    @PUT("/user/updateBackgroundPhoto")
    Observable<BaseResponseBean> updateBackgroundPhoto(@Field("access_token") String accessToken, @Field("photo") String photo);

    /**
     * Mixes placement: videoTime goes in the query string while the AddVideoBodyBean is converted
     * into the request body.
     */
    @POST("/approve/addVideo")
    Observable<BaseResponseBean> approveAddVideo(@Query("access_token") String accessToken, @Query("videoTime") String videoTime, @Body AddVideoBodyBean body);

    /**
     * orderType, orderId and orderNum are sent as form fields; any of them passed as null is left
     * out of the body entirely.
     */
    @FormUrlEncoded
    @POST("/alipay/getOrder")
    Observable<AlipayOrderBean> getAlipayOrder(@Field("access_token") String accessToken,
                                                    @Field("orderType") Integer orderType,
                                                    @Field("orderId") Integer orderId,
                                                    @Field("orderNum") Integer orderNum);

    /**
     * Takes the same parameters as getAlipayOrder but posts to the WeChat endpoint and parses into
     * WeChatPayBean.
     */
    @FormUrlEncoded
    @POST("/wxpay/getOrder")
    Observable<WeChatPayBean> getWeChatOrder(@Field("access_token") String accessToken,
                                                      @Field("orderType") Integer orderType,
                                                      @Field("orderId") Integer orderId,
                                                      @Field("orderNum") Integer orderNum);

    @FormUrlEncoded
    @POST("/oauth/loginout")
    Observable<BaseResponseBean> loginOut(@Field("access_token") String accessToken);

    @GET("/guild-revenue-analysis/overview")
    Observable<OverviewOrderBean> getDataAnalysis(@Query("access_token") String accessToken);

    /**
     * from and to are passed through as plain strings; their format is whatever the caller builds,
     * as no conversion happens here.
     */
    @GET("/guild-revenue-analysis")
    Observable<OverviewList> getDataAnalysisList(@Query("access_token") String accessToken,
                                                 @Query("from") String from,
                                                 @Query("to") String to);

    @GET("/revenue-analysis/overview")
    Observable<OverviewOrderBean> getOverview(@Query("access_token") String accessToken);

    /**
     * Mirrors getDataAnalysisList with the same query parameters against the non-guild revenue
     * path.
     */
    @GET("/revenue-analysis")
    Observable<OverviewList> getOverviewList(@Query("access_token") String accessToken,
                                             @Query("from") String from,
                                             @Query("to") String to);

    /**
     * Returns a Single, so subscribers get exactly one result or an error, unlike the Observable
     * methods around it.
     */
    @POST("/approve/id-card-ocr")
    Single<ResponseWrapper<IdCardOcrResponse>> idCardOcr(@Query("access_token") String mToken, @Body IdCardOcrRequest idCardOcrRequest);

    /**
     * The image value is sent in the query string, so its length counts toward the URL length.
     */
    @POST("/approve/immortalApprove")
    Observable<ImmortalApproveBean> immortalApprove(@Query("access_token") String accessToken, @Query("image") String mImageUrlList);

    @POST("/approve/update-real-name-verify")
    Observable<RealNameVerifyBean> realNameVerify(@Query("access_token") String accessToken, @Body RealNameVerifyBody body);

    @POST("/approve/update-immortal-approve")
    Observable<ImmortalApproveBean> liveDetection2(@Query("access_token") String accessToken, @Body LiveDetectionRequest bodyBean);

    /**
     * userId fills the {userId} path segment; Retrofit throws IllegalArgumentException when a path
     * argument is null.
     */
    @DELETE("/dislike/{userId}")
    Observable<BaseResponseBean> cancelBanned(@Path("userId") Integer userId, @Query("access_token") String accessToken);

    /**
     * Sends no access_token, only the version code, name and channel as form fields.
     */
    @FormUrlEncoded
    @POST("/package/versionDetection")
    Observable<CheckVersion2Bean> versionDetection(@Field("versionCode") Long versionCode,
                                                   @Field("versionName") String versionName,
                                                   @Field("channel") String channel);

    /**
     * page and pageSize are plain query values; null ones are omitted.
     */
    @GET("/dislike")
    Observable<BlockListBean> getBlockList(@Query("access_token") String accessToken,
                                           @Query("page") Integer page,
                                           @Query("pageSize") Integer pageSize);

    @GET("/gold/getGoldNum")
    Observable<GetGoldNumBean> getGoldNum(@Query("access_token") String accessToken);

    /**
     * type and value select and set one profile field through query parameters on a POST with no
     * body.
     */
    @POST("/user/update-userinfo")
    Observable<BaseResponseBean> updateUserInfo(@Query("access_token") String accessToken,
                                                @Query("type") String type,
                                                @Query("value") String value);

    /**
     * Same endpoint as updateUserInfo plus voiceTime; passing null voiceTime omits it and produces
     * the same request as updateUserInfo.
     */
    @POST("/user/update-userinfo")
    Observable<BaseResponseBean> updateUserInfoVoice(@Query("access_token") String accessToken,
                                                       @Query("type") String type,
                                                       @Query("value") String value,
                                                       @Query("voiceTime") Integer voiceTime);

    /**
     * Identifies the user by phone number only, with no token, whereas loginSendCode below uses
     * the token instead.
     */
    @POST("/oauth/sendCode")
    Observable<SendCodeBean> sendCode(@Query("phone") String phone);

    @POST("/oauth/after-login-send-code")
    Observable<SendCodeBean> loginSendCode(@Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("/my/unsubscribe")
    Observable<BaseResponseBean> unsubscribe(@Field("access_token") String accessToken);

    @GET("/charge-standard")
    Observable<ChargeStandardBean> chargeStandard(@Query("access_token") String accessToken);

    /**
     * The boolean buttonState is written into the form body as the text true or false.
     */
    @FormUrlEncoded
    @POST("/preference/updatePushPreference")
    Observable<BaseResponseBean> updatePushPreference(@Field("access_token") String accessToken,
                                     @Field("buttonState") boolean buttonState,
                                     @Field("buttonType") String buttonType);

    @GET("/preference/findPreference")
    Observable<FindPreferenceBean> findPreference(@Query("access_token") String accessToken);


    /**
     * scoreOrders and inviteIncome both parse into ScoreDetailBean, so the two lists share one
     * response shape.
     */
    @GET("/score/orders")
    Observable<ScoreDetailBean> scoreOrders(@Query("access_token") String accessToken,
                                            @Query("page") Integer page);


    /**
     * Withdraw and gold-exchange commodity lists share ScoreCashBean as their response type.
     */
    @GET("/score/mall/withdraw-commodities")
    Observable<ScoreCashBean> withdrawCommodities(@Query("access_token") String accessToken);

    @GET("/score/mall/exchange/gold/commodities")
    Observable<ScoreCashBean> withdrawGoldCommodities(@Query("access_token") String accessToken);

    @GET("/score/mall/withdraw-receiver")
    Observable<CashReceiverBean> withdrawReceiver(@Query("access_token") String accessToken);

    /**
     * commodityId is sent as a query parameter; the POST carries no body.
     */
    @POST("/score/mall/exchange/gold/orders")
    Observable<ExchangeGoldOrdersBean> exchangeGoldOrders(@Query("access_token") String accessToken,
                                                          @Query("commodityId") String commodityId);

    /**
     * The greeting text arrives wrapped in ResponseWrapper, unlike the flat beans used by most
     * methods here.
     */
    @GET("/my/greeting-text")
    Observable<ResponseWrapper<MyGreetingText>> getMyGreetingText(@Query("access_token") String accessToken);

    /**
     * The PUT sends MyGreetingText as the converted body; ResponseWrapper<Void> means only the
     * wrapper fields are read and no payload is mapped.
     */
    @PUT("/my/greeting-text")
    Observable<ResponseWrapper<Void>> putMyGreetingText(@Query("access_token") String accessToken, @Body MyGreetingText body);

    /**
     * The VIP and gold mall order methods all take token, commodityId and oaid as query parameters
     * and differ only in path and in whether they parse into AlipayOrderBean or WeChatPayBean.
     */
    @POST("/vip/mall/alipay-orders")
    Observable<AlipayOrderBean> getAlipayOrders(@Query("access_token") String accessToken,
                                                @Query("commodityId") String commodityId,
                                                @Query("oaid") String oaid);
    /**
     * WeChat counterpart of getAlipayOrders for the same VIP commodity.
     */
    @POST("/vip/mall/wechat-pay-orders")
    Observable<WeChatPayBean> getWechatOrders(@Query("access_token") String accessToken,
                                                   @Query("commodityId") String commodityId,
                                                   @Query("oaid") String oaid);

    /**
     * Gold mall counterpart of getAlipayOrders; same parameters, different path.
     */
    @POST("/gold/mall/alipay-orders")
    Observable<AlipayOrderBean> getAlipayGoldOrders(@Query("access_token") String accessToken,
                                                @Query("commodityId") String commodityId,
                                                @Query("oaid") String oaid);
    /**
     * Gold mall counterpart of getWechatOrders; same parameters, different path.
     */
    @POST("/gold/mall/wechat-pay-orders")
    Observable<WeChatPayBean> getWechatGoldOrders(@Query("access_token") String accessToken,
                                                      @Query("commodityId") String commodityId,
                                                      @Query("oaid") String oaid);

    /**
     * A POST whose parameters, including paging via page and size, all go in the query string.
     */
    @POST("/approve/userMapDepot")
    Observable<UserDepotBean> userMapDepot(@Query("access_token") String accessToken,
                                           @Query("userId") Integer userId,
                                           @Query("type") String type,
                                           @Query("page") Integer page,
                                           @Query("size") Integer size);

    /**
     * Sends no token or parameters at all.
     */
    @GET("/user/voice-signatures-text")
    Observable<VoiceSignTextBean> getVoiceSignText();

    /**
     * platform is passed through unchanged as a query value.
     */
    @GET("/gold/mall/commodities")
    Observable<GoldMallCommoditiesBean> mallGoldCommodities(@Query("access_token") String accessToken,
                                                            @Query("platform") String platform);

    @GET("/vip/mall/commodities")
    Observable<MallCommoditiesBean> mallCommodities(@Query("access_token") String accessToken);

    /**
     * Paged by page alone; no page size is sent.
     */
    @GET("/invite/invitees")
    Observable<InviteesBean> inviteInvitees(@Query("access_token") String accessToken,
                                            @Query("page") Integer page);

    @GET("/invite/code-and-rules")
    Observable<InviteCodeBean> inviteCode(@Query("access_token") String accessToken);

    @GET("/invite/invitee-summary")
    Observable<InviteSummaryBean> inviteeSummary(@Query("access_token") String accessToken);

    @GET("/invite/income-summary")
    Observable<InviteSummaryBean> incomeSummary(@Query("access_token") String accessToken);

    @GET("/invite/income")
    Observable<ScoreDetailBean> inviteIncome(@Query("access_token") String accessToken,
                                            @Query("page") Integer page);

    /**
     * Like getVoiceSignText, this request carries no token.
     */
    @GET("/invite/detail-rules")
    Observable<DetailRulesBean> detailRules();

    @POST("/dict/tag-dictionaries")
    Observable<UserSelectTagBean> tagDictionaries(@Query("access_token") String accessToken);

    /**
     * files is converted into the request body while usage and the token stay in the query string.
     */
    @POST("/aliyun/oss/pre-upload")
    Observable<OssPreUploadResultBean> ossPreUpload(@Query("access_token") String mToken,
                                                    @Query("usage") String usage,
                                                    @Body List<OssPreUploadFileBean> files);

    /**
     * Same endpoint and body as ossPreUpload, with one extra sleep query parameter; a null sleep
     * leaves it out and makes the request identical to ossPreUpload.
     */
    @POST("/aliyun/oss/pre-upload")
    Observable<OssPreUploadResultBean> ossPreUploadTest(
            @Query("access_token") String mToken,
            @Query("usage") String usage,
            @Body List<OssPreUploadFileBean> files,
            @Query("sleep") String sleep
    );

    /**
     * 金币商城提现
     */
    @POST("/gold/mall/withdraw-orders")
    Observable<BaseResponseBean> goldMallWithdraw(@Query("access_token") String accessToken,
                                                      @Body MallWithdrawBody bodyBean);

    /**
     * 积分商城提现
     */
    @POST("/score/mall/withdraw-orders")
    Observable<BaseResponseBean> withdrawOrders(@Query("access_token") String accessToken,
                                                      @Body WithdrawBodyBean bodyBean);

    /**
     * Returns the unfiltered order list one page at a time.
     */
    @GET("/gold/orders")
    Observable<GoldOrdersBean> goldOrders(@Query("access_token") String accessToken,
                                               @Query("page") Integer page);

    /**
     * The fixed type value is part of the path string, and Retrofit appends the dynamic parameters
     * after it, giving a URL like /gold/orders?type=3&access_token=...&page=2.
     */
    @GET("/gold/orders?type=3")
    Observable<GoldOrdersBean> goldWithdrawOrders(@Query("access_token") String accessToken,
                                                  @Query("page") Integer page);


}
