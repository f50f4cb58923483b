/*
 * Holds a second lazily created Retrofit instance that uses the same default host but no
 * CommonInterceptor, so its requests carry no device headers and get no token refresh on 401. Its
 * logging interceptor is set to BODY level, but its logger discards every line. Unlike
 * IHttpClient, its call adapter has no default scheduler, so observables run on whatever scheduler
 * the caller subscribes on. The host can be replaced through the yuemian.api.url system property.
 */
package com.dorreno.yuemian.network;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IHttpClient2 {

    private static final String TAG = IHttpClient2.class.getSimpleName();
    private static final Logger log = LoggerFactory.getLogger(IHttpClient2.class);

    /**
     * BaseUrl
     */
    private static final String BASE_URL = "https://api.service.example";
    /**
     * Created once in the private constructor and shared by every getApi call, each of which
     * returns a new service proxy.
     */
    private final Retrofit mRetrofit;

    /**
     * 禁止构造
     */
    private IHttpClient2() {


        //设置拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor((message) -> { });

        //设置level
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //OkHttpClient，可添加拦截器、缓存、超时等
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  //设置失败重试，为false不会重试
                .build();

        //Retrofit实例化
        mRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("yuemian.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public static IHttpClient2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call through the holder class, the same way as in
         * IHttpClient.
         */
        private static final IHttpClient2 INSTANCE = new IHttpClient2();
    }

    /**
     * 获取Api服务对象
     *
     * @param apiClass Api接口对象类
     */
    public <T> T getApi(Class<T> apiClass) {
        return mRetrofit.create(apiClass);
    }

}
