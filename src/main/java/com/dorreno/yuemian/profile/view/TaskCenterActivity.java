/*
 * Builds the task center screen: initData sets the title and tip text, attaches an empty adapter
 * to each of two vertical lists, then asks the presenter for the newcomer and daily summaries
 * using the stored access token. The two response methods replace each adapter's rows, and
 * reponseError shows the message as a short toast. Only the return button is wired up, through
 * onClick.
 */
package com.dorreno.yuemian.profile.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.DailyTaskBean;
import com.dorreno.yuemian.bean.NewComerTaskBean;
import com.dorreno.yuemian.databinding.ActivityTaskCenterBinding;
import com.dorreno.yuemian.profile.adapter.DayTaskCenterAdapter;
import com.dorreno.yuemian.profile.adapter.TaskCenterAdapter;
import com.dorreno.yuemian.profile.presenter.TaskCenterPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Task center: the newcomer tasks still to do in the first list, today's tasks with their done
 * state in the second. Both lists are loaded by two independent requests.
 */
public class TaskCenterActivity extends BaseActivity<TaskCenterPresenter> {
    private ActivityTaskCenterBinding binding;
    private TaskCenterAdapter newComerAdapter;
    private DayTaskCenterAdapter dailyAdapter;

    @Override
    protected View getLayoutID() {
        binding = ActivityTaskCenterBinding.inflate(getLayoutInflater());
        // The activity itself is the listener; onClick acts only on the one_title_return id and
        // finishes the page.
        binding.taskCenterTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.taskCenterTop.tvOneTitle.setText("任务中心");
        binding.newComeTip.setText("新手任务");
        // Both response methods write into these adapters, so the adapters are created before
        // either request is sent.
        initAdapter();
        String accessToken = SharedUtil.getAccessToken();
        mPresenter.newComerTaskSummary(accessToken);
        mPresenter.dailyTaskSummary(accessToken);
    }

    private void initAdapter() {
        binding.taskRv1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Each adapter starts on its own empty list, and both lists use the same item_task_center
        // row layout.
        newComerAdapter = new TaskCenterAdapter(mContext, R.layout.item_task_center, new ArrayList<>());
        binding.taskRv1.setAdapter(newComerAdapter);

        binding.taskRv2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        dailyAdapter = new DayTaskCenterAdapter(mContext, R.layout.item_task_center, new ArrayList<>());
        binding.taskRv2.setAdapter(dailyAdapter);
    }

    @Override
    public TaskCenterPresenter getmPresenterInstance() {
        return new TaskCenterPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {//返回上一页
            finish();
        }
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 新手任务完成进度. The newcomer rows show no done state, so only unfinished tasks are listed;
     * with none left the section (tip and list) is hidden.
     */
    public void newComerTaskSummaryResponse(NewComerTaskBean bean) {
        List<NewComerTaskBean.DataDTO> todo = new ArrayList<>();
        if (bean.getData() != null) {
            for (NewComerTaskBean.DataDTO item : bean.getData()) {
                // A task stays listed only while its done steps are below its required steps: 2 of
                // 3 is kept, while 3 of 3 or 4 of 3 is dropped.
                if (item.getDoneSteps() < item.getRequiredSteps()) {
                    todo.add(item);
                }
            }
        }
        newComerAdapter.setNewInstance(todo);
        int visibility = todo.isEmpty() ? View.GONE : View.VISIBLE;
        binding.newComeTip.setVisibility(visibility);
        binding.taskRv1.setVisibility(visibility);
    }

    /**
     * 每日任务完成进度
     */
    public void dailyTaskSummaryResponse(DailyTaskBean bean) {
        // Null data clears the daily list; unlike the newcomer section, this list stays visible
        // when it is empty.
        dailyAdapter.setNewInstance(bean.getData() != null ? bean.getData() : new ArrayList<>());
    }

    @Override
    public void destroy() {

    }
}
