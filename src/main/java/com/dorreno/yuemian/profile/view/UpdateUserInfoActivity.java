/*
 * Shows the signed-in user's profile and lets the user edit it. initData wires every row to
 * onClick, opens a blocking wait dialog and builds the fixed picker lists, and onResume asks the
 * presenter for the profile. getLoginUserResponse fills the views and stores the result in
 * mUserInfoBean, which onClick needs before it reacts to any tap. Simple fields are edited in
 * place with picker dialogs that each send one key/value update, while nickname, signature, tags
 * and WeChat number go through child screens whose results come back in onActivityResult. An
 * avatar change runs as a chain: crop, WebP compression, presenter pre-upload, an optional OSS
 * put, then updateUserInfo, with updateFlag held at "head" across the whole chain.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.databinding.ActivityUpdateUserInfoBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.UserInfoTagAdapter;
import com.dorreno.yuemian.profile.presenter.UpdateInfoPresenter;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PickerViewUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserInfoActivity extends BaseActivity<UpdateInfoPresenter> {

    private static final Logger log = LoggerFactory.getLogger(UpdateUserInfoActivity.class);
    /**
     * Request code for the WeChat number screen; the other child screens use literal codes 2
     * (tags), 3 (signature) and 4 (nickname), and onActivityResult checks all four.
     */
    private static final int REQUEST_CODE_UPDATE_WECHAT_NUM = 5;
    private ActivityUpdateUserInfoBinding binding;
    /**
     * headOssStr is the current avatar URL, taken from each profile load or from the upload reply;
     * compressStr is the local WebP path, used both as the uploaded file and as the key into the
     * pre-upload maps; updateFlag names the edit in progress, and only its "head" value is read
     * elsewhere.
     */
    private String access_token, headOssStr, compressStr, updateFlag;
    private WaitingDialog waitingDialog;
    /**
     * mGender is read once in initData and chooses the job list; the other strings only keep the
     * last picked values.
     */
    private String mGender, ageStr, jobStr, moneyStr, eduStr, affStr, heightStr, weightStr;
    /**
     * The tag adapter is built on this very list, so it is always changed in place with
     * clear/addAll followed by notifyDataSetChanged, never replaced.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    /**
     * Null until the first successful profile load; onClick ignores every tap while it is null.
     */
    private LoginUserInfoBean mUserInfoBean;
    private UserInfoTagAdapter adapter;
    /**
     * The option lists below are filled once by addJobData and then only read by the pickers.
     */
    private final ArrayList<String> manJobItem = new ArrayList<>();
    private final ArrayList<String> womanJobItem = new ArrayList<>();
    private final ArrayList<String> moneyItem = new ArrayList<>();
    private final ArrayList<String> educationItem = new ArrayList<>();
    private final ArrayList<String> emoItem = new ArrayList<>();
    private final ArrayList<String> heightItem = new ArrayList<>();
    private final ArrayList<String> weightItem = new ArrayList<>();

    @Override
    protected View getLayoutID() {
        // Every other method reaches views through binding, so it must be assigned here before
        // initData runs.
        binding = ActivityUpdateUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.updateInfoTop.tvOneTitle.setText("我的资料");
        mGender = SharedUtil.getGender();
        access_token = SharedUtil.getAccessToken();
        binding.updateInfoTop.oneTitleReturn.setOnClickListener(view -> finish());
        binding.rlUpdateHead.setOnClickListener(this);
        binding.rlUpdateVoice.setOnClickListener(this);
        binding.rlUpdateNickname.setOnClickListener(this);
        binding.rlUpdateSex.setOnClickListener(this);
        binding.rlUpdateErcode.setOnClickListener(this);
        binding.rlUpdateAge.setOnClickListener(this);
        binding.rlUpdateJob.setOnClickListener(this);
        binding.rlUpdateHeight.setOnClickListener(this);
        binding.rlUpdateWeight.setOnClickListener(this);
        binding.rlUpdateMoney.setOnClickListener(this);
        binding.rlUpdateEducation.setOnClickListener(this);
        binding.rlUpdateAffective.setOnClickListener(this);
        binding.rlUpdateSign.setOnClickListener(this);
        binding.rlUpdateMytag.setOnClickListener(this);
        binding.rlUpdateWechatNo.setOnClickListener(this);
        // Shown before onResume sends the first profile request; getLoginUserResponse or
        // reponseError closes it.
        dialogShow();
        addJobData();
        initAdapter();
    }

    /**
     * Fills every fixed picker list, not only the jobs. Calling it again would append duplicate
     * entries, since the lists are never cleared.
     */
    private void addJobData() {
        manJobItem.add("IT");
        manJobItem.add("高管");
        manJobItem.add("医生");
        manJobItem.add("律师");
        manJobItem.add("金融");
        manJobItem.add("公务员");
        manJobItem.add("健身教练");
        manJobItem.add("建筑师");
        manJobItem.add("游戏");
        manJobItem.add("摄影师");
        manJobItem.add("自由职业");
        womanJobItem.add("护士");
        womanJobItem.add("模特");
        womanJobItem.add("空姐");
        womanJobItem.add("老师");
        womanJobItem.add("秘书");
        womanJobItem.add("舞蹈演员");
        womanJobItem.add("瑜伽教练");
        womanJobItem.add("大学生");
        womanJobItem.add("白领");
        womanJobItem.add("家庭主妇");
        womanJobItem.add("网红主播");
        womanJobItem.add("公务员");
        womanJobItem.add("会计");
        womanJobItem.add("导游");
        womanJobItem.add("设计师");
        womanJobItem.add("自由职业");
        moneyItem.add("5万以下");
        moneyItem.add("5万~10万");
        moneyItem.add("10万~20万");
        moneyItem.add("20万~30万");
        moneyItem.add("30万~50万");
        moneyItem.add("50万~100万");
        moneyItem.add("100万以上");
        educationItem.add("初中");
        educationItem.add("中专");
        educationItem.add("高中");
        educationItem.add("大专");
        educationItem.add("本科");
        educationItem.add("双学士");
        educationItem.add("硕士");
        educationItem.add("博士");
        emoItem.add("单身");
        emoItem.add("恋爱中");
        emoItem.add("离异");
        emoItem.add("丧偶");
        emoItem.add("已婚");
        emoItem.add("保密");
        weightItem.add("30kg以下");
        // The bound is exclusive, so the list ends "99kg", "100kg", "100kg以上": 1 + 71 + 1 = 73
        // entries.
        for (int i = 30; i < 101; i++) {
            weightItem.add(i + "kg");
        }
        weightItem.add("100kg以上");
        // Heights run from 150cm to 200cm inclusive, 51 entries.
        for (int i = 150; i < 201; i++) {
            heightItem.add(i + "cm");
        }
    }

    private void initAdapter() {
        // Tags are laid out left to right and wrap onto new rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.tagInfoRv.setLayoutManager(flexboxLayoutManager);
        adapter = new UserInfoTagAdapter(mContext, R.layout.item_release_hot_tag, selectList);
        binding.tagInfoRv.setAdapter(adapter);
        // Opens the same tag screen as the "my tags" row with request code 2, but leaves
        // updateFlag untouched and reads mUserInfoBean directly.
        binding.tagInfoRv.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            intent.putExtra("displayTag", mUserInfoBean.getData().getUserMessage().getDisplayTag());
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public UpdateInfoPresenter getmPresenterInstance() {
        return new UpdateInfoPresenter();
    }


    @Override
    public void destroy() {
        // 关闭Dialog
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        // 取消请求
        mPresenter.cancelAllRequest();
    }

    /**
     * Reloads the profile on every resume, including the first one, which dismisses the dialog
     * opened in initData. The reload is skipped only while updateFlag is "head", so the cropped
     * image already shown is not replaced by the old server avatar during an upload. updateFlag is
     * cleared once the upload ends, so later resumes reload again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(updateFlag)) {
            mPresenter.getLoginUser(access_token);
        } else {
            if (!updateFlag.equals("head")) {
                mPresenter.getLoginUser(access_token);
            }
        }
    }

    @Override
    public void reponseError(String message) {
        dialogCancel();
        updateFlag = null;
        myToast(message);
    }

    public void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    /**
     * Builds a new dialog on each call that neither touch nor back can dismiss; waitingDialog
     * keeps only the newest, which is the one dialogCancel closes.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        // Dialog实例可以直接设置一个OnKeyListener
        waitingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Back leaves the whole screen rather than just the dialog, which is the only way out
            // while a request is pending.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 销毁Activity
                finish();
                return true; // 这里用不用return true均可以，return true表示此onKey方法处理了该KeyEvent，Dialog将不处理，如果return false，那么Dialog在处理KeyEvent.KEYCODE_BACK时就会关闭dialog
            }
            return false; // 要记得return false，否则其他的KeyEvent也会被拦截而失效
        });
    }

    public void dialogCancel() {
        // Relies on dialogShow having run at least once, which initData guarantees.
        waitingDialog.dismiss();
    }

    private void TimePicker() {
        // The chosen date string is shown at once and sent as "birthday" without a wait dialog, so
        // the dismiss in updateUserInfoResponse then has nothing left to close.
        PickerViewUtils.getInstance().CustomTimePicker(mContext, date -> {
            ageStr = date;
            binding.tvUpdateAge.setText(ageStr);
            binding.tvUpdateAge.setTextColor(ContextCompat.getColor(this, R.color.white));
            mPresenter.updateUserInfo(access_token, "birthday", ageStr);
        });
    }

    /**
     * The row id in tvId picks which of the six fields to update; an id that matches none still
     * shows the picker but saves nothing. For example, tapping height and picking "175cm" shows
     * "175cm" and sends ("height", "175cm"), the display string with its unit.
     */
    private void OptionPicker(String tag, List<String> item, int tvId) {
        PickerViewUtils.getInstance().CustomOptionPicker(mContext, tag, item, options -> {
            if (tvId == R.id.rl_update_job) {
                jobStr = options;
                binding.tvUpdateJob.setText(jobStr);
                binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "job", jobStr);
            }
            if (tvId == R.id.rl_update_money) {
                moneyStr = options;
                binding.tvUpdateMoney.setText(moneyStr);
                binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "income", moneyStr);
            }
            if (tvId == R.id.rl_update_affective) {
                affStr = options;
                binding.tvUpdateAffective.setText(affStr);
                binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "emotionState", affStr);
            }
            if (tvId == R.id.rl_update_education) {
                eduStr = options;
                binding.tvUpdateEducation.setText(eduStr);
                binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "education", eduStr);
            }
            if (tvId == R.id.rl_update_height) {
                heightStr = options;
                binding.tvUpdateHeight.setText(heightStr);
                binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "height", heightStr);
            }
            if (tvId == R.id.rl_update_weight) {
                weightStr = options;
                binding.tvUpdateWeight.setText(weightStr);
                binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "weight", weightStr);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Every branch below needs the loaded profile, so taps before the first load are dropped.
        if (mUserInfoBean == null) {
            return;
        }
        LoginUserInfoBean.DataDTO.UserMessageDTO bannerData = mUserInfoBean.getData().getUserMessage();
        int viewId = view.getId();
        if (viewId == R.id.rl_update_head) {//选择头像
            // Set before the picker opens so that the resume after returning from it skips the
            // reload that would overwrite the cropped preview.
            updateFlag = "head";
            PictureSelectorUtils.getInstance().chooseImageCrop(this);

            // The callback is set on the shared selector after the picker is started, and replaces
            // any callback registered earlier.
            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                    // Only the first selected item is used, through its cropped file path.
                    String cutPath = result.get(0).getCutPath();
                    log.error("-------带裁剪的图片-------" + cutPath);
                    Glide.with(UpdateUserInfoActivity.this).load(result.get(0).getCutPath()).into(binding.ivUpdateHead);
                    // 本地路径
                    String localPath = HelperUtils.getRealPathFromUri(mContext, Uri.parse(cutPath));
                    if (TextUtils.isEmpty(localPath)) localPath = cutPath;
                    // 本地webp压缩图片路径
                    compressStr = CompressUtils.compressCutToWebp(localPath);
                    String md5Str = null;
                    try {
                        // If reading the file fails, md5Str stays null and is passed on as it is.
                        md5Str = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    List<OssPreUploadFileBean> requestFile = new ArrayList<>();
                    requestFile.add(new OssPreUploadFileBean(compressStr, md5Str));
                    // This dialog stays open through the pre-upload and put, and is closed by
                    // updateUserInfoResponse, reponseError or an upload failure.
                    dialogShow();
                    mPresenter.ossPreUpload(access_token, "avatar", requestFile);
                }

                @Override
                public void onPicSelectorCancel() {
                    // Clearing the flag lets the next resume reload the profile again.
                    updateFlag = null;
                }
            });
        } else if (viewId == R.id.rl_update_voice) {//修改语音签名
            // A false flag means the recording is under review, and editing is refused until it
            // clears.
            if (!bannerData.isVoiceSignaturesFlag()) {
                myToast("语音签名正在审核中，暂不能修改~");
                return;
            }
            // Any flag other than "head" lets onResume reload on return, which picks up the new
            // recording.
            updateFlag = "voice";
            startActivity(UpdateRecordVoiceActivity.class);
        } else if (viewId == R.id.rl_update_nickname) {//修改昵称
            updateFlag = "nickname";
            Intent intent = new Intent(mContext, UpdateNicknameActivity.class);
            startActivityForResult(intent, 4);
        } else if (viewId == R.id.rl_update_sex) {//修改性别
            myToast("性别不可更改");
        } else if (viewId == R.id.rl_update_ercode) {//推广码
            startActivity(PopularizeCardActivity.class);
        } else if (viewId == R.id.rl_update_age) {//修改年龄
            TimePicker();
        } else if (viewId == R.id.rl_update_job) {//修改职业
            List<String> item = new ArrayList<>();
            // Gender "1" shows the men's list, any other value the women's list; both are copied
            // into a fresh list.
            if (mGender.equals("1")) {
                item.addAll(manJobItem);
            } else {
                item.addAll(womanJobItem);
            }
            OptionPicker("请选择您的职业", item, R.id.rl_update_job);
        } else if (viewId == R.id.rl_update_money) {//收入
            OptionPicker("请选择您的年收入", moneyItem, R.id.rl_update_money);
        } else if (viewId == R.id.rl_update_affective) {//情感状态
            OptionPicker("请选择您的情感状态", emoItem, R.id.rl_update_affective);
        } else if (viewId == R.id.rl_update_education) {//学历
            OptionPicker("请选择您的学历", educationItem, R.id.rl_update_education);
        } else if (viewId == R.id.rl_update_height) {//身高
            OptionPicker("请选择您的身高", heightItem, R.id.rl_update_height);
        } else if (viewId == R.id.rl_update_weight) {//体重
            OptionPicker("请选择您的体重", weightItem, R.id.rl_update_weight);
        } else if (viewId == R.id.rl_update_sign) {//个性签名
            // Same review guard as the voice row: a false flag blocks editing.
            if (!bannerData.isSignatureFlag()) {
                myToast("个性签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "sign";
            Intent intent = new Intent(mContext, UpdateSignActivity.class);
            startActivityForResult(intent, 3);
        } else if (viewId == R.id.rl_update_mytag) {//我的标签
            updateFlag = "mytag";
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            intent.putExtra("displayTag", bannerData.getDisplayTag());
            startActivityForResult(intent, 2);
        } else if (viewId == R.id.rl_update_wechat_no) {//微信号
            // Sets no updateFlag; only a RESULT_OK reply is acted on in onActivityResult.
            UpdateWechatNumActivity.startForResult(this, REQUEST_CODE_UPDATE_WECHAT_NUM);
        }
    }

    /**
     * Handles each profile load: stores the bean, resets the avatar URL and redraws every field,
     * showing placeholder text in the accent color where a value is missing.
     */
    public void getLoginUserResponse(LoginUserInfoBean result) {
        dialogCancel();
        if (result == null) {
            myToast(getString(R.string.content_error));
            return;
        }
        mUserInfoBean = result;

        LoginUserInfoBean.DataDTO.UserMessageDTO bannerData = mUserInfoBean.getData().getUserMessage();
        // Becomes the fallback image if a later upload returns no URL.
        headOssStr = bannerData.getAvatar();

        // 头像
        Glide.with(this).load(bannerData.getAvatar())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivUpdateHead);

        // 昵称显示
        binding.tvUpdateNickname.setText(bannerData.getNickName());

        //年龄
        binding.tvUpdateAge.setText(bannerData.getBron());

        // 性别显示
        if (bannerData.getSex() == 1) {
            // Sex 1 hides the WeChat row; any other value shows it with the stored number.
            binding.tvUpdateSex.setText("男");
            binding.rlUpdateWechatNo.setVisibility(View.GONE);
        } else {
            binding.tvUpdateSex.setText("女");
            binding.tvUpdateWechatNo.setText(bannerData.getWxNum());
            binding.rlUpdateWechatNo.setVisibility(View.VISIBLE);
        }

        binding.tvUpdateLoc.setText(bannerData.getLastCity());
        binding.tvUpdateNumber.setText(bannerData.getPhoneNumber());
        //语音签名
        if (!bannerData.isVoiceSignaturesFlag()) {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_7F5FFA));
            binding.tvUpdateVoice.setText("审核中");
        } else if (!TextUtils.isEmpty(bannerData.getVoiceSignatures())) {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.white));
            binding.tvUpdateVoice.setText("已录制");
        } else {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_7F5FFA));
            binding.tvUpdateVoice.setText("去录制");
        }
        //身高
        if (bannerData.getHeight() != null) {
            // A null height or weight means unset; otherwise the value is shown as the server sent
            // it.
            binding.tvUpdateHeight.setText(bannerData.getHeight() + "");
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateHeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        //体重
        if (bannerData.getWeight() != null) {
            binding.tvUpdateWeight.setText(bannerData.getWeight() + "");
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateWeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        //情感状态
        if (!TextUtils.isEmpty(bannerData.getEmotionState())) {
            binding.tvUpdateAffective.setText(bannerData.getEmotionState());
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateAffective.setText(getString(R.string.to_be_improved));
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        //学历
        if (!TextUtils.isEmpty(bannerData.getEducation())) {
            binding.tvUpdateEducation.setText(bannerData.getEducation());
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateEducation.setText(getString(R.string.to_be_improved));
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        //年收入
        if (!TextUtils.isEmpty(bannerData.getIncome())) {
            binding.tvUpdateMoney.setText(bannerData.getIncome());
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateMoney.setText(getString(R.string.to_be_improved));
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        //职业
        if (!TextUtils.isEmpty(bannerData.getJob())) {
            binding.tvUpdateJob.setText(bannerData.getJob());
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateJob.setText(getString(R.string.to_be_improved));
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        //个性签名
        if (!bannerData.isSignatureFlag()) {
            // A false flag means the signature is under review: the label reads as pending and any
            // text is still shown below it. When approved, the label is shown only if the
            // signature is empty.
            binding.tvUpdateSign.setVisibility(View.VISIBLE);
            binding.tvUpdateSign.setText("审核中");
            if (!TextUtils.isEmpty(bannerData.getSignature())) {
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(bannerData.getSignature());
            } else {
                binding.tvUpdateSignContent.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(bannerData.getSignature())) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(bannerData.getSignature());
            } else {
                binding.tvUpdateSign.setVisibility(View.VISIBLE);
                binding.tvUpdateSign.setTextColor(getResources().getColor(R.color.color_7F5FFA));
                binding.tvUpdateSignContent.setVisibility(View.GONE);
                binding.tvUpdateSign.setText(getString(R.string.to_be_improved));
            }
        }
        //我的标签
        if (!TextUtils.isEmpty(bannerData.getDisplayTag())) {
            binding.tvUpdateMytag.setVisibility(View.GONE);
            binding.tvUpdateMytag2.setVisibility(View.GONE);
            binding.tagInfoRv.setVisibility(View.VISIBLE);
            // The tags arrive as one comma-separated string, so "a,b" becomes the two entries "a"
            // and "b".
            selectList.clear();
            String[] split = bannerData.getDisplayTag().split(",");
            Collections.addAll(selectList, split);
            adapter.notifyDataSetChanged();
        } else {
            binding.tvUpdateMytag.setVisibility(View.VISIBLE);
            binding.tvUpdateMytag2.setVisibility(View.VISIBLE);
            binding.tvUpdateMytag.setTextColor(getResources().getColor(R.color.color_7F5FFA));
            binding.tagInfoRv.setVisibility(View.GONE);
        }
    }

    /**
     * Both result maps are keyed by the compressed file path. With no upload key, the matching URL
     * is sent straight away as the avatar; otherwise the file is put to the bucket with the
     * temporary credentials in the result.
     */
    public void ossPreUploadResponse(OssPreUploadResultBean result) {
        //返回地址数组
        Map<String, String> keys = result.getKeys();
        Map<String, String> urls = result.getUrls();
        if (keys == null || keys.isEmpty()) {
            headOssStr = urls.get(compressStr);
            mPresenter.updateUserInfo(access_token, "avatar", headOssStr);
        } else {
            //上传图片
            String key = keys.get(compressStr);// 文件名
            String endpoint = result.getEndpoint();// 阿里云提供的地址
            String accessKeyId = result.getAccessKeyId();// OSSS accessKey
            String bucketName = result.getBucket(); // 空间名称
            String accessKeySecret = result.getAccessKeySecret(); // secretKey
            String securityToken = result.getSecurityToken();  //Token
            String callbackUrl = result.getCallbackUrl(); // 回调地址
            String callbackBody = result.getCallbackBody(); // 回调地址Body
            String md5Str = null;
            try {
                // The MD5 is computed again here from the same file and passed along with the put.
                md5Str = BinaryUtil.calculateBase64Md5(compressStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The shared client is set up again with this result's credentials before every put.
            MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
            MyOSSClient.getInstance().putFileRequest(bucketName, key, compressStr, callbackUrl, callbackBody, md5Str, new MyOSSClient.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String result) {
                    //上传成功
                    Gson gson = new Gson();
                    Type typeOfT = new TypeToken<Map<String, String>>() {
                    }.getType();
                    // The put reply is read as a flat string map holding url, warn, error, message
                    // and code.
                    Map<String, String> map = gson.fromJson(result, typeOfT);
                    String url = map.get("url");
                    String warn = map.get("warn");
                    String error = map.get("error");
                    String message = map.get("message");
                    String code = map.get("code");
                    // headOssStr keeps its previous value when the reply has no URL; then no
                    // update is sent and the old avatar is shown again.
                    if (!TextUtils.isEmpty(url)) {
                        headOssStr = url;
                        log.error("-------url----------" + headOssStr);
                    }
                    // All view and presenter work from this callback is posted through
                    // runOnUiThread.
                    runOnUiThread(() -> {
                        // With a URL, the dialog stays open until updateUserInfoResponse; without
                        // one, the flow ends here and the earlier avatar is loaded again.
                        if (!TextUtils.isEmpty(url)) {
                            mPresenter.updateUserInfo(access_token, "avatar", headOssStr);
                        } else {
                            dialogCancel();
                            updateFlag = null;
                            if (!isDestroyed()) {
                                Glide.with(UpdateUserInfoActivity.this).load(headOssStr).into(binding.ivUpdateHead);
                            }
                            // The general failure toast appears only when no error field is
                            // present, since that case gets its own tip below.
                            if (TextUtils.isEmpty(error)) {
                                myToast("图片上传失败！");
                            }
                        }

                        // warn and error produce the same tip, and both may show.
                        if (!TextUtils.isEmpty(warn)) {
                            myToast(getString(R.string.male_failed_tips));
                        }
                        if (!TextUtils.isEmpty(error)) {
                            myToast(getString(R.string.male_failed_tips));
                        }
                        // Only a code of 500 shows the server's message, or a fixed fallback when
                        // the message is empty.
                        if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 500) {
                            if (!TextUtils.isEmpty(message)) {
                                myToast(message);
                            } else {
                                myToast("未知错误");
                            }
                        }
                    });
                }

                @Override
                public void putFailureResponse() {
                    //上传失败
                    runOnUiThread(() -> {
                        // A failed put ends the chain here: the dialog closes and the flag clears
                        // so later resumes reload.
                        dialogCancel();
                        updateFlag = null;
                        myToast("图片上传失败！");
                    });
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when a child screen closes without setting a result, and such returns are
        // skipped.
        if (requestCode == 2 && data != null) {
            ArrayList<String> tagList = data.getStringArrayListExtra("tag");
            // A missing or empty tag list still empties the adapter, but leaves the views'
            // visibility as it was.
            selectList.clear();
            if (tagList != null && tagList.size() > 0) {
                binding.tvUpdateMytag.setVisibility(View.GONE);
                binding.tvUpdateMytag2.setVisibility(View.GONE);
                binding.tagInfoRv.setVisibility(View.VISIBLE);
                selectList.addAll(tagList);
            }
            adapter.notifyDataSetChanged();

        }
        if (requestCode == 3 && data != null) {
            // Only the text is set here; the content view keeps its current visibility.
            String signStr = data.getStringExtra("sign");
            if (!TextUtils.isEmpty(signStr)) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setText(signStr);
            }
        }
        if (requestCode == 4 && data != null) {
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvUpdateNickname.setText(nickname);
            }
        }
        // A saved WeChat number sends the user to the auditing screen and closes this one.
        if (requestCode == REQUEST_CODE_UPDATE_WECHAT_NUM && resultCode == RESULT_OK) {
            UpdateUserInfoAuditingActivity.start(this);
            finish();
        }
    }

    /**
     * Called after each single-field update; the response body is not inspected.
     */
    public void updateUserInfoResponse(BaseResponseBean result) {
        dialogCancel();
        if (!TextUtils.isEmpty(updateFlag)) {
            // Only the avatar flow is closed out here; other flags stay set, which is harmless
            // because onResume reloads for any flag other than "head".
            if (updateFlag.equals("head")) {
                updateFlag = null;
                if (!isDestroyed()) {
                    // The local compressed file is shown instead of the remote URL, and the guard
                    // skips the load when the activity is already destroyed.
                    Glide.with(this).load(compressStr).into(binding.ivUpdateHead);
                }
            }
        }
    }


}
