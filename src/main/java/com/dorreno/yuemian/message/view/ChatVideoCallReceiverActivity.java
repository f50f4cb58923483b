/*
 * Runs the callee side of a one-to-one voice or video call inside an overlay window, using an
 * Agora RtcEngine for media and the Hyphenate chat client for call commands and chat records.
 * initData reads the call from Intent extras, creates the engine, rings and starts a timeout
 * timer. Answering joins the channel. Engine callbacks, peer commands arriving through EventBus
 * and presenter responses then drive the UI and the call state, with thread-crossing work posted
 * through myHandler. Ending a call combines leaving the channel, notifying the server or the peer,
 * stopSelf and removing the overlay view. While the call runs, the overlay can shrink to a
 * draggable small window and grow back.
 */
package com.dorreno.yuemian.message.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DensityUtil;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseService;
import com.dorreno.yuemian.bean.BeforeSendMessageBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityChatVideoCallReceiverBinding;
import com.dorreno.yuemian.easeim.event.CallReceiverEvent;
import com.dorreno.yuemian.easeim.event.ReceiveGiftEvent;
import com.dorreno.yuemian.easeim.event.SendGiftEvent;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.presenter.ChatVideoCallReceiverPresenter;
import com.dorreno.yuemian.message.widget.MaleCallNotGoldsDialog;
import com.dorreno.yuemian.message.widget.SentGiftNotGoldsDialog;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import io.agora.capture.video.camera.VideoModule;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IMediaExtensionObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.LeaveChannelOptions;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 聊天界面——视频通话
 */
