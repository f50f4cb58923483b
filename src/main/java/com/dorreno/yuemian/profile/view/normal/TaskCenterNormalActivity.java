/*
 * Both requests start together in initData, and each response handler replaces only its own list
 * and then rebuilds the combined list. Because of that, the adapter shows daily tasks ahead of
 * newcomer tasks whichever reply arrives first. The two lists are the only state the callbacks
 * share, and only the latest reply of each kind is kept.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.NewComerTaskBean;
import com.dorreno.yuemian.databinding.ActivityTaskCenterNormalBinding;
import com.dorreno.yuemian.profile.adapter.normal.TaskCenterNormalAdapter;
import com.dorreno.yuemian.profile.presenter.normal.TaskCenterNormalPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Task center: one list with today's tasks first and the newcomer tasks after them, each row with
 * its done state. Both parts are loaded by independent requests and may arrive in either order.
 */
public class TaskCenterNormalActivity extends BaseNormalActivity<TaskCenterNormalPresenter> {
    private ActivityTaskCenterNormalBinding binding;
    private TaskCenterNormalAdapter adapter;
    /**
     * The two parts are kept apart so that a reply for one kind never clears or reorders the rows
     * of the other.
     */
    private final List<NewComerTaskBean.DataDTO> dailyTasks = new ArrayList<>();
    private final List<NewComerTaskBean.DataDTO> newComerTasks = new ArrayList<>();

    @Override
    protected View getLayoutID() {
        binding = ActivityTaskCenterNormalBinding.inflate(getLayoutInflater());
        binding.taskCenterTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.taskCenterTop.tvOneTitle.setText("任务中心");
        binding.taskRv1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter starts empty, so no rows appear until the first reply reaches showTasks.
        adapter = new TaskCenterNormalAdapter(mContext, R.layout.item_task_center_normal, new ArrayList<>());
        binding.taskRv1.setAdapter(adapter);
        String accessToken = SharedUtil.getAccessToken();
        // The order of these two calls does not decide the display order; showTasks fixes daily
        // first.
        mPresenter.dailyTaskSummary(accessToken);
        mPresenter.newComerTaskSummary(accessToken);
    }

    @Override
    public TaskCenterNormalPresenter getmPresenterInstance() {
        return new TaskCenterNormalPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 新手任务完成进度
     */
    public void newComerTaskSummaryResponse(NewComerTaskBean bean) {
        // Clearing before adding makes a repeated reply replace the part instead of doubling its
        // rows, and null data leaves this part empty.
        newComerTasks.clear();
        if (bean.getData() != null) {
            newComerTasks.addAll(bean.getData());
        }
        showTasks();
    }

    /**
     * 每日任务完成进度
     */
    public void dailyTaskSummaryResponse(NewComerTaskBean bean) {
        dailyTasks.clear();
        if (bean.getData() != null) {
            dailyTasks.addAll(bean.getData());
        }
        showTasks();
    }

    private void showTasks() {
        // A new list is built on each call. For example, 2 daily and 3 newcomer tasks give daily
        // tasks in rows 0–1 and newcomer tasks in rows 2–4. If the newcomer reply arrives first,
        // it shows 3 rows, and the later daily reply grows the list to 5.
        List<NewComerTaskBean.DataDTO> all = new ArrayList<>(dailyTasks);
        all.addAll(newComerTasks);
        adapter.setNewInstance(all);
    }

    @Override
    public void destroy() {

    }
}
