// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the chat input bar, built in code: a hold-to-talk button, the text box, "+" for the extend
// menu and "发送". Its listener (the chat layout, or the app's fragment) gets the text to send,
// the talk-button touches and the extend-menu item clicks.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.util.DensityUtil;

/**
 * Lays out, in code, a bar of talk button, text box (taking the spare width), "+" and send, above
 * a hidden four-column grid. Events reach the one listener from setChatInputMenuListener and are
 * dropped while it is null. Send clears the box and passes the untrimmed text, but only if it is
 * not blank; "+" hides the keyboard and toggles the grid, which setExtendMenuItems refills,
 * skipping names with no id resource.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EditText editText;
    private final GridLayout extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button talk = new Button(context);
        talk.setText("按住说话");
        talk.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        editText = new EditText(context);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTyping(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button more = new Button(context);
        more.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(talk, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new GridLayout(context);
        extendMenu.setColumnCount(4);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || listener == null) return;
            editText.setText("");
            listener.onSendMessage(text);
        });
        more.setOnClickListener(v -> {
            hideSoftKeyboard();
            extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public ViewGroup getChatExtendMenu() {
        return extendMenu;
    }

    /** Puts the extend-menu items: {title, resource id name}; ids the app lacks are left out. */
    void setExtendMenuItems(String[][] items) {
        extendMenu.removeAllViews();
        Context context = getContext();
        int pad = DensityUtil.dip2px(context, 12);
        for (String[] item : items) {
            int id = context.getResources().getIdentifier(item[1], "id", context.getPackageName());
            if (id == 0) continue;
            TextView view = new TextView(context);
            view.setId(id);
            view.setText(item[0]);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onChatExtendMenuItemClick(id, v);
            });
            extendMenu.addView(view);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
