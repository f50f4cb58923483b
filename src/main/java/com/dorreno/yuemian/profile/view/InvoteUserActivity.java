/*
 * Builds the invite screen. getLayoutID inflates the view and sends every tappable row to onClick.
 * initData sets up the empty tips list, opens the people tab and sends the two requests. The
 * answers come back through inviteCodeResponse and detailRulesResponse, which fill in the code and
 * the rules, and copy and share do nothing until a code has been stored. The two tabs swap
 * fragments in one container, and each fragment is kept for reuse.
 */
package com.dorreno.yuemian.profile.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.DetailRulesBean;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.databinding.ActivityInvoteUserBinding;
import com.dorreno.yuemian.profile.adapter.InviteUserTagListAdapter;
import com.dorreno.yuemian.profile.presenter.InvoteUserPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite friends: the user's invite code (copy or share it as a sign-up link), the invite rules as
 * tips, and two tabs below for the invited people and the income they brought.
 */
public class InvoteUserActivity extends BaseActivity<InvoteUserPresenter> {
    private ActivityInvoteUserBinding binding;
    private InviteUserTagListAdapter adapter;
    /**
     * Set only by inviteCodeResponse; copy and share read it.
     */
    private String inviteCode;
    /**
     * Each tab fragment is created the first time its tab is chosen and then kept, so switching
     * back reuses the same instance.
     */
    private Fragment peopleNumberFragment;
    private Fragment moneyListFragment;

    @Override
    protected View getLayoutID() {
        binding = ActivityInvoteUserBinding.inflate(getLayoutInflater());
        binding.invoteTop.oneTitleReturn.setOnClickListener(this);
        binding.rlInvoteCopy.setOnClickListener(this);
        binding.rlInvoteShare.setOnClickListener(this);
        binding.rlPorpleBtn.setOnClickListener(this);
        binding.rlInvoteRules.setOnClickListener(this);
        binding.rlInvoteNumber.setOnClickListener(this);
        binding.rlInvoteList.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.invoteTop.tvOneTitle.setText("邀请好友");
        // The full rules start hidden; the rules row shows and hides them.
        binding.tvDetailRules.setVisibility(View.GONE);
        binding.inviteRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new InviteUserTagListAdapter(mContext, R.layout.item_invite_user_tag, new ArrayList<>());
        binding.inviteRv.setAdapter(adapter);
        // Opens the people tab first, so the container is filled before any tap.
        showTab(true);

        mPresenter.inviteCode(SharedUtil.getAccessToken());
        mPresenter.detailRules();
    }

    /**
     * Shows the invited people (true) or the invite income (false) in the container and marks
     * the chosen tab.
     */
    private void showTab(boolean people) {
        if (people && peopleNumberFragment == null) {
            peopleNumberFragment = new InvitePeopleNumberFragment();
        }
        if (!people && moneyListFragment == null) {
            moneyListFragment = new InviteMoneyListFragment();
        }
        // The replace runs on every tap, even for the tab that is already shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.invote_container, people ? peopleNumberFragment : moneyListFragment)
                .commit();
        int chosen = ContextCompat.getColor(mContext, R.color.color_8262FF);
        int other = ContextCompat.getColor(mContext, R.color.color_333333);
        // The chosen label is coloured and the other is reset, so exactly one label is
        // highlighted.
        binding.tvInvoteNumber.setTextColor(people ? chosen : other);
        binding.tvInvoteList.setTextColor(people ? other : chosen);
    }

    @Override
    public InvoteUserPresenter getmPresenterInstance() {
        return new InvoteUserPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {//返回
            finish();
        } else if (id == R.id.rl_invote_copy) {//复制邀请码
            if (TextUtils.isEmpty(inviteCode)) {
                return;
            }
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            // The code serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(inviteCode, inviteCode));
            ToastUtil.showShort(mContext, "复制成功");
        } else if (id == R.id.rl_invote_share || id == R.id.rl_porple_btn) {//立即邀请
            share();
        } else if (id == R.id.rl_invote_rules) {//邀请规则
            // Each tap switches the full rules text between shown and gone.
            binding.tvDetailRules.setVisibility(binding.tvDetailRules.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.rl_invote_number) {
            showTab(true);
        } else if (id == R.id.rl_invote_list) {
            showTab(false);
        }
    }

    /**
     * Sends the sign-up link with the invite code through the system share sheet.
     */
    private void share() {
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the nickname, a fixed invitation string, and the sign-up link with
        // the code as its query parameter.
        intent.putExtra(Intent.EXTRA_TEXT, SharedUtil.getNickname() + getString(R.string.invite_join_the_heidong_with_name)
                + " https://invite.example/sign-up/?code=" + inviteCode);
        startActivity(Intent.createChooser(intent, "邀请好友"));
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    public void inviteCodeResponse(InviteCodeBean inviteCodeBean) {
        // A response without data leaves the earlier code and label unchanged.
        if (inviteCodeBean.getData() != null) {
            inviteCode = inviteCodeBean.getData().getCode();
            binding.tvInvoteCode.setText("我的邀请码：" + inviteCode);
        }
    }

    /**
     * The rules text is shown whole under the rules row and, one rule per row without its
     * numbering, as the tips list.
     */
    public void detailRulesResponse(DetailRulesBean detailRulesBean) {
        if (detailRulesBean.getData() == null || TextUtils.isEmpty(detailRulesBean.getData().getRules())) {
            return;
        }
        String rules = detailRulesBean.getData().getRules();
        binding.tvDetailRules.setText(rules);
        List<String> tips = new ArrayList<>();
        // Splits on full-width or ASCII semicolons and on line breaks, then strips a leading
        // number with a dot. For example, "1. 邀请好友；2.获得奖励" gives "邀请好友" and "获得奖励". Empty pieces,
        // such as the one between a semicolon and a following line break, are skipped.
        for (String rule : rules.split("[；;\n]")) {
            String tip = rule.trim().replaceFirst("^\\d+\\.\\s*", "");
            if (!tip.isEmpty()) {
                tips.add(tip);
            }
        }
        // Replaces the adapter's whole list, so a second answer does not add to the first.
        adapter.setNewInstance(tips);
    }

    @Override
    public void destroy() {

    }
}
