/*
 * Adds device headers to every outgoing request. When a response body parses to a code of 401, it
 * refreshes the access token and resends the request once with the new token. The body is read
 * from a cloned buffer, so the caller still receives an unread body. getNewToken is synchronized,
 * so concurrent 401s refresh one at a time; it updates the stored access token, refresh token and
 * expiry in SharedUtil, or posts a logout event when there is no refresh token or the refresh
 * fails. An exception thrown while parsing or refreshing leaves the first response as the result.
 */
package com.dorreno.yuemian.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.event.LoginOutEvent;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.SharedUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

public class CommonInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(CommonInterceptor.class);

    @Override
    public Response intercept(Chain chain) throws IOException {
        String macid = SharedUtil.getMacid();
        // A missing MAC id is sent as an empty header value, since OkHttp's addHeader rejects null
        // values.
        if (macid == null || macid.isEmpty()) {
            macid = "";
        }
        Request request = chain.request().newBuilder()
                .addHeader("brand", DeviceUtil.getDeviceBrand())
                .addHeader("mobile_name", DeviceUtil.getDeviceModel())
                .addHeader("system_message", "Android" + DeviceUtil.getOSVersion())
                .addHeader("mac_address", macid)
                .build();
        // The original request is sent first. The 401 check below uses the code parsed from the
        // JSON body, not the HTTP status.
        Response response = chain.proceed(request);   //http请求
        //表单数据
        RequestBody rb = request.body();
        // Starts from the request that already carries the headers, so a retry keeps the device
        // headers and, for methods not rebuilt below, the original body.
        Request.Builder newBuilder = request.newBuilder();
        try {
            //重连处理
            BufferedSource source = response.body().source();
            // request(Long.MAX_VALUE) loads the whole body into the source buffer. Reading from a
            // clone leaves that buffer intact for whoever reads the response later.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = StandardCharsets.UTF_8;
            String responseUrl = buffer.clone().readString(charset);

            // A body that is not JSON throws here and falls through to the catch, which returns
            // the original response.
            BaseResponseBean responseBaseBean = new Gson().fromJson(responseUrl, BaseResponseBean.class);
            if (responseBaseBean != null) {
                Integer code = responseBaseBean.getCode();
                if (code != null && code == 401 ) {
                    // May be null when the refresh fails or no refresh token is stored.
                    String newToken = getNewToken(code);  //获取新的token
                    //post重新组装参数
                    if(request.method().equals("POST")){

                        // Only form bodies are rebuilt: every field is copied in order, with any
                        // access_token value replaced. Other body types are resent unchanged.
                        if (rb instanceof FormBody) {
                            FormBody fb = (FormBody) rb;
                            FormBody.Builder builder = new FormBody.Builder();
                            for (int i = 0; i < fb.size(); i++) {
                                String name = fb.name(i);
                                if (name.equals("access_token")) {
                                    builder.add(fb.name(i), newToken);
                                } else {
                                    builder.add(fb.name(i), fb.value(i));
                                }
                            }
                            newBuilder.post(builder.build());
                        }
                    }

                    if(request.method().equals("PUT")){

                        // Same rewrite as for POST, applied to PUT form bodies.
                        if (rb instanceof FormBody) {
                            FormBody fb = (FormBody) rb;
                            FormBody.Builder builder = new FormBody.Builder();
                            for (int i = 0; i < fb.size(); i++) {
                                String name = fb.name(i);
                                if (name.equals("access_token")) {
                                    builder.add(fb.name(i), newToken);
                                } else {
                                    builder.add(fb.name(i), fb.value(i));
                                }
                            }
                            newBuilder.put(builder.build());
                        }
                    }

                    if(request.method().equals("GET")){
                        Request newRequest = request;
                        // A GET carries the token in the query string, so setQueryParameter
                        // replaces an existing access_token or adds one.
                        newRequest = newRequest.newBuilder().url(newRequest.url().newBuilder().setQueryParameter("access_token", newToken).build()).build();
                        response.close();
                        return chain.proceed(newRequest);
                    }

                    // The first response is closed before retrying so its connection is released.
                    // The retried response is returned without another 401 check, so at most one
                    // refresh happens per intercepted call.
                    response.close();
                    return chain.proceed(newBuilder.build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 重新获取新的token
     */
    private synchronized String getNewToken(int code) {
        log.error("------------------需要去刷新token--00------------------");
        // With no stored refresh token, a logout event is posted and null is returned without
        // calling the server.
        String refreshToken = SharedUtil.getRefreshToken();
        if(refreshToken == null){
            //退出登录
            EventBus.getDefault().post(new LoginOutEvent("1"));
            return null;
        }
        // 通过获取当前时间戳与之前获取的时间戳相比较 来判断token是否过期
        long l = System.currentTimeMillis();
        String expires_in_time = SharedUtil.getExpiresInTime();
        String accessToken = null;
        log.error("------------------需要去刷新token--------------------");
        //如果时间戳存在，就不重新刷新
        if (!TextUtils.isEmpty(expires_in_time) && code != 401) {
            if (l < Long.parseLong(expires_in_time)) {
                //access_token未过期
                log.error("------------------需要去刷新token--------------accessToken------");
                accessToken = SharedUtil.getAccessToken();
                return accessToken;
            }
        }
        //否则就重新刷新
        Call<AuthTokenBean> call = IHttpClient.getInstance()
                .getApi(LoginApi.class)
                .refreshToken("refresh_token", "refresh_token", refreshToken);
        try {
            // The refresh runs synchronously on the interceptor's thread through the shared
            // IHttpClient, whose CommonInterceptor also sees this call.
            retrofit2.Response<AuthTokenBean> execute = call.execute();
            AuthTokenBean tokenBean = execute.body();
            if (tokenBean != null) {
                Integer code1 = tokenBean.getCode();
                if (code1 == 200) {
                    //更新TOKEN
                    accessToken = tokenBean.getData().getAccess_token();
                    int expires_in = tokenBean.getData().getExpires_in();
                    // The expiry is stored as an absolute epoch time in milliseconds; for example,
                    // expires_in of 7200 seconds received at time T is stored as T + 7,200,000.
                    SharedUtil.setExpiresInTime(System.currentTimeMillis() + (expires_in * 1000L) + "");
                    SharedUtil.setAccessToken(tokenBean.getData().getAccess_token());
                    SharedUtil.setRefreshToken(tokenBean.getData().getRefresh_token());
                } else {
                    // Any code other than 200 logs the user out and leaves accessToken null.
                    log.error("刷新token失败--退出登录");
                    //退出登录
                    EventBus.getDefault().post(new LoginOutEvent("1"));
                }
            }
        } catch (IOException e) {
        }
        // An IOException from execute, or a null body, also leaves the result null.
        return accessToken;
    }
}
