// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the kit's own row for every message no registered delegate takes: the sender's avatar (from
// EaseIM's user provider) and a bubble with the text, or a short label for other message types.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.DensityUtil;

/**
 * Unlike the kit's rows, which inflate a layout, this row is built in code: a padded line holding
 * a 40dp avatar and a bubble at most 240dp wide, ordered bubble-then-avatar for sent messages and
 * the reverse for received ones. Sent bubbles are green and received ones white. The avatar comes
 * from EaseIM's user provider and loads through Glide with a light gray placeholder,
 * circle-cropped only for shape type 1. Messages that are not text show a bracketed label, with
 * the duration for video and voice and the address for location.
 */
public class EaseChatRowText extends EaseChatRow {
    private ImageView avatarView;
    private TextView bubbleView;
    private int textSizePx;
    private boolean roundAvatar;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    /** Text size in px (0 keeps the default) and avatar shape (1 is round). */
    public void setStyle(int textSizePx, int avatarShapeType) {
        this.textSizePx = textSizePx;
        this.roundAvatar = avatarShapeType == 1;
    }

    @Override
    protected void onInflateView() {
        Context context = getContext();
        int pad = DensityUtil.dip2px(context, 8);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(isSender ? Gravity.END : Gravity.START);
        line.setPadding(pad, pad, pad, pad);
        avatarView = new ImageView(context);
        int size = DensityUtil.dip2px(context, 40);
        bubbleView = new TextView(context);
        bubbleView.setMaxWidth(DensityUtil.dip2px(context, 240));
        bubbleView.setPadding(pad, pad, pad, pad);
        bubbleView.setTextColor(Color.BLACK);
        bubbleView.setBackgroundColor(isSender ? 0xFFA0E75A : Color.WHITE);
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(pad, 0, pad, 0);
        if (isSender) line.addView(bubbleView, bubbleParams);
        line.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        if (!isSender) line.addView(bubbleView, bubbleParams);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        if (textSizePx > 0) bubbleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        bubbleView.setText(content(message));
        String from = message.getFrom();
        RequestOptions options = roundAvatar ? RequestOptions.circleCropTransform() : new RequestOptions();
        EaseUser user = EaseIM.getInstance().getUser(from);
        avatarView.setContentDescription(user.getNickname());
        Glide.with(this).load(user.getAvatar())
                .apply(options.placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY)))
                .into(avatarView);
        avatarView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onUserAvatarClick(from);
        });
        avatarView.setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onUserAvatarLongClick(from);
            return itemClickListener != null;
        });
    }

    private static String content(EMMessage message) {
        EMMessageBody body = message.getBody();
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) body).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频] " + ((EMVideoMessageBody) body).getDuration() + "s";
            case VOICE:
                return "[语音] " + ((EMVoiceMessageBody) body).getLength() + "\"";
            case LOCATION:
                return "[位置] " + ((EMLocationMessageBody) body).getAddress();
            case CUSTOM:
                return "[" + ((EMCustomMessageBody) body).event() + "]";
            default:
                return "[" + message.getType() + "]";
        }
    }
}
