/*
 * Starts Alipay and WeChat payments and reports the Alipay outcome through one shared callback.
 * aliPayment runs the blocking PayTask on a new thread and posts the result map to a static
 * Handler. The Handler reads the status and calls paySuccess, payCancel or payFailure on the
 * callback given to setPaymentCallBack, so that callback must be set before a result arrives.
 * weChatPayment registers the WeChat API, checks that the app is present and sends a PayReq built
 * from the bean.
 */
package com.dorreno.yuemian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.AliResultBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayMentUtils {

    private static final Logger log = LoggerFactory.getLogger(PayMentUtils.class);
    /**
     * regWX and weChatPayment both use this; every registration replaces it.
     */
    private static IWXAPI iwxapi;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * This is static, so whichever callback was set last, through any reference, is the one the
     * handler calls.
     */
    private static PaymentCallBack mCallBack;

    /**
     * The singleton is built when this holder class is first initialised, which happens inside
     * getInstance.
     */
    private static final class InstanceHolder {
        private static final PayMentUtils INSTANCE = new PayMentUtils();
    }

    public static PayMentUtils getInstance() {
        return PayMentUtils.InstanceHolder.INSTANCE;
    }

    public static void regWX(Context context){
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static void aliPayment(Activity activity, String orderInfo) {
        Runnable payRunnable = () -> {
            // payV2 blocks until the Alipay flow returns its result map, so it runs on the new
            // thread and hands the map back by message.
            final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that initialised
     * the class, so the callback methods run on that thread.
     */
    private static final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    log.error("Memo------" + authResult.getMemo());
                    log.error("Result------" + authResult.getResult());
                    log.error("ResultCode------" + authResult.getResultCode());
                    log.error("ResultStatus------" + authResult.getResultStatus());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        Gson gson = new Gson();
                        // Only the 9000 branch parses the result string with Gson into an
                        // AliResultBean; the cancel and failure branches pass just the memo text.
                        AliResultBean aliResultBean = gson.fromJson(authResult.getResult(), AliResultBean.class);
                        mCallBack.paySuccess(aliResultBean);
                    } else {
                        // Status 6001 goes to payCancel; any other status, null included, goes to
                        // payFailure.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            mCallBack.payCancel(authResult.getMemo());
                        } else {
                            mCallBack.payFailure(authResult.getMemo());
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    public interface PaymentCallBack {
        void paySuccess(AliResultBean aliResultBean);
        void payFailure(String resultMemo);
        void payCancel(String resultMemo);
    }

    public void setPaymentCallBack(PaymentCallBack paymentCallBack) {
        this.mCallBack = paymentCallBack;
    }

    /*微信*/
    public void weChatPayment(Context context, WeChatPayBean weChatPayBean) {
        // Registering on every payment means iwxapi has been created before sendReq is called
        // here.
        regWX(context);
        if (isWXAppInstalledAndSupported(context)) {
            PayReq req = new PayReq();
            req.appId = weChatPayBean.getData().getAppId();
            req.partnerId = weChatPayBean.getData().getPartnerId();
            req.prepayId = weChatPayBean.getData().getPrepayId();
            // packageValue is a fixed string; every other field is copied from the bean's data
            // object.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = weChatPayBean.getData().getNonce();
            req.timeStamp = weChatPayBean.getData().getTimestamp();
            req.sign = weChatPayBean.getData().getSign();
            iwxapi.sendReq(req);
        } else {
            ToastUtil.showShort(context,context.getString(R.string.you_havent_installed_wechat));
        }
    }

    /**
     * Returns true only when an installed package is named com.tencent.mm; it checks package names
     * alone, and a null or empty list gives false.
     */
    public boolean isWXAppInstalledAndSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        boolean sign = false;
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    sign = true;

                }
            }
        }
        return sign;
    }

}
