/*
 * Declares the Retrofit endpoints behind messaging and calls. They cover system notification
 * counts and pages, the user's gold, user lookup by hxId, gift lists, the check before sending a
 * chat message, call preview and call token, per-call state reports, online checks for a list of
 * hxIds, who has read the user, and beauty settings. The /call/{id}/ methods share one shape: a
 * form-encoded POST whose access_token rides in the body and whose call id fills the path, so each
 * one reports a single event on a single call. Methods without @FormUrlEncoded put access_token in
 * the query string instead.
 */
package com.dorreno.yuemian.network.api;

import com.dorreno.yuemian.bean.AdjustBeautyBody;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BeforeSendMessageBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.bean.CallTokenBean;
import com.dorreno.yuemian.bean.CheckBeautyBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.HxIdOnLineBean;
import com.dorreno.yuemian.bean.IncomingCallBean;
import com.dorreno.yuemian.bean.NotificationSystemBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.ReadUserAvatarBean;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.bean.SelectReadMyBean;
import com.dorreno.yuemian.bean.SystemCountBean;
import com.dorreno.yuemian.bean.UserMessageByHxIdBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageApi {


    //=====一次性系统通知数量=====
    @GET("/notification/system/count")
    Observable<SystemCountBean> getSystemCount(@Query("access_token") String access_token);

    //=====获取最新系统通知=====
    @GET("/notification/system")
    Observable<NotificationSystemBean> notificationSystem(@Query("access_token") String access_token, @Query("page") Integer page, @Query("size") Integer size);


    //=====寻找用户的金币=====
    @GET("/user/getUserGold")
    Observable<GetUserGoldBean> getUserGold(@Query("access_token") String access_token);

    //=====根据环信ID获取用户信息=====
    @GET("/user/getUserMessageByHxId")
    Observable<UserMessageByHxIdBean> getUserMessageByHxId(@Query("access_token") String access_token, @Query("hxId") String hxId);

    //=====通话礼物清单=====
    @GET("/gift/list")
    Observable<GiftListBean> getGiftList(@Query("access_token") String access_token, @Query("page") Integer page, @Query("size") Integer size);

    //=====发消息之前需要判断=====
    @POST("/chat-messages/purchase-before-send-message")
    Observable<BeforeSendMessageBean> purchaseBeforeSendMsg(@Query("access_token") String access_token, @Body PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody);

    //=====获取通话前预览信息=====
    @GET("/call/preview")
    Observable<CallPreviewBean> callPreview(@Query("access_token") String access_token, @Query("type") String type);

    //=====获取通话token=====
    @POST("/call")
    Observable<CallTokenBean> getCallToken(@Query("access_token") String access_token, @Body CallReceiverBodyBean callTokenBodyBean);

    //=====刷新通话token=====
    @FormUrlEncoded
    @POST("/call/{id}/refresh-token")
    Observable<RefreshCallTokenBean> callRefreshToken(@Field("access_token") String access_token, @Path("id") String id);

    //=====已接通=====
    @FormUrlEncoded
    @POST("/call/{id}/on-connected")
    Observable<BaseResponseBean> callConnected(@Field("access_token") String access_token, @Path("id") String id);

    //=====已拒绝=====
    @FormUrlEncoded
    @POST("/call/{id}/on-refused")
    Observable<BaseResponseBean> callOnRefused(@Field("access_token") String access_token, @Path("id") String id);

    //=====请求通话阶段，挂断一方=====
    @FormUrlEncoded
    @POST("/call/{id}/on-canceled")
    Observable<BaseResponseBean> callOnCanceled(@Field("access_token") String access_token, @Path("id") String id);

    //=====请求通话阶段，被呼叫方超时了=====
    @FormUrlEncoded
    @POST("/call/{id}/on-timeout")
    Observable<BaseResponseBean> callOnTimeout(@Field("access_token") String access_token, @Path("id") String id);

    //=====通话结束=====
    @FormUrlEncoded
    @POST("/call/{id}/on-end")
    Observable<BaseResponseBean> callOnEnd(@Field("access_token") String access_token, @Path("id") String id);

    //=====被通话方收到来电的接口=====
    @FormUrlEncoded
    @POST("/call/{id}/on-incoming-call")
    Observable<IncomingCallBean> incomingCall(@Field("access_token") String access_token, @Path("id") Integer id);

    //=====判断环信ID在线情况=====
    @POST("/user/is-online")
    Observable<HxIdOnLineBean> hxIdIsOnline(@Query("access_token") String access_token, @Body ArrayList<String> hxIds);

    //=====查询读过我的用户头像=====
    @GET("/bbs/read-my-user-avatars")
    Observable<ReadUserAvatarBean> readMyUserAvatars(@Query("access_token") String access_token);

    //=====读过我的用户列表=====
    @GET("/bbs/selectReadMy")
    Observable<SelectReadMyBean> selectReadMy(@Query("access_token") String access_token, @Query("page") Integer page, @Query("size") Integer size);

    //=====美颜点击=====
    @GET("/beauty/check")
    Observable<CheckBeautyBean> checkBeauty(@Query("access_token") String access_token);

    //=====调整用户美颜参数=====
    @POST("/beauty/adjust")
    Observable<BaseResponseBean> adjustBeauty(@Query("access_token") String access_token, @Body AdjustBeautyBody adjustBeautyBody);


}
