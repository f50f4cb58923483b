/*
 * Shows an incoming voice or video call, rings until the user accepts or refuses, and carries the
 * answered call over an Agora RTC channel. initData reads the intent extras, fills in the caller
 * header, picks the voice or video layout and starts the ring. onResume asks the presenter for
 * call credentials, and incomingCallResponse stores them, checks permissions and creates the
 * engine without joining; the accept button joins. Once the remote user joins, the answered layout
 * appears and a one-second timer thread posts to myHandler. The call ends through the RTC offline
 * callback, EventBus CallReceiverEvent flags or the buttons, and peer notices go out as Easemob
 * CMD messages.
 */
package com.dorreno.yuemian.audit.message.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.persenter.ChatVideoCallReceiver2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.IncomingCallBean;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityChatVideoCallReceiver2Binding;
import com.dorreno.yuemian.easeim.event.CallReceiverEvent;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.message.widget.MaleCallNotGoldsDialog;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Every button in getLayoutID passes this activity as its click listener, so all taps go through
 * onClick; it also handles the callbacks of the insufficient-gold dialog.
 */
public class ChatVideoCallReceiver2Activity extends BaseActivity<ChatVideoCallReceiver2Presenter> implements MaleCallNotGoldsDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallReceiver2Activity.class);

    /**
     * One request code is shared by both permission checks in incomingCallResponse.
     */
    private static final int PERMISSION_REQ_ID = 22;

    /**
     * Order matters: incomingCallResponse checks index 0 (audio) and then index 1 (camera).
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * Static, so it is shared across instances: set to true in initData and reset to false in
     * destroy.
     */
    public static boolean isBusy = false;
    /**
     * Parsed from the "callId" string extra and sent with the token request in onResume.
     */
    private static int callId;
    protected AudioManager audioManager;
    private ActivityChatVideoCallReceiver2Binding binding;
    private EMMUser emmUser;
    /**
     * appId, channelName and token come from the incoming-call response; accessToken authenticates
     * the presenter requests.
     */
    private String appId, channelName, token, accessToken;
    /**
     * RTC uid assigned by the server, used both to join and to bind the local video canvas.
     */
    private int uid;
    private String conversationId, callType;
    private RtcEngine mRtcEngine;
    private ChannelMediaOptions options;
    private Thread timeThread;
    private final int TIME_COUNT = 0x101;//计时
    /**
     * timeCount is the number of seconds since the remote user joined; joined holds the last
     * joinChannel result and starts at 1, so a token refresh before any successful join triggers a
     * join rather than a renew.
     */
    private int timeCount, joined = 1;
    /**
     * For video calls isHandsfreeState starts true in initData; the speaker button flips it on
     * each tap.
     */
    private boolean isCameraFront, isHandsfreeState;
    private MediaPlayer mediaPlayer;//提示音
    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
    /**
     * Built with no explicit looper during construction on the main thread, so it binds to the
     * main looper and may touch views; the timer thread and the RTC callbacks post to it.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 200:
                    //对方已接听
                    if (HelperUtils.isFastDoubleClick()) {
                        return;
                    }

                    break;
                case TIME_COUNT:
                    //计时
                    int delayed = (int) msg.obj;
                    binding.tvAnswerTime.setText(HelperUtils.timeParse(delayed * 1000L));
                    break;
                case 400:
                    //对方已挂断
                    break;
                // Code 605 leaves the channel and closes the screen; it assumes the engine exists.
                case 605:
                    mRtcEngine.stopPreview();
                    mRtcEngine.leaveChannel();
                    finish();
                    break;
            }
        }
    };
    /**
     * The logged-in user id; it is sent as a string when a call token is refreshed.
     */
    private Integer mUserId;
    private boolean isMuteState = false;

    /**
     * callId is passed as a String but parsed with Integer.parseInt in initData, so it must be
     * numeric.
     */
    public static void StartActivity(Context context, String conversationId, String callId, String callType) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("callId", callId);
        bundle.putString("callType", callType);
        Intent intent = new Intent(context, ChatVideoCallReceiver2Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * If the given permission is missing, this requests both REQUESTED_PERMISSIONS at once and
     * returns false; the && in incomingCallResponse then skips the second check and engine
     * creation.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    @Override
    protected View getLayoutID() {
        // The binding is inflated here, before initData runs, so initData can fill its views.
        binding = ActivityChatVideoCallReceiver2Binding.inflate(getLayoutInflater());

        binding.ivNotAnswerCallAccept.setOnClickListener(this);
        binding.ivNotAnswerCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallTurn.setOnClickListener(this);
        binding.ivAnswerCallFlip.setOnClickListener(this);
        binding.ivAnswerCallHf.setOnClickListener(this);
        binding.ivAnswerCallMicro.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Registration is required for the @Subscribe Event method; destroy unregisters.
        EventBus.getDefault().register(this);
        conversationId = getIntent().getStringExtra("conversationId");
        // A missing or non-numeric "callId" extra makes parseInt throw and the activity fail to
        // start.
        callId = Integer.parseInt(getIntent().getStringExtra("callId"));
        callType = getIntent().getStringExtra("callType");

        accessToken = SharedUtil.getAccessToken();
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        isBusy = true;

        emmUser = DaoManager.getInstance(mContext).queryUserByUserName(conversationId);
        if (emmUser != null) {
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10));
            Glide.with(mContext).load(emmUser.getAvatar()).apply(options).into(binding.ivCallHead);
            binding.tvCallName.setText(emmUser.getNickName());
        }
        // callType must be present, since equals is called on it; a type matching neither constant
        // leaves the XML defaults in place. The voice layout hides the video views and shows the
        // speaker and mic buttons, while the video layout shows only the flip button.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            binding.tvCallInviteTips.setText("邀请你语音通话..");
            binding.ivNotAnswerCallAccept.setImageResource(R.mipmap.page_voice_accept);
            binding.ivNotAnswerCallFlip.setVisibility(View.GONE);
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            if (emmUser != null) {
                Glide.with(mContext).load(emmUser.getAvatar()).into(binding.ivVoiceBg);
            }
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
        } else if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            binding.tvCallInviteTips.setText("邀请你视频通话..");
            binding.ivNotAnswerCallAccept.setImageResource(R.mipmap.page_video_accept);
            binding.ivNotAnswerCallFlip.setVisibility(View.VISIBLE);
            binding.localVideoViewContainer.setVisibility(View.VISIBLE);
            binding.rlVoiceBg.setVisibility(View.GONE);
            binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
            binding.rlAnswerCallHf.setVisibility(View.GONE);
            binding.rlAnswerCallMicro.setVisibility(View.GONE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            isHandsfreeState = true;
        }
        // The ring loops until stopPlayRing runs on refuse, accept, cancel or destroy.
        playRing();
    }

    @Override
    public ChatVideoCallReceiver2Presenter getmPresenterInstance() {
        return new ChatVideoCallReceiver2Presenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Credentials are requested only while no engine exists, so the request is repeated on
        // each resume until one has been created, for example after returning from the permission
        // dialog.
        if (mRtcEngine == null) {
            mPresenter.incomingCallToken(accessToken, callId);
        }
    }

    /**
     * Back is swallowed, so the call can end only through the buttons or the remote side.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes every key-up event.
        return true;
    }

    /**
     * Interrupting timeThread breaks its loop while it sleeps; the channel is left only if the
     * engine was ever created.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        stopPlayRing();
        if (timeThread != null) {
            timeThread.interrupt();
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
        isBusy = false;
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void reponseError(String errorCode) {
        myToast(errorCode);
    }

    /**
     * Creates and configures the engine but does not join; joining waits for the accept tap. Any
     * creation failure is rethrown as an unchecked exception.
     */
    private void initializeAndJoinChannel() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = appId;
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
            mRtcEngine.setChannelProfile(io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        // These options are reused by both joinChannel calls, on accept and after a token refresh.
        options = new ChannelMediaOptions();
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;

        // For a Video call, set the video configurations.
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            // By default, the video module is disabled, call enableVideo to enable it.
            isCameraFront = true;
            // Starting the preview before acceptance lets the callee see their own camera while it
            // rings.
            setupLocalVideo();
        } else {
            // For voice the audio mode is set to ringtone and video is disabled on the engine.
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            mRtcEngine.disableVideo();
        }
    }

    private void setupLocalVideo() {
        // Each call adds a new SurfaceView to the container; RENDER_MODE_HIDDEN fills the view and
        // crops any overflow.
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        // Create a SurfaceView object and add it as a child to the FrameLayout.
        SurfaceView surfaceView = new SurfaceView(this);
        binding.localVideoViewContainer.addView(surfaceView);
        // Call setupLocalVideo with a VideoCanvas bound to the local uid.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // Start showing the local video.
        mRtcEngine.startPreview();
    }

    /**
     * setZOrderMediaOverlay(true) places the remote surface above other media surfaces in the
     * window, such as the local preview.
     */
    private void setupRemoteVideo(int uid) {
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.setZOrderMediaOverlay(true);
        binding.remoteVideoViewContainer.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * Agora invokes these callbacks off the UI thread, which is why view work goes through
     * runOnUiThread or myHandler.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Code 200 only runs the double-click guard in the handler; the layout switch happens
            // in the runnable below.
            myHandler.sendEmptyMessage(200);
            runOnUiThread(() -> {
                if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                    setupRemoteVideo(uid);
                    //视频
                    binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallHf.setVisibility(View.GONE);
                    binding.rlAnswerCallMicro.setVisibility(View.GONE);
                    binding.rlAnswerCallTurn.setVisibility(View.GONE);
                } else {
                    binding.rlAnswerCallFlip.setVisibility(View.GONE);
                    binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallTurn.setVisibility(View.GONE);
                    isHandsfreeState = true;
                }
                // Ticks start at 1 and the first one is posted right away; after three ticks the
                // label shows timeParse(3000). The loop ends only when an interrupt lands during
                // sleep.
                timeThread = new Thread(() -> {
                    while (true) {
                        timeCount = timeCount + 1;
                        Message msg = Message.obtain();
                        msg.what = TIME_COUNT;
                        msg.obj = timeCount;
                        myHandler.sendMessage(msg);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                });
                timeThread.start();

                // Swaps the ringing panel for the in-call panel.
                binding.rlNotAnswered.setVisibility(View.GONE);
                binding.rlAnswer.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            // Whenever the remote user goes offline, this side shows a toast, leaves and closes.
            myHandler.sendEmptyMessage(400);
            runOnUiThread(() -> {
                myToast("对方已挂断");
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
                finish();
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // While joined, joined stays 0, so the reply is handled by renewToken in
            // callRefreshTokenResponse.
            mPresenter.callRefreshToken(accessToken, "" + String.valueOf(mUserId));
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onRequestToken() {
            // Forcing joined to 1 makes callRefreshTokenResponse call joinChannel again with the
            // new token instead of renewToken.
            joined=1;
            mPresenter.callRefreshToken(accessToken, "" + String.valueOf(mUserId));
            super.onRequestToken();
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // On refuse, the caller is told through a CMD message; the engine may not exist yet if the
        // credentials never arrived.
        if (i == R.id.iv_not_answer_call_refuse) {//1、拒听
            stopPlayRing();
            sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE);
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
            }
            finish();
        } else if (i == R.id.iv_not_answer_call_accept) {//2、接听
            stopPlayRing();
            if (mRtcEngine != null) {
                joined = mRtcEngine.joinChannel(token, channelName, uid, options);
            }
        } else if (i == R.id.iv_answer_call_refuse) {//3、挂断
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            finish();
        } else if (i == R.id.iv_not_answer_call_flip) {//4、翻转
            changeCameraDirection(!isCameraFront);
        } else if (i == R.id.iv_answer_call_flip) {//5、翻转
            changeCameraDirection(!isCameraFront);
        } else if (i == R.id.iv_answer_call_hf) {//6、免提
            if (isHandsfreeState) {
                binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_close_hf);
                binding.tvAnswerCallHf.setText("扬声器已关");
                openSpeakerOn();
                isHandsfreeState = false;
            } else {
                binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_open_hf);
                binding.tvAnswerCallHf.setText("扬声器已开");
                closeSpeakerOn();
                isHandsfreeState = true;
            }
        } else if (i == R.id.iv_answer_call_turn) {//7、转语音
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);

            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE);
        } else if (i == R.id.iv_answer_call_micro) {//8、话筒
            if (isMuteState) {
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
        }

    }

    /**
     * switchCamera toggles, so it is called only when the requested side differs; the flag is
     * still updated when no engine exists.
     */
    private void changeCameraDirection(boolean isFront) {
        if (isCameraFront != isFront) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
            isCameraFront = isFront;
        }
    }

    /**
     * @doc 打开扬声器
     */
    protected void openSpeakerOn() {
        // The AudioManager is fetched lazily because video calls never fetch it during setup.
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            }
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @doc 关闭扬声器开启话筒
     */
    protected void closeSpeakerOn() {
        try {
            // Does nothing if no AudioManager was ever obtained, for example in a video call that
            // never switched to voice.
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
     * An error while fetching credentials shows the message and closes the screen.
     */
    public void incomingCallError(String error) {
        myToast(error);
        finish();
    }

    public void incomingCallResponse(IncomingCallBean data) {
        // If the response carries no data, nothing is stored and the screen keeps ringing without
        // an engine.
        if (data.getData() != null) {
            appId = data.getData().getApp();
            channelName = data.getData().getChannel();
            token = data.getData().getToken();
            uid = data.getData().getUid();
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                    checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                initializeAndJoinChannel();
            }
        }
    }

    public void callRefreshTokenResponse(RefreshCallTokenBean data) {
        if (data.getData() != null) {
            // Example: after onRequestToken sets joined to 1, the fresh token is used to rejoin;
            // after an expiry warning while joined (joined is 0), the token is renewed in place.
            if (joined != 0) {
                joined = mRtcEngine.joinChannel(data.getData().getToken(), channelName, uid, options);
            } else {
                mRtcEngine.renewToken(data.getData().getToken());
            }
        }
    }

    /**
     * Sends a CMD message to the caller in conversationId; the YM_CMD_TYPE attribute tags it as a
     * call signal so the receiver can tell it apart from other CMD traffic.
     */
    private void sendCmdMessage(String action) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setChatType(EMMessage.ChatType.Chat);
        String action1 = action;
        //action可以自定义，在广播接收时可以收到
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action1);
        cmdMsg.addBody(cmdBody);
        cmdMsg.setTo(conversationId);
        //增加自己特定的cmd 消息类型，表示这条透传消息的类型
        cmdMsg.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * Runs on the main thread, and each flag is checked on its own, so one event can trigger
     * several branches; finish does not return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallReceiverEvent event) {
        if (event.isCancelCall()) {
            stopPlayRing();
            myToast("对方已取消！");
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
            }
            finish();
        }
        if (event.isHangUp()) {
            myToast("对方已挂断");
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
            }
            finish();
        }
        // Mirrors the turn button for a switch started by the peer, but sends no CMD message back,
        // and it assumes the engine exists.
        if (event.isVideoToVoice()) {
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            if (emmUser != null) {
                Glide.with(mContext).load(emmUser.getAvatar()).into(binding.ivVoiceBg);
            }
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            isHandsfreeState = true;
        }
        if (event.isSystemError()) {
            myToast("内容出错");
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
            }
            finish();
        }
    }


    /**
     * 播放提示音
     */
    private void playRing() {
        // Any failure is only printed, so the call screen still works without a ring.
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.ring);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor may be closed once setDataSource returns, and prepare then runs
                // synchronously before playback starts.
                file.close();
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放提示音
     */
    private void stopPlayRing() {
        // Clearing the field after release makes later calls do nothing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The dialog can be dismissed by back or by touching outside, and its buttons call back into
     * this activity.
     */
    public void initMaleCallNotGoldsDialog(String content, String icon) {
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, content, icon);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    public void maleCallNotGoldsDialogCancel() {
        maleCallNotGoldsDialog.dismiss();
    }

    @Override
    public void onMaleCallToRecharge() {
        // Opens the recharge screen and closes the dialog, but leaves the call screen open.
        VoucherCenterActivity.start(this);
        maleCallNotGoldsDialogCancel();
    }

    @Override
    public void onMaleCallCancel(String goldCount) {
        // goldCount must be numeric; a positive balance just closes the dialog, while zero or less
        // also ends the call screen.
        if (Integer.parseInt(goldCount) > 0) {
            maleCallNotGoldsDialogCancel();
        } else {
            myToast("您的金币余额不足，不能接听电话");
            maleCallNotGoldsDialogCancel();
            finish();
        }
    }

}
