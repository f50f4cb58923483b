/*
 * Lets the user edit their nickname and hands the outcome back to the launching screen through an
 * activity result. The inflated binding is shared by all handlers. Typing refreshes a length
 * counter. Tapping complete sends the trimmed text to the presenter, whose success callback
 * returns that text with result code 4. Return and the back key both finish with the same code 4
 * and an empty nickname instead.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUpdateNicknameBinding;
import com.dorreno.yuemian.profile.presenter.UpdateUserInfoPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateNicknameActivity extends BaseActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoPresenter.View {
    private static final Logger log = LoggerFactory.getLogger(UpdateNicknameActivity.class);
    /**
     * Assigned in getLayoutID, so it is usable once initData and the click handlers run.
     */
    private ActivityUpdateNicknameBinding binding;
    private String access_token;
    /**
     * Holds the submitted text between the complete tap and the presenter's response, so the
     * response returns exactly what was sent.
     */
    private String nameStr;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateNicknameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.titleBtnComplete.setOnClickListener(this);
        binding.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        binding.etUpdateNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the raw length before trimming, so "ab " shows "3/5".
                binding.tvNameNumber.setText((s.length()) + "/5");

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
    public void reponseError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_complete:
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                // The field name and the value go to the presenter. The screen stays open until
                // updateUserInfoResponse or reponseError is called.
                mPresenter.updateUserInfo(access_token, "nickname", nameStr);
                break;
            case R.id.title_btn_return:
                Intent intent = new Intent();
                intent.putExtra("nickname", "");
                // Cancelling uses the same result code as success. Only the empty nickname extra
                // sets it apart from a saved name.
                setResult(4, intent);
                finish();
                break;
        }
    }

    @Override
    public void updateUserInfoResponse(BaseResponseBean bean) {
        Intent intent = new Intent();
        intent.putExtra("nickname", nameStr);
        // Returns the trimmed name captured at the complete tap, not the current contents of the
        // input.
        setResult(4, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Sets the same cancel result as the return button and finishes. The key event is still
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("nickname", "");
            setResult(4, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void destroy() {

    }
}
