/*
 * Declares the Retrofit endpoints behind the home screen. They cover reporting the app version and
 * location, paged recommended and nearby user lists, barrage messages, greetings, nickname search,
 * per-user previews and gifts, hiding a user, and unlocking a user's contact details. The methods
 * mix GET, POST and PUT. In a @FormUrlEncoded method the access_token travels as a form field in
 * the request body; otherwise it is a URL query parameter. Each method returns a cold Observable
 * that sends its request once per subscription and reports a non-2xx status as an error.
 */
package com.dorreno.yuemian.network.api;

import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BuyUserWXBean;
import com.dorreno.yuemian.bean.DynamicPreviewBean;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UpdateLocationBodyBean;
import com.dorreno.yuemian.bean.UserFreeConnectionBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApi {


    //=====登录录制本次更新版本信息=====
    @FormUrlEncoded
    @POST("/oauth/updateVersionInfo")
    Observable<BaseResponseBean> updateVersionInfo(@Field("access_token") String access_token, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel);

    //=====改变用户位置=====
    @POST("/homePage/update-location")
    Observable<BaseResponseBean> updateLocation(@Query("access_token") String access_token, @Body UpdateLocationBodyBean updateLocationBodyBean);

    //=====获取内页列表(推荐)=====
    @GET("/homePage/recommend")
    Observable<HomeUserBaseBean> getHomeRecommend(@Query("access_token") String access_token, @Query("page") Integer page, @Query("size") Integer size);

    //=====获取内页列表(附近)=====
    @GET("/homePage/nearby")
    Observable<HomeUserBaseBean> getHomeNearby(@Query("access_token") String access_token, @Query("page") Integer page, @Query("size") Integer size);

    //=====主页弹幕消息=====
    
    @FormUrlEncoded
    @POST("/homePage/barrage")
    Observable<HomeBarrageBean> getHomeBarrage(@Field("access_token") String access_token);

    //=====主页弹幕消息点击后对应id=====
    @FormUrlEncoded
    @POST("/homePage/recordBarrage")
    Observable<BaseResponseBean> homeRecordBarrage(@Field("access_token") String access_token, @Field("barrageMessageId") Integer barrageMessageId);

    //=====主页打招呼=====
    @FormUrlEncoded
    @PUT("/homePage/greetings")
    Observable<GreetingsBean> homeGreetings(@Field("access_token") String access_token, @Field("userId") Integer userId);

    //=====用户免费通息资格信息=====
    @GET("/user/getUserFreeConnection")
    Observable<UserFreeConnectionBean> getUserFreeConnection(@Query("access_token") String access_token);

    //=====是否通讯互动(通话，聊天)限制=====
    @GET("/chat-messages/unverified-astrict")
    Observable<UnverifiedAstrictBean> unverifiedAstrict(@Query("access_token") String access_token, @Query("type") String type, @Query("receiverId") String receiverId);

    //=====搜索昵称=====
    @GET("/homePage/findUserByNickName")
    Observable<HomeUserBaseBean> findUserByNickName(@Query("access_token") String access_token, @Query("page") Integer page, @Query("page") Integer page2, @Query("nickName") String nickName);

    //=====动态信息······=====
    @GET("/bbs/dynamic-preview")
    Observable<DynamicPreviewBean> dynamicPreview(@Query("access_token") String access_token, @Query("userId") Integer userId, @Query("page") Integer page, @Query("size") Integer size);

    //=====礼物清单=====
    @GET("/gift/gifts-received")
    Observable<GiftReceiverBean> giftReceived(@Query("access_token") String access_token, @Query("userId") Integer userId);

    //=====忽略首页列表中用户,再也不显示=====
    @FormUrlEncoded
    @PUT("/dislike/{userId}")
    Observable<BaseResponseBean> disLikeUserId(@Field("access_token") String access_token, @Path("userId") Integer userId);

    //=====花金币查看用户手机号码和微信号（用于首页个人页面查看）=====
    @FormUrlEncoded
    @POST("/user/unlock-user")
    Observable<BuyUserWXBean> BuyUserWX(@Field("access_token") String access_token, @Field("userId") Integer userId);
}
