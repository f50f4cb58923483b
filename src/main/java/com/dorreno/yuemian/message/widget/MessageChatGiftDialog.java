/*
 * Bottom sheet dialog that pages a gift list ten gifts at a time through a ViewPager2. Each page
 * is a MessageChatGiftFragment that receives mFlag, plus its slice of gifts as serialized
 * ChatGiftCheckBean entries. The fragments are all built up front in initView, and the inner
 * adapter hands them out by position. The gold balance text is shown as given. A tap on the
 * recharge row goes to the listener, which must be set before that tap happens.
 */
package com.dorreno.yuemian.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.message.view.MessageChatGiftFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGiftDialog extends Dialog implements View.OnClickListener {

    private final static Logger log = LoggerFactory.getLogger(MessageChatGiftDialog.class);

    private MessageChatGiftDialog.OnClickListener mClickListener;
    private final Context mContext;
    private final GiftListBean mGiftListBean;
    private final String mGold;
    /**
     * This stays 0 when the three-argument constructor is used, and is passed unchanged to every
     * page fragment.
     */
    private int mFlag = 0;
    /**
     * Filled once in initView; DemoCollectionAdapter reads it by position.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public interface OnClickListener {
        void onJumpRecharge();
    }

    public MessageChatGiftDialog(@NonNull Context context, GiftListBean giftListBean, String gold) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mGiftListBean = giftListBean;
        mGold = gold;
    }

    public MessageChatGiftDialog(@NonNull Context context, GiftListBean giftListBean, String gold, int flag) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mGiftListBean = giftListBean;
        mGold = gold;
        mFlag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setDialogListener(MessageChatGiftDialog.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView;
        contentView = inflater.inflate(R.layout.dialog_message_chat_gift, null);
        setContentView(contentView);

        TextView mTvGoldCoin = contentView.findViewById(R.id.tv_gift_coin);
        RelativeLayout mRechargeView = contentView.findViewById(R.id.rl_gift_recharge);
        ViewPager2 mGiftPages = contentView.findViewById(R.id.gift_viewpager2);

        mRechargeView.setOnClickListener(this);

        // 每页10个礼物
        int sizePage = (int) Math.ceil(mGiftListBean.getData().size() / 10.0);
        log.error("--------sizePage---------" + sizePage);
        log.error("--------mGold---------" + mGold);

        // The page count is ceil(size / 10.0); dividing by 10.0 stops integer division from
        // dropping a partial page. Example: 23 gifts give ceil(2.3) = 3 pages, while 0 gifts give
        // 0 pages and an empty pager.
        for (int j = 0 ; j < sizePage;j ++){
            List<ChatGiftCheckBean> giftCheckBeans = new ArrayList<>();
            // Page j covers indices j*10 to j*10+9, and the bounds check stops at the end of the
            // list. With 23 gifts, page 2 holds only indices 20 to 22.
            for (int i = j * 10; i < j * 10 + 10; i ++){
                if (i < mGiftListBean.getData().size()) {
                    GiftListBean.DataDTO dataDTO = mGiftListBean.getData().get(i);
                    // Each gift is wrapped with false as the second constructor argument.
                    ChatGiftCheckBean chatGiftCheckBean = new ChatGiftCheckBean(dataDTO, false);
                    giftCheckBeans.add(chatGiftCheckBean);
                }
            }
            MessageChatGiftFragment mGiftFragment = new MessageChatGiftFragment(mFlag);
            Bundle bundle = new Bundle();
            // The list is cast to Serializable. The ArrayList qualifies, but serialization also
            // needs every ChatGiftCheckBean element to be serializable.
            bundle.putSerializable("gift", (Serializable) giftCheckBeans);
            mGiftFragment.setArguments(bundle);
            fragments.add(mGiftFragment);
        }

        mTvGoldCoin.setText(mGold);

        mGiftPages.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The cast requires the dialog's context to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        mGiftPages.setAdapter(new DemoCollectionAdapter((FragmentActivity)mContext));
        mGiftPages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("amy    " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Keeps up to two pages on each side of the current page created.
        mGiftPages.setOffscreenPageLimit(2);
    }

    @Override
    public void show() {
        // The dialog is anchored to the bottom at full width. Touching outside it or pressing back
        // closes it.
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    @Override
    public void onClick(View v) {
        // mClickListener must be set, and the dialog stays open after the callback.
        if (v.getId() == R.id.rl_gift_recharge) {
            mClickListener.onJumpRecharge();
        }
    }

    /**
     * Returns the prebuilt fragments instead of creating new ones, so the item count always equals
     * the number of pages built in initView.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {
        public DemoCollectionAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
