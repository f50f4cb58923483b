// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the modified kit's chat fragment for the normal mode: it uses the input menu the activity's
// layout holds (setInputMenu) instead of its own, and the kit's extend_item_* ids for the extend
// menu (photo, album, location, video, voice call, video call, gift).
package com.hyphenate.easeui.modules.chat;

public class EaseChatNormalFragment extends EaseChatFragment {
    private static final String[][] EXTEND_ITEMS = {
            {"拍照", "extend_item_take_picture"}, {"相册", "extend_item_picture"}, {"位置", "extend_item_location"},
            {"视频", "extend_item_video"}, {"语音通话", "extend_item_audio_call"}, {"视频通话", "extend_item_video_call"},
            {"礼物", "extend_item_gift"}};

    private EaseChatInputMenu inputMenu;

    public void setInputMenu(EaseChatInputMenu inputMenu) {
        this.inputMenu = inputMenu;
    }

    @Override
    EaseChatInputMenu inputMenu() {
        return inputMenu;
    }

    @Override
    String[][] extendMenuItems() {
        return EXTEND_ITEMS;
    }
}
