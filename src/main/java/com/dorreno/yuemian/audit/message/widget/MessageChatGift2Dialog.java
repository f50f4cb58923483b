/*
 * Bottom-sheet dialog that shows the caller's gift list in horizontal pages of up to ten gifts,
 * along with the gold balance passed in. initView splits the list into chunks, wraps each chunk in
 * a MessageChatGift2Fragment through its arguments, and serves those prebuilt fragments through a
 * ViewPager2 adapter. show() then restyles the window to full width at the screen bottom. Tapping
 * the recharge row is forwarded to the listener registered with setDialogListener.
 */
package com.dorreno.yuemian.audit.message.widget;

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
import com.dorreno.yuemian.audit.message.view.MessageChatGift2Fragment;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;
import com.dorreno.yuemian.bean.GiftListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 聊天礼物
 */
public class MessageChatGift2Dialog extends Dialog implements View.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(MessageChatGift2Dialog.class);
    /**
     * Used for inflation and as the FragmentActivity that hosts the pager's fragments, so the
     * dialog must be built with an activity context of that type.
     */
    private final Context mContext;
    /**
     * Filled once in initView, one fragment per page; the pager adapter returns these same
     * instances and does not create new ones.
     */
    private final ArrayList<Fragment> fragments=new ArrayList<>();

    private final GiftListBean mGiftListBean;
    private final String mGold;

    public MessageChatGift2Dialog(Context context, GiftListBean giftListBean,String gold) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mGiftListBean=giftListBean;
        this.mGold=gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface OnClickListener {
        void onJumpRecharge();
    }

    /**
     * Must be set through setDialogListener before the recharge row is tapped, since onClick calls
     * it without a check.
     */
    private OnClickListener mClickListener;

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }



    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_chat_gift, null);
        setContentView(view);


        TextView tvGiftCoin=view.findViewById(R.id.tv_gift_coin);
        RelativeLayout rlGiftRecharge=view.findViewById(R.id.rl_gift_recharge);
        ViewPager2 giftViewpager2=view.findViewById(R.id.gift_viewpager2);

        rlGiftRecharge.setOnClickListener(this);




        // 每页10个礼物
        int sizePage=(int)Math.ceil(mGiftListBean.getData().size()/10.0);

        log.error("--------sizePage---------"+sizePage);
        for (int i = 0; i < sizePage; i++) {
            List<ChatGiftCheckBean> pageList=new ArrayList<>();

            // The bound j < size trims the last page. With 23 gifts, page 2 covers indices 20–22
            // only.
            for (int j = i*10; j < i*10+10 && j < mGiftListBean.getData().size(); j++) {
                // Every gift starts unselected (false).
                pageList.add(new ChatGiftCheckBean(mGiftListBean.getData().get(j),false));
            }

            Bundle bundle=new Bundle();
            // The chunk travels to the fragment under the key "gift" as a Serializable list.
            bundle.putSerializable("gift", (Serializable) pageList);
            MessageChatGift2Fragment messageChatGift2Fragment=new MessageChatGift2Fragment();
            messageChatGift2Fragment.setArguments(bundle);
            fragments.add(messageChatGift2Fragment);
        }


        tvGiftCoin.setText(mGold);
        giftViewpager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The cast requires mContext to be a FragmentActivity; any other context fails with a
        // ClassCastException here.
        giftViewpager2.setAdapter(new DemoCollectionAdapter((FragmentActivity) mContext));

        giftViewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("nora    "+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


        // Keeps two pages on each side of the current one alive, so nearby gift pages are not
        // rebuilt while swiping.
        giftViewpager2.setOffscreenPageLimit(2);






    }

    @Override
    public void show() {
        super.show();

        // These window settings run after super.show(), at which point the dialog's window has
        // been created.
        setCanceledOnTouchOutside(true);//点击窗口外可取消
        setCancelable(true);// 点击窗口外、点击返回按钮均可取消
        //获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Removes the decor view's default padding so the sheet can reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度铺满、高度为包裹内容
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Gravity is applied a second time, after the layout attributes are written back.
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_gift_recharge) {  //跳转充值
            mClickListener.onJumpRecharge();
        }

    }

    public class DemoCollectionAdapter extends FragmentStateAdapter {

        public DemoCollectionAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance for each position; positions run from 0 to
            // fragments.size() − 1.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }



}
