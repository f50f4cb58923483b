/*
 * Renders one gift message as a chat row for either side. onInflateView picks the sent or received
 * layout, onFindViewById stores its caption and image views, and onSetUpView fills them from the
 * message. The caption uses a nickname taken from user JSON in the message extensions, and the
 * picture comes from the custom body's giftContent parameter. onSetUpView relies on onFindViewById
 * having already set both view fields.
 */
package com.dorreno.yuemian.easeim.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.dorreno.yuemian.R;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatRowGift extends EaseChatRow {

    private static final Logger log = LoggerFactory.getLogger(ChatRowGift.class);
    private TextView giftNameView;
    private ImageView giftImageView;

    public ChatRowGift(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onInflateView() {
        inflater.inflate(isSender ? R.layout.ease_row_sent_gift : R.layout.ease_row_received_gift, this);
    }

    @Override
    protected void onFindViewById() {
        giftNameView=findViewById(R.id.tv_gift_name);
        giftImageView=findViewById(R.id.iv_gift_content);
    }

    @Override
    protected void onSetUpView() {
        // The giftContent string is used as the image source that Glide loads into the image view
        // at the end of this method.
        String giftUrl = (String) ((EMCustomMessageBody)message.getBody()).getParams().get("giftContent")  ;//内容
        EMMessage.Direct direct = message.direct();
        Map<String, Object> ext = message.ext();
        HashMap<String,String> hashMap = new HashMap<>();
        // Each user entry in the extensions is a JSON string. Gson parses it into a map through
        // the raw HashMap class, and the nickName value is read from that map. Both names are
        // parsed whatever the direction, although only one appears in the caption.
        String receiveJson = (String) ext.get("receiveUser");
        String receiveUser = (String) new Gson().fromJson(receiveJson,hashMap.getClass()).get("nickName");
        HashMap<String,String> hashMap2=new HashMap<>();
        String sendJson = (String) ext.get("sendUser");
        String sendUser = (String) new Gson().fromJson(sendJson,hashMap2.getClass()).get("nickName"  );
        // For a message this user sent, the caption names the receiver ("you gave X a gift").
        // Otherwise it names the sender ("X gave you a gift").
        if(direct==EMMessage.Direct.SEND){
            giftNameView.setText("你给"+receiveUser+"送了礼物");
        }else{
            giftNameView.setText(sendUser+"给你送了礼物");
        }
        //使用glide加载图片
        Glide.with(this).load(giftUrl).into(giftImageView);
    }


}
