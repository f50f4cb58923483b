/*
 * Opens a customer-service web page in a WebView. Callers use startWithUserInfo or
 * startWithoutUserInfo, which pass a "type" extra of "other" or "ban". For "other", onCreate
 * appends the stored IM id and a visitor name built from the app name, gender, user id and
 * nickname as query parameters; for "ban" it loads the bare page. setH5Camera replaces the chrome
 * client so that file inputs in the page open a system picker. onActivityResult hands the picked
 * URIs back to the page through the pending uploadMessage callback.
 */
package com.dorreno.yuemian.profile.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.ActivityClientServiceBinding;
import com.dorreno.yuemian.utils.SharedUtil;

public class ClientServiceActivity extends AppCompatActivity {
    /**
     * Request code used by the openFileChooser variants.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    private ActivityClientServiceBinding binding;


    /**
     * Pending callback from onShowFileChooser. The page waits for a reply on it, so it is answered
     * and then cleared.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private ValueCallback<Uri> mUploadMessage;


    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Private; the two public starters are the only way in, and each fixes type to "other" or
     * "ban".
     */
    private static void start(final Context context,
                              final String name) {
        Intent intent = new Intent(context, ClientServiceActivity.class);

        intent.putExtra("type", name);

        context.startActivity(intent);
    }

    /**
     * 登录
     */
    public static void startWithUserInfo(final Context context) {
        start(context, "other");
    }

    //封禁
    public static void startWithoutUserInfo(final Context context) {
        start(context, "ban");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ADJUST_RESIZE shrinks the window when the keyboard shows, so the page's input stays
        // visible. STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.tvOneTitle.setText(getString(R.string.customer_service_contact));

        String type = getIntent().getStringExtra("type");
        String imId = SharedUtil.getImId();
        String sex = SharedUtil.getGender();
        String userId = SharedUtil.getUserId();
        String nickname = SharedUtil.getNickname();


        binding.clientServiceWeb.getSettings().setJavaScriptEnabled(true);
        // Replaced by the client installed in setH5Camera below.
        binding.clientServiceWeb.setWebChromeClient(new WebChromeClient());


        binding.clientServiceWeb.getSettings().setUseWideViewPort(true);
        binding.clientServiceWeb.getSettings().setLoadWithOverviewMode(true);

        binding.clientServiceWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation inside this WebView instead of handing
                // links to another app.
                return false;
            }
        });

        setH5Camera(binding.clientServiceWeb);

        // Any type other than "other" or "ban" loads no page.
        if (type.equals("other")) {
            String name = getString(R.string.app_name);
            // Gender "1" is labelled 男, and any other value 女.
            if (sex.equals("1")){
                name = name + " - 男 -" + userId + "-" + nickname;
            }else {
                name = name + " - 女 -" + userId + "-" + nickname;
            }

            // Only %, &, #, and + are escaped, and % goes first so the escapes added for the
            // others are not escaped again. For example, "a&b" becomes "a%26b".
            binding.clientServiceWeb.loadUrl("https://www.service-portal.example/customer-service.html?visitorid=" + imId + "&visitorname=" + name.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B"));


        }else if (type.equals("ban")) {
            binding.clientServiceWeb.loadUrl("https://www.service-portal.example/customer-service.html");
        }

        binding.oneTitleReturn.setOnClickListener(view -> finish());
    }

    public void setH5Camera(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            private void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A previous callback that was never answered is completed with null first, so the
                // page does not wait on it forever.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // createIntent builds the picker intent from the page's file-input settings.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the picker, the callback is dropped and false tells the
                    // WebView the chooser was not shown.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            // The openFileChooser variants store a single-URI callback in mUploadMessage and open
            // an image-only picker under FILECHOOSER_RESULTCODE.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_SELECT_FILE are passed back to the page here.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;
            // parseResult turns the picker result into a URI array, or null when nothing was
            // picked. Clearing the callback afterwards lets the next chooser start fresh.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessage = null;
        }
    }
}
