/*
 * Shows the user agreement as a web page whose address comes from a string resource, under a title
 * bar whose return arrow closes the screen.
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
import com.dorreno.yuemian.databinding.ActivityUserAgreementBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAgreementActivity extends BaseActivity<EmptyPresenter> {

    private static final Logger log =
            LoggerFactory.getLogger(UserAgreementActivity.class);

    private ActivityUserAgreementBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityUserAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.agreementTop.tvOneTitle.setText(getString(R.string.user_agreement));
        binding.agreementWeb.getSettings().setJavaScriptEnabled(true);
        binding.agreementWeb.setWebChromeClient(new WebChromeClient());
        // Wide viewport together with overview mode scales the page to the screen width instead of
        // showing it at desktop size.
        binding.agreementWeb.getSettings().setUseWideViewPort(true);
        binding.agreementWeb.getSettings().setLoadWithOverviewMode(true);
        binding.agreementWeb.setWebViewClient(new WebViewClient() {
            // Returning false keeps every link navigation inside this WebView instead of handing
            // it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                return false;
            }
        });
        // The page is loaded last, so the settings and clients set above already apply to the
        // first page.
        binding.agreementWeb.loadUrl(getResources().getString(R.string.user_agreement_html));
        binding.agreementTop.oneTitleReturn.setOnClickListener(view->finish());
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reponseError(String message) {

    }
}
