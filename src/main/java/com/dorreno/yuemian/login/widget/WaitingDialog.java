package com.dorreno.yuemian.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

/**
 * Loading indicator shown while a request runs. The icon's frame animation runs while the dialog
 * shows; callers decide whether Back or an outside tap may close it.
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waiting);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ImageView icon = findViewById(R.id.image_waiting_icon);
        if (icon != null && icon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) icon.getDrawable()).start();
        }
    }

    @Override
    protected void onStop() {
        ImageView icon = findViewById(R.id.image_waiting_icon);
        if (icon != null && icon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) icon.getDrawable()).stop();
        }
        super.onStop();
    }
}
