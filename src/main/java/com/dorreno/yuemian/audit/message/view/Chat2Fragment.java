/*
 * Customizes a library chat screen and routes its input-menu actions into the app. initView styles
 * the message list and registers the fragment as the input-menu listener, so sends, the extend
 * menu and the hold-to-talk button all reach this class. Extend-menu items check one runtime
 * permission each, then start a picker, the map screen, a call or the gift dialog. The picked
 * video, photo or location comes back and is sent through chatLayout. Every outgoing message gets
 * sender and receiver profile attributes before the static Chat2Activity.instance checks it, so
 * that activity must be alive while any of these handlers run.
 */
package com.dorreno.yuemian.audit.message.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.message.view.ChatSendLocationBaiduActivity;
import com.dorreno.yuemian.message.view.LocationMarkerBaiduActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as both chat-layout and input-menu listener, and overrides the base fragment's bubble, menu
 * and activity-result hooks.
 */
public class Chat2Fragment extends EaseChatFragment implements OnChatLayoutListener, ChatInputMenuListener {

    /**
     * Null until waitingDialogShow first runs, so waitingDialogCancel needs a prior show.
     */
    private WaitingDialog waitingDialog;
    /**
     * Optional avatar-click listener; it stays null until setOnitemClickLintener is called, and
     * clicks are then dropped.
     */
    private OnUserAvatarClick onUserAvatarClick;
    private static final Logger log = LoggerFactory.getLogger(Chat2Fragment.class);

    public interface OnUserAvatarClick {
        void OnUserAvatarClick(String hxId);
    }

    public void setOnitemClickLintener(OnUserAvatarClick onUserAvatarClick) {
        this.onUserAvatarClick = onUserAvatarClick;
    }

    /**
     * Builds a new dialog on every call and overwrites the field, so only the latest dialog can be
     * dismissed later. Touch-outside and back cancelling are off, so waitingDialogCancel is the
     * only way to close it.
     */
    public void waitingDialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void waitingDialogCancel() {
        waitingDialog.dismiss();
    }

    @Override
    public void initView() {
        // The base initView must run first so that chatLayout and its child layouts exist before
        // they are customized.
        super.initView();
        EaseChatMessageListLayout messageList = chatLayout.getChatMessageListLayout();
        // Converts 17 sp to pixels for the device, then truncates to int.
        messageList.setItemTextSize((int) EaseCommonUtils.sp2px(mContext, 17));
        messageList.setAvatarShapeType(1);
        // Without this registration, onSendMessage, onPressToSpeakBtnTouch and the extend-menu
        // callbacks in this class would not be reached.
        chatLayout.getChatInputMenu().setChatInputMenuListener(this);
        messageList.getRvList().setBackgroundResource(R.color.color_f5f5f5);

        resetChatExtendMenu();
    }

    private void resetChatExtendMenu() {
        chatLayout.getChatInputMenu().getChatExtendMenu();
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
        // The base class prepares the popup first, then the recall entry is hidden for every
        // message.
        super.onPreMenu(helper, message, v);
        helper.findItemVisible(R.id.action_chat_recall, false);
    }


