/*
 * Shows one user's profile page: basic details, voice signature, tags, wealth and charm titles, a
 * paged strip of recent posts, up to three album tiles and received gifts. initData reads the
 * viewer's id and token, parses the title table, sets up the lists and fires four presenter
 * requests. The response methods fill the backing lists and refresh their adapters. Most click
 * handlers wait for mDetailInfoBean, which is set by the detail response. The activity listens to
 * its own dialogs, which lead to blocking, reporting, calling, permission settings or recharging;
 * a static field exposes the live instance.
 */
package com.dorreno.yuemian.audit.home.view;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.adapter.PersonalCenterAtlas2Adapter;
import com.dorreno.yuemian.audit.home.persenter.PersonalCenterl2Presenter;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.audit.message.view.ChatVideoCallSent2Activity;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicPreviewBean;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.bean.WealthTitleBean;
import com.dorreno.yuemian.databinding.ActivityPersonalCenter2Binding;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.home.adapter.PersonalCenterDynamicAdapter;
import com.dorreno.yuemian.home.adapter.PersonalCenterGiftAdapter;
import com.dorreno.yuemian.home.adapter.PersonalCenterTagAdapter;
import com.dorreno.yuemian.home.view.UserAllAtlasActivity;
import com.dorreno.yuemian.home.weidget.ChatCallSelectDialog;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotCoinsCallDialog;
import com.dorreno.yuemian.home.weidget.ReportBlockDialog;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.profile.adapter.UserInfoTagAdapter;
import com.dorreno.yuemian.profile.view.AuthenticationCenterActivity;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to every dialog it creates: each dialog gets this activity as its listener, and each
 * callback dismisses the dialog it came from through the matching cancel method.
 */
