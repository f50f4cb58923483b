/*
 * Binds daily task rows. The done flag sets the state label's text, colour and background, the
 * remark and title fill two text views, and the task id picks the icon. The male and female
 * variants of a task share one icon, and female-receive-gift has its own. An id that matches none
 * of the checks changes no icon.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.DailyTaskBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务中心适配器
 */

public class DayTaskCenterAdapter extends BaseQuickAdapter<DailyTaskBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(DayTaskCenterAdapter.class);
    /**
     * Used for colours and for the task icon drawables.
     */
    private final Context context;

    public DayTaskCenterAdapter(Context context, int layoutResId, @Nullable List<DailyTaskBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskBean.DataDTO item) {
        ImageView src = helper.getView(R.id.src_iv);
        TextView gold = helper.getView(R.id.gold_tv);
        TextView state = helper.getView(R.id.state_tv);
        TextView tips = helper.getView(R.id.tips_tv);

        // 是否完成
        if (item.isDone()) {
            // Each branch sets all three properties, so a recycled row fully takes on the new
            // state instead of mixing in the previous one.
            state.setText("已完成");
            state.setTextColor(context.getColor(R.color.white));
            state.setBackgroundResource(R.drawable.bg_task_center_item_completed);
        } else {
            // The not-done branch sets the text, colour and background.
            state.setText("去完成");
            state.setTextColor(context.getColor(R.color.color_12151B));
            state.setBackgroundResource(R.drawable.bg_task_center_item_uncompleted);
        }

        // The remark text goes into gold_tv and the title into tips_tv.
        gold.setText(item.getRemark());
        tips.setText(item.getTitle());

        // 任务对应的icon
        String id = item.getId();
        // id must not be null, because equals is called on it. The checks are separate ifs rather
        // than else-if, but each id string appears in only one of them, so at most one icon is
        // set. For example, female-chat sets task_chat.
        if (id.equals("male-check-in") || id.equals("female-check-in")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_check_in));
        }
        if (id.equals("male-greetings") || id.equals("female-greetings")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_greetings));
        }
        if (id.equals("male-chat") || id.equals("female-chat")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_chat));
        }
        if (id.equals("male-give-gift") || id.equals("female-give-gift")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_give_gift));
        }
        if (id.equals("male-post-activities") || id.equals("female-post-activities")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_post_activities));
        }
        if (id.equals("male-voice-call") || id.equals("female-voice-call")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_voice_call));
        }
        if (id.equals("male-face-time") || id.equals("female-face-time")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_face_time));
        }
        if (id.equals("male-invite-friend") || id.equals("female-invite-friend")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_invite_friend));
        }
        // This task has only a female id; a male id of this form would match nothing and leave the
        // icon unchanged.
        if (id.equals("female-receive-gift")) {
            src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_receive_gift));
        }
    }
}
