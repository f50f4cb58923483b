/*
 * Settings screen with eight notification toggles, each shown as an image whose selected state is
 * the setting's value. initData routes every click to onClick and asks the presenter for the saved
 * preferences, which findPreferenceResponse then copies onto the images. Each tap flips one
 * image's selected state and sends the new value under that setting's server key. No separate copy
 * of the settings is kept; the views hold it.
 */
package com.dorreno.yuemian.profile.view;

import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.FindPreferenceBean;
import com.dorreno.yuemian.databinding.ActivityMessagePushBinding;
import com.dorreno.yuemian.profile.presenter.MessagePushPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

public class MessagePushActivity extends BaseActivity<MessagePushPresenter> {

    private ActivityMessagePushBinding binding;

    private String access_token;

    @Override
    protected View getLayoutID() {
        binding = ActivityMessagePushBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.massagePushTop.tvOneTitle.setText(getString(R.string.setting));
        // The return button and all eight toggles share the one click handler below.
        binding.massagePushTop.oneTitleReturn.setOnClickListener(this);
        binding.ivMeshVote.setOnClickListener(this);
        binding.ivMeshPush.setOnClickListener(this);
        binding.ivMeshOfficial.setOnClickListener(this);
        binding.ivMeshSms.setOnClickListener(this);
        binding.ivMeshWechat.setOnClickListener(this);
        binding.ivMeshSound.setOnClickListener(this);
        binding.ivMeshShock.setOnClickListener(this);
        binding.ivMeshNotify.setOnClickListener(this);

        access_token = SharedUtil.getAccessToken();
        // Toggles start unselected until the preference response arrives, so a tap before then
        // sends a value based on that default.
        mPresenter.findPreference(access_token);
    }

    @Override
    public void destroy() {

    }

    @Override
    public MessagePushPresenter getmPresenterInstance() {
        return new MessagePushPresenter();
    }

    @Override
    public void onClick(View view) {
        // Every toggle branch flips its image first and then reports the new state, for example an
        // unselected push image becomes selected and sends true for "pushInform".
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.iv_mesh_push) {
            binding.ivMeshPush.setSelected(!binding.ivMeshPush.isSelected());
            updatePushPreference(binding.ivMeshPush.isSelected(), "pushInform");
        } else if (id == R.id.iv_mesh_vote) {
            binding.ivMeshVote.setSelected(!binding.ivMeshVote.isSelected());
            updatePushPreference(binding.ivMeshVote.isSelected(), "praiseWarn");
        } else if (id == R.id.iv_mesh_notify) {
            binding.ivMeshNotify.setSelected(!binding.ivMeshNotify.isSelected());
            updatePushPreference(binding.ivMeshNotify.isSelected(), "chatMessage");
        } else if (id == R.id.iv_mesh_sound) {
            binding.ivMeshSound.setSelected(!binding.ivMeshSound.isSelected());
            updatePushPreference(binding.ivMeshSound.isSelected(), "sound");
        } else if (id == R.id.iv_mesh_shock) {
            binding.ivMeshShock.setSelected(!binding.ivMeshShock.isSelected());
            updatePushPreference(binding.ivMeshShock.isSelected(), "vibration");
        } else if (id == R.id.iv_mesh_wechat) {
            binding.ivMeshWechat.setSelected(!binding.ivMeshWechat.isSelected());
            updatePushPreference(binding.ivMeshWechat.isSelected(), "wxMessage");
        } else if (id == R.id.iv_mesh_sms) {
            binding.ivMeshSms.setSelected(!binding.ivMeshSms.isSelected());
            updatePushPreference(binding.ivMeshSms.isSelected(), "note");
        } else if (id == R.id.iv_mesh_official) {
            binding.ivMeshOfficial.setSelected(!binding.ivMeshOfficial.isSelected());
            updatePushPreference(binding.ivMeshOfficial.isSelected(), "officialMessage");
        }
    }

    /**
     * The access token is read in initData, so this must not run before that.
     */
    private void updatePushPreference(boolean b, String key) {
        mPresenter.updatePushPreference(access_token, b, key);
    }

    public void findPreferenceResponse(FindPreferenceBean bean) {
        // With no data, every toggle keeps its current state.
        if (bean.getData() != null) {
            FindPreferenceBean.DataDTO preference = bean.getData();

            // Each getter is matched to the toggle that sends the same-named key in onClick, so
            // loaded values and updates refer to the same setting.
            binding.ivMeshPush.setSelected(preference.isPushInform());
            binding.ivMeshVote.setSelected(preference.isPraiseWarn());
            binding.ivMeshNotify.setSelected(preference.isChatMessage());
            binding.ivMeshSound.setSelected(preference.isSound());
            binding.ivMeshShock.setSelected(preference.isVibration());
            binding.ivMeshWechat.setSelected(preference.isWxMessage());
            binding.ivMeshSms.setSelected(preference.isNote());
            binding.ivMeshOfficial.setSelected(preference.isOfficialMessage());
        }
    }

    @Override
    public void reponseError(String message) {

    }
}
