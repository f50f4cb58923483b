/*
 * Lets the user choose up to six tags from a server dictionary, starting from the comma-separated
 * "displayTag" extra, and saves the choice. initData asks the presenter for the dictionary and
 * splits displayTag into selectList. selectTagResponse then fills hotTagList, marking a tag
 * checked when selectList contains it. Item clicks flip a tag's check and add it to or remove it
 * from selectList, and the title shows the running count. Complete sends the joined selection
 * under key "tag", and updateUserInfoResponse returns selectList with result code 2; the return
 * button and back key also use code 2, but with a null list.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.UserSelectTagBean;
import com.dorreno.yuemian.bean.UserSelectTagCheckBean;
import com.dorreno.yuemian.databinding.ActivityUpdateUserSelectTagBinding;
import com.dorreno.yuemian.profile.adapter.UserSelectTagAdapter;
import com.dorreno.yuemian.profile.presenter.UpdateSelectTagPresenter;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserSelectTagActivity extends
        BaseActivity<UpdateSelectTagPresenter> {

    private static final Logger log =
            LoggerFactory.getLogger(UpdateUserSelectTagActivity.class);

    /**
     * Backing list handed to the adapter, so changes happen in place and are followed by a notify
     * call; when a tag's check flips, its entry is replaced with a new bean rather than mutated.
     */
    private final List<UserSelectTagCheckBean> hotTagList = new ArrayList<>();
    /**
     * Chosen tag strings in the order they were picked; this same list is returned to the caller
     * on a successful save.
     */
    private final ArrayList<String> selectList = new ArrayList<>();

    private UserSelectTagAdapter adapter;

    private ActivityUpdateUserSelectTagBinding binding;

    /**
     * displayTag keeps the raw comma-joined extra, because selectTagResponse checks it again to
     * decide whether any tag may start checked.
     */
    private String access_token, displayTag;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateUserSelectTagBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.titleBtnReturn.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        mPresenter.tagDictionaries(access_token);

        displayTag = getIntent().getStringExtra("displayTag");
        if (!TextUtils.isEmpty(displayTag)) {
            // For "a,b" this gives two pieces, the title reads "(2/6)" and selectList holds both
            // strings.
            String[] list = displayTag.split(",");
            binding.titleBtnTitle.setText("我的标签" + "(" + list.length + "/6" + ")");
            Collections.addAll(selectList, list);
        }
        initAdapter();
        clickListener();
    }

    private void initAdapter() {
        // Wrapping rows let the tags flow left to right like chips and break onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        binding.tagSelectRv.setLayoutManager(manager);

        adapter =
                new UserSelectTagAdapter(mContext, R.layout.item_release_hot_tag, hotTagList);
        binding.tagSelectRv.setAdapter(adapter);
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!hotTagList.get(position).isCheck()) {
                // The cap applies only when adding: with six chosen, a seventh tap shows a toast
                // and leaves the list, the checks and the title unchanged.
                if (selectList.size() < 6) {
                    hotTagList.set(position,
                            new UserSelectTagCheckBean(hotTagList.get(position).getTag(), true));

                    selectList.add(hotTagList.get(position).getTag());
                    adapter.notifyDataSetChanged();
                    binding.titleBtnTitle.setText("我的标签" + "(" + selectList.size() + "/6" + ")");
                } else {
                    myToast("最多选择6个标签");
                }
            } else {
                hotTagList.set(position,
                        new UserSelectTagCheckBean(hotTagList.get(position).getTag(), false));
                adapter.notifyDataSetChanged();
                // Removes each selectList entry equal to the unchecked tag, after which the title
                // count is refreshed from the new size.
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).equals(hotTagList.get(position).getTag())) {
                        selectList.remove(i);
                    }
                }
                binding.titleBtnTitle.setText("我的标签" + "(" + selectList.size() + "/6" + ")");
            }
        });
    }

    @Override
    public UpdateSelectTagPresenter getmPresenterInstance() {
        return new UpdateSelectTagPresenter();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void reponseError(String message) {
        myToast(message);
    }

    private void myToast(String value) {
        ToastUtil.showShort(mContext, value);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_btn_return){
            Intent intent = new Intent();
            // Sends result code 2 with a null "tag" list, unlike updateUserInfoResponse, which
            // sends selectList.
            intent.putStringArrayListExtra("tag", null);
            setResult(2, intent);
            finish();
        }else if (i == R.id.title_btn_complete){
            log.error("数据是----" + selectList.size());
            String string = null;
            // With nothing chosen, null is sent as the tag value; otherwise the last character of
            // the helper's output is cut off before sending.
            if (selectList.size()>0){
                String stringToString = HelperUtils.ListToString(selectList);
                string = stringToString.substring(0, stringToString.length() - 1);
            }
            mPresenter.updateUserInfo(access_token, "tag",string);
        }
    }

    /**
     * Fills hotTagList from the dictionary. A tag starts checked when it equals one of the split
     * pieces of displayTag held in selectList.
     */
    public void selectTagResponse(UserSelectTagBean bean) {
        if (bean != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (!TextUtils.isEmpty(displayTag)) {
                    if (selectList.contains(bean.getData().get(i))) {
                        hotTagList.add(new UserSelectTagCheckBean(bean.getData().get(i), true));
                    } else {
                        hotTagList.add(new UserSelectTagCheckBean(bean.getData().get(i), false));
                    }
                } else {
                    hotTagList.add(new UserSelectTagCheckBean(bean.getData().get(i), false));
                }
            }
            // A single refresh after all entries are appended lets the adapter show the whole
            // dictionary at once.
            adapter.notifyDataSetChanged();
        }
    }

    public void updateUserInfoResponse(BaseResponseBean bean) {
        // The response body is not inspected; reaching this point returns the current selectList.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("tag", selectList);
        setResult(2, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release and gives the same null result as the return button;
        // super is still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("tag", null);
            setResult(2, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
