/*
 * Shows the signed-in user's profile as a list of editable rows and sends each changed field to
 * the server through the presenter. Each resume asks the presenter for the login user unless an
 * avatar change is in progress, and getLoginUserResponse fills the rows and stores the bean that
 * click handling depends on. Rows either open a picker, whose choice is shown at once and posted
 * as a field and value pair, or start a child screen whose result onActivityResult applies. A new
 * avatar is cropped, compressed to WebP and pre-checked with the server, uploaded to object
 * storage when the server asks for it, and then saved as the user's avatar. The updateFlag field
 * links these steps, and a blocking waiting dialog covers the loading and uploading until a
 * response or error callback closes it.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.app.Activity;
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
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.databinding.ActivityUpdateUserInfoNormalBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.UserInfoTagAdapter;
import com.dorreno.yuemian.profile.presenter.normal.UpdateInfoNormalPresenter;
import com.dorreno.yuemian.profile.view.UpdateUserInfoAuditingActivity;
import com.dorreno.yuemian.profile.view.UpdateUserSelectTagActivity;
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

public class UpdateUserInfoNormalActivity extends BaseNormalActivity<UpdateInfoNormalPresenter> {
    /**
     * Request code for the WeChat number screen. Unlike request codes 2 to 4, this one is acted on
     * only when the result is RESULT_OK.
     */
    private static final int REQUEST_CODE_UPDATE_WECHAT_NUM = 5;
    private static final Logger log = LoggerFactory.getLogger(UpdateUserInfoNormalActivity.class);

    /**
     * Assigned in getLayoutID. Every view access in this class goes through it, so it has to be
     * inflated before initData or any callback runs.
     */
    private ActivityUpdateUserInfoNormalBinding binding;

    /**
     * Inflates the view binding and hands its root view to the base class as the content.
     */
    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateUserInfoNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Stays null until the first getLoginUserResponse. onClick returns early while it is null, but
     * the tag list's own click listener reads it without that guard.
     */
    private LoginUserInfoBean mUserInfoBean;
    private String access_token;
    /**
     * Last known avatar URL. It comes from the profile load, from the pre-upload urls map or from
     * the storage upload reply, and it is reloaded into the image when an upload returns no url.
     */
    private String headOssStr;
    /**
     * Read once from SharedUtil in initData. The value "1" selects the men's job list and any
     * other value selects the women's list.
     */
    private String mGender;
    /**
     * Marks the edit in progress ("head", "voice", "nickname", "sign", "mytag") or null. Only
     * "head" changes behaviour: it suppresses the profile reload in onResume and makes
     * updateUserInfoResponse show the uploaded image.
     */
    private String updateFlag;
    /**
     * Backing list shared with the tag adapter. Callers mutate it in place and then call
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    private UserInfoTagAdapter adapter;
    /**
     * Last value picked in each picker. Each one is written just before it is shown and sent, and
     * nothing here reads it back.
     */
    private String ageStr;
    private String jobStr;
    private String moneyStr;
    private String affStr;
    private String eduStr;
    private String heightStr;
    private String weightStr;
    /**
     * dialogShow replaces this with a new instance on every call, so dialogCancel only dismisses
     * the most recent dialog.
     */
    private WaitingDialog waitingDialog;

    @Override
    protected void initData() {
        binding.updateInfoTop.tvOneTitle.setText("我的资料");
        mGender = SharedUtil.getGender();
        access_token = SharedUtil.getAccessToken();
        binding.updateInfoTop.icBack.setOnClickListener(view -> finish());

        // Every row uses this activity's onClick, which branches on the view id.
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
        binding.rlUpdateNumber.setOnClickListener(this);
        // The dialog covers the first load. onResume calls getLoginUser after initData, and
        // getLoginUserResponse or reponseError dismisses the dialog.
        dialogShow();
        // Fills the picker lists. It must run exactly once, because the lists only ever grow and a
        // second call would duplicate every option.
        addJobData();
        // The adapter has to exist before any profile response arrives, because
        // getLoginUserResponse calls adapter.notifyDataSetChanged.
        initAdapter();
    }

    /**
     * Picker option lists, filled once by addJobData. Their insertion order is the order shown in
     * the picker. The job list is copied on each click, and the other lists are passed to the
     * picker as they are.
     */
    private final ArrayList<String> manJobItem = new ArrayList<>();
    private final ArrayList<String> womanJobItem = new ArrayList<>();
    private final ArrayList<String> moneyItem = new ArrayList<>();
    private final ArrayList<String> educationItem = new ArrayList<>();
    private final ArrayList<String> emoItem = new ArrayList<>();
    private final ArrayList<String> heightItem = new ArrayList<>();
    private final ArrayList<String> weightItem = new ArrayList<>();

    /**
     * Despite its name, this fills all seven option lists: the two job lists, income, education,
     * emotional state, weight and height.
     */
    private void addJobData() {
//        男士：IT\高管\医生\律师\金融\公务员\健身教练\建筑师\游戏\摄影师\自由职业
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
//        女士：护士\模特\空姐\老师\秘书\舞蹈演员\瑜伽教练\大学生\白领\家庭主妇\网红主播\公务员\会计\导游\设计师\自由职业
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
//        收入5w以下\5w~10w\10w~20w\20w~30w\30w~50w\50w~100w\100w以上
        moneyItem.add("5万以下");
        moneyItem.add("5万~10万");
        moneyItem.add("10万~20万");
        moneyItem.add("20万~30万");
        moneyItem.add("30万~50万");
        moneyItem.add("50万~100万");
        moneyItem.add("100万以上");
//初中\中专\高中\大专\本科\双学士\硕士\博士
        educationItem.add("初中");
        educationItem.add("中专");
        educationItem.add("高中");
        educationItem.add("大专");
        educationItem.add("本科");
        educationItem.add("双学士");
        educationItem.add("硕士");
        educationItem.add("博士");
        // Emotional state options, offered by the affective row.
        emoItem.add("单身");
        emoItem.add("恋爱中");
        emoItem.add("离异");
        emoItem.add("丧偶");
        emoItem.add("已婚");
        emoItem.add("保密");
        // The weight list starts with an open lower bound entry, then has one entry per kilogram,
        // then an open upper bound entry, for 73 entries in all.
        weightItem.add("30kg以下");
        // The bound 100 + 1 includes 100, so this adds 30kg, 31kg, up to 100kg, which is 71
        // entries.
        for (int i = 30; i < 100 + 1; i++) {
            weightItem.add(i + "kg");
        }
        weightItem.add("100kg以上");
        // Adds 150cm to 200cm inclusive, which is 51 entries. Unlike weight, height has no open
        // entries at either end.
        for (int i = 150; i < 200 + 1; i++) {
            heightItem.add(i + "cm");
        }
    }

    private void initAdapter() {
        // A row-direction flexbox with wrapping lets the tag chips flow onto as many lines as they
        // need.
        FlexboxLayoutManager mgr = new FlexboxLayoutManager(mContext);
        mgr.setFlexDirection(FlexDirection.ROW);
        mgr.setFlexWrap(FlexWrap.WRAP);
        binding.tagInfoRv.setLayoutManager(mgr);
        adapter = new UserInfoTagAdapter(mContext, R.layout.item_release_hot_tag, selectList);
        binding.tagInfoRv.setAdapter(adapter);
        // A click on the tag list opens tag selection under request code 2, the same as the tag
        // row. It depends on a profile having been loaded.
        binding.tagInfoRv.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            intent.putExtra("displayTag", mUserInfoBean.getData().getUserMessage().getDisplayTag());
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public UpdateInfoNormalPresenter getmPresenterInstance() {
        // Called by the base class to create the presenter used through mPresenter.
        return new UpdateInfoNormalPresenter();
    }

    @Override
    public void destroy() {
        // The dialog is dismissed only while it is showing, and then outstanding presenter
        // requests are cancelled.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        mPresenter.cancelAllRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that edits made in child screens, such as voice, nickname,
        // signature and tags, appear with server state. While updateFlag is "head" the reload is
        // skipped, so a profile response cannot replace the freshly chosen avatar with the old
        // server one.
        if (TextUtils.isEmpty(updateFlag)) {
            mPresenter.getLoginUser(access_token);
        } else {
            if (!updateFlag.equals("head")) {
                mPresenter.getLoginUser(access_token);
            }
        }

    }

    @Override
    public void reponseError(String errorStr) {
        dialogCancel();
        updateFlag = null;
        myToast(errorStr);
    }

    public void myToast(String error) {
        ToastUtil.showShort(mContext, error);
    }

    public void dialogShow() {
        // The dialog ignores outside touches and cannot be cancelled. The back key finishes the
        // whole activity and returns true so the key press is consumed.
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        waitingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });
    }

    /**
     * Dismisses the latest dialog. It relies on dialogShow having run first, which initData
     * guarantees.
     */
    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    /**
     * Opens the date picker. The chosen birthday string is shown immediately and sent as the
     * "birthday" field without waiting for the server.
     */
    private void TimePicker() {
        PickerViewUtils.getInstance().CustomTimePicker(mContext, logic -> {
            ageStr = logic;
            binding.tvUpdateAge.setText(logic);
            binding.tvUpdateAge.setTextColor(ContextCompat.getColor(this, R.color.color_ADADD4));
            mPresenter.updateUserInfo(access_token, "birthday", ageStr);
        });
    }

    /**
     * The type argument is the clicked row's view id, reused as a tag. Each branch maps one row to
     * its server field name: job, income, emotionState, education, height or weight. For example,
     * picking "175cm" on the height row sends ("height", "175cm"). A new picker row needs a branch
     * both here and in onClick.
     */
    private void OptionPicker(String title, List<String> list, final int type) {
        PickerViewUtils.getInstance().CustomOptionPicker(mContext, title, list, logic -> {
            if (type == R.id.rl_update_job) {
                jobStr = logic;
                binding.tvUpdateJob.setText(jobStr);
                binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "job", jobStr);
            }
            if (type == R.id.rl_update_money) {
                moneyStr = logic;
                binding.tvUpdateMoney.setText(moneyStr);
                binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "income", moneyStr);
            }
            if (type == R.id.rl_update_affective) {
                affStr = logic;
                binding.tvUpdateAffective.setText(affStr);
                binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "emotionState", affStr);
            }
            if (type == R.id.rl_update_education) {
                eduStr = logic;
                binding.tvUpdateEducation.setText(eduStr);
                binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "education", eduStr);
            }
            if (type == R.id.rl_update_height) {
                heightStr = logic;
                binding.tvUpdateHeight.setText(heightStr);
                binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "height", heightStr);
            }
            if (type == R.id.rl_update_weight) {
                weightStr = logic;
                binding.tvUpdateWeight.setText(weightStr);
                binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "weight", weightStr);
            }
        });
    }

    /**
     * Path of the compressed WebP avatar. ossPreUploadResponse uses it as the lookup key in the
     * keys and urls maps and as the upload source, so it must not change between the pre-upload
     * call and its response.
     */
    private String compressStr;

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a profile has loaded.
        if (mUserInfoBean == null) {
            return;
        }
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessageBean = mUserInfoBean.getData().getUserMessage();
        int id = v.getId();
        // The server's update state blocks avatar changes for every user while it is false.
        if (id == R.id.rl_update_head) {
            //我的头像
            //1. 判断男女之分
            //2. 判断头像正在审核中禁止编辑
            if (mUserInfoBean != null && !mUserInfoBean.getData().isUpdateState()) {
                myToast("头像正在审核中，暂不能修改~");
                return;
            }
            // For sex 2, a second avatar pick in the same activity instance is also refused.
            // isEditHead turns true on the first pick and is never reset, even if the upload
            // fails.
            if (mUserInfoBean.getData().getUserMessage().getSex() == 2) {
                //为女性用户，头像正在审核中禁止编辑
                if (isEditHead) {
                    myToast("头像正在审核中，暂不能修改~");
                    return;
                }
            }
            // Set before the picker opens, so the resume that follows the picker does not reload
            // the profile.
            updateFlag = "head";
            PictureSelectorUtils.getInstance().chooseImageCrop(this);
            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> dataList) {
                    isEditHead = true;
                    // Only the first selected item is used, through its cropped path. The cropped
                    // image is previewed before any upload.
                    String cutPath = dataList.get(0).getCutPath();
                    log.error("-------带裁剪的图片-------" + cutPath);
                    Glide.with(UpdateUserInfoNormalActivity.this).load(dataList.get(0).getCutPath()).into(binding.ivUpdateHead);
                    // Prefers a real file path resolved from the URI and falls back to the crop
                    // path when none is found.
                    String realPathFromUri = HelperUtils.getRealPathFromUri(mContext, Uri.parse(cutPath));
                    String pathAt;
                    if (!TextUtils.isEmpty(realPathFromUri)) {
                        pathAt = realPathFromUri;
                    } else {
                        pathAt = cutPath;
                    }
                    compressStr = CompressUtils.compressCutToWebp(pathAt);
                    String filePathStr = compressStr;
                    String base64ContentMD5;
                    try {
                        // The Base64 MD5 of the compressed file goes with the pre-upload request.
                        // On IOException it becomes null and the request is still sent.
                        base64ContentMD5 = BinaryUtil.calculateBase64Md5(filePathStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        base64ContentMD5 = null;
                    }
                    List<OssPreUploadFileBean> list = new ArrayList<>();
                    OssPreUploadFileBean fileBean = new OssPreUploadFileBean(filePathStr, base64ContentMD5);
                    list.add(fileBean);
                    // This dialog stays up until updateUserInfoResponse, reponseError or an upload
                    // failure dismisses it.
                    dialogShow();
                    // The reply reaches ossPreUploadResponse.
                    mPresenter.ossPreUpload(access_token, "avatar", list);
                }

                @Override
                public void onPicSelectorCancel() {
                    // Clearing the flag lets later resumes reload the profile again.
                    updateFlag = null;
                }
            });
        } else if (id == R.id.rl_update_voice) {
            // A false flag means the voice signature is under review. The voice screen is started
            // without a result, and its change appears through the reload in onResume.
            if (!userMessageBean.isVoiceSignaturesFlag()) {
                myToast("语音签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "voice";
            startActivity(UpdateRecordVoiceNormalActivity.class);
        } else if (id == R.id.rl_update_nickname) {
            updateFlag = "nickname";
            // Request code 4 returns the new nickname to onActivityResult.
            startActivityForResult(new Intent(mContext, UpdateNicknameNormalActivity.class), 4);

        } else if (id == R.id.rl_update_sex) {
            myToast("性别不可更改");

        } else if (id == R.id.rl_update_ercode) {
            startActivity(PopularizeCardNormalActivity.class);

        } else if (id == R.id.rl_update_age) {
            TimePicker();

        } else if (id == R.id.rl_update_job) {
            List<String> list = new ArrayList<>();
            // Builds a new list on each click from one of the two job lists, chosen by the stored
            // gender.
            if (mGender.equals("1")) {
                list.addAll(manJobItem);
            } else {
                list.addAll(womanJobItem);
            }
            OptionPicker("请选择您的职业", list, R.id.rl_update_job);

        } else if (id == R.id.rl_update_money) {
            OptionPicker("请选择您的年收入", moneyItem, R.id.rl_update_money);

        } else if (id == R.id.rl_update_affective) {
            OptionPicker("请选择您的情感状态", emoItem, R.id.rl_update_affective);

        } else if (id == R.id.rl_update_education) {
            OptionPicker("请选择您的学历", educationItem, R.id.rl_update_education);

        } else if (id == R.id.rl_update_height) {
            OptionPicker("请选择您的身高", heightItem, R.id.rl_update_height);

        } else if (id == R.id.rl_update_weight) {
            OptionPicker("请选择您的体重", weightItem, R.id.rl_update_weight);

        } else if (id == R.id.rl_update_sign) {
            // A false signature flag means the signature is under review. Otherwise the signature
            // screen opens under request code 3.
            if (!userMessageBean.isSignatureFlag()) {
                myToast("个性签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "sign";
            startActivityForResult(new Intent(mContext, UpdateSignNormalActivity.class), 3);
        } else if (id == R.id.rl_update_mytag) {
            updateFlag = "mytag";
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            // The current tags are passed as the comma-separated string from the profile. Request
            // code 2 is handled in onActivityResult.
            intent.putExtra("displayTag", userMessageBean.getDisplayTag());
            startActivityForResult(intent, 2);
        } else if (id == R.id.rl_update_wechat_no) {
            UpdateWechatNumNormalActivity.startForResult(this, REQUEST_CODE_UPDATE_WECHAT_NUM);
        } else if (id == R.id.rl_update_number) {
            // The row acts only when the stored phone value is longer than 11 characters. This
            // matches getLoginUserResponse, which shows the placeholder and the arrow only in that
            // case.
            if (!TextUtils.isEmpty(mUserInfoBean.getData().getUserMessage().getPhoneNumber())
                    && mUserInfoBean.getData().getUserMessage().getPhoneNumber().length() > 11) {
                startActivity(new Intent(this, BindPhoneNormalActivity.class));
            }
        }
    }

    /**
     * 是否编辑过头像
     */
    private boolean isEditHead = false;

    /**
     * Handles a profile load. A null bean shows an error and keeps the previous state. Otherwise
     * the bean is stored for onClick, and each optional row shows its value in grey or a
     * placeholder in purple.
     */
    public void getLoginUserResponse(LoginUserInfoBean userInfoBean) {
        dialogCancel();
        if (userInfoBean == null) {
            myToast(getString(R.string.content_error));
            return;
        }
        mUserInfoBean = userInfoBean;
        LoginUserInfoBean.DataDTO.UserMessageDTO data = userInfoBean.getData().getUserMessage();
        headOssStr = data.getAvatar();
        Glide.with(this)
                .load(data.getAvatar())
                .placeholder(R.mipmap.page_default_woman_head)
                .error(R.mipmap.page_default_woman_head)
                .into(binding.ivUpdateHead);

        binding.tvUpdateNickname.setText(data.getNickName());
        binding.tvUpdateAge.setText(data.getBron());
        // Sex 1 shows as male. Any other value shows as female, and only in that case is the
        // WeChat number filled in.
        if (data.getSex() == 1) {
            binding.tvUpdateSex.setText("男");
        } else {
            binding.tvUpdateSex.setText("女");
            binding.tvUpdateWechatNo.setText(data.getWxNum());
        }
        binding.tvUpdateLoc.setText(data.getLastCity());
        // For example, an 11-character number is shown as it is with the arrow hidden. A longer
        // value shows the placeholder text with the arrow, which matches the condition onClick
        // uses to open phone binding.
        if (TextUtils.isEmpty(data.getPhoneNumber()) || data.getPhoneNumber().length() <= 11) {
            binding.tvUpdateNumber.setTextColor(getResources().getColor(R.color.color_ADADD4));
            binding.tvUpdateNumber.setText(data.getPhoneNumber());
            binding.imgUpdateNumber.setVisibility(View.INVISIBLE);
        } else {
            binding.tvUpdateNumber.setText("待完善");
            binding.tvUpdateNumber.setTextColor(getResources().getColor(R.color.color_8262FF));
            binding.imgUpdateNumber.setVisibility(View.VISIBLE);
        }
        // A false voice flag means the recording is under review. Otherwise the label depends on
        // whether a recording exists.
        if (!data.isVoiceSignaturesFlag()) {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_8262FF));
            binding.tvUpdateVoice.setText("审核中");
        } else {
            if (!TextUtils.isEmpty(data.getVoiceSignatures())) {
//                为空就是去录制
                binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_ADADD4));
                binding.tvUpdateVoice.setText("已录制");
            } else {
                binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_8262FF));
                binding.tvUpdateVoice.setText("去录制");
            }

        }


        // Height and weight are checked for null rather than emptiness, and the value is turned
        // into text by appending an empty string.
        if (data.getHeight() != null) {
            binding.tvUpdateHeight.setText(data.getHeight() + "");
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateHeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_8262FF));
        }
        if (data.getWeight() != null) {
            binding.tvUpdateWeight.setText(data.getWeight() + "");
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateWeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        if (!TextUtils.isEmpty(data.getEmotionState())) {
            binding.tvUpdateAffective.setText(data.getEmotionState());
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateAffective.setText(getString(R.string.to_be_improved));
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_8262FF));
        }
        if (!TextUtils.isEmpty(data.getEducation())) {
            binding.tvUpdateEducation.setText(data.getEducation());
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateEducation.setText(getString(R.string.to_be_improved));
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        if (!TextUtils.isEmpty(data.getIncome())) {
            binding.tvUpdateMoney.setText(data.getIncome());
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateMoney.setText(getString(R.string.to_be_improved));
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_8262FF));
        }
        if (!TextUtils.isEmpty(data.getJob())) {
            binding.tvUpdateJob.setText(data.getJob());
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateJob.setText(getString(R.string.to_be_improved));
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_8262FF));
        }
        // A false signature flag means the signature is under review. The review label is shown,
        // together with any existing signature text.
        if (!data.isSignatureFlag()) {
//            标签显示审核中
            binding.tvUpdateSign.setVisibility(View.VISIBLE);
            binding.tvUpdateSign.setText("审核中");
            if (!TextUtils.isEmpty(data.getSignature())) {
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(data.getSignature());
            } else {
                binding.tvUpdateSignContent.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(data.getSignature())) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(data.getSignature());
            } else {
                binding.tvUpdateSign.setVisibility(View.VISIBLE);
                binding.tvUpdateSign.setTextColor(getResources().getColor(R.color.color_8262FF));
                binding.tvUpdateSignContent.setVisibility(View.GONE);
                binding.tvUpdateSign.setText(getString(R.string.to_be_improved));
            }
        }
        // The display tags are a comma-separated string, so "a,b,c" becomes three chips. The list
        // is cleared first so that repeated reloads do not duplicate tags.
        if (!TextUtils.isEmpty(data.getDisplayTag())) {
            binding.tvUpdateMytag.setVisibility(View.GONE);
            binding.tvUpdateMytag2.setVisibility(View.GONE);
            binding.tagInfoRv.setVisibility(View.VISIBLE);
            selectList.clear();
            String[] displayTagArr = data.getDisplayTag().split(",");
            Collections.addAll(selectList, displayTagArr);
            adapter.notifyDataSetChanged();
        } else {
            binding.tvUpdateMytag.setVisibility(View.VISIBLE);
            binding.tvUpdateMytag.setTextColor(getResources().getColor(R.color.color_8262FF));
            binding.tagInfoRv.setVisibility(View.GONE);
        }

    }

    /**
     * Both maps are keyed by the local compressed path. With no keys, the server returns a URL
     * directly and it is saved as the avatar. With keys, the file is first uploaded to object
     * storage using the bucket, key, temporary credentials and callback returned here.
     */
    public void ossPreUploadResponse(OssPreUploadResultBean resultBean) {
//        取oss提供的图片
        Map<String, String> keys = resultBean.getKeys();
        Map<String, String> urls = resultBean.getUrls();
        if (keys == null || keys.isEmpty()) {
            headOssStr = urls.get(compressStr);
            mPresenter.updateUserInfo(access_token, "avatar", headOssStr);
        } else {
            String key = keys.get(compressStr);
            String endpoint = resultBean.getEndpoint();
            String accessKeyId = resultBean.getAccessKeyId();
            String bucket = resultBean.getBucket();
            String accessKeySecret = resultBean.getAccessKeySecret();
            String securityToken = resultBean.getSecurityToken();
            String callbackUrl = resultBean.getCallbackUrl();
            String callbackBody = resultBean.getCallbackBody();
            String md5MD5Str;
            try {
                // The MD5 is recomputed from the same compressed file so that it goes with the
                // storage upload.
                md5MD5Str = BinaryUtil.calculateBase64Md5(compressStr);
            } catch (IOException e) {
                e.printStackTrace();
                md5MD5Str = null;
            }
            // The storage client is set up again for each upload with the returned credentials,
            // and this must happen before putFileRequest.
            MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
            MyOSSClient.getInstance().putFileRequest(bucket, key, compressStr, callbackUrl, callbackBody, md5MD5Str, new MyOSSClient.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String s) {
                    // The upload reply body is parsed as a JSON object of strings, and url, warn,
                    // error, message and code are read from it.
                    Gson gson1 = new Gson();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map<String, String> responseMap = gson1.fromJson(s, type);
                    String url = responseMap.get("url");
                    String warn = responseMap.get("warn");
                    String error = responseMap.get("error");
                    String message = responseMap.get("message");
                    String code = responseMap.get("code");
                    if (!TextUtils.isEmpty(url)) {
                        // Without a url in the response, headOssStr keeps its previous value (the
                        // avatar from the last profile load), and no update is sent below.
                        headOssStr = url;
                        log.error("-------url----------" + url);
                    }
                    // The presenter call and the toasts are posted to the UI thread. The avatar
                    // update is sent only when a url came back, even when warn, error or code 500 is
                    // present.
                    runOnUiThread(() -> {
                        // A url leads to the avatar update, and the dialog stays up until
                        // updateUserInfoResponse. Without one, the screen closes the dialog,
                        // clears the flag and reloads the previous avatar.
                        if (!TextUtils.isEmpty(url)) {
                            mPresenter.updateUserInfo(access_token, "avatar", headOssStr);
                        } else {
                            dialogCancel();
                            updateFlag = null;
                            if (!isDestroyed()) {
                                Glide.with(UpdateUserInfoNormalActivity.this).load(headOssStr).into(binding.ivUpdateHead);
                            }
                            // The generic failure toast is skipped when error is set, because the
                            // error branch below shows its own tip.
                            if (TextUtils.isEmpty(error)) {
                                myToast("图片上传失败！");
                            }
                        }
                        // A warn or error field shows the same tip. This can happen together with
                        // a successful url.
                        if (!TextUtils.isEmpty(warn)) {
                            myToast(getString(R.string.male_failed_tips));
                        }
                        if (!TextUtils.isEmpty(error)) {
                            myToast(getString(R.string.male_failed_tips));
                        }
                        // Code 500 shows the server message, or a generic text when there is no
                        // message.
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
                    // On upload failure the dialog closes, the flag is cleared so reloads resume,
                    // and a failure toast is shown. The preview keeps the cropped image.
                    runOnUiThread(() -> {
                        dialogCancel();
                        updateFlag = null;
                        myToast("图片上传失败！");
                    });
                }
            });
        }
    }

    /**
     * Request codes 2, 3 and 4 update the screen whenever data comes back, whatever the result
     * code. Code 5 depends only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//    requestCode 2 更新我的标签
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {//code为3的时候，是需要改变界面个性签名显示
            // A missing or empty tag list clears the chips and brings back the placeholder row.
            ArrayList<String> tagList = data.getStringArrayListExtra("tag");
            selectList.clear();
            if (tagList != null && tagList.size() > 0) {
                binding.tvUpdateMytag.setVisibility(View.GONE);
                binding.tvUpdateMytag2.setVisibility(View.GONE);
                binding.tagInfoRv.setVisibility(View.VISIBLE);
                selectList.addAll(tagList);
            } else {
                binding.tvUpdateMytag.setVisibility(View.VISIBLE);
                binding.tvUpdateMytag.setTextColor(getResources().getColor(R.color.color_8262FF));
                binding.tagInfoRv.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 3 && data != null) {
            String sign = data.getStringExtra("sign");
            // An empty signature leaves the current display as it is, and the reload on the next
            // resume refreshes it anyway.
            if (!TextUtils.isEmpty(sign)) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setText(sign);
            }
        }
        if (requestCode == 4 && data != null) {
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvUpdateNickname.setText(nickname);
            }
        }
        // A successful WeChat number change opens the auditing screen and closes this one.
        if (requestCode == REQUEST_CODE_UPDATE_WECHAT_NUM) {
            if (resultCode == Activity.RESULT_OK) {
                UpdateUserInfoAuditingActivity.start(this);
                finish();
            }
        }
    }

    /**
     * Called after every field update. It closes the dialog and does not look at the response
     * body. Picker fields have already updated their rows, so only the avatar needs work here.
     */
    public void updateUserInfoResponse(BaseResponseBean baseResponseBean) {
        dialogCancel();
        // For an avatar change, the flag is cleared and the local compressed file is shown,
        // provided the activity still exists.
        if (!TextUtils.isEmpty(updateFlag) && updateFlag.equals("head")) {
            updateFlag = null;
            if (!isDestroyed()) {
                Glide.with(this).load(compressStr).into(binding.ivUpdateHead);
            }
        }
    }

}
