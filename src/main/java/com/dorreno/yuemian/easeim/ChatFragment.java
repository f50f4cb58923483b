/*
 * Runs one chat screen on top of the EaseUI chat fragment. It adds a profile header above the
 * message list and fades the host's title bar as the list scrolls. It routes extend-menu items
 * through permission checks to pickers or to the host activity, and it rewrites each outgoing
 * message before it is sent. headView is created in initView and filled by initHeadView, which
 * also stores mByHxIdBean for onClick; if initHeadView runs before initView, it returns without
 * effect. The host passes its title bar in through setLineTitle, and onScrolled recolors that bar
 * using the header height. The location picker reports back through onActivityResult with request
 * code 10.
 */
package com.dorreno.yuemian.easeim;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.Type;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.EaseChatNormalFragment;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserMessageByHxIdBean;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.message.view.ChatSendLocationBaiduActivity;
import com.dorreno.yuemian.message.view.LocationMarkerBaiduActivity;
import com.dorreno.yuemian.message.view.normal.ChatSettingNormalActivity;
import com.dorreno.yuemian.profile.widget.CircleImageView;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SensitiveWordsUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.dorreno.yuemian.view.ChatGallery;
import com.luck.picture.lib.entity.LocalMedia;
import com.yc.statusbar.bar.StateAppBar;

