/*
 * Handles JPush callbacks for the app. Custom messages and the registration id are rebroadcast
 * inside the app, and notification button clicks are forwarded as received. Opening a notification
 * starts a screen chosen from its JSON extras: Gson parses them into JPushExtrasBean, its type
 * picks the target, and for several types SharedUtil.isNormalMode() picks between two variants of
 * a screen. The receiver's context is not an Activity, so every intent started here carries
 * FLAG_ACTIVITY_NEW_TASK. The other callbacks only log, except that onTagOperatorResult also calls
 * the superclass.
 */
package com.dorreno.yuemian.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.bean.JPushExtrasBean;
import com.dorreno.yuemian.discover.view.DynamicDetailActivity;
import com.dorreno.yuemian.discover.view.normal.DynamicDetailNormalActivity;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.message.view.OfficialNewsActivity;
import com.dorreno.yuemian.profile.view.AuthenticationCenterActivity;
import com.dorreno.yuemian.profile.view.MyWalletActivity;
import com.dorreno.yuemian.profile.view.MyWalletNewActivity;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接收自定义消息和通知栏消息的广播接收者
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    /**
     * Every callback below logs through this logger at error level, whatever the outcome.
     */
    private static final Logger log = LoggerFactory.getLogger(PushMessageReceiver.class);
    /**
     * 自定义消息
     *
     * @param context  上下文
     * @param message 自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage message) {
        log.error("[onMessage] ------- " + message);
        // Custom messages are rebroadcast with the action "com.dorreno.yuemian" and the text in the
        // "msg" extra. setPackage limits delivery to receivers in this app.
        Intent msgIntent = new Intent("com.dorreno.yuemian");
        msgIntent.putExtra("msg", message.message);
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }

    /**
     * 通知栏消息打开
     *
     * @param context  上下文
     * @param message 通知栏消息
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // notificationExtras holds the push's extras as a JSON string; the literal "{}" marks a
        // push without extras, which goes straight to the home tab.
        String extras = message.notificationExtras;
        log.error("[onNotifyMessageOpened]-------- " + extras);
        if (!extras.equals("{}")) {
            Gson gson = new Gson();
            // Gson maps the JSON fields onto JPushExtrasBean. The type selects a case below, and
            // userId and bbsId are read only by the cases that open a user or a post.
            JPushExtrasBean pushExtrasBean = gson.fromJson(extras, JPushExtrasBean.class);
            switch (pushExtrasBean.getType()) {
                case "home"://首页
                    log.error("default");
                    // Opens tab index 0 of MainActivity2. NEW_TASK with CLEAR_TASK discards the
                    // app's current task so the main screen becomes its new root; the default case
                    // and the no-extras branch use the same launch.
                    Intent i = MainActivity2.starter(context, 0, SharedUtil.isNormalMode());
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    break;
                case "user-detail"://打开个人中心界面
                    Intent intent = new Intent(context, PersonalCenterNormalActivity.class);
                    // IDs are sent as strings: "" + value turns a userId of 42 into "42".
                    intent.putExtra("userId", "" + pushExtrasBean.getUserId());
                    intent.putExtra("type", "Other");
                    // CLEAR_TOP closes the activities above an already running instance of the
                    // target, so it comes to the front instead of stacking on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                // Both wallet types fall through to the same wallet screen, and no extra tells
                // that screen which wallet the push named.
                case "score-wallet"://打开钻石钱包界面
                case "gold-wallet"://打开金币钱包界面
                    // Normal mode picks the New wallet screen, otherwise the older one; the vip,
                    // authentication and bbs-detail cases make the same mode choice.
                    if (SharedUtil.isNormalMode()) {
                        Intent walletIntent = new Intent(context, MyWalletNewActivity.class);
                        walletIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(walletIntent);
                    } else {
                        Intent walletIntent1 = new Intent(context, MyWalletActivity.class);
                        walletIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(walletIntent1);
                    }
                    break;
                case "vip"://跳转VIP充值界面
                    if (SharedUtil.isNormalMode()) {
                        Intent vipIntent = new Intent(context, VoucherCenterNormalActivity.class);
                        // Both voucher screens receive the same "look" type extra.
                        vipIntent.putExtra("type", "look");
                        vipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(vipIntent);
                    } else {
                        Intent vipIntent1 = new Intent(context, VoucherCenterActivity.class);
                        vipIntent1.putExtra("type", "look");
                        vipIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(vipIntent1);
                    }
                    break;
                case "official-message"://打开系统消息界面
                    // System messages have a single screen, with no mode choice.
                    Intent newsIntent = new Intent(context, OfficialNewsActivity.class);
                    newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(newsIntent);
                    break;
                case "authentication"://打开认证界面
                    if (SharedUtil.isNormalMode()) {
                        Intent authIntent = new Intent(context, AuthenticationCenterNormalActivity.class);
                        authIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(authIntent);
                    } else {
                        Intent authIntent1 = new Intent(context, AuthenticationCenterActivity.class);
                        authIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(authIntent1);
                    }
                    break;
                case "bbs-list"://打开动态界面
                    // Same full task reset as the home case, but it opens tab index 1.
                    Intent i1 = MainActivity2.starter(context, 1, SharedUtil.isNormalMode());
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i1);
                    break;
                case "bbs-detail"://打开动态详情界面
                    if (SharedUtil.isNormalMode()) {
                        Intent dynamic = new Intent(context, DynamicDetailNormalActivity.class);
                        // Both detail variants receive identical extras; type "none" and position
                        // "-1" are fixed for every post opened from a push.
                        dynamic.putExtra("bbsId", "" + pushExtrasBean.getBbsId());
                        dynamic.putExtra("userId", "" + pushExtrasBean.getUserId());
                        dynamic.putExtra("type", "none");
                        dynamic.putExtra("position", "-1");
                        dynamic.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(dynamic);
                    } else {
                        Intent dynamic1 = new Intent(context, DynamicDetailActivity.class);
                        dynamic1.putExtra("bbsId", "" + pushExtrasBean.getBbsId());
                        dynamic1.putExtra("userId", "" + pushExtrasBean.getUserId());
                        dynamic1.putExtra("type", "none");
                        dynamic1.putExtra("position", "-1");
                        dynamic1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(dynamic1);
                    }
                    break;
                // Any type not listed falls back to the home tab with the full task reset.
                default:
                    log.error("default");
                    Intent i2 = MainActivity2.starter(context, 0, SharedUtil.isNormalMode());
                    i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i2);
                    break;
            }
        } else {
            // No extras: the home tab, with the same flags as the home case.
            Intent i = MainActivity2.starter(context, 0, SharedUtil.isNormalMode());
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    /**
     * 通知栏按钮点击
     *
     * @param context 上下文
     * @param intent  系统回调所携带的数据
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        log.error("[onMultiActionClicked]  ------ 用户点击了通知栏按钮");
        // The click intent from JPush is sent on unchanged except that it is limited to this app's
        // package, so only the app's own receivers get it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 通知栏消息到达
     *
     * @param context  上下文
     * @param message 通知栏消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival is only logged; nothing is shown or stored here.
        log.error("[onNotifyMessageArrived] -----" + message);

    }

    /**
     * 通知栏消息被清除
     *
     * @param context  上下文
     * @param message 通知栏消息
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        log.error("[onNotifyMessageDismiss] ------ " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        log.error("[onRegister] ------------- " + registrationId);
        // 接收registerId
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        // The registration id goes out under action "com.jiguang.demo.message" in extra "rid",
        // which is a different action from the one onMessage uses, so listeners must register for
        // this one.
        msgIntent.putExtra("rid", registrationId);
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // Connection changes are only logged.
        log.error("[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        log.error("[onCommandResult] " + cmdMessage);

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        String tags;
        int sequence = jPushMessage.getSequence();
        // Error code 0 means success and logs the request's sequence number. Any other code logs a
        // failure; for 6018 the tag-limit note is added, e.g. "Failed to modify tags-------, tags
        // is exceed limit need to clean, errorCode:6018".
        if (jPushMessage.getErrorCode() == 0) {
            tags = "action - modify tag Success,sequence: -------" + sequence;
            log.error(tags);
        } else {
            tags = "Failed to modify tags-------";
            if (jPushMessage.getErrorCode() == 6018) {
                tags = tags + ", tags is exceed limit need to clean";
            }
            tags = tags + ", errorCode:" + jPushMessage.getErrorCode();
            log.error(tags);
        }
        // The superclass is called after logging for both success and failure.
        super.onTagOperatorResult(context, jPushMessage);
    }
}
