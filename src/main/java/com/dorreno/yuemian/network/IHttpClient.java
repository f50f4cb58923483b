/*
 * Holds one lazily created Retrofit instance for the app's API, whose OkHttp client runs
 * CommonInterceptor on every call. The base URL is chosen once, when getInstance first runs: an
 * audit mode of "normalMode" selects one host, and any other value selects the other. The system
 * property yuemian.api.url overrides both. getApi returns service proxies backed by that instance.
 */
package com.dorreno.yuemian.network;

import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dorreno.yuemian.utils.SharedUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Http网络请求客户端
 */
public class IHttpClient {
    private static final String TAG = IHttpClient.class.getSimpleName();
    private static final Logger log = LoggerFactory.getLogger(IHttpClient.class);
    /**
     * BaseUrl
     */
    private static final String NORMAL_BASE_URL = "https://api.service.example";
    private static final String AUDIT_BASE_URL = "https://api-audit.service.example";

    /**
     * Built once in the constructor. Its call adapter subscribes RxJava2 observables on
     * Schedulers.io() by default, so API calls leave the caller's thread.
     */
    private final Retrofit mRetrofit;

    /**
     * 禁止构造
     */
    private IHttpClient() {
        String baseUrl;
        // The mode is read only during construction, so switching modes later does not change the
        // host for the rest of the process.
        if(SharedUtil.getAuditmode().equals("normalMode")){
            baseUrl = NORMAL_BASE_URL;
        }else{

            baseUrl = AUDIT_BASE_URL;
        }
        // The setting "yuemian.api.url" points both hosts at another server (e.g. a local stand-in).
        baseUrl = System.getProperty("yuemian.api.url", baseUrl);

        //OkHttpClient，可添加拦截器、缓存、超时等
        OkHttpClient httpClient = new OkHttpClient.Builder()
                //设置自定义公共请求头
                .addInterceptor(new CommonInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  //设置失败重试，为false不会重试
                .build();

        //Retrofit实例化
        mRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

    }

    private static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static IHttpClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the instance is
         * created lazily and only once, even if several threads call getInstance at the same time.
         */
        private static final IHttpClient INSTANCE = new IHttpClient();
    }

    /**
     * 获取Api服务对象
     *
     * @param apiClass Api接口对象类
     */
    public <T> T getApi(Class<T> apiClass) {
        // Each call creates a new proxy, so callers may keep and reuse the result.
        return mRetrofit.create(apiClass);
    }

}
