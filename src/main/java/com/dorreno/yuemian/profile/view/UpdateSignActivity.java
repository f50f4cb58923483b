/*
 * Edits the personal signature text, saves it through the presenter as the "palText" field and
 * hands the result back to the calling screen. A live counter shows the input length against 36.
 * Complete sends the trimmed text to the presenter, and updateUserInfoResponse returns it; the
 * return button and the hardware back key return an empty string instead.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUpdateSignBinding;
import com.dorreno.yuemian.profile.presenter.UpdateSignPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

/**
 * 修改个性签名页面. It always returns result code 3 with a "sign" extra: the trimmed input after a
 * successful update, or "" when the user leaves without saving.
 */
public class UpdateSignActivity extends BaseActivity<UpdateSignPresenter> {

    private ActivityUpdateSignBinding binding;
    private String access_token;
    /**
     * Set on complete and returned to the caller only after the presenter reports success.
     */
    private String signStr;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateSignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.titleBtnTitle.setText("个性签名");
        binding.titleBtnComplete.setOnClickListener(this);
        binding.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();

        binding.etUpdateSignInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Display only: shows the current length against 36.
                binding.tvSignNumber.setText(s.length() + "/36");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public UpdateSignPresenter getmPresenterInstance() {
        return new UpdateSignPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_return://返回
                Intent intent = new Intent();
                intent.putExtra("sign", "");
                setResult(3, intent);
                finish();
                break;
            case R.id.title_btn_complete:
                // Trimmed before sending; an empty signature is sent as is.
                signStr = binding.etUpdateSignInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "palText", signStr);
                break;
        }
    }

    /**
     * Called by the presenter on success; the response body is not read.
     */
    public void updateUserInfoResponse(BaseResponseBean bean) {
        Intent intent = new Intent();
        intent.putExtra("sign", signStr);
        setResult(3, intent);
        finish();
    }

    /**
     * 对物理按键进行监听
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key release, and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            Intent intent = new Intent();
            intent.putExtra("sign", "");
            setResult(3, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
