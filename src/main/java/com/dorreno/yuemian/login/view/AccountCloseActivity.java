/*
 * Shows the account-ban screen and gives it two exits: acknowledging closes it, while the message
 * button opens the client-service screen with the extra "type" set to "ban" and then closes this
 * one. The static instance lets other code reach the screen while it is alive.
 */
package com.dorreno.yuemian.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorreno.yuemian.databinding.ActivityAccountCloseBinding;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;

/**
 * 账号封禁页面
 */
public class AccountCloseActivity extends Activity {

    private ActivityAccountCloseBinding binding;

    /**
     * Set in onCreate and cleared in onDestroy, so it no longer refers to this activity once it
     * is destroyed.
     */
    public static AccountCloseActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCloseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        binding.closeAccountKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acknowledging only finishes, so whatever screen lies below comes back.
                finish();
            }
        });

        binding.closeAccountMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent closeInt = new Intent(AccountCloseActivity.this, ClientServiceNormalActivity.class);
                closeInt.putExtra("type", "ban");
                startActivity(closeInt);
                // Finishing after startActivity takes the ban screen off the back stack, so going
                // back from client service does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance, created before this one is destroyed, from
        // being cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
