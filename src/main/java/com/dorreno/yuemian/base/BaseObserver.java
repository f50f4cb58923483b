/*
 * Base RxJava observer for network calls. Each emitted item goes to onSuccess. Any error is turned
 * into one message string for the abstract onError(String), chosen by the exception type.
 * onComplete and onStart do nothing.
 */
package com.dorreno.yuemian.base;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onStart() {


    }

    @Override
    public void onError(Throwable e) {
        log.warn("on networking error", e);

        if (e != null) {
            if (e instanceof BaseException) {
                // A BaseException keeps its own message.
                onError(((BaseException) e).getErrorMsg());
            } else if (e instanceof HttpException) {
                if (((HttpException) e).code() == 401) {
                    // unauthorized responses are not reported here
                } else {
                    // HTTP errors other than 401 all get one fixed network-error message.
                    onError(new BaseException("网络连接异常", e).getErrorMsg());
                }
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {
                // Failures to connect or to resolve the host share one fixed message.
                onError(new BaseException("连接错误", e).getErrorMsg());
            } else if (e instanceof InterruptedIOException) {
                // InterruptedIOException also covers SocketTimeoutException, so timeouts arrive
                // here.
                onError(new BaseException("连接超时", e).getErrorMsg());
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                // Gson, org.json and java.text parse failures share one fixed message.
                onError(new BaseException("解析数据失败", e).getErrorMsg());
            } else {
                onError(new BaseException("未知错误", e).getErrorMsg());
            }
        } else {
            // A null throwable gets the same fixed message as unknown types.
            onError(new BaseException("未知错误").getErrorMsg());
        }
    }


    private static final Logger log = LoggerFactory
            .getLogger(BaseObserver.class);

    public abstract void onError(String message);

    public abstract void onSuccess(T t);
}