public class PersonalCenter2Activity extends BaseActivity<PersonalCenterl2Presenter> implements ReportBlockDialog.OnClickListener, SureBlockDialog.OnClickListener, ChatCallSelectDialog.OnClickListener,
        PersonalNotAuthDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, GreetingNotGoldsDialog.OnClickListener, RequestPermissionDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(PersonalCenter2Activity.class);
    private ActivityPersonalCenter2Binding binding;
    private String type;

    //举报拉黑弹窗
    private ReportBlockDialog reportBlockDialog;
    //拉黑确认弹窗
    private SureBlockDialog sureBlockDialog;

    private String access_token;

    /**
     * Tag strings for the flexbox tag list, filled by splitting the comma-separated display tag of
     * the detail response.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    private PersonalCenterTagAdapter adapter;

    /**
     * Chips for the basic-info row: gender plus age first, then only the optional fields that are
     * present.
     */
    private final ArrayList<String> infoList = new ArrayList<>();
    private UserInfoTagAdapter infoAdapter;

    /**
     * Post previews gathered across pages; cleared only when a page-0 response arrives.
     */
    private final ArrayList<DynamicPreviewBean.DataDTO.BbsPhotoListDTO> dyList = new ArrayList<>();
    private PersonalCenterDynamicAdapter dyAdapter;

    /**
     * Holds at most three album entries, as getAtlasResponse caps it, matching the three-column
     * grid.
     */
    private final ArrayList<UserDepotBean.DataDTO> videoList = new ArrayList<>();
    private PersonalCenterAtlas2Adapter videoAdapter;

    private final ArrayList<GiftReceiverBean.DataDTO> giftList = new ArrayList<>();
    private PersonalCenterGiftAdapter giftAdapter;

    /**
     * Static handle to the live page; set in initData and onResume, and cleared in destroy only if
     * it still points at this object.
     */
    public static PersonalCenter2Activity instance = null;

    /**
     * True only after a MediaPlayer has started without throwing; it selects which half of the
     * voice toggle runs on the next tap.
     */
    private boolean isPlay;
    private MediaPlayer player;

    /**
     * Zero-based page index for the post preview; the scroll listener raises it by one per load,
     * and the value 0 tells dynamicPreviewResponse to replace rather than append.
     */
    private int pageNum = 0;

    /**
     * Id of the profile being shown, parsed from the "userId" string extra.
     */
    private int userId;

    private String mGender;

    /**
     * Logged-in user's id; when it equals userId the bottom action bar is hidden and block and
     * report only show a toast.
     */
    private int mUesrId;

    /**
     * Full number of album entries in the last response, before the list is cut to three; the
     * album click handler uses it to decide whether the third tile opens the full album.
     */
    public int atlasSize;

    /**
     * Null until a detail response with non-null data arrives; click branches that need profile
     * fields test it first.
     */
    private UserDetailInfoBean mDetailInfoBean;

    //拨打语音弹窗
    private ChatCallSelectDialog callSelectDialog;
    //未授权弹窗
    private PersonalNotAuthDialog authDialog;
    //金币不足弹窗
    private PersonalNotCoinsCallDialog callDialog;
    //礼物赠送礼物不足弹窗
    private GreetingNotGoldsDialog greetingNotGoldsDialog;

    private RequestPermissionDialog permissionDialog;

    /**
     * Id-to-title tables parsed from the bundled title.json; getUserDetailResponse reads its male
     * or female wealth and charm lists.
     */
    private WealthTitleBean wealthTitleBean;

    @Override
    protected View getLayoutID() {
        // The binding is created and stored here, and this activity is registered as the click
        // listener for the eight tappable views that onClick dispatches on.
        binding = ActivityPersonalCenter2Binding.inflate(getLayoutInflater());

        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlPersonalCenterDy.setOnClickListener(this);
        binding.personalCenterMore.setOnClickListener(this);
        binding.rlPersonalVoice.setOnClickListener(this);
        binding.rlPersonalHellomsg.setOnClickListener(this);
        binding.llPersonalChat.setOnClickListener(this);
        binding.llPersonalCall.setOnClickListener(this);
        binding.ivPersonalHead.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    protected void initData() {
        instance = this;
        access_token = SharedUtil.getAccessToken();
        mGender = SharedUtil.getGender();
        // Integer.parseInt throws NumberFormatException if the stored id is not a plain decimal
        // number, so a stored id is required before this page opens.
        mUesrId = Integer.parseInt(SharedUtil.getUserId());
        // The caller must put the id as a String extra (for example "1024"); a missing extra gives
        // null and parseInt throws.
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        type = getIntent().getStringExtra("type");
        // Adapters must exist before clickListener runs, since it attaches item listeners to
        // dyAdapter and videoAdapter.
        initAdapter();
        clickListener();
        // Parsed here so that the title lookup in getUserDetailResponse has its tables; a missing
        // or empty asset would leave wealthTitleBean null.
        String temp = HelperUtils.getJson("title.json", this);
        Gson gson = new Gson();
        wealthTitleBean = gson.fromJson(temp, WealthTitleBean.class);

        // The "wealth,charm" argument matches the getWealth and getCharm level group ids read in
        // getUserDetailResponse.
        mPresenter.getUserDetail(access_token, userId, "wealth,charm");
        // Resetting to 0 makes the first preview response clear dyList before adding ten items at
        // most.
        pageNum = 0;
        mPresenter.getDynamicPreview(access_token, userId, pageNum, 10);
        mPresenter.getAtlas(access_token, userId, "0", 0, 20);
        mPresenter.giftReceived(access_token, userId);
        // Chat, call and greeting controls live in the bottom bar, so they are hidden when viewing
        // one's own profile.
        if (userId == mUesrId) {
            binding.rlPersonalBottom.setVisibility(View.GONE);
        } else {
            binding.rlPersonalBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page closed on top of this one clears the static field in destroy(); it points back
        // here whenever this page is shown again.
        instance = this;
    }

    /**
     * Tags and info chips use wrapping flexbox rows, posts a horizontal strip, albums a 3-column
     * grid and gifts a 5-column grid.
     */
    private void initAdapter() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterTagRv.setLayoutManager(flexboxLayoutManager);
        adapter = new PersonalCenterTagAdapter(mContext, R.layout.item_personal_center_tag, selectList);
        binding.personalCenterTagRv.setAdapter(adapter);

        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterInfoRv.setLayoutManager(flexboxLayoutManager2);
        infoAdapter = new UserInfoTagAdapter(mContext, R.layout.item_personal_center_info, infoList);
        binding.personalCenterInfoRv.setAdapter(infoAdapter);

        // This manager is captured by the scroll listener below, which asks it for the last fully
        // visible position.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.personalCenterDyRv.setLayoutManager(manager);
        dyAdapter = new PersonalCenterDynamicAdapter(mContext, R.layout.item_personal_center_dynamic, dyList);
        binding.personalCenterDyRv.setAdapter(dyAdapter);

        GridLayoutManager manager4 = new GridLayoutManager(mContext, 3);
        manager4.setOrientation(RecyclerView.VERTICAL);
        binding.personalVideoRv.setLayoutManager(manager4);
        videoAdapter = new PersonalCenterAtlas2Adapter(mContext, R.layout.item_personal_center_atals, videoList);
        binding.personalVideoRv.setAdapter(videoAdapter);

        // 滑到最后一条时加载下一页动态
        binding.personalCenterDyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only once scrolling stops with the final item fully visible;
                // for example with 10 items loaded, position 9 must be fully visible, and pageNum
                // goes from 0 to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    pageNum++;
                    mPresenter.getDynamicPreview(access_token, userId, pageNum, 10);
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.personalCenterGiftRv.setLayoutManager(gridLayoutManager);
        giftAdapter = new PersonalCenterGiftAdapter(mContext, R.layout.item_personal_center_gift, giftList);
        binding.personalCenterGiftRv.setAdapter(giftAdapter);

    }

    private void clickListener() {
        // Rebuilds a viewer list from every loaded post, tagging accessory type 1 as image and any
        // other type as video, and passes the tapped index as "count" so the viewer opens on that
        // item.
        dyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<ImageSerializableBean2> image2 = new ArrayList<>();
            for (int i = 0; i < dyAdapter.getData().size(); i++) {
                image2.add((dyAdapter.getData().get(i).getAccessoryType() == 1) ? new ImageSerializableBean2(0, "atlasImage", dyAdapter.getData().get(i).getPhoto())
                        : new ImageSerializableBean2(0, "atlasVideo", dyAdapter.getData().get(i).getPhoto()));
            }
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", image2);
            startActivity(intent);
        });

        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When the user has more than three album entries only three tiles exist, and the
            // third (position 2) opens the full album instead of the viewer; for example atlasSize
            // 5 sends positions 0 and 1 to the viewer and 2 to UserAllAtlasActivity.
            if (atlasSize > 3) {
                if (position == 2) {
                    UserAllAtlasActivity.startActivity(mContext, userId + "");
                } else {
                    ArrayList<ImageSerializableBean2> image2 = new ArrayList<>();
                    for (int i = 0; i < videoAdapter.getData().size(); i++) {
                        // Photo type 1 becomes an image entry and any other type a video entry, in
                        // the same order as the tiles, so "count" selects the tapped tile.
                        image2.add((videoAdapter.getData().get(i).getPhotoType() == 1) ? new ImageSerializableBean2(0, "atlasImage", videoAdapter.getData().get(i).getPhoto())
                                : new ImageSerializableBean2(0, "atlasVideo", videoAdapter.getData().get(i).getPhoto()));
                    }
                    Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
                    intent.putExtra("count", position);
                    intent.putExtra("ImageBean", image2);
                    startActivity(intent);
                }
            } else {
                // With three or fewer entries every tile, the third included, opens the viewer at
                // its own index.
                ArrayList<ImageSerializableBean2> image2 = new ArrayList<>();
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    image2.add((videoAdapter.getData().get(i).getPhotoType() == 1) ? new ImageSerializableBean2(0, "atlasImage", videoAdapter.getData().get(i).getPhoto())
                            : new ImageSerializableBean2(0, "atlasVideo", videoAdapter.getData().get(i).getPhoto()));
                }
                Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
                intent.putExtra("count", position);
                intent.putExtra("ImageBean", image2);
                startActivity(intent);
            }
        });
    }

    @Override
    public PersonalCenterl2Presenter getmPresenterInstance() {
        // Each call returns a new presenter; the base class keeps it in mPresenter.
        return new PersonalCenterl2Presenter();
    }

    @Override
    public void destroy() {
        // The player is stopped if it is still playing, and released whenever it exists, when the
        // page is destroyed.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        // A newer page of this class may already have taken the static field; the identity check
        // keeps an older page's teardown from clearing it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void reponseError(String error) {
        // Request errors are only shown as a short toast; no view state is reset.
        myToast(error);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        // Branches that add mDetailInfoBean != null simply do nothing on a tap before detail
        // arrives, because the remaining ids never match.
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_personal_center_dy && mDetailInfoBean != null) {
            Intent intent = new Intent(mContext, UserDynamic2Activity.class);
            // The id is sent as a String extra, the same form this page reads its own "userId"
            // from.
            intent.putExtra("userId", userId + "");
            intent.putExtra("userName", mDetailInfoBean.getData().getUserMessage().getNickName());
            startActivity(intent);
        } else if (id == R.id.personal_center_more) {
            // The overflow button opens the report/block sheet; its choices arrive in onBlock and
            // onReport.
            initBlockDialog();
        } else if (id == R.id.rl_personal_hellomsg && mDetailInfoBean != null) {
            // This and the other handlers read mDetailInfoBean, which stays null until the detail
            // response arrives with data.
            if (!mDetailInfoBean.getData().isGreetings()) {
                // An ungreeted user gets a greeting request, and homeGreetingsResponse then turns
                // the button into a private-message button.
                mPresenter.homeGreetings(access_token, mDetailInfoBean.getData().getUserMessage().getUserId());
            } else {
                // Once greeted, the button opens chat by the user's IM id.
                Chat2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
            }
        } else if (id == R.id.rl_personal_voice) {
            // Each start builds a fresh player and prepares it synchronously from the voice URL;
            // on any exception the player is released, the play icon is restored and the method
            // returns before isPlay is set, so the next tap tries again.
            if (!isPlay) {
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_stop);
                player = new MediaPlayer();
                try {
                    player.setDataSource(mDetailInfoBean.getData().getUserMessage().getVoiceSignatures());
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    player.release();
                    player = null;
                    binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                    return;
                }
                isPlay = true;
            } else {
                // Stopping also releases the player and clears the field, so destroy finds nothing
                // left to free.
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                player.stop();
                player.release();
                player = null;
                isPlay = false;
            }
        } else if (id == R.id.ll_personal_chat && mDetailInfoBean != null) {
            Chat2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
        } else if (id == R.id.ll_personal_call && mDetailInfoBean != null) {
            //点击拨打音视频电话
            boolean aBoolean = HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO);
            boolean aBoolean1 = HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA);
            if (!aBoolean || !aBoolean1) {
                setPermission();
            }
            if (aBoolean && aBoolean1) {
                initSelectCallDialog();
            }
        } else if (id == R.id.iv_personal_head && mDetailInfoBean != null) {
            // Opens the viewer on a one-item list holding the full avatar, whereas the header
            // images load the thumbnail.
            ArrayList<ImageSerializableBean2> image2 = new ArrayList<>();
            image2.add(new ImageSerializableBean2(0, "atlasImage", mDetailInfoBean.getData().getUserMessage().getAvatar()));
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", image2);
            startActivity(intent);
        }

    }

    /**
     * The explain and settings callbacks do nothing; any denied permission, even with the other
     * granted, shows the settings prompt.
     */
    private void setPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> {
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (deniedList.size() > 0) {
                        //权限被用户拒绝
                        initPermissionDialog();
                    }
                });
    }

    /**
     * A new selection dialog is built on each tap; its voice or video choice returns to
     * onSelectVoiceCall or onSelectVideoCall.
     */
    public void initSelectCallDialog() {
        callSelectDialog = new ChatCallSelectDialog(mContext);
        callSelectDialog.setDialogListener(this);
        callSelectDialog.show();
    }

    public void initPermissionDialog() {
        permissionDialog = new RequestPermissionDialog(mContext, "拒绝权限，无法使用通话功能");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        // Outside taps do not close this prompt, leaving the settings or cancel button to dismiss
        // it.
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }
    //权限弹窗点击回调------------------------------------------------------------------------------------------------------------------

    @Override
    public void onPermissionSure() {
        // Opens this app's system settings page so the user can grant the denied permissions, then
        // closes the prompt.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    //权限弹窗点击回调------------------------------------------------------------------------------------------------------------------

    public void getUserDetailResponse(UserDetailInfoBean bean) {
        // A response without data is ignored, leaving mDetailInfoBean and the whole page as they
        // were.
        if (bean.getData() != null) {
            mDetailInfoBean = bean;
            UserDetailInfoBean.DataDTO.UserMessageDTO data = bean.getData().getUserMessage();
            //头像
            Glide.with(mContext).load(data.getAvatarThumbnail())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder)
                    .into(binding.ivPersonalHeadBig);
            // The same thumbnail is drawn twice: blurred (radius 25, sampling 3) as the large
            // backdrop and sharp in the round head view.
            Glide.with(this).load(data.getAvatarThumbnail()).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(binding.ivPersonalHead);
            //昵称
            binding.tvOneTitle.setText(data.getNickName());
            //距离
            if (bean.getData().getDistance() <= 500) {
                binding.tvPersonalDistance.setText("距离您小于500m");
            } else {
                binding.tvPersonalDistance.setText("距离您" + bean.getData().getDistance() + "m");
            }

            //个性签名
            if (!TextUtils.isEmpty(data.getSignature())) {
                binding.tvPersonalSignTips.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setText(data.getSignature());
            } else {
                binding.tvPersonalSign.setVisibility(View.GONE);
                binding.tvPersonalSignTips.setVisibility(View.GONE);
            }

            //语音签名
            if (!TextUtils.isEmpty(data.getVoiceSignatures())) {
                binding.rlPersonalVoice.setVisibility(View.VISIBLE);
                // The duration is followed by a space and a quote mark, for example 8 becomes 8 ".
                binding.tvPersonalVoice.setText(data.getVoiceTime() + " \"");
            } else {
                binding.rlPersonalVoice.setVisibility(View.GONE);
            }
            //基础信息
            String sex = (data.getSex() == 1) ? "男" : "女";
            // Age is computed from the parsed birth date and suffixed with the localized year
            // string.
            String year = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(data.getBron())) + getString(R.string.year);
            // Sex 1 shows as male and any other value as female; the other chips follow in a fixed
            // order, each added only when present.
            infoList.add(sex + " " + year);
            if (!TextUtils.isEmpty(data.getLastCity())) {
                infoList.add(data.getLastCity());
            }
            if (data.getHeight()!=null) {
                infoList.add(data.getHeight() + "");
            }
            if (data.getWeight()!=null) {
                infoList.add(data.getWeight() + "");
            }
            if (!TextUtils.isEmpty(data.getJob())) {
                infoList.add(data.getJob());
            }
            if (!TextUtils.isEmpty(data.getEmotionState())) {
                infoList.add(data.getEmotionState());
            }
            if (!TextUtils.isEmpty(data.getEducation())) {
                infoList.add(data.getEducation());
            }
            if (!TextUtils.isEmpty(data.getIncome())) {
                infoList.add(data.getIncome());
            }

            // Tells the info adapter that infoList changed, since it was edited in place.
            infoAdapter.notifyDataSetChanged();

            // Only authentication type 2 counts as verified in person; real-name status comes from
            // a separate boolean.
            if (data.getAuthenticationType() == 2) {
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_on);
                binding.tvPersonalAuth.setText("真人已认证");
            } else {
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_off);
                binding.tvPersonalAuth.setText("真人未认证");
            }
            if (data.isAuthentication()) {
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_on);
                binding.tvPersonalRealname.setText("实名已认证");
            } else {
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_off);
                binding.tvPersonalRealname.setText("实名未认证");
            }
            // The greeting flag picks the button's mode: message when already greeted, greeting
            // otherwise, matching the branch taken in onClick.
            if (mDetailInfoBean.getData().isGreetings()) {
                binding.ivPersonalHellomsg.setImageResource(R.mipmap.page_personal_msg);
                binding.tvPersonalHellomsg.setText("私信");
                binding.rlPersonalHellomsg.setBackground(getDrawable(R.drawable.giadual_43bbf0_33dffd_ra30));
            } else {
                binding.ivPersonalHellomsg.setImageResource(R.mipmap.page_personal_greet);
                binding.tvPersonalHellomsg.setText("打招呼");
                binding.rlPersonalHellomsg.setBackground(getDrawable(R.drawable.giadual_99aff3_7f5dfa_ra30));
            }
            //个人标签
            if (!TextUtils.isEmpty(data.getDisplayTag())) {
                binding.personalCenterTagTip.setVisibility(View.VISIBLE);
                binding.personalCenterTagRv.setVisibility(View.VISIBLE);
                // Tags are split on commas, so "music,travel" becomes two chips.
                String[] tags = data.getDisplayTag().split(",");
                Collections.addAll(selectList, tags);
                adapter.notifyDataSetChanged();
            } else {
                binding.personalCenterTagTip.setVisibility(View.GONE);
                binding.personalCenterTagRv.setVisibility(View.GONE);
            }
            Map<String, String> charm = new HashMap<>();
            Map<String, String> wealth = new HashMap<>();
            // Sex 1 selects the male title tables and any other value the female ones; each table
            // is keyed by its id as a string so the group id below can look it up.
            if (data.getSex() == 1) {
                for (int i = 0; i < wealthTitleBean.getMaleWealth().size(); i++) {
                    wealth.put(wealthTitleBean.getMaleWealth().get(i).getId() + "", wealthTitleBean.getMaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getMaleCharm().size(); i++) {
                    charm.put(wealthTitleBean.getMaleCharm().get(i).getId() + "", wealthTitleBean.getMaleCharm().get(i).getTitle());
                }
            } else {
                for (int i = 0; i < wealthTitleBean.getFemaleWealth().size(); i++) {
                    wealth.put(wealthTitleBean.getFemaleWealth().get(i).getId() + "", wealthTitleBean.getFemaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getFemaleCharm().size(); i++) {
                    charm.put(wealthTitleBean.getFemaleCharm().get(i).getId() + "", wealthTitleBean.getFemaleCharm().get(i).getTitle());
                }
            }


            int charmTitle = bean.getData().getCharm().getLevel().getGroupId();
            int wealthTitle = bean.getData().getWealth().getLevel().getGroupId();

            // A group id absent from the table makes the lookup return null, and the title text is
            // then shown empty.
            binding.tvWealthTitle.setText(wealth.get(wealthTitle + ""));

            // Groups 1 to 11 each have their own badge background; any other group leaves the
            // current background unchanged.
            switch (wealthTitle) {
                case 1:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg1));
                    break;
                case 2:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg2));
                    break;
                case 3:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg3));
                    break;
                case 4:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg4));
                    break;
                case 5:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg5));
                    break;
                case 6:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg6));
                    break;
                case 7:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg7));
                    break;
                case 8:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg8));
                    break;
                case 9:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg9));
                    break;
                case 10:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg10));
                    break;
                case 11:
                    binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg11));
                    break;
                default:
                    break;
            }

            //魅力值称号
            binding.tvCharmTitle.setText(charm.get(charmTitle + ""));
            // Charm groups follow the same 1 to 11 mapping as wealth, using the charm backgrounds.
            switch (charmTitle) {
                case 1:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg1));
                    break;
                case 2:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg2));
                    break;
                case 3:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg3));
                    break;
                case 4:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg4));
                    break;
                case 5:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg5));
                    break;
                case 6:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg6));
                    break;
                case 7:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg7));
                    break;
                case 8:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg8));
                    break;
                case 9:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg9));
                    break;
                case 10:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg10));
                    break;
                case 11:
                    binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg11));
                    break;
                default:
                    break;
            }
        }
    }

    public void dynamicPreviewResponse(DynamicPreviewBean bean) {
        // A page-0 response replaces the strip; later pages append to it.
        if (pageNum == 0) {
            dyList.clear();
        }
        if (bean.getData() != null) {
            binding.rlPersonalCenterDy.setVisibility(View.VISIBLE);
            binding.personalCenterDyRv.setVisibility(View.VISIBLE);
            // The header shows the total post count from the server, not the number loaded so far.
            binding.personalCenterDyTv.setText("最新动态(" + bean.getData().getBbsNum() + ")");
            if (bean.getData().getBbsPhotoList() != null) {
                dyList.addAll(bean.getData().getBbsPhotoList());
            } else {
                // A page with no photo list hides the section only for page 0; on later pages the
                // loaded items stay.
                if (pageNum == 0) {
                    binding.rlPersonalCenterDy.setVisibility(View.GONE);
                    binding.personalCenterDyRv.setVisibility(View.GONE);
                }
            }
            dyAdapter.notifyDataSetChanged();
        } else {
            // A response without data hides the section whatever the page.
            binding.rlPersonalCenterDy.setVisibility(View.GONE);
            binding.personalCenterDyRv.setVisibility(View.GONE);
        }
    }

    public void getAtlasResponse(UserDepotBean bean) {
        if (bean.getData() != null) {
            binding.personalVideoRv.setVisibility(View.VISIBLE);
            binding.personalVideoTv.setVisibility(View.VISIBLE);
            // atlasSize keeps the full count, while only the first min(size, 3) entries are added;
            // for example 7 entries give atlasSize 7 and three tiles.
            atlasSize = bean.getData().size();
            int data = Math.min(bean.getData().size(), 3);
            for (int i = 0; i < data; i++) {
                videoList.add(bean.getData().get(i));
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            binding.personalVideoRv.setVisibility(View.GONE);
            binding.personalVideoTv.setVisibility(View.GONE);
        }
    }

    /**
     * A fresh sheet is built each time; it closes on outside taps or the back key.
     */
    public void initBlockDialog() {
        reportBlockDialog = new ReportBlockDialog(mContext);
        reportBlockDialog.setCanceledOnTouchOutside(true);
        reportBlockDialog.setDialogListener(this);
        reportBlockDialog.setCancelable(true);
        reportBlockDialog.show();

    }

    public void blockDialogCancel() {
        reportBlockDialog.dismiss();
    }

    //举报拉黑弹窗点击回调-----------------------------------------------------------------------------------------------
    @Override
    public void onBlock() {
        // The confirm dialog opens only for other users; the sheet is dismissed in both cases.
        if(userId!= mUesrId){
            sureDialogShow();
        }else{
            myToast(getString(R.string.you_cant_pull_yourself_black));
        }

        blockDialogCancel();

    }

    @Override
    public void onReport() {
        if(userId!=mUesrId){
            Intent intent = new Intent(mContext, ReportOtherActivity.class);
            // Type "1" and the viewed user's id as a string are passed as the report target.
            intent.putExtra("type","1");
            intent.putExtra("informedId",userId+"");
            startActivity(intent);
        }else{
            myToast(getString(R.string.you_cant_report_yourself));
        }

        blockDialogCancel();
    }
    //举报拉黑弹窗点击回调-----------------------------------------------------------------------------------------------


    public void sureDialogShow() {
        sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
    }

    public void sureDialogCancel() {
        sureBlockDialog.dismiss();
    }


    //拉黑点击回调-----------------------------------------------------------------------------------------------------
    @Override
    public void onSureBlock() {
        // The confirm dialog closes before the block request is sent; the result comes back in
        // disLikeUserIdResponse.
        sureDialogCancel();
        mPresenter.disLikeUserId(access_token, userId);
    }
//拉黑点击回调-----------------------------------------------------------------------------------------------------

    public void disLikeUserIdResponse(BaseResponseBean bean) {
        // Shows the blocked toast for any response passed in, without reading the bean.
        myToast("该用户已拉黑");
    }

    public void giftReceivedResponse(GiftReceiverBean bean) {
        if (bean.getData() != null) {
            binding.tvPersonalCenterGift.setVisibility(View.VISIBLE);
            binding.personalCenterGiftRv.setVisibility(View.VISIBLE);
            // Received gifts are appended to giftList, then the adapter is refreshed.
            giftList.addAll(bean.getData());
            giftAdapter.notifyDataSetChanged();
        } else {
            binding.tvPersonalCenterGift.setVisibility(View.GONE);
            binding.personalCenterGiftRv.setVisibility(View.GONE);
        }
    }

    /**
     * The content and count strings are passed to the dialog as given; its recharge choice arrives
     * in onSendGiftToRecharge.
     */
    public void initGreetingNotGoldsDialog(String content, String count) {
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(mContext, content, count);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }

    //赠送礼物金币不足点击回调---------------------------------------------------------------
    @Override
    public void onSendGiftToRecharge() {
        // Opens the recharge page first, then closes the low-gold dialog.
        VoucherCenterActivity.start(this);
        greetingNotGoldsDialogCancel();
    }
    //赠送礼物金币不足点击回调---------------------------------------------------------------

    public void initPersonalNotAuthDialog() {
        // Built fresh on each call; its go-to-verification choice arrives in onPersonalToAuth.
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    public void initPersonalNotCoinsCallDialog(String tip, String callType, String coin) {
        // The tip, call type and coin strings go to the dialog, and the two choices return to
        // onCallToRecharge or onCallToInvite.
        callDialog = new PersonalNotCoinsCallDialog(mContext, tip, callType, coin);
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.setDialogListener(this);
        callDialog.setCancelable(true);
        callDialog.show();
    }

    public void notCoinsCallDialogCancel() {
        callDialog.dismiss();
    }

    public void homeGreetingsResponse(GreetingsBean bean) {
        //打招呼成功后按钮切换为私信
        if(bean.getData()==null){
            mDetailInfoBean.getData().setGreetings(true);
            binding.ivPersonalHellomsg.setImageResource(R.mipmap.page_personal_msg);
            binding.tvPersonalHellomsg.setText("私信");
            binding.rlPersonalHellomsg.setBackground(getDrawable(R.drawable.giadual_43bbf0_33dffd_ra30));
        }

    }

    //语音视频电话点击回调---------------------------------------------------------------------------------------------------------------
    @Override
    public void onSelectVoiceCall() {
        // This local userId shadows the field and is read from the detail bean; the call screen
        // also gets the IM id, avatar, nickname and last city.
        String userId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
        String headImage = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
        String userName = mDetailInfoBean.getData().getUserMessage().getNickName();
        String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
        ChatVideoCallSent2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), userId, headImage, userName, YueMianMsgUtils.SINGLE_VOICE_CALL, address);

    }

    @Override
    public void onSelectVideoCall() {
        String userId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
        String headImage = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
        String userName = mDetailInfoBean.getData().getUserMessage().getNickName();
        String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
        // Same arguments as the voice call, with the video call type.
        ChatVideoCallSent2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), userId, headImage, userName, YueMianMsgUtils.SINGLE_VIDEO_CALL, address);

    }

    @Override
    public void onPersonalToAuth() {
        // Opens the verification page, then dismisses the not-verified dialog.
        startActivity(AuthenticationCenterActivity.class);
        notAuthDialogCancel();
    }
//金币不足弹窗点击回调----------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCallToRecharge() {
        // Opens the recharge page, then closes the not-enough-coins dialog.
        VoucherCenterActivity.start(this);
        PersonalCenter2Activity.this.notCoinsCallDialogCancel();
    }

    @Override
    public void onCallToInvite(String inviteType, String inviteCount) {
        // The count string is parsed as an integer, and a non-numeric value throws; above zero the
        // call starts with inviteType as its call type, otherwise a recharge toast shows, and the
        // dialog is closed in both cases.
        if (Integer.parseInt(inviteCount) > 0) {
            String userId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
            String headImage = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            String userName = mDetailInfoBean.getData().getUserMessage().getNickName();
            String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
            ChatVideoCallSent2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), userId, headImage, userName, inviteType, address);
        } else {
            myToast("您的金币不足，请充值！");
        }
        PersonalCenter2Activity.this.notCoinsCallDialogCancel();
    }
//金币不足弹窗点击回调----------------------------------------------------------------------------------------------------------------------------------------------
}
