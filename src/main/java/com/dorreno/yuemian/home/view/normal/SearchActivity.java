/*
 * Searches other users by nickname, shows the results page by page in a list, and runs the say-hi
 * action on each row. The search button, the keyboard search action, pull-to-refresh and load-more
 * all send the trimmed search text to the presenter's findUserByNickName with a page size of 10.
 * pageNum is shared by all of them: new searches and refreshes reset it to 0, load-more increases
 * it, and getUserByNickName clears the list only when it is 0. A say-hi tap stores the row in
 * clickItem, then greets, opens a chat or asks the server first. unverifiedAstrictResponse and
 * homeGreetingsResponse then read clickItem, and the dialogs they open lead to the recharge or
 * authentication screens.
 */
package com.dorreno.yuemian.home.view.normal;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.databinding.ActivitySearchBinding;
import com.dorreno.yuemian.home.adapter.normal.SearchAdapter;
import com.dorreno.yuemian.home.presenter.normal.SearchPresenter;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 搜索
 */
public class SearchActivity extends BaseNormalActivity<SearchPresenter> implements GreetingNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(SearchActivity.class);
    private SearchAdapter adapter;
    private ActivitySearchBinding binding;

    /**
     * Backing list shared with the adapter: pages are appended to it, and it is cleared only when
     * page 0 arrives.
     */
    private List<HomeUserBaseBean.DataDTO> list = new ArrayList<>();
    private String access_token;
    /**
     * The row tapped by the last say-hi, read later by unverifiedAstrictResponse and
     * homeGreetingsResponse.
     */
    private HomeUserBaseBean.DataDTO clickItem;
    private GreetingNotGoldsDialog greetingNotGoldsDialog;
    /**
     * Zero-based page index of the current query. Each caller sets it before requesting, and
     * getUserByNickName reads it to choose between clearing and appending.
     */
    private Integer pageNum = 0;
    private PersonalNotAuthDialog authDialog;

    @Override
    protected View getLayoutID() {
        // Kept in a field because every other method reaches the views through this binding.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Cached once here. Some requests below use this copy, while others read
        // SharedUtil.getAccessToken() again at call time.
        access_token = SharedUtil.getAccessToken();
        binding.icBack.setOnClickListener(view -> finish());
        binding.tvSearch.setOnClickListener(this);
        pageNum = 0;
        // Must run before clickListener, which attaches its listeners to the adapter created here.
        initAdapter();

        clickListener();
        setSmartRefresh();


        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView text, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) binding.etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    pageNum = 0;
                    mPresenter.findUserByNickName(SharedUtil.getAccessToken(), pageNum, 10, binding.etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.listRv.setLayoutManager(linearLayoutManager);
        // The adapter is given the same list instance, so the data it shows and the data
        // getUserByNickName edits start out as one list.
        adapter = new SearchAdapter(this, R.layout.item_home_user_normal, list);
        binding.listRv.setAdapter(adapter);

    }

    private void clickListener() {
        // Gender is read once, when the listeners are attached, and every later tap compares rows
        // against this value. A non-numeric stored value makes parseInt throw here.
        int sex = Integer.parseInt(SharedUtil.getGender());

        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The profile screen opens only when isFastClick2 returns true.
                if (HelperUtils.isFastClick2()) {
                    Intent intent = new Intent(SearchActivity.this, PersonalCenterNormalActivity.class);
                    // The user id goes into the extra as a String, built by concatenating with "".
                    intent.putExtra("userId", "" + SearchActivity.this.adapter.getItem(position).getUserId());
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                }
            }
        });
        //添加子控件的点击事件
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_say_hi) {  //打招呼
                    // clickItem is set before any check runs, so it changes even when the tap is
                    // refused below.
                    clickItem = SearchActivity.this.adapter.getData().get(position);
                    // A row whose sex equals the current user's is refused with a toast, and no
                    // request is made.
                    if (sex == SearchActivity.this.adapter.getData().get(position).getSex()) {
                        myToast(getString(R.string.operation_cannot_performed));
                        return;
                    }
                    if (messageIsWaitingForReviewOrRejected()) {
                        return;
                    }
                    // When the user's sex is 1, no authentication check runs. A row not yet
                    // greeted sends a greeting; an already greeted row opens the chat by its hx id
                    // with type 1.
                    if (sex == 1) {
                        if (!SearchActivity.this.adapter.getData().get(position).isGreetings()) {
                            mPresenter.homeGreetings(access_token, SearchActivity.this.adapter.getData().get(position).getUserId());
                        } else {
                            ChatActivity.StartActivity(SearchActivity.this, SearchActivity.this.adapter.getData().get(position).getHxId(), 1);
                        }
                        return;
                    } else {
                        // For other users, an authentication type of "2" takes the same
                        // greet-or-chat path. Any other value sends the decision to the server
                        // instead.
                        if (SharedUtil.getAuthenticationtype().equals("2")) {
                            if (!SearchActivity.this.adapter.getData().get(position).isGreetings()) {
                                mPresenter.homeGreetings(access_token, SearchActivity.this.adapter.getData().get(position).getUserId());
                            } else {
                                ChatActivity.StartActivity(SearchActivity.this, SearchActivity.this.adapter.getData().get(position).getHxId(), 1);
                            }
                            return;
                        } else {
                            // The server decides, and unverifiedAstrictResponse finishes the flow
                            // using clickItem.
                            mPresenter.unverifiedAstrict(access_token,"1",""+SearchActivity.this.adapter.getData().get(position).getUserId()
                            );
                        }
                    }
                }
            }
        });
    }

    /**
     * 检测男性是否已经进行身份认证
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean) {
        // A response without data ends the flow silently, and no dialog is shown.
        if(bean.getData()==null){
            return;
        }
        // A true send flag continues with the same greet-or-chat choice as a local pass, using the
        // row stored in clickItem.
        if (bean.getData().isSendFlag()){
            if(!clickItem.isGreetings()){
                mPresenter.homeGreetings(access_token,clickItem.getUserId());
            }else {
                ChatActivity.StartActivity(SearchActivity.this,clickItem.getHxId(),1);
            }
        }else {
            initPersonalNotAuthDialog();
        }
    }

    public void initPersonalNotAuthDialog() {
        // Each call builds a new dialog and keeps the latest one in authDialog, which
        // notAuthDialogCancel later dismisses.
        authDialog = new PersonalNotAuthDialog(this);
        authDialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    /**
     * 打招呼结果：无返回数据时切换打招呼状态，否则提示金币不足
     */
    public void homeGreetingsResponse(GreetingsBean bean) {
        // Null data means the greeting went through, so the row's flag is flipped. For example,
        // false becomes true, and the next tap on that row opens the chat. getItemPosition returns
        // -1 if the row is no longer in the list, for example after a newer search, and then no
        // row is redrawn.
        if (bean.getData() == null) {
            clickItem.setGreetings(!clickItem.isGreetings());
            int pos = adapter.getItemPosition(clickItem);
            if (pos >= 0) {
                adapter.notifyItemChanged(pos);
            }
        } else {
            // Non-null data carries the cost and the user's gold. Both are passed to the dialog as
            // strings.
            initGreetingNotGoldsDialog(bean.getData().getCost() + "", bean.getData().getFromGold() + "");
        }
    }

    public void initGreetingNotGoldsDialog(String cost, String all) {
        // Stored in a field so that greetingNotGoldsDialogCancel can dismiss this same instance.
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(this, cost, all);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }


    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // A refresh restarts at page 0, so the result replaces the list. finishRefresh(1000) ends
        // the animation after a delay, whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 0;
            mPresenter.findUserByNickName(SharedUtil.getAccessToken(), pageNum, 10, binding.etSearch.getText().toString().trim());
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more asks for the next page, for example 0 to 1. Because pageNum is then
            // non-zero, the rows are appended.
            pageNum = pageNum + 1;
            mPresenter.findUserByNickName(SharedUtil.getAccessToken(), pageNum, 10, binding.etSearch.getText().toString().trim());
            refreshlayout.finishLoadMore(1000);
        });
    }

    @Override
    public void reponseError(String message) {

    }

    @Override
    public SearchPresenter getmPresenterInstance() {
        return new SearchPresenter();
    }

    @Override
    public void destroy() {
    }

    public void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    public void getUserByNickName(HomeUserBaseBean bean) {
        // Page 0 starts a fresh list. Later pages append. An empty page only shows the no-more
        // toast. Null data adds nothing, but the list is still cleared if this was page 0.
        if (pageNum == 0) {
            list.clear();
        }
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                list.addAll(bean.getData());
            } else {
                myToast(getString(R.string.discover_no_more));
            }
        }
        adapter.setList(list);
    }

    /**
     * 取消禁封
     */
    public void cancelBannedResponse(BaseResponseBean bean) {
        // Requests page 1 with the current text. Because pageNum is not 0, getUserByNickName
        // appends the rows rather than replacing them.
        pageNum = 1;
        mPresenter.findUserByNickName(access_token, pageNum, 10, binding.etSearch.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) { //搜索
            InputMethodManager imm = (InputMethodManager) binding.etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden before searching, the same way as on the keyboard search
            // action.
            imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // A new search starts again from page 0.
            pageNum = 0;
            mPresenter.findUserByNickName(access_token, pageNum, 10, binding.etSearch.getText().toString().trim());
        }
    }

    @Override
    public void onSendGiftToRecharge() {
        // Opens the recharge screen, then closes the gold-shortage dialog.
        VoucherCenterNormalActivity.start(SearchActivity.this);
        greetingNotGoldsDialogCancel();
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication center, then closes the auth prompt.
        startActivity(new Intent(SearchActivity.this, AuthenticationCenterNormalActivity.class));
        notAuthDialogCancel();
    }
}
