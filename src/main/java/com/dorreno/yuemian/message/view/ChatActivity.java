/*
 * Runs a one-to-one chat screen: it embeds a ChatFragment for the conversation id passed in the
 * launch intent, loads the peer's profile and the user's gold balance through ChatPresenter, and
 * checks each outgoing message, gift and call against server rules before letting it through. An
 * outgoing message enters at sendMessageBeforeAuth, may pass through unverifiedAstrict, then
 * reaches sendMsgBefore and purchaseBeforeSendMsg. The Response and Error methods receive the same
 * message and OnHaveGoldCallBack, and they either continue the check or end it with onAllowSend or
 * onNotAllowSend. Calls go from getCallToken through callPreview to startFloatingService, which
 * needs the overlay permission and then runtime permissions before the call service starts. Every
 * dialog it shows is added to one list, so BuyUserWXResponse and onDestroy can close them all
 * together.
 */
package com.dorreno.yuemian.message.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseChatActivity;
import com.dorreno.yuemian.bean.BeforeSendMessageBean;
import com.dorreno.yuemian.bean.BuyUserWXBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UserMessageByHxIdBean;
import com.dorreno.yuemian.databinding.ActivityChatNormalBinding;
import com.dorreno.yuemian.easeim.ChatFragment;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.event.UnreadMessageCountEvent;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotCoinsCallDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.message.presenter.ChatPresenter;
import com.dorreno.yuemian.message.view.normal.ChatSettingNormalActivity;
import com.dorreno.yuemian.message.widget.MessageChatGiftDialog;
import com.dorreno.yuemian.message.widget.PermissionTextDialog;
import com.dorreno.yuemian.message.widget.SentGiftNotGoldsDialog;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.AndroidBug5497Workaround;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the listener interface of each dialog it creates, so every dialog button calls back
 * into this activity, which then closes that dialog or moves to another screen.
 */
