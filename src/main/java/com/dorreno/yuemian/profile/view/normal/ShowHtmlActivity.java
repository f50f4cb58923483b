/*
 * Shows a web page in a WebView under a title bar, with the page address and the title both taken
 * from the launching intent's extras "strHtml" and "title". JavaScript is on, the page is scaled
 * to fit the screen, and links open in this same WebView. The back icon closes the screen, and the
 * other base-class hooks do nothing.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.ActivityShowHtmlBinding;

public class ShowHtmlActivity extends BaseNormalActivity<EmptyPresenter> {
    private ActivityShowHtmlBinding binding;

    private String strHtml;

    @Override
    protected View getLayoutID() {
        binding = ActivityShowHtmlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The extra is passed straight to loadUrl, so it has to be something the WebView can load
        // as a URL.
        strHtml = getIntent().getStringExtra("strHtml");
        String title = getIntent().getStringExtra("title");

        binding.problemTop.tvOneTitle.setText(title);

        // JavaScript is enabled for the pages shown here, and a default WebChromeClient is
        // attached.
        binding.problemWeb.getSettings().setJavaScriptEnabled(true);

        binding.problemWeb.setWebChromeClient(new WebChromeClient());
        //允许使用宽视图
        binding.problemWeb.getSettings().setUseWideViewPort(true);
        //页面自适应屏幕
        binding.problemWeb.getSettings().setLoadWithOverviewMode(true);

        binding.problemWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // A null extra is passed on as it is; loading starts once all the settings above are
        // applied.
        binding.problemWeb.loadUrl(strHtml);

        binding.problemTop.icBack.setOnClickListener(v -> finish());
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
    public void reponseError(String msg) {

    }
}
