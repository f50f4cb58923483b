/*
 * Shows a fixed web page in a WebView with JavaScript enabled. initData sets the title from the
 * user_agreement string and fits the page to the screen width. Link clicks stay inside the
 * WebView, and the back control finishes the activity. It uses an EmptyPresenter and does nothing
 * on network errors.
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
import com.dorreno.yuemian.databinding.ActivityCommonProblemBinding;

public class CommonProblemActivity extends BaseActivity<EmptyPresenter> {


    private ActivityCommonProblemBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityCommonProblemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.problemTop.tvOneTitle.setText(getString(R.string.user_agreement));
        binding.problemWeb.getSettings().setJavaScriptEnabled(true);
        binding.problemWeb.setWebChromeClient(new WebChromeClient());
        // Wide viewport plus overview mode zooms the page out to fit the screen width.
        binding.problemWeb.getSettings().setUseWideViewPort(true);
        binding.problemWeb.getSettings().setLoadWithOverviewMode(true);

        binding.problemWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false loads every link in this WebView rather than an outside browser.
                return false;
            }
        });
        binding.problemWeb.loadUrl("https://www.service-portal.example/common_problem-mobile.html");


        binding.problemTop.oneTitleReturn.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View v) {
    }



    /**
     * 网络错误回调
     */
    @Override
    public void reponseError(String msg) {
    }
}