public class ChatActivity  extends BaseChatActivity<ChatPresenter>
        implements MessageChatGiftDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener,
        RequestPermissionDialog.OnClickListener, SentGiftNotGoldsDialog.OnClickListener,
        PersonalNotAuthDialog.OnClickListener, PermissionTextDialog.OnClickListener{

    private static final Logger log = LoggerFactory.getLogger(ChatActivity.class);
    /**
     * Points at the chat screen most recently initialised in initData.
     */
    public static  ChatActivity instance = null;
    private ActivityChatNormalBinding binding;
    private ChatFragment chatFragment;
    private String conversationId;
    /**
     * Stays null until getUserMessageByHxIdResponse runs. Code that reads it checks for null
     * first: addMsgExt falls back to "未知", unverified senders are refused, the settings tap is
     * ignored and getCallToken does nothing.
     */
    public  UserMessageByHxIdBean mByHxIdBean; //用户信息实体
    private   MessageChatGiftDialog giftDialog;
     private PersonalNotCoinsCallDialog callDialog;
     private PersonalNotAuthDialog authDialog;
   private SentGiftNotGoldsDialog giftNotGoldsDialog;
    private  GiftListBean mGiftListBean;
    private WaitingDialog waitingDialog;
    private  String access_token;
    private  String mUserId;
    private  String mGender;
    /**
     * Cached balance, 0 until getUserGoldResponse arrives. purchaseBeforeSendMsgResponse
     * overwrites it with the server value. sendGiftMessage compares gift prices against it
     * locally.
     */
    private double userGold;
    /**
     * Entries are only ever added, never removed, so dismissAllDialogs also calls dismiss on
     * dialogs that are already closed or were replaced by a newer instance.
     */
    private final List<DialogInterface> dialogs = new ArrayList<>();
    /**
     * The extras are passed unchanged to ChatFragment as its arguments in transFragment, so the
     * fragment reads the same conversationId and chatType keys.
     */
    public static void StartActivity(Context context, String conversationId, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putInt("chatType", chatType);
        Intent  intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Holds the peer's user id once the profile response arrives.
     */
    private  Integer userId = 0; //用户信息实体id

    @Override
    protected View getLayoutID() {
        binding = ActivityChatNormalBinding.inflate(getLayoutInflater());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        instance = this;
        access_token = SharedUtil.getAccessToken();
        mUserId = SharedUtil.getUserId();
        mGender = SharedUtil.getGender();
        conversationId = getIntent().getStringExtra("conversationId");
        // After recreation, the system restores the old ChatFragment under the tag "chatTag". It
        // is removed here so that transFragment can put in a fresh one that has its views and
        // listener wired. The flag is written by onSaveInstanceState.
        if(savedInstanceState != null && savedInstanceState.getBoolean("ChatActivity")) {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatTag");
            getSupportFragmentManager().beginTransaction().remove(chatFragment).commit();
        }
        transFragment();
        // The two requests are independent. Until the profile request answers, mByHxIdBean is null
        // and the paths that depend on it fall back or do nothing.
        mPresenter.getUserGold(access_token);
        mPresenter.getUserMessageByHxId(access_token,conversationId);
        binding.chatReturn.setOnClickListener(this);
        binding.rlChatMore.setOnClickListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in initData to detect that the activity is being recreated.
        outState.putBoolean("ChatActivity", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts an unread-count event with payload "1" every time the screen returns to the
        // foreground.
        EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
    }


    /**
     * 插入本地消息
     * @param msg 消息内容
     * @return 消息id
     */
    private  String insertMessage(String msg){
        // Builds a CUSTOM message with event "tip", flags it with yuemian_message_tip, attaches
        // both users' profile ext, and addresses it to this conversation as a one-to-one chat. It
        // is stored locally through saveMessage rather than sent, so it only appears in this
        // device's history.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody messageBody = new EMCustomMessageBody("tip");
        message.addBody(messageBody);
        message.setAttribute("yuemian_message_tip", true);
        message.setAttribute("content", msg);
        addMsgExt(message);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        // The id is read here and returned, so the caller can find the stored tip later.
        String id = message.getMsgId();
        EMClient.getInstance().chatManager().saveMessage(message);
        return id;
    }

    /**
     * 添加消息扩展字段
     * @param message
     */
    private void addMsgExt(EMMessage message) {
        // Our own city becomes an empty string when none is stored, whereas the peer's missing
        // city becomes "未知".
        String sendCity = "";
        if (!TextUtils.isEmpty(SharedUtil.getCity())) {
            sendCity = SharedUtil.getCity();
        }
        String sendNickName = SharedUtil.getNickname(); //昵称
        String sendHeadImage = SharedUtil.getHeadImage();//头像
        Map<String, Object> sendUserMap = new HashMap<>();//自己信息
        sendUserMap.put("avatarThumbnail", sendHeadImage);
        sendUserMap.put("nickName", sendNickName);
        sendUserMap.put("city", sendCity);

        String receiveCity; //对方城市
        String receiveNickName; //对方昵称
        String receiveHeadImg; //对方头像
        // Before the profile has loaded, all three peer fields are "未知". After loading, only an
        // empty last city falls back to "未知".
        if (mByHxIdBean != null) {
            if (!TextUtils.isEmpty(mByHxIdBean.getData().getLastCity())) {
                receiveCity =mByHxIdBean.getData().getLastCity();
            } else {
                receiveCity = "未知";
            }
            receiveNickName = mByHxIdBean.getData().getNickName();//对方昵称
            receiveHeadImg = mByHxIdBean.getData().getAvatarThumbnail();//对方头像
        } else {
            receiveNickName = "未知";
            receiveCity = "未知";
            receiveHeadImg = "未知";
        }

        Map<String, Object> receiveUserMap = new HashMap<>();//对方信息
        receiveUserMap.put("avatarThumbnail", receiveHeadImg);
        receiveUserMap.put("nickName", receiveNickName);
        receiveUserMap.put("city", receiveCity);

        // Each map is attached as a JSON object attribute, under sendUser and receiveUser, with
        // keys avatarThumbnail, nickName and city.
        message.setAttribute("sendUser", new JSONObject(sendUserMap));
        message.setAttribute("receiveUser", new JSONObject(receiveUserMap));
    }

    /**发送消息前校验认证 */
    public void sendMessageBeforeAuth(EMMessage message, OnHaveGoldCallBack isPerForm){
        // Gender "1" goes straight to the gold check. Gender "2" with authentication type "2" does
        // too. Unauthenticated gender "2" needs the peer profile and a server decision. For any
        // other gender value the callback is never invoked.
        if (mGender.equals("1")){ //自己是男性的情况
            sendMsgBefore(message,isPerForm);
        } else if (mGender.equals("2")) {//自己是女性的情况
            if (SharedUtil.getAuthenticationtype().equals("2")){
                sendMsgBefore(message,isPerForm);
            }else{ //女性未经过身份认证
                if (mByHxIdBean == null) {
                    isPerForm.onNotAllowSend();
                    return;
                }
                // The message and callback travel with the request, so unverifiedAstrictResponse
                // can resume the same send.
                mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "2",""+mByHxIdBean.getData().getUserId(),message,isPerForm);
            }
        }
    }

    /**发送礼物信息 */
    public void sendGiftMessage(String giftId, String giftName, String giftIcon, int price) {
        // Local check only. For example, with userGold 50.0 and price 60, the not-enough-gold
        // dialog shows cost "60" and balance "50.00". With enough gold the fragment sends the gift
        // and the gift dialog closes, and userGold is not reduced here.
        if(userGold >= price){
            chatFragment.sendGiftMessageOnFragment(giftId,giftName,giftIcon); //礼物信息回显
            giftDialogCancel();
            return;
        }else{
            initGiftNotGoldsDialog(""+price,String.format(Locale.getDefault(), "%.2f", userGold),"礼物");
        }
    }

    @Override
    public ChatPresenter getmPresenterInstance() {
        return new ChatPresenter();
    }

    @Override
    public void destroy() {
        // Posts MessageReceivedEvent with "1". This activity's own Event subscriber reacts only to
        // "2", so this post triggers no refresh here.
        EventBus.getDefault().post(new MessageReceivedEvent("1"));
        EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
    }

    @Override
    public void reponseError(String response) {
        myToast(response);
    }

    private  void myToast(String str){
        ToastUtil.showShort(mContext,str);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.chat_return: //返回按钮
                finish();
                break;
            case R.id.rl_chat_more: //去聊天设置页面
                // The settings page needs the peer's id, avatar and name, so taps are ignored
                // until the profile has loaded.
                if (mByHxIdBean == null) break;
                String uid = mByHxIdBean.getData().getUserId()+"";
                String icon = mByHxIdBean.getData().getAvatar();
                String name = mByHxIdBean.getData().getNickName();
                ChatSettingNormalActivity.startActivity(mContext,conversationId,uid,icon,name);
        }
    }
    public void giftDialogShow() {
        // A new dialog is built on each call with the current list and the balance formatted to
        // two decimals in the default locale, e.g. 12.5 becomes "12.50".
        giftDialog = new MessageChatGiftDialog(mContext,mGiftListBean,String.format(Locale.getDefault(), "%.2f", userGold));
        giftDialog.setCanceledOnTouchOutside(true);
        giftDialog.setDialogListener(this);
        giftDialog.setCancelable(true);
        giftDialog.show();
        dialogs.add(giftDialog);
    }


    public void giftDialogCancel(){
        giftDialog.dismiss();
    }

    //获取用户信息返回
    public void getUserMessageByHxIdResponse(UserMessageByHxIdBean response) {
        // Kept for every later step that needs the peer's data: message ext, auth check, calls,
        // settings and avatar taps.
        mByHxIdBean = response;
        UserMessageByHxIdBean.DataDTO data = response.getData();
        userId = data.getUserId();
        chatFragment.initHeadView(response);
        binding.tvChatTitle.setText(data.getNickName());
        if(data.isOnline()){
            binding.imgOnline.setVisibility(View.VISIBLE);
            binding.tvOnline.setVisibility(View.VISIBLE);
        }else{
            binding.imgOnline.setVisibility(View.GONE);
            binding.tvOnline.setVisibility(View.GONE);
        }
    }

    //礼物列表返回
    public void getGiftListResponse(GiftListBean response) {
        mGiftListBean = response;
        // Closes the loading dialog opened by getGiftList before the gift dialog replaces it.
        if (waitingDialog!= null && waitingDialog.isShowing()){
            dialogCancel();//取消loading dialog
        }
        giftDialogShow(); //显示礼物弹窗
    }

    @Override
    public void onJumpRecharge() {
        // Opens the recharge screen, then closes the gift dialog behind it.
        VoucherCenterNormalActivity.start(ChatActivity.this);
        giftDialogCancel();
    }

    //语音电话呼叫 点击事件
    public void getCallToken(String callType) {
        // Nothing happens until the peer profile has loaded. Gender "1" first asks the server for
        // a call preview. Any other gender starts the call directly, without a gold check.
        if (mByHxIdBean != null) {
            String calleeId =  "" + mByHxIdBean.getData().getUserId();
            String calleeHeadImage = mByHxIdBean.getData().getAvatarThumbnail();
            String calleeNickName = mByHxIdBean.getData().getNickName();
            String userCity = mByHxIdBean.getData().getLastCity();
            if (mGender.equals("1")) { //自己是男
                String serviceType = null;
                // A callType that matches neither constant leaves serviceType null, but the
                // request is still made.
                if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                    serviceType = "video";
                } else if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                    serviceType = "voice";
                }
                // callType is passed through so callPreviewResponse can apply the matching
                // threshold.
                mPresenter.callPreview(SharedUtil.getAccessToken(), serviceType, callType);
            } else { //自己是女
                Bundle bundle = getBundle(conversationId, calleeId, calleeHeadImage, calleeNickName, callType, userCity);
                startFloatingService(mContext, bundle);
            }
        }
    }
    public void initPersonalNotCoinsCallDialog(String gold,String time,String callType) {
        // Gold and duration arrive already formatted as strings from callPreviewResponse.
        callDialog = new PersonalNotCoinsCallDialog(mContext,gold,time,callType);
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.setDialogListener(this);
        callDialog.setCancelable(true);
        callDialog.show();
        dialogs.add(callDialog);

    }

    public void notCoinsCallDialogCancel(){
        callDialog.dismiss();
    }

    public void initGiftNotGoldsDialog(String cost,String gold,String title) {
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext,cost,gold,title);
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.setDialogListener(this);
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
        dialogs.add(giftNotGoldsDialog);
    }

    public void giftNotGoldsDialogCancel(){
        giftNotGoldsDialog.dismiss();
    }


    @Override
    public void onCallToRecharge() {
        VoucherCenterNormalActivity.start(ChatActivity.this);
        notCoinsCallDialogCancel();
    }

    @Override
    public void onCallToInvite(String callType,String gold) {
        // Starts the call with the balance shown in the dialog, then closes the dialog.
        startVideoCall(callType, gold);
        notCoinsCallDialogCancel();
    }

    private void startVideoCall(String callType,String gold) {
        // gold must be parsable by Double.parseDouble. callPreviewResponse formats it with
        // Locale.US for this reason, so the decimal separator is always a dot. A zero or negative
        // balance only shows a toast. The profile is read without a null check, so it must already
        // be loaded, as it is on the getCallToken path.
        if (Double.parseDouble(gold)>0) {
            String calleeId = "" + mByHxIdBean.getData().getUserId();
            String calleeHeadImage = mByHxIdBean.getData().getAvatarThumbnail();
            String calleeNickName = mByHxIdBean.getData().getNickName();
            String userCity = mByHxIdBean.getData().getLastCity();
            Bundle bundle = getBundle(conversationId, calleeId, calleeHeadImage, calleeNickName, callType, userCity);
            startFloatingService(mContext, bundle);
        } else {
            myToast("您的金币不足，请充值！");
        }
    }
    //权限提示弹窗
    public void initPermissionDialog(String msg) {
        // This dialog shows the settings-redirect text from checkPermission. It cannot be
        // dismissed by touching outside it.
        permissionDialog = new RequestPermissionDialog(mContext,msg);
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        dialogs.add(permissionDialog);
        permissionDialog.setCanceledOnTouchOutside(false);
    }
    //取消权限提示
    private RequestPermissionDialog permissionDialog;
    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }
    //权限文字提示窗口
    private PermissionTextDialog permissionTextDialog;
    public void initPermissionTextDialog(String dialogTitle, String dialogText, String permission){
        permissionTextDialog = new PermissionTextDialog(ChatActivity.this,dialogTitle,dialogText,permission);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        dialogs.add(permissionTextDialog);
        permissionTextDialog.setCanceledOnTouchOutside(false);
    }
    public void permissionTextDialogCancel() {
        permissionTextDialog.dismiss();
    }

    @Override
    public void onPermissionTextCancel() {
        permissionTextDialogCancel();
    }

    @Override
    public void onPermissionSure() {
        // Sends the user to this app's system settings page to grant a permission that was denied
        // for good.
        HelperUtils.gotoAppDetailIntent(ChatActivity.this);
        permissionDialogCancel();
    }
    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void getUserGoldResponse(GetUserGoldBean response) {
        // A null response resets the cached balance to 0, which makes every later gift look
        // unaffordable.
        if (response!=null) {
            userGold =  response.getData().getGold();
        } else {
            userGold = 0.00;
        }
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterNormalActivity.start(ChatActivity.this);
        if(giftNotGoldsDialog != null && giftNotGoldsDialog.isShowing()){
            giftNotGoldsDialogCancel();
        }
        if(giftDialog != null && giftDialog.isShowing()){
            giftDialogCancel();
        }
    }
    /**
     * 发送消息之前调用
     * 礼物消息及文本、图片、语音、视频、文件、位置、CMD消息先向服务端校验金币，其余类型直接允许发送
     */
    public void sendMsgBefore(EMMessage message, OnHaveGoldCallBack isPerForm) {

        EMMessage.Type messageType = message.getType();
        Log.i("whTest","sendMsgBefore:"+messageType+",,"+message.getBooleanAttribute("yuemian_message_gift", false)+",,,"+conversationId);
        // A CUSTOM message counts as a gift only when it has the yuemian_message_gift attribute.
        // Other custom messages, such as tips, are allowed at once.
        if (messageType == EMMessage.Type.CUSTOM) { //自定义类型

            if (message.getBooleanAttribute("yuemian_message_gift", false)) {
                EMMessageBody body = message.getBody();
                Map<String, String> params = ((EMCustomMessageBody) body).getParams();
                // The gift body must carry giftId as a decimal integer string, e.g. "12", because
                // Integer.parseInt turns it into the id sent to the server.
                String giftId = params.get("giftId");
                Integer giftIdInt = Integer.parseInt(giftId);
                PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody = new PurchaseBeforeSendMsgBody(conversationId, giftIdInt);
                mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), purchaseBeforeSendMsgBody, message,isPerForm);

            } else {
                isPerForm.onAllowSend();
            }
        } else if (messageType == EMMessage.Type.TXT ||
                messageType == EMMessage.Type.IMAGE ||
                messageType == EMMessage.Type.VIDEO ||
                messageType == EMMessage.Type.LOCATION ||
                messageType == EMMessage.Type.VOICE ||
                messageType == EMMessage.Type.FILE) {
            // Regular content messages are checked with a null gift id, so the server judges the
            // message itself rather than a gift.
            PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody = new PurchaseBeforeSendMsgBody(conversationId,null);
            mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), purchaseBeforeSendMsgBody, message,isPerForm);
        } else if (messageType == EMMessage.Type.CMD) {
            PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody = new PurchaseBeforeSendMsgBody(conversationId,null);
            mPresenter.purchaseBeforeSendMsg(SharedUtil.getAccessToken(), purchaseBeforeSendMsgBody, message,isPerForm);
        }else{
            // Any type not listed above is allowed without a server call.
            isPerForm.onAllowSend();
        }


    }

    public void purchaseBeforeSendMsgResponse(BeforeSendMessageBean response, EMMessage messageType, OnHaveGoldCallBack isPerForm) {
        // When data is null neither callback method is called. Otherwise the balance is refreshed,
        // and a non-null cost refuses the send and shows the dialog with the cost's integer part,
        // e.g. cost 5.0 becomes "5".
        if (response.getData() != null) {
            userGold =  response.getData().getGold();
            if(response.getData().getCost()!=null){
                double gold = response.getData().getGold();
                initGiftNotGoldsDialog(""+response.getData().getCost().intValue(),String.format(Locale.getDefault(), "%.2f", gold),"消息");
                isPerForm.onNotAllowSend();
            }else{
                isPerForm.onAllowSend();
            }
        }
    }

    public void purchaseBeforeSendMsgError(String errorMsg, EMMessage messageType, OnHaveGoldCallBack isPerForm) {
        // Marks the message with message_not_allowed_to_sent before refusing, as a denied auth
        // check does. The refusal in purchaseBeforeSendMsgResponse does not set this mark.
        messageType.setAttribute("message_not_allowed_to_sent",true);
        myToast(errorMsg);
        isPerForm.onNotAllowSend();
    }

    public void initPersonalNotAuthDialog() {
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
        dialogs.add(authDialog);
    }

    public void notAuthDialogCancel(){
        authDialog.dismiss();
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication centre, then closes the prompt.
        startActivity(AuthenticationCenterNormalActivity.class);
        notAuthDialogCancel();
    }

    public void unverifiedAstrictResponse(UnverifiedAstrictBean response, EMMessage messageBody, OnHaveGoldCallBack isPerForm) {
        // Null data calls neither callback method. sendFlag true re-enters the gold check. false
        // marks the message, refuses it and asks the user to authenticate.
        if(response.getData()!=null){
            if(response.getData().isSendFlag()){ //允许发送，继续校验金币
                sendMsgBefore(messageBody,isPerForm);
            }else{
                messageBody.setAttribute("message_not_allowed_to_sent",true);
                isPerForm.onNotAllowSend();
                initPersonalNotAuthDialog();
            }
        }
    }

    private void transFragment() {
        // A new fragment is made each time. The title line, input menu and intent extras are
        // handed to it before the transaction is committed, and it is committed under the tag that
        // initData looks for on recreation.
        chatFragment = new ChatFragment();

        // 获取标题栏线控件并传递给ChatFragment
        chatFragment.setLineTitle(binding.lineTitle);

        chatFragment.setInputMenu(binding.layoutMenu);
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_chat, chatFragment, "chatTag")
                .commit();
        // Without a network a toast is shown. A tap on the peer's avatar, whose id equals
        // conversationId, opens the peer's profile, but only once the profile is loaded and its id
        // is non-zero, and an id of 0 shows a toast. Any other id opens our own profile using
        // mUserId. Each jump proceeds only when HelperUtils.isFastClick2 returns true.
        chatFragment.setOnUserAvatarClickListener(new ChatFragment.OnUserAvatarClickListener() {
            @Override
            public void onUserAvatarClick(String userId) {
                if(!EaseCommonUtils.isNetWorkConnected(ChatActivity.this)){
                    myToast("网络连接失败");
                    return;
                }else{
                    if(userId.equals(conversationId)){
                        if(mByHxIdBean!=null){
                            if(mByHxIdBean.getData().getUserId()!=0){
                                if (HelperUtils.isFastClick2()) {
                                    Intent intentSelfcenter = new Intent(mContext, PersonalCenterNormalActivity.class);  //跳转个人中心详情
                                    intentSelfcenter.putExtra("userId",""+mByHxIdBean.getData().getUserId());
                                    intentSelfcenter.putExtra("type","Other");
                                    startActivity(intentSelfcenter);
                                }
                            }else{
                                myToast("内容错误");
                            }
                        }
                    }else{
                        if (HelperUtils.isFastClick2()) {
                            Intent intentSelfcenter = new Intent(mContext, PersonalCenterNormalActivity.class);  //跳转个人中心详情
                            intentSelfcenter.putExtra("userId",""+mUserId);
                            intentSelfcenter.putExtra("type","Other");
                            startActivity(intentSelfcenter);
                        }
                    }
                }

            }
        });
    }
    public void callPreviewResponse(CallPreviewBean response, String callType) {
        if(response.getData()!=null){
            int time = response.getData().getDuration();
            double gold = response.getData().getGold();
            // Voice calls below CALL_GOLD_40 and video calls below CALL_GOLD_100 show the
            // not-enough-coins dialog with balance and duration. Anything else, including an
            // unrecognised callType, starts the call. Null data does nothing.
            if(callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold < YueMianMsgUtils.CALL_GOLD_40){
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", gold),""+time,callType);
            }else if(callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold < YueMianMsgUtils.CALL_GOLD_100){
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", gold),""+time,callType);
            }else{
                startVideoCall(callType,String.format(Locale.US, "%.2f", gold));
            }

        }
    }

    @Override
    public void onPermissionTextSure(String permission) {
        permissionTextDialogCancel();
        if(permission.equals(Manifest.permission.RECORD_AUDIO)){ //语音权限
            checkPermission(Manifest.permission.RECORD_AUDIO);
        }
        if(permission.equals(Manifest.permission.CAMERA)){ //语音视频权限
            checkPermission(Manifest.permission.CAMERA);
        }
        if(permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)){//位置权限
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){ //文件读写权限
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
    /**
     * 当可能需要权限拒绝和禁止询问的时候使用
     *
     * @param permissions
     */
    private void checkPermission(String... permissions) {
        // The explain-reason callback is empty. When the request must go through settings, the tip
        // is chosen by the first denied permission only, and an unmatched permission leaves the
        // text null. Whatever the result, the request callback hides the soft keyboard.
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                        }
                )
                .onForwardToSettings((scope, deniedList) -> {
                    String tipText = null;
                    if(deniedList.get(0).equals("android.permission.ACCESS_FINE_LOCATION")){
                        tipText = "拒绝定位权限，无法发送位置信息";
                    }
                    if(deniedList.get(0).equals("android.permission.CAMERA")){
                        tipText = "拒绝相机权限，无法发送图片或视频信息";
                    }
                    if(deniedList.get(0).equals("android.permission.READ_EXTERNAL_STORAGE")){
                        tipText = "拒绝文件读写权限，无法发送图片或视频信息";
                    }
                    if(deniedList.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")){
                        tipText = "拒绝文件读写权限，无法发送图片或视频信息";
                    }
                    if(deniedList.get(0).equals(Manifest.permission.RECORD_AUDIO)){
                        tipText = "拒绝录音权限，无法发送语音信息";
                    }
                    initPermissionDialog(tipText);

                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (chatFragment!= null){
                        chatFragment.chatLayout.getChatInputMenu().hideSoftKeyboard();
                    }
                });
    }

    public void BuyUserWXResponse(BuyUserWXBean response) {
        // Closes every tracked dialog and turns off the fragment's bubble foreground.
        dismissAllDialogs();
        if (chatFragment!=null){
            chatFragment.setBubbleForegroundEnabled(false);
        }
    }
    @Override
    protected void onDestroy() {
        // Closes any dialog still open.
        super.onDestroy();
        // 关闭所有弹窗
        dismissAllDialogs();

    }

    private void dismissAllDialogs() {
        for (DialogInterface dialog : dialogs) {
            // Null entries are skipped. Dialogs already dismissed are dismissed again.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    public void getGiftList() {
        // Shows a blocking loading dialog first. getGiftListResponse closes it and opens the gift
        // dialog.
        dialogShow();
        mPresenter.getGiftList(SharedUtil.getAccessToken(),0,300);
    }
    //request dialog
    public void dialogShow(){
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        dialogs.add(waitingDialog);
    }
    public void dialogCancel(){
        waitingDialog.dismiss();
    }

    private Bundle bundleTemp = null;

    /**
     * 启动通话悬浮服务
     */
    public void startFloatingService(Context mContext, Bundle bundle) {
        // If a service registered under the ChatVideoCallSentActivity class name is already
        // running, the new call request is dropped.
        boolean isServiceWork = HelperUtils.isServiceWork(mContext, ChatVideoCallSentActivity.class.getName());
        //服务正在运行，则不需要重新启动
        if (isServiceWork) {
            return;
        }
        // Without the overlay permission, the bundle is kept and the system overlay settings
        // screen is opened with request code 0, and onActivityResult resumes the call from there.
        if (!Settings.canDrawOverlays(mContext)) {
            bundleTemp = bundle;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            startService(bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the overlay request. If the permission is still missing, nothing
        // starts and bundleTemp keeps the bundle.
        if (requestCode == 0) {
            if (Settings.canDrawOverlays(this)) {
                if (bundleTemp != null) {
                    startService(bundleTemp);
                }
            }
        }
    }
    //权限
    private static final String[] REQUESTED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA

    };
    /**
     * 当可能需要权限拒绝和禁止询问的时候使用
     */

    public void startService(Bundle bundle) {

        // This overload takes a Bundle and is separate from the platform's startService(Intent),
        // which the callback below calls. All four permissions must be granted. Any denial, or a
        // request for an explanation, only shows a toast.
        PermissionX.init(this)
                .permissions(REQUESTED_PERMISSIONS)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                            myToast("请手动开启权限");
                        }
                )
                .onForwardToSettings((scope, deniedList) -> {
                    myToast("请手动开启权限");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Starts the call service from the application context, with the callee
                        // bundle as its extras.
                        Intent intentFloating = new Intent(getApplicationContext(), ChatVideoCallSentActivity.class);
                        intentFloating.putExtras(bundle);
                        startService(intentFloating);
                    }else {
                        myToast("请手动开启权限");
                    }
                });
    }
    public Bundle getBundle(String cId, String uid, String avatar, String name, String callType, String userCity){
        // Packs the callee data under the keys conversationId, userId, avatar, name, callType and
        // userCity. The values are stored as given, including nulls.
        Bundle bundle = new Bundle();
        bundle.putString("conversationId",cId);
        bundle.putString("userId",uid);
        bundle.putString("avatar",avatar);
        bundle.putString("name",name);
        bundle.putString("callType",callType);
        bundle.putString("userCity",userCity);
        return  bundle;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent messageEvent) {
        Log.i("whTest","MessageReceivedEventMessageReceivedEventMessageReceivedEvent");
        // Only payload "2" scrolls the message list to the newest message. Other payloads, such as
        // the "1" posted by destroy, are ignored.
        if (messageEvent.getMsg().equals("2")){
          //刷新到最新消息
            chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
        }
    }
}
