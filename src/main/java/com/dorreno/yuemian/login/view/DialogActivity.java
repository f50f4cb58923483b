/*
 * Shows a transparent waiting screen whose icon plays the frame animation set as its background,
 * and stores itself in the static instance field when created.
 */
package com.dorreno.yuemian.login.view;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dorreno.yuemian.R;

/**
 * 透明的dialog提示框
 */
public class DialogActivity extends Activity {

    public static DialogActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        instance = this;
        ImageView img = findViewById(R.id.image_icon);
        // The cast needs image_icon's background in the layout to be an AnimationDrawable; any
        // other drawable type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        animationDrawable.start();
    }
}
