/*
 * Edits the personal signature: a counter under the input shows the current length over 36 as the
 * user types, and the complete button sends the trimmed text to the presenter under the field
 * "palText". Every exit returns result code 3 with a "sign" extra, which holds the sent text after
 * a successful save and an empty string when the user leaves through the title back button or the
 * back key.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUpdateSignNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.UpdateSignNormalPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

/**
 * 修改个性签名页面
 */
public class UpdateSignNormalActivity extends BaseNormalActivity<UpdateSignNormalPresenter> {

    private ActivityUpdateSignNormalBinding binding;
    private String access_token;
    private String signStr;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateSignNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.updateNicknameTop.titleBtnTitle.setText("个性签名");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();

        // The counter shows the untrimmed length, so spaces count even though the saved text is
        // trimmed.
        binding.etUpdateSignInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvSignNumber.setText(s.length() + "/36");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public UpdateSignNormalPresenter getmPresenterInstance() {
        return new UpdateSignNormalPresenter();
    }

    @Override
    public void destroy() {

    }

    /**
     * The error is shown and the page stays open, so the user can retry the save.
     */
    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_return://返回
                // Same result code as a successful save; the empty "sign" extra is the only
                // difference.
                Intent intent = new Intent();
                intent.putExtra("sign", "");
                setResult(3, intent);
                finish();
                break;
            case R.id.title_btn_complete:
                // Kept in a field so updateUserInfoResponse returns exactly the text that was
                // sent.
                signStr = binding.etUpdateSignInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "palText", signStr);
                break;
        }
    }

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
        // Finishes with an empty signature, then still passes the key to super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            Intent intent = new Intent();
            intent.putExtra("sign", "");
            setResult(3, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

}
