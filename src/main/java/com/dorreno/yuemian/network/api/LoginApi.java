/*
 * Declares the Retrofit endpoints for account entry and profile setup. They cover requesting a
 * verification code, resetting a password, the several forms of login, token refresh, completing
 * and updating profile data, fetching the logged-in user, reading package configuration, binding a
 * phone number and getting a random nickname. All login variants post form fields to /oauth/login
 * with grant_type and login_type, and they differ in the credential and device fields they add.
 * Every method except sendCode, updatePassword, configPackage and the login and refresh calls
 * takes an access_token.
 */
package com.dorreno.yuemian.network.api;

import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BindPhoneBean;
import com.dorreno.yuemian.bean.BindPhoneBodyBean;
import com.dorreno.yuemian.bean.ConfigPackageBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.RandomNicknameBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginApi {

    /**
     * Posts the phone number as the only form field, with no access_token attached.
     */
    @FormUrlEncoded
    @POST("/oauth/sendCode")
    Observable<SendCodeBean> sendCode(@Field("phone") String phone);


    /**
     * Sends the code and msg_id pair together with the new password and no access_token;
     * numberLogin sends the same code and msg_id fields.
     */
    @FormUrlEncoded
    @POST("/oauth/updatePassword")
    Observable<UpdatePwdBean> updatePassword(@Field("code") String code, @Field("msg_id") String msg_id, @Field("password") String password);

    //=====极光登录=====
    @FormUrlEncoded
    @POST("/oauth/login")
    Observable<AuthTokenBean> jiGuangLogin(@Field("grant_type") String grant_type, @Field("login_type") String login_type, @Field("phoneToken") String phoneToken, @Field("jiguang_id") String jiguang_id, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid);

    /**
     * Uses the same login path as the other variants, but the credential is the appId, openId and
     * wxAccessToken triple, plus brand, model and osVersion. build is an Integer here where the
     * other logins use Long; that changes only the Java type, since both become decimal text in
     * the form.
     */
    @FormUrlEncoded
    @POST("/oauth/login")
    Observable<AuthTokenBean> jiGuangWxLogin(@Field("grant_type") String grant_type, @Field("login_type") String login_type, @Field("appId") String appId, @Field("openId") String openId, @Field("wxAccessToken") String wxAccessToken, @Field("jiguang_id") String jiguang_id, @Field("identification") String identification, @Field("platform") String platform, @Field("brand") String brand, @Field("model") String model, @Field("osVersion") String osVersion, @Field("version") String version, @Field("build") Integer build, @Field("channel") String channel);

    /**
     * Logs in with username plus the code and msg_id pair, the same two fields that updatePassword
     * sends. imei, androidId and oaid go along as device fields, and any null one is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("/oauth/login")
    Observable<AuthTokenBean> numberLogin(@Field("grant_type") String grant_type, @Field("login_type") String login_type, @Field("username") String username, @Field("code") String code, @Field("msg_id") String msg_id, @Field("jiguang_id") String jiguang_id, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid);

    /**
     * Has the same field set as numberLogin, except that a password replaces the code and msg_id
     * pair.
     */
    @FormUrlEncoded
    @POST("/oauth/login")
    Observable<AuthTokenBean> pwdLogin(@Field("grant_type") String grant_type, @Field("login_type") String login_type, @Field("username") String username, @Field("password") String password, @Field("jiguang_id") String jiguang_id, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid);

    /**
     * The fixed login-with-guest key is appended to the URL's query string while the form fields
     * go in the body. No username or password is sent, only identification and device details.
     */
    @FormUrlEncoded
    @POST("/oauth/login?login-with-guest")
    Observable<AuthTokenBean> guestLogin(@Field("grant_type") String grant_type, @Field("login_type") String login_type, @Field("identification") String identification, @Field("jiguang_id") String jiguang_id, @Field("platform") String platform, @Field("brand") String brand, @Field("model") String model, @Field("osVersion") String osVersion, @Field("version") String version, @Field("build") Long build, @Field("channel") String channel, @Field("oaid") String oaid);


    /**
     * Unlike the others, this returns a plain Call rather than an Observable, so the caller runs
     * it with execute(), which blocks the current thread, or with enqueue(). A Call can be
     * executed only once, and clone() gives a fresh one for a retry.
     */
    @FormUrlEncoded
    @POST("/oauth/login")
    Call<AuthTokenBean> refreshToken(@Field("grant_type") String grant_type, @Field("login_type") String login_type, @Field("refresh_token") String refresh_token);


    /**
     * Any null argument, such as an absent inviteCode, is left out of the form rather than sent as
     * an empty value.
     */
    @FormUrlEncoded
    @POST("/user/complete-userinfo")
    Observable<BaseResponseBean> completeUserInfo(@Field("access_token") String access_token, @Field("gender") String gender, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("birthday") String birthday, @Field("inviteCode") String inviteCode, @Field("wxNum") String wxNum, @Field("city") String city);

    @GET("/user/getLoginUser")
    Observable<LoginUserInfoBean> getLoginUser(@Query("access_token") String access_token);

    /**
     * Hits the same endpoint as getLoginUser and only adds the includes query parameter; passing
     * null for includes makes the two requests identical.
     */
    @GET("/user/getLoginUser")
    Observable<LoginUserInfoBean> getLoginUserIncludes(@Query("access_token") String access_token, @Query("includes") String includes);

    /**
     * Reads configuration by packageName alone, as a GET query with no access_token.
     */
    @GET("/config/package")
    Observable<ConfigPackageBean> configPackage(@Query("packageName") String packageName);


    @FormUrlEncoded
    @POST("/user/updateUserMessage")
    Observable<BaseResponseBean> updateUserInfo(@Field("access_token") String access_token, @Field("nickName") String nickName, @Field("bronString") String bronString, @Field("job") String job, @Field("avatar") String avatar, @Field("sex") Integer sex, @Field("height") Integer height, @Field("weight") Integer weight, @Field("wxNum") String wxNum, @Field("userCity") String userCity, @Field("displayTag") String displayTag, @Field("dics1") String dics1, @Field("dics2") String dics2, @Field("dics3") String dics3);

    /**
     * A PUT whose BindPhoneBodyBean becomes the request body through the configured converter,
     * while the token stays in the query string.
     */
    @PUT("/my/phoneNumber")
    Observable<BindPhoneBean> bindPhone(@Query("access_token") String access_token, @Body BindPhoneBodyBean bindPhoneBody);

    /**
     * gender fills the path segment and is URL-encoded by Retrofit; a null gender makes Retrofit
     * throw instead of sending the request.
     */
    @GET("/user/random-nickname/{gender}")
    Observable<RandomNicknameBean> randomNickname(@Path("gender") String gender, @Query("access_token") String access_token);
}
