/*
 * Shows a user's charm card: their avatar, the given title, the level group id, the charm value,
 * and the income with two decimals. The data is passed in through the constructor and written into
 * the views when the dialog is first created. show then makes the dialog cancelable and stretches
 * it edge to edge across the screen.
 */
package com.dorreno.yuemian.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.profile.widget.CircleImageView;

public class CharmLeveDialog extends Dialog {
    private final Context mContext;
    private UserDetailInfoBean mDetailInfoBean;
    private String charmTitle;

    public CharmLeveDialog(Context context,
                           UserDetailInfoBean mDetailInfoBean, String charmTitle) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        this.mDetailInfoBean = mDetailInfoBean;
        this.charmTitle = charmTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_charm_lever, null);
        setContentView(view);
        // With a null bean nothing is filled in, and the layout's own defaults are shown.
        if (mDetailInfoBean != null) {
            String avatarThumbnail = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            // The thumbnail is preferred. TextUtils.isEmpty also covers null, so the full avatar
            // is used whenever the thumbnail is missing or empty.
            if (TextUtils.isEmpty(avatarThumbnail)) {
                avatarThumbnail = mDetailInfoBean.getData().getUserMessage().getAvatar();
            }
            CircleImageView mInfoLogoTv = view.findViewById(R.id.circleImageView);
            // The default logo is shown while the image loads and again if loading fails.
            Glide.with(mContext).load(avatarThumbnail).placeholder(R.mipmap.ic_person_deault_logo).error(R.mipmap.ic_person_deault_logo).into(mInfoLogoTv);
            TextView mCharmNameTv = view.findViewById(R.id.tv_level_name);
            mCharmNameTv.setText(charmTitle);
            TextView mCharmGroupId = view.findViewById(R.id.tv_level);
            // For example, a group id of 3 is shown as "Lv.3".
            mCharmGroupId.setText("Lv." + mDetailInfoBean.getData().getCharm().getLevel().getGroupId());
            TextView mCharmValue = view.findViewById(R.id.tv_wealth_level);
            mCharmValue.setText(mDetailInfoBean.getData().getCharm().getValue() + "");
            TextView mCharmIncome = view.findViewById(R.id.tv_wealth_num);
            // The income is formatted with the default locale, so 12.5 becomes "12.50" (or "12,50"
            // in locales that use a comma).
            mCharmIncome.setText(String.format("%.2f", mDetailInfoBean.getData().getCharm().getIncome()));
        }
    }

    @Override
    public void show() {
        super.show();
        // Both cancel options are set again on every show, so a tap outside the dialog or the back
        // key closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置窗口宽度为充满全屏
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero decor padding lets the full-width layout reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口高度为包裹内容
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }
}
