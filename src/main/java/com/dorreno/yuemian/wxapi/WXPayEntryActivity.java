/*
 * Receives payment results from the WeChat Open SDK. onCreate and onNewIntent both pass the
 * delivering intent to the IWXAPI, which calls back into onResp. onResp turns codes 0, -1 and -2
 * into a toast plus a WXPayResultEvent on the default EventBus, then finishes the activity.
 */
package com.dorreno.yuemian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.event.WXPayResultEvent;
import com.dorreno.yuemian.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private final static Logger log = LoggerFactory.getLogger(WXPayEntryActivity.class);

    /**
     * Created in onCreate and reused by onNewIntent for intents that reach this existing instance.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it and not the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored, and only payment responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        log.error("onPayFinish,errCode=       " + resp.errCode);
        if (resp.errCode == 0) {
            ToastUtil.showShort(this, getString(R.string.payment_successful));
            EventBus.getDefault().post(new WXPayResultEvent(0,"支付成功"));
            log.error("支付成功");
        } else if (resp.errCode == -1) {
            ToastUtil.showShort(this, getString(R.string.payment_error));
            EventBus.getDefault().post(new WXPayResultEvent(-1,"支付出错"));
            log.error("支付出错");
        } else if (resp.errCode == -2) {
            ToastUtil.showShort(this, getString(R.string.order_cancelled));
            EventBus.getDefault().post(new WXPayResultEvent(-2,"订单已取消"));
            log.error("订单已取消");
        }
        // Runs for every response, so any code other than 0, -1 or -2 closes the screen after
        // being logged, with no toast or event.
        finish();
    }
}
