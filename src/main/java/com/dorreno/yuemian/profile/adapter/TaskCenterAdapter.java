/*
 * Binds newcomer tasks to rows that show the reward remark, the task title and an icon. The icon
 * is chosen by matching the task id against male and female pairs of known ids, and each pair maps
 * to one drawable.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.NewComerTaskBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterAdapter extends BaseQuickAdapter<NewComerTaskBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(TaskCenterAdapter.class);
    private final Context context;

    /**
     * The context is kept for loading icon drawables in convert.
     */
    public TaskCenterAdapter(Context context, int layoutResId, List<NewComerTaskBean.DataDTO> mDataList) {
        super(layoutResId, mDataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComerTaskBean.DataDTO item) {
        ImageView itemIv = helper.getView(R.id.src_iv);
        TextView itemPriceTv = helper.getView(R.id.gold_tv);
        TextView itemTipsTv = helper.getView(R.id.tips_tv);
        // The remark goes into the gold view and the title into the tips view.
        itemPriceTv.setText(item.getRemark());
        itemTipsTv.setText(item.getTitle());
        // getId must not be null, or equals throws. The ids in the checks differ from one another,
        // so at most one branch sets an icon. An id that matches none leaves the drawable the view
        // already holds, from the layout or an earlier bind.
        if (item.getId().equals("male-my-tag") || item.getId().equals("female-my-tag")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_my_tag));
        }

        // The basics pair maps to the basics icon.
        if (item.getId().equals("male-basics") || item.getId().equals("female-basics")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_basics));

        }

        // The biometric pair maps to the biometric icon.
        if (item.getId().equals("male-biometric") || item.getId().equals("female-biometric")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_biometric));

        }

        // The signature pair maps to the signature icon.
        if (item.getId().equals("male-signature") || item.getId().equals("female-signature")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_signature));

        }

        // The avatar-upload pair maps to its own icon, separate from the photo-upload pair below.
        if (item.getId().equals("male-upload-avatar") || item.getId().equals("female-upload-avatar")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_upload_avatar));

        }

        // The photo-upload pair maps to the photo-upload icon.
        if (item.getId().equals("male-upload-photos") || item.getId().equals("female-upload-photos")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_upload_photos));

        }

        // The voice-signature pair is the last mapping checked.
        if (item.getId().equals("male-voice-signatures") || item.getId().equals("female-voice-signatures")) {
            itemIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_voice_signatures));

        }
    }
}
