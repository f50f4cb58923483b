/*
 * Shows a user's profile page, which is either another user's or the signed-in user's own, and
 * routes chat, call, block and report actions from it. initData reads session values and the
 * target id, builds four tabs, loads level titles from a bundled JSON and asks the presenter for
 * the user detail. The presenter answers through the public *Response methods, which fill views or
 * open chat, start the call service or show a dialog. mDetailInfoBean stays null until the first
 * detail arrives, and nearly every action needs it. Each dialog shown is collected in dialogs so
 * that dismissAllDialog can close them. A call starts only after the overlay permission and the
 * runtime permissions are granted, and bundleTemp carries the call data across the trip to the
 * settings screen.
 */
package com.dorreno.yuemian.home.view.normal;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.bean.WealthTitleBean;
import com.dorreno.yuemian.databinding.ActivityPersonalCenterNormalBinding;
import com.dorreno.yuemian.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.home.presenter.normal.PersonalCenterlNormalPresenter;
import com.dorreno.yuemian.home.weidget.CharmLeveDialog;
import com.dorreno.yuemian.home.weidget.ChatCallSelectNormalDialog;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotCoinsCallDialog;
import com.dorreno.yuemian.home.weidget.ReportBlockNormalDialog;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.home.weidget.WealthLeveDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.message.view.ChatVideoCallSentActivity;
import com.dorreno.yuemian.profile.view.MyDynamicFragment;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.MyImageNormalFragment;
import com.dorreno.yuemian.profile.view.normal.MyInformationFragment;
import com.dorreno.yuemian.profile.view.normal.MyVideoNormalFragment;
import com.dorreno.yuemian.profile.view.normal.UpdateUserInfoNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.yc.statusbar.utils.StatusBarUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each dialog this activity opens is given this activity as its listener, so the dialogs' button
 * callbacks land in the On* and onSelect* methods below.
 */
