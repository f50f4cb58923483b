/*
 * Runs a one-to-one chat screen with another IM user: it hosts a Chat2Fragment for the
 * conversation and asks Chat2Presenter for the peer's profile, the user's gold balance and the
 * gift list. The results are stored by the matching *Response methods and read later by the gift,
 * call, settings and message-extension code. Gifts are checked against the stored balance, and
 * calls are checked against a call-preview amount before the outgoing call screen opens. Several
 * small dialogs (not enough gold, permission explanation, go to settings) report their buttons
 * back through listener methods on this class. A static instance field lets other code reach the
 * visible chat, and leaving the screen posts two EventBus events.
 */
package com.dorreno.yuemian.audit.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.message.persenter.Chat2Presenter;
import com.dorreno.yuemian.audit.message.widget.MessageChatGift2Dialog;
import com.dorreno.yuemian.base.BaseChatActivity;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.UserMessageByHxIdBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityChatBinding;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.event.UnreadMessageCountEvent;
import com.dorreno.yuemian.home.weidget.PersonalNotCoinsCallDialog;
import com.dorreno.yuemian.message.view.ChatSettingActivity;
import com.dorreno.yuemian.message.widget.PermissionTextDialog;
import com.dorreno.yuemian.message.widget.SentGiftNotGoldsDialog;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Chat2Activity extends BaseChatActivity<Chat2Presenter>
        implements MessageChatGift2Dialog.OnClickListener,
        PersonalNotCoinsCallDialog.OnClickListener,
        RequestPermissionDialog.OnClickListener,
        SentGiftNotGoldsDialog.OnClickListener,
        PermissionTextDialog.OnClickListener {
    /**
     * Only sendMsgBefore writes to this logger.
     */
    private static final Logger log = LoggerFactory.getLogger(Chat2Activity.class);

    private ActivityChatBinding binding;

    /**
     * Set in initData and onResume; destroy clears it only while it still points to this activity,
     * so closing an older chat never wipes a newer one's reference.
     */
    public static Chat2Activity instance = null;


    private Chat2Fragment chatFragment;
    /**
     * Peer profile from getUserMessageByHxIdResponse. Besides the places named in initData,
     * addMsgExt, getCallToken and startVideoCall also read it.
     */
    public UserMessageByHxIdBean mByHxIdBean;


    private MessageChatGift2Dialog giftDialog;
    private GiftListBean mGiftListBean;

    private SentGiftNotGoldsDialog giftNotGoldsDialog;

    private RequestPermissionDialog permissionDialog;

    private PermissionTextDialog permissionTextDialog;


    /**
     * Last balance stored by getUserGoldResponse. It is 0 until the first response arrives and is
     * set to 0.00 when the response bean is null.
     */
    public double userGold;
    private String mUserId, mGender;

    private PersonalNotCoinsCallDialog callDialog;

    /**
     * These five strings are compared against the denied list in checkPermission to pick the
     * message for the go-to-settings dialog.
     */
    private final String audioStr = "android.permission.RECORD_AUDIO";
    private final String cameraStr = "android.permission.CAMERA";
    private final String readStr = "android.permission.READ_EXTERNAL_STORAGE";
    private final String writeStr = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final String locationStr = "android.permission.ACCESS_FINE_LOCATION";

    private String access_token;
    private String conversationId;

    /**
     * Puts the peer's IM id under "conversationId" and the chat type under "chatType".
     * transFragment hands these same extras to Chat2Fragment, so both keys reach the fragment;
     * this activity itself reads only conversationId.
     */
    public static void StartActivity(Context context, String imUserId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", imUserId);
        bundle.putInt("chatType", type);
        Intent intent = new Intent(context, Chat2Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        // Both listeners route to onClick below, which tells the two buttons apart by view id.
        binding = ActivityChatBinding.inflate(getLayoutInflater());

        binding.chatReturn.setOnClickListener(this);
        binding.rlChatMore.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mByHxIdBean stays null until getUserMessageByHxIdResponse runs. The more button, the
        // peer's avatar and the call records read it, so they do nothing before that response.
        instance = this;
        // Token, own user id and gender come from stored session values; the gender is later
        // compared with "1" in getUserMessageByHxIdResponse.
        access_token = SharedUtil.getAccessToken();
        mUserId = SharedUtil.getUserId();
        mGender = SharedUtil.getGender();
        conversationId = getIntent().getStringExtra("conversationId");

        transFragment();
        // 设置用户信息
        setUserProvider();

        // The three requests are sent back to back without waiting for one another; each result is
        // only stored by its *Response method.
        mPresenter.getUserMessageByHxId(access_token, conversationId);

        mPresenter.getUserGold(access_token);

        // mGiftListBean stays null until getGiftListResponse stores the list; giftDialogShow
        // passes whatever it holds at that moment.
        mPresenter.getGiftList(access_token, 0, 300);
    }

    private void transFragment() {
        // Each call builds a fresh fragment and replaces whatever occupies container_chat, so
        // chatFragment always points to the latest one.
        chatFragment = new Chat2Fragment();
        //使用Bundle传参的方式,把参数传入到聊天的Fragment中
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container_chat, chatFragment).commit();

        // A clicked id equal to conversationId belongs to the peer and opens the peer's profile by
        // numeric user id; any other id opens the current user's own profile using mUserId.
        chatFragment.setOnitemClickLintener(clickedId -> {
            if (clickedId.equals(conversationId)) {
                // A userId of 0 is treated the same as a missing profile, and the error toast is
                // shown.
                if (mByHxIdBean != null && mByHxIdBean.getData().getUserId() != 0) {
                    Intent intent = new Intent(mContext,
                            PersonalCenter2Activity.class);
                    intent.putExtra("userId", "" + mByHxIdBean.getData().getUserId());
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                } else {
                    myToast("内容错误");
                }
            } else {
                Intent intent = new Intent(mContext, PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + mUserId);
                intent.putExtra("type", "Other");
                startActivity(intent);
            }

        });
    }


    public void insertMessage(String text) {
        // Builds a custom message with event "tip", flagged by the yuemian_message_tip attribute
        // and carrying the text under "content". saveMessage stores it in the local conversation
        // instead of sending it.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("tip");
        message.addBody(body);
        message.setAttribute("yuemian_message_tip", true);
        message.setAttribute("content", text);
        addMsgExt(message);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().saveMessage(message);
        // Rebuilding the fragment reloads the conversation so the saved tip appears.
        transFragment();
    }

    private void addMsgExt(EMMessage message) {
        // Only the city falls back to "未知" when empty; the nickname and avatar are stored as they
        // are.
        String sendCity = TextUtils.isEmpty(SharedUtil.getCity()) ? "未知" : SharedUtil.getCity();
        String sendNickName = SharedUtil.getNickname();
        String sendAvatar = SharedUtil.getHeadImage();

        Map<String, String> extMap = new HashMap<>();
        extMap.put("avatarThumbnail", sendAvatar);
        extMap.put("nickName", sendNickName);
        extMap.put("city", sendCity);

        String receiveCity;
        String receiveNickName;
        String receiveAvatar;


        // Until the peer profile has loaded, all three receiver fields are the placeholder "未知".
        if (mByHxIdBean != null) {
            receiveCity = TextUtils.isEmpty(mByHxIdBean.getData().getLastCity()) ? "未知"
                    : mByHxIdBean.getData().getLastCity();
            receiveNickName = mByHxIdBean.getData().getNickName();
            receiveAvatar = mByHxIdBean.getData().getAvatarThumbnail();
        } else {
            receiveCity = "未知";
            receiveNickName = "未知";
            receiveAvatar = "未知";
        }


        Map<String, String> receiveMap = new HashMap<>();
        receiveMap.put("avatarThumbnail", receiveAvatar);
        receiveMap.put("nickName", receiveNickName);
        receiveMap.put("city", receiveCity);

        // Sender and receiver details travel as two JSON object attributes, sendUser and
        // receiveUser, each with the keys avatarThumbnail, nickName and city.
        message.setAttribute("sendUser", new JSONObject(extMap));
        message.setAttribute("receiveUser", new JSONObject(receiveMap));
    }


    /**
     * count is compared directly with the gold balance. On success the fragment sends the gift,
     * the gift dialog closes and the balance is fetched again rather than reduced locally.
     */
    public void sendGiftMessage(String userAvatar, String userNickname, String giftName, int count) {
        boolean isHaveNoGold;
        // The balance must be at least count. With userGold 10 and count 10 the gift is sent;
        // with less, the not-enough-gold dialog shows instead.
        if (userGold >= count) {
            isHaveNoGold = false;
        } else {
            isHaveNoGold = true;
        }


        if (!isHaveNoGold) {
            chatFragment.sendGiftMessageOnFragment(userAvatar, userNickname, giftName);
            giftDialogCancel();
            mPresenter.getUserGold(access_token);
        } else {
            // The dialog gets the count as text and the balance at two decimals in the default
            // locale; for example, 7.5 becomes "7.50".
            initGiftNotGoldsDialog("" + count, String.format(Locale.getDefault(), "%.2f", userGold), "礼物");
        }
    }

    private void setUserProvider() {
        Context appContext = getApplicationContext();
        // The provider captures only the application context. Every lookup builds a new EaseUser
        // for the username and fills in the nickname and avatar from the local database when a row
        // exists; otherwise only the username is set.
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser user = new EaseUser(username);
            //根据username从数据库获取该用户的信息
            EMMUser userDao = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (userDao != null) {
                user.setNickname(userDao.getNickName());
                user.setAvatar(userDao.getAvatar());
            }
            return user;
        });
    }

    @Override
    public Chat2Presenter getmPresenterInstance() {
        return new Chat2Presenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A chat closed on top of this one clears the static field in destroy(); it points back
        // here whenever this chat is shown again.
        instance = this;
    }

    @Override
    public void destroy() {
        if (instance == this) {
            instance = null;
        }
        // Both events carry "1", and Event below acts only on "2", so this post does not trigger a
        // refresh there.
        EventBus.getDefault().post(new MessageReceivedEvent("1"));
        EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_return) {
            finish();
        } else if (id == R.id.rl_chat_more && mByHxIdBean != null) {
            // The numeric user id is passed as a string along with the full avatar (not the
            // thumbnail) and the nickname.
            String userId = mByHxIdBean.getData().getUserId() + "";
            String avatar = mByHxIdBean.getData().getAvatar();
            String nickName = mByHxIdBean.getData().getNickName();

            ChatSettingActivity.startActivity(mContext, conversationId, userId, avatar, nickName);
        }
    }

    public void giftDialogShow() {
        // A new dialog is built on every show from the current gift list and the balance formatted
        // to two decimals. Its recharge button lands in onJumpRecharge.
        giftDialog = new MessageChatGift2Dialog(mContext, mGiftListBean,
                String.format(Locale.getDefault(), "%.2f", userGold));

        giftDialog.setCanceledOnTouchOutside(true);

        giftDialog.setDialogListener(this);
        giftDialog.setCancelable(true);
        giftDialog.show();
    }

    public void giftDialogCancel() {
        giftDialog.dismiss();
    }


    public void getUserMessageByHxIdResponse(UserMessageByHxIdBean userMessageByHxIdBean) {
        // The profile is stored before the header is filled in, so the other methods can use it
        // from this point on; chatImageRv is initialised with the peer's numeric user id.
        mByHxIdBean = userMessageByHxIdBean;
        UserMessageByHxIdBean.DataDTO dataDTO = userMessageByHxIdBean.getData();
        binding.tvChatTitle.setText(dataDTO.getNickName());
        binding.chatImageRv.init(dataDTO.getUserId());
        //如果是男性查看女性
        UserMessageByHxIdBean.DataDTO data = userMessageByHxIdBean.getData();
        // The info card appears only when the own gender is "1" and the peer's sex is 2; every
        // other pairing hides it.
        if (mGender.equals("1")) {
            if (data.getSex() == 2) {
                binding.llChatInfo.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getAvatarThumbnail()).into(binding.avatar);

                String nickName = data.getNickName();
                binding.nickname.setText(nickName);

                String bron = data.getBron();
                // The birth date string is turned into a date, then into an age, and the year
                // suffix from resources is appended.
                String ages = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(bron)) + getString(R.string.year);
                binding.age.setText(ages);

                // The auth row shows only when the type is 2 and authentication is true. Because
                // the inner checks test the same two conditions again, both rlChatReal and
                // rlChatCard are visible whenever llChatAuth is.
                if (data.getAuthenticationType() == 2) {

                    if (data.getAuthentication()) {
                        binding.llChatAuth.setVisibility(View.VISIBLE);

                        if (data.getAuthenticationType() == 2) {
                            binding.rlChatReal.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlChatReal.setVisibility(View.GONE);
                        }

                        if (data.getAuthentication()) {
                            binding.rlChatCard.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlChatCard.setVisibility(View.GONE);
                        }

                    } else {
                        binding.llChatAuth.setVisibility(View.GONE);
                    }

                } else {
                    binding.llChatAuth.setVisibility(View.GONE);
                }

                // The distance line shows when either the city or the distance is known. With no
                // distance only the city is shown; otherwise a known city is prefixed.
                if (!TextUtils.isEmpty(data.getLastCity()) || data.getDistance() != null) {
                    binding.tvChatDistance.setVisibility(View.VISIBLE);

                    String space = " · ";
                    String qianli = "距离你";
                    String s3;
                    String distance;

                    if (data.getDistance() == null) {
                        // only the city is known
                        distance = data.getLastCity();
                    } else {
                        // Above 1000 the distance is shown in km with one decimal, e.g. 2500
                        // becomes 2.5 and then "2.5km". A distance over 500 up to and including
                        // 1000 shows the raw value with "m", and 500 or less shows "小于500m".
                        if (data.getDistance() > 1000) {
                            DecimalFormat df = new DecimalFormat("#0.0");
                            float llDistance = data.getDistance() / 1000f;
                            s3 = df.format(llDistance) + "km";
                        } else if (data.getDistance() > 500) {
                            s3 = data.getDistance() + "m";
                        } else {
                            s3 = "小于500m";
                        }

                        // With a city of X the text reads "X · 距离你2.5km"; without a city it reads
                        // "距离你2.5km".
                        distance = (TextUtils.isEmpty(data.getLastCity()) ? "" : data.getLastCity() + space)
                                + qianli + s3;
                    }
                    binding.tvChatDistance.setText(distance);
                } else {
                    binding.tvChatDistance.setVisibility(View.GONE);
                }


            } else {
                //查男性
                binding.llChatInfo.setVisibility(View.GONE);
            }
        } else {
            //女性查看
            binding.llChatInfo.setVisibility(View.GONE);
        }


    }

    public void getGiftListResponse(GiftListBean giftListBean) {
        // Stored for the next giftDialogShow; dialogs already open keep the list they were built
        // with.
        mGiftListBean = giftListBean;
    }

    @Override
    public void onJumpRecharge() {
        // The recharge screen opens before the gift dialog is dismissed.
        VoucherCenterActivity.start(this);
        giftDialogCancel();
    }

    public void getCallToken(String callType) {
        // Returns silently while the profile is unloaded. Otherwise it opens the outgoing call
        // screen directly, with no balance check.
        if (mByHxIdBean == null) {
            return;
        }
        String calleUserId = mByHxIdBean.getData().getUserId() + "";
        String calleAvatar = mByHxIdBean.getData().getAvatarThumbnail();
        String calleName = mByHxIdBean.getData().getNickName();
        String calleUserCity = mByHxIdBean.getData().getLastCity();

        ChatVideoCallSent2Activity.StartActivity(this, conversationId, calleUserId, calleAvatar,
                calleName, callType, calleUserCity);
    }

    public void initPersonalNotCoinsCallDialog(String dialogGold, String mTime, String callType) {
        // The dialog shows the gold and duration strings for the given call type; its buttons call
        // onCallToRecharge or onCallToInvite.
        callDialog = new PersonalNotCoinsCallDialog(mContext, dialogGold, mTime, callType);

        callDialog.setCanceledOnTouchOutside(true);

        callDialog.setDialogListener(this);
        callDialog.setCancelable(true);
        callDialog.show();
    }

    public void notCoinsCallDialogCancel() {
        callDialog.dismiss();
    }


    public void initGiftNotGoldsDialog(String dialogGold, String name, String dialogInputGold) {
        // Arguments are the required amount, the current balance text and a label; its recharge
        // button calls onSendGiftToRecharge.
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext, dialogGold, name, dialogInputGold);
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.setDialogListener(this);
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
    }

    public void giftNotGoldsDialogCancel() {
        giftNotGoldsDialog.dismiss();
    }


    //直接充值
    @Override
    public void onCallToRecharge() {
        // The recharge screen opens, then the not-enough-coins call dialog closes.
        VoucherCenterActivity.start(this);
        notCoinsCallDialogCancel();
    }

    @Override
    public void onCallToInvite(String callType, String mGold) {
        // Closing the dialog still attempts the call with the gold string the dialog passes back;
        // startVideoCall then checks only that it is above zero.
        notCoinsCallDialogCancel();
        startVideoCall(callType, mGold);
    }


    public void callPreviewResponse(CallPreviewBean callPreviewBean, String callType) {
        // When the preview has no data, nothing happens: no dialog and no call.
        if (callPreviewBean.getData() != null) {
            int mTime = callPreviewBean.getData().getDuration();


            double gold = callPreviewBean.getData().getGold();


            // A voice call with gold below CALL_GOLD_40, or a video call with gold below
            // CALL_GOLD_100, shows the not-enough-coins dialog instead of calling. Any other call
            // type skips both checks.
            if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold < YueMianMsgUtils.CALL_GOLD_40) {
                // Locale.US keeps a dot as the decimal mark, so a later Double.parseDouble can
                // read the value back; for example, 12.5 becomes "12.50".
                initPersonalNotCoinsCallDialog(String.format(Locale.US, "%.2f", gold), mTime + "", callType);
                return;
            }

            if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold < YueMianMsgUtils.CALL_GOLD_100) {
                initPersonalNotCoinsCallDialog(String.format(Locale.US, "%.2f", gold), mTime + "", callType);
                return;
            }


            startVideoCall(callType, String.format(Locale.US, "%.2f", gold));
        }
    }

    private void startVideoCall(String type, String mGold) {
        // The gold string must parse to more than zero. For example, "0.00" shows the recharge
        // toast, while "0.01" opens the call screen.
        if (Double.parseDouble(mGold) > 0) {
            String calleUserId = mByHxIdBean.getData().getUserId() + "";
            String calleAvatar = mByHxIdBean.getData().getAvatarThumbnail();
            String calleName = mByHxIdBean.getData().getNickName();
            String calleUserCity = mByHxIdBean.getData().getLastCity();


            ChatVideoCallSent2Activity.StartActivity(this, conversationId, calleUserId, calleAvatar,
                    calleName, type, calleUserCity);
        } else {
            myToast("您的金币不足，请充值！");
        }
    }

    public void initPermissionDialog(String dialogMsg) {
        // Outside taps are turned off right after show. The dialog's buttons call onPermissionSure
        // or onPermissionCancel.
        permissionDialog = new RequestPermissionDialog(mContext, dialogMsg);
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    public void initPermissionTextDialog(String text, String msg, String requestPermission) {
        // requestPermission is returned by the dialog into onPermissionTextSure, which decides
        // what to request.
        permissionTextDialog = new PermissionTextDialog(this, text, msg, requestPermission);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);
    }

    public void permissionTextDialogCancel() {
        permissionTextDialog.dismiss();
    }

    @Override
    public void onPermissionTextSure(String permisson) {
        permissionTextDialogCancel();
        // Each check is independent. The storage case requests write and read together, and a
        // string matching none of these four requests nothing.
        if (permisson.equals("android.permission.RECORD_AUDIO")) {
            checkPermission(audioStr);
        }
        if (permisson.equals("android.permission.CAMERA")) {
            checkPermission(cameraStr);
        }

        if (permisson.equals("android.permission.ACCESS_FINE_LOCATION")) {
            checkPermission(locationStr);
        }
        if (permisson.equals("android.permission.READ_EXTERNAL_STORAGE")) {
            checkPermission(writeStr, readStr);
        }
    }

    @Override
    public void onPermissionTextCancel() {
        permissionTextDialogCancel();
    }

    private void checkPermission(String... permissions) {
        // The explain-reason callback is empty, so no reason dialog appears before a request.
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                })
                .onForwardToSettings((scope, deniedList) -> {
                    String lMsg, cMsg, sMsg, msg;
                    // Only the first denied permission decides the text. Each step keeps the
                    // earlier result unless it matches, so for [CAMERA, …] cMsg gets the camera
                    // text and passes through sMsg to msg. If none of the five strings match, msg
                    // is null.
                    if (deniedList.get(0).equals(locationStr)) {
                        lMsg = "拒绝定位权限，无法发送位置信息";
                    } else {
                        lMsg = null;
                    }


                    if (deniedList.get(0).equals(cameraStr)) {
                        cMsg = "拒绝相机权限，无法发送图片或视频信息";
                    } else {
                        cMsg = lMsg;
                    }

                    if (deniedList.get(0).equals(readStr)) {
                        sMsg = "拒绝文件读写权限，无法发送图片或视频信息";
                    } else {
                        sMsg = cMsg;
                    }

                    if (deniedList.get(0).equals(writeStr)) {
                        msg = "拒绝文件读写权限，无法发送图片或视频信息";
                    } else {
                        msg = sMsg;
                    }

                    if (deniedList.get(0).equals(audioStr)) {
                        msg = "拒绝录音权限，无法发送语音信息";
                    }
                    initPermissionDialog(msg);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // This runs whatever the grant outcome and only hides the fragment's soft
                    // keyboard.
                    chatFragment.chatLayout.getChatInputMenu().hideSoftKeyboard();
                });
    }

    @Override
    public void onPermissionSure() {
        // Opens the app's details settings page first, then dismisses the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void getUserGoldResponse(GetUserGoldBean getUserGoldBean) {

        if (getUserGoldBean != null) {
            // A null bean leaves the balance at 0.00, so any gift with a count above zero goes to
            // the not-enough-gold dialog.
            userGold = getUserGoldBean.getData().getGold();
        } else {
            userGold = 0.00;
        }
    }

    @Override
    public void onSendGiftToRecharge() {
        // Opens the recharge screen, then closes the not-enough-gold dialog and the gift dialog
        // beneath it.
        VoucherCenterActivity.start(this);
        giftNotGoldsDialogCancel();
        giftDialogCancel();
    }


    public void sendMsgBefore(EMMessage message, OnHaveGoldCallBack fragmentCallBack) {
        // Logs and then lets every message through by calling onAllowSend; no gold check happens
        // here.
        log.error("--------走了这边------sendMsgBefore------");

        fragmentCallBack.onAllowSend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent event) {
        Log.i("whTest", "MessageReceivedEventMessageReceivedEventMessageReceivedEvent");
        if (event.getMsg().equals("2")) {
            chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
        }
    }


}
