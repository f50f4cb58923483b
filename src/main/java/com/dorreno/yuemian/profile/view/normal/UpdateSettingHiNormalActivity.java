/*
 * Lets the user edit a greeting made of text and, when DefaultSelectedUtils.showVoiceHi allows it,
 * an optional photo and a short voice clip. The greeting is submitted through
 * SettingHiWordPresenter. initData wires the views and requests the current greeting;
 * onGreetingText loads it into the form and locks the form while any part is pending review. A
 * photo or recording is first pre-uploaded through the presenter, then ossPreUploadResponse puts
 * the file to OSS and keeps the returned URL in imageOssStr or voiceOssStr. A press-and-hold touch
 * listener drives recording, with a background thread counting seconds into myHandler.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.MyGreetingText;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.databinding.ActivityUpdateSettingHiNormalBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.presenter.normal.SettingHiWordPresenter;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements RequestPermissionDialog.OnClickListener so the permission dialog's two buttons call
 * back here; clicks on the other views arrive through onClick, since initData registers this
 * activity as their listener.
 */
public class UpdateSettingHiNormalActivity extends BaseNormalActivity<SettingHiWordPresenter>
        implements RequestPermissionDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(UpdateSettingHiNormalActivity.class);

    /**
     * Assigned only in getLayoutID, so every other view access depends on that having run first.
     */
    private ActivityUpdateSettingHiNormalBinding binding;

    /**
     * OSS URL of the uploaded photo: null before any upload, empty after the close button clears
     * it.
     */
    private String imageOssStr;
    /**
     * URL of the saved recording, set only after a successful audio upload and emptied by the
     * re-record button; complete uses its emptiness to detect an unsaved recording.
     */
    private String voiceOssStr;
    /**
     * Local path of the WebP made from the chosen photo; ossPreUploadResponse uses it to look up
     * the image's object key.
     */
    private String compressStr;
    /**
     * Whole seconds of the saved recording, measured after its upload and sent together with the
     * audio URL.
     */
    private int audioDuration;

    /**
     * Toggles the play button between starting and stopping; handler message 300 also resets it
     * when playback ends.
     */
    private boolean isPlay;
    private MediaPlayer player;
    private WaitingDialog waitingDialog;
    /**
     * Created lazily in startRecord and set back to null after a failed start or a successful
     * stop, which is how the touch listener detects a failed start.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * Handler message code whose msg.obj carries the elapsed recording seconds as an Integer.
     */
    private final int TIME_COUNT = 0x101;
    /**
     * Read in a loop by the counting thread, which keeps counting only while this is true.
     */
    private boolean isRecording;
    /**
     * True once a recording longer than 2 seconds exists but has not yet been uploaded; complete
     * refuses to submit while this holds and voiceOssStr is empty.
     */
    private boolean hasRecord = false;
    /**
     * Either the local recording path or, after onGreetingText, the existing greeting's audio URL;
     * playback and save both read it.
     */
    private String filePath;
    private int timeCount;// 计时的时间。
    /**
     * Volatile so a running counting thread sees when a newer thread has replaced it and exits.
     */
    private volatile Thread timeThread;// 计时的线程

    /**
     * Greeting as last loaded, or null when none exists; the complete button compares the form
     * against it to send only changed fields.
     */
    MyGreetingText orginGreeting;
    private RequestPermissionDialog permissionDialog;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateSettingHiNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Photo and voice sections, and the permission request, appear only when showVoiceHi
        // allows; otherwise only the text is editable.
        if (DefaultSelectedUtils.showVoiceHi(this)) {
            binding.linVoice.setVisibility(View.VISIBLE);
            binding.linPhoto.setVisibility(View.VISIBLE);

            //判断权限
            checkPermission();
        } else {
            binding.linVoice.setVisibility(View.GONE);
            binding.linPhoto.setVisibility(View.GONE);
        }

        binding.updateNicknameTop.titleBtnTitle.setText("设置打招呼语");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);

        binding.ivVoiceRecord.setOnTouchListener(onTouchListener);
        binding.ivVoicePlay.setOnClickListener(this);
        binding.ivVoiceAgain.setOnClickListener(this);

        binding.imgPhoto.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.ivVoiceSave.setOnClickListener(this);
        // Requested after every listener is set, so the form is ready when the greeting arrives.
        mPresenter.fetchMyGreetingText();
    }

    @Override
    public SettingHiWordPresenter getmPresenterInstance() {
        return new SettingHiWordPresenter();
    }

    @Override
    public void destroy() {
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped before the player is released, because handler cases 200,
        // 300 and 400 all read player.
        myHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void reponseError(String errorStr) {
        // Re-enables the complete button, which the submit path disables to block repeated taps.
        binding.updateNicknameTop.titleBtnComplete.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Default to empty so the comparisons below treat a missing greeting as having no content,
        // image or audio.
        String originContent = "", image = "", audio = "";
        switch (id) {
            // Restores the initial record state; clearing voiceOssStr and hasRecord means complete
            // neither blocks nor sends audio afterwards.
            case R.id.iv_voice_again:
                binding.ivVoiceRecord.setVisibility(View.VISIBLE);
                binding.linPlay.setVisibility(View.GONE);
                binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                binding.tvVoiceTime.setText("长按按键开始录制");
                filePath = "";
                voiceOssStr = "";
                audioDuration = 0;
                hasRecord = false;
                break;
            case R.id.iv_voice_play:
                if (!isPlay) {
                    binding.ivVoicePlay.setImageResource(R.mipmap.ic_bofang_voice);
                    // A fresh player is built for each start after releasing the old one, since
                    // the old one may be stopped and would need preparing again.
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
                        binding.ivVoicePlay.setImageResource(R.mipmap.ic_play_stop);
                        break;
                    }
                    // Starts the self-repeating progress updates in handler case 200.
                    myHandler.sendEmptyMessage(200);
                    isPlay = true;
                } else {
                    binding.ivVoicePlay.setImageResource(R.mipmap.ic_play_stop);
                    player.stop();

                    // Shows the position at which playback was stopped.
                    myHandler.sendEmptyMessage(400);
                    isPlay = false;
                }
                break;

            case R.id.img_photo:
                postUserImageFromLocal();
                break;
            // Clears both image strings so complete sends no image.
            case R.id.img_close:
                binding.imgPhoto.setImageResource(R.mipmap.ic_tianjia3);
                binding.imgClose.setVisibility(View.GONE);
                imageOssStr = "";
                compressStr = "";
                break;
            case R.id.title_btn_return:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_voice_save:
                // Filename check comes first, then the MD5 is read from the file; a read failure
                // aborts before the waiting dialog is shown.
                if (TextUtils.isEmpty(filePath)) {
                    myToast("内容不能为空");
                    return;
                }

                String voiceMd5 = null;
                try {
                    voiceMd5 = BinaryUtil.calculateBase64Md5(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    myToast("语音上传失败！");
                    return;
                }

                dialogShow();
                List<OssPreUploadFileBean> voiceList = new ArrayList<>();
                voiceList.add(new OssPreUploadFileBean(filePath, voiceMd5));
                // The upload continues in ossPreUploadResponse with usage greetingAudio, which
                // also dismisses the dialog.
                mPresenter.ossPreUpload(SharedUtil.getAccessToken(), "greetingAudio", voiceList);
                break;
            case R.id.title_btn_complete:
                // A recording kept but not yet saved blocks submission.
                if (hasRecord && TextUtils.isEmpty(voiceOssStr)) {
                    myToast("请先保存录音");
                    return;
                }

                // Stays disabled until reponseError re-enables it or success finishes the
                // activity.
                binding.updateNicknameTop.titleBtnComplete.setEnabled(false);

                String inputText = binding.etUpdateSettingHiInput.getText().toString().trim();
                MyGreetingText greetingText = new MyGreetingText();
                if (orginGreeting != null) {
                    originContent = orginGreeting.getContent();
                    image = orginGreeting.getImage();
                    audio = orginGreeting.getAudio();
                }

                // Content is sent when there was no original text or when the trimmed input
                // differs; an original of "hi" with input " hi " trims to "hi" and leaves content
                // unset.
                if (TextUtils.isEmpty(originContent)) {
                    greetingText.setContent(inputText);
                } else {
                    if (!inputText.equals(originContent)) {
                        greetingText.setContent(inputText);
                    }
                }

                // An image is sent only when a new URL exists and differs from the original; an
                // empty imageOssStr never sets one.
                if (TextUtils.isEmpty(image)) {
                    if (!TextUtils.isEmpty(imageOssStr)) {
                        greetingText.setImage(imageOssStr);
                    }
                } else {
                    if (!TextUtils.isEmpty(imageOssStr) && !imageOssStr.equals(image)) {
                        greetingText.setImage(imageOssStr);
                    }
                }

                // Same rule as the image, with the duration always sent alongside the audio URL.
                if (TextUtils.isEmpty(audio)) {
                    if (!TextUtils.isEmpty(voiceOssStr)) {
                        greetingText.setAudio(voiceOssStr);
                        greetingText.setAudioDuration(audioDuration);
                    }
                } else {
                    if (!TextUtils.isEmpty(voiceOssStr) && !voiceOssStr.equals(audio)) {
                        greetingText.setAudio(voiceOssStr);
                        greetingText.setAudioDuration(audioDuration);
                    }
                }

                mPresenter.putGreetingText(greetingText);
                break;
        }
    }

    public void dialogShow() {
        // Builds a new non-cancelable dialog on each call; dialogCancel dismisses only the most
        // recent one.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void onGreetingTextSuccess() {
        // Finishes right after the toast, which reports success pending review.
        binding.etUpdateSettingHiInput.setEnabled(false);
        Toast.makeText(mContext, "设置成功.等待审核中", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void onGreetingTextWaitingForReview() {
        // Hides or disables every editing control so nothing can be changed while any part of the
        // greeting awaits review.
        binding.updateNicknameTop.titleBtnComplete.setVisibility(View.INVISIBLE);
        binding.ivVoiceAgain.setVisibility(View.INVISIBLE);
        binding.ivVoiceSave.setVisibility(View.INVISIBLE);
        binding.imgClose.setVisibility(View.GONE);
        binding.tvVoiceTime.setEnabled(false);
        binding.imgPhoto.setEnabled(false);
        binding.ivVoiceRecord.setEnabled(false);

        binding.updateNicknameTop.titleBtnComplete.setEnabled(false);
        binding.etUpdateSettingHiInput.setEnabled(false);
        Toast.makeText(mContext, "您的自定义招呼语正在审核中, " + "请耐心等待.", Toast.LENGTH_SHORT).show();
    }

    public void onGreetingText(MyGreetingText greetingText) {
        orginGreeting = greetingText;
        // No stored greeting: the form stays empty with focus on the text input.
        if (orginGreeting == null) {
            binding.etUpdateSettingHiInput.requestFocus();
            return;
        }

        binding.etUpdateSettingHiInput.setText(orginGreeting.getContent());
        if (!TextUtils.isEmpty(orginGreeting.getImage())) {
            // Loads the remote image cropped with 12-pixel rounded corners and shows the close
            // button so it can be removed.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(12));
            Glide.with(this).load(orginGreeting.getImage()).apply(options)
                    .placeholder(R.mipmap.ic_load_photo_fial)
                    .error(R.mipmap.ic_load_photo_fial)
                    .into(binding.imgPhoto);
            binding.imgClose.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(orginGreeting.getAudio())) {
            // Keeps the remote audio URL in filePath so the play button plays it; MediaPlayer
            // accepts a URL as a data source.
            filePath = orginGreeting.getAudio();
            binding.ivVoiceRecord.setVisibility(View.GONE);
            binding.linPlay.setVisibility(View.VISIBLE);
        }

        // Any one of the three statuses being pending locks the whole form.
        if (orginGreeting.getStatus() == MyGreetingText.Status.pending
                || orginGreeting.getAudioStatus() == MyGreetingText.Status.pending
                || orginGreeting.getImageStatus() == MyGreetingText.Status.pending) {
            onGreetingTextWaitingForReview();
        } else {
            binding.updateNicknameTop.titleBtnComplete.setEnabled(true);

            if (orginGreeting.getStatus() == MyGreetingText.Status.rejected) {
                Toast.makeText(mContext, "您的自定义招呼语审核未通过, 请修改后重新提交.", Toast.LENGTH_SHORT).show();
                // Puts the caret at the end of the rejected text and opens the keyboard so it can
                // be edited at once.
                binding.etUpdateSettingHiInput.setSelection(orginGreeting.getContent().length());
                binding.etUpdateSettingHiInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etUpdateSettingHiInput, 1);
            }

            // Image and audio rejections matter only when those sections are shown.
            if (DefaultSelectedUtils.showVoiceHi(this)) {
                if (orginGreeting.getImageStatus() == MyGreetingText.Status.rejected) {
                    Toast.makeText(mContext, "您的自定义打招呼图片审核未通过, 请修改后重新提交.", Toast.LENGTH_SHORT).show();
                }

                if (orginGreeting.getAudioStatus() == MyGreetingText.Status.rejected) {
                    //审核拒绝以后就可以重新录制了
                    binding.linPlay.setVisibility(View.GONE);
                    binding.ivVoiceRecord.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "您的自定义打招呼语音审核未通过, 请修改后重新提交.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 开始录制
     */
    public void startRecord() {
        // Deletes the previous recording file before starting a new one.
        if (filePath != null) {
            File file = new File(filePath);
            file.delete();
        }
        // The new name is the current time as yyyyMMddHHmmss plus record.m4a, in the app's
        // external cache directory.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = df.format(new Date(System.currentTimeMillis()));
        String fileName = date + "record.m4a";
        File file = new File(getExternalCacheDir(), fileName);
        if (file.exists()) {
            file.delete();
        }
        filePath = file.getAbsolutePath();
        log.error("-------filePath------------" + filePath);
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        // MediaRecorder requires this order: source, output format, encoder, output file, prepare,
        // then start.
        try {
            //设置音频源（MediaRecorder.AudioSource.MIC为麦克风录音）
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置输出文件的格式（MediaRecorder.OutputFormat.MPEG_4）
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // A null recorder, as after a failed start or after the 10-second cutoff has already
        // stopped it, throws NullPointerException, which this catch also absorbs.
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            log.error("-----失败----—");
        }
    }


    /**
     * Runs on the main thread and handles both playback progress and the recording timer.
     */
    private final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Shows the current position and, while playing, re-posts itself with no delay; it
                // also sets a completion listener that posts 300.
                case 200:
                    Log.i("whTest", "binding.tvVoiceTime200::" + HelperUtils.timeParse(player.getCurrentPosition()));
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    if (player.isPlaying()) sendEmptyMessage(200);
                    player.setOnCompletionListener(mp -> sendEmptyMessage(300));
                    break;
                // Playback finished: shows the total length, resets the icon and clears isPlay.
                case 300:
                    Log.i("whTest", "binding.tvVoiceTime300::" + HelperUtils.timeParse(player.getDuration()));
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getDuration()));
                    binding.ivVoicePlay.setImageResource(R.mipmap.ic_play_stop);
                    player.stop();
                    isPlay = false;
                    break;
                // Shows the position after a manual stop.
                case 400:
                    Log.i("whTest", "binding.tvVoiceTime400::" + HelperUtils.timeParse(player.getCurrentPosition()));
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    break;
                case TIME_COUNT:
                    // Seconds are converted to milliseconds for HelperUtils.timeParse; a count
                    // under 2 with recording finished shows the prompt instead, so a value of 1
                    // restores the hint text.
                    int tims = (int) msg.obj;
                    tims = tims * 1000;
                    Log.i("whTest", "TIME_COUNT::" + HelperUtils.timeParse(tims));
                    if (tims / 1000 < 2 && !isRecording) {
                        binding.tvVoiceTime.setText("长按按键开始录制");
                    } else {
                        binding.tvVoiceTime.setText(HelperUtils.timeParse(tims));
                    }
                    break;
            }
        }
    };

    /**
     * 开始录制，结束录制，计时实现。
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Recording needs microphone and both storage permissions at press time, whatever
                // checkPermission obtained earlier.
                case MotionEvent.ACTION_DOWN:
                    if (HelperUtils.hasPermission(UpdateSettingHiNormalActivity.this, Manifest.permission.RECORD_AUDIO)
                            && HelperUtils.hasPermission(UpdateSettingHiNormalActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && HelperUtils.hasPermission(UpdateSettingHiNormalActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Reset so the new recording's length starts from zero.
                        timeCount = 0;
                        // 开启录音
                        startRecord();
                        // startRecord leaves the recorder null on failure, so no timer is started
                        // and isRecording stays false.
                        if (mMediaRecorder == null) {
                            myToast("录音启动失败");
                            break;
                        }
                        isRecording = true;
                        // 开始计时
                        timeThread = new Thread(this::countTime);
                        timeThread.start();
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_ongoing);
                    } else {
                        myToast("请先打开录音权限和存储权限");
                    }
                    break;
                // countTime increments before sleeping, so a release at 1.5 s leaves timeCount at
                // 2 and discards the clip, while a release at 2.5 s leaves 3 and keeps it.
                case MotionEvent.ACTION_UP:
                    //手指松开
                    stopRecord();
                    isRecording = false;
                    // 手指松开，看看是不是按太短了
                    if (timeCount > 2) {
                        hasRecord = true;
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.linPlay.setVisibility(View.VISIBLE);
                    } else {
                        //录制语音太短
                        myHandler.removeMessages(TIME_COUNT);
                        myToast("录制的语音必须大于2S!");
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                        filePath = "";
                        binding.tvVoiceTime.setText("长按按键开始录制");
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        // Runs on the background thread: counts one second per pass, posts the count to myHandler,
        // and sleeps.
        private void countTime() {
            while (isRecording) {
                timeCount++;
                Message message = Message.obtain();
                message.what = TIME_COUNT;
                message.obj = timeCount;
                myHandler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Exits silently when a newer thread has replaced this one, so only the latest
                // thread keeps counting.
                if (Thread.currentThread() != timeThread) {
                    return;
                }
                log.error("------timeCount--------" + timeCount);

                //录音时间是10s
                if (timeCount >= 10) {
                    stopRecord();
                    isRecording = false;
                    runOnUiThread(() -> {
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.linPlay.setVisibility(View.VISIBLE);
                        myToast("录制的语音已经达到上限时长!");
                    });
                }
            }

            //录制结束后也要刷新一次计时显示
            Message message = Message.obtain();
            // Posts the final count once the loop ends so the display shows the full length.
            message.what = TIME_COUNT;
            message.obj = timeCount;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Builds a zero-padded minutes:seconds string with seconds rounded to the nearest whole;
     * 75,400 ms gives 1 minute and 15.4 rounded to 15, so "01:15".
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = Math.round(duration % 60000 / 1000f);//四舍五入

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";

        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    public void ossPreUploadResponse(OssPreUploadResultBean data, String usage) {
        // usage picks the local file: greetingAudio uses filePath, greetingImage uses compressStr,
        // and any other usage gives an empty path.
        String imagePath = usage.equals("greetingImage") ? compressStr : "";
        String filePathStr = usage.equals("greetingAudio") ? filePath : imagePath;

        // Keys maps each local path to its object name; an empty map only dismisses the waiting
        // dialog and uploads nothing.
        Map<String, String> keysMap = data.getKeys();
        if (!keysMap.isEmpty()) {
            String fileName = keysMap.get(filePathStr);
            //oss
            String endpoint = data.getEndpoint();
            String accessKeyId = data.getAccessKeyId();
            String bucket = data.getBucket();
            String accessKeySecret = data.getAccessKeySecret();
            String securityToken = data.getSecurityToken();
            String callbackUrl = data.getCallbackUrl();
            String callBackBody = data.getCallbackBody();

            String fileMd5 = null;
            try {
                // The MD5 is computed again here; a read failure leaves it null and the upload
                // still proceeds.
                fileMd5 = BinaryUtil.calculateBase64Md5(filePathStr);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Configures the client with the temporary credentials from this response before the
            // put request uses them.
            MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
            MyOSSClient.getInstance().putFileRequest(bucket, fileName, filePathStr, callbackUrl, callBackBody, fileMd5,
                    new MyOSSClient.PutObjectCallBack() {
                        @Override
                        public void putSuccessResponse(String jsonResponse) {
                            dialogCancel();

                            // The response JSON is read as a plain string map, and its url key
                            // holds the stored file's address.
                            Map<String, String> map = new Gson().fromJson(jsonResponse, new HashMap<>().getClass());
                            String imgUrl = map.get("url");
                            if (usage.equals("greetingAudio")) {
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    voiceOssStr = imgUrl;
                                    Log.i("whTest", "usage" + usage + "url:" + imgUrl);
                                    log.error("-------url----------" + imgUrl);
                                    try {
                                        // 看看文件有多少S
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(filePath);
                                        mediaPlayer.prepare();
                                        // getDuration returns milliseconds, and the integer
                                        // division happens before Math.round, so 4,900 ms gives 4
                                        // seconds.
                                        audioDuration = Math.round(mediaPlayer.getDuration() / 1000);
                                        mediaPlayer.release();
                                        myToast("录音已保存");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Cleared on every successful audio response, even one without a
                                // URL.
                                hasRecord = false;
                            }

                            if (usage.equals("greetingImage")) {
                                // These keys report moderation or server problems for the image;
                                // they are read here and checked on the UI thread below.
                                String warnStr = map.get("warn");
                                String errorStr = map.get("error");
                                String messageStr = map.get("message");
                                String codeStr = map.get("code");

                                if (!TextUtils.isEmpty(imgUrl)) {
                                    imageOssStr = imgUrl;
                                    Log.i("whTest", "usage" + usage + "url:" + imgUrl);

                                    runOnUiThread(() -> {
                                        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(12));
                                        Glide.with(UpdateSettingHiNormalActivity.this).load(imageOssStr).apply(options)
                                                .placeholder(R.mipmap.ic_load_photo_fial)
                                                .error(R.mipmap.ic_load_photo_fial)
                                                .into(binding.imgPhoto);
                                        binding.imgClose.setVisibility(View.VISIBLE);

                                        if (!TextUtils.isEmpty(warnStr)) {
                                            myToast(getString(R.string.male_failed_tips));
                                        }

                                        if (!TextUtils.isEmpty(errorStr)) {
                                            myToast(getString(R.string.male_failed_tips));
                                        }

                                        if (!TextUtils.isEmpty(codeStr)) {
                                            // Code 500 shows the server's message, or a generic
                                            // unknown-error text when none is given.
                                            if (Integer.parseInt(codeStr) == 500) {
                                                if (!TextUtils.isEmpty(messageStr)) {
                                                    myToast(messageStr);
                                                } else {
                                                    myToast("未知错误");
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void putFailureResponse() {
                            // Each usage shows its own failure toast and dismisses the dialog on
                            // the UI thread.
                            if (usage.equals("greetingImage")) {
                                runOnUiThread(() -> {
                                    myToast("图片上传失败！");
                                    dialogCancel();
                                });
                            }

                            if (usage.equals("greetingAudio")) {
                                runOnUiThread(() -> {
                                    myToast("语音上传失败！");
                                    dialogCancel();
                                });
                            }
                        }
                    });

        } else {
            dialogCancel();
        }
    }

    public void dialogCancel() {
        // Dismisses only the dialog most recently created by dialogShow.
        waitingDialog.dismiss();
    }

    private void postUserImageFromLocal() {
        // Opens the picker for one compressed image, then sets the callback that handles the pick.
        PictureSelectorUtils.getInstance().chooseImageCompress(this, 1);
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> list) {
                // An empty result does nothing and no dialog is shown.
                if (list.size() > 0) {
                    dialogShow();

                    List<OssPreUploadFileBean> userImageList = new ArrayList<>();
                    String nativePath = list.get(0).getPath();
                    // A resolved real path replaces the picker's path when one is found.
                    String realPath = HelperUtils.getRealPathFromUri(getBaseContext(), Uri.parse(nativePath));
                    if (!TextUtils.isEmpty(realPath)) {
                        nativePath = realPath;
                    }

                    // The WebP path is kept in compressStr so ossPreUploadResponse can find the
                    // file's object key.
                    compressStr = CompressUtils.compressToWebp(nativePath);

                    String fileMd5 = null;
                    try {
                        fileMd5 = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    userImageList.add(new OssPreUploadFileBean(compressStr, fileMd5));
                    mPresenter.ossPreUpload(SharedUtil.getAccessToken(), "greetingImage", userImageList);
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    /**
     * 请求读写和录制权限
     */
    private void checkPermission() {
        // Only the permanent-denial path shows the explanation dialog; the grant result is
        // ignored, and the touch listener checks permissions again before each recording.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> {
                    //拒绝则提示权限的重要性
                    initPermissionDialog();
                })
                .request((allGranted, grantedList, deniedList) -> {
                });
    }

    public void initPermissionDialog() {
        permissionDialog = new RequestPermissionDialog(mContext, "录音权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
        // The back key closes the whole activity instead of just the dialog, since the voice
        // features cannot work without the permission.
        permissionDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;   //不要把按键事件传递给Dialog
            } else {
                return false;
            }
        });
    }

    @Override
    public void onPermissionSure() {
        //进入到应用权限的Activity
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }
}
