/*
 * Places an outgoing one-to-one call and runs it until it ends. initData asks for the call token
 * and starts a one-second no-answer clock; getCallTokenResponse then creates the RTC engine, joins
 * the channel, stores callId, sends CALL_INVITE and loops the ring tone. When the callee joins the
 * channel the screen switches to the answered state and a thread starts counting seconds; these
 * ticks, the no-answer timeout and the server's end time all reach the views through myHandler on
 * the main thread. The callee's replies arrive as CallSentEvent, and token expiry triggers
 * callRefreshToken, whose response joins again or renews the token and may schedule a forced end.
 * Most end paths call leaveChannelCancel, write the call record with sendCallAfterMessage and
 * finish, and destroy releases the timers, thread, player and engine.
 */
package com.dorreno.yuemian.audit.message.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.persenter.ChatVideoCallSent2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.bean.CallTokenBean;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.databinding.ActivityChatVideoCallSentBinding;
import com.dorreno.yuemian.easeim.event.CallSentEvent;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.message.widget.MaleCallNotGoldsDialog;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.LeaveChannelOptions;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.HashMap;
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
 * Outgoing voice or video call of the audit UI, as a full-screen activity. The call token is
 * requested at once; with it the channel is joined and the callee is invited by a CMD message. An
 * unanswered call is cancelled after 60 s. Every end path leaves the channel, tells the peer,
 * writes the call record into the conversation and finishes.
 */
