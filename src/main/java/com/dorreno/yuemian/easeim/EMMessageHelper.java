/*
 * Connects the Hyphenate chat SDK to the app through one listener object that handles ordinary and
 * command messages. For every message it copies the sender and receiver profiles carried in the
 * message extension into the local user database. It then posts EventBus events for gifts and call
 * state changes, or shows a system notification. A call invite younger than 60 seconds triggers a
 * server request: on success the call screen or call service starts, depending on audit mode and
 * busy state, and otherwise a busy command goes back to the caller. Static helpers read the shared
 * static context, so an instance must be created before addMessageListener lets messages arrive.
 */
package com.dorreno.yuemian.easeim;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.view.ChatVideoCallReceiver2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.bean.IncomingCallBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.easeim.event.CallReceiverEvent;
import com.dorreno.yuemian.easeim.event.CallSentEvent;
import com.dorreno.yuemian.easeim.event.ReceiveGiftEvent;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.event.UnreadMessageCountEvent;
import com.dorreno.yuemian.message.view.ChatVideoCallReceiverActivity;
import com.dorreno.yuemian.message.view.SetPermissionActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EMMessageHelper {

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static EMMessageHelper mInstance;
    private static final Logger log = LoggerFactory.getLogger(EMMessageHelper.class); //初始化
    /**
     * Static and written by every constructor call, so a later direct constructor call replaces
     * the context used by all static helpers, the database access and notifications.
     */
    private static Context context;
    /**
     * Collects the subscriptions of incoming-call server requests made by incomingCallToken.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The same listener object is passed to both addMessageListener and removeMessageListener, so
     * removal matches the registered instance.
     */
    private final EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // Only the first message of the batch is logged.
            log.error("我接受到消息了---来自----onMessageReceived" + list.get(0).getUserName());
            log.error("我接受到消息了---来自----onMessageReceived" + list.get(0).getType().toString());
            // One received event and one unread-count event are posted per batch, before and
            // independent of the per-message work below.
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
            EventBus.getDefault().post(new UnreadMessageCountEvent("1"));

            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> stringObjectMap = list.get(i).ext();
                EMMessage msg = list.get(i);
                // The null default makes a missing attribute yield null, which the emptiness check
                // below treats as a non-gift message.
                String yuemian_messag_type = msg.getStringAttribute("yuemian_messag_type", null);
                // Profiles are stored for every message before the type branch, so notifContent
                // can later find the sender in the database.
                saveInfotoDb(stringObjectMap, list.get(i).getFrom(), list.get(i).getTo());
                if (!TextUtils.isEmpty(yuemian_messag_type) && yuemian_messag_type.equals("yuemian_message_gift_2")) {
                    //礼物消息
                    log.error("-----------视频时发送的礼物消息-----");
                    // Gift messages whose body is not a custom body are skipped without an event.
                    if (!(list.get(i).getBody() instanceof EMCustomMessageBody)) {
                        continue;
                    }
                    Map<String, String> map = ((EMCustomMessageBody) list.get(i).getBody()).getParams();
                    if (map == null) {
                        continue;
                    }
                    int giftId;
                    int giftPrice;
                    try {
                        // A missing key gives null, and Integer.parseInt(null) throws
                        // NumberFormatException, so absent and non-numeric values both drop the
                        // message through the catch.
                        giftId = Integer.parseInt(map.get("giftId"));
                        giftPrice = Integer.parseInt(map.get("giftPrice"));
                    } catch (NumberFormatException e) {
                        log.error("礼物消息格式错误", e);
                        continue;
                    }
                    String giftName = map.get("giftName");
                    String giftContent = map.get("giftContent");
                    EventBus.getDefault().post(new ReceiveGiftEvent(giftId, giftName, giftContent, giftPrice));
                } else if (!list.get(i).getFrom().equals(EMClient.getInstance().getCurrentUser())) {
                    notifContent(list.get(i));
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                log.error("我接受到消息了---来自----onCmdMessageReceived" + message.getUserName() + "----透传消息---");

                Map<String, Object> stringObjectMap = message.ext(); //需要透传消息做额外的操作
                // The command type must be a String; any other value leaves cmd null, so neither
                // call branch runs, though profiles are still saved.
                Object cmdType = stringObjectMap.get(YueMianMsgUtils.YM_CMD_TYPE);
                String cmd = cmdType instanceof String ? (String) cmdType : null;
                int code = 0;
                // The reason code stays 0 unless CALL_REASON holds a number: an Integer 3 gives 3,
                // while the string "3" leaves 0.
                Object reason = stringObjectMap.get(YueMianMsgUtils.CALL_REASON);
                if (reason instanceof Number) {
                    code = ((Number) reason).intValue();
                }
                if (YueMianMsgUtils.YM_CMD_TYPE_CALL.equals(cmd)) {         //需要透传消息做额外的操作
                    // The body is cast to a command body, which holds for messages delivered
                    // through this callback.
                    String action = ((EMCmdMessageBody) message.getBody()).action();
                    log.error("---邀请你进行通话--onCmdMessageReceived action--" + action);
                    if (YueMianMsgUtils.CALL_INVITE.equals(action)) {
                        long msgTime = message.getMsgTime();
                        long nowSystemTime = System.currentTimeMillis();
                        long timeSpan = 60000;
                        // Invites are handled only within 60000 ms of the message time: with
                        // msgTime 1000000, a clock of 1059999 passes and 1060000 is ignored
                        // because the test is strictly less.
                        if ((nowSystemTime) < (msgTime + timeSpan)) {
                            incomingCallToken(message);
                        }
                    } else if (YueMianMsgUtils.CALL_CANCEL.equals(action)) {
                        // A cancel is posted only as a callee-side event, with the first flag set.
                        EventBus.getDefault().post(new CallReceiverEvent(true, false, false, false, code));
                    } else if (YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY.equals(action)) {
                        EventBus.getDefault().post(new CallSentEvent(false, true, false, false, false, code));
                    } else if (YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE.equals(action)) {
                        EventBus.getDefault().post(new CallSentEvent(true, false, false, false, false, code));
                    } else if (YueMianMsgUtils.CALL_VIDEO_TO_VOICE.equals(action)) {
                        // Switching to voice and hanging up are posted to both the callee-side and
                        // caller-side events, each with its own flag set.
                        EventBus.getDefault().post(new CallReceiverEvent(false, true, false, false, code));
                        EventBus.getDefault().post(new CallSentEvent(false, false, true, false, false, code));
                    } else if (YueMianMsgUtils.CALL_HANG_UP.equals(action)) {
                        EventBus.getDefault().post(new CallSentEvent(false, false, false, true, false, code));
                        EventBus.getDefault().post(new CallReceiverEvent(false, false, true, false, code));
                    }
                }

                // Runs for every command message, call or not, after the call dispatch above.
                saveInfotoDb(stringObjectMap, message.getFrom(), message.getTo());


                // This second check notifies for every invite, including stale ones that the
                // 60-second check above ignored.
                if (YueMianMsgUtils.YM_CMD_TYPE_CALL.equals(cmd)) {         //需要透传消息做额外的操作
                    String action = ((EMCmdMessageBody) message.getBody()).action();
                    log.error("---邀请你进行通话--action--" + action);
                    if (YueMianMsgUtils.CALL_INVITE.equals(action)) {
                        notifCallContent(message);
                    }
                }
            }
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

    };


    /**
     * Stores the context in the static field shared by all static helpers.
     */
    public EMMessageHelper(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation; once an instance exists, the context argument of later calls is
     * ignored.
     */
    public static EMMessageHelper getInstance(Context context) {

        if (mInstance == null) {
            synchronized (EMMessageHelper.class) {
                if (mInstance == null) {
                    mInstance = new EMMessageHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Shows nothing unless the sender was saved earlier with a non-null hxId; the text is fixed
     * and the title is the stored nickname.
     */
    private static void notifCallContent(EMMessage message) {
        String userName = message.getUserName();
        EMMUser emmUser = DaoManager.getInstance(context).queryUserByUserName(userName);
        if (emmUser == null || emmUser.getHxId() == null) {
            return;
        }
        String nickName = emmUser.getNickName();
        showFloatNotification(nickName, "您有最近消息", userName, emmUser.getHxId());
    }

    /**
     * 带有透传消息的cmd消息发送
     */
    private static void sendCmdMessage(String cmdType, String toUid, String isVideo, String callId, Map<String, Object> extMap) {

        // The cmdType becomes the body action, which the receiving side reads in
        // onCmdMessageReceived to choose the call event.
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setChatType(EMMessage.ChatType.Chat);
        cmdMessage.addBody(new EMCmdMessageBody(cmdType));
        cmdMessage.setTo(toUid);
        //设置透传消息扩展属性 作为标识是否是视频还是语音
        if (YueMianMsgUtils.SINGLE_VIDEO_CALL.equals(isVideo)) {
            cmdMessage.setAttribute(YueMianMsgUtils.CALL_TYPE, YueMianMsgUtils.SINGLE_VIDEO_CALL);
        } else {
            cmdMessage.setAttribute(YueMianMsgUtils.CALL_TYPE, YueMianMsgUtils.SINGLE_VOICE_CALL);
        }
        cmdMessage.setAttribute(YueMianMsgUtils.CALL_ID, callId);
        // Setting YM_CMD_TYPE_CALL makes the receiver route this command into its call branch.
        cmdMessage.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        addMsgExt(cmdMessage, extMap);
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
        log.error("---------------发送---透传消息--------------------");
    }

    /**
     * Rebuilds the two profile attributes from the incoming extension. A null or empty JSON string
     * is parsed as "{}", so every field defaults to the empty string that optString returns for
     * missing keys.
     */
    private static void addMsgExt(EMMessage cmdMessage, Map<String, Object> extMap) {
        String sendUser = (String) extMap.get("sendUser");
        String avatarThumbnail = "";
        String nickName = "";
        String city = "";
        try {
            // Malformed JSON is logged and leaves the fields empty, so the reply still carries
            // both profiles.
            JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(sendUser) ? "{}" : sendUser);
            avatarThumbnail = jsonObject.optString("avatarThumbnail");
            nickName = jsonObject.optString("nickName");
            city = jsonObject.optString("city");
        } catch (JSONException e) {
            log.error("用户信息格式错误", e);
        }
        Map<String, String> sendUserMap = new HashMap<>();

        sendUserMap.put("avatarThumbnail", avatarThumbnail);
        sendUserMap.put("nickName", nickName);
        sendUserMap.put("city", city);

        String receiveUser = (String) extMap.get("receiveUser");
        String avatarThumbnail2 = "";
        String nickName2 = "";
        String city2 = "";
        try {
            JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(receiveUser) ? "{}" : receiveUser);
            avatarThumbnail2 = jsonObject.optString("avatarThumbnail");
            nickName2 = jsonObject.optString("nickName");
            city2 = jsonObject.optString("city");
        } catch (JSONException e) {
            log.error("用户信息格式错误", e);
        }
        Map<String, String> receiveUserMap = new HashMap<>();
        receiveUserMap.put("avatarThumbnail", avatarThumbnail2);
        receiveUserMap.put("nickName", nickName2);
        receiveUserMap.put("city", city2);
        // 回复给对方时发送方与接收方互换
        cmdMessage.setAttribute("sendUser", new JSONObject(receiveUserMap));
        cmdMessage.setAttribute("receiveUser", new JSONObject(sendUserMap));

    }

    /******
     * 把消息的发送方和接收方用户保存到数据库中
     *
     */
    public static void saveInfotoDb(Map<String, Object> stringObjectMap, String from, String to) {

        // The sendUser profile is stored under the from id and the receiveUser profile under the
        // to id; each side is skipped when its attribute is missing, not a String, malformed, or
        // its id is null.
        Gson gson = new Gson();
        Map<String, String> sendUserMap = parseUserMap(gson, stringObjectMap.get("sendUser"));
        if (sendUserMap != null && from != null) {
            saveUser(sendUserMap, from);
        }

        Map<String, String> receiveUserMap = parseUserMap(gson, stringObjectMap.get("receiveUser"));
        if (receiveUserMap != null && to != null) {
            saveUser(receiveUserMap, to);
        }
    }

    /**
     * Returns null for non-String values and malformed JSON, so callers only need a null check.
     */
    private static Map<String, String> parseUserMap(Gson gson, Object user) {
        if (!(user instanceof String)) {
            return null;
        }
        try {
            // The TypeToken keeps the generic type so Gson builds a String-to-String map rather
            // than a raw one.
            return gson.fromJson((String) user, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            log.error("用户信息格式错误", e);
            return null;
        }
    }

    /**
     * Keyed by the user name: an existing row is updated, otherwise a row is inserted. Keys
     * missing from the map give null fields.
     */
    private static void saveUser(Map<String, String> sendUserMap, String from) {
        String avatarThumbnail = sendUserMap.get("avatarThumbnail");
        String nickName = sendUserMap.get("nickName");
        String city = sendUserMap.get("city");
        EMMUser findAcount = DaoManager.getInstance(context).queryUserByUserName(from);
        EMMUser emMuser = new EMMUser(from, nickName, avatarThumbnail, city);
        if (findAcount != null) {
            DaoManager.getInstance(context).updateUser(emMuser);
        } else {
            DaoManager.getInstance(context).insertUser(emMuser);
        }
    }

    /**
     * Same lookup as notifCallContent; users never saved with an hxId get no notification.
     */
    private static void notifContent(EMMessage message) {
        String userName = message.getUserName();
        EMMUser emmUser = DaoManager.getInstance(context).queryUserByUserName(userName);
        if (emmUser == null || emmUser.getHxId() == null) {
            return;
        }
        String nickName = emmUser.getNickName();
        showFloatNotification(nickName, "您有最近消息", userName, emmUser.getHxId());
    }

    /**
     * 显示通知栏消息
     */
    private static void showFloatNotification(String title, String content, String username, String hxId) {

        // The target opens the main screen with argument 2 and the current mode flag.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = MainActivity2.starter(context, 2, SharedUtil.isNormalMode());
        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
        // PendingIntent, and each new one refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel is created on every call; re-creating an existing channel id does not change
        // its importance.
        NotificationChannel channel = new NotificationChannel("default", "name", NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(true);
        channel.enableLights(true);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(context, "default")
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(4)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .build();
        // The id comes from hxId, so a new message from the same user replaces that user's earlier
        // notification instead of adding another.
        notificationManager.notify(hxId.hashCode(), notification);
    }

    /**
     * Must be called after getInstance so the static context is set before messages arrive.
     */
    public void addMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    public void removeMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    /**
     * Asks the server to accept an invite. The callId extension must be a numeric String: a
     * missing, non-String or non-numeric value makes parseInt throw, and the invite is dropped
     * with no reply to the caller.
     */
    private void incomingCallToken(EMMessage message) {
        String token = SharedUtil.getAccessToken();
        Map<String, Object> extMap = message.ext();                           // 附加信息
        Object callIdValue = extMap.get("callId");
        final String callId = callIdValue instanceof String ? (String) callIdValue : null;
        log.error("---邀请你进行通话--callId--" + callId);
        int callIdNumber;
        try {
            callIdNumber = Integer.parseInt(callId);
        } catch (NumberFormatException e) {
            log.error("通话ID格式错误", e);
            return;
        }
        // The request carries the stored access token and the numeric call id.
        Observable<IncomingCallBean> observable = IHttpClient.getInstance().getApi(MessageApi.class).incomingCall(token, callIdNumber);

        BaseObserver<IncomingCallBean> observer = new BaseObserver<IncomingCallBean>() {
            @Override
            public void onSuccess(IncomingCallBean incomingCallBean) {
                // Any response code other than 200 is treated like a failed request: the caller
                // receives a busy command and the server message is shown as a toast.
                if (incomingCallBean.getCode() == 200) {
                    incomingCallResponse(incomingCallBean, message);
                } else {
                    String callType = (String) extMap.get("callType");
                    EMMessageHelper.sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extMap);
                    incomingCallError(incomingCallBean.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                String callType = (String) extMap.get("callType");
                EMMessageHelper.sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extMap);
                incomingCallError(e);
            }
        };
        // Runs the request on the IO scheduler and delivers results on the main thread; the cast
        // relies on BaseObserver being a Disposable.
        disposable.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Chooses how to present an accepted invite, using the server's app, channel, token and uid
     * together with the caller profile.
     */
    private void incomingCallResponse(IncomingCallBean data, EMMessage message) {
        Map<String, Object> extMap = message.ext();
        String callType = (String) extMap.get("callType");
        final String callId = (String) extMap.get("callId");
        String app = data.getData().getApp();
        String channel = data.getData().getChannel();
        String token = data.getData().getToken();
        int uid = data.getData().getUid();
        String sendUser = (String) extMap.get("sendUser");
        String avatarThumbnail = "";
        String nickName = "";
        String city = "";
        try {
            // As in addMsgExt, a missing caller profile becomes "{}", so the fields fall back to
            // empty strings.
            JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(sendUser) ? "{}" : sendUser);
            avatarThumbnail = jsonObject.optString("avatarThumbnail");
            nickName = jsonObject.optString("nickName");
            city = jsonObject.optString("city");
        } catch (JSONException e) {
            log.error("用户信息格式错误", e);
        }

        // In "normalMode" the busy state comes from SharedUtil, and in any other mode from the
        // static flag of the second receiver activity; either way a busy callee sends
        // CALL_CONFIRM_CALLEE_BUSY back.
        if (SharedUtil.getAuditmode().equals("normalMode")) {
            if (SharedUtil.isBusy()) {
                sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extMap);
            } else {
                // For example, in normal mode and not busy, the bundle goes to
                // startFloatingService, which may still route through the permission screen.
                startFloatingService(context, getBundle(message.getUserName(), callId, callType, app, channel, token, uid, avatarThumbnail, nickName, city));
            }
        } else {
            if (!ChatVideoCallReceiver2Activity.isBusy) {
                ChatVideoCallReceiver2Activity.StartActivity(context, message.getUserName(), callId, callType);
            } else {
                sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extMap);
            }
        }


    }

    /**
     * Uses the application context so the toast does not depend on the stored context's lifecycle.
     */
    private void incomingCallError(String e) {
        ToastUtil.showShort(context.getApplicationContext(), e);
    }

    /**
     * The key names here are what the receiving component reads, so a renamed key there must also
     * change here.
     */
    public Bundle getBundle(String conversationId, String callId, String callType, String appId, String channelName, String token, int uid, String avatarThumbnail, String nickName, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("callId", callId);
        bundle.putString("callType", callType);
        bundle.putString("appId", appId);
        bundle.putString("channelName", channelName);
        bundle.putString("token", token);
        bundle.putInt("uid", uid);
        bundle.putString("avatarThumbnail", avatarThumbnail);
        bundle.putString("nickName", nickName);
        bundle.putString("city", city);
        return bundle;
    }

    /**
     * When the component named below is reported running, the method returns without starting
     * anything and without replying to the caller.
     */
    public void startFloatingService(Context context, Bundle bundle) {
        //如果已经在悬浮窗服务中 不需要再次发起
        if (HelperUtils.isServiceWork(context, "com.dorreno.yuemian.message.view.ChatVideoCallSentActivity")) {
            return;
        }
        // Storage, audio, camera and overlay permission are all required; if any one is missing,
        // the same bundle goes to the permission screen instead.
        if (HelperUtils.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                HelperUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                HelperUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO) &&
                HelperUtils.hasPermission(context, Manifest.permission.CAMERA) &&
                (Settings.canDrawOverlays(context))) {
            startService(bundle);
        } else {
            SetPermissionActivity.startActivity(context, bundle);
        }
    }

    /**
     * The target class is launched with startService on the application context, so it has to be
     * declared as a service.
     */
    public void startService(Bundle bundle) {
        Intent intent = new Intent(context.getApplicationContext(), ChatVideoCallReceiverActivity.class);
        intent.putExtras(bundle);
        context.getApplicationContext().startService(intent);
    }
}
