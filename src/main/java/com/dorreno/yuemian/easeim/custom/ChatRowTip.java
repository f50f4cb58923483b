/*
 * Shows a tip message as a single text row. One layout serves both sides, and the text comes from
 * the message's content extension, not from its body.
 */
package com.dorreno.yuemian.easeim.custom;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.dorreno.yuemian.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatRowTip extends EaseChatRow {

    private static final Logger log = LoggerFactory.getLogger(ChatRowTip.class);
    private TextView mTvTip;

    public ChatRowTip(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_tip, this);
    }

    @Override
    protected void onFindViewById() {
        mTvTip = findViewById(R.id.tv_ease_tip);

    }

    @Override
    protected void onSetUpView() {
        // If the extensions have no content entry, the cast yields null, and TextView treats a
        // null text as empty.
        String content = (String) message.ext().get("content");
        mTvTip.setText(content);
    }
}
