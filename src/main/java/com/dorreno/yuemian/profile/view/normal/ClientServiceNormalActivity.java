/*
 * Shows a customer-service web page in a WebView, opened through one of two static starters that
 * differ only in the "type" extra they pass. For "other", onCreate builds a visitor name from the
 * app name, stored gender, user id and nickname, escapes the characters that would break a query
 * value, and sends it with the stored IM id as URL parameters. For "ban", it loads the same page
 * without them. setH5Camera installs a chrome client that passes the page's file-upload requests
 * to a system chooser, and onActivityResult returns the picked files through the held callback.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.ActivityClientServiceNormalBinding;
import com.dorreno.yuemian.utils.SharedUtil;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;

public class ClientServiceNormalActivity extends AppCompatActivity {

    private ActivityClientServiceNormalBinding binding;

    /**
     * Intent extra key shared by start and onCreate; its value decides which URL onCreate loads.
     */
    private static final String EXTRA_STRING = "type";

    private static void start(Context context, String type) {
        Intent intent = new Intent(context, ClientServiceNormalActivity.class);
        intent.putExtra(EXTRA_STRING, type);
        context.startActivity(intent);
    }

    /**
     * Passes "other", so onCreate appends the stored IM id and a built visitor name to the page
     * URL.
     */
    public static void startWithUserInfo(Context context) {
        start(context, "other");
    }

    /**
     * Passes "ban", so onCreate loads the page with no user parameters.
     */
    public static void startWithoutUserInfo(Context context) {
        start(context, "ban");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientServiceNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.StatusBarLightMode(this);
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the page's input fields stay
        // visible; STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.clientServiceTop.tvOneTitle.setText(getString(R.string.customer_service_contact));

        Intent intent = getIntent();
        String type = intent.getStringExtra(EXTRA_STRING);
        String imId = SharedUtil.getImId();
        String gender = SharedUtil.getGender();
        String userId = SharedUtil.getUserId();
        String nickname = SharedUtil.getNickname();
        WebSettings webSettings = binding.clientServiceWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setH5Camera replaces this plain client a few lines below, because a WebView holds only
        // one chrome client at a time.
        binding.clientServiceWeb.setWebChromeClient(new WebChromeClient());
        binding.clientServiceWeb.getSettings().setUseWideViewPort(true);
        binding.clientServiceWeb.getSettings().setLoadWithOverviewMode(true);
        binding.clientServiceWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        setH5Camera(binding.clientServiceWeb);

        // Both starters set the extra, so type is "other" or "ban"; any other value loads nothing
        // and leaves the WebView blank.
        if (type.equals("other")) {
            String appName = getString(R.string.app_name);
            String userName;
            // Gender "1" selects the first label and any other stored value selects the second;
            // e.g. app name A, gender "1", user 42, nickname Bo gives "A - 男 -42-Bo".
            if (gender.equals("1")) {
                userName = appName + " - 男 -" + userId + "-" + nickname;
            } else {
                userName = appName + " - 女 -" + userId + "-" + nickname;
            }
            // Only the characters that would end or split the query value are escaped; WebView
            // escapes spaces and Chinese itself.
            String visitorName = userName.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B");
            // After escaping, a nickname such as "a&b" arrives as "a%26b", so the server reads it
            // as one visitorname value and not as an extra parameter.
            binding.clientServiceWeb.loadUrl("https://support.example/customer-service.html?visitorid=" + imId + "&visitorname=" + visitorName);
        } else {
            if (type.equals("ban")) {
                binding.clientServiceWeb.loadUrl("https://support.example/customer-service.html");
            }
        }

        binding.clientServiceTop.icBack.setOnClickListener(v -> finish());

    }

    /**
     * Multi-Uri callback held between onShowFileChooser and onActivityResult; it is non-null while
     * a REQUEST_SELECT_FILE picker is pending.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Single-Uri callback stored by the openFileChooser variants below.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Replaces the WebView's chrome client so that file inputs in the page open an Android picker.
     */
    public void setH5Camera(WebView webView) {
        //设置 H5 文件上传操作
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]>
                    filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier request still waiting is answered with null first, so the page is not
                // left hanging before the new callback replaces it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // createIntent builds the picker intent from the page's own accept types and
                // multiple-selection setting.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false means this callback will not be invoked, so the stored
                    // reference is dropped and the user is told no chooser app exists.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                // True promises the WebView that filePathCallback will be answered later, which
                // onActivityResult does.
                return true;
            }

            @SuppressWarnings("unused")
            private void openFileChooser(ValueCallback uploadMsg, String AcceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseResult turns a cancelled result or empty data into null, which tells the page no
        // file was chosen.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return;
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Clearing afterwards means the next onShowFileChooser does not send null to a request
            // that has already finished.
            uploadMessage = null;
        }
    }
}
