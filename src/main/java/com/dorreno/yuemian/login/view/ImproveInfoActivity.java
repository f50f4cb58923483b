/*
 * Collects a new account's profile and then signs the user in. Choosing a gender sets mGender,
 * makes the name and invite fields editable and switches the female-only tips. An avatar goes
 * through pick, crop, WebP compression, an MD5 digest, a pre-upload request and then either an
 * upload or a lookup of an existing URL, which leaves headOssStr set. Submitting validates the
 * form and sends it with that URL. Its response triggers a profile fetch, the chat sign-in,
 * copying the profile into SharedUtil and the local user table, and a fresh task on the main
 * screen. compressStr ties the avatar request to its response, so only one avatar upload should be
 * in flight at a time.
 */
package com.dorreno.yuemian.login.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.RandomNicknameBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityImproveInfoBinding;
import com.dorreno.yuemian.login.presenter.ImproveInfoPresenter;
import com.dorreno.yuemian.login.widget.UploadFailedTipDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.KeyboardUtils;
import com.dorreno.yuemian.utils.PickerViewUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 完善资料：注册后填写性别、头像、昵称、生日、城市、微信号和邀请码。Extra "inviteCode" pre-fills the
 * invite code.
 */
public class ImproveInfoActivity extends BaseActivity<ImproveInfoPresenter> {
    private static final Logger log = LoggerFactory.getLogger(ImproveInfoActivity.class);
    private ActivityImproveInfoBinding binding;
    /**
     * null means no gender has been chosen yet; true is male and false is female. The touch guards
     * and the random-name, birth-date and submit branches check it first. initData selects male at
     * once, so it is normally set.
     */
    private Boolean mGender;
    /**
     * Set to "male" or "female" from mGender just before each presenter call that sends a gender.
     */
    private String genderStr;
    /**
     * Birth date text from the time picker. Submit is refused while it is empty.
     */
    private String ageStr;
    private String access_token;
    /**
     * Avatar URL. It is set by the upload callback, or read from urls when the server already has
     * the file. It stays null when no avatar was uploaded and is passed to completeUserInfo even
     * then, because submit does not require an avatar.
     */
    private String headOssStr;
    /**
     * Path of the compressed avatar file. The pre-upload response keys its maps by this path, so
     * it must not change between ossPreUpload and ossPreUploadResponse.
     */
    private String compressStr;
    private UploadFailedTipDialog tipDialog;
    /**
     * "warn" or "error" from the last upload result, whichever was applied last. It is handed to
     * the tip dialog and is null until an upload reports one.
     */
    private String mLevel;
    /**
     * Starts empty, so submit sends an empty string when no city was picked.
     */
    private String cityStr = "";