    @Override
    public boolean onBubbleClick(EMMessage message) {
        // Only location bubbles are handled here: they open the marker screen with "lat"/"lng"
        // extras and return true to consume the click. Other types return false and are not marked
        // as handled.
        if (message.getType() == EMMessage.Type.LOCATION) {
            EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
            double latitude = body.getLatitude();
            double longitude = body.getLongitude();
            String locationAddress = body.getAddress();
            Intent intent = new Intent(getActivity(), LocationMarkerBaiduActivity.class);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        // Returns false, so long presses are not consumed here.
        return false;
    }

    @Override
    public void onUserAvatarClick(String userId) {
        // Forwards the clicked user id only when a listener has been set.
        if (onUserAvatarClick != null) {
            onUserAvatarClick.OnUserAvatarClick(userId);
        }
    }

    @Override
    public void onUserAvatarLongClick(String userId) {

    }

    @Override
    public void onChatExtendMenuItemClick(View v, int itemId) {
        // Each branch checks one permission. If it is missing, the activity shows an explanation
        // dialog and the method returns without starting the action, so the user has to tap the
        // item again. Picture and video picking both need read-storage permission, and the voice
        // call needs the microphone. The video call checks only the camera. The gift item needs no
        // permission.
        if (itemId == R.id.item_extend_take_photo) {

            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                Chat2Activity.instance.initPermissionTextDialog("获取相机权限", "目的：为了用户更方便的使用更换头像，发送图片等功能", Manifest.permission.CAMERA);
                return;
            }
            selectPicFromCamera2();
        } else if (itemId == R.id.item_extend_picture) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Chat2Activity.instance.initPermissionTextDialog("获取文件读写权限", "目的：为了发送图片及视频内容", Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }


            selectPicFromLocal();
        } else if (itemId == R.id.item_extend_location) {

            if (!HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Chat2Activity.instance.initPermissionTextDialog("获取位置信息的权限", "目的：以此来获取该用户附近人的功能，发送位置信息所以需要获取用户的位置信息", Manifest.permission.ACCESS_FINE_LOCATION);
                return;
            }
            startMapLocation2(1);
        } else if (itemId == R.id.item_extend_video) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Chat2Activity.instance.initPermissionTextDialog("获取文件读写权限", "目的：为了发送图片及视频内容", Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
            selectVideoFromLocal2();
        } else if (itemId == R.id.item_extend_audio) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                Chat2Activity.instance.initPermissionTextDialog("获取麦克风权限", "目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
                return;
            }
            // Call types are passed as constants, so both call branches share one token request in
            // the activity.
            Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VOICE_CALL);
        } else if (itemId == R.id.item_extend_call_video) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                Chat2Activity.instance.initPermissionTextDialog("获取相机权限", "目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
                return;
            }
            Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VIDEO_CALL);
        } else if (itemId == R.id.item_extend_gift) {

            log.error("------礼物-----");
            Chat2Activity.instance.giftDialogShow();

        }


    }

    // The request code is always 10; the parameter is ignored.
    protected void startMapLocation2(int REQUEST_CODE_MAP) {
        Intent intent = new Intent(getActivity(), ChatSendLocationBaiduActivity.class);
        // Request code 10 must match the check in onActivityResult, or the chosen location is
        // never sent.
        startActivityForResult(intent, 10);
    }

    protected void selectVideoFromLocal2() {
        // The picker is launched before the callback is set on the same singleton. This works only
        // if the result arrives after this method returns, which is the usual case with a separate
        // picker screen.
        PictureSelectorUtils.getInstance().chooseVideoOpenCapture(getActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectList) {
                waitingDialogShow();
                // Only the first selected item is used. Its path is resolved to a file path, and
                // the raw picker path is kept if that resolution comes back empty.
                String realPathFromUri = HelperUtils.getRealPathFromUri(mContext, Uri.parse(selectList.get(0).getPath()));

                if (TextUtils.isEmpty(realPathFromUri)) {
                    realPathFromUri = selectList.get(0).getPath();
                }
                // Videos larger than 10 MB are compressed on a background thread first
                if (new File(realPathFromUri).length() > 10 * 1024 * 1024) {

                    // A lambda may only capture effectively final locals, and realPathFromUri is
                    // reassigned above.
                    String finalRealPathFromUri = realPathFromUri;
                    new Thread(() -> {
                        String filePath = null;

                        try {
                            // Writes a 960x544 re-encode at 1,200,000 bits per second into the
                            // public Pictures directory. If URISyntaxException is thrown, filePath
                            // stays null, nothing is sent, and the dialog is still dismissed
                            // below.
                            filePath = SiliCompressor.with(mContext).compressVideo(finalRealPathFromUri,
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES).getPath(), 960, 544, 1200000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        if (filePath != null) {
                            // The picker duration is a long and is narrowed to int for the send
                            // call.
                            chatLayout.sendVideoMessage(Uri.parse(filePath), (int) selectList.get(0).getDuration());
                        }
                        waitingDialogCancel();
                    }).start();
                } else {
                    chatLayout.sendVideoMessage(Uri.parse(realPathFromUri), (int) selectList.get(0).getDuration());
                    waitingDialogCancel();
                }
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    protected void selectPicFromCamera2() {
        // The same singleton-callback pattern as the video picker. Here an empty or null result is
        // ignored, and otherwise the first image's path is sent as a Uri.
        PictureSelectorUtils.getInstance().openCameraImage(getActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectList) {
                if (selectList == null || selectList.size() <= 0) {
                    return;
                }
                chatLayout.sendImageMessage(Uri.parse(selectList.get(0).getPath()));
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }


    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        // The library calls this overload with its arguments in the other order. Delegating keeps
        // a single dispatch path for both.
        onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public void onChatError(int code, String errorMsg) {

    }

    @Override
    public void onExpressionClicked(Object emojicon) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message,OnHaveGoldCallBack onHaveGoldCallBack) {
        // Profile attributes are attached first, so the activity's sendMsgBefore already sees
        // them. The callback is passed through unchanged.
        addMsgExt(message);
        Chat2Activity.instance.sendMsgBefore(message,onHaveGoldCallBack);
    }

    /**
     * Builds two JSON objects with the same keys (avatarThumbnail, nickName, city): one for this
     * user from SharedUtil and one for the peer. Each value starts as the placeholder string. City
     * values replace it only when non-empty. The peer's nickname and avatar replace it whenever
     * the peer profile bean is non-null, even if they are empty. For example, if the peer profile
     * has not loaded yet, all three receiveUser fields stay as the placeholder.
     */
    private void addMsgExt(EMMessage message) {
        String cityName = "未知";
        String selfNickName = SharedUtil.getNickname();
        String selfHeadUrl = SharedUtil.getHeadImage();

        String hxNickName = "未知";
        String hxHeadUrl = "未知";

        String hxCityName = "未知";

        if (!TextUtils.isEmpty(SharedUtil.getCity())) {
            cityName = SharedUtil.getCity();
        }

        if (Chat2Activity.instance.mByHxIdBean != null){
            if (!TextUtils.isEmpty(Chat2Activity.instance.mByHxIdBean.getData().getLastCity())) {
                hxCityName = Chat2Activity.instance.mByHxIdBean.getData().getLastCity();
            }
            hxNickName = Chat2Activity.instance.mByHxIdBean.getData().getNickName();
            hxHeadUrl = Chat2Activity.instance.mByHxIdBean.getData().getAvatar();
        }

        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("avatarThumbnail", selfHeadUrl);
        sendMap.put("nickName", selfNickName);
        sendMap.put("city", cityName);

        Map<String, String> receiveMap = new HashMap<>();
        receiveMap.put("avatarThumbnail", hxHeadUrl);
        receiveMap.put("nickName", hxNickName);
        receiveMap.put("city", hxCityName);


        JSONObject sendUser = new JSONObject(sendMap);
        JSONObject receiveUser = new JSONObject(receiveMap);

        message.setAttribute("sendUser", sendUser);
        message.setAttribute("receiveUser", receiveUser);
    }

    /**
     * 发送礼物消息
     *
     * @param giftId
     * @param giftName
     * @param giftContent
     */
    public void sendGiftMessageOnFragment(String giftId, String giftName, String giftContent) {
        log.error("---------发送礼物消息---------");
        // A custom-type message whose event name is "gift" and whose parameters carry the three
        // gift fields. The boolean "yuemian_message_gift" attribute marks it as well.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("gift");

        Map<String, String> map = new HashMap<>();
        map.put("giftId", giftId);
        map.put("giftName", giftName);
        map.put("giftContent", giftContent);
        body.setParams(map);
        cmdMsg.addBody(body);
        cmdMsg.setAttribute("yuemian_message_gift", true);
        cmdMsg.setTo(conversationId);//设置接收方
        cmdMsg.setChatType(EMMessage.ChatType.Chat);//设置为单聊消息
        // 发送消息
        chatLayout.sendMessage(cmdMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class sees every result first. Only request 10 with a non-null intent is
        // handled here. Missing coordinates default to 0.0, and buildingName may be null.
        if (requestCode == 10 && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0.0);//纬度
            double longitude = data.getDoubleExtra("longitude", 0.0);//经度
            String address = data.getStringExtra("address");//位置描述
            String buildingName = data.getStringExtra("buildingName");//建筑名称
            // A location is sent only when it has a non-empty address, so a result with
            // coordinates but no address is dropped.
            if (address != null && !address.equals("")) {
                chatLayout.sendLocationMessage(latitude, longitude, address, buildingName);
            }
        }

    }

    @Override
    public void onSendMessage(String content) {
        // Text typed into the input menu is sent as-is, with no trimming or empty check here.
        chatLayout.sendTextMessage(content);
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Without microphone permission the touch is left unconsumed (false), so recording never
        // starts and the explanation dialog is shown. Otherwise the touch is handed to the layout
        // and consumed.
        if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            Chat2Activity.instance.initPermissionTextDialog("获取麦克风权限", "目的：为了用户直接在软件内语音，简单方便", Manifest.permission.RECORD_AUDIO);
            return false;
        }
        chatLayout.onPressToSpeakBtnTouch(v, event);
        return true;
    }

}
