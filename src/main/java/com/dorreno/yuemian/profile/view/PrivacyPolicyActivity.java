/*
 * Shows the privacy policy in a WebView inside a page with a title bar and back button. It loads
 * the page address stored in a string resource. JavaScript is turned on and the page is scaled to
 * fit the screen width. Links keep loading inside the same WebView.
 */
package com.dorreno.yuemian.profile.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.ActivityPrivacyPolicyBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 隐私政策页面
 */
public class PrivacyPolicyActivity extends BaseActivity<EmptyPresenter> {
    private static final Logger log = LoggerFactory.getLogger(PrivacyPolicyActivity.class);
    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.policyTop.tvOneTitle.setText(getString(R.string.user_privacy_policy));
        // JavaScript is enabled, and with the wide viewport and overview mode the page is zoomed
        // out to fit the screen width.
        binding.policyWeb.getSettings().setJavaScriptEnabled(true);
        binding.policyWeb.setWebChromeClient(new WebChromeClient());
        binding.policyWeb.getSettings().setUseWideViewPort(true);
        binding.policyWeb.getSettings().setLoadWithOverviewMode(true);
        binding.policyWeb.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load each navigation itself rather than passing the
            // link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        binding.policyWeb.loadUrl(getResources().getString(R.string.privacy_policy_html));
        // The back button in the title bar just closes this screen.
        binding.policyTop.oneTitleReturn.setOnClickListener(view -> finish());
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reponseError(String error) {

    }

    @Override
    public void destroy() {

    }
}