    @Override
    protected View getLayoutID() {
        binding = ActivityImproveInfoBinding.inflate(getLayoutInflater());

        // Every clickable view uses this activity as its listener, and onClick tells them apart by
        // view id.
        binding.improveReturn.setOnClickListener(this);
        binding.rlImproveMan.setOnClickListener(this);
        binding.rlImproveWoman.setOnClickListener(this);
        binding.rlImproveHead.setOnClickListener(this);
        binding.rlImproveRandomName.setOnClickListener(this);
        binding.rlImproveAge.setOnClickListener(this);
        binding.rlImproveBtn.setOnClickListener(this);
        binding.improveUserState.setOnClickListener(this);
        binding.etImproveCity.setOnClickListener(this);

        // The female-only tips start hidden. The woman branch shows them and the man branch hides
        // them again.
        binding.femaleAvatarTip.setVisibility(View.GONE);
        binding.femaleWechatNoTip.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    protected void initData() {

        // The token is read once here. Every later presenter call uses this copy.
        access_token = SharedUtil.getAccessToken();
        String inviteCode = getIntent().getStringExtra("inviteCode");
        if (!TextUtils.isEmpty(inviteCode)) {
            binding.etImproveInvoteCode.setText(inviteCode);
        }

        // The name and invite fields do not take focus from a touch until a gender is chosen. Both
        // gender branches turn it back on.
        binding.etImproveNameInput.setFocusableInTouchMode(false);
        binding.etImproveInvoteCode.setFocusableInTouchMode(false);

        // Returning true consumes the touch and shows a toast while no gender is set. Returning
        // false lets the EditText handle the touch as usual.
        binding.etImproveNameInput.setOnTouchListener((v, event) -> {
             if (mGender == null){
                 myToast("请先选择性别");
                 return true;
             }else {
                 return false;
             }
        });
        binding.etImproveInvoteCode.setOnTouchListener((v, event) -> {
            if (mGender == null){
                myToast("请先选择性别");
                return true;
            }else {
                return false;
            }
        });

        // Runs the man branch of onClick, so the screen opens with male selected and both text
        // fields editable.
        binding.rlImproveMan.callOnClick();

    }

    @Override
    public ImproveInfoPresenter getmPresenterInstance() {
        return new ImproveInfoPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String content){
        ToastUtil.showShort(mContext, content);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.improve_return) {
            finish();
        } else if (id == R.id.rl_improve_man) {

            mGender = true;

            // The man and woman pair acts as a two-way toggle: the chosen side gets its colored
            // background, white text and "off" icon, and the other side is reset to grey.
            binding.rlImproveMan.setBackground(getDrawable(R.drawable.rightangle_68c7fc_ra24));
            binding.ivImproveMan.setImageResource(R.mipmap.page_improve_man_off);
            binding.tvImproveMan.setTextColor(getColor(R.color.white));

            binding.rlImproveWoman.setBackground(getDrawable(R.drawable.rightangle_434343_right_ra24));
            binding.ivImproveWoman.setImageResource(R.mipmap.page_improve_woman_on);
            binding.tvImproveWoman.setTextColor(getColor(R.color.color_ADADAD));

            binding.etImproveNameInput.setFocusableInTouchMode(true);
            binding.etImproveInvoteCode.setFocusableInTouchMode(true);
            binding.femaleAvatarTip.setVisibility(View.GONE);
            binding.femaleWechatNoTip.setVisibility(View.GONE);

        } else if (id == R.id.rl_improve_woman) {

            mGender = false;

            binding.rlImproveWoman.setBackground(getDrawable(R.drawable.rightangle_f99ec7_right_ra24));
            binding.ivImproveWoman.setImageResource(R.mipmap.page_improve_woman_off);
            binding.tvImproveWoman.setTextColor(getColor(R.color.white));

            binding.rlImproveMan.setBackground(getDrawable(R.drawable.rightangle_434343_ra24));
            binding.ivImproveMan.setImageResource(R.mipmap.page_improve_man_on);
            binding.tvImproveMan.setTextColor(getColor(R.color.color_ADADAD));

            binding.etImproveNameInput.setFocusableInTouchMode(true);
            binding.etImproveInvoteCode.setFocusableInTouchMode(true);
            // Choosing woman shows the avatar and WeChat tips that the man branch hides.
            binding.femaleAvatarTip.setVisibility(View.VISIBLE);
            binding.femaleWechatNoTip.setVisibility(View.VISIBLE);

        } else if (id == R.id.rl_improve_head) {

            // The picker is launched first and the callback is attached right after. This works
            // because the result arrives later, and it replaces any callback an earlier tap left
            // on the shared picker instance.
            PictureSelectorUtils.getInstance().chooseImageCrop(this);
            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> selectList) {

                    // Only the first selected item is used, through its cropped file path.
                    String s1 = selectList.get(0).getCutPath();

                    // The preview comes straight from the cropped file, so it appears before any
                    // upload starts or succeeds.
                    Glide.with(ImproveInfoActivity.this).load(s1).into(ImproveInfoActivity.this.binding.improveUserHead);

                    // If the path resolves to a real file path, that path is used. Otherwise the
                    // cropped path is kept as it is.
                    String realPathFromUri = HelperUtils.getRealPathFromUri(mContext, Uri.parse(s1));

                    if (!TextUtils.isEmpty(realPathFromUri)) {
                        s1 = realPathFromUri;
                    }

                    // The compressed path goes into the field rather than a local variable,
                    // because ossPreUploadResponse needs it again to look up the object key and
                    // the existing URL.
                    compressStr = CompressUtils.compressCutToWebp(s1);

                    String compressMD5 = null;
                    try {
                        // If hashing fails, compressMD5 stays null and the pre-upload request is
                        // still sent.
                        compressMD5 = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 文件oss服务器，存储相对地址 + MD5
                    List<OssPreUploadFileBean> files = new ArrayList<>();
                    files.add(new OssPreUploadFileBean(compressStr, compressMD5));

                    // The result comes back in ossPreUploadResponse. "avatar" is the category
                    // passed to the server.
                    mPresenter.ossPreUpload(access_token, "avatar", files);

                }

                @Override
                public void onPicSelectorCancel() {

                }
            });

        } else if (id == R.id.rl_improve_random_name) {

            if (mGender == null){
                myToast("请先选择性别");
                return;
            }

            if (mGender) {
                genderStr = "male";
            } else {
                genderStr = "female";
            }

            // The server's suggestion for this gender arrives in randomNicknameResponse.
            mPresenter.randomNickname(genderStr,access_token);

        } else if (id == R.id.rl_improve_age) {

            if (mGender == null){
                myToast("请先选择性别");
            }else {
                TimePicker();
            }


        } else if (id == R.id.et_improve_city) {

            // Keeps the picked city both in cityStr, which is sent on submit, and in the field's
            // text.
            PickerViewUtils.getInstance().CustomCityPicker(mContext, city -> {
                cityStr = city;
                binding.etImproveCity.setText(city);
            });

        } else if (id == R.id.rl_improve_btn) {

            // Checks run in order: gender, birth date, nickname, and the first failure stops the
            // submit. Invite code, WeChat ID, city and avatar are optional.
            if (mGender == null){
                myToast("请先选择性别");
                return;
            }
            if (mGender) {
                genderStr = "male";
            } else {
                genderStr = "female";
            }
            if (TextUtils.isEmpty(ageStr)){
                myToast("请选择您的出生日期");
                return;
            }
            // The nickname is taken as typed, while the invite code and WeChat ID are trimmed.
            String nickName = binding.etImproveNameInput.getText().toString();
            if (TextUtils.isEmpty(nickName)){
                myToast("请输入您的昵称");
                return;
            }

            String invoteCode = binding.etImproveInvoteCode.getText().toString().trim();
            String wechatNo = binding.etImproveWechatNo.getText().toString().trim();

            // On success the chain continues in completeUserInfoResponse.
            mPresenter.completeUserInfo(access_token,genderStr,headOssStr,nickName,ageStr,invoteCode,wechatNo,cityStr);

        } else  if (id == R.id.improve_user_state){
            // mLevel can still be null here if no upload reported a warn or error.
            failedTipShow(mLevel);
        }

    }

    public void failedTipShow(String mLevel) {
        // A new dialog is made on each call, and back and outside touches cannot close it.
        // failedTipCancel dismisses the most recent one.
        tipDialog = new UploadFailedTipDialog(this,mLevel);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        // 开启显示
        tipDialog.show();
    }

    public void failedTipCancel(){
        // tipDialog exists only after failedTipShow has run.
        tipDialog.dismiss();
    }

    private void TimePicker() {
        PickerViewUtils.getInstance().CustomTimePicker(mContext, s -> {

            // Besides filling the label, the picked date switches its text to the darker color
            // used for entered values.
            ageStr = s;

            binding.tvImproveAge.setText(ageStr);
            binding.tvImproveAge.setTextColor(getResources().getColor(R.color.color_333333));
        });

    }

    public void randomNicknameResponse(RandomNicknameBean bean) {
        // 随机昵称：
        String nickName = bean.getData().getNickname();
        log.error("-------nickName----------"+nickName);

        // An empty suggestion leaves whatever the user already typed.
        if (!TextUtils.isEmpty(nickName)){
            binding.etImproveNameInput.setText(nickName);
        }

    }

    public void completeUserInfoResponse(BaseResponseBean bean) {
        // 完善信息：
        if (bean != null){
            mPresenter.getLoginUser(access_token);
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO user = bean.getData().getUserMessage();
        // The hxId from the profile is the chat user name for the sign-in.
        loginIM(bean.getData().getHxId(), user);
    }

    public void ossPreUploadResponse(OssPreUploadResultBean bean) {

        Map<String, String> keys = bean.getKeys();
        Map<String, String> urls = bean.getUrls();

        // A non-empty keys map means the file still has to be uploaded, under the object key
        // stored for compressStr. An empty map means the server already holds it.
        if (keys != null && !keys.isEmpty()) {
            String ossObjectKey = keys.get(compressStr);
            String endpoint = bean.getEndpoint();
            String accessKeyId = bean.getAccessKeyId();
            String bucket = bean.getBucket();
            String accessKeySecret = bean.getAccessKeySecret();
            String securityToken = bean.getSecurityToken();
            String callbackUrl = bean.getCallbackUrl();
            String callbackBody = bean.getCallbackBody();
            String compressMD5 = null;
            try {
                // The MD5 is computed again here, from the same file, for the upload request.
                compressMD5 = BinaryUtil.calculateBase64Md5(compressStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The client is configured again for each upload with the temporary credentials from
            // this response.
            MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);

            MyOSSClient.getInstance().putFileRequest(bucket, ossObjectKey, compressStr, callbackUrl, callbackBody, compressMD5,
                    new MyOSSClient.PutObjectCallBack() {
                        @Override
                        public void putSuccessResponse(String result) {
                            // The upload result is JSON. Its url, warn, error, message and code
                            // fields are read as strings, and any that are absent come back null.
                            Map<String, String> map = new Gson().fromJson(result, new HashMap<String, String>().getClass());
                            String url = map.get("url");
                            String warn = map.get("warn");
                            String error = map.get("error");
                            String message = map.get("message");
                            String code = map.get("code");

                            if (!TextUtils.isEmpty(url)) {
                                // headOssStr is set in the callback itself, before the UI block
                                // below runs, and only when a URL came back.
                                headOssStr = url;
                                log.error("-------url----------"+url);
                            }

                            // View changes and toasts are posted to the main thread because they
                            // run inside the upload callback.
                            runOnUiThread(() -> {
                                if (!TextUtils.isEmpty(warn)){
                                    binding.improveUserState.setVisibility(View.VISIBLE);
                                    binding.improveUserState.setImageResource(R.mipmap.page_failed_pass_yellow_small);
                                    mLevel = "warn";
                                }
                                // warn and error can both be present. error is checked second, so
                                // it wins: the icon turns red and mLevel becomes "error".
                                if (!TextUtils.isEmpty(error)){
                                    binding.improveUserState.setVisibility(View.VISIBLE);
                                    binding.improveUserState.setImageResource(R.mipmap.page_failed_pass_red_small);
                                    mLevel = "error";
                                }

                                // Only code 500 shows a toast, with the server message or a
                                // generic fallback. Other codes are ignored.
                                if (!TextUtils.isEmpty(code)){
                                    int i = Integer.parseInt(code);
                                    if (i == 500){
                                        if (!TextUtils.isEmpty(message)){
                                            myToast(message);
                                        }else {
                                            myToast("未知错误");
                                        }
                                    }
                                }
                            });
                        }
                        @Override
                        public void putFailureResponse() {
                            runOnUiThread(() -> myToast("图片上传失败！"));
                        }
                    });
        } else {
            // oss服务已经存在该文件，则取文件URL即可
            headOssStr = urls.get(compressStr);
        }
    }

    // 登录环信并保存用户信息
    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO) {
        // A successful sign-in and error code 200 take the same path, saving the profile and
        // opening the main screen. Any other error is only shown as a toast.
        EMClient.getInstance().login(userName, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                setUserPre(userName, messageDTO);
                toMain();
            }

            @Override
            public void onError(int code, String message) {
                log.error("登录聊天服务器失败！" + message);
                if (code == 200) {// 用户已登录
                    setUserPre(userName, messageDTO);
                    toMain();
                } else {
                    reponseError("登录失败 " + message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void toMain() {
        Intent intent = MainActivity2.starter(mContext, 0, SharedUtil.isNormalMode());
        // Clearing the task removes the login and profile screens, so back does not return to
        // them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //保存个人信息
    private void setUserPre(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO dto) {
        // Loads the stored conversations, then copies the profile into SharedUtil. For example,
        // sex 1 stores "1", and any other value such as 0 or 2 stores "2".
        EMClient.getInstance().chatManager().loadAllConversations();
        SharedUtil.setUserId(dto.getUserId() + "");
        SharedUtil.setHeadImage(dto.getAvatarThumbnail());
        SharedUtil.setNickname(dto.getNickName());
        SharedUtil.setAge(dto.getBron());
        SharedUtil.setCity(dto.getUserCity());
        SharedUtil.setJob(dto.getJob());
        SharedUtil.setVipTime(dto.getVipTime());
        SharedUtil.setAuthenticationtype(dto.getAuthenticationType() + "");
        SharedUtil.setPhoneNumber(dto.getPhoneNumber());
        SharedUtil.setMessageFlag(dto.getMessageFlag());
        SharedUtil.setGust(dto.isGuest());
        SharedUtil.setGender(dto.getSex() == 1 ? "1" : "2");
        SharedUtil.setImId(userName);

        // The local user row holds the avatar URL with the resize query appended. It is inserted
        // if no row for this user name exists, and updated otherwise.
        EMMUser emmUser = new EMMUser(userName, dto.getNickName(), dto.getAvatar() + "?imageView2/1/w/200/h/200", dto.getUserCity());
        if (DaoManager.getInstance(mContext).queryUserByUserName(userName) == null) {
            DaoManager.getInstance(mContext).insertUser(emmUser);
        } else {
            DaoManager.getInstance(mContext).updateUser(emmUser);
        }
        Context appContext = getApplicationContext();
        // The provider is installed on the shared chat UI and outlives this screen, so it captures
        // the application context instead of the activity.
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser user = new EaseUser(username);
            EMMUser cached = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (cached != null) {
                user.setNickname(cached.getNickName());
                user.setAvatar(cached.getAvatar());
            }
            return user;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on each touch-down before the views see it. super still delivers the
        // event, so taps work as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, this.getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

}