public class ChatVideoCallReceiverActivity extends BaseService<ChatVideoCallReceiverPresenter> implements MaleCallNotGoldsDialog.OnClickListener {
    /**
     * Every callback in mRtcEventHandler logs through this logger at error level, whatever the
     * real severity of the event.
     */
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallReceiverActivity.class);

    /**
     * Builds the call UI as a window of its own rather than an activity content view. The binding
     * is inflated with the base context's inflater, and every control sends its clicks to onClick.
     * The root is then added to WindowManager as a TYPE_APPLICATION_OVERLAY window, which needs
     * the draw-over-other-apps permission. floatView and floatLp set here are the same objects
     * that resetFloatView and the drag listener update later, so this must run before either of
     * them.
     */
    @Override
    protected void getLayoutID() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binding = ActivityChatVideoCallReceiverBinding.inflate((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE));
        floatView = binding.getRoot();

        //接听和拒绝按钮
        binding.ivNotAnswerCallAccept.setOnClickListener(this);
        binding.ivNotAnswerCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallTurn.setOnClickListener(this);
        binding.ivAnswerCallHf.setOnClickListener(this);
        binding.ivAnswerCallMicro.setOnClickListener(this);

        //美化
        binding.ivCallBeauty.setOnClickListener(this);
        binding.rlAnswerCallBeauty.setOnClickListener(this);
        //翻转摄像头按钮
        binding.rlCallFlip.setOnClickListener(this);

        //未接听界面的礼物按钮
        binding.rlNotAnswerCallGift.setOnClickListener(this);
        //接听界面的礼物的按钮
        binding.rlAnswerCallGift.setOnClickListener(this);
        //礼物界面的关闭按钮
        binding.giftDialog.giftDismiss.setOnClickListener(this);
        binding.tvSmallBig.setOnClickListener(this);

        // 接听界面翻转摄像头按钮
        binding.ivAnswerCallFlip.setOnClickListener(this);
        binding.remoteVideoViewContainer.setOnClickListener(this);

        // 初始化浮窗参数
        layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // FLAG_NOT_FOCUSABLE keeps key input such as the back key going to the window below, while
        // touches inside the full-screen bounds still reach this view. PixelFormat.TRANSLUCENT
        // lets the window be drawn with transparency.
        floatLp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,  // 设置宽度为全屏
                ViewGroup.LayoutParams.MATCH_PARENT, // 设置高度为全屏
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,  // 设置窗口不可获取焦点
                PixelFormat.TRANSLUCENT);
        // The offsets are zero because a MATCH_PARENT window has no room to move; resetFloatView
        // gives them real values once the window shrinks.
        floatLp.x = 0;
        floatLp.y = 0;
        // 添加浮窗
        windowManager.addView(floatView, floatLp);
    }

    /**
     * Order matters here. initializeAndJoinChannel reads appId, callType and uid, and the UI
     * branches read emmUser and callType, so the extras must be read first. The engine is created
     * but the channel is not joined: joining waits for the accept button, while video calls start
     * their local preview at once. Ringing, the phone-state listener and the timeout timer are
     * started last.
     */
    @Override
    protected void initData(Intent intent) {
        // Paired with the unregister at the start of destroy; without it the CallReceiverEvent,
        // SendGiftEvent and ReceiveGiftEvent subscribers never fire.
        EventBus.getDefault().register(this);
        if (intent != null) {
            //聊天的角色id(环信id)
            conversationId = intent.getStringExtra("conversationId");
            // callId arrives as a string extra and is parsed here. A null or non-decimal value
            // makes Integer.parseInt throw NumberFormatException, so senders must pass digits.
            callId = Integer.parseInt(intent.getStringExtra("callId"));
            callType = intent.getStringExtra("callType");
            accessToken = SharedUtil.getAccessToken();
            gender = SharedUtil.getGender();
            // Marks the user busy for the length of the call. leaveChannelCancel clears the flag,
            // so each path that ends through it also resets busy.
            SharedUtil.setBusy(true);

            //appId
            appId = intent.getStringExtra("appId");
            //声网channelName
            channelName = intent.getStringExtra("channelName");
            //声网token
            token = intent.getStringExtra("token");
            //声网uid
            uid = intent.getIntExtra("uid", 0);
            avatarThumbnail = intent.getStringExtra("avatarThumbnail");
            nickName = intent.getStringExtra("nickName");
            city = intent.getStringExtra("city");
            // The id is also stored in SharedUtil because the token-refresh code and the myHandler
            // cases read it back from there rather than from the field.
            SharedUtil.setCallId(callId + "");

            // Looks up the caller's cached profile by chat id. A null result only skips the avatar
            // and name setup below.
            emmUser = DaoManager.getInstance(mContext).queryUserByUserName(conversationId);
        } else {
            // Without an Intent there is no call to set up, so the component stops and returns
            // before the engine is touched.
            stopSelf();
            return;
        }

        initializeAndJoinChannel();
        // Only gender 1 asks the server for a call preview, and the response opens the
        // remaining-gold dialog. A callType outside the two known values maps to null and is
        // passed on as null.
        if (gender.equals("1")) {
            String str = callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) ? "video" : callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) ? "voice" : null;
            mPresenter.callPreview(accessToken, str);
        }

        if (emmUser != null) {
            // The avatar is center-cropped and then given 10-pixel rounded corners; Glide applies
            // the transformations in the order listed.
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10));
            Glide.with(mContext)
                    .load(emmUser.getAvatar())
                    .apply(options)
                    .into(binding.ivCallHead);
            binding.tvCallName.setText(emmUser.getNickName());
        }
        // Voice calls hide every video control and show the caller's avatar as the background. The
        // speaker and microphone toggles are made visible up front inside the answer panel.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {

            binding.tvCallInviteTips.setText("邀请你语音通话..");
            binding.ivNotAnswerCallAccept.setImageResource(R.mipmap.page_voice_accept);

            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            if (emmUser != null) {
                Glide.with(mContext).load(emmUser.getAvatar()).into(binding.ivVoiceBg);
            }
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            binding.rlCallBeauty.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlNotAnswerCallGift.setVisibility(View.GONE);
            binding.rlAnswerCallGift.setVisibility(View.GONE);
            binding.ivAnswerCallGift.setImageResource(R.mipmap.ic_liwu2);
        } else if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {

            binding.tvCallInviteTips.setText("邀请你视频通话..");
            binding.ivNotAnswerCallAccept.setImageResource(R.mipmap.page_video_accept);

            binding.localVideoViewContainer.setVisibility(View.VISIBLE);
            binding.rlVoiceBg.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.GONE);
            binding.rlAnswerCallMicro.setVisibility(View.GONE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            binding.rlCallBeauty.setVisibility(View.INVISIBLE);
            binding.rlCallFlip.setVisibility(View.VISIBLE);
            binding.rlNotAnswerCallGift.setVisibility(View.VISIBLE);
            binding.rlAnswerCallGift.setVisibility(View.GONE);
            binding.ivAnswerCallGift.setImageResource(R.mipmap.ic_liwu);

            // Only video calls preset the speaker state to true here. For voice calls it stays
            // false until onUserJoined sets it.
            isHandsfreeState = true;
        }

        //响铃
        playRing();

        //监听电话状态
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Asks TelephonyManager for call-state changes, so a cellular call that rings or goes
        // off-hook tears this call down through the listener below.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        //开始计时
        startTime();
    }

    /**
     * Ends the app call when the phone starts ringing or goes off-hook. It leaves the channel,
     * reports the end to the server with callOnEnd, stops the component and removes the overlay.
     * CALL_STATE_IDLE only prints to standard output.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        /**
         * @param state
         * 电话网络状态改变
         * 具体状态有：CALL_STATE_IDLE 空闲状态 无任何活动
         * CALL_STATE_OFFHOOK 摘机状态 至少有一个电话活动，可能拨号，通话。若有响铃也会变成摘机
         * CALL_STATE_RINGING: 响铃状态
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    System.out.println("挂断");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                // RINGING falls through to OFFHOOK, so both states share the same teardown.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    myToast("通话被打断");
                    //离开频道
                    leaveChannelCancel();
                    //通话中断
                    mPresenter.callOnEnd(accessToken, callId + "");
                    stopSelf();
                    windowManager.removeView(floatView);
                    break;
            }
        }
    };

    /**
     * Returns a new presenter instance on each call.
     */
    @Override
    public ChatVideoCallReceiverPresenter getmPresenterInstance() {
        return new ChatVideoCallReceiverPresenter();
    }

    private void myToast(String content) {
        ToastUtil.showShort(mContext, content);
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    /**
     * Kept as a field so destroy can dismiss the authentication prompt if it is still open.
     */
    private PersonalNotAuthDialog authDialog;
    /**
     * Balance last set by getUserGoldResponse or purchaseBeforeSendMsgResponse.
     * Event(SendGiftEvent) compares gift prices against it.
     */
    private double userGold;
    /**
     * Latest gift list; giftDialogShow pages through its data in groups of ten.
     */
    private GiftListBean mGiftListBean;
    private SentGiftNotGoldsDialog giftNotGoldsDialog;
    private EMMUser emmUser;
    private boolean isMuteState = false;
    /**
     * Which camera the engine is using. changeCameraDirection calls switchCamera only when the
     * requested side differs from this value.
     */
    private boolean isCameraFront;
    private boolean isHandsfreeState; //true扬声器开，false扬声器关
    // 声网接收方加入频道需要参数
    private String appId;
    private String channelName;
    private String token;
    private int uid;
    /**
     * Set only by onUserJoined and never cleared in this class. resetAnserView, the beauty buttons
     * and onMaleCallCancel use it to choose between ringing and in-call behavior.
     */
    private boolean connected = false;//对方是否已加入频道

    private String conversationId;
    /**
     * Static, so the value is shared by every instance in the process; SharedUtil holds a string
     * copy.
     */
    private static int callId;
    private String callType;
    private String gender;  // 1男 2女
    private String accessToken;

    /**
     * resetview and both setupRemoteVideo methods keep this in step with which surface sits
     * full-size in localVideoViewContainer.
     */
    boolean showBig = false;//大画面是否为远端视频
    private int layoutType;
    private WindowManager.LayoutParams floatLp;
    /**
     * Event(CallReceiverEvent) also removes this code by its literal value 404, which drops a
     * timeout already queued.
     */
    private static final int ALERT_TIME_OUT = 404; // 呼叫超时
    private static final int DISCONNNECT = 400; // 连接断开
    private static final int BLIND_CALL_CONNECTED = 200; // 通话接通
    /**
     * TIME_COUNT below has the same value, so the UPDATE_TIME messages from the counter thread are
     * handled by the TIME_COUNT case in myHandler.
     */
    private static final int UPDATE_TIME = 257; // 更新时间
    private static final int ALERT_DELAY_MESS = 605; // 余额不足
    /**
     * Last end-time string from a token refresh; HelperUtils.ConverToDate parses it to schedule
     * the forced hang-up.
     */
    private static String endAtStr;
    /**
     * Counts the one-second ticks of timer while ringing; reaching 65 means the call went
     * unanswered.
     */
    private int timeCountOut; // 呼叫超时时间
    private ActivityChatVideoCallReceiverBinding binding;
    private RtcEngine mRtcEngine;
    /**
     * Ringing timeout timer created by startTime. It is cancelled when the peer joins, on timeout,
     * on a cancel from the peer and in destroy.
     */
    private Timer timer;
    private final int TIME_COUNT = 257;
    /**
     * One-shot timer that posts ALERT_DELAY_MESS when the server-given end time arrives. Any token
     * refresh that carries an end time replaces it.
     */
    private Timer endAtTimer;
    /**
     * Seconds since the peer joined, incremented by timeThread. Call records use it as their
     * callTime.
     */
    private int timeCount;
    /**
     * Counter thread started in onUserJoined. Interrupting it ends its loop, which destroy and any
     * later join do.
     */
    private Thread timeThread;
    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
    private MediaPlayer mediaPlayer;

    private String nickName;
    private String avatarThumbnail;
    private String city;
    /**
     * Return code of the last joinChannel call. It starts at 1, so the first token refresh rejoins
     * instead of renewing. 0 means the join call succeeded, and onRequestToken sets it back to 1
     * to force a rejoin.
     */
    private int joined = 1;
    protected AudioManager audioManager;

    /**
     * Built once in initializeAndJoinChannel and reused by the accept click and by token-refresh
     * rejoins, so every join uses the same role and subscriptions.
     */
    private ChannelMediaOptions options;
    private void initializeAndJoinChannel() {
        // Any failure while creating the engine, including a bad appId, is rethrown as a
        // RuntimeException that carries only a fixed message.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getApplicationContext();
            config.mAppId = appId;
            // Registers the video-processing extension by name; the observer below receives its
            // events, and all four of its callbacks are empty.
            config.addExtension("agora_video_process_extension");
            config.mExtensionObserver = new IMediaExtensionObserver() {
                @Override
                public void onEvent(String provider, String extension, String key, String value) {
                }

                @Override
                public void onStarted(String provider, String extension) {
                }

                @Override
                public void onStopped(String provider, String extension) {
                }

                @Override
                public void onError(String provider, String extension, int error, String message) {
                }
            };
            // The handler field is set by its initializer when the object is built, so it already
            // exists when initData calls this method.
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        options = new ChannelMediaOptions();
        // The live-broadcasting profile with the broadcaster role lets this side publish audio and
        // video. Auto-subscribe pulls in the peer's streams as soon as both sides are in the
        // channel.
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        options.autoSubscribeAudio = true;
        options.autoSubscribeVideo = true;

        // Video calls turn video on and start the preview before the user accepts, so the callee
        // sees their own camera while ringing. Voice calls switch the audio mode to ringtone and
        // turn video off.
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            this.isCameraFront = true;
            setupLocalVideo();
        } else {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            mRtcEngine.disableVideo();
        }
    }

    /**
     * 设置本地界面
     */
    SurfaceView surfaceViewLocal;
    /**
     * Adds a new SurfaceView to localVideoViewContainer and binds the local video to it with
     * RENDER_MODE_HIDDEN, which fills the view and crops any overflow. surfaceViewLocal is kept
     * because the layout methods move this same surface between the two containers.
     */
    private void setupLocalVideo() {
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        // Create a SurfaceView object.
        surfaceViewLocal = new SurfaceView(this);
        // Add the SurfaceView object to a FrameLayout.
        binding.localVideoViewContainer.addView(surfaceViewLocal);
        // Call setupLocalVideo to initialize the local video view.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewLocal, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // Start the local video preview.
        mRtcEngine.startPreview();
    }

    /**
     * The peer's surface. setupRemoteVideo or setupRemoteVideo2 creates it once the peer joins;
     * until then it is null.
     */
    SurfaceView surfaceViewRemote;
    /**
     * Set by the beauty buttons; while it is true, resetAnserView keeps the call controls hidden.
     */
    private boolean showMh = false;

    /**
     * Swaps which surface is full-size. true puts the remote surface in localVideoViewContainer at
     * MATCH_PARENT and the local surface in remoteVideoViewContainer as a small window; false does
     * the reverse. Both containers are emptied first because a View can have only one parent, and
     * addView throws if the surface is still attached elsewhere. Both surfaces must already exist.
     */
    public void resetview(boolean showbigremote) {
        //防止自己移动到远端中
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        binding.remoteVideoViewContainer.removeAllViews();
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        binding.localVideoViewContainer.removeAllViews();

        if (showbigremote) {
            showBig = true;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.localVideoViewContainer.addView(surfaceViewRemote, layoutParams);


            // The small local window is 17/54 of width and keeps the width-to-height ratio. With
            // width 1080 and height 2340, the width becomes 1080*17/54 = 340 and the height
            // 340*2340/1080 = 736 after integer division. The surface's existing params are edited
            // in place.
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
            layoutParams1.width = width * 17 / 54;
            layoutParams1.height = layoutParams1.width * height / width;
            surfaceViewLocal.setLayoutParams(layoutParams1);
            // Places this surface above the full-size one so the small window is not drawn
            // underneath it.
            surfaceViewLocal.setZOrderMediaOverlay(true);
            binding.remoteVideoViewContainer.addView(surfaceViewLocal);
        } else {
            showBig = false;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.localVideoViewContainer.addView(surfaceViewLocal, layoutParams);


            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) surfaceViewRemote.getLayoutParams();
            // The small remote window has a fixed 120 by 214 dp size converted to pixels, instead
            // of the ratio used for the small local window.
            layoutParams1.height = DensityUtil.dip2px(ChatVideoCallReceiverActivity.this, 214);
            layoutParams1.width = DensityUtil.dip2px(ChatVideoCallReceiverActivity.this, 120);
            surfaceViewRemote.setLayoutParams(layoutParams1);
            surfaceViewRemote.setZOrderMediaOverlay(true);
            binding.remoteVideoViewContainer.addView(surfaceViewRemote);
        }
    }

    /**
     * 远程视频流
     *
     * @param uid
     */
    private void setupRemoteVideo(int uid) {
        // Initial layout once the peer joins: the peer fills localVideoViewContainer and the local
        // preview moves into remoteVideoViewContainer as the small overlay. Clearing
        // localVideoViewContainer first detaches surfaceViewLocal so it can be added to the other
        // container below.
        showBig = true;
        binding.localVideoViewContainer.removeAllViews();
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        surfaceViewRemote = new SurfaceView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.localVideoViewContainer.addView(surfaceViewRemote, layoutParams);
        // Binds the peer's stream, identified by the uid passed from onUserJoined, to the new
        // surface.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceViewRemote, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        binding.remoteVideoViewContainer.removeAllViews();

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        layoutParams1.width = width * 17 / 54;
        layoutParams1.height = layoutParams1.width * height / width;
        surfaceViewLocal.setLayoutParams(layoutParams1);
        surfaceViewLocal.setZOrderMediaOverlay(true);
        binding.remoteVideoViewContainer.addView(surfaceViewLocal);
    }

    /**
     * 远程视频流-美化
     *
     * @param uid
     */
    private void setupRemoteVideo2(int uid) {
        // Layout with the peer small and the local preview full-size. The remote surface takes the
        // same LayoutParams object read from surfaceViewLocal, resized to 17/54 of width. The
        // local surface then gets fresh MATCH_PARENT params when it is re-added.
        showBig = false;
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        surfaceViewRemote = new SurfaceView(this);
        surfaceViewRemote.setZOrderMediaOverlay(true);


        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        layoutParams1.width = width * 17 / 54;
        layoutParams1.height = layoutParams1.width * height / width;
        surfaceViewRemote.setLayoutParams(layoutParams1);
        binding.remoteVideoViewContainer.removeAllViews();
        binding.remoteVideoViewContainer.addView(surfaceViewRemote);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceViewRemote, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        binding.localVideoViewContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.localVideoViewContainer.addView(surfaceViewLocal, layoutParams);
    }

    /**
     * Agora delivers these callbacks off the main thread, so view changes and presenter calls are
     * posted to myHandler instead of touching the binding here.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            log.error("-------onWarning---------" + warn);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            log.error("-------onError---------" + err);
        }

        // 自己加入频道成功
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Our own join sends BLIND_CALL_CONNECTED, and so does onUserJoined; myHandler turns
            // that message into a callConnected report.
            log.error("-------onUserJoined---------");
            super.onJoinChannelSuccess(channel, uid, elapsed);
            myHandler.sendEmptyMessage(BLIND_CALL_CONNECTED);
        }

        /**
         * 对方加入频道
         * @param uid
         * @param elapsed
         */
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Marks the call connected and moves the UI from ringing to in-call. Video calls lay
            // out both surfaces through setupRemoteVideo; voice calls just show the answer
            // controls with the speaker state true. It also cancels the ringing timeout and starts
            // a fresh per-second counter thread.
            log.error("-------onUserJoined---------");
            myHandler.sendEmptyMessage(BLIND_CALL_CONNECTED);
            connected = true;
            // connected is written on the engine thread, while the UI work in this block runs
            // later on the handler's thread.
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                        setupRemoteVideo(uid);
                        binding.rlNotAnswered.setVisibility(View.GONE);
                        binding.rlAnswer.setVisibility(View.VISIBLE);
                        binding.rlAnswerCallHf.setVisibility(View.GONE);
                        binding.rlAnswerCallMicro.setVisibility(View.GONE);
                        binding.rlAnswerCallTurn.setVisibility(View.GONE);
                        binding.rlAnswerCallBeauty.setVisibility(View.INVISIBLE);
                        binding.rlNotAnswerCallGift.setVisibility(View.GONE);
                        binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
                        binding.rlCallFlip.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
                        binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
                        binding.rlAnswerCallTurn.setVisibility(View.GONE);
                        binding.rlAnswerCallBeauty.setVisibility(View.GONE);
                        binding.rlNotAnswerCallGift.setVisibility(View.GONE);
                        binding.rlCallFlip.setVisibility(View.GONE);
                        binding.rlNotAnswered.setVisibility(View.GONE);
                        binding.rlAnswerCallFlip.setVisibility(View.GONE);
                        binding.rlAnswer.setVisibility(View.VISIBLE);
                        isHandsfreeState = true;
                    }
                    binding.rlAnswerCallGift.setVisibility(View.VISIBLE);
                    binding.tvCallNickname.setVisibility(View.VISIBLE);
                    binding.tvCallNickname.setText("与" + nickName + "通话中...");
                    // Stops the 65-tick timeout from firing after the call is answered; a
                    // cancelled Timer cannot schedule anything again.
                    timer.cancel();
                    stopPlayRing();

                    // 启动计时线程
                    if (timeThread != null) {
                        timeThread.interrupt();
                    }
                    // Each pass increments timeCount before sleeping. The first message carries 1
                    // right away, and after about 60 seconds the display gets 60, which the
                    // TIME_COUNT case turns into 60000 ms.
                    timeThread = new Thread(() -> {
                        while (true) {
                            timeCount++;
                            Message msg = Message.obtain();
                            msg.what = UPDATE_TIME;
                            msg.obj = timeCount;
                            myHandler.sendMessage(msg);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    });
                    timeThread.start();
                }
            });
        }

        /**
         * 远程用户离开当前通话频道回调
         *
         * @param uid
         * @param reason
         */
        @Override
        public void onUserOffline(int uid, int reason) {
            // Any peer departure sends DISCONNNECT, which reports callOnEnd. Only reason 1, the
            // case shown to the user as the peer dropping, also saves a hang-up record with the
            // elapsed seconds, leaves the channel, clears the remote view and closes the overlay.
            super.onUserOffline(uid, reason);
            log.error("-------onUserOffline----uid" + uid + ",,," + reason);
            myHandler.sendEmptyMessage(DISCONNNECT);
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (reason == 1) {
                        myToast("对方掉线了");
                        sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true);
                        leaveChannelCancel();

                        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                            binding.remoteVideoViewContainer.removeAllViews();
                            // Binding a null view to the peer's uid detaches the remote renderer
                            // from the removed surface.
                            mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                        }
                        stopSelf();
                        windowManager.removeView(floatView);
                    }
                }
            });
        }

        /**
         * 动态令牌即将过期
         * 刷新token
         * @param token
         */
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // Asks the server for a fresh token before the current one expires, using the call id
            // saved in SharedUtil. callRefreshTokenResponse then chooses between renewToken and a
            // rejoin based on joined.
            log.error("-------onTokenPrivilegeWillExpire----刷新token-----");
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    String callId = SharedUtil.getCallId();
                    mPresenter.callRefreshToken(accessToken, callId);
                }
            });
            super.onTokenPrivilegeWillExpire(token);
        }

        /**
         * 动态令牌到期的回调。此时令牌已经无效。
         * 刷新token
         */
        @Override
        public void onRequestToken() {
            log.error("-------onRequestToken----刷新token-----");
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Setting joined to 1 makes callRefreshTokenResponse rejoin with the new token
                    // instead of calling renewToken, because the old token is already invalid
                    // here.
                    joined = 1;
                    //token过期刷新
                    String callId = SharedUtil.getCallId();
                    mPresenter.callRefreshToken(accessToken, callId);
                }
            });
            super.onRequestToken();
        }

        /**
         * 离开频道
         * @param stats
         */
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            log.error("-------onLeaveChannel----离开频道-----" + stats.lastmileDelay);
        }

        //声网连接状态回调
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            log.error("-------onConnectionStateChanged---------" + state + ",,," + reason);
            // RECONNECTING shows the network-error banner and CONNECTED hides it; other states
            // leave the banner as it is.
            if (state == Constants.CONNECTION_STATE_RECONNECTING) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvNetError.setVisibility(View.VISIBLE);
                    }
                });
            }
            if (state == Constants.CONNECTION_STATE_CONNECTED) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvNetError.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * 网络状态变化的回调
         *
         * @param type
         */
        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            log.error("-------onNetworkTypeChanged---------");
            // 当前网络已断开连接
            if (type == Constants.NETWORK_TYPE_DISCONNECTED) {
                // 显示网络异常提示
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvNetError.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvNetError.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * 当本地用户与声网的连接中断的回调
         */
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            log.error("-------onConnectionLost---------");
            // Connection loss ends the call locally. DISCONNNECT reports callOnEnd to the server;
            // the posted block then leaves the channel, saves a disconnect record with the elapsed
            // seconds and closes the overlay.
            myHandler.sendEmptyMessage(DISCONNNECT);
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    myToast("连接异常");
                    leaveChannelCancel();
                    sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, timeCount + "", true);
                    stopSelf();
                    windowManager.removeView(floatView);
                }
            });
        }

        /**
         * 通话中用户发送数据流的网络状态不佳的回调
         * 自己发送失败 uid=0 远程发送失败uid=对应发送者uid
         * streamId 消息id
         *
         * @param uid
         * @param streamId
         * @param code
         * @param missed
         * @param cached
         */
        @Override
        public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {
            // Only logged; the call goes on.
            super.onStreamMessageError(uid, streamId, code, missed, cached);
            log.error("-------onStreamMessageError---------" + uid + ",,," + streamId + ",," + code + ",,," + missed + ",," + cached);
        }
    };

    /**
     * True while the overlay is full-screen. resetFloatView and resetAnserView read it as the
     * current state, so callers invoke them first and change the flag afterwards.
     */
    private boolean floatViewBig = true;
    /**
     * Packs the call under the keys initData reads and starts this class with
     * FLAG_ACTIVITY_NEW_TASK, which a context outside an activity needs. callId travels as a
     * String and is parsed to int in initData. This overload leaves out avatarThumbnail, nickName
     * and city, so initData reads them as null.
     */
    public static void startActivity(Context context, String conversationId, String callId,
                                     String callType, String appId, String channelName, String token, int uid) {

        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("callId", callId);
        bundle.putString("callType", callType);
        bundle.putString("appId", appId);
        bundle.putString("channelName", channelName);
        bundle.putString("token", token);
        bundle.putInt("uid", uid);
        Intent intent = new Intent(context, ChatVideoCallReceiverActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the shorter overload, plus the caller's avatar thumbnail, nickname and city.
     * addMsgExt writes these into gift and record messages as the peer's profile, and onUserJoined
     * uses the nickname in the in-call title.
     */
    public static void startActivity(Context context, String conversationId, String callId,
                                     String callType, String appId, String channelName, String token, int uid, String avatarThumbnail, String nickName, String city) {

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
        Intent intent = new Intent(context, ChatVideoCallReceiverActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * One dispatcher, matched by view id, for every control registered in getLayoutID and for the
     * recharge button set in giftDialogShow.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Declining before answering: the ring stops and the peer gets CALL_CONFIRM_CALLEE_REFUSE.
        // leaveChannelCancel then stops the preview and clears the busy flag, the server is told
        // with callOnRefused, and the overlay closes.
        if (id == R.id.iv_not_answer_call_refuse) {//未接通挂断
            //挂断
            stopPlayRing();
            sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE);
            leaveChannelCancel();
            mPresenter.callOnRefused(accessToken, "" + callId);
            stopSelf();
            windowManager.removeView(floatView);
        } else if (id == R.id.iv_not_answer_call_accept) {//未接通接听
            binding.tvCallInviteTips.setText("连接中...");
            stopPlayRing();
            log.error("----iv_not_answer_call_accept---channelName:"+channelName+",,+uid"+uid+",,options"+options);
            joined = mRtcEngine.joinChannel(token, channelName, uid, options);
        } else if (id == R.id.iv_answer_call_refuse) { // 接通挂断
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP);
            mPresenter.callOnEnd(accessToken, "" + callId);
            //挂断
            stopSelf();
            windowManager.removeView(floatView);
        } else if (id == R.id.rl_call_flip) {
            changeCameraDirection(!this.isCameraFront);
        } else if (id == R.id.iv_answer_call_flip) {
            changeCameraDirection(!this.isCameraFront);
        } else if (id == R.id.iv_answer_call_hf) { // 扬声器
            if (isHandsfreeState) {
                this.binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_close_hf);
                this.binding.tvAnswerCallHf.setText("扬声器已关");
                closeSpeakerOn();
                isHandsfreeState = false;
            } else {
                this.binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_open_hf);
                this.binding.tvAnswerCallHf.setText("扬声器已开");
                openSpeakerOn();
                isHandsfreeState = true;
            }
        } else if (id == R.id.iv_answer_call_turn) { // 视频切换语音
            // The preview and the local video are stopped. The peer is told of the switch by the
            // command message at the end.
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            //扬声
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            //麦克风
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            // After the switch, voice mode uses the ringtone audio mode, the same setting
            // initializeAndJoinChannel applies to calls that start as voice.
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.audioManager.setMode(AudioManager.MODE_RINGTONE);
            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE);
        } else if (id == R.id.iv_answer_call_micro) { // 切换麦克风
            if (isMuteState) {
                this.binding.ivAnswerCallMicro.setImageResource(R.mipmap.page_voice_open_micro);
                this.binding.tvAnswerCallMicro.setText("麦克风已开");
                mRtcEngine.muteLocalAudioStream(false);
                isMuteState = false;
            } else {
                this.binding.ivAnswerCallMicro.setImageResource(R.mipmap.page_voice_close_micro);
                this.binding.tvAnswerCallMicro.setText("麦克风已关");
                mRtcEngine.muteLocalAudioStream(true);
                isMuteState = true;
            }
        } else if (id == R.id.iv_call_beauty) { // 美化
            showMh = true;
            binding.tvSmallBig.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlNotAnswered.setVisibility(View.GONE);
            binding.rlAnswer.setVisibility(View.GONE);
            if (connected) {
                resetview(false);
            }
        } else if (id == R.id.rl_answer_call_beauty) {
            showMh = true;
            binding.tvSmallBig.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlNotAnswered.setVisibility(View.GONE);
            binding.rlAnswer.setVisibility(View.GONE);
            if (connected) {
                resetview(false);
            }
        } else if (id == R.id.rl_not_answer_call_gift) { // 未接通礼物
            mPresenter.getUserGold(SharedUtil.getAccessToken());
        } else if (id == R.id.rl_answer_call_gift) {// 接通礼物
            mPresenter.getUserGold(SharedUtil.getAccessToken());
        } else if (id == R.id.remote_video_view_container) {
            resetview(showBig ? false : true);
        } else if (id == R.id.gift_dismiss) {//通话文字礼物界面的关闭按钮
            binding.giftDialog.getRoot().setVisibility(View.GONE);
        } else if (id == R.id.tv_small_big) {
            Log.i("whTest", "onTouch tv_small_big");
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }
        } else if (id == R.id.rl_gift_recharge) {//去充值
            Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            binding.giftDialog.getRoot().setVisibility(View.GONE);
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }
        }
    }

    /**
     * 获取用户金币余额
     */
    public void getUserGoldResponse(GetUserGoldBean getUserGoldBean) {
        // A null response counts as a zero balance. Either way the gift list is fetched next, with
        // the arguments 0 and 300.
        if (getUserGoldBean != null) {
            userGold = getUserGoldBean.getData().getGold();
        } else {
            userGold = 0;
        }
        mPresenter.getGiftList(SharedUtil.getAccessToken(), 0, 300);
    }

    /**
     * 礼物列表回调
     */
    public void getGiftListResponse(GiftListBean giftListBean) {
        // userGold must already be set; getUserGoldResponse stores it before it requests this
        // list.
        mGiftListBean = giftListBean;
        giftDialogShow(userGold);
    }

    /**
     * 礼物弹窗
     */
    public void giftDialogShow(double mGold) {
        // Fills the gift panel. It shows the balance, then splits the gift list into pages of ten,
        // each shown as a five-column grid in a ViewPager, so every full page holds two rows. A
        // new pager adapter is set on each call, so the panel shows the latest list.
        binding.giftDialog.getRoot().setVisibility(View.VISIBLE);
        binding.giftDialog.tvGiftCoin.setText(mGold + "");
        // 去充值
        binding.giftDialog.rlGiftRecharge.setOnClickListener(this);

        //计算得分页大小
        int sizePage = (int) Math.ceil((mGiftListBean.getData().size()) / 10.0);
        log.error("--------sizePage---------" + sizePage);
        log.error("--------mGold---------" + mGold);
        //每页一个礼物网格
        List<View> pageViews = new ArrayList<>();
        for (int j = 0; j < sizePage; j++) {//页码，下标从0开始
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(5);
            List<ChatGiftCheckBean> pageGiftList = new ArrayList<>();
            int start = j * 10;
            // Indices past the end are skipped. With 23 gifts, the third page (j = 2) loops over
            // 20 to 29 but receives only 20, 21 and 22.
            for (int i = start; i < start + 10; i++) {//每页的开始数据 第一页为0-9
                if (i < mGiftListBean.getData().size()) {
                    pageGiftList.add(new ChatGiftCheckBean(mGiftListBean.getData().get(i), false));
                }
            }
            GridViewAdapter adapter = new GridViewAdapter(pageGiftList);
            gridView.setAdapter(adapter);
            // A tap rebuilds this page's list with only the tapped gift checked, which switches
            // that cell to its selected layout. Other pages keep their selection because each page
            // has its own adapter.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GridViewAdapter mAdapter = (GridViewAdapter) gridView.getAdapter();
                    for (int i = 0; i < mAdapter.getmList().size(); i++) {
                        if (i == position) {
                            mAdapter.setData(i, new ChatGiftCheckBean(adapter.getmList().get(i).getDataDTO(), true));
                        } else {
                            mAdapter.setData(i, new ChatGiftCheckBean(adapter.getmList().get(i).getDataDTO(), false));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            pageViews.add(gridView);
        }
        ViewPageAdapter myViewPagerAdapter = new ViewPageAdapter(pageViews);
        binding.giftDialog.giftViewpager.setAdapter(myViewPagerAdapter);
    }

    /**
     * GridViewAdapter适配器
     */
    public class GridViewAdapter extends BaseAdapter {
        /**
         * Backs one gift page with ChatGiftCheckBean items that pair a gift with its checked flag.
         * setData replaces an item in place, so callers must call notifyDataSetChanged to redraw.
         */
        List<ChatGiftCheckBean> mList;

        public GridViewAdapter(List<ChatGiftCheckBean> mList) {
            this.mList = mList;
        }

        public void setData(int i, ChatGiftCheckBean chatGiftCheckBean) {
            mList.set(i, chatGiftCheckBean);
        }

        public List<ChatGiftCheckBean> getmList() {
            return mList;
        }

        public void setmList(List<ChatGiftCheckBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on every call rather than reusing convertView. Each cell has a
            // normal and a selected layout, switched by the item's check flag.
            View inflate = View.inflate(mContext, R.layout.item_message_chat_gift, null);
            ChatGiftCheckBean data = mList.get(position);
            RelativeLayout rlGiftNotcheck = inflate.findViewById(R.id.rl_gift_notcheck);
            RelativeLayout rlGiftCheck = inflate.findViewById(R.id.rl_gift_check);

            ImageView ivGiftSrc = inflate.findViewById(R.id.iv_gift_src);
            TextView tvGiftContent = inflate.findViewById(R.id.tv_gift_content);
            TextView tvGiftCoin = inflate.findViewById(R.id.tv_gift_coin);

            ImageView ivGiftSrc2 = inflate.findViewById(R.id.iv_gift_src2);
            TextView tvGiftCoin2 = inflate.findViewById(R.id.tv_gift_coin2);
            RelativeLayout rlGiftGive = inflate.findViewById(R.id.rl_gift_give);
            //赠送礼物
            rlGiftGive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int giftId = data.getDataDTO().getId();
                    String giftPhoto = data.getDataDTO().getGiftPhoto();
                    String giftName = data.getDataDTO().getGiftName();
                    int giftPrice = data.getDataDTO().getGiftPrice();
                    EventBus.getDefault().post(new SendGiftEvent(giftId, giftName, giftPhoto, giftPrice));
                }
            });

            // 根据选中状态切换到的界面
            if (data.isCheck()) {
                rlGiftNotcheck.setVisibility(View.GONE);
                rlGiftCheck.setVisibility(View.VISIBLE);
            } else {
                rlGiftNotcheck.setVisibility(View.VISIBLE);
                rlGiftCheck.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(data.getDataDTO().getGiftPhoto()).into(ivGiftSrc);
            Glide.with(mContext).load(data.getDataDTO().getGiftPhoto()).into(ivGiftSrc2);
            tvGiftContent.setText(data.getDataDTO().getGiftName());
            tvGiftCoin.setText(data.getDataDTO().getGiftPrice() + "金币");
            tvGiftCoin2.setText(data.getDataDTO().getGiftPrice() + "金币");
            return inflate;
        }
    }


    /**
     * ViewPage适配器
     */
    public class ViewPageAdapter extends PagerAdapter {

        /**
         * Serves the prebuilt grid pages. instantiateItem adds the stored view to the pager and
         * returns that same view as the page key, which is why isViewFromObject can compare the
         * two with equals.
         */
        private List<View> views;

        public ViewPageAdapter(List<View> views) {
            this.views = views;
        }

        public void setViews(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0.equals(arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view from the pager. The view stays in the list, so instantiateItem
            // can add the same instance again when the pager comes back to that page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position), 0);
            return views.get(position);
        }
    }

    // 用hf模式打开扬声器
    protected void openSpeakerOn() {
        // Turns the speakerphone on only if it is off, then puts audio in communication mode; any
        // exception is caught and printed.
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors openSpeakerOn but checks audioManager for null first. The mode is set to
     * communication in both directions.
     */
    protected void closeSpeakerOn() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 切换前后摄像头
    private void changeCameraDirection(boolean isCameraFront) {
        // Calls switchCamera only when the requested side differs from the current one, so
        // repeated requests for the same side do nothing. The flag is updated even when mRtcEngine
        // is null.
        if (this.isCameraFront != isCameraFront) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
            this.isCameraFront = isCameraFront;
        }
    }

    /**
     * 通话前预览回调
     */
    public void callPreviewResponse(CallPreviewBean callPreviewBean) {
        // Shows the remaining-gold dialog with the balance at two decimals and the duration as
        // text; gold 12.345 becomes "12.35" in the default locale's number format. A null data
        // part skips the dialog.
        if (callPreviewBean.getData() != null) {
            int duration = callPreviewBean.getData().getDuration();
            double gold = callPreviewBean.getData().getGold();
            initMaleCallNotGoldsDialog(String.format(Locale.getDefault(), "%.2f", gold), duration + "");
        }
    }

    /**
     * 刷新声网回调
     *
     */
    public void callRefreshTokenResponse(RefreshCallTokenBean refreshCallTokenBean) {
        // Applies a refreshed token and updates billing state. The token goes to renewToken when
        // the last join succeeded (joined is 0); otherwise it goes to a new joinChannel. Remaining
        // minutes reopen the gold dialog, and an end time schedules the forced hang-up.
        if (refreshCallTokenBean.getData() != null) {
            log.error("---------通话过程中刷新声网-----joined-------" + joined);
            if (joined != 0) {
                // Rejoins with the broadcaster options built in initializeAndJoinChannel.
                joined = mRtcEngine.joinChannel(refreshCallTokenBean.getData().getToken(), channelName, uid, options);
            } else {
                log.error("---------通话过程中刷新声网------------" + mRtcEngine.renewToken(refreshCallTokenBean.getData().getToken()));
            }

            if (refreshCallTokenBean.getData().getRemainMinutes() != null) {
                int remainMinutes = refreshCallTokenBean.getData().getRemainMinutes();
                // The remaining gold is cut to an int before it is shown, so 12.7 becomes 12 and,
                // through the double conversion, the string "12.0".
                initMaleCallNotGoldsDialog((double) refreshCallTokenBean.getData().getRemainGold().intValue() + "", remainMinutes + "");
            }

            if (refreshCallTokenBean.getData().getEndAt() != null) {
                // The delay is the end time minus now, in milliseconds. An end 90 seconds away
                // gives residueTime 90000 and a one-shot timer that posts ALERT_DELAY_MESS at that
                // point; an end at or before now posts it at once. Any earlier endAtTimer is
                // cancelled first, so only the latest end time applies.
                endAtStr = refreshCallTokenBean.getData().getEndAt();
                long nowTime = System.currentTimeMillis();
                long endAt = HelperUtils.ConverToDate(endAtStr).getTime();
                long residueTime = endAt - nowTime;
                log.error("---------结束的时间戳-------------" + endAt);
                log.error("---------当前的时间戳------------" + nowTime);
                log.error("---------当前的时间戳------------" + residueTime);
                if (endAtTimer != null) {
                    endAtTimer.cancel();
                }
                if (residueTime > 0) {
                    endAtTimer = new Timer();
                    endAtTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            myHandler.sendEmptyMessage(ALERT_DELAY_MESS);
                        }
                    }, residueTime);
                } else {
                    //结束时间小于当前时间，直接挂断
                    myHandler.sendEmptyMessage(ALERT_DELAY_MESS);
                }

            }
        }
    }

    /**
     * 发送自定义透传消息
     */
    private void sendCmdMessage(String action, int reasonId) {
        // Sends a command message, which carries only an action string, to the peer's chat id,
        // tagged as a call command. reasonId travels as the CALL_REASON attribute, and 605 is the
        // code the hang-up paths here use for insufficient gold. No status callback is set.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        message.addBody(cmdBody);
        message.setTo(conversationId);
        message.setAttribute(YueMianMsgUtils.CALL_REASON, reasonId);
        message.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Overload for commands with no specific reason; it sends reason 0.
     */
    private void sendCmdMessage(String action) {
        sendCmdMessage(action, 0);
    }

    /**
     * Built with the no-argument Handler constructor while this object is constructed, so it binds
     * to that thread's looper and everything posted here runs on it. Timer threads, the counter
     * thread and engine callbacks route their UI work through it.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Seconds are multiplied by 1000 before formatting, so 75 seconds is passed to
                // HelperUtils.timeParse as 75000 ms.
                case TIME_COUNT: // 更新时间
                    int time = (int) msg.obj;
                    binding.tvAnswerTime.setText(HelperUtils.timeParse(time * 1000));
                    break;
                // No answer within the ringing window. The timer is cancelled first so later ticks
                // stop posting this message; then the call is closed and a disconnect record with
                // the elapsed count is saved locally.
                case ALERT_TIME_OUT:// 404
                    myToast("对方无响应");
                    // 关闭计时
                    timer.cancel();
                    log.error("------404-------");
                    // 关闭铃音
                    stopPlayRing();
                    // 离开频道
                    leaveChannelCancel();
                    sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, timeCount + "", true);
                    stopSelf();
                    windowManager.removeView(floatView);
                    break;
                // Both onJoinChannelSuccess and onUserJoined send this code. When
                // isFastDoubleClick reports true, the message is dropped without calling
                // callConnected.
                case BLIND_CALL_CONNECTED:// 接听成功
                    if (HelperUtils.isFastDoubleClick()) {
                        return;
                    }
                    String callId = SharedUtil.getCallId();
                    mPresenter.callConnected(accessToken, callId);
                    break;
                // Sent by onUserOffline and onConnectionLost. It reports the end to the server
                // with the call id read from SharedUtil, behind the same early-return check.
                case DISCONNNECT:
                    if (HelperUtils.isFastDoubleClick()) {
                        return;
                    }
                    String callId2 = SharedUtil.getCallId();
                    mPresenter.callOnEnd(accessToken, callId2);
                    break;
                // Reached when the paid time runs out, either from endAtTimer or at once when the
                // end time has already passed. It leaves the channel, sends the peer CALL_HANG_UP
                // with reason 605, reports the end to the server and closes the overlay.
                case ALERT_DELAY_MESS:
                    log.error("------605-------");
                    leaveChannelCancel();
                    sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, 605);
                    String callId5 = SharedUtil.getCallId();
                    mPresenter.callOnEnd(accessToken, callId5);
                    if (endAtTimer != null) {
                        endAtTimer.cancel();
                    }
                    stopSelf();
                    windowManager.removeView(floatView);
                    break;
            }
        }
    };

    /**
     * 刷新声网回调失败
     */
    public void callRefreshTokenError(String error) {
        // Only shows a toast; no retry is scheduled here.
        myToast("通话过程中刷新声网" + " 失败");
    }

    /**
     * Shared media teardown: stops the local preview and, once VideoModule is initialized, its
     * capture channels. It then leaves the channel with effects, audio mixing and microphone
     * recording stopped. The busy flag set in initData is cleared even when no engine exists. The
     * engine itself is destroyed later, by destroy.
     */
    private void leaveChannelCancel() {
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview(); // 停止预览
            if (VideoModule.instance().hasInitialized()) {
                VideoModule.instance().stopAllChannels();
            }
            LeaveChannelOptions options = new LeaveChannelOptions();
            options.stopAllEffect = true;  // 停止所有音效
            options.stopAudioMixing = true;  // 停止伴奏
            options.stopMicrophoneRecording = true;  // 停止麦克风的录制
            mRtcEngine.leaveChannel(options);
        }
        SharedUtil.setBusy(false);
    }

    /**
     * Handles call commands from the peer on the main thread. The four flags are checked
     * independently, so one event with several flags set runs each matching branch in turn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallReceiverEvent callReceiverEvent) {
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isCancelCall());
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isHangUp());
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isVideoToVoice());
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isSystemError());
        if (callReceiverEvent.isCancelCall()) {
            stopPlayRing();
            myToast("对方已取消！");
            if (timer != null) {
                timer.cancel();
            }
            // 404 is ALERT_TIME_OUT; removing it drops a timeout that is already queued.
            myHandler.removeMessages(404);
            // 离开频道
            leaveChannelCancel();
            stopSelf();
            windowManager.removeView(floatView);
        }

        if (callReceiverEvent.isHangUp()) {
            // 605 is the reason this class's own ALERT_DELAY_MESS path sends with CALL_HANG_UP, so
            // it is shown as the peer running out of gold.
            if (callReceiverEvent.getReasonID() == 605) {
                myToast("对方金币不足，已挂断");
            } else {
                myToast("对方已挂断");
            }
            leaveChannelCancel();
            mPresenter.callOnEnd(accessToken, callId + "");
            stopSelf();
            windowManager.removeView(floatView);
        }

        // The peer switched to voice. Video is stopped and the voice layout is shown, as with the
        // local switch button, but no command is sent back and the audio mode is left unchanged.
        if (callReceiverEvent.isVideoToVoice()) {
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            if (emmUser != null) {
                Glide.with(mContext).load(emmUser.getAvatar()).into(binding.ivVoiceBg);
            }
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            isHandsfreeState = true;
        }

        if (callReceiverEvent.isSystemError()) {
            myToast("内容出错");
            leaveChannelCancel();
            stopSelf();
            windowManager.removeView(floatView);
        }
    }

    /**
     * Plays the raw ring resource in a loop through a new MediaPlayer. The player keeps its own
     * duplicate of the descriptor after setDataSource returns, so closing it here does not stop
     * playback. prepare is synchronous, and any failure is printed, leaving the call without a
     * ring.
     */
    private void playRing() {
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fd = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player only if it is playing; destroy releases it.
     */
    private void stopPlayRing() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
    }

    /**
     * Tears down in order: EventBus first so no late event reaches released views, then the timers
     * and the counter thread, the channel, any open dialogs and the ring player. RtcEngine.destroy
     * is posted to myHandler, so it runs after the work already queued there.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        timer.cancel();
        if (timeThread != null) {
            timeThread.interrupt();
        }
        if (endAtTimer != null) {
            endAtTimer.cancel();
        }

        leaveChannelCancel();
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
            maleCallNotGoldsDialog = null;
        }

        if (authDialog != null) {
            authDialog.dismiss();
            authDialog = null;
        }
        if (giftNotGoldsDialog != null) {
            giftNotGoldsDialog.dismiss();
            giftNotGoldsDialog = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 销毁声网引擎
        myHandler.post(() -> RtcEngine.destroy());

    }

    /**
     * 取消弹窗
     */
    public void maleCallNotGoldsDialogCancel() {
        // Dismisses without a null check. Its callers are the dialog's own listener methods, so
        // the dialog exists by then.
        maleCallNotGoldsDialog.dismiss();
    }

    /**
     * 初始化 通话余额不足对话框（男）
     */
    public void initMaleCallNotGoldsDialog(String tvGold, String tvCallTime) {
        // A dialog already showing is dismissed before the new one replaces it, so preview and
        // refresh responses do not stack dialogs. The overlay window type lets the dialog appear
        // above other apps, like the call window.
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
        }
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, tvGold, tvCallTime);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    /**
     * 去充值
     */
    @Override
    public void onMaleCallToRecharge() {
        // Opens the recharge screen in a new task, closes the dialog and shrinks the overlay, so
        // the screen can be used during the call.
        Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        maleCallNotGoldsDialogCancel();
        resetFloatView();
        resetAnserView();
        floatViewBig = false;
    }

    /**
     * 取消
     */
    @Override
    public void onMaleCallCancel(String remainMinutes) {
        // remainMinutes is the string the dialog was built with. More than 0 only closes the
        // dialog. 0 or less refuses the call: the ring stops, and the peer gets CALL_HANG_UP if
        // connected or CALL_CONFIRM_CALLEE_BUSY if not.
        if (Integer.parseInt(remainMinutes) > 0) {
            maleCallNotGoldsDialogCancel();
        } else {
            myToast("您的金币余额不足，不能接听电话");
            // 关闭弹窗
            maleCallNotGoldsDialogCancel();
            stopPlayRing();
            //挂断
            if (connected) {
                sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP);
            } else {
                sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY);
            }
            stopSelf();
            windowManager.removeView(floatView);
        }
    }

    /**
     * Handles a gift-send request from a grid cell and checks the price against userGold. Gender 1
     * goes straight to the server purchase check; gender 2 does so only with authentication type
     * 2, and otherwise asks the server whether unverified users may send. Any other gender does
     * nothing after the panel is hidden. A short balance opens the gold-shortage dialog with the
     * price and the balance at two decimals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SendGiftEvent sendGiftEvent) {
        binding.giftDialog.getRoot().setVisibility(View.GONE);
        //用户发送礼物
        if (userGold >= sendGiftEvent.getGiftPrice()) {
            if (SharedUtil.getGender().equals("1")) {
                //请求在线礼物购买校验
                PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody = new PurchaseBeforeSendMsgBody(conversationId, sendGiftEvent.getGiftId());
                mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), purchaseBeforeSendMsgBody, sendGiftEvent);
                return;
            }
            //用户是女的
            if (SharedUtil.getGender().equals("2")) {
                if (SharedUtil.getAuthenticationtype().equals("2")) {
                    //已通过
                    //请求在线礼物购买校验
                    PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody = new PurchaseBeforeSendMsgBody(conversationId, sendGiftEvent.getGiftId());
                    mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), purchaseBeforeSendMsgBody, sendGiftEvent);
                } else {
                    //未通过，请求人员认证状态
                    mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(),
                            "2", SharedUtil.getUserId(), sendGiftEvent);
                }
            }
        } else {
            //金币不足
            initGiftNotGoldsDialog(sendGiftEvent.getGiftPrice() + "", String.format(Locale.getDefault(), "%.2f", userGold), "礼物");
        }
    }

    /**
     * 通话过程中收到对方发来的礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReceiveGiftEvent receiveGiftEvent) {
        Log.i("whTest", "接收到视频对方发来的礼物");
        // An empty photo URL skips the display. The container is hidden by onAnimationEnd of a
        // listener that is attached only after 3000 ms.
        if (!TextUtils.isEmpty(receiveGiftEvent.getGiftPtoto())) {
            binding.rlShowGift.setVisibility(View.VISIBLE);
            Glide.with(this).load(receiveGiftEvent.getGiftPtoto()).into(binding.ivShowGift);
            Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_disappear_gift);
            alphaAnimation.setFillEnabled(true);
            // 播放动画
            binding.ivShowGift.setAnimation(alphaAnimation);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.rlShowGift.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }, 3000);
        }

    }

    /**
     * Sends the gift to the peer as a custom message named gift. Its params hold the id, name,
     * photo URL (under giftContent) and price, and addMsgExt adds the sender and receiver
     * profiles. The send animation runs only from onSuccess, posted to myHandler; a failure is
     * only logged.
     */
    public void sendGiftMessageOnFragment(String giftId, String giftName, String giftPhoto, String giftCoin) {

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customMessageBody = new EMCustomMessageBody("gift");
        Map<String, String> params = new HashMap<>();
        params.put("giftId", giftId);
        params.put("giftName", giftName);
        params.put("giftContent", giftPhoto);
        params.put("giftPrice", giftCoin);
        customMessageBody.setParams(params);
        message.addBody(customMessageBody);
        message.setAttribute("yuemian_message_gift", true);
        message.setAttribute("yuemian_messag_type", "yuemian_message_gift_2");
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        addMsgExt(message, true);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("whTest", "礼物消息发送成功");
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //显示礼物动画
                        showSendGift(giftPhoto);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                Log.i("whTest", "礼物消息发送失败" + code + error);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * PurchaseBeforeSendMsg消息购买额度校验回调
     */
    public void purchaseBeforeSendMsgResponse(BeforeSendMessageBean beforeSendMessageBean, SendGiftEvent sendGiftEvent) {
        // A non-null cost in the reply means the balance does not cover the gift, shown with the
        // cost cut to an int. A null cost means the check passed and the gift message is sent.
        // userGold is refreshed from the reply in both cases.
        if (beforeSendMessageBean.getData() != null) {
            userGold = beforeSendMessageBean.getData().getGold();
            if (beforeSendMessageBean.getData().getCost() != null) {
                //金币不足
                double gold = beforeSendMessageBean.getData().getGold();
                initGiftNotGoldsDialog(beforeSendMessageBean.getData().getCost().intValue() + "", String.format(Locale.getDefault(), "%.2f", gold), "礼物");
            } else {
                sendGiftMessageOnFragment(sendGiftEvent.getGiftId() + "", sendGiftEvent.getGiftName(), sendGiftEvent.getGiftPtoto(), sendGiftEvent.getGiftPrice() + "");
            }
        }
    }

    /**
     * PurchaseBeforeSendMsg未认证人员认证状态请求回调
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean unverifiedAstrictBean, SendGiftEvent sendGiftEvent) {
        // sendFlag true lets the unverified user go on to the purchase check; false shows the
        // authentication prompt. A null data part does nothing.
        if (unverifiedAstrictBean.getData() != null) {
            if (unverifiedAstrictBean.getData().isSendFlag()) {
                //请求在线礼物购买校验
                PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody = new PurchaseBeforeSendMsgBody(conversationId, sendGiftEvent.getGiftId());
                mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), purchaseBeforeSendMsgBody, sendGiftEvent);
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    /**
     * 初始化未认证弹窗
     */
    public void initPersonalNotAuthDialog() {
        // Builds a new prompt on each call. Choosing to authenticate opens that screen, closes the
        // prompt and shrinks the overlay if it is full-screen.
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        authDialog.setDialogListener(new PersonalNotAuthDialog.OnClickListener() {
            @Override
            public void onPersonalToAuth() {
                Intent intent = new Intent(getApplicationContext(), AuthenticationCenterNormalActivity.class);
                startActivity(intent);
                notAuthDialogCancel();
                if (floatViewBig) {
                    resetFloatView();
                    resetAnserView();
                    floatViewBig = false;
                }
            }
        });
        authDialog.setCancelable(true);
        authDialog.show();
    }

    /**
     * 取消弹窗
     */
    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    /**
     * 取消金币不足弹窗
     */
    public void giftNotGoldsDialogCancel() {
        giftNotGoldsDialog.dismiss();
    }

    /**
     * 初始化 礼物余额不足对话框
     */
    public void initGiftNotGoldsDialog(String needGold, String myGold, String sendType) {
        // needGold and myGold are shown as given. The recharge choice opens the recharge screen,
        // closes this dialog if it is still showing and shrinks the overlay if it is full-screen.
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext, needGold, myGold, sendType);
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.setDialogListener(new SentGiftNotGoldsDialog.OnClickListener() {
            @Override
            public void onSendGiftToRecharge() {
                Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                if (giftNotGoldsDialog != null && giftNotGoldsDialog.isShowing()) {
                    giftNotGoldsDialogCancel();
                }
                if (floatViewBig) {
                    resetFloatView();
                    resetAnserView();
                    floatViewBig = false;
                }
            }
        });
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
    }


    /**
     * 给发送礼物的消息添加扩展
     */
    private void addMsgExt(EMMessage message, boolean sendFlag) {
        // Attaches sendUser and receiveUser JSON profiles to a message. The local user's profile
        // comes from SharedUtil and the peer's from the Intent extras, and an empty city becomes
        // 未知. sendFlag true makes the local user the sender; false swaps the two, which
        // sendCallAfterMessage uses for records saved as if received from the peer.
        String sendUserCity;

        // 发送人
        sendUserCity = !TextUtils.isEmpty(SharedUtil.getCity()) ? SharedUtil.getCity() : "未知";
        String sendUserNickName = SharedUtil.getNickname();
        String sendUserAvatarThumbnail = SharedUtil.getHeadImage();

        Map<String, String> sendUserExt = new HashMap<>();
        sendUserExt.put("avatarThumbnail", sendUserAvatarThumbnail);
        sendUserExt.put("nickName", sendUserNickName);
        sendUserExt.put("city", sendUserCity);

        // 接收人
        String toUserNickName = nickName;
        String toUserAvatarThumbnail = avatarThumbnail;
        String toUserCity = !TextUtils.isEmpty(city) ? city : "未知";

        // 接收人
        Map<String, String> toUserExt = new HashMap<>();
        toUserExt.put("avatarThumbnail", toUserAvatarThumbnail);
        toUserExt.put("nickName", toUserNickName);
        toUserExt.put("city", toUserCity);

        // 发送者姓名和头像字段
        if (sendFlag) {
            message.setAttribute("sendUser", new JSONObject(sendUserExt));
            message.setAttribute("receiveUser", new JSONObject(toUserExt));
        } else {
            message.setAttribute("sendUser", new JSONObject(toUserExt));
            message.setAttribute("receiveUser", new JSONObject(sendUserExt));
        }
    }

    /**
     * 显示发送礼物的动画
     */
    public void showSendGift(String giftPhoto) {
        // Same display as for an incoming gift, used for a gift this user sent; an empty photo
        // skips it.
        if (!TextUtils.isEmpty(giftPhoto)) {
            binding.rlShowGift.setVisibility(View.VISIBLE);
            Glide.with(this).load(giftPhoto).into(binding.ivShowGift);
            Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_disappear_gift);
            alphaAnimation.setFillEnabled(true);
            // 播放动画
            binding.ivShowGift.setAnimation(alphaAnimation);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.rlShowGift.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * Switches the window between full-screen and small according to the current floatViewBig,
     * before the caller flips it. Shrinking gives a window 30% of width by 25% of height at (50,
     * 120) from the top-left, such as 324 by 585 pixels on 1080 by 2340, and turns on dragging.
     * Growing restores MATCH_PARENT, removes the drag listener and turns the surface-swap click
     * back on.
     */
    public void resetFloatView() {
        Log.i("whTest", "onTouch resetFloatView");
        if (floatViewBig) {
            floatLp = new WindowManager.LayoutParams((int) (width * 0.3),
                    (int) (height * 0.25),
                    layoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,  // 设置小窗不可获取焦点
                    PixelFormat.TRANSLUCENT);
            floatLp.gravity = Gravity.START | Gravity.TOP;
            floatLp.x = 50;
            floatLp.y = 120;
            //防止滑动的时候和点击事件冲突
            binding.remoteVideoViewContainer.setClickable(false);
            setTouchListener();
        } else {
            floatLp = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // 设置宽度为全屏
                    ViewGroup.LayoutParams.MATCH_PARENT, // 设置高度为全屏
                    layoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,  // 设置窗口不可获取焦点
                    PixelFormat.TRANSLUCENT);
            floatLp.x = 0;
            floatLp.y = 0;
            floatView.setOnTouchListener(null);
            //防止滑动的时候和点击事件冲突
            binding.remoteVideoViewContainer.setClickable(true);
            binding.remoteVideoViewContainer.setOnClickListener(ChatVideoCallReceiverActivity.this);
        }

        // Updates the same floatView in place with the new params; getLayoutID's addView has
        // already attached it.
        windowManager.updateViewLayout(floatView, floatLp);
    }

    /**
     * Sets which controls show after a size change, reading floatViewBig before it flips.
     * Shrinking hides every panel and, for voice calls, shows only the compact voice view. Growing
     * restores the size toggle and picks the panels from showMh, connected and the call type.
     */
    public void resetAnserView() {
        if (floatViewBig) {
            //小窗
            binding.rlVoiceBg.setVisibility(View.GONE);
            // 切换镜头
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.tvSmallBig.setVisibility(View.GONE);
            binding.rlNotAnswered.setVisibility(View.GONE);
            binding.rlAnswer.setVisibility(View.GONE);
            binding.rlShowGift.setVisibility(View.GONE);
            binding.giftDialog.getRoot().setVisibility(View.GONE);
            if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                binding.rlSamllVoice.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvSmallBig.setVisibility(View.VISIBLE);

            // For video, beauty mode keeps the controls hidden; otherwise connected chooses the
            // in-call panel over the ringing panel.
            if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                binding.rlCallFlip.setVisibility(View.VISIBLE);
                if (showMh) {
                    binding.rlCallFlip.setVisibility(View.GONE);
                    binding.rlNotAnswered.setVisibility(View.GONE);
                    binding.rlAnswer.setVisibility(View.GONE);
                } else if (connected) {
                    binding.rlCallFlip.setVisibility(View.VISIBLE);
                    binding.rlNotAnswered.setVisibility(View.GONE);
                    binding.rlAnswer.setVisibility(View.VISIBLE);
                } else {
                    binding.rlCallFlip.setVisibility(View.VISIBLE);
                    binding.rlNotAnswered.setVisibility(View.VISIBLE);
                    binding.rlAnswer.setVisibility(View.GONE);
                }
            } else {
                if (connected) {
                    binding.rlNotAnswered.setVisibility(View.GONE);
                    binding.rlAnswer.setVisibility(View.VISIBLE);
                } else {
                    binding.rlNotAnswered.setVisibility(View.VISIBLE);
                    binding.rlAnswer.setVisibility(View.GONE);
                }
                binding.rlVoiceBg.setVisibility(View.VISIBLE);
                binding.rlSamllVoice.setVisibility(View.GONE);
            }
        }
    }

    public void setTouchListener() {
        // Drag handler for the small window. floatWindowLayoutUpdateParam is the floatLp object
        // current when the listener was set, and each move writes new coordinates into it.
        // Returning false leaves the events unconsumed.
        floatView.setOnTouchListener(new View.OnTouchListener() {
            final WindowManager.LayoutParams floatWindowLayoutUpdateParam = floatLp;
            double x;
            double y;
            double px;
            double py;
            boolean ismove = false;
            int count = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("whTest", "onTouch" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ismove = false;
                        count = 0;
                        // DOWN records the window position and the raw touch point; each move adds
                        // the finger's offset to that position. A window at (50, 120) with the
                        // finger down at (200, 300) and moved to (260, 340) ends at (110, 160).
                        x = floatWindowLayoutUpdateParam.x;
                        y = floatWindowLayoutUpdateParam.y;
                        px = event.getRawX();
                        py = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // More than five MOVE events mark the gesture as a drag; fewer count as a
                        // tap, so small jitter still restores the window on release.
                        if (++count > 5) {
                            ismove = true;
                        }
                        floatWindowLayoutUpdateParam.x = (int) (x + event.getRawX() - px);
                        floatWindowLayoutUpdateParam.y = (int) (y + event.getRawY() - py);
                        windowManager.updateViewLayout(floatView, floatWindowLayoutUpdateParam);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("whTest", "onTouch ismove" + ismove + ",,floatViewBig" + floatViewBig + ",,Math.abs(px):" + Math.abs(px) + ",,Math.abs(py):" + Math.abs(py));
                        // A tap on the small window restores full-screen. The resets run while
                        // floatViewBig is still false, and the flag flips to true afterwards.
                        if (!ismove && !floatViewBig) {
                            resetFloatView();
                            resetAnserView();
                            floatViewBig = !floatViewBig;
                        }
                        ismove = false;
                        count = 0;
                        break;

                }
                return false;
            }
        });
    }

    /**
     * 开始呼叫计时
     */
    public void startTime() {
        // Ticks every second, starting at once. timeCountOut reaches 65 on the 65th tick, about 64
        // seconds after the start, and from then on each tick posts ALERT_TIME_OUT until the timer
        // is cancelled, which the handler does on the first one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCountOut++;
                if (timeCountOut >= 60 + 5) {
                    // 呼叫超时
                    Message msg = Message.obtain();
                    msg.what = ALERT_TIME_OUT;
                    msg.obj = timeCountOut;
                    myHandler.sendMessage(msg);
                }
            }
        }, 0, 1000);
    }

    /**
     * 发送结束消息
     */
    public void sendCallAfterMessage(String callState, String callTime, boolean sendFlag) {
        // Writes a call record into the chat as a custom message of type videoCall or voiceCall,
        // with the call state and elapsed seconds as params. It is built as a received message
        // from the peer's chat id. sendFlag true only saves it locally, with the peer shown as
        // sender; false sends it, with the local user as sender. Either way a MessageReceivedEvent
        // is posted afterwards.
        String type; // 消息类型
        String yuemianType; // 悦面类型
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            type = "videoCall";
            yuemianType = "yuemian_message_video";
        } else {
            type = "voiceCall";
            yuemianType = "yuemian_message_voice";
        }
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customMessageBody = new EMCustomMessageBody(type);
        Map<String, String> params = new HashMap<>();
        params.put("callState", callState);
        params.put("callTime", callTime);
        customMessageBody.setParams(params);
        message.addBody(customMessageBody);
        message.setAttribute(yuemianType, true);
        message.setFrom(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        if (sendFlag) {
            //存消息
            addMsgExt(message, false);
            EMClient.getInstance().chatManager().saveMessage(message);
        } else {
            //发消息
            addMsgExt(message, true);
            EMClient.getInstance().chatManager().sendMessage(message);
        }

        EventBus.getDefault().post(new MessageReceivedEvent("2"));
    }
}
