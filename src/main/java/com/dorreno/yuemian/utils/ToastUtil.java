package com.dorreno.yuemian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 此工具类提供了Toast的常用管理方法,用于全局统一管理Toast的显示.
 * 复用同一个Toast实例，频繁调用时只更新显示的内容。
 *  1. showShort(Context, int)/showShort(Context, CharSequence):显示短时Toast.
 *  2. show(Context, int, int)/show(Context, CharSequence, int):以指定时长显示Toast.
 *  3. cancelToast():取消当前toast.
 */
public class ToastUtil {

    /**
     * One shared Toast; the context and duration from the call that creates it are kept, and later
     * calls only change its text.
     */
    private static Toast mToast;
    private static boolean isShow = true;

    private ToastUtil() {
        throw new UnsupportedOperationException("不能被实例化");
    }
    /**
     * 用于全局控制是否显示Toast.
     */
    public static void controlShow(boolean isShow){
        // Affects later calls only; a toast already on screen stays.
        ToastUtil.isShow = isShow;
    }

    /**
     * 显示一个短时Toast
     * @param text Toast的内容
     */
    public static void showShort(Context context, CharSequence text){
        //在没有Looper的子线程中调用会抛出异常，捕获后交给主线程显示
        try {
            if(isShow){
                if (mToast == null) {
                    mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(text);
                }

                //保证在屏幕中间显示
                mToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,0,0);
                mToast.show();
            }
        }catch (Exception e){
            // Posted to the main thread, so this thread is not blocked by a message loop of its own.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Replaces the shared instance with a toast created on the main thread.
                mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                //保证在屏幕中间显示
                mToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                mToast.show();
            });
        }
    }

    /**
     * 显示一个短时Toast
     * @param resId 文字资源的id
     */
    public static void showShort(Context context, int resId) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(resId);
            }

            //保证在屏幕中间显示
            mToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,0,0);
            mToast.show();
        }
    }

    /**
     * 以指定时长显示一个Toast
     * @param text Toast的内容
     * @param duration 显示时长，LENGTH_SHORT or LENGTH_LONG
     */
    public static void show(Context context, CharSequence text, int duration ){
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, text, duration);
            } else {
                mToast.setText(text);
            }

            //保证在屏幕中间显示
            mToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,0,0);
            mToast.show();
        }
    }

    /**
     * 以指定时长显示一个Toast
     * @param resId 文字资源的id
     * @param duration 显示时长，LENGTH_SHORT or LENGTH_LONG
     */
    public static void show(Context context, int resId, int duration) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context, resId, duration);
            } else {
                mToast.setText(resId);
            }

            //保证在屏幕中间显示
            mToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,0,0);
            mToast.show();
        }
    }

    /**
     * 取消一个Toast
     */
    public void cancelToast(){
        // While display is switched off, a visible toast is not cancelled.
        if(isShow){
            if (mToast != null){
                mToast.cancel();
            }
        }
    }
}
