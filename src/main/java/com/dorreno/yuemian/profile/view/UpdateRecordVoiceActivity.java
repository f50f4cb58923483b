/*
 * Records a voice clip while the record button is held, lets the user replay, redo or save it, and
 * on save uploads the file and stores its URL and length as a profile field. initData wires the
 * buttons, requests permissions and asks the presenter for a prompt text. Pressing starts a
 * MediaRecorder and a counter thread that posts one tick per second to myHandler; releasing keeps
 * the clip only past four ticks, and the counter ends recording itself at ten. Saving goes
 * presenter pre-upload, then ossPreUploadResponse uploads through MyOSSClient, then
 * updateUserInfo, and updateUserInfoResponse closes the page. filePath, mMediaRecorder,
 * isRecording and timeCount are shared by the UI thread and the counter thread.
 */
package com.dorreno.yuemian.profile.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.VoiceSignTextBean;
import com.dorreno.yuemian.databinding.ActivityUpdateRecordVoiceBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.presenter.UpdateRecordVoicePresenter;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 录制语音页面
 */
public class UpdateRecordVoiceActivity extends BaseActivity<UpdateRecordVoicePresenter> implements RequestPermissionDialog.OnClickListener {

    private final static Logger log = LoggerFactory.getLogger(UpdateRecordVoiceActivity.class);
    private ActivityUpdateRecordVoiceBinding binding;
    /**
     * Non-null only between a successful startRecord and stopRecord; startRecord nulls it on
     * failure, and the touch handler reads that as a failed start.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Absolute path of the current clip: null before the first recording, "" after a discard or a
     * failed start. It is also the key looked up in the pre-upload result map.
     */
    private String filePath;
    /**
     * Loop condition of the counter thread; both the UI thread and the counter thread write it.
     */
    private boolean isRecording;
    private MediaPlayer player;
    /**
     * Toggles the play button between starting a fresh player and stopping the current one.
     */
    private boolean isPlay;
    private WaitingDialog waitingDialog;
    private RequestPermissionDialog permissionDialog;
    /**
     * URL read from the upload callback and sent to updateUserInfo.
     */
    private String voiceOssStr;
    /**
     * Ticks counted by the counter thread, one per second: compared with 4 on release and capped
     * at 10.
     */
    private int timeCount;
    /**
     * The counter thread currently in charge; countTime exits once this field points to another
     * thread, so an older thread stops after a new press.
     */
    private Thread timeThread;
    private String access_token;
    /**
     * The message code that myHandler treats as a timer tick.
     */
    private final int TIME_COUNT = 0x101;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateRecordVoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.titleBtnTitle.setText("语音签名");
        binding.titleBtnReturn.setOnClickListener(this);
        binding.llVoiceChange.setOnClickListener(this);
        binding.ivVoiceAgain.setOnClickListener(this);
        binding.ivVoiceSave.setOnClickListener(this);
        binding.ivVoicePlay.setOnClickListener(this);
        // Read once here and used for both the pre-upload request and the profile update.
        access_token = SharedUtil.getAccessToken();
        touchListener();

        // The request result is ignored; each press checks the permissions again before recording.
        checkPermission();

