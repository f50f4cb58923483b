/*
 * Lets the user change the nickname: initData wires the title buttons and a live length counter,
 * the complete button sends the trimmed text through the presenter, and the presenter calls back
 * either updateUserInfoResponse or reponseError. The text sent is kept in nameStr between the
 * click and the reply, so the result matches what the server received.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUpdateNicknameNormalBinding;
import com.dorreno.yuemian.profile.presenter.UpdateUserInfoPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

/**
 * 修改昵称页面. It always returns result code 4 with a "nickname" extra: the trimmed input after
 * a successful update, or "" when the user leaves without saving.
 */
public class UpdateNicknameNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoPresenter.View {

    private ActivityUpdateNicknameNormalBinding binding;
    /**
     * Read once in initData, so every request from this screen uses the token stored when it
     * opened.
     */
    private String access_token;
    /**
     * Set only when complete is pressed; stays null until then.
     */
    private String nameStr;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateNicknameNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.updateNicknameTop.titleBtnTitle.setText("昵称");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();

        binding.etUpdateNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters as typed, spaces included: "ab " shows "3/5" although only
                // "ab" is sent.
                binding.tvNameNumber.setText(s.length() + "/5");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public UpdateUserInfoPresenter getmPresenterInstance() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        // On failure the screen stays open with its text, so the user can edit and press complete
        // again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_return://返回
                Intent intent = new Intent();
                intent.putExtra("nickname", "");
                setResult(4, intent);
                finish();
                break;
            case R.id.title_btn_complete:
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                // "nickname" names the profile field to change; nameStr must be assigned before
                // this call because the reply reads it.
                mPresenter.updateUserInfo(access_token, "nickname", nameStr);
                break;
        }
    }

    @Override
    public void updateUserInfoResponse(BaseResponseBean bean) {
        // The bean is not inspected: any reply delivered here is treated as a successful update.
        Intent intent = new Intent();
        intent.putExtra("nickname", nameStr);
        setResult(4, intent);
        finish();
    }

    /**
     * 对物理按键进行监听
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The caller reads the extra without a null check, so back also returns data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            Intent intent = new Intent();
            intent.putExtra("nickname", "");
            setResult(4, intent);
            finish();
        }
        // Super still receives the back key after the result is set and finish has been called.
        return super.onKeyUp(keyCode, event);
    }
}