import java.io.File;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatFragment extends EaseChatNormalFragment implements OnChatLayoutListener, ChatInputMenuListener,
        View.OnClickListener, EaseChatMessageListLayout.OnMessageScrolledListener
{
    /**
     * Used only by setBubbleForegroundEnabled, to log each toggle.
     */
    private static final Logger log = LoggerFactory.getLogger(ChatFragment.class);
    /**
     * Stays null until initView inflates it; initHeadView and onScrolled both return early while
     * it is null.
     */
    private View headView = null;
    /**
     * Partner profile stored by initHeadView; the settings and avatar branches of onClick read it,
     * so they depend on initHeadView having run.
     */
    public UserMessageByHxIdBean mByHxIdBean;
    /**
     * Optional; onUserAvatarClick forwards taps only when this has been set.
     */
    private OnUserAvatarClickListener onUserAvatarClickListener;
    /**
     * Title bar supplied by the host through setLineTitle; only onScrolled changes it.
     */
    private View lineTitle;
    /**
     * Replaced on each waitingDialogShow call, so waitingDialogCancel dismisses only the most
     * recently created dialog.
     */
    private WaitingDialog waitingDialog;

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }

    /**
     * Builds a fresh dialog that ignores outside touches and the back key, so it stays up until
     * waitingDialogCancel is called.
     */
    public void waitingDialogShow(){
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * Dismisses whichever dialog the last waitingDialogShow created; the video send path is its
     * caller in this class.
     */
    public void waitingDialogCancel(){
        waitingDialog.dismiss();
    }

    @Override
    public void onUserAvatarClick(String userId) {
        if(onUserAvatarClickListener != null) {
            onUserAvatarClickListener.onUserAvatarClick(userId);

        }
    }

    @Override
    public void onUserAvatarLongClick(String userId) {

    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onChatError(int code, String errorMsg) {

    }

    @Override
    public void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(getActivity(),true);
        // Inflated with no parent, so the header stays detached until setHeadView places it in the
        // message list.
        headView = getLayoutInflater().inflate(R.layout.header_view, null);//设置标题布局
        EaseChatMessageListLayout easeChatMessageListLayout = chatLayout.getChatMessageListLayout();
        easeChatMessageListLayout.setHeadView(headView);
        // Converts 17sp to pixels for the current screen density, and the int cast drops any
        // fraction.
        easeChatMessageListLayout.setItemTextSize((int) EaseCommonUtils.sp2px(mContext, 17));
        easeChatMessageListLayout.setAvatarShapeType(1);
        // Input menu events (send, typing, press-to-speak, extend items, expressions) are routed
        // back to this fragment.
        if (chatLayout != null && chatLayout.getChatInputMenu() != null){
            chatLayout.getChatInputMenu().setChatInputMenuListener(this);
        }
        // Scroll distances reported by the list drive the title-bar fade in onScrolled.
        easeChatMessageListLayout.setOnMessageScrolledListener(this);
        easeChatMessageListLayout.getSrlRefresh().setBackgroundResource(R.color.color_F7F7FE);
        easeChatMessageListLayout.getRvList().setBackgroundResource(R.color.color_F7F7FE);
        resetChatExtendMenu();
    }

    private void resetChatExtendMenu(){
    }

    /**
     * Turns the bubble foreground on the message list on or off and logs which way it went.
     */
    public void setBubbleForegroundEnabled(boolean isEnable){
        log.info("{} bubble foreground", isEnable ? "enabling" : "disabling");
        chatLayout.getChatMessageListLayout().enableBubbleForeground(isEnable);
    }



    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (itemId == R.id.extend_item_take_picture) {//相机
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                // Each permission dialog takes a title literal, a purpose literal and the
                // permission to request.
                ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u76f8\u673a\u6743\u9650", "\u76ee\u7684\uff1a\u4e3a\u4e86\u7528\u6237\u66f4\u65b9\u4fbf\u7684\u4f7f\u7528\u66f4\u6362\u5934\u50cf\uff0c\u53d1\u9001\u56fe\u7247\u7b49\u529f\u80fd", Manifest.permission.CAMERA);
            } else {
                selectPicFromCamera2();
            }
        } else if (itemId == R.id.extend_item_picture) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u6587\u4ef6\u8bfb\u5199\u6743\u9650", "\u76ee\u7684\uff1a\u4e3a\u4e86\u53d1\u9001\u56fe\u7247\u53ca\u89c6\u9891\u5185\u5bb9", Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                selectPicFromLocal();
            }

        } else if (itemId == R.id.extend_item_location) {//位置
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u4f4d\u7f6e\u4fe1\u606f\u7684\u6743\u9650", "\u76ee\u7684\uff1a\u4ee5\u6b64\u6765\u83b7\u53d6\u8be5\u7528\u6237\u9644\u8fd1\u4eba\u7684\u529f\u80fd\uff0c\u53d1\u9001\u4f4d\u7f6e\u4fe1\u606f\u6240\u4ee5\u9700\u8981\u83b7\u53d6\u7528\u6237\u7684\u4f4d\u7f6e\u4fe1\u606f", Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                // The argument passed here does not affect the intent that is built.
                startMapLocation2(1);
            }

        } else if (itemId == R.id.extend_item_video) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u6587\u4ef6\u8bfb\u5199\u6743\u9650", "\u76ee\u7684\uff1a\u4e3a\u4e86\u53d1\u9001\u56fe\u7247\u53ca\u89c6\u9891\u5185\u5bb9", Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                selectVideoFromLocal2();
            }

        } else if (itemId == R.id.extend_item_audio_call) {
            // Both call items ask the host activity for a call token and differ only in the
            // call-type constant they pass.
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u9ea6\u514b\u98ce\u6743\u9650", "\u76ee\u7684\uff1a\u4e3a\u4e86\u7528\u6237\u80fd\u4f7f\u7528\u8bed\u97f3\u901a\u8bdd\u529f\u80fd", Manifest.permission.RECORD_AUDIO);
            } else {
                //语音
                ChatActivity.instance.getCallToken(YueMianMsgUtils.SINGLE_VOICE_CALL);
            }

        } else if (itemId == R.id.extend_item_video_call) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u76f8\u673a\u6743\u9650", "\u76ee\u7684\uff1a\u4e3a\u4e86\u7528\u6237\u80fd\u4f7f\u7528\u89c6\u9891\u901a\u8bdd\u529f\u80fd", Manifest.permission.CAMERA);
            } else {
                //视频
                ChatActivity.instance.getCallToken(YueMianMsgUtils.SINGLE_VIDEO_CALL);
            }

        } else if (itemId == R.id.extend_item_gift) {
            //礼物
            ChatActivity.instance.getGiftList();
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        if(message.getType() == Type.LOCATION) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            double lat= locBody.getLatitude();
            double lng= locBody.getLongitude();
            locBody.getAddress();
            Intent it = new Intent(getActivity(), LocationMarkerBaiduActivity.class);
            it.putExtra("lat", lat);
            it.putExtra("lng", lng);
            startActivity(it);
            return true;
        }
        return false;
    }

    /**
     * Starts the location picker with request code 10, which onActivityResult matches to build the
     * location message.
     */
    protected void startMapLocation2(int locationType) {
        Intent intent = new Intent(getActivity(), ChatSendLocationBaiduActivity.class);
        startActivityForResult(intent, 10);
    }

    /**
     * Opens the video chooser on the shared PictureSelectorUtils instance, then sets the result
     * callback on that same instance. Only the first picked item is used.
     */
    protected void selectVideoFromLocal2() {
        PictureSelectorUtils.getInstance().chooseVideoOpenCapture(getActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {

                // The blocking dialog covers path resolution and any compression; both branches
                // below close it.
                waitingDialogShow();
                // Tries to turn the picker's path, parsed as a Uri, into a real file path; when
                // that gives an empty result, the raw picker path is used as is.
                String path = HelperUtils.getRealPathFromUri(mContext, Uri.parse(result.get(0).getPath()));
                if (TextUtils.isEmpty(path)) {
                    path = result.get(0).getPath();
                }
                final String path2 = path;
                File file = new File(path2);
                // The threshold is 10*1024*1024 = 10,485,760 bytes. A 15 MB clip is compressed on
                // a worker thread to 960x544 at a 1,200,000 bitrate, with output in the public
                // Pictures directory, while an 8 MB clip is sent unchanged.
                if(file.length() > 10*1024*1024){
                    new Thread(()->{
                        String filePath = null;
                        try {
                            filePath = SiliCompressor.with(mContext).compressVideo(path2, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(),960,544,1200000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // When compression throws or returns null, the original file is sent
                        // instead, so a failure never blocks the send.
                        Uri uri = Uri.parse(filePath != null ? filePath : path2);
                        // The picker's duration is cast to int before it is handed to the send
                        // call.
                        chatLayout.sendVideoMessage(uri, (int)result.get(0).getDuration());
                        // This code runs on the worker thread, so dismissing the dialog is posted
                        // to the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> waitingDialogCancel());
                    }).start();
                }else{
                    // Small files are sent directly on the callback's thread, and the dialog
                    // closes right after.
                    Uri uri = Uri.parse(path2);
                    chatLayout.sendVideoMessage(uri, (int)result.get(0).getDuration());
                    waitingDialogCancel();
                }
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    /**
     * Opens the camera and sends the first captured image as an image message; a null or empty
     * result is ignored.
     */
    protected void selectPicFromCamera2() {
        PictureSelectorUtils.getInstance().openCameraImage(getActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() <= 0) {
                    return;
                }
                Uri uri = Uri.parse(result.get(0).getPath());
                chatLayout.sendImageMessage(uri);
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message, OnHaveGoldCallBack onHaveGoldCallBack) {

        if(message.getType() == Type.TXT) {
            EMTextMessageBody mEMTextMessageBody = (EMTextMessageBody) message.getBody();
            String content = mEMTextMessageBody.getMessage();
            // The contains check skips replacement when nothing matches; in that case content
            // keeps the original text.
            if (SensitiveWordsUtils.contains(mEMTextMessageBody.getMessage())){
                content = SensitiveWordsUtils.replaceSensitiveWord(mEMTextMessageBody.getMessage(), "**");
            }
            // A new text body is set even when the content did not change.
            message.setBody(new EMTextMessageBody(content));
        }
        addMsgExt(message);
        ChatActivity.instance.sendMessageBeforeAuth(message, onHaveGoldCallBack);
    }

    /**
     * Adds two JSON attributes to the message: "sendUser", built from the local user's stored
     * avatar, nickname and city, and "receiveUser", built from the partner profile held by the
     * host activity.
     */
    private void addMsgExt(EMMessage message){

        String cityName;
        // An empty stored city is replaced by the same fallback literal used throughout this
        // method.
        if (TextUtils.isEmpty(SharedUtil.getCity())) {
            cityName = "未知";
        } else {
            cityName = SharedUtil.getCity();
        }

        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("avatarThumbnail", SharedUtil.getHeadImage());//头像
        jsonMap.put("nickName", SharedUtil.getNickname());//昵称
        jsonMap.put("city",cityName);//所在城市

        String headPortrait, name, city;
        // Without a partner profile, all three receiver fields get the fallback literal.
        if (ChatActivity.instance.mByHxIdBean != null){
            // The receiver's avatar comes from getAvatar, yet it is stored under the
            // "avatarThumbnail" key, the same key the sender map uses.
            headPortrait = ChatActivity.instance.mByHxIdBean.getData().getAvatar();//头像
            name = ChatActivity.instance.mByHxIdBean.getData().getNickName();//昵称
            if (TextUtils.isEmpty(ChatActivity.instance.mByHxIdBean.getData().getLastCity())) {
                city = "未知";
            } else {
                city = ChatActivity.instance.mByHxIdBean.getData().getLastCity();
            }

        }else{
            headPortrait = "未知";
            name = "未知";
            city ="未知";
        }
        // Uses the same three keys as the sender map, so both attributes have the same shape.
        Map<String,Object> map = new HashMap<>();
        map.put("avatarThumbnail", headPortrait);//头像
        map.put("nickName", name);//昵称
        map.put("city",city);//所在城市

        //在消息附加字段加上自己的资料
        message.setAttribute("sendUser",new JSONObject(jsonMap));
        //在消息附加字段加上对方的资料
        message.setAttribute("receiveUser",new JSONObject(map));
    }

    /**
     * Builds a custom message with the event name "gift" and giftId, giftName and giftContent
     * params, addresses it to the current conversation as a one-to-one chat, and sends it through
     * the chat layout.
     */
    public void sendGiftMessageOnFragment(String assetId, String giftName, String giftContent) {
        EMMessage giftMessage = EMMessage.createSendMessage(Type.CUSTOM);
        // 设置自定义event名称
        String event = "gift";
        EMCustomMessageBody customBody = new EMCustomMessageBody(event);
        Map<String, String> gift = new HashMap<String, String>();
        // 增加自定义属性
        gift.put("giftId", assetId);
        gift.put("giftName", giftName);
        gift.put("giftContent", giftContent);
        customBody.setParams(gift);
        // 给消息添加自定义消息体
        giftMessage.addBody(customBody);
        // A boolean flag in the message ext marks it as a gift for code that reads attributes
        // rather than the custom body.
        giftMessage.setAttribute("yuemian_message_gift", true);
        giftMessage.setTo(conversationId);
        giftMessage.setChatType(EMMessage.ChatType.Chat);
        chatLayout.sendMessage(giftMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longtitude = data.getDoubleExtra("longitude", 0);
            String locationAddress = data.getStringExtra("address");
            String buildingName = data.getStringExtra("buildingName");
            if (locationAddress != null && !locationAddress.equals("")) {
                chatLayout.sendLocationMessage(latitude, longtitude, locationAddress, buildingName);
            }
        }
    }



    @Override
    public void onSendMessage(String content) {

        // Masking of sensitive words is done in addMsgAttrsBeforeSend, not at this point.
        chatLayout.sendTextMessage(content);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            ChatActivity.instance.initPermissionTextDialog("\u83b7\u53d6\u9ea6\u514b\u98ce\u6743\u9650", "\u76ee\u7684\uff1a\u4e3a\u4e86\u7528\u6237\u76f4\u63a5\u5728\u8f6f\u4ef6\u5185\u8bed\u97f3\uff0c\u7b80\u5355\u65b9\u4fbf", Manifest.permission.RECORD_AUDIO);
            return false;
        } else {
            chatLayout.onPressToSpeakBtnTouch(v, event);
            return true;
        }
    }

    @Override
    public void onExpressionClicked(Object emojiconInfo) {

    }

    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
        // The base menu is prepared first, and then only the forward item is adjusted.
        super.onPreMenu(helper, message, v);
        // Forward is shown only for text, image, video, location, voice and file messages; custom
        // messages such as gifts, and any other type, hide it.
        if (message.getType() == EMMessage.Type.TXT
                || message.getType() == EMMessage.Type.IMAGE
                || message.getType() == EMMessage.Type.VIDEO
                || message.getType() == EMMessage.Type.LOCATION
                || message.getType() == EMMessage.Type.VOICE
                || message.getType() == EMMessage.Type.FILE) {
            helper.findItemVisible(R.id.action_chat_forward, true);
        } else {
            helper.findItemVisible(R.id.action_chat_forward, false);
        }
    }

    /**
     * Fills the header from the partner profile and wires the back, more and avatar views to
     * onClick. Because the early return comes before the assignment, calling it before initView
     * leaves mByHxIdBean unset as well.
     */
    public void initHeadView(UserMessageByHxIdBean byHxIdBean){
        UserMessageByHxIdBean.DataDTO data;
        if (headView == null){
            return;
        }
        mByHxIdBean = byHxIdBean;
        data = mByHxIdBean.getData();
        ImageView chatReturn = headView.findViewById(R.id.chat_return);
        ImageView chatMore = headView.findViewById(R.id.rl_chat_more);
        chatReturn.setOnClickListener(this);
        chatMore.setOnClickListener(this);
        TextView name = headView.findViewById(R.id.tv_chat_title);
        name.setText(data.getNickName());
        //账号在线状态
        ImageView img_online = headView.findViewById(R.id.img_online);
        TextView tv_online = headView.findViewById(R.id.tv_online);
        // The online icon and the online text are shown and hidden together.
        if (data.isOnline()){
            img_online.setVisibility(View.VISIBLE);
            tv_online.setVisibility(View.VISIBLE);
        }else{
            img_online.setVisibility(View.GONE);
            tv_online.setVisibility(View.GONE);
        }

        ChatGallery mChatGallery = headView.findViewById(R.id.chat_image_rv);
        // The header gallery is loaded for the partner's user id.
        mChatGallery.init(data.getUserId());

        CircleImageView avatar = headView.findViewById(R.id.avatar);
        Glide.with(this).load(data.getAvatarThumbnail()).into(avatar);
        avatar.setOnClickListener(this);
        ImageView iv_sex = headView.findViewById(R.id.iv_sex);
        TextView age = headView.findViewById(R.id.age);
        RelativeLayout rl_age = headView.findViewById(R.id.rl_age);
        // A non-empty birth string is parsed to a date, turned into an age and followed by the
        // year string resource; an empty birth string shows a fixed literal.
        age.setText(!TextUtils.isEmpty(data.getBron()) ? HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(data.getBron())) + getString(R.string.year) : "25岁");
        // Sex value 1 gets the first icon and color set; any other value, including 0, gets the
        // second.
        if(data.getSex() == 1) {
            iv_sex.setImageDrawable(getContext().getDrawable(R.mipmap.ic_nan));
            rl_age.setBackground(getContext().getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            age.setTextColor(getContext().getColor(R.color.color_4885FF));
        }else {
            iv_sex.setImageDrawable(getContext().getDrawable(R.mipmap.iv_nv));
            rl_age.setBackground(getContext().getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            age.setTextColor(getContext().getColor(R.color.color_FF487C));
        }
        //判断是否实名
        ImageView realImg = headView.findViewById(R.id.rl_chat_real);
        // The real-name badge shows only when the authentication type is 2.
        if (data.getAuthenticationType() == 2){
            realImg.setVisibility(View.VISIBLE);
        }else {
            realImg.setVisibility(View.GONE);
        }
        //判断是否电子名片
        ImageView cardImg = headView.findViewById(R.id.rl_chat_card);
        if (data.getAuthentication()){
            cardImg.setVisibility(View.VISIBLE);
        }else {
            cardImg.setVisibility(View.GONE);
        }
        TextView chatDistance = headView.findViewById(R.id.tv_chat_distance);

        // The row is hidden when the city is empty or the distance is null. Otherwise it shows the
        // city, and a distance suffix is added only when the display setting allows it.
        if (TextUtils.isEmpty(data.getLastCity()) || data.getDistance() == null){
            chatDistance.setVisibility(View.GONE);
        }else {
            chatDistance.setVisibility(View.VISIBLE);
            StringBuilder distanceStringBuffer = new StringBuilder();
            String mDistanceStr = "未知";
            if (!TextUtils.isEmpty(data.getLastCity())) {
                mDistanceStr = data.getLastCity();
            }
            distanceStringBuffer.append(mDistanceStr);
            if (DefaultSelectedUtils.isShowCityOrDistance(mContext)) {
                if (data.getDistance() != null) {
                    // The distance is truncated with intValue before comparison. For example, 1500
                    // gives "1.5km", 800 gives "800m", 1000 also gives "1000m" because the test is
                    // strictly greater than 1000, and both 500 and 300 give "<500m".
                    if (data.getDistance().intValue() > 1000) {
                        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                        mDistanceStr = decimalFormat.format(data.getDistance().intValue() / 1000.0);
                        distanceStringBuffer.append(" · " + mDistanceStr + "km");
                    } else if (data.getDistance().intValue() <= 500) {
                        distanceStringBuffer.append(" · " + "<500m");
                    } else {
                        distanceStringBuffer.append(" · " + data.getDistance() + "m");
                    }
                }
            }
            chatDistance.setText(distanceStringBuffer);
        }
        Log.i("whTest","getScollYDistance()headView"+headView.getHeight());
    }

    @Override
    public void onClick(View v) {
        // Every click, including back, is ignored with a toast while there is no network
        // connection.
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            ToastUtil.showShort(mContext, "网络连接失败");
            return;
        }
        switch (v.getId()){
            case R.id.chat_return:
                getActivity().finish();
                break;
            case R.id.rl_chat_more:
                // The settings screen gets the conversation id, the partner's user id as a string,
                // the avatar and the nickname.
                String chatId = mByHxIdBean.getData().getUserId() + "";
                String avatar = mByHxIdBean.getData().getAvatar();
                String nickName = mByHxIdBean.getData().getNickName();
                ChatSettingNormalActivity.startActivity(mContext, conversationId, chatId, avatar, nickName);
                break;
            case R.id.avatar:
                // The profile screen opens only when isFastClick2 returns true, which filters out
                // repeated taps.
                if (HelperUtils.isFastClick2()) {
                    Intent intent1 = new Intent(mContext, PersonalCenterNormalActivity.class);
                    intent1.putExtra("userId", mByHxIdBean.getData().getUserId() + "");
                    intent1.putExtra("type", "Other");
                    startActivity(intent1);
                }
                break;
        }
    }

    public View getLineTitle() {
        return lineTitle;
    }

    /**
     * Takes a LinearLayout but stores it as a plain View; onScrolled finds the title children by
     * id.
     */
    public void setLineTitle(LinearLayout lineTitle) {
        this.lineTitle = lineTitle;
    }

    @Override
    public void onScrolled(int distance) {
        if (headView == null){
            return;
        }
        if (lineTitle == null){
            return;
        }
        int totalHeight = headView.getHeight();
        float alpha;//透明度
        if (distance > totalHeight){
            alpha = 1;
        }else {
            alpha = (float) Math.abs(distance) /totalHeight;
        }
        // The white background keeps its RGB, and its alpha is scaled by the computed fraction.
        lineTitle.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white),alpha));
        ImageView ivBack = lineTitle.findViewById(R.id.chat_return);
        ImageView ivMore = lineTitle.findViewById(R.id.rl_chat_more);
        TextView tvChatTitle = lineTitle.findViewById(R.id.tv_chat_title);

        Log.i("whTest","onScrolled" + alpha);
        //当透明度大于0.2才显示字体颜色和图标
        if (alpha > 0.2) {
            // Above 0.2, the title switches to dark text and dark icons that fade in as alpha
            // rises. At or below 0.2, it uses white text and white icons at 1 - alpha, so the
            // icons are dimmest around the switch: 0.2 gives white icons at 0.8, and 0.25 gives
            // dark icons at 0.25.
            tvChatTitle.setTextColor(getContext().getColor(R.color.color_ff1e1a33));
            ivBack.setImageResource(R.mipmap.ic_title_arrow_left1);
            ivBack.setAlpha(alpha);
            ivMore.setImageResource(R.mipmap.ic_gengduo_hei);
            ivMore.setAlpha(alpha);
        }else {
            tvChatTitle.setTextColor(getContext().getColor(R.color.white));
            ivBack.setImageResource(R.mipmap.ic_title_arrow_left2);
            ivBack.setAlpha(1 - alpha);
            ivMore.setImageResource(R.mipmap.ic_gengduo_bai);
            ivMore.setAlpha(1 - alpha);
        }
    }

    /**
     * @param fraction 0~1
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the RGB channels and multiplies the existing alpha by the fraction, truncating the
        // result; opaque white at 0.5 gives alpha 127 (255 × 0.5 = 127.5).
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * 监听用户点击头像事件
     */
    public interface OnUserAvatarClickListener{
        /**
         * Receives the user id that onUserAvatarClick forwards from the message list.
         */
        void onUserAvatarClick(String username);
    }
}