public class PersonalCenterNormalActivity extends BaseActivity<PersonalCenterlNormalPresenter> implements
        ReportBlockNormalDialog.OnClickListener,
        SureBlockDialog.OnClickListener,
        ChatCallSelectNormalDialog.OnClickListener,
        PersonalNotAuthDialog.OnClickListener,
        PersonalNotCoinsCallDialog.OnClickListener,
        GreetingNotGoldsDialog.OnClickListener,
        RequestPermissionDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterNormalActivity.class);
    /**
     * Created in getLayoutID. Every view read or write in this class, including the ones in the
     * handler and the scroll listener, goes through it.
     */
    private ActivityPersonalCenterNormalBinding binding;

    /**
     * Stays null until the voice row is first tapped. Each new play replaces it with a fresh
     * instance after releasing the old one. destroy releases it.
     */
    private MediaPlayer player;

    /**
     * Set true only after start() succeeds. The pause tap and the completion message 300 clear it
     * again, and onClick reads it to choose between play and pause.
     */
    private boolean isPlay;

    /**
     * Holds the last response whose data was non-null. getUserDetailResponse never resets it to
     * null, so a later reply with null data keeps the earlier profile in place.
     */
    private UserDetailInfoBean mDetailInfoBean;

    /**
     * Parsed from the title.json asset before the detail request is sent. getUserDetailResponse
     * reads its four lists to turn level group ids into titles.
     */
    private WealthTitleBean wealthTitleBean;

    /**
     * Kept parallel to fragments: index i of each list describes the same tab, and both adapters
     * index into them by position.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    private MyImageNormalFragment imageFragment;

    private MyVideoNormalFragment videoFragment;
    private MyInformationFragment informationFragment;

    /**
     * mUesrId is the signed-in user from SharedUtil, and userId is the profile being shown, taken
     * from the "userId" string extra. When the two are equal, the page shows the edit button in
     * place of the chat/call bar and the more menu.
     */
    private int mUesrId;
    private int userId;
    /**
     * Compared as a string with "1" to choose which chat and call paths apply. It is also compared
     * with the target's numeric sex turned into a string, to refuse actions between users whose
     * values match.
     */
    private String mGender;

    private String access_token;

    /**
     * Only the value "2" lets a user whose gender is not "1" open chat or a call directly. Any
     * other value sends the request through unverifiedAstrict first.
     */
    private String authenticationType;

    /**
     * Entries are added each time a dialog is shown and never removed. dismissAllDialog therefore
     * calls dismiss on every dialog shown so far, including ones already closed or shown twice.
     */
    private final List<DialogInterface> dialogs = new ArrayList<>();

    /**
     * Built with the no-argument constructor at field setup, so it posts to the looper of the
     * thread that creates the activity. Code 200 is the playback progress tick, 300 resets the row
     * after playback completes, and 400 is a single position refresh sent when the user pauses.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // Position is in milliseconds and the integer division keeps whole seconds:
                    // 3450 ms shows "3 \"".
                    binding.tvPersonalVoice.setText(player.getCurrentPosition() / 1000 + " \"");
                    /**
                     * 发送空消息
                     */
                    if (player.isPlaying()) {
                        // Re-posting without delay keeps the text refreshing on each pass of the
                        // message queue. The loop stops on the first tick that finds the player no
                        // longer playing.
                        mHandler.sendEmptyMessage(200);
                    }
                    // The completion listener is set again on every tick. Whichever one is current
                    // posts 300 when the clip ends.
                    player.setOnCompletionListener(mediaPlayer -> mHandler.sendEmptyMessage(300));
                    break;
                case 300:
                    // Without a loaded detail there is no total voice time to restore, so the
                    // text, icon and isPlay are left unchanged.
                    if (mDetailInfoBean != null) {
                        binding.tvPersonalVoice.setText(mDetailInfoBean.getData().getUserMessage().getVoiceTime() + " \"");
                        binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                        player.stop();
                        isPlay = false;
                    }
                    break;
                case 400:
                    // The pause tap posts this before stopping the player, so the label is meant
                    // to freeze on the position where playback paused.
                    binding.tvPersonalVoice.setText(player.getCurrentPosition() / 1000 + " \"");
                    break;
            }
        }
    };

    /**
     * Inflates the binding, sends nine views' clicks to onClick, and precomputes the scroll
     * distances through initData2 before returning the root view.
     */
    @Override
    protected View getLayoutID() {
        binding = ActivityPersonalCenterNormalBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.personalCenterMore.setOnClickListener(this);
        binding.rlPersonalVoice.setOnClickListener(this);
        binding.llPersonalChat.setOnClickListener(this);
        binding.llPersonalCall.setOnClickListener(this);
        binding.ivPersonalHead.setOnClickListener(this);
        binding.personalCenterBianji.setOnClickListener(this);
        binding.rlWealth.setOnClickListener(this);
        binding.rlCharm.setOnClickListener(this);
        initData2();
        return binding.getRoot();
    }

    /**
     * A static pointer to the profile activity that most recently ran initData, reachable from
     * outside this class. destroy clears it only if it still points at this instance.
     */
    public static PersonalCenterNormalActivity instance = null;

    public int atlasSize;

    /**
     * Public hook for other code to fade the toolbar as a whole. It is separate from the scroll
     * listener, which only changes the toolbar background colour.
     */
    public void setLeftTitleAlpha(float alpha) {
        binding.toolbar.setAlpha(alpha);
    }

    /**
     * Worked case with density 3 and a 72 px status bar: minDistance = 56·3 + 72 = 240 px, and
     * deltaDistance = 443·3 − 240 = 1089 px.
     */
    int minDistance;
    int deltaDistance;

    protected void initData2() {
        minDistance = DensityUtil.dip2px(this, 56) + StatusBarUtils.getStatusBarHeight(this);
        deltaDistance = DensityUtil.dip2px(this, 443) - minDistance;
    }

    /**
     * Order matters here. Ids and gender must be read before setTabLayoutViewPager, because the
     * fragment arguments depend on whether userId equals mUesrId. The titles must be parsed before
     * the detail request, because the response handler reads them.
     */
    @Override
    protected void initData() {
        instance = this;

        access_token = SharedUtil.getAccessToken();
        mGender = SharedUtil.getGender();
        authenticationType = SharedUtil.getAuthenticationtype();
        // Integer.parseInt throws NumberFormatException if the stored id, or the "userId" extra
        // below, is missing or not numeric.
        mUesrId = Integer.parseInt(SharedUtil.getUserId());

        userId = Integer.parseInt(getIntent().getStringExtra("userId"));

        // A gender of "1" hides the wealth and charm level row. Any other value shows it.
        if (SharedUtil.getGender().equals("1")) {
            binding.llLeve.setVisibility(View.GONE);
        } else {
            binding.llLeve.setVisibility(View.VISIBLE);
        }
        setTabLayoutViewPager();

        String titleJson = HelperUtils.getJson("title.json", this);
        wealthTitleBean = new Gson().fromJson(titleJson, WealthTitleBean.class);

        // The "wealth,charm" field list matters: getUserDetailResponse dereferences
        // data.getCharm() and data.getWealth() without null checks.
        mPresenter.getUserDetail(access_token, userId, "wealth,charm");

        if (userId == mUesrId) { //如果是自己的ID，则显示编辑按钮
            binding.rlPersonalBottom.setVisibility(View.GONE);
            binding.personalCenterMore.setVisibility(View.GONE);
            binding.personalCenterBianji.setVisibility(View.VISIBLE);
            binding.personalCenterBianji.setImageResource(R.mipmap.ic_bianji_bai);
        } else {
            binding.rlPersonalBottom.setVisibility(View.VISIBLE);
            binding.personalCenterMore.setVisibility(View.VISIBLE);
            binding.personalCenterBianji.setVisibility(View.GONE);
            binding.personalCenterMore.setImageResource(R.mipmap.ic_gengduo_bai);
        }

        // The collapsed-header items start hidden, and the offset listener shows them once the
        // header has scrolled past a fifth of its range.
        binding.tvPersonalDistance.setVisibility(View.GONE);
        binding.tvOneTitle.setVisibility(View.GONE);
        binding.imgHeadSmall.setVisibility(View.GONE);
        binding.imgOnline.setVisibility(View.GONE);
        binding.oneTitleReturn.setImageResource(R.mipmap.ic_title_arrow_left2);

        binding.appBarLayout1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The value is the fraction of the header scrolled away. With a total range of
                // 1000 px and an offset of −300, alpha is 0.3, which is past the 0.2 threshold.
                float alpha = (Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                // White with its alpha scaled by the fraction: at 0.3 the background alpha becomes
                // (int)(255·0.3) = 76.
                binding.toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
                // Above 0.2 the dark icons and the collapsed title fade in with alpha. At or below
                // 0.2 the collapsed items hide and the light icons fade as 1 − alpha, so at 0.1
                // the return icon has opacity 0.9.
                if (alpha > 0.2) {
                    binding.tvPersonalDistance.setVisibility(View.VISIBLE);
                    binding.tvOneTitle.setVisibility(View.VISIBLE);
                    binding.imgHeadSmall.setVisibility(View.VISIBLE);
                    binding.oneTitleReturn.setImageResource(R.mipmap.ic_title_arrow_left1);

                    // The online dot follows the loaded detail. Before the first response it stays
                    // in whatever visibility it already had.
                    if (mDetailInfoBean != null) {
                        if (mDetailInfoBean.getData().getUserMessage().isOnline()) {
                            binding.imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgOnline.setVisibility(View.GONE);
                        }
                    }

                    binding.tvPersonalDistance.setAlpha(alpha);
                    binding.tvOneTitle.setAlpha(alpha);
                    binding.imgHeadSmall.setAlpha(alpha);
                    binding.imgOnline.setAlpha(alpha);
                    binding.oneTitleReturn.setAlpha(alpha);
                    // Only the icon visible for this profile type is swapped. The other one is
                    // GONE from initData, so it is left alone.
                    if (userId == mUesrId) {
                        binding.personalCenterBianji.setImageResource(R.mipmap.ic_bianji_hei);
                        binding.personalCenterBianji.setAlpha(alpha);
                    } else {
                        binding.personalCenterMore.setImageResource(R.mipmap.ic_gengduo_hei);
                        binding.personalCenterMore.setAlpha(alpha);
                    }
                } else {
                    binding.tvPersonalDistance.setVisibility(View.GONE);
                    binding.tvOneTitle.setVisibility(View.GONE);
                    binding.imgHeadSmall.setVisibility(View.GONE);
                    binding.imgOnline.setVisibility(View.GONE);
                    binding.oneTitleReturn.setImageResource(R.mipmap.ic_title_arrow_left2);

                    binding.oneTitleReturn.setAlpha(1 - alpha);
                    if (userId == mUesrId) {
                        binding.personalCenterBianji.setImageResource(R.mipmap.ic_bianji_bai);
                        binding.personalCenterBianji.setAlpha(1 - alpha);
                    } else {
                        binding.personalCenterMore.setImageResource(R.mipmap.ic_gengduo_bai);
                        binding.personalCenterMore.setAlpha(1 - alpha);
                    }
                }
            }
        });
    }

    /**
     * Builds the four tabs in the order information, dynamic, album, videos, then binds the title
     * strip to the pager so that taps and swipes stay in sync.
     */
    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        informationFragment = new MyInformationFragment(userId);
        myDynamicFragment = new MyDynamicFragment(userId);

        // The first argument is 0 when viewing one's own profile and 1 for another user. The same
        // split is applied to the image fragment and the video fragment.
        if (userId == mUesrId) {
            imageFragment = new MyImageNormalFragment(0, userId);
            videoFragment = new MyVideoNormalFragment(0, userId);
        } else {
            imageFragment = new MyImageNormalFragment(1, userId);
            videoFragment = new MyVideoNormalFragment(1, userId);
        }
        fragments.add(informationFragment);
        fragments.add(myDynamicFragment);
        fragments.add(imageFragment);
        fragments.add(videoFragment);

        titles = new ArrayList<>();
        titles.add(getString(R.string.information));
        titles.add(getString(R.string.dynamic));
        titles.add(getString(R.string.album));
        titles.add(getString(R.string.videos));
        // Positions map straight into fragments and titles. getItem is called only for positions
        // below getCount, which is the size of fragments, so an index past the end is never
        // requested.
        binding.myAtlasVp2.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width rather than letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_ff8484a8));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ff1e1a33));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager. ViewPagerHelper.bind below moves the
                        // title highlight back when the user swipes.
                        binding.myAtlasVp2.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the set 12 dp width, 4 dp tall with 2 dp
                // rounded ends, instead of stretching it to the width of the title.
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 12));
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_ff1e1a33));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        binding.userAtlasTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.userAtlasTab, binding.myAtlasVp2);
    }

    @Override
    public PersonalCenterlNormalPresenter getmPresenterInstance() {
        // Returns a new presenter on each call. mPresenter is the field the rest of this class
        // calls through.
        return new PersonalCenterlNormalPresenter();
    }

    @Override
    public void destroy() {
        // Pending 200, 300 and 400 messages are dropped first, so none of them touches the player
        // after it is released here. The player is stopped if it is still playing, and then
        // released.
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        // The static pointer is cleared only if it still refers to this activity. A newer profile
        // activity that has already set itself there keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Error path from the presenter: the message is shown as a short toast and no other state
     * changes.
     */
    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Opens the report/block sheet, whose choices come back through onBlock or onReport.
     */
    public void initBlockDialog() {
        ReportBlockNormalDialog blockDialog = new ReportBlockNormalDialog(mContext);
        blockDialog.setCanceledOnTouchOutside(true);
        blockDialog.setDialogListener(this);
        blockDialog.setCancelable(true);
        blockDialog.show();
        dialogs.add(blockDialog);
    }

    /**
     * Asks the user to confirm the block. Confirming calls onSureBlock, which sends the block
     * request.
     */
    public void sureDialogShow() {
        SureBlockDialog sureDialog = new SureBlockDialog(mContext);
        sureDialog.setCanceledOnTouchOutside(true);
        sureDialog.setDialogListener(this);
        sureDialog.show();
        dialogs.add(sureDialog);
    }

    /**
     * Lets the user pick video or voice, answered by onSelectVideoCall or onSelectVoiceCall.
     */
    public void initSelectCallDialog() {
        ChatCallSelectNormalDialog chatCallSelectNormalDialog = new ChatCallSelectNormalDialog(mContext);
        chatCallSelectNormalDialog.setCanceledOnTouchOutside(true);
        chatCallSelectNormalDialog.setDialogListener(this);
        chatCallSelectNormalDialog.setCancelable(true);
        chatCallSelectNormalDialog.show();
        dialogs.add(chatCallSelectNormalDialog);
    }

    /**
     * Shown when unverifiedAstrict returns sendFlag false. Its action leads to onPersonalToAuth.
     */
    public void initPersonalNotAuthDialog() {
        PersonalNotAuthDialog personalNotAuthDialog = new PersonalNotAuthDialog(mContext);
        personalNotAuthDialog.setCanceledOnTouchOutside(true);
        personalNotAuthDialog.setDialogListener(this);
        personalNotAuthDialog.setCancelable(true);
        personalNotAuthDialog.show();
        dialogs.add(personalNotAuthDialog);
    }

    /**
     * The three strings are passed through unchanged. The dialog answers through onCallToRecharge,
     * or through onCallToInvite with the call type and the remaining balance.
     */
    public void initPersonalNotCoinsCallDialog(String allCoins, String min, String type) {
        PersonalNotCoinsCallDialog personalNotCoinsCallDialog = new PersonalNotCoinsCallDialog(mContext, allCoins, min, type);
        personalNotCoinsCallDialog.setCanceledOnTouchOutside(true);
        personalNotCoinsCallDialog.setDialogListener(this);
        personalNotCoinsCallDialog.setCancelable(true);
        personalNotCoinsCallDialog.show();
        dialogs.add(personalNotCoinsCallDialog);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        // Until the first detail response arrives, every tap on the nine wired views, the return
        // arrow included, only shows a toast.
        if (mDetailInfoBean == null) {
            myToast("数据异常");
            return;
        }

        if (vId == R.id.one_title_return) {
            finish();
        } else if (vId == R.id.personal_center_more) {
            initBlockDialog();
        } else if (vId == R.id.rl_personal_voice) {
            if (!isPlay) {
                binding.ivPersonalVoice.setImageResource(R.mipmap.ic_zanting_voice);
                // A new MediaPlayer is created on each play. prepare() runs synchronously on the
                // voice-signature source; on any exception it is printed and the play icon returns.
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setDataSource(mDetailInfoBean.getData().getUserMessage().getVoiceSignatures());
                    player.prepare();
                    player.start();
                    mHandler.sendEmptyMessage(200);
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                    return;
                }
                isPlay = true;
            } else {
                // Pausing posts a one-off 400 refresh, then stops the player. The running 200 loop
                // ends on its next tick because the player is no longer playing.
                binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                mHandler.sendEmptyMessage(400);
                player.stop();
                isPlay = false;
            }
        } else if (vId == R.id.ll_personal_chat) {
            if (mDetailInfoBean != null) {
                // Gender and the target's sex are compared as strings: if both are "2", the toast
                // is shown and nothing else happens.
                if (mGender.equals(mDetailInfoBean.getData().getUserMessage().getSex() + "")) {
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }


                // When messageIsWaitingForReviewOrRejected returns true, the tap ends here without
                // any further feedback in this method.
                if (messageIsWaitingForReviewOrRejected()) {
                    return;
                }


                // Gender "1" opens the chat directly. Otherwise authenticationType "2" opens it
                // directly, and any other value asks the presenter first with type 2;
                // unverifiedAstrictResponse then opens the chat if sendFlag is true.
                if (mGender.equals("1")) {
                    ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                } else {
                    if (authenticationType.equals("2")) {
                        ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                    } else {
                        mPresenter.unverifiedAstrict(access_token, "1", userId + "", 2, null);
                    }
                }
            }
        } else if (vId == R.id.ll_personal_call) {
            if (mDetailInfoBean != null) {
                if (mGender.equals(mDetailInfoBean.getData().getUserMessage().getSex() + "")) {
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }

                if (messageIsWaitingForReviewOrRejected()) {
                    return;
                }

                // If either permission is missing, the request is started and the call dialog is
                // not shown. The user has to tap again after granting both.
                boolean isMic = HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO);
                boolean isCamera = HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA);

                if (!isMic || !isCamera) {
                    setPermission();
                }

                if (isMic && isCamera) {
                    initSelectCallDialog();
                }
            }
        } else if (vId == R.id.iv_personal_head) {
            if (mDetailInfoBean != null) {
                List<ImageSerializableBean2> atlasMedias = new ArrayList<>();
                // The avatar is wrapped as a one-item list, and "count" 0 tells the viewer to open
                // at that single image.
                ImageSerializableBean2 bean = new ImageSerializableBean2(0, "atlasImage", mDetailInfoBean.getData().getUserMessage().getAvatar());
                atlasMedias.add(bean);
                Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
                intent.putExtra("count", 0);
                intent.putExtra("ImageBean", (Serializable) atlasMedias);
                startActivity(intent);
            }
        } else if (vId == R.id.personal_center_bianji) {
            startActivity(new Intent(this, UpdateUserInfoNormalActivity.class));
        } else if (vId == R.id.rl_wealth) {
            // The wealth and charm dialogs open only when DefaultSelectedUtils.showWealthCharm
            // returns true.
            if (DefaultSelectedUtils.showWealthCharm(this))
                initWealthDialog();
        } else if (vId == R.id.rl_charm) {
            if (DefaultSelectedUtils.showWealthCharm(this))
                initCharmDialog();
        }
    }

    /**
     * The same four permissions that setPermission asks for. startService requests them again
     * before launching a call.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * The explain and forward-to-settings callbacks do nothing. After the request, any denied
     * permission, even one of the storage pair, opens the permission dialog.
     */
    private void setPermission() {
        PermissionX.init(this).permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                ).onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> {
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (deniedList.size() > 0) {
                        initPermissionDialog();

                    }
                });
    }

    /**
     * Touching outside does not close this dialog, so the user must pick one of its two buttons.
     * The dialog is added to dialogs so that either button's handler can close it.
     */
    public void initPermissionDialog() {
        RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, "拒绝权限，无法使用通话功能");
        dialog.setDialogListener(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogs.add(dialog);
    }

    @Override
    public void onPermissionSure() {
        // Opens this app's details screen through HelperUtils, then closes every tracked dialog.
        HelperUtils.gotoAppDetailIntent(this);
        dismissAllDialog();
    }

    @Override
    public void onPermissionCancel() {
        dismissAllDialog();
    }


    /**
     * Only a response with non-null data changes anything. After storing it, the method passes the
     * bean to the information tab and then fills the header, distance, signature, voice row and
     * level titles.
     */
    public void getUserDetailResponse(UserDetailInfoBean userDetailInfoBean) {
        UserDetailInfoBean.DataDTO data = userDetailInfoBean.getData();
        if (data != null) {
            mDetailInfoBean = userDetailInfoBean;

            if (informationFragment != null) {
                informationFragment.setUserDetail(userDetailInfoBean);
            }
            UserDetailInfoBean.DataDTO.UserMessageDTO userMessage = data.getUserMessage();
            if (userMessage.isOnline()) {
                binding.imgOnline.setVisibility(View.VISIBLE);
                binding.lineOnline.setVisibility(View.VISIBLE);
            } else {
                binding.imgOnline.setVisibility(View.GONE);
                binding.lineOnline.setVisibility(View.GONE);
            }

            // The thumbnail is preferred, with the full avatar as fallback when the thumbnail is
            // null or empty. The same URL feeds the blurred background, the round avatar and the
            // small toolbar avatar.
            String avatarUrl = userMessage.getAvatarThumbnail();
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = userMessage.getAvatar();
            }
            // BlurTransformation(25, 3) blurs with radius 25 after downsampling the image by 3.
            // The default background image stands in while loading and on error.
            Glide.with(mContext)
                    .load(avatarUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .placeholder(R.mipmap.bg_person_default).error(R.mipmap.bg_person_default)
                    .into(binding.ivPersonalHeadBig);

            Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(R.mipmap.ic_person_deault_logo)
                    .error(R.mipmap.ic_person_deault_logo)
                    .into(binding.ivPersonalHead);

            Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(R.mipmap.ic_person_deault_logo)
                    .error(R.mipmap.ic_person_deault_logo)
                    .into(binding.imgHeadSmall);
            binding.tvId.setText("ID:" + userMessage.getUserId());
            binding.tvName.setText(userMessage.getNickName());
            binding.tvOneTitle.setText(userMessage.getNickName());


            // The text is the last city, followed by " · " and the distance when the setting
            // allows it and a distance is present. With no city, it starts with the separator.
            StringBuilder distanceBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(data.getUserMessage().getLastCity())) {
                distanceBuilder.append(data.getUserMessage().getLastCity());
            } else {
                distanceBuilder.append("");
            }

            // 1500 gives "1.5km", 800 gives "800m" and 300 gives "<500m". Exactly 1000 gives
            // "1000m", because kilometres need a value strictly above 1000.
            if (DefaultSelectedUtils.isShowCityOrDistance(mContext) && data.getDistance() != null) {
                String value = "";
                if (data.getDistance() > 1000) {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                    double valueD = (double) data.getDistance() / 1000d;
                    value = decimalFormat.format(valueD) + "km";
                } else if (data.getDistance() <= 500) {
                    value = "<500m";
                } else {
                    value = data.getDistance() + "m";
                }
                distanceBuilder.append(" · ").append(value);
            }
            // The same text goes to the collapsed toolbar label and to the header line.
            binding.tvPersonalDistance.setText(distanceBuilder);
            binding.tvCityDistance.setText(distanceBuilder);

            if (!TextUtils.isEmpty(userMessage.getSignature())) {
                binding.tvSign.setVisibility(View.VISIBLE);
                binding.tvSign.setText(userMessage.getSignature());
            } else {
                binding.tvSign.setVisibility(View.GONE);
            }
            // The voice row shows only when a voice URL exists, and it starts with the stored
            // total length, for example "12 \"".
            if (!TextUtils.isEmpty(userMessage.getVoiceSignatures())) {
                binding.rlPersonalVoice.setVisibility(View.VISIBLE);
                binding.tvPersonalVoice.setText(userMessage.getVoiceTime() + " \"");
            } else {
                binding.rlPersonalVoice.setVisibility(View.GONE);
            }
            // Level ids are turned into strings for the keys. A repeated id in the JSON keeps the
            // last title read.
            Map<String, String> cTitles4 = new HashMap<>();
            Map<String, String> wTitle4 = new HashMap<>();

            // Sex 1 reads the male lists. Every other value, unknown ones included, reads the
            // female lists.
            if (userMessage.getSex() == 1) {
                for (int i = 0; i < wealthTitleBean.getMaleWealth().size(); i++) {
                    wTitle4.put(wealthTitleBean.getMaleWealth().get(i).getId() + "", wealthTitleBean.getMaleWealth().get(i).getTitle());
                }

                for (int i = 0; i < wealthTitleBean.getMaleCharm().size(); i++) {
                    cTitles4.put(wealthTitleBean.getMaleCharm().get(i).getId() + "", wealthTitleBean.getMaleCharm().get(i).getTitle());
                }
            } else {
                for (int i = 0; i < wealthTitleBean.getFemaleWealth().size(); i++) {
                    wTitle4.put(wealthTitleBean.getFemaleWealth().get(i).getId() + "", wealthTitleBean.getFemaleWealth().get(i).getTitle());
                }

                for (int i = 0; i < wealthTitleBean.getFemaleCharm().size(); i++) {
                    cTitles4.put(wealthTitleBean.getFemaleCharm().get(i).getId() + "", wealthTitleBean.getFemaleCharm().get(i).getTitle());
                }
            }

            // A group id with no entry in the map makes get return null, and a TextView shows null
            // text as empty.
            int charmId = data.getCharm().getLevel().getGroupId();
            int wealthId = data.getWealth().getLevel().getGroupId();

            binding.tvWealthTitle.setText(wTitle4.get(wealthId + ""));
            binding.tvCharmTitle.setText(cTitles4.get(charmId + ""));
        }
    }

    /**
     * Shows the given text with a fixed second line, and turns the view into a copy button that
     * puts the text on the clipboard and shows a toast.
     */
    private void onWeChatUnlocked(TextView v, String weChat) {
        v.setText(String.format("%s\n点击复制", weChat));
        v.setTextSize(14);
        v.setOnClickListener(v1 -> {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            ClipData clip = ClipData.newPlainText(weChat, weChat);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Closes the sheet first. Blocking oneself only shows a toast, and otherwise the confirmation
     * dialog opens.
     */
    @Override
    public void onBlock() {
        dismissAllDialog();
        if (userId != mUesrId) {
            sureDialogShow();
        } else {
            myToast(getString(R.string.you_cant_pull_yourself_black));
        }
    }

    /**
     * Opens the report screen with type "1" and the shown user's id as informedId. The sheet is
     * closed afterwards in both branches.
     */
    @Override
    public void onReport() {
        if (userId != mUesrId) {
            Intent intent = new Intent(mContext, ReportOtherNormalActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("informedId", userId + "");
            startActivity(intent);
        } else {
            myToast(getString(R.string.you_cant_report_yourself));
        }
        dismissAllDialog();
    }

    @Override
    public void onSureBlock() {
        dismissAllDialog();
        // Any successful reply reaches disLikeUserIdResponse, which shows the same toast whatever
        // the body holds.
        mPresenter.disLikeUserId(access_token, userId);
    }

    public void disLikeUserIdResponse(BaseResponseBean baseResponseBean) {
        myToast("该用户已拉黑");
    }

    /**
     * Receives the greeting cost as myGold and the sender's gold as notSendGold, in the order
     * homeGreetingsResponse passes them.
     */
    public void initGreetingNotGoldsDialog(String myGold, String notSendGold) {
        GreetingNotGoldsDialog greetingNotGoldsDialog = new GreetingNotGoldsDialog(mContext, myGold, notSendGold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
        dialogs.add(greetingNotGoldsDialog);
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterNormalActivity.start(this);
        dismissAllDialog();
    }

    /**
     * Null data reloads the detail, which refreshes isGreetings for the next tap. Non-null data
     * opens the not-enough-gold dialog with the cost and the sender's gold.
     */
    public void homeGreetingsResponse(GreetingsBean greetingsBean) {

        if (greetingsBean.getData() == null) {
            mPresenter.getUserDetail(access_token, userId, "wealth,charm");
        } else {
            initGreetingNotGoldsDialog(greetingsBean.getData().getCost() + "", greetingsBean.getData().getFromGold() + "");
        }
    }

    /**
     * Gender "1" first asks callPreview for a balance check, whose reply reaches
     * callPreviewResponse. Other genders go straight to startChatView.
     */
    @Override
    public void onSelectVideoCall() {
        if (mGender.equals("1")) {
            mPresenter.callPreview(access_token, "video", YueMianMsgUtils.SINGLE_VIDEO_CALL);
        } else {
            startChatView(YueMianMsgUtils.SINGLE_VIDEO_CALL);
        }
    }

    @Override
    public void onSelectVoiceCall() {
        if (mGender.equals("1")) {
            mPresenter.callPreview(access_token, "voice", YueMianMsgUtils.SINGLE_VOICE_CALL);
        } else {
            startChatView(YueMianMsgUtils.SINGLE_VOICE_CALL);
        }
    }

    /**
     * The local userId inside the first branch hides the field and is taken from the detail. The
     * else branch uses the field, the profile id from the intent. A reply with sendFlag true then
     * starts the call with this type through unverifiedAstrictResponse type 3.
     */
    private void startChatView(String type) {
        if (authenticationType.equals("2")) {
            if (mDetailInfoBean != null) {
                String userId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                String url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String nickName = mDetailInfoBean.getData().getUserMessage().getNickName();
                String lastCity = mDetailInfoBean.getData().getUserMessage().getLastCity();
                Bundle bundle = getBundle(mDetailInfoBean.getData().getHxId(), userId, url, nickName, type, lastCity);
                startFloatingService(mContext, bundle);
            }
        }  else {
            dismissAllDialog();
            mPresenter.unverifiedAstrict(access_token, "1", userId + "", 3, type);
        }
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication screen, then closes every tracked dialog.
        startActivity(AuthenticationCenterNormalActivity.class);
        dismissAllDialog();
    }

    @Override
    public void onCallToRecharge() {
        VoucherCenterNormalActivity.start(this);
        dismissAllDialog();
    }

    /**
     * Any balance above zero starts the call. "0.00" shows the low-gold toast, and a non-numeric
     * string makes parseDouble throw. Dialogs are closed in every path that returns normally.
     */
    @Override
    public void onCallToInvite(String type, String surplusGold) {
        if (Double.parseDouble(surplusGold) > 0) {
            if (mDetailInfoBean != null) {
                String userId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                String url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String nickName = mDetailInfoBean.getData().getUserMessage().getNickName();
                String lastCity = mDetailInfoBean.getData().getUserMessage().getLastCity();
                Bundle bundle = getBundle(mDetailInfoBean.getData().getHxId(), userId, url, nickName, type, lastCity);
                startFloatingService(mContext, bundle);
            }
        } else {
            myToast("您的金币不足，请充值！");
        }
        dismissAllDialog();
    }

    /**
     * Dialogs close first, even when data is null and nothing follows. Because && binds tighter
     * than ||, the test reads (voice and gold below CALL_GOLD_40) or (video and gold below
     * CALL_GOLD_100).
     */
    public void callPreviewResponse(CallPreviewBean callPreviewBean, String type) {
        dismissAllDialog();
        if (callPreviewBean.getData() != null) {
            double gold = callPreviewBean.getData().getGold();

            if (type.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold < YueMianMsgUtils.CALL_GOLD_40 ||
                    type.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold < YueMianMsgUtils.CALL_GOLD_100) {
                // The balance is formatted with two decimals in the device locale: 12.5 shows as
                // "12.50".
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", gold), callPreviewBean.getData().getDuration() + "", type);
            } else {
                startChatView(type);
            }
        }
    }

    public void callPreviewError(String error) {
        dismissAllDialog();
        myToast(error);
    }

    /**
     * type picks the action after a sendFlag of true: 1 greets if not yet greeted and otherwise
     * opens chat, 2 opens chat, and 3 starts the call in mType. sendFlag false shows the
     * not-authenticated dialog, and null data does nothing.
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean unverifiedAstrictBean, int type, String mType) {

        if (unverifiedAstrictBean.getData() != null) {
            if (unverifiedAstrictBean.getData().isSendFlag()) {
                if (mDetailInfoBean != null) {
                    if (type == 1) {
                        if (!mDetailInfoBean.getData().isGreetings()) { //如果未向对方打过招呼
                            mPresenter.homeGreetings(access_token, mDetailInfoBean.getData().getUserMessage().getUserId());
                        } else {
                            ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                        }
                    } else if (type == 2) {
                        ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                    } else if (type == 3) {
                        String userId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                        String url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                        String nickName = mDetailInfoBean.getData().getUserMessage().getNickName();
                        String lastCity = mDetailInfoBean.getData().getUserMessage().getLastCity();
                        Bundle bundle = getBundle(mDetailInfoBean.getData().getHxId(), userId, url, nickName, mType, lastCity);
                        startFloatingService(mContext, bundle);
                    }
                }

            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    /**
     * Packs the six values under fixed keys. startService copies this bundle into the intent
     * extras.
     */
    public Bundle getBundle(String hxId, String userId, String url, String name, String type, String userCity) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", hxId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", url);
        bundle.putString("name", name);
        bundle.putString("callType", type);
        bundle.putString("userCity", userCity);
        return bundle;
    }

    /**
     * Assigned in setTabLayoutViewPager together with the other three tab fragments.
     */
    private MyDynamicFragment myDynamicFragment;

    /**
     * Null entries are skipped, and the list is kept as is after dismissing.
     */
    private void dismissAllDialog() {
        for (DialogInterface dialog : dialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Keeps the colour's RGB and scales its alpha: white (alpha 255) at fraction 0.5 gives
     * (int)127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Created on the first tap with the bean and the title text current at that moment, then
     * reused on later taps. Each show appends it to dialogs again.
     */
    WealthLeveDialog wealthLeveDialog = null;

    public void initWealthDialog() {
        if (mDetailInfoBean != null) {
            if (wealthLeveDialog == null) {
                wealthLeveDialog = new WealthLeveDialog(this, mDetailInfoBean, binding.tvWealthTitle.getText().toString());
                wealthLeveDialog.setCanceledOnTouchOutside(true);
                wealthLeveDialog.setCancelable(true);
            }
            wealthLeveDialog.show();
            dialogs.add(wealthLeveDialog);
        }
    }

    /**
     * Cached the same way as the wealth dialog, so later taps show the bean and title captured at
     * first creation.
     */
    CharmLeveDialog charmLeveDialog = null;

    public void initCharmDialog() {
        if (mDetailInfoBean != null) {
            if (charmLeveDialog == null) {
                charmLeveDialog = new CharmLeveDialog(this, mDetailInfoBean, binding.tvCharmTitle.getText().toString());
                charmLeveDialog.setCanceledOnTouchOutside(true);
                charmLeveDialog.setCancelable(true);
            }
            charmLeveDialog.show();
            dialogs.add(charmLeveDialog);
        }
    }

    /**
     * When HelperUtils.isServiceWork reports true, the method returns without starting anything.
     * Without overlay permission, the bundle is saved and the system overlay settings open with
     * request code 0. Otherwise the permission request in startService begins at once.
     */
    public void startFloatingService(Context context, Bundle bundle) {
        Boolean servicesWork = HelperUtils.isServiceWork(context, "com.dorreno.yuemian.message.view.ChatVideoCallSentActivity");
        if (servicesWork) {
            return;
        }

        if (!Settings.canDrawOverlays(context)) {
            bundleTemp = bundle;
            startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                    0);
        } else {
            startService(bundle);
        }
    }

    /**
     * Holds the last call bundle while the user is in the overlay settings. Each new attempt
     * overwrites it, and it is not cleared after use.
     */
    Bundle bundleTemp = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted. Overlay permission is checked again directly, and a saved
        // bundle is then used to start the call.
        if (requestCode == 0 && Settings.canDrawOverlays(this)) {
            if (bundleTemp != null)
                startService(bundleTemp);
        }
    }

    /**
     * Requests the four permissions. Only if all are granted does it build an explicit intent for
     * ChatVideoCallSentActivity with the bundle as extras, and pass it to
     * Context.startService(Intent), which this Bundle overload shares its name with.
     */
    public void startService(Bundle bundle) {

        PermissionX.init(this).permissions(
                        REQUESTED_PERMISSIONS
                ).onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    // The explain and forward-to-settings steps both show the same toast. The
                    // third identical toast covers any denial in the result.
                    myToast("请手动开启权限");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    myToast("请手动开启权限");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(getApplicationContext(), ChatVideoCallSentActivity.class);
                        intent.putExtras(bundle);
                        startService(intent);
                    } else {
                        myToast("请手动开启权限");
                    }
                });
    }

}
