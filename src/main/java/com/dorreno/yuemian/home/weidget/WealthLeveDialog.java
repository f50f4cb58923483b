/*
 * Shows a centred, full-width dialog with a user's wealth level: avatar, level title, level
 * number, wealth value and spent amount. All data comes in through the constructor and is bound in
 * initView, which onCreate runs on the first show(). When the bean is null, the layout keeps its
 * default content.
 */
package com.dorreno.yuemian.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.profile.widget.CircleImageView;

public class WealthLeveDialog extends Dialog {
    private final Context mContext;
    /**
     * May be null; initView then skips all binding.
     */
    private UserDetailInfoBean mDetailInfoBean;
    /**
     * Shown as-is in tv_level_name; it comes from the caller, not from the bean.
     */
    private String wealthTitle;

    public WealthLeveDialog(Context context, UserDetailInfoBean detailInfoBean, String wealthTitle) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mDetailInfoBean = detailInfoBean;
        this.wealthTitle = wealthTitle;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wealth_lever, null);
        setContentView(view);
        // The level label is built as "Lv." plus the group id, so 3 gives "Lv.3". The wealth value
        // is joined with "" so setText receives text. The outcome is printed with two decimals in
        // the default locale, so 12.5 gives "12.50".
        if (mDetailInfoBean != null) {
            String avatarThumbnail = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            // The thumbnail is preferred; a null or empty thumbnail falls back to the full avatar
            // URL.
            String avatarUrl = TextUtils.isEmpty(avatarThumbnail) ? mDetailInfoBean.getData().getUserMessage().getAvatar() : avatarThumbnail;
            CircleImageView head = view.findViewById(R.id.circleImageView);
            // The same default image is shown while loading and when loading fails.
            Glide.with(mContext).load(avatarUrl).placeholder(R.mipmap.ic_person_deault_logo).error(R.mipmap.ic_person_deault_logo).into(head);
            ((TextView) view.findViewById(R.id.tv_level_name)).setText(wealthTitle);
            ((TextView) view.findViewById(R.id.tv_level)).setText("Lv." + mDetailInfoBean.getData().getWealth().getLevel().getGroupId());
            ((TextView) view.findViewById(R.id.tv_wealth_level)).setText(mDetailInfoBean.getData().getWealth().getValue() + "");
            ((TextView) view.findViewById(R.id.tv_wealth_num)).setText(String.format("%.2f", mDetailInfoBean.getData().getWealth().getOutcome()));
        }
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();

        //设置dialog展示所在位置
        window.setGravity(Gravity.CENTER);

        //设置decorView的内边距
        View decorView = window.getDecorView();
        // With no decor padding, the MATCH_PARENT width below reaches the screen edges.
        decorView.setPadding(0, 0, 0, 0);

        //设置window的基础属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        //重新设置window位置
        window.setGravity(Gravity.CENTER);
    }
}