public class ChatVideoCallSent2Activity extends BaseActivity<ChatVideoCallSent2Presenter> implements MaleCallNotGoldsDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallSent2Activity.class);

    /**
     * userId must be a decimal string; callType is SINGLE_VIDEO_CALL or SINGLE_VOICE_CALL.
     */
    public static void StartActivity(Context mContext, String conversationId, String userId, String avatar, String name, String callType, String userCity) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        bundle.putString("callType", callType);
        bundle.putString("userCity", userCity);
        Intent intent = new Intent(mContext, ChatVideoCallSent2Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private ActivityChatVideoCallSentBinding binding;
    private String callType;
    private ChannelMediaOptions options;
    private String channelName;
    private int uid;
    private String conversationId;
    private String avatar;
    private String name;
    private String userCity;
    private boolean isCameraFront;
    /**
     * Filled from the token response; before that it is 0, so a cancel tapped before the token
     * arrives sends call id "0".
     */
    private int callId;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private Timer endAtTimer;
    /**
     * Message code for the duration tick; it only has to differ from 404 and 605 in handleMessage.
     */
    private final int TIME_COUNT = 257;
    /**
     * Seconds since the callee joined; it stays 0 for an unanswered call, so a hang-up record
     * would then carry "0".
     */
    private int timeCount;
    /**
     * Seconds since the screen started, counted by the no-answer timer.
     */
    private int timeCountOut;
    /**
     * joinChannel's result: while non-zero a token refresh joins again, once 0 it renews the token.
     */
    private int joined = 1;
    protected AudioManager audioManager;
    private boolean isMuteState = false;
    /**
     * True means the speaker is on; the hands-free button reads it to decide which way to switch.
     */
    private boolean isHandsfreeState;
    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
    /**
     * Counts the answered call's duration; destroy interrupts it.
     */
    private Thread timeThread;
    private RtcEngine mRtcEngine;

    @Override
    public ChatVideoCallSent2Presenter getmPresenterInstance() {
        return new ChatVideoCallSent2Presenter();
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityChatVideoCallSentBinding.inflate(getLayoutInflater());
        binding.ivCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallRefuse.setOnClickListener(this);
        binding.ivCallFlip.setOnClickListener(this);
        binding.ivAnswerCallFlip.setOnClickListener(this);
        binding.ivAnswerCallTurn.setOnClickListener(this);
        binding.ivAnswerCallHf.setOnClickListener(this);
        binding.ivAnswerCallMicro.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        conversationId = getIntent().getStringExtra("conversationId");
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("name");
        callType = getIntent().getStringExtra("callType");
        userCity = getIntent().getStringExtra("userCity");
        // Parsed only for the token request body; parseInt throws if the extra is missing or not
        // decimal.
        int userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        // Any call type other than video is requested as "voice".
        String bodyType = callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) ? "video" : "voice";

        // The engine does not exist yet; it is created only when this request succeeds, so
        // mRtcEngine stays null if it fails.
        mPresenter.getCallToken(SharedUtil.getAccessToken(), new CallReceiverBodyBean(userId, bodyType));

        // The avatar is cropped to fill the view and given rounded corners of radius 10.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext).load(avatar).apply(requestOptions).into(binding.ivCallHead);
        binding.tvCallName.setText(name);

        // This screen has no gifts, beauty filter or small window.
        binding.rlCallBeauty.setVisibility(View.GONE);
        binding.rlAnswerCallBeauty.setVisibility(View.GONE);
        binding.rlCallGift.setVisibility(View.GONE);
        binding.rlAnswerCallGift.setVisibility(View.GONE);
        binding.tvSmallBig.setVisibility(View.GONE);
        binding.rlAnswerCallTurn.setVisibility(View.GONE);

        // Voice calls hide the camera preview and the flip button and show the avatar as
        // background with speaker and mic controls from the start.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlCallFlip.setVisibility(View.GONE);
            Glide.with(mContext).load(avatar).into(binding.ivVoiceBg);
        } else {
            binding.localVideoViewContainer.setVisibility(View.VISIBLE);
            binding.rlVoiceBg.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.GONE);
            binding.rlAnswerCallMicro.setVisibility(View.GONE);
            binding.rlCallFlip.setVisibility(View.VISIBLE);
            // Video starts with the speaker counted as on, though the speaker button is hidden
            // until a switch to voice.
            isHandsfreeState = true;
        }
        startTime();
    }

    /**
     * The no-answer clock: from the 60th second on it posts 404 each second until cancelled.
     */
    private void startTime() {
        timer = new Timer();
        // The first run comes at once, so the count is 1 at 0 ms and reaches 60 at about 59000 ms,
        // when 404 is first posted.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCountOut++;
                if (timeCountOut >= 60) {
                    // Posted again every second until the timer is cancelled, which the 404 case
                    // and onUserJoined do.
                    myHandler.sendEmptyMessage(404);
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onBackPressed() {
        // The call is ended with its own buttons only.
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        timer.cancel();
        if (endAtTimer != null) {
            endAtTimer.cancel();
        }
        if (timeThread != null) {
            timeThread.interrupt();
        }
        // destroy also leaves the channel, which covers finishes that skipped it, such as
        // getCallTokenError.
        leaveChannelCancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
        }
        // Drops queued ticks, 404s and 605s so none of them touch the views after destroy.
        myHandler.removeCallbacksAndMessages(null);
        if (mRtcEngine != null) {
            // Releases the engine through the static destroy; it only runs if an engine was
            // created.
            RtcEngine.destroy();
        }
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String str) {
        ToastUtil.showShort(mContext, str);
    }

    /**
     * Agora calls these on its own thread, so view changes go through myHandler.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // The callee joining means the call was answered.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Agora calls this off the main thread, so the views are changed inside a post to
            // myHandler.
            myHandler.post(() -> {
                // Skips the work if the call already ended and the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                // Answering stops the no-answer clock, so 404 is no longer posted.
                timer.cancel();
                stopPlayRing();
                if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                    setupRemoteVideo(uid);
                } else {
                    binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
                    isHandsfreeState = true;
                }
                binding.rlNotAnswered.setVisibility(View.GONE);
                binding.rlAnswer.setVisibility(View.VISIBLE);
                binding.rlAnswerCallFlip.setVisibility(callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) ? View.VISIBLE : View.GONE);
                binding.tvCallNickname.setVisibility(View.VISIBLE);
                binding.tvCallNickname.setText("与" + name + "通话中...");
                // timeCount counts the seconds of the answered call.
                timeThread = new Thread(() -> {
                    // Loops once a second until interrupted; an interrupt during sleep also ends
                    // the thread through the return below.
                    while (!Thread.currentThread().isInterrupted()) {
                        timeCount++;
                        Message mess = Message.obtain();
                        mess.what = TIME_COUNT;
                        // The boxed count is cast back to int in the TIME_COUNT case.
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
            });
        }

        // Reason 1 (dropped) ends the call; the record is only kept locally.
        @Override
        public void onUserOffline(int uid, int reason) {
            // Other reasons end nothing here; for a drop the record is saved locally with the
            // seconds counted so far.
            if (reason == 1) {
                myHandler.post(() -> {
                    myToast("对方掉线了");
                    leaveChannelCancel();
                    sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, 0);
                    finish();
                });
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // The refresh is keyed by the callId stored in SharedUtil when the token arrived.
            myHandler.post(() -> mPresenter.callRefreshToken(SharedUtil.getAccessToken(), SharedUtil.getCallId()));
        }

        // The token has expired, so the refresh joins again instead of renewing.
        @Override
        public void onRequestToken() {
            joined = 1;
            myHandler.post(() -> mPresenter.callRefreshToken(SharedUtil.getAccessToken(), SharedUtil.getCallId()));
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Cleared again in leaveChannelCancel.
            SharedUtil.setBusy(true);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // Reconnecting shows the network banner and a restored connection hides it; other
            // states leave it as it is.
            if (state == Constants.CONNECTION_STATE_RECONNECTING) {
                myHandler.post(() -> binding.tvNetError.setVisibility(View.VISIBLE));
            } else if (state == Constants.CONNECTION_STATE_CONNECTED) {
                myHandler.post(() -> binding.tvNetError.setVisibility(View.GONE));
            }
        }

        @Override
        public void onConnectionLost() {
            myHandler.post(() -> {
                myToast("连接中断");
                leaveChannelCancel();
                // The disconnect record is only saved locally (isSave true) and no command goes to
                // the peer.
                sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, "" + timeCount, true, 0);
                finish();
            });
        }
    };

    /**
     * TIME_COUNT is the duration tick, 404 the no-answer timeout, 605 the end time the server set
     * (the caller's gold runs out).
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case TIME_COUNT:
                    // The tick count is turned into milliseconds for timeParse; for example 75
                    // ticks becomes 75000 ms.
                    binding.tvAnswerTime.setText(HelperUtils.timeParse((int) msg.obj * 1000L));
                    break;
                case 404:
                    timer.cancel();
                    // Removes 404s the timer queued before it was cancelled, so the timeout runs
                    // only once.
                    removeMessages(404);
                    myToast("对方暂时无应答，请稍后再试");
                    leaveChannelCancel();
                    // The callee is told the call was cancelled, and the record is sent without a
                    // duration.
                    sendCmdMessage(YueMianMsgUtils.CALL_CANCEL, 0);
                    sendCallAfterMessage(YueMianMsgUtils.CALL_CANCEL, null, false, 0);
                    finish();
                    break;
                case 605:
                    leaveChannelCancel();
                    // Reason 605 travels in both the command and the record, so both sides can
                    // tell a balance end from a normal hang-up.
                    sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, 605);
                    sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, false, 605);
                    finish();
                    break;
            }
        }
    };

    private void initializeRtcEngine() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            // The engine is created with the base context.
            config.mContext = getBaseContext();
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            // Any failure to create the engine becomes a RuntimeException that propagates out of
            // getCallTokenResponse.
            throw new RuntimeException("Check the error.");
        }
        options = new ChannelMediaOptions();
        // Live-broadcasting profile with the broadcaster role, so this side publishes its own
        // audio and, for video calls, video.
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            isCameraFront = true;
            setupLocalVideo();
        } else {
            mRtcEngine.disableVideo();
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Voice calls set the audio mode to ringtone while ringing; the speaker buttons later
            // switch it to in-communication.
            audioManager.setMode(AudioManager.MODE_RINGTONE);
        }
    }

    private void setupLocalVideo() {
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = new SurfaceView(this);
        binding.localVideoViewContainer.addView(surfaceView);
        // uid 0 in the canvas means the local user; the preview starts before the channel is
        // joined.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        mRtcEngine.startPreview();
    }

    private void setupRemoteVideo(int uid) {
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = new SurfaceView(this);
        // Places the remote surface above other media surfaces in the window, such as the local
        // preview.
        surfaceView.setZOrderMediaOverlay(true);
        binding.remoteVideoViewContainer.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_call_refuse) {//未接通时取消
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_CANCEL, 0);
            sendCallAfterMessage(YueMianMsgUtils.CALL_CANCEL, null, false, 0);
            finish();
        } else if (id == R.id.iv_answer_call_refuse) {//挂断
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, 0);
            sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, false, 0);
            finish();
        } else if (id == R.id.iv_answer_call_flip || id == R.id.iv_call_flip) {
            // Requests the opposite of the current direction, so each tap flips the camera once.
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_answer_call_turn) {//转语音
            switchToVoice();
            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE, 0);
        } else if (id == R.id.iv_answer_call_micro) {
            // Muting does nothing until the engine exists, that is, before the token has arrived.
            if (mRtcEngine == null) {
                return;
            }
            isMuteState = !isMuteState;
            binding.ivAnswerCallMicro.setImageResource(isMuteState ? R.mipmap.page_voice_close_micro : R.mipmap.page_voice_open_micro);
            binding.tvAnswerCallMicro.setText(isMuteState ? "麦克风已关" : "麦克风已开");
            // Stops sending this side's audio; the peer is still heard.
            mRtcEngine.muteLocalAudioStream(isMuteState);
        } else if (id == R.id.iv_answer_call_hf) {
            // isHandsfreeState mirrors the speaker: true means on.
            if (isHandsfreeState) {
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
        }
    }

    /**
     * Video to voice, by this side or (CallSentEvent) by the peer.
     */
    private void switchToVoice() {
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.disableVideo();
        }
        binding.localVideoViewContainer.setVisibility(View.GONE);
        binding.remoteVideoViewContainer.setVisibility(View.GONE);
        binding.rlVoiceBg.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(avatar).into(binding.ivVoiceBg);
        binding.rlAnswerCallFlip.setVisibility(View.GONE);
        binding.rlCallFlip.setVisibility(View.GONE);
        binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
        binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
        binding.rlAnswerCallTurn.setVisibility(View.GONE);
        // Fetched again because video calls never set audioManager in initializeRtcEngine.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        isHandsfreeState = true;
    }

    protected void openSpeakerOn() {
        if (audioManager == null) {
            return;
        }
        // The speaker is only changed when it is not already on; the mode is set either way.
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        // Both speaker switches leave the audio mode at in-communication, replacing the ringtone
        // mode set earlier.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    protected void closeSpeakerOn() {
        if (audioManager == null) {
            return;
        }
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    private void changeCameraDirection(boolean toFront) {
        // switchCamera toggles, so it is only called when the wanted direction differs; the flag
        // follows even without an engine.
        if (isCameraFront != toFront) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
            isCameraFront = toFront;
        }
    }

    /**
     * With the token the engine is created, the channel joined and the callee invited. callId is
     * also stored in SharedUtil, where the token refreshes read it.
     */
    public void getCallTokenResponse(CallTokenBean callTokenBean) {
        if (callTokenBean.getData() != null) {
            // The engine must exist before the join below; a response without data creates nothing
            // and leaves the screen waiting.
            initializeRtcEngine();
            channelName = callTokenBean.getData().getChannel();
            uid = callTokenBean.getData().getUid();
            callId = callTokenBean.getData().getCall();
            SharedUtil.setCallId(callId + "");
            // joinChannel returns 0 on success; that result decides whether a later refresh joins
            // again or renews the token.
            joined = mRtcEngine.joinChannel(callTokenBean.getData().getToken(), channelName, uid, options);
            // The invite goes out after callId is known, so the callee receives the real id.
            sendCmdMessage(YueMianMsgUtils.CALL_INVITE, 0);
            playRing();
        }
    }

    public void getCallTokenError(String msg) {
        // destroy does the remaining cleanup when the activity finishes.
        myToast(msg);
        finish();
    }

    /**
     * Besides the new token the answer may carry remainMinutes (low-balance dialog) and endAt,
     * which schedules the end of the call (605) at that time, or at once if it has passed.
     */
    public void callRefreshTokenResponse(RefreshCallTokenBean msg) {
        if (msg.getData() == null || mRtcEngine == null) {
            return;
        }
        // Joins again when the first join did not return 0 or the token expired; otherwise renews
        // the token in place.
        if (joined != 0) {
            joined = mRtcEngine.joinChannel(msg.getData().getToken(), channelName, uid, options);
        } else {
            mRtcEngine.renewToken(msg.getData().getToken());
        }
        if (msg.getData().getRemainMinutes() != null) {
            // remainGold is cut to an int and shown as a double, for example 37 becomes "37.0".
            initMaleCallNotGoldsDialog("" + (double) msg.getData().getRemainGold().intValue(), "" + msg.getData().getRemainMinutes());
        }
        if (msg.getData().getEndAt() != null) {
            // Milliseconds until endAt; an endAt 30 s ahead gives about 30000.
            long time = HelperUtils.ConverToDate(msg.getData().getEndAt()).getTime() - System.currentTimeMillis();
            if (time > 0) {
                // Only the latest endAt counts; an earlier schedule is dropped.
                if (endAtTimer != null) {
                    endAtTimer.cancel();
                }
                endAtTimer = new Timer();
                endAtTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        myHandler.sendEmptyMessage(605);
                    }
                }, time);
            } else {
                // An endAt that has already passed ends the call at once with 605.
                myHandler.sendEmptyMessage(605);
            }
        }
    }

    /**
     * Call signalling to the callee: call type, call id and reason travel as attributes.
     */
    private void sendCmdMessage(String action, int reasonID) {
        EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        emMessage.setChatType(EMMessage.ChatType.Chat);
        emMessage.addBody(new EMCmdMessageBody(action));
        emMessage.setTo(conversationId);
        emMessage.setAttribute(YueMianMsgUtils.CALL_TYPE, callType);
        emMessage.setAttribute(YueMianMsgUtils.CALL_ID, "" + callId);
        emMessage.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        // Reason 0 is a normal action; the server-end path sends 605.
        emMessage.setAttribute(YueMianMsgUtils.CALL_REASON, reasonID);
        addMsgExt(emMessage);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * Sender and receiver cards (avatar, nickname, city; an empty city becomes "未知").
     */
    private void addMsgExt(EMMessage emMessage) {
        Map<String, String> mSend = new HashMap<>();
        mSend.put("avatarThumbnail", SharedUtil.getHeadImage());
        mSend.put("nickName", SharedUtil.getNickname());
        // An empty city from SharedUtil is sent as "未知".
        mSend.put("city", !TextUtils.isEmpty(SharedUtil.getCity()) ? SharedUtil.getCity() : "未知");

        Map<String, String> mReceive = new HashMap<>();
        mReceive.put("avatarThumbnail", avatar);
        mReceive.put("nickName", name);
        mReceive.put("city", !TextUtils.isEmpty(userCity) ? userCity : "未知");

        // Both cards go as JSON object attributes on the message.
        emMessage.setAttribute("sendUser", new JSONObject(mSend));
        emMessage.setAttribute("receiveUser", new JSONObject(mReceive));
    }

    /**
     * The call record in the conversation. isSave stores it locally only; otherwise it is sent.
     * callTime is null for cancel, busy and refuse.
     */
    private void sendCallAfterMessage(String callState, String callTime, boolean isSave, int reasonId) {
        boolean video = callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(video ? "videoCall" : "voiceCall");
        Map<String, String> map = new HashMap<>();
        map.put("callState", callState);
        // HashMap accepts the null callTime of cancel, busy and refuse records.
        map.put("callTime", callTime);
        body.setParams(map);
        message.addBody(body);
        // A boolean attribute marks the record as video or voice, alongside the custom body event
        // name.
        message.setAttribute(video ? "yuemian_message_video" : "yuemian_message_voice", true);
        message.setAttribute(YueMianMsgUtils.CALL_REASON, reasonId);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        addMsgExt(message);
        if (isSave) {
            EMClient.getInstance().chatManager().saveMessage(message);
        } else {
            EMClient.getInstance().chatManager().sendMessage(message);
        }
        // Posted after every record, whether it was saved or sent.
        EventBus.getDefault().post(new MessageReceivedEvent("2"));
    }

    /**
     * The callee's answers (busy, refuse, hang-up, video to voice, error) arrive as CallSentEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallSentEvent event) {
        // These are separate ifs, not else-if, so an event with several flags set runs every
        // matching branch.
        if (event.isBusy()) {
            myToast("用户正忙");
            leaveChannelCancel();
            sendCallAfterMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, null, false, 0);
            finish();
        }
        if (event.isRefuse()) {
            myToast("对方已拒绝");
            leaveChannelCancel();
            sendCallAfterMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, null, false, 0);
            finish();
        }
        if (event.isHangUp()) {
            // Reason 605 on the callee's hang-up means their gold ran out and gets its own toast.
            myToast(event.getReasonID() == 605 ? "对方金币不足，已挂断" : "对方已挂断");
            leaveChannelCancel();
            // The hang-up record is sent with this side's duration and reason 0.
            sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, false, 0);
            finish();
        }
        if (event.isVideoToVoice()) {
            switchToVoice();
        }
        // A system error leaves the channel and finishes without writing any record.
        if (event.isSystemError()) {
            myToast("内容出错");
            leaveChannelCancel();
            finish();
        }
    }

    /**
     * 播放拨号音, looping until stopPlayRing.
     */
    private void playRing() {
        mediaPlayer = new MediaPlayer();
        try {
            // The ring comes from a raw resource opened through a descriptor range.
            AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor is closed right after setDataSource, which the MediaPlayer API allows
            // once that call returns.
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            // A failure is only printed; the call goes on without a ring tone.
            e.printStackTrace();
        }
    }

    private void stopPlayRing() {
        // Only stops a playing player; the player is released later in destroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Shared by every end path: leaves the channel (if one was joined), stops the ring and clears
     * the busy flag.
     */
    private void leaveChannelCancel() {
        if (mRtcEngine != null) {
            // The preview is stopped before leaving the channel; without an engine only the ring
            // and busy flag are handled.
            mRtcEngine.stopPreview();
            LeaveChannelOptions leaveOptions = new LeaveChannelOptions();
            leaveOptions.stopAllEffect = true;
            leaveOptions.stopAudioMixing = true;
            leaveOptions.stopMicrophoneRecording = true;
            mRtcEngine.leaveChannel(leaveOptions);
        }
        stopPlayRing();
        // Cleared on every call, even when no channel was joined.
        SharedUtil.setBusy(false);
    }

    public void initMaleCallNotGoldsDialog(String mGold, String minutes) {
        // A new dialog replaces the field each time, and the two callbacks dismiss the one stored
        // last.
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, mGold, minutes);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    @Override
    public void onMaleCallToRecharge() {
        // The recharge screen opens first, then the dialog closes; the call itself goes on.
        VoucherCenterActivity.start(this);
        maleCallNotGoldsDialog.dismiss();
    }

    @Override
    public void onMaleCallCancel(String duration) {
        // The duration argument is not used; the dialog just closes.
        maleCallNotGoldsDialog.dismiss();
    }
}