        mPresenter.getVoiceSignText();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void touchListener() {
        // Returning true for every event keeps this view as the gesture target, so ACTION_UP is
        // delivered after ACTION_DOWN.
        binding.ivVoiceRecord.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (HelperUtils.hasPermission(this, android.Manifest.permission.RECORD_AUDIO)
                            && HelperUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && HelperUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Reset before starting so a new clip counts from zero.
                        timeCount = 0;
                        startRecord();
                        // startRecord releases and nulls the recorder when prepare or start fails;
                        // breaking here skips the counter thread and the recording icon.
                        if (mMediaRecorder == null) {
                            myToast("录音失败，请稍后重试");
                            break;
                        }
                        isRecording = true;
                        timeThread = new Thread(this::countTime);
                        timeThread.start();
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_ongoing);
                    } else {
                        myToast("请先打开录音权限和存储权限");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A no-op if the counter thread already stopped the recorder at the ten-tick
                    // cap.
                    stopRecord();
                    isRecording = false;
                    if (timeThread != null) {
                        timeThread.interrupt();
                    }
                    // The counter posts a tick at the press and one after each second, so a
                    // release at 3.5 s leaves timeCount at 4 (discarded) and a release just after
                    // 4 s leaves 5 (kept).
                    if (timeCount > 4) {
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.ivVoicePlay.setVisibility(View.VISIBLE);
                        binding.ivVoiceAgain.setVisibility(View.VISIBLE);
                        binding.ivVoiceSave.setVisibility(View.VISIBLE);
                    } else {
                        // Drops queued ticks; the interrupted counter thread still posts one final
                        // tick after leaving its loop, which is why the text reset below is
                        // delayed 500 ms.
                        myHandler.removeMessages(TIME_COUNT);
                        myHandler.removeCallbacksAndMessages(null);
                        myToast("录制的语音必须大于4S!");
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                        // Deleting the short clip and clearing filePath makes a later save show
                        // the empty-content toast.
                        if (!TextUtils.isEmpty(filePath)) new File(filePath).delete();
                        filePath = "";
                        Timer timerRefresh = new Timer();
                        timerRefresh.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> binding.tvVoiceTime.setText("点击按键开始朗读或自由发挥"));
                            }
                        }, 500);
                    }
                    break;
            }
            return true;
        });
    }

    @Override
    public UpdateRecordVoicePresenter getmPresenterInstance() {
        return new UpdateRecordVoicePresenter();
    }

    /**
     * Stops tick and playback messages first, so no handler touches views after this, then ends
     * the counter, recorder, player and loading dialog.
     */
    @Override
    public void destroy() {
        myHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        isRecording = false;
        if (timeThread != null) {
            timeThread.interrupt();
        }
        stopRecord();
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        if (null != waitingDialog && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    /**
     * Also closes the loading dialog left open by a save whose request failed.
     */
    @Override
    public void reponseError(String msg) {
        myToast(msg);
        if (null != waitingDialog && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.title_btn_return) {
            finish();
        } else if (vId == R.id.ll_voice_change) {//换一换
            // The new text arrives later in voiceSignTextResponse.
            mPresenter.getVoiceSignText();
        } else if (vId == R.id.iv_voice_again) {//重新录制
            binding.ivVoiceRecord.setVisibility(View.VISIBLE);
            binding.ivVoicePlay.setVisibility(View.GONE);
            binding.ivVoiceAgain.setVisibility(View.GONE);
            binding.ivVoiceSave.setVisibility(View.GONE);
            binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
            binding.tvVoiceTime.setText("点击按键开始朗读或自由发挥");
            // Redo discards the file on disk as well as the path.
            if (!TextUtils.isEmpty(filePath)) new File(filePath).delete();
            filePath = "";
        } else if (vId == R.id.iv_voice_save) {//保存语音
            if (TextUtils.isEmpty(filePath)) {
                myToast("内容不能为空");
                return;
            }
            // Base64 MD5 of the file content, left null if reading fails; the presenter answers
            // through ossPreUploadResponse or reponseError.
            String md5 = null;
            try {
                md5 = BinaryUtil.calculateBase64Md5(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stays up until reponseError, an upload failure, an empty key map or
            // updateUserInfoResponse dismisses it.
            dialogShow();
            List<OssPreUploadFileBean> list = new ArrayList<>();
            OssPreUploadFileBean fb = new OssPreUploadFileBean(filePath, md5);
            list.add(fb);
            mPresenter.ossPreUpload(access_token, "voice", list);
        } else if (vId == R.id.iv_voice_play) {//播放语音
            if (!isPlay) {
                binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_playing);
                // Each play builds a fresh player from filePath, releasing the previous one first.
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setDataSource(filePath);
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts the mHandler loop that refreshes the position while playing.
                mHandler.sendEmptyMessage(200);
                isPlay = true;
            } else {
                binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                // After stopping, message 400 shows the position where playback stopped.
                player.stop();
                mHandler.sendEmptyMessage(400);
                isPlay = false;
            }
        }
    }

    public void voiceSignTextResponse(VoiceSignTextBean bean) {
        if (bean != null) {
            binding.tvVoiceContent.setText(bean.getVoiceSignaturesText());
        }
    }

    /**
     * A denial that may still be explained closes the page; a permanent denial opens the dialog
     * that leads to app settings. The grant result itself is not used.
     */
    private void checkPermission() {
        /**
         * 申请权限
         */
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    finish();
                })
                .onForwardToSettings((scope, deniedList) -> {
                    initPermissionDialog();
                })
                .request((allGranted, grantedList, deniedList) -> {
                });
    }

    /**
     * 选择权限弹框
     */
    public void initPermissionDialog() {
        // Touching outside only dismisses the dialog, while the back key finishes the whole page.
        permissionDialog = new RequestPermissionDialog(mContext, "录音权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                finish();
                return true;
            }
            return false;
        });
    }

    /**
     * 关闭权限弹框
     */
    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    /**
     * 显示loading动画
     */
    public void dialogShow() {
        // Creates a new dialog on each call; dialogCancel dismisses only the most recent one and
        // expects dialogShow to have run.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    public void startRecord() {
        // Deletes the previous clip before a new one replaces it in filePath.
        if (null != filePath) {
            File file = new File(filePath);
            file.delete();
        }
        // Named by the current second plus "record.m4a"; two presses in the same second reuse the
        // name, so an existing file is deleted first.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "record.m4a";
        File outFile = new File(getExternalCacheDir(), fileName);
        if (outFile.exists()) {
            outFile.delete();
        }
        filePath = outFile.getAbsolutePath();
        log.error("-------filePath------------" + filePath);

        if (null == mMediaRecorder) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            new File(filePath).delete();
            filePath = "";
        }
    }

    public void stopRecord() {
        try {
            if (mMediaRecorder != null) {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when released right after pressing.
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (RuntimeException e) {
            log.error("-----失败----—" + e.getMessage());
            // The counter thread may have released and cleared it at the 10-tick cap meanwhile.
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    private void countTime() {
        // Runs on its own thread; the identity check lets a newer press retire this thread.
        while (isRecording && timeThread == Thread.currentThread()) {
            timeCount++;
            Message msg = Message.obtain();
            msg.what = TIME_COUNT;
            msg.obj = timeCount;
            myHandler.sendMessage(msg);
            try {
                // An interrupt from release or destroy wakes this sleep; the loop then checks the
                // cap and exits once isRecording is false.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            log.error("------timeCount--------" + timeCount);
            // With ticks at 0 s through 9 s, the tenth tick's sleep ends about 10 s after the
            // press, when recording stops and the replay, redo and save buttons appear.
            if (timeCount >= 10) {
                stopRecord();
                isRecording = false;
                runOnUiThread(() -> {
                    binding.ivVoiceRecord.setVisibility(View.GONE);
                    binding.ivVoicePlay.setVisibility(View.VISIBLE);
                    binding.ivVoiceAgain.setVisibility(View.VISIBLE);
                    binding.ivVoiceSave.setVisibility(View.VISIBLE);
                    myToast("录制的语音已经达到上限时长!");
                });
            }

        }
        // Posts the last count again after the loop so the display ends on the final value.
        Message msg = Message.obtain();
        msg.what = TIME_COUNT;
        msg.obj = timeCount;
        myHandler.sendMessage(msg);
    }

    /**
     * Created as a field on the main thread, so ticks posted from the counter thread are handled
     * there; seconds are turned into milliseconds for timeParse.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == TIME_COUNT) {
                int time = (int) msg.obj;
                binding.tvVoiceTime.setText(HelperUtils.timeParse(time * 1000));
            }
        }
    };

    /**
     * 播放进度：200 刷新进度，300 播放完成，400 暂停时刷新
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 200:
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    if (player.isPlaying()) {
                        sendEmptyMessage(200);
                    }
                    player.setOnCompletionListener(mp -> sendEmptyMessage(300));
                    break;
                case 300:
                    // On completion the text shows the full duration and the button returns to its
                    // start state.
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getDuration()));
                    binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                    player.stop();
                    isPlay = false;
                    break;
                case 400:
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    break;
            }
        }
    };


    /**
     * 跳转到App详情
     */
    @Override
    public void onPermissionSure() {
        // Opens the app details screen and finishes this page, so permissions are checked again
        // when it is reopened.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
        finish();
    }

    /**
     * 关闭权限弹框并结束页面
     */
    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
        finish();
    }

    /**
     * Called by the presenter after the profile field is saved.
     */
    public void updateUserInfoResponse(BaseResponseBean bean) {
        dialogCancel();
        myToast("设置成功");
        finish();
    }

    public void ossPreUploadResponse(OssPreUploadResultBean bean) {
        Map<String, String> map = bean.getKeys();
        // The map is keyed by local file path; an empty map only closes the loading dialog.
        if (!map.isEmpty()) {
            String key = map.get(filePath);
            String endpoint = bean.getEndpoint();
            String accessKeyId = bean.getAccessKeyId();
            String bucket = bean.getBucket();
            String accessKeySecret = bean.getAccessKeySecret();
            String securityToken = bean.getSecurityToken();
            String callbackUrl = bean.getCallbackUrl();
            String callbackBody = bean.getCallbackBody();

            String md5 = null;
            try {
                md5 = BinaryUtil.calculateBase64Md5(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The temporary credentials from the pre-upload result configure the client before the
            // upload.
            MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
            MyOSSClient.getInstance().putFileRequest(bucket, key, filePath, callbackUrl, callbackBody, md5,
                    new MyOSSClient.PutObjectCallBack() {
                        @Override
                        public void putSuccessResponse(String data) {
                            Gson gson = new Gson();
                            // The upload callback body is parsed as JSON and only its "url" entry
                            // is used.
                            Map<String, String> resultMap = gson.fromJson(data, new HashMap().getClass());
                            String url = resultMap.get("url");
                            if (!TextUtils.isEmpty(url)) {

                                voiceOssStr = url;
                                log.error("-------url----------" + url);

                                // A separate player is prepared only to read the duration, and it
                                // is released in finally.
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(filePath);
                                    mediaPlayer.prepare();// 必须初始化完成后才能获得时长
                                    // 可以通过音频播放器来获取音频信息
                                    int duration = mediaPlayer.getDuration();
                                    // duration / 1000 is integer division before Math.round sees
                                    // it, so 7890 ms gives 7.
                                    int timeSec = Math.round(duration / 1000);
                                    mPresenter.updateUserInfo(access_token, "voiceSignatures", voiceOssStr, timeSec);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> {
                                        myToast("语音上传失败！");
                                        dialogCancel();
                                    });
                                } finally {
                                    mediaPlayer.release();
                                }
                            } else {
                                runOnUiThread(() -> {
                                    myToast("语音上传失败！");
                                    dialogCancel();
                                });
                            }
                        }

                        @Override
                        public void putFailureResponse() {
                            // UI work in the upload callbacks is posted with runOnUiThread.
                            runOnUiThread(() -> {
                                myToast("语音上传失败！");
                                dialogCancel();
                            });
                        }
                    });

        } else {
            dialogCancel();
        }
    }
}
