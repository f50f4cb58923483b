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

import androidx.annotation.NonNull;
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
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.bean.CallTokenBean;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.databinding.ActivityChatVideoCallSentBinding;
import com.dorreno.yuemian.easeim.event.CallSentEvent;
import com.dorreno.yuemian.easeim.event.ReceiveGiftEvent;
import com.dorreno.yuemian.easeim.event.SendGiftEvent;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.presenter.ChatVideoCallSentPresenter;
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
 * 视频聊天和语音聊天
 */
public class ChatVideoCallSentActivity extends BaseService<ChatVideoCallSentPresenter> implements MaleCallNotGoldsDialog.OnClickListener {
    /**
     * All diagnostics in this class go through log.error regardless of severity, so error-level
     * filtering will not separate real failures from trace output.
     */
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallSentActivity.class);

    /**
     * Packs six string extras into a Bundle and starts this class as a service, not an activity.
     * userId must be a decimal integer string, because initData parses it with Integer.parseInt.
     * callType should equal SINGLE_VIDEO_CALL or SINGLE_VOICE_CALL, otherwise bodyType stays null
     * and neither layout branch in initData runs.
     */
    public static void StartActivity(Context mContext, String conversationId, String userId, String avatar, String name, String callType, String userCity) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        bundle.putString("callType", callType);
        bundle.putString("userCity", userCity);
        Intent intent = new Intent(mContext, ChatVideoCallSentActivity.class);
        intent.putExtras(bundle);
        mContext.startService(intent);
    }

    /**
     * Inflated once in getLayoutID; its root becomes floatView, the view attached to and removed
     * from the WindowManager.
     */
    private ActivityChatVideoCallSentBinding binding;
    private String callType; //YueMianMsgUtils.SINGLE_VIDEO_CALL   YueMianMsgUtils.SINGLE_VOICE_CALL
    /**
     * Built in initializeRtcEngine and reused for every joinChannel, both the first join and the
     * rejoin after a token refresh, so it must exist before either call.
     */
    private ChannelMediaOptions options;
    private String channelName;
    /**
     * Local Agora uid taken from the call-token response and passed to joinChannel and to the
     * local video canvas.
     */
    private int uid; // 用户id
    private String conversationId;
    private String avatar;
    private String name;
    private String userCity;
    /**
     * Either "video" or "voice", chosen from callType and sent to the server in
     * CallReceiverBodyBean when requesting the call token.
     */
    private String bodyType;
    /**
     * Tracks which camera is active; set true when video is enabled and flipped by
     * changeCameraDirection after each switchCamera.
     */
    private boolean isCameraFront;
    /**
     * Local camera preview surface, created in setupLocalVideo; resetview and setupRemoteVideo
     * move it between the two containers.
     */
    SurfaceView surfaceViewLocal;
    /**
     * Remote video surface, created when the peer joins; null until then, so resetview needs the
     * peer to have joined first.
     */
    SurfaceView surfaceView;
    /**
     * Static copy of the whole token response; myHandler's case 200 reads its call id when
     * reporting that the call connected.
     */
    private static CallTokenBean mCallTokenBean;
    /**
     * Static server call id, also persisted through SharedUtil.setCallId so the token-refresh
     * callbacks can read it back.
     */
    private static int callId;
    private MediaPlayer mediaPlayer;
    /**
     * No-answer timer from startTime; cancelled when the peer joins, when the 404 timeout fires,
     * and in destroy.
     */
    private Timer timer;
    /**
     * One-shot timer that posts message 605 at the server-given end time; replaced on each token
     * refresh that carries an end time.
     */
    private Timer endAtTimer;
    private static String endAtStr;
    private int userId;
    /**
     * Message code for the one-second elapsed-time tick, kept distinct from 200, 400, 404 and 605
     * so handleMessage can route it.
     */
    private final int TIME_COUNT = 257;
    /**
     * Seconds since the peer joined, incremented by timeThread and sent as the callTime of hang-up
     * records; stays 0 if the call never connects.
     */
    private int timeCount;
    /**
     * Holds the return value of joinChannel, where 0 means the join request was accepted.
     * callRefreshTokenResponse renews the token when this is 0 and rejoins otherwise;
     * onRequestToken sets it back to 1 to force a rejoin.
     */
    private int joined = 1;
    private GiftListBean mGiftListBean;
    /**
     * Gold balance cached from getUserGoldResponse and updated by purchaseBeforeSendMsgResponse;
     * Event(SendGiftEvent) compares gift prices against it.
     */
    private double userGold;
    /**
     * Only assigned for voice calls or after a video-to-voice switch, so it is null during a plain
     * video call; closeSpeakerOn checks for that, and openSpeakerOn relies on its catch block.
     */
    protected AudioManager audioManager;
    private boolean isMuteState = false;
    /**
     * True means the speaker is treated as on; the hands-free button toggles it and picks the next
     * icon, label and audio routing.
     */
    private boolean isHandsfreeState;
    private SentGiftNotGoldsDialog giftNotGoldsDialog;
    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
    private PersonalNotAuthDialog authDialog;
    /**
     * Background thread that drives the in-call timer; interrupted to stop it before a new one
     * starts and in destroy.
     */
    private Thread timeThread;
    /**
     * True from onUserJoined until leaveChannelCancel; decides whether resetAnserView shows the
     * answered or the unanswered button row, and whether the beauty buttons may swap video
     * layouts.
     */
    private boolean connected = false;
    /**
     * True when the remote video fills the screen and the local preview is the small window; a tap
     * on the remote container calls resetview with its inverse to swap them.
     */
    private boolean showBig = false;
    private int layoutType;
    /**
     * Current overlay layout parameters. resetFloatView replaces this object on each resize, and
     * the drag listener captures whichever instance existed when setTouchListener ran.
     */
    private WindowManager.LayoutParams floatLp;

    /**
     * Creates the presenter through which this class makes all its server requests: token,
     * connect, end, cancel, timeout, gold, gifts and purchases.
     */
    @Override
    public ChatVideoCallSentPresenter getmPresenterInstance() {
        return new ChatVideoCallSentPresenter();
    }


    /**
     * Builds the overlay UI. It inflates the binding with the base context's inflater, makes this
     * class the click listener for the call controls, and attaches the root to the WindowManager
     * as a full-screen TYPE_APPLICATION_OVERLAY window. FLAG_NOT_FOCUSABLE keeps key input with
     * whatever app is underneath.
     */
    @Override
    protected void getLayoutID() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ActivityChatVideoCallSentBinding.inflate(mLayoutInflater);
        floatView = binding.getRoot();

        // Both ivCallRefuse (before answer) and ivAnswerCallRefuse (after answer) route to
        // onClick, which tells them apart by view id.
        binding.ivCallRefuse.setOnClickListener(this);

        binding.ivAnswerCallRefuse.setOnClickListener(this);
        binding.ivCallFlip.setOnClickListener(this);
        binding.ivAnswerCallFlip.setOnClickListener(this);
        binding.ivAnswerCallTurn.setOnClickListener(this);
        binding.ivAnswerCallHf.setOnClickListener(this);
        binding.ivAnswerCallMicro.setOnClickListener(this);

        binding.ivCallBeauty.setOnClickListener(this);
        binding.rlAnswerCallBeauty.setOnClickListener(this);
        binding.rlCallGift.setOnClickListener(this);
        binding.rlAnswerCallGift.setOnClickListener(this);
        binding.giftDialog.giftDismiss.setOnClickListener(this);

        binding.tvSmallBig.setOnClickListener(this);
        binding.remoteVideoViewContainer.setOnClickListener(this);


        // A service has no activity window, so the UI must use an overlay window type; adding it
        // needs the app's draw-over-other-apps permission, or addView throws.
        layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        floatLp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // The overlay starts full-screen at the origin; resetFloatView later swaps in a smaller,
        // positioned window.
        floatLp.x = 0;
        floatLp.y = 0;

        // From here floatView is attached; each end-of-call path detaches it again with
        // removeView.
        windowManager.addView(floatView, floatLp);
    }

    /**
     * Makes the small overlay draggable and turns a tap back into full-screen. On DOWN it records
     * the window position and raw pointer; each MOVE sets the window to start plus pointer delta.
     * For example, a window at (50,120) touched at raw (300,500) and dragged to (340,520) moves to
     * (90,140). It returns false, so it never consumes the event.
     */
    public void setTouchListener() {
        floatView.setOnTouchListener(new View.OnTouchListener() {
            double x, y, px, py;
            // Captures floatLp as it is at install time; resetFloatView assigns the small-window
            // params before calling this, so drags update that instance.
            final WindowManager.LayoutParams floatWindowLayoutUpdateParam = floatLp;
            boolean ismove = false;
            int count = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.i("whTest", "onTouch" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ismove = false;
                        count = 0;
                        x = floatWindowLayoutUpdateParam.x;
                        y = floatWindowLayoutUpdateParam.y;
                        px = event.getRawX();
                        py = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        count++;
                        // A gesture only counts as a drag after the sixth MOVE event. The window
                        // still follows every move, but a release after five or fewer moves is
                        // treated as a tap.
                        if (count > 5) {
                            ismove = true;
                        }
                        floatWindowLayoutUpdateParam.x = (int) (x + event.getRawX() - px);
                        floatWindowLayoutUpdateParam.y = (int) (y + event.getRawY() - py);
                        windowManager.updateViewLayout(floatView, floatWindowLayoutUpdateParam);
                        break;

                    case MotionEvent.ACTION_UP:

                        Log.i("whTest", "onTouch ismove" + ismove + ",,floatViewBig" + floatViewBig);
                        // A tap on the small window enlarges it. resetFloatView and resetAnserView
                        // read floatViewBig before it is flipped, so with false they take their
                        // enlarge branches; flipping first would shrink it again.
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
     * Reads the extras, registers for EventBus before any request can trigger events, and starts
     * the token request whose response continues the call setup. It also lays out the controls for
     * voice or video, starts listening for phone calls, and starts the 60-second no-answer timer.
     * The timer runs even while the token request is still pending.
     */
    @Override
    protected void initData(Intent mIntent) {
        EventBus.getDefault().register(this);
        conversationId = mIntent.getStringExtra("conversationId");
        avatar = mIntent.getStringExtra("avatar");
        name = mIntent.getStringExtra("name");
        callType = mIntent.getStringExtra("callType");
        userCity = mIntent.getStringExtra("userCity");
        // Throws NumberFormatException if the userId extra is null or not a decimal integer, which
        // stops setup here.
        userId = Integer.parseInt(mIntent.getStringExtra("userId"));
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            bodyType = "video";
        } else if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            bodyType = "voice";
        }

        // The token request carries only the callee id and media kind; nothing touches the RTC
        // engine until getCallTokenResponse.
        CallReceiverBodyBean bean = new CallReceiverBodyBean(userId, bodyType);
        mPresenter.getCallToken(SharedUtil.getAccessToken(), bean);
        // 图片圆角
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(10));
        // RoundedCorners takes its radius in pixels, so the avatar corners are 10 px on every
        // screen density.
        Glide.with(mContext).load(avatar).apply(options).into(binding.ivCallHead);
        binding.tvCallName.setText(name);


        // Voice layout: no local video; the avatar becomes the background, and the hands-free and
        // mic buttons are shown while video-only controls are hidden.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);

            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);

            binding.rlCallBeauty.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlCallGift.setVisibility(View.GONE);

            binding.rlAnswerCallGift.setVisibility(View.GONE);

            Glide.with(mContext).load(avatar).into(binding.ivVoiceBg);

            // Voice and video use different gift icons on the answered-row gift button.
            binding.ivAnswerCallGift.setImageResource(R.mipmap.ic_liwu2);

        } else if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            binding.ivCallFlip.setVisibility(View.VISIBLE);
            binding.localVideoViewContainer.setVisibility(View.VISIBLE);

            binding.rlVoiceBg.setVisibility(View.GONE);

            binding.rlAnswerCallHf.setVisibility(View.GONE);
            binding.rlAnswerCallMicro.setVisibility(View.GONE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            binding.rlCallBeauty.setVisibility(View.INVISIBLE);
            binding.rlCallFlip.setVisibility(View.VISIBLE);
            binding.rlCallGift.setVisibility(View.VISIBLE);

            binding.rlAnswerCallGift.setVisibility(View.GONE);

            binding.ivAnswerCallGift.setImageResource(R.mipmap.ic_liwu);

            // Video calls start with the hands-free flag on, so the first tap of the hands-free
            // button after a switch to voice turns the speaker off.
            isHandsfreeState = true;
        }
        // 获取到TelephonyManager管理器
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 调用管理器的listen方法，设置监听手机通话状态
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        // The timeout starts here rather than after joining, so the 60 seconds include the time
        // spent waiting for the token.
        startTime();
    }


    /**
     * Tears down in a fixed order: EventBus, the no-answer timer, the counter thread, the end-time
     * timer, phone-state listening, the channel, the ring player and any open dialogs.
     * RtcEngine.destroy is posted to myHandler, so it runs on the main thread after this method
     * returns and after messages already queued there.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        // timer is created by startTime from initData, so this assumes initData ran before the
        // service is destroyed.
        timer.cancel();
        if (timeThread != null) {
            timeThread.interrupt();
        }
        if (endAtTimer != null) {
            endAtTimer.cancel();
        }

        // 停止监听手机通话状态
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE unregisters the listener registered in initData, so phone calls after this
        // no longer end a call.
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);

        leaveChannelCancel();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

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


        // Static destroy releases the engine singleton created in initializeRtcEngine; any later
        // mRtcEngine call would use a destroyed engine.
        myHandler.post(() -> RtcEngine.destroy());
    }

    /**
     * Generic presenter error callback; it only shows the message and does not end the call.
     */
    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }


    private void myToast(String str) {
        ToastUtil.showShort(mContext, str);
    }


    /**
     * Created in initializeRtcEngine once the token arrives and null before that;
     * leaveChannelCancel and changeCameraDirection check for null, while most click handlers use
     * it directly.
     */
    private RtcEngine mRtcEngine;
    /**
     * Agora delivers these callbacks on its own SDK thread, so each UI change and most presenter
     * calls are posted to myHandler to run on the main thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserJoined(int uid, int elapsed) {
            log.error("----onUserJoined-------");
            myHandler.sendEmptyMessage(200);
            connected = true;
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                        // In video calls the remote feed takes the full-screen container and the
                        // local preview moves into the small one.
                        setupRemoteVideo(uid);

                        binding.rlNotAnswered.setVisibility(View.GONE);
                        binding.rlAnswer.setVisibility(View.VISIBLE);

                        binding.rlAnswerCallHf.setVisibility(View.GONE);
                        binding.rlAnswerCallMicro.setVisibility(View.GONE);
                        binding.rlAnswerCallTurn.setVisibility(View.GONE);
                        binding.rlAnswerCallBeauty.setVisibility(View.INVISIBLE);
                        binding.rlCallGift.setVisibility(View.VISIBLE);

                        // When the overlay is in small-window mode, the button rows just made
                        // visible are hidden again, because the small window shows only video.
                        if (!floatViewBig) {
                            binding.rlAnswer.setVisibility(View.GONE);
                            binding.rlCallFlip.setVisibility(View.GONE);
                            binding.rlNotAnswered.setVisibility(View.GONE);
                        }

                    } else if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                        binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
                        binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
                        binding.rlAnswerCallTurn.setVisibility(View.GONE);
                        binding.rlAnswerCallBeauty.setVisibility(View.GONE);
                        binding.rlAnswerCallGift.setVisibility(View.GONE);
                        binding.rlCallGift.setVisibility(View.GONE);

                        binding.rlNotAnswered.setVisibility(View.GONE);
                        binding.rlAnswer.setVisibility(View.VISIBLE);
                        binding.rlAnswerCallFlip.setVisibility(View.GONE);

                        isHandsfreeState = true;
                        if (!floatViewBig) {
                            binding.rlAnswer.setVisibility(View.GONE);
                            binding.rlNotAnswered.setVisibility(View.GONE);
                        }
                    }

                    // Runs after both branches, so the answered-row gift button and the "in call
                    // with" label end visible for both call types.
                    binding.rlAnswerCallGift.setVisibility(View.VISIBLE);
                    binding.tvCallNickname.setVisibility(View.VISIBLE);
                    binding.tvCallNickname.setText("与" + name + "通话中...");
                    stopPlayRing();
                    // Cancelling here stops the 60-second timeout from reaching 404 and hanging up
                    // an answered call.
                    timer.cancel();
                    if (timeThread != null) {
                        timeThread.interrupt();
                    }
                    // Each second the thread increments timeCount and posts it as TIME_COUNT for
                    // the label. An interrupt during sleep ends it; an interrupt between sleeps
                    // leaves the flag set, so the next sleep throws at once and it still ends.
                    timeThread = new Thread(() -> {
                        while (true) {
                            timeCount++;
                            Message mess = Message.obtain();
                            mess.what = TIME_COUNT;
                            mess.obj = timeCount;
                            myHandler.sendMessage(mess);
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


        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            log.error("-------onUserOffline---------" + uid + ",," + reason);
            myHandler.sendEmptyMessage(400);
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (reason == 1) {
                        myToast("对方掉线了");
                        // isSave true stores the record in the local conversation with saveMessage
                        // instead of sending it to the peer.
                        sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true);
                        leaveChannelCancel();
                        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                            binding.remoteVideoViewContainer.removeAllViews();
                            // A canvas with a null view detaches any rendering of that remote uid
                            // before the container is torn down.
                            mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                        }
                        stopSelf();
                        windowManager.removeView(floatView);
                    }
                }
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    String callId = SharedUtil.getCallId();
                    mPresenter.callRefreshToken(SharedUtil.getAccessToken(), callId);
                }
            });
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onRequestToken() {
            log.error("----onRequestToken-------");
            joined = 1;
            String callId = SharedUtil.getCallId();
            mPresenter.callRefreshToken(SharedUtil.getAccessToken(), callId);
            super.onRequestToken();
        }


        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            log.error("----onJoinChannelSuccess-------");
            super.onJoinChannelSuccess(channel, uid, elapsed);
            SharedUtil.setBusy(true);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            log.error("-------onLeaveChannel----离开频道-----" + stats.lastmileDelay);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            log.error("-------onError---------" + err);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            log.error("-------onConnectionStateChanged---------" + state + ",,," + reason);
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

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            log.error("-------onNetworkTypeChanged---------");
            if (type == Constants.NETWORK_TYPE_DISCONNECTED) {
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


        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            log.error("-------onConnectionLost---------");
            myHandler.sendEmptyMessage(400);
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    myToast("连接中断");
                    leaveChannelCancel();
                    sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, "" + timeCount, true);
                    stopSelf();
                    windowManager.removeView(floatView);
                }
            });
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, code, missed, cached);
            log.error("-------onStreamMessageError---------" + uid + ",,," + streamId + ",," + code + ",,," + missed + ",," + cached);
        }
    };


    /**
     * True while the overlay is full-screen, false while it is the small draggable window. Callers
     * run resetFloatView and resetAnserView first and then flip it, because both methods branch on
     * the old value.
     */
    private boolean floatViewBig = true;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * service, the main thread. Each code comes from one place: 200 from onUserJoined, 400 from
     * peer offline or connection loss, TIME_COUNT from the counter thread, 404 from the no-answer
     * timer, and 605 from the end-time timer.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 200:
                    // isFastDoubleClick acts as a debounce, so a repeat 200 arriving within its
                    // window does not report the connection twice.
                    if (HelperUtils.isFastDoubleClick()) {
                        return;
                    }
                    stopPlayRing();
                    // mCallTokenBean's call id is the same value stored in callId by
                    // getCallTokenResponse.
                    mPresenter.callConnected(SharedUtil.getAccessToken(), "" + mCallTokenBean.getData().getCall());

                    break;
                case 400:
                    // The ring is stopped before the debounce check, so a debounced 400 still
                    // silences the ringback.
                    stopPlayRing();
                    if (HelperUtils.isFastDoubleClick()) {
                        return;
                    }
                    log.error("---------对方已挂断-----上报通话已结束事件----");
                    mPresenter.callOnEnd(SharedUtil.getAccessToken(), "" + callId);

                    break;
                case TIME_COUNT:
                    int timecount = (int) msg.obj;
                    // timeParse takes milliseconds; a count of 75 becomes 75000 ms for the
                    // elapsed-time label.
                    binding.tvAnswerTime.setText(HelperUtils.timeParse(timecount * 1000));
                    break;
                case 404:
                    // The timer keeps sending 404 every second once its count reaches 60;
                    // cancelling first stops further repeats. The peer is told with a cancel
                    // command and the chat gets a cancel record with no duration.
                    myToast("对方暂时无应答，请稍后再试");
                    timer.cancel();
                    log.error("------404-------");
                    leaveChannelCancel();
                    sendCmdMessage(YueMianMsgUtils.CALL_CANCEL);
                    sendCallAfterMessage(YueMianMsgUtils.CALL_CANCEL, null);
                    mPresenter.callOnTimeout(SharedUtil.getAccessToken(), "" + callId);
                    stopSelf();
                    windowManager.removeView(floatView);

                    break;

                case 605:
                    // Fires when the server-given end time passes. The hang-up command and the
                    // record both carry reason 605, which a receiving Event(CallSentEvent) turns
                    // into the insufficient-gold toast instead of the plain hang-up toast.
                    log.error("------605-------");
                    leaveChannelCancel();
                    sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, 605);
                    sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, 605);
                    mPresenter.callOnEnd(SharedUtil.getAccessToken(), "" + callId);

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
     * Creates the engine with this handler and the video-processing extension, whose observer
     * callbacks are all empty. Both sides join as broadcasters in a live-broadcasting channel, so
     * each publishes its audio. Video calls enable video and start the local preview; voice calls
     * disable video and set the ringtone audio mode.
     */
    private void initializeRtcEngine() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.addExtension("agora_video_process_extension");
            config.mExtensionObserver = new IMediaExtensionObserver() {
                @Override
                public void onError(String provider, String extension, int error, String message) {
                }

                @Override
                public void onEvent(String provider, String extension, String key, String value) {
                }

                @Override
                public void onStarted(String provider, String extension) {
                }

                @Override
                public void onStopped(String provider, String extension) {
                }
            };
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            // Any failure from RtcEngine.create is rethrown unchecked, so setup stops here and
            // joinChannel is never reached.
            throw new RuntimeException("Check the error.");
        }
        // options is built after the engine so it exists before getCallTokenResponse calls
        // joinChannel.
        options = new ChannelMediaOptions();
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            isCameraFront = true;
            setupLocalVideo();
        } else {
            mRtcEngine.disableVideo();
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Voice calls begin in MODE_RINGTONE; the hands-free button later moves the mode to
            // MODE_IN_COMMUNICATION.
            audioManager.setMode(AudioManager.MODE_RINGTONE);
        }
    }

    /**
     * Before answer the local preview fills localVideoViewContainer. It is called from
     * initializeRtcEngine, which runs before getCallTokenResponse assigns uid, so the canvas gets
     * the field's current value, 0 on a first call.
     */
    private void setupLocalVideo() {
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        surfaceViewLocal = new SurfaceView(this);
        binding.localVideoViewContainer.addView(surfaceViewLocal);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewLocal, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        mRtcEngine.startPreview();
    }


    /**
     * Rebuilds both containers for the chosen layout. With big, the remote surface fills
     * localVideoViewContainer and the local preview shrinks into remoteVideoViewContainer at 17/54
     * of width, its height scaled to keep the width:height ratio. For example, 1080x2340 gives 340
     * wide and 340*2340/1080 = 736 high, using integer division. Without big, the local preview
     * fills and the remote surface shrinks to 120x214 dp.
     */
    public void resetview(boolean big) {
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        // Both containers are emptied first because a View can have only one parent; adding a
        // surface still attached elsewhere throws IllegalStateException.
        binding.remoteVideoViewContainer.removeAllViews();
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        binding.localVideoViewContainer.removeAllViews();
        if (big) {
            showBig = true;
            binding.localVideoViewContainer.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();

            params.width = width * 17 / 54;
            params.height = params.width * height / width;
            Log.i("whTest1", "params.width:" + params.width);

            Log.i("whTest1", "params.height:" + params.height);

            // setZOrderMediaOverlay(true) draws the small SurfaceView above the full-size one;
            // otherwise the two surfaces can cover each other unpredictably.
            surfaceViewLocal.setZOrderMediaOverlay(true);
            surfaceViewLocal.setLayoutParams(params);

            binding.remoteVideoViewContainer.addView(surfaceViewLocal);
        } else {
            showBig = false;
            binding.localVideoViewContainer.addView(surfaceViewLocal, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Reuses the remote surface's existing layout params object, so the size set here
            // stays on it until the next swap replaces it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();

            params.height = DensityUtil.dip2px(this, 214);
            params.width = DensityUtil.dip2px(this, 120);

            surfaceView.setLayoutParams(params);

            surfaceView.setZOrderMediaOverlay(true);
            binding.remoteVideoViewContainer.addView(surfaceView);
        }
    }

    /**
     * Layout used when the peer answers a video call: a new remote surface fills
     * localVideoViewContainer and is bound to the peer's uid, and the local preview shrinks into
     * remoteVideoViewContainer with the same 17/54 sizing as resetview(true). showBig is set to
     * match.
     */
    private void setupRemoteVideo(int uid) {
        showBig = true;
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        surfaceView = new SurfaceView(this);
        binding.localVideoViewContainer.removeAllViews();

        binding.localVideoViewContainer.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        binding.remoteVideoViewContainer.removeAllViews();
        // surfaceViewLocal must already exist from setupLocalVideo; its current params object is
        // resized in place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();

        params.width = width * 17 / 54;
        params.height = params.width * height / width;

        surfaceViewLocal.setZOrderMediaOverlay(true);
        surfaceViewLocal.setLayoutParams(params);
        binding.remoteVideoViewContainer.addView(surfaceViewLocal);
    }

    /**
     * Builds the opposite layout: the remote surface is sized from the local surface's current
     * params object and placed small in remoteVideoViewContainer, and the local preview is
     * re-added full-size with new MATCH_PARENT params.
     */
    private void setupRemoteVideo2(int uid) {
        showBig = false;
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        surfaceView = new SurfaceView(this);
        surfaceView.setZOrderMediaOverlay(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        params.width = width * 17 / 54;
        params.height = params.width * height / width;
        surfaceView.setLayoutParams(params);

        binding.remoteVideoViewContainer.removeAllViews();
        binding.remoteVideoViewContainer.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        binding.localVideoViewContainer.removeAllViews();
        binding.localVideoViewContainer.addView(surfaceViewLocal, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * Routes every control by view id. The two hang-up buttons differ: iv_call_refuse cancels a
     * call that was not answered and reports it as cancelled, while iv_answer_call_refuse hangs up
     * an answered call, records timeCount and reports it as ended. Both leave the channel, signal
     * the peer and close the overlay.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_call_refuse) {
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_CANCEL);
            sendCallAfterMessage(YueMianMsgUtils.CALL_CANCEL, null);
            mPresenter.callOnCanceled(SharedUtil.getAccessToken(), "" + callId);
            stopSelf();
            windowManager.removeView(floatView);
        }else if (id == R.id.iv_answer_call_refuse) {
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP);
            sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount);
            mPresenter.callOnEnd(SharedUtil.getAccessToken(), "" + callId);
            stopSelf();
            windowManager.removeView(floatView);

        }else if (id == R.id.iv_answer_call_flip) {
            // Both flip buttons pass the inverse of the current camera, so each tap switches
            // cameras exactly once.
            changeCameraDirection(!isCameraFront);

        }else if (id == R.id.iv_call_flip) {
            changeCameraDirection(!isCameraFront);

        }else if (id == R.id.iv_answer_call_turn) {
            // Switches this side from video to voice: it stops preview and video, shows the voice
            // layout and controls, sets the audio mode, sends CALL_VIDEO_TO_VOICE so the peer
            // switches too, and starts the looping ring again through a new MediaPlayer.
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            binding.rlCallGift.setVisibility(View.GONE);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);

            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE);

            playRing();

        }else if (id == R.id.iv_answer_call_micro) {
            // isMuteState mirrors muteLocalAudioStream; true means the local audio stream is
            // muted, and each tap inverts it along with the icon and label.
            if (isMuteState) {   //麦克风开关状态
                binding.ivAnswerCallMicro.setImageResource(R.mipmap.page_voice_open_micro);
                binding.tvAnswerCallMicro.setText("麦克风已开");
                mRtcEngine.muteLocalAudioStream(false);
                isMuteState = false;
            } else {
                binding.ivAnswerCallMicro.setImageResource(R.mipmap.page_voice_close_micro);
                binding.tvAnswerCallMicro.setText("麦克风已关");
                mRtcEngine.muteLocalAudioStream(true);
                isMuteState = true;
            }

        }else if (id == R.id.iv_answer_call_hf) {
            // isHandsfreeState decides the direction; closeSpeakerOn and openSpeakerOn route
            // audio, and the flag is flipped after the change.
            if (isHandsfreeState) {  //扬声器开关状态
                binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_close_hf);
                binding.tvAnswerCallHf.setText("扬声器已关");
                closeSpeakerOn();
                isHandsfreeState = false;
            } else {
                binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_open_hf);
                binding.tvAnswerCallHf.setText("扬声器已开");
                openSpeakerOn();
                isHandsfreeState = true;
            }

        }else if (id == R.id.iv_call_beauty) {
            // Hides the small/big toggle, the flip button and both button rows; once connected it
            // also swaps to the local-preview-full layout via resetview(false), which needs the
            // remote surface from onUserJoined.
            binding.tvSmallBig.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlNotAnswered.setVisibility(View.GONE);
            binding.rlAnswer.setVisibility(View.GONE);
            if (connected) {
                resetview(false);
            }
        }else if (id == R.id.rl_answer_call_beauty) {
            binding.tvSmallBig.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.GONE);
            binding.rlNotAnswered.setVisibility(View.GONE);
            binding.rlAnswer.setVisibility(View.GONE);
            if (connected) {
                resetview(false);
            }
        }else if (id == R.id.rl_call_gift) {
            // Starts a three-step chain: the gold fetch answers in getUserGoldResponse, which
            // requests the gift list, whose answer in getGiftListResponse opens the gift dialog.
            mPresenter.getUserGold(SharedUtil.getAccessToken());

        } else if (id == R.id.rl_answer_call_gift) {
            mPresenter.getUserGold(SharedUtil.getAccessToken());

        }else if (id == R.id.remote_video_view_container) {
            // Tapping the video toggles which feed is full-screen; resetFloatView disables this
            // click while the overlay is small so drags reach the touch listener.
            resetview(!showBig);

        }else if (id == R.id.gift_dismiss) {
            binding.giftDialog.getRoot().setVisibility(View.GONE);

        } else if (id == R.id.tv_small_big) {
            Log.i("whTest", "onTouch tv_small_big");
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }
        } else if (id == R.id.rl_gift_recharge) {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context. The
            // gift dialog is hidden and the overlay shrinks, leaving the rest of the screen to the
            // recharge page.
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
     * Resizes the overlay window based on the current floatViewBig before the caller flips it. Big
     * to small gives 30% of width by 25% of height at (50,120) from the top-left; for example,
     * 1080x2340 gives 324x585. Small to big restores full screen at the origin. Either way
     * updateViewLayout applies the new params to the attached view.
     */
    public void resetFloatView() {
        Log.i("whTest", "onTouch resetFloatView");
        //如果是默认大窗口，则需要设置为小窗口，并设可拖动事件
        if (floatViewBig) {
            floatLp = new WindowManager.LayoutParams(
                    (int) (width * 0.3),
                    (int) (height * 0.25),
                    layoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            // Without START|TOP gravity, x and y would be ignored and the small window would sit
            // centred.
            floatLp.gravity = Gravity.START | Gravity.TOP;
            floatLp.x = 50;
            floatLp.y = 120;

            // A clickable child consumes touches before the root's OnTouchListener runs, so the
            // remote container is made unclickable for drags and taps to reach the drag listener.
            binding.remoteVideoViewContainer.setClickable(false);
            setTouchListener();
        } else { //否则为小窗口，修改为大窗口，并设置布局参数和点击事件
            floatLp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    layoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            floatLp.x = 0;
            floatLp.y = 0;

            // Removing the drag listener stops the full-screen overlay from moving;
            // setOnClickListener also makes the remote container clickable again for the
            // video-swap tap.
            floatView.setOnTouchListener(null);
            binding.remoteVideoViewContainer.setClickable(true);
            binding.remoteVideoViewContainer.setOnClickListener(this);
        }

        windowManager.updateViewLayout(floatView, floatLp);
    }

    /**
     * Shows or hides controls to match the resize, keyed on floatViewBig before it is flipped.
     * Going small hides every control row, the gift display and the gift dialog, and voice calls
     * get the small voice badge. Going big shows the toggle again and picks the answered or
     * unanswered row from connected; video also gets the flip button, and voice restores the
     * avatar background.
     */
    public void resetAnserView() {
        //如果是默认大窗口，切换为小窗口时隐藏操作按钮
        if (floatViewBig) {
            binding.rlVoiceBg.setVisibility(View.GONE);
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
            if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                binding.rlCallFlip.setVisibility(View.VISIBLE);
                if (connected) {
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


    /**
     * A null response is treated as zero gold, so the dialog still opens and any gift over 0 leads
     * to the insufficient-gold dialog. The gift-list request follows either way.
     */
    public void getUserGoldResponse(GetUserGoldBean bean) {
        if (bean != null) {
            userGold = bean.getData().getGold();
        } else {
            userGold = 0;
        }
        mPresenter.getGiftList(SharedUtil.getAccessToken(), 0, 300);
    }

    /**
     * Shows the dialog with the cached gold and builds one 5-column GridView page per 10 gifts.
     * For example, 23 gifts give ceil(2.3) = 3 pages holding items 0-9, 10-19 and 20-22. An empty
     * list gives zero pages. mGiftListBean must already be set, which getGiftListResponse does
     * before calling this.
     */
    public void giftDialogShow(double mGold) {
        binding.giftDialog.getRoot().setVisibility(View.VISIBLE);

        binding.giftDialog.tvGiftCoin.setText(mGold + "");

        binding.giftDialog.rlGiftRecharge.setOnClickListener(this);

        // Dividing by 10.0 keeps the fraction; integer division would give 2 pages for 23 gifts
        // and drop the last three.
        int sizePage = (int) Math.ceil(mGiftListBean.getData().size() / 10.0);
        log.error("--------sizePage---------" + sizePage);
        log.error("--------mGold---------" + mGold);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < sizePage; i++) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(5);

            List<ChatGiftCheckBean> mList = new ArrayList<>();
            // The j < size check stops the last page at the final gift instead of reading past the
            // end of the list.
            for (int j = 0 + i * 10; j < i * 10 + 10; j++) {
                if (j < mGiftListBean.getData().size()) {
                    mList.add(new ChatGiftCheckBean(mGiftListBean.getData().get(j), false));
                }
            }

            GridViewAdapter adapter = new GridViewAdapter(mList);
            gridView.setAdapter(adapter);
            // A tap replaces every bean on this page so that only the tapped gift is checked.
            // Selection is per page; other pages keep their own checked item.
            gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    GridViewAdapter adapter = (GridViewAdapter) gridView.getAdapter();
                    for (int i = 0; i < adapter.getmList().size(); i++) {
                        if (i == position) {
                            adapter.setData(i, new ChatGiftCheckBean(adapter.getmList().get(i).getDataDTO(), true));
                        } else {
                            adapter.setData(i, new ChatGiftCheckBean(adapter.getmList().get(i).getDataDTO(), false));
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            });
            viewList.add(gridView);

        }
        ViewPageAdapter vpAdapter = new ViewPageAdapter(viewList);
        binding.giftDialog.giftViewpager.setAdapter(vpAdapter);
    }

    /**
     * Stores the list before opening the dialog, because giftDialogShow reads mGiftListBean for
     * its page count and contents.
     */
    public void getGiftListResponse(GiftListBean mGiftListBean) {
        this.mGiftListBean = mGiftListBean;
        giftDialogShow(userGold);

    }


    /**
     * 开启扬声器播放
     */
    protected void openSpeakerOn() {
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
     * 关闭扬声器播放
     */
    protected void closeSpeakerOn() {
        // Mirror of openSpeakerOn; the mode is set to MODE_IN_COMMUNICATION even when switching
        // the speaker off.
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

    /**
     * switchCamera toggles between cameras rather than picking one, so the flag check prevents a
     * double toggle when toF already matches. Without an engine only the flag changes.
     */
    private void changeCameraDirection(boolean toF) {
        if (isCameraFront != toF) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
            isCameraFront = toF;
        }
    }

    /**
     * Continues setup once the server returns a token. The engine must be created before
     * joinChannel, and the call id is saved in SharedUtil for later token refreshes. After the
     * join it sends the invite command and starts the ring. With null data nothing happens here,
     * and the no-answer timer from initData still ends the attempt after 60 seconds.
     */
    public void getCallTokenResponse(CallTokenBean callTokenBean) {
        mCallTokenBean = callTokenBean;
        if (callTokenBean.getData() != null) {
            initializeRtcEngine();
            channelName = callTokenBean.getData().getChannel();
            String token = callTokenBean.getData().getToken();
            uid = callTokenBean.getData().getUid();
            callId = callTokenBean.getData().getCall();
            SharedUtil.setCallId(callTokenBean.getData().getCall() + "");
            log.error("------callId-----------" + callId);
            // Stores the join result so the later token refresh knows whether to renew or rejoin.
            joined = mRtcEngine.joinChannel(token, channelName, uid, options);

            sendCmdMessage(YueMianMsgUtils.CALL_INVITE);
            playRing();
        }
    }

    /**
     * Token failure ends the attempt without touching the engine, which does not exist yet.
     */
    public void getCallTokenError(String msg) {
        myToast(msg);
        stopSelf();
        windowManager.removeView(floatView);

    }

    /**
     * Handles a refreshed token. It rejoins or renews depending on joined, shows the low-balance
     * dialog when remaining minutes are returned, and when an end time is given it re-arms
     * endAtTimer to send 605 at that moment. With null data nothing happens.
     */
    public void callRefreshTokenResponse(RefreshCallTokenBean msg) {
        if (msg.getData() != null) {
            //通话过程中刷新声网
            if (joined != 0) {
                // Rejoins with the broadcaster options built in initializeRtcEngine.
                joined = mRtcEngine.joinChannel(msg.getData().getToken(), channelName, uid, options);
            } else {
                // renewToken swaps the token on the live connection without leaving the channel;
                // its return code is only logged.
                int i = mRtcEngine.renewToken(msg.getData().getToken());
                log.error("---------通话过程中刷新声网------------" + i);
            }

            // remainGold is truncated then formatted as a double, so 12.7 becomes "12.0";
            // remainGold must be non-null whenever remainMinutes is.
            if (msg.getData().getRemainMinutes() != null) {
                int remainMinutes = msg.getData().getRemainMinutes();
                initMaleCallNotGoldsDialog("" + (double) msg.getData().getRemainGold().intValue(), "" + remainMinutes);
            }

            // The delay is the parsed end time minus now. For example, an end 90000 ms ahead posts
            // 605 after 90 s, and an end already past posts it at once. The previous timer is
            // cancelled first so only the latest end time can fire.
            if (msg.getData().getEndAt() != null) {
                endAtStr = msg.getData().getEndAt();
                long currentTime = System.currentTimeMillis();
                long endAt = HelperUtils.ConverToDate(endAtStr).getTime();
                long time = endAt - currentTime;
                log.error("---------结束的时间戳-------------" + endAt);
                log.error("---------当前的时间戳------------" + currentTime);
                log.error("---------当前的时间戳------------" + time);
                if (endAtTimer != null) {
                    endAtTimer.cancel();
                }
                if (time > 0) {
                    endAtTimer = new Timer();
                    endAtTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            myHandler.sendEmptyMessage(605);
                        }
                    }, time);
                } else {
                    myHandler.sendEmptyMessage(605);
                }
            }

        }
    }

    public void callRefreshTokenError(String msg) {
        myToast("通话过程中刷新声网 失败");
    }


    /**
     * Default reason 0 for commands that carry no special hang-up cause.
     */
    private void sendCmdMessage(String message) {
        sendCmdMessage(message, 0);
    }

    /**
     * Sends a CMD message to the peer's conversation carrying the call type, call id, call command
     * marker, reason code and both user cards. The delivery result is only logged; nothing is
     * retried.
     */
    private void sendCmdMessage(String message, int reasonID) {
        EMMessage emMessage;
        emMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        emMessage.setChatType(EMMessage.ChatType.Chat);
        emMessage.addBody(new EMCmdMessageBody(message));
        emMessage.setTo(conversationId);
        emMessage.setAttribute(YueMianMsgUtils.CALL_TYPE, callType);
        emMessage.setAttribute(YueMianMsgUtils.CALL_ID, "" + callId);
        emMessage.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        emMessage.setAttribute(YueMianMsgUtils.CALL_REASON, reasonID);
        addMsgExt(emMessage);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                log.error("---------------消息发送成功");
            }

            @Override
            public void onError(int code, String error) {
                log.error("---------------消息发送失败" + code + error);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        log.error("---------------发送---透传消息--------------------");
    }

    /**
     * Attaches sender and receiver cards as JSON attributes. The sender comes from SharedUtil and
     * the receiver from the start extras, and an empty city on either side becomes a fixed
     * fallback text.
     */
    private void addMsgExt(EMMessage emMessage) {

        String sendCity = !TextUtils.isEmpty(SharedUtil.getCity()) ? SharedUtil.getCity() : "未知";
        String sendName = SharedUtil.getNickname();
        String sendAvatar = SharedUtil.getHeadImage();
        Map<String, String> mSend = new HashMap<>();
        mSend.put("avatarThumbnail", sendAvatar);
        mSend.put("nickName", sendName);
        mSend.put("city", sendCity);

        String receiveCity = !TextUtils.isEmpty(userCity) ? userCity : "未知";
        String receiveName = name;
        String receiveAvatar = avatar;
        Map<String, String> mReceive = new HashMap<>();
        mReceive.put("avatarThumbnail", receiveAvatar);
        mReceive.put("nickName", receiveName);
        mReceive.put("city", receiveCity);

        emMessage.setAttribute("sendUser", new JSONObject(mSend));
        emMessage.setAttribute("receiveUser", new JSONObject(mReceive));
    }


    /**
     * Each flag is checked on its own, so an event with several flags set runs each matching
     * branch. Busy and refuse leave and record the outcome; hang-up also reports the end;
     * video-to-voice switches this side without sending a command back; a system error leaves
     * without any record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallSentEvent event) {
        log.error("----CallSentEvent----CallSentEvent" + event.isBusy());
        log.error("----CallSentEvent----CallSentEvent" + event.isRefuse());
        log.error("----CallSentEvent----CallSentEvent" + event.isHangUp());
        log.error("----CallSentEvent----CallSentEvent" + event.isVideoToVoice());
        log.error("----CallSentEvent----CallSentEvent" + event.isSystemError());

        if (event.isBusy()) {
            myToast("用户正忙");
            leaveChannelCancel();
            sendCallAfterMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, null);
            stopSelf();
            windowManager.removeView(floatView);
        }

        if (event.isRefuse()) {
            myToast("对方已拒绝");
            leaveChannelCancel();
            stopSelf();
            windowManager.removeView(floatView);

            sendCallAfterMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, null);
        }

        if (event.isHangUp()) {
            // 605 is the reason code the peer sends when its end-time timer fires, shown here as
            // the insufficient-gold toast.
            if (event.getReasonID() == 605) {
                myToast("对方金币不足，已挂断");
            } else {
                myToast("对方已挂断");
            }
            leaveChannelCancel();
            sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount);
            mPresenter.callOnEnd(SharedUtil.getAccessToken(), "" + callId);
            stopSelf();
            windowManager.removeView(floatView);
        }

        // The peer asked to switch to voice; this mirrors the iv_answer_call_turn layout but sends
        // no command and plays no ring, and audioManager is left unset here.
        if (event.isVideoToVoice()) {
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(avatar).into(binding.ivVoiceBg);

            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            binding.rlCallGift.setVisibility(View.GONE);
            isHandsfreeState = true;
        }

        if (event.isSystemError()) {
            myToast("内容出错");
            leaveChannelCancel();
            stopSelf();
            windowManager.removeView(floatView);
        }
    }


    /**
     * Sends the call record with isSave false and reason 0.
     */
    public void sendCallAfterMessage(String callState, String callTime) {
        sendCallAfterMessage(callState, callTime, false);
    }

    /**
     * Sends the call record with a reason code, which the 605 end-time path uses.
     */
    public void sendCallAfterMessage(String callState, String callTime, int reasonId) {
        sendCallAfterMessage(callState, callTime, false, reasonId);
    }

    /**
     * isSave true is used when the peer dropped or the connection was lost, storing the record
     * without sending it.
     */
    public void sendCallAfterMessage(String callState, String callTime, boolean isSave) {
        sendCallAfterMessage(callState, callTime, isSave, 0);
    }

    /**
     * Builds a custom videoCall or voiceCall message whose params hold callState and callTime;
     * callTime is null for cancel, busy and refuse records, which HashMap allows. It is either
     * saved locally or sent, then a MessageReceivedEvent is posted so subscribers can refresh the
     * conversation.
     */
    public void sendCallAfterMessage(String callState, String callTime, boolean isSave, int reasonId) {
        String mType;
        String yueMianType;
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mType = "videoCall";
            yueMianType = "yuemian_message_video";
        } else {
            mType = "voiceCall";
            yueMianType = "yuemian_message_voice";
        }

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(mType);
        Map<String, String> map = new HashMap<>();
        map.put("callState", callState);
        map.put("callTime", callTime);
        body.setParams(map);
        message.addBody(body);
        message.setAttribute(yueMianType, true);
        message.setAttribute(YueMianMsgUtils.CALL_REASON, reasonId);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        addMsgExt(message);
        if (isSave) {
            EMClient.getInstance().chatManager().saveMessage(message);
        } else {
            EMClient.getInstance().chatManager().sendMessage(message);
        }

        Log.i("whTest", "post MessageReceivedEvent");

        EventBus.getDefault().post(new MessageReceivedEvent("2"));

    }


    /**
     * Creates a new MediaPlayer on each call and loops the raw ring resource. Closing the
     * descriptor right after setDataSource is allowed, since the player no longer needs it. Any
     * failure is printed and the call continues silently.
     */
    private void playRing() {  //播放拨号
        log.error("------playRing-------");
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fileDescriptor;
            fileDescriptor = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops without releasing, so the player object lives until destroy or the next playRing
     * replaces the reference.
     */
    private void stopPlayRing() {  //停止播放拨号
        log.error("------stopPlayRing-------");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * Dismisses any previous low-balance dialog before building a new one.
     * TYPE_APPLICATION_OVERLAY lets it show from this service, which has no activity window. This
     * class is its listener for the recharge and cancel buttons.
     */
    public void initMaleCallNotGoldsDialog(String mGold, String minutes) {
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
        }
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, mGold, minutes);
        maleCallNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        //设置点击dialog外是否可取消dialog，true是可以取消
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.setDialogListener(this);
        //设置返回键false不可以取消dialog
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    /**
     * Assumes the dialog exists; it is only called from the dialog's own callbacks.
     */
    public void maleCallNotGoldsDialogCancel() {
        maleCallNotGoldsDialog.dismiss();
    }


    @Override
    public void onMaleCallToRecharge() {
        Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        maleCallNotGoldsDialogCancel();

        resetFloatView();
        resetAnserView();
        floatViewBig = false;
    }

    @Override
    public void onMaleCallCancel(String msg) {
        maleCallNotGoldsDialogCancel();
    }

    /**
     * Common exit step: clears connected, stops the capture module's channels if it was
     * initialized, stops preview, and leaves the channel while stopping effects, audio mixing and
     * microphone recording. It also stops the ring and clears the busy flag. The null checks let
     * it run before the engine exists, as on early cancellation.
     */
    private void leaveChannelCancel() {
        connected = false;
        LeaveChannelOptions options;
        if (VideoModule.instance().hasInitialized()) {
            VideoModule.instance().stopAllChannels();
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
        }
        options = new LeaveChannelOptions();
        options.stopAllEffect = true;
        options.stopAudioMixing = true;
        options.stopMicrophoneRecording = true;
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel(options);
        }

        stopPlayRing();
        SharedUtil.setBusy(false);
    }

    /**
     * Reacts to the give button in a gift grid. With enough cached gold, gender "1" buys directly;
     * gender "2" buys directly only with authentication type "2" and otherwise asks the server
     * whether an unverified user may send. Other gender values do nothing. Not enough gold opens
     * the shortfall dialog with the balance to two decimals, for example 5.5 as "5.50".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SendGiftEvent event) {
        binding.giftDialog.getRoot().setVisibility(View.GONE);
        // The local check uses the cached balance; purchaseBeforeSendMsgResponse can still report
        // a cost when the server finds the balance short.
        if (userGold >= event.getGiftPrice()) {
            if (SharedUtil.getGender().equals("1")) {
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, event.getGiftId());
                mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), body, event);
            } else if (SharedUtil.getGender().equals("2")) {
                if (SharedUtil.getAuthenticationtype().equals("2")) {
                    PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, event.getGiftId());
                    mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), body, event);
                } else {
                    mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "2", SharedUtil.getUserId(), event);
                }
            }
        } else {
            initGiftNotGoldsDialog("" + event.getGiftPrice(), String.format(Locale.getDefault(), "%.2f", userGold), "礼物");
        }

    }


    /**
     * Shows an incoming gift image and plays the fade animation. The end listener that hides
     * rlShowGift is attached only after a 3 s delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReceiveGiftEvent event) {
        Log.i("whTest", "接收到视频对方发来的礼物" + event.getGiftPtoto());
        if (!TextUtils.isEmpty(event.getGiftPtoto())) {
            binding.rlShowGift.setVisibility(View.VISIBLE);
            Glide.with(this).load(event.getGiftPtoto()).into(binding.ivShowGift);

            Animation alphaAnimation = AnimationUtils.loadAnimation(ChatVideoCallSentActivity.this, R.anim.anim_disappear_gift);
            alphaAnimation.setFillEnabled(true);//如果fillAfter属性是true，那么这个fillEnabled属性是没有用的了，无论是true还是false都会应用fillAfter的值。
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
     * Assumes giftNotGoldsDialog was created by initGiftNotGoldsDialog.
     */
    public void giftNotGoldsDialogCancel() {
        giftNotGoldsDialog.dismiss();
    }

    /**
     * Builds a new overlay-type dialog each time without dismissing an earlier one. Its recharge
     * button opens the recharge page with FLAG_ACTIVITY_NEW_TASK, dismisses the dialog if showing,
     * and shrinks the overlay if it is full-screen.
     */
    public void initGiftNotGoldsDialog(String mCost, String myGold, String messageOrGift) {
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext, mCost, myGold, messageOrGift);
        giftNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        //设置点击dialog外是否可取消dialog，true是可以取消
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.setDialogListener(new SentGiftNotGoldsDialog.OnClickListener() {
            @Override
            public void onSendGiftToRecharge() {
                Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                if (giftNotGoldsDialog != null) {
                    if (giftNotGoldsDialog.isShowing()) {
                        giftNotGoldsDialogCancel();
                    }
                }

                if (floatViewBig) {
                    resetFloatView();
                    resetAnserView();
                    floatViewBig = false;
                }
            }
        });
        //设置返回键false不可以取消dialog
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
    }


    /**
     * Sends a custom gift message with id, name, content and price plus both user cards. The
     * success callback may arrive off the main thread, so the gift animation is posted to
     * myHandler. A failure is only logged.
     */
    public void sendGiftMessageOnFragment(String mGiftId, String mGiftValue, String mGiftContent, String mCost) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("gift");
        Map<String, String> map = new HashMap<>();
        map.put("giftId", mGiftId);
        map.put("giftName", mGiftValue);
        map.put("giftContent", mGiftContent);
        map.put("giftPrice", mCost);
        body.setParams(map);
        message.addBody(body);
        message.setAttribute("yuemian_message_gift", true);
        message.setAttribute("yuemian_messag_type", "yuemian_message_gift_2");
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("whTest", "礼物消息发送成功");
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // mGiftContent is the gift photo URL passed from the SendGiftEvent, so the
                        // sender sees the same image the receiver gets.
                        showSendGift(mGiftContent);
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                Log.i("whTest", "礼物消息发送失败" + i + s);

            }
        });
        addMsgExt(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    /**
     * Same display as the received-gift handler: shows the image, starts the fade, and after 3 s
     * attaches the listener that hides the container when the animation ends.
     */
    public void showSendGift(String mGiftContent) {
        if (!TextUtils.isEmpty(mGiftContent)) {
            binding.rlShowGift.setVisibility(View.VISIBLE);
            Glide.with(this).load(mGiftContent).into(binding.ivShowGift);

            Animation alphaAnimation = AnimationUtils.loadAnimation(ChatVideoCallSentActivity.this, R.anim.anim_disappear_gift);
            alphaAnimation.setFillEnabled(true);//如果fillAfter属性是true，那么这个fillEnabled属性是没有用的了，无论是true还是false都会应用fillAfter的值。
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
     * The server balance replaces the cached one. A returned cost means the purchase failed for
     * lack of gold and opens the shortfall dialog; no cost means it succeeded and the gift message
     * is sent. Null data does nothing.
     */
    public void purchaseBeforeSendMsgResponse(BeforeSendMessageBean msg, SendGiftEvent event) {
        if (msg.getData() != null) {
            userGold = msg.getData().getGold();
            if (msg.getData().getCost() != null) {
                double myGold = msg.getData().getGold();
                initGiftNotGoldsDialog("" + msg.getData().getCost().intValue(), String.format(Locale.getDefault(), "%.2f", myGold), "礼物");
            } else {
                sendGiftMessageOnFragment(
                        "" + event.getGiftId(),
                        event.getGiftName(),
                        event.getGiftPtoto(),
                        "" + event.getGiftPrice());
            }
        }
    }

    /**
     * The server decides whether an unverified user may still send: a true flag goes on to the
     * purchase, and false opens the dialog pointing to the authentication page. Null data does
     * nothing.
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean msg, SendGiftEvent event) {
        if (msg.getData() != null) {
            if (msg.getData().isSendFlag()) {
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, event.getGiftId());
                mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), body, event);
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    /**
     * Builds an overlay-type dialog whose confirm button opens the authentication page, dismisses
     * the dialog and shrinks the overlay if it is full-screen.
     */
    public void initPersonalNotAuthDialog() {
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
        //设置返回键false不可以取消dialog
        authDialog.setCancelable(true);
        authDialog.show();
    }

    /**
     * Assumes authDialog was created by initPersonalNotAuthDialog.
     */
    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    /**
     * Seconds counted by the no-answer timer; it is never reset, so the timer must be cancelled to
     * stop it.
     */
    private int timeCountOut;

    /**
     * schedule with delay 0 and period 1000 runs the first tick at once, so the count reaches 60
     * on the tick about 59 s after start and sends 404. From then on it sends 404 every second
     * until the 404 handler cancels the timer.
     */
    public void startTime() {

        timer = new Timer();//创建定时器
        timer.schedule(new TimerTask() {//在定时器中添加TimerTask匿名类，说明定时器到时时执行的任务
            //开启定时器
            @Override
            public void run() {//第一个参数为要执行的计划，第二个为延迟的时间ms，第三个为周期ms。
                // 这里执行的是子线程，更新UI需通过myHandler
                timeCountOut++;
                if (timeCountOut >= 60) {
                    Message mess = Message.obtain();
                    mess.what = 404;
                    mess.obj = timeCountOut;
                    myHandler.sendMessage(mess);
                }

            }
        }, 0, 1000);
    }


    /**
     * Adapter for one page of up to 10 gifts. Selection changes by replacing beans through
     * setData, and getView inflates a new item view on every call rather than reusing convertView.
     * The give button posts a SendGiftEvent, which Event(SendGiftEvent) handles on the main
     * thread.
     */
    public class GridViewAdapter extends BaseAdapter {
        List<ChatGiftCheckBean> mList;


        public GridViewAdapter(List<ChatGiftCheckBean> mList) {
            this.mList = mList;
        }

        public void setData(int i, ChatGiftCheckBean data) {
            this.mList.set(i, data);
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
            View itemView = View.inflate(mContext, R.layout.item_message_chat_gift, null);
            final ChatGiftCheckBean data = mList.get(position);

            RelativeLayout rlGiftNotCheck = itemView.findViewById(R.id.rl_gift_notcheck);
            RelativeLayout rlGiftCheck = itemView.findViewById(R.id.rl_gift_check);
            ImageView ivGiftSrc = itemView.findViewById(R.id.iv_gift_src);
            TextView tvGiftContent = itemView.findViewById(R.id.tv_gift_content);
            TextView tvGiftCoin = itemView.findViewById(R.id.tv_gift_coin);
            ImageView ivGiftSrc2 = itemView.findViewById(R.id.iv_gift_src2);
            TextView tvGiftCoin2 = itemView.findViewById(R.id.tv_gift_coin2);
            RelativeLayout rlGiftGive = itemView.findViewById(R.id.rl_gift_give);

            rlGiftGive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries id, name, photo URL and price, so the purchase and message
                    // steps need no further lookup in the list.
                    int giftId = data.getDataDTO().getId();
                    String giftPtoto = data.getDataDTO().getGiftPhoto();
                    String giftName = data.getDataDTO().getGiftName();
                    int giftPrice = data.getDataDTO().getGiftPrice();

                    SendGiftEvent mEvent = new SendGiftEvent(giftId, giftName, giftPtoto, giftPrice);

                    EventBus.getDefault().post(mEvent);
                }
            });

            // Each item has a checked and an unchecked layout; exactly one is visible, chosen by
            // the bean's check flag.
            if (data.isCheck()) {
                rlGiftNotCheck.setVisibility(View.GONE);
                rlGiftCheck.setVisibility(View.VISIBLE);
            } else {
                rlGiftNotCheck.setVisibility(View.VISIBLE);
                rlGiftCheck.setVisibility(View.GONE);
            }

            Glide.with(mContext).load(data.getDataDTO().getGiftPhoto()).into(ivGiftSrc);
            Glide.with(mContext).load(data.getDataDTO().getGiftPhoto()).into(ivGiftSrc2);
            tvGiftContent.setText(data.getDataDTO().getGiftName());
            tvGiftCoin.setText(data.getDataDTO().getGiftPrice() + "金币");
            tvGiftCoin2.setText(data.getDataDTO().getGiftPrice() + "金币");

            return itemView;
        }
    }

    /**
     * Pager whose pages are prebuilt views. The view itself serves as the page key,
     * isViewFromObject compares identity, and a null list reports zero pages.
     */
    public class ViewPageAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPageAdapter(List<View> views) {
            super();
            this.views = views;
        }

        public void setViews(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (views == null) {
                return 0;
            } else {
                return views.size();
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is added to the container and the same view object is returned as the key
            // that destroyItem later removes.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

    }

    // 1. 重写PhoneStateListener类的 来电状态改变的方法
    PhoneStateListener listener = new PhoneStateListener(){
        /**
         * @param state 来电状态
         * @param incomingNumber 来电号码
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber){
            // Called on each phone call-state change. Going off-hook or ringing ends this call: it
            // leaves the channel, records a hang-up with timeCount (0 if never answered), reports
            // the end and closes the overlay. A change back to idle is ignored.
            super.onCallStateChanged(state, incomingNumber);

            // 2. 判断状态：正在通话或者有新的来电就结束本次通话
            if (state == TelephonyManager.CALL_STATE_OFFHOOK ||
                    state == TelephonyManager.CALL_STATE_RINGING){
                myToast("通话被打断");
                leaveChannelCancel();
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount);
                mPresenter.callOnEnd(SharedUtil.getAccessToken(), "" + callId);

                stopSelf();
                windowManager.removeView(floatView);

            }
        }
    };
}
