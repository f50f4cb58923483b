/*
 * Binds each newcomer task row with the reward remark, the title, a completion state button and a
 * task icon. The state comes from comparing finished steps to required steps, except the check-in
 * task, which is always shown as finished. The icon is chosen by matching the task id string, and
 * ids that match none of the six cases keep the view's current image.
 */
package com.dorreno.yuemian.profile.adapter.normal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.NewComerTaskBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 新手任务列表
 */
public class TaskCenterNormalAdapter extends BaseQuickAdapter<NewComerTaskBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(TaskCenterNormalAdapter.class);
    /**
     * Needed for color lookups and the ContextCompat drawable loads.
     */
    private final Context context;

    public TaskCenterNormalAdapter(Context context, int layoutResId, @Nullable List<NewComerTaskBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewComerTaskBean.DataDTO item) {

        ImageView srcIv = helper.getView(R.id.src_iv);
        TextView goldTv = helper.getView(R.id.gold_tv);
        TextView tipsTv = helper.getView(R.id.tips_tv);
        TextView stateTv = helper.getView(R.id.state_tv);
        goldTv.setText(item.getRemark());
        tipsTv.setText(item.getTitle());
        // A task counts as done only when it needs at least one step and all of them are finished:
        // 2 of 2 shows "已完成", 1 of 2 shows "去完成", and 0 of 0 also shows "去完成" because the first
        // test fails.
        if (item.getRequiredSteps()>0 && item.getDoneSteps() == item.getRequiredSteps()){
            stateTv.setText("已完成");
            stateTv.setBackgroundResource(R.drawable.bg_task_finish);
            stateTv.setTextColor(context.getColor(R.color.color_ff8484a8));
        }else {
            stateTv.setText("去完成");
            stateTv.setBackgroundResource(R.drawable.bg_task_start);
            stateTv.setTextColor(context.getColor(R.color.color_8262FF));
        }

        // This runs after the step check and overrides its result, so the check-in row always
        // shows the finished state whatever its step counts are. getId must be non-null here, or
        // equals throws.
        if(item.getId().equals("male-check-in")){
            srcIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_meiriqiandao));
            stateTv.setText("已完成");
            stateTv.setBackgroundResource(R.drawable.bg_task_finish);
            stateTv.setTextColor(context.getColor(R.color.color_ff8484a8));
        }

        // Each id check below only sets the icon and leaves the state button as the step
        // comparison set it.
        if(item.getId().equals("male-voice-signatures")){
            srcIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_yuyingqianming));
        }


        if(item.getId().equals("male-signature")){
            srcIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_gexingqianming));
        }


        if(item.getId().equals("male-my-tag")){
            srcIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_wstag));
        }



        if(item.getId().equals("male-biometric")){
            srcIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_real_person));
        }


        if(item.getId().equals("male-real-name")){
            srcIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_shiming));
        }


    }
}
