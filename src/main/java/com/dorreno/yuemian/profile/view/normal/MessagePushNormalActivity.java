/*
 * Screen with eight notification toggles, stored as the selected state of eight icons. initData
 * registers the activity as the click listener for each icon and asks the presenter for the saved
 * preferences using the stored access token. findPreferenceResponse then sets each icon from the
 * result. A click flips that icon at once and sends its new value, with a server field name,
 * through the presenter.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.FindPreferenceBean;
import com.dorreno.yuemian.databinding.ActivityMessagePushNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.MessagePushNormalPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

public class MessagePushNormalActivity extends BaseNormalActivity<MessagePushNormalPresenter> {

    private ActivityMessagePushNormalBinding binding;

    /**
     * Read once in initData and reused by every update request.
     */
    private String access_token;

    @Override
    protected View getLayoutID() {
        binding = ActivityMessagePushNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.massagePushTop.tvOneTitle.setText(getString(R.string.message_push));
        binding.massagePushTop.icBack.setOnClickListener(this);
        binding.ivMeshVote.setOnClickListener(this);
        binding.ivMeshPush.setOnClickListener(this);
        binding.ivMeshOfficial.setOnClickListener(this);
        binding.ivMeshSms.setOnClickListener(this);
        binding.ivMeshWechat.setOnClickListener(this);
        binding.ivMeshSound.setOnClickListener(this);
        binding.ivMeshShock.setOnClickListener(this);
        binding.ivMeshNotify.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        mPresenter.findPreference(access_token);
    }

    @Override
    public MessagePushNormalPresenter getmPresenterInstance() {
        return new MessagePushNormalPresenter();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Each branch flips the icon first and then sends the flipped state, so the request
        // carries the value now shown; e.g. clicking an unselected push icon sends true with
        // "pushInform".
        if (id == R.id.ic_back) {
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
     * The type string must match the field names the presenter sends; each one pairs with the
     * DataDTO flag that findPreferenceResponse reads for the same icon.
     */
    private void updatePushPreference(boolean value, String type) {
        mPresenter.updatePushPreference(access_token, value, type);
    }

    public void findPreferenceResponse(FindPreferenceBean findPreferenceBean) {
        // With null data every icon keeps its layout default; otherwise each flag selects the same
        // icon whose click sends that field.
        if (findPreferenceBean.getData() != null) {
            FindPreferenceBean.DataDTO data = findPreferenceBean.getData();
            binding.ivMeshPush.setSelected(data.isPushInform());
            binding.ivMeshVote.setSelected(data.isPraiseWarn());
            binding.ivMeshNotify.setSelected(data.isChatMessage());
            binding.ivMeshSound.setSelected(data.isSound());
            binding.ivMeshShock.setSelected(data.isVibration());
            binding.ivMeshWechat.setSelected(data.isWxMessage());
            binding.ivMeshSms.setSelected(data.isNote());
            binding.ivMeshOfficial.setSelected(data.isOfficialMessage());
        }
    }

    @Override
    public void reponseError(String string) {

    }

    @Override
    public void destroy() {

    }
}
