/*
 * Shows another user's profile and lets the viewer chat with, call, report, block or unlock the
 * contact number of that user. initData reads the signed-in user's token, gender and verification
 * state from SharedUtil, parses the viewed user's id from the intent, and asks the presenter for
 * the profile, a paged feed preview, the atlas and the received gifts. The presenter answers
 * through the public ...Response methods, which fill the adapter lists and show or hide each
 * section. getUserDetailResponse also stores mDetailInfoBean, which the chat, call, voice and
 * avatar handlers read later. Chat and call taps branch on the viewer's gender and verification
 * and pass through presenter checks before opening a chat or call screen or a dialog. Each dialog
 * shown is recorded in dialogs so that any listener callback can close them all with
 * dismissAllDialog.
 */
package com.dorreno.yuemian.home.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BuyUserWXBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.DynamicPreviewBean;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.bean.UserFreeConnectionBean;
import com.dorreno.yuemian.bean.WealthTitleBean;
import com.dorreno.yuemian.databinding.ActivityPersonalCenterBinding;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.home.adapter.PersonalCenterAtlasAdapter;
import com.dorreno.yuemian.home.adapter.PersonalCenterDynamicAdapter;
import com.dorreno.yuemian.home.adapter.PersonalCenterGiftAdapter;
import com.dorreno.yuemian.home.adapter.PersonalCenterTagAdapter;
import com.dorreno.yuemian.home.presenter.PersonalCenterlPresenter;
import com.dorreno.yuemian.home.weidget.ChatCallSelectDialog;
import com.dorreno.yuemian.home.weidget.ChatUnlockWxDialog;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotCoinsCallDialog;
import com.dorreno.yuemian.home.weidget.ReportBlockDialog;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.message.view.ChatVideoCallSentActivity;
import com.dorreno.yuemian.profile.adapter.UserInfoTagAdapter;
import com.dorreno.yuemian.profile.view.AuthenticationCenterActivity;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户个人中心
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenterlPresenter> implements ReportBlockDialog.OnClickListener, SureBlockDialog.OnClickListener, ChatCallSelectDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, GreetingNotGoldsDialog.OnClickListener, RequestPermissionDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterActivity.class);

    /**
     * Read from SharedUtil in initData and passed with each presenter request.
     */
    private String access_token;
    /**
     * The viewer's own gender. "1" takes the male branch in chat and call handling. Any other
     * value takes the female branch, where authenticationType must be "2" to skip the restriction
     * check.
     */
    private String mGender; //1 男
    private String authenticationType;
    /**
     * Parsed from the "userId" intent extra. It is compared with mUesrId to hide the bottom bar
     * and to refuse reporting or blocking oneself.
     */
    private int userId; //对方id
    private int mUesrId; //自己id

    private PersonalCenterTagAdapter adapter;
    /**
     * Backing list for the tag chips. Each profile response clears it and refills it from the
     * comma-separated display tag.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    private UserInfoTagAdapter infoAdapter;
    /**
     * Backing list for the info chips. Each profile response rebuilds it in a fixed order.
     */
    private final ArrayList<String> infoList = new ArrayList<>();
    private PersonalCenterDynamicAdapter dyAdapter;
    /**
     * Grows one page at a time as the preview scrolls. Only a page-0 response clears it.
     */
    private final ArrayList<DynamicPreviewBean.DataDTO.BbsPhotoListDTO> dyList = new ArrayList<>();
    private PersonalCenterAtlasAdapter videoAdapter;
    /**
     * Each atlas response adds at most three preview entries here, while atlasSize keeps the full
     * count.
     */
    private final ArrayList<UserDepotBean.DataDTO> videoList = new ArrayList<>();
    private PersonalCenterGiftAdapter giftAdapter;
    /**
     * Gift response data is appended here in full.
     */
    private final ArrayList<GiftReceiverBean.DataDTO> giftList = new ArrayList<>();

    /**
     * The last profile whose data was non-null. It stays null until such a response arrives, and
     * the chat, call, voice and avatar handlers dereference it, so they assume the profile has
     * loaded.
     */
    private UserDetailInfoBean mDetailInfoBean;

    /**
     * Holds the most recently initialised screen; the code shown sets it in initData and clears
     * it in destroy.
     */
    public static PersonalCenterActivity instance = null;

    /**
     * Zero-based page of the feed preview. initData resets it, the scroll listener increments it
     * before each further request, and dynamicPreviewResponse reads it to decide whether to clear
     * the list.
     */
    private int pageNum = 0;
    /**
     * A new player is created on each play tap. Any previous one is released first, and destroy
     * releases the last one.
     */
    private MediaPlayer player;
    /**
     * True while the voice signature plays. It selects between the start and stop branches of the
     * voice tap.
     */
    private boolean isPlay;
    /**
     * The total number of items in the last atlas response. When it is above 3, the third preview
     * cell opens the full atlas instead of the viewer.
     */
    public int atlasSize;

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity, which
     * lets it write to views. Message 200 is a repeating progress update, 300 resets the label
     * after completion, and 400 is a one-shot refresh when playback is paused.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 200:
                    // The position is in milliseconds, and integer division gives whole seconds.
                    // For example, 3500 ms shows "3 \"".
                    binding.tvPersonalVoice.setText((player.getCurrentPosition() / 1000 + " \""));
                    // Posting 200 again while the player is playing keeps the label moving. Once
                    // isPlaying turns false, the loop ends by itself.
                    if (player.isPlaying()) {
                        mHandler.sendEmptyMessage(200);
                    }
                    // The completion listener posts 300, so the reset below runs through this same
                    // handler rather than inside the player callback.
                    player.setOnCompletionListener(mp -> {
                        mHandler.sendEmptyMessage(300);
                    });
                    break;
                case 300:
                    // Puts back the total voice length from the stored profile and the play icon,
                    // then stops the player so the next tap starts a fresh one.
                    binding.tvPersonalVoice.setText(mDetailInfoBean.getData().getUserMessage().getVoiceTime() + " \"");
                    binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                    player.stop();
                    isPlay = false;
                    break;
                case 400:
                    // A single refresh with no re-post, so the label freezes at the paused
                    // position.
                    binding.tvPersonalVoice.setText(player.getCurrentPosition() / 1000 + " \"");
                    break;
            }
        }
    };

    private ActivityPersonalCenterBinding binding;

    @Override
    protected View getLayoutID() {
        // The binding is created here, and every other method reaches views through it. This
        // activity is the click listener for each view below, and onClick routes the taps by view
        // id.
        binding = ActivityPersonalCenterBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this); //返回
        binding.rlPersonalCenterDy.setOnClickListener(this); //动态列表
        binding.personalCenterMore.setOnClickListener(this); //更多
        binding.rlPersonalVoice.setOnClickListener(this); //语音个签
        binding.llPersonalChat.setOnClickListener(this); //聊天
        binding.llPersonalCall.setOnClickListener(this); //通话
        binding.ivPersonalHead.setOnClickListener(this); //头像
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Publishes this screen through the static field. destroy clears it only while it still
        // points here.
        instance = this;
        access_token = SharedUtil.getAccessToken();
        mGender = SharedUtil.getGender();
        authenticationType = SharedUtil.getAuthenticationtype();
        // Both ids go through Integer.parseInt, so the stored id and the "userId" extra must be
        // decimal strings. A missing or non-numeric value throws NumberFormatException.
        mUesrId = Integer.parseInt(SharedUtil.getUserId());
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        //初始化RecyclerView.Adapter
        initAdapter();

        //点击事件
        clickListener();

        //获得称号列表
        String title = HelperUtils.getJson("title.json", this);
        // The title table is parsed before the profile request is sent, so getUserDetailResponse
        // finds it ready when it maps charm and wealth group ids to titles.
        Gson gson = new Gson();
        wealthTitleBean = gson.fromJson(title, WealthTitleBean.class);

        //获取个人资料
        mPresenter.getUserDetail(access_token, userId, "wealth,charm");

        //预览动态
        pageNum = 0;
        // Requests page 0 of 10 items. Because pageNum is 0, the response clears dyList before
        // adding to it.
        mPresenter.getDynamicPreview(access_token, userId, pageNum, 10);

        //图集
        mPresenter.getAtlas(access_token, userId, "0", 0, 20);

        //收到礼物
        mPresenter.giftReceived(access_token, userId);

        //是否是自己的id
        if (userId == mUesrId) {
            // On one's own profile the chat and call bar is hidden. Report and block are still
            // guarded separately in onReport and onBlock.
            binding.rlPersonalBottom.setVisibility(View.GONE);
        } else {
            binding.rlPersonalBottom.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {

        //个人标签
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(mContext);
        // Row direction with wrapping makes the chips flow left to right and continue on new lines
        // as needed.
        manager1.setFlexDirection(FlexDirection.ROW);
        manager1.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterTagRv.setLayoutManager(manager1);
        adapter = new PersonalCenterTagAdapter(mContext, R.layout.item_personal_center_tag, selectList);
        binding.personalCenterTagRv.setAdapter(adapter);

        //个人信息
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(mContext);
        manager2.setFlexDirection(FlexDirection.ROW);
        manager2.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterInfoRv.setLayoutManager(manager2);
        infoAdapter = new UserInfoTagAdapter(mContext, R.layout.item_personal_center_info, infoList);
        binding.personalCenterInfoRv.setAdapter(infoAdapter);

        //预览动态
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        // A horizontal strip. The scroll listener below detects its end to page in more items.
        binding.personalCenterDyRv.setLayoutManager(manager);
        dyAdapter = new PersonalCenterDynamicAdapter(mContext, R.layout.item_personal_center_dynamic, dyList);
        binding.personalCenterDyRv.setAdapter(dyAdapter);

        //图集
        GridLayoutManager manager4 = new GridLayoutManager(mContext, 3);
        // Three columns, matching the three preview cells that getAtlasResponse adds.
        manager4.setOrientation(RecyclerView.VERTICAL);
        binding.personalVideoRv.setLayoutManager(manager4);
        videoAdapter = new PersonalCenterAtlasAdapter(mContext, R.layout.item_personal_center_atals, videoList);
        binding.personalVideoRv.setAdapter(videoAdapter);

        binding.personalCenterDyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only once scrolling has settled and the last item is fully
                // visible. For example, with 10 items loaded, resting on index 9 raises pageNum to
                // 1 and requests items 10 to 19. Each later rest at the end sends another request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    //预览动态
                    pageNum++;
                    mPresenter.getDynamicPreview(access_token, userId, pageNum, 10);
                }
            }
        });

        //礼物接收
        GridLayoutManager manager5 = new GridLayoutManager(mContext, 5);
        // Five columns for the received gifts grid.
        manager5.setOrientation(RecyclerView.VERTICAL);
        binding.personalCenterGiftRv.setLayoutManager(manager5);
        giftAdapter = new PersonalCenterGiftAdapter(mContext, R.layout.item_personal_center_gift, giftList);
        binding.personalCenterGiftRv.setAdapter(giftAdapter);

    }

    private void clickListener() {
        //动态预览
        dyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Builds the viewer list from every loaded feed item. accessoryType 1 is sent as an
            // image and any other value as a video. "count" is the tapped position, so the viewer
            // opens on that item.
            ArrayList<ImageSerializableBean2> imageList = new ArrayList<>();
            for (int i = 0; i < dyAdapter.getData().size(); i++) {
                ImageSerializableBean2 image = new ImageSerializableBean2(0, dyAdapter.getData().get(i).getAccessoryType() == 1 ? "atlasImage" : "atlasVideo", dyAdapter.getData().get(i).getPhoto());
                imageList.add(image);
            }
            Intent startIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
            startIntent.putExtra("count", position);
            startIntent.putExtra("ImageBean", imageList);
            startActivity(startIntent);
        });
        //图集
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With more than three atlas items, only three are shown. For example, with atlasSize
            // 7, position 2 opens UserAllAtlasActivity, while positions 0 and 1 open the viewer
            // over the three loaded items. With three or fewer items, every cell opens the viewer.
            if (atlasSize > 3) {
                if (position == 2) {
                    //查看全部
                    UserAllAtlasActivity.startActivity(mContext, userId + "");
                } else {
                    ArrayList<ImageSerializableBean2> imageList = new ArrayList<>();
                    for (int i = 0; i < videoAdapter.getData().size(); i++) {
                        ImageSerializableBean2 image = new ImageSerializableBean2(0, videoAdapter.getData().get(i).getPhotoType() == 1 ? "atlasImage" : "atlasVideo", videoAdapter.getData().get(i).getPhoto());
                        imageList.add(image);
                    }
                    Intent startIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
                    startIntent.putExtra("count", position);
                    startIntent.putExtra("ImageBean", imageList);
                    startActivity(startIntent);
                }
            } else {
                ArrayList<ImageSerializableBean2> imageList = new ArrayList<>();
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    ImageSerializableBean2 image = new ImageSerializableBean2(0, videoAdapter.getData().get(i).getPhotoType() == 1 ? "atlasImage" : "atlasVideo", videoAdapter.getData().get(i).getPhoto());
                    imageList.add(image);
                }
                Intent startIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
                startIntent.putExtra("count", position);
                startIntent.putExtra("ImageBean", imageList);
                startActivity(startIntent);
            }
        });
    }

    @Override
    public PersonalCenterlPresenter getmPresenterInstance() {
        return new PersonalCenterlPresenter();
    }

    @Override
    public void destroy() {
        // Pending handler messages are removed first so that none of them reach the player after
        // it is released below.
        mHandler.removeCallbacksAndMessages(null);
        // Clears the static field only if it still holds this screen, so a newer instance that has
        // replaced it is left in place.
        if (instance == this) {
            instance = null;
        }
        // Stops playback if it is running, then releases the player's resources.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    //接口返回错误  就会返回这个方法
    @Override
    public void reponseError(String message) {
        // Presenter errors are shown as a short toast with the message unchanged.
        myToast(message);
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    private WealthTitleBean wealthTitleBean;

    /**
     * Every dialog this screen shows is appended here, and dismissAllDialog walks the whole list.
     */
    private final List<DialogInterface> dialogs = new ArrayList<>();

    /**
     * The report or block chooser. Its choices come back through onReport and onBlock.
     */
    public void initBlockDialog() {
        ReportBlockDialog logOutDialog = new ReportBlockDialog(mContext);
        logOutDialog.setCanceledOnTouchOutside(true);
        logOutDialog.setDialogListener(this);
        logOutDialog.setCancelable(true);
        logOutDialog.show();
        dialogs.add(logOutDialog);
    }

    /**
     * Asks for confirmation before blocking. Confirming arrives in onSureBlock.
     */
    public void sureDialogShow() {
        SureBlockDialog dialog = new SureBlockDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.show();
        dialogs.add(dialog);
    }

    /**
     * Lets the user pick the call type. The choice arrives in onSelectVideoCall or
     * onSelectVoiceCall.
     */
    public void initSelectCallDialog() {
        ChatCallSelectDialog selectDialog = new ChatCallSelectDialog(mContext);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setDialogListener(this);
        selectDialog.setCancelable(true);
        selectDialog.show();
        dialogs.add(selectDialog);
    }

    /**
     * Shown when the restriction check returns sendFlag false. Its action leads to
     * onPersonalToAuth.
     */
    public void initPersonalNotAuthDialog() {
        PersonalNotAuthDialog dialog = new PersonalNotAuthDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    /**
     * The arguments go to the dialog unchanged. Its buttons lead to onCallToRecharge or to
     * onCallToInvite with the call type and gold.
     */
    public void initPersonalNotCoinsCallDialog(String currentGold, String time, String call) {
        PersonalNotCoinsCallDialog dialog = new PersonalNotCoinsCallDialog(mContext, currentGold, time, call);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            //返回
            finish();
        } else if (id == R.id.rl_personal_center_dy) {
            //查看最新心情
            Intent intent = new Intent(mContext, UserDynamicActivity.class);
            intent.putExtra("userId", userId + "");
            // Reads the nickname from mDetailInfoBean, so this tap needs the profile to have
            // loaded.
            intent.putExtra("userName", mDetailInfoBean.getData().getUserMessage().getNickName());
            startActivity(intent);
        } else if (id == R.id.personal_center_more) {
            //举报 拉黑
            initBlockDialog();
        } else if (id == R.id.rl_personal_voice) {
            //语音个签
            if (!isPlay) {
                // The icon switches to stop first. Any earlier player is released so that only one
                // player exists at a time.
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_stop);
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setDataSource(mDetailInfoBean.getData().getUserMessage().getVoiceSignatures());
                    // prepare() is synchronous, so the tap waits until the source is ready. Any
                    // exception, such as a bad source, resets the icon and isPlay, so the next tap
                    // tries again.
                    player.prepare();
                    player.start();
                    isPlay = true;
                    // Starts the repeating 200 progress updates on mHandler.
                    mHandler.sendEmptyMessage(200);
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                    isPlay = false;
                }
            } else {
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                // Queues a one-shot label refresh, then stops the player and clears isPlay so the
                // next tap takes the start branch.
                mHandler.sendEmptyMessage(400);
                player.stop();
                isPlay = false;
            }
        } else if (id == R.id.ll_personal_chat) {
            //点击聊天
            if (messageIsWaitingForReviewOrRejected()) return;
            // A male viewer opens the chat directly with the other user's hx id. A female viewer
            // does so only when authenticationType is "2". Otherwise the restriction check runs
            // with state 2, and unverifiedAstrictResponse decides what happens next.
            if (mGender.equals("1")) {
                //男
                ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
            } else {
                //女
                if (authenticationType.equals("2")) {
                    //已认证
                    ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                } else {
                    //未认证
                    mPresenter.unverifiedAstrict(access_token, "1", userId + "", 2, null);
                }
            }
        } else if (id == R.id.ll_personal_call) {
            //点击通话
            if (messageIsWaitingForReviewOrRejected()) return;
            // Both the microphone and camera permissions are checked. If either is missing, both
            // are requested. The select dialog opens only when both were already granted at tap
            // time, so after granting them the user has to tap again.
            boolean audioPermission = HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO);
            boolean videoPermission = HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA);
            if (!audioPermission || !videoPermission) {
                setPermission();
            }
            if (audioPermission && videoPermission) {
                initSelectCallDialog();
            }
        } else if (id == R.id.iv_personal_head) {
            //查看头像大图
            ArrayList<ImageSerializableBean2> imageList = new ArrayList<>();
            // Opens the viewer on a single image at index 0, using the full avatar, while the
            // header shows the thumbnail.
            ImageSerializableBean2 image = new ImageSerializableBean2(0, "atlasImage", mDetailInfoBean.getData().getUserMessage().getAvatar());
            imageList.add(image);
            Intent startIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
            startIntent.putExtra("count", 0);
            startIntent.putExtra("ImageBean", imageList);
            startActivity(startIntent);
        }
    }

    private void setPermission() {
        // The explain and forward-to-settings callbacks do nothing. After the request, any denied
        // permission shows a dialog whose confirm button opens the app's settings page.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> {
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (deniedList.size() > 0) {
                        initPermissionDialog();
                    }
                });
    }

    public void initPermissionDialog() {
        // The dialog cannot be closed by touching outside it. Only its confirm or cancel button
        // closes it.
        RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, "拒绝权限，无法使用通话功能");
        dialog.setDialogListener(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogs.add(dialog);
    }

    @Override
    public void onPermissionSure() {
        // Opens the app's settings page so permissions can be granted there, then closes the open
        // dialogs.
        HelperUtils.gotoAppDetailIntent(this);
        dismissAllDialog();
    }

    @Override
    public void onPermissionCancel() {
        dismissAllDialog();
    }

    public void getUserDetailResponse(UserDetailInfoBean detailInfoBean) {
        // When data is null the whole update is skipped, and mDetailInfoBean keeps its previous
        // value.
        final UserDetailInfoBean.DataDTO data = detailInfoBean.getData();
        if (data != null) {
            mDetailInfoBean = detailInfoBean;
            // The same thumbnail is loaded twice: blurred with radius 25 and sampling 3 for the
            // backdrop, and unchanged for the round head. Both use the placeholder while loading
            // and on error.
            UserDetailInfoBean.DataDTO.UserMessageDTO user = data.getUserMessage();
            //头像
            Glide.with(mContext)
                    .load(user.getAvatarThumbnail()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .placeholder(R.mipmap.page_iv_head_placeholder)
                    .error(R.mipmap.page_iv_head_placeholder)
                    .into(binding.ivPersonalHeadBig);

            Glide.with(this)
                    .load(user.getAvatarThumbnail()) //头像url
                    .placeholder(R.mipmap.page_iv_head_placeholder)//加载中图片
                    .error(R.mipmap.page_iv_head_placeholder)//加载错误图片
                    .into(binding.ivPersonalHead);

            //昵称
            binding.tvOneTitle.setText(user.getNickName());

            //距离
            if (data.getDistance() > 1000) {
                // Distances above 1000 are shown in kilometres with one decimal, so 1530 becomes
                // "1.5km". 500 or less shows "<500m", and 501 to 1000 is shown in metres, so
                // exactly 1000 shows "1000m".
                DecimalFormat df = new DecimalFormat("#0.0");
                String distance = df.format((double) data.getDistance() / 1000) + "km";
                binding.tvPersonalDistance.setText("距离您" + distance);
            } else if (data.getDistance() <= 500) {
                binding.tvPersonalDistance.setText("距离您<500m");
            } else {
                binding.tvPersonalDistance.setText("距离您" + data.getDistance() + "m");
            }

            //个签
            if (!TextUtils.isEmpty(user.getSignature())) {
                // The signature and its heading are shown together only when the signature text is
                // non-empty.
                binding.tvPersonalSignTips.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setText(user.getSignature());
            } else {
                binding.tvPersonalSign.setVisibility(View.GONE);
                binding.tvPersonalSignTips.setVisibility(View.GONE);
            }

            //语音个签
            if (!TextUtils.isEmpty(user.getVoiceSignatures())) {
                // The voice row appears only when a voice source exists. The label starts at the
                // total length until playback updates it.
                binding.rlPersonalVoice.setVisibility(View.VISIBLE);
                binding.tvPersonalVoice.setText((user.getVoiceTime() + " \""));
            } else {
                binding.rlPersonalVoice.setVisibility(View.GONE);
            }

            //微信
            infoList.clear();
            // infoList is cleared before rebuilding because the profile is requested again after a
            // greeting. Appending without clearing would duplicate every chip.
            String sexStr;
            // Sex 1 hides the contact row. Any other value shows it and sets up its label.
            if (user.getSex() == 1) {
                sexStr = "男";
                binding.llPersonalWechat.setVisibility(View.GONE);
            } else {
                sexStr = "女";
                binding.llPersonalWechat.setVisibility(View.VISIBLE);

                TextView infoTv = binding.tvPersonalWechat;
                // When already connected, the number is shown with a copy action. Otherwise the
                // "查看微信" label asks the presenter for free-connection info, which arrives in
                // onUserFreeConnection.
                if (data.isConnected()) {
                    onWeChatUnlocked(infoTv, data.getUserMessage().getWxNum());
                } else {
                    infoTv.setText("查看微信");
                    infoTv.setTextSize(17);
                    infoTv.setOnClickListener(v -> mPresenter.getUserFreeConnection(access_token));
                }
            }
            //性别 年龄
            Date date = HelperUtils.timeFormatToDate(user.getBron());
            String age = HelperUtils.getAgeFromDate(date);
            String ageStr = age + getString(R.string.year);
            infoList.add(sexStr + " " + ageStr);
            //地址
            if (!TextUtils.isEmpty(user.getLastCity())) {
                // The optional chips follow in order: city, height, weight, job, emotion state,
                // education, income. Empty strings and null numbers are skipped.
                infoList.add(user.getLastCity());
            }
            //身高
            if (user.getHeight() != null) {
                infoList.add(user.getHeight() + "");
            }
            //体重
            if (user.getWeight() != null) {
                infoList.add(user.getWeight() + "");
            }
            //行业
            if (!TextUtils.isEmpty(user.getJob())) {
                infoList.add(user.getJob());
            }
            //婚姻
            if (!TextUtils.isEmpty(user.getEmotionState())) {
                infoList.add(user.getEmotionState());
            }
            //学历
            if (!TextUtils.isEmpty(user.getEducation())) {
                infoList.add(user.getEducation());
            }
            //收入
            if (!TextUtils.isEmpty(user.getIncome())) {
                infoList.add(user.getIncome());
            }
            infoAdapter.notifyDataSetChanged();

            //真人认证
            if (user.getAuthenticationType() == 2) {
                // Authentication type 2 shows the verified icon and text. Any other value shows
                // the unverified ones.
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_on);
                binding.tvPersonalAuth.setText("真人已认证");
            } else {
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_off);
                binding.tvPersonalAuth.setText("真人未认证");
            }
            //实名认证
            if (user.isAuthentication()) {
                // Real-name status follows the boolean flag.
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_on);
                binding.tvPersonalRealname.setText("实名已认证");
            } else {
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_off);
                binding.tvPersonalRealname.setText("实名未认证");
            }
            //个人标签
            selectList.clear();
            // The tag is split on commas, so "a,b,c" gives three chips. When the tag is empty, the
            // heading and the list are hidden.
            if (!TextUtils.isEmpty(user.getDisplayTag())) {
                binding.personalCenterTagTip.setVisibility(View.VISIBLE);
                binding.personalCenterTagRv.setVisibility(View.VISIBLE);
                String[] tag = user.getDisplayTag().split(",");
                Collections.addAll(selectList, tag);
                adapter.notifyDataSetChanged();
            } else {
                binding.personalCenterTagTip.setVisibility(View.GONE);
                binding.personalCenterTagRv.setVisibility(View.GONE);
            }
            //财富 魅力称号
            HashMap<String, String> charmMap = new HashMap<>();
            // Both maps are keyed by the id as a string and take their titles from the male or
            // female tables according to the viewed user's sex. If two entries share an id, the
            // later one wins.
            HashMap<String, String> wealthMap = new HashMap<>();
            if (user.getSex() == 1) {
                for (int i = 0; i < wealthTitleBean.getMaleWealth().size(); i++) {
                    wealthMap.put(wealthTitleBean.getMaleWealth().get(i).getId() + "", wealthTitleBean.getMaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getMaleCharm().size(); i++) {
                    charmMap.put(wealthTitleBean.getMaleCharm().get(i).getId() + "", wealthTitleBean.getMaleCharm().get(i).getTitle());
                }
            } else {
                for (int i = 0; i < wealthTitleBean.getFemaleWealth().size(); i++) {
                    wealthMap.put(wealthTitleBean.getFemaleWealth().get(i).getId() + "", wealthTitleBean.getFemaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getFemaleCharm().size(); i++) {
                    charmMap.put(wealthTitleBean.getFemaleCharm().get(i).getId() + "", wealthTitleBean.getFemaleCharm().get(i).getTitle());
                }
            }
            // Each level's groupId picks the title from the matching map. For example, a wealth
            // groupId of 4 shows wealthMap.get("4") over page_wealth_title_bg4. A missing key
            // yields null, which shows as empty text. Ids outside 1 to 11 leave the background as
            // it was.
            int gid = data.getCharm().getLevel().getGroupId();
            int qgid = data.getWealth().getLevel().getGroupId();
            binding.tvWealthTitle.setText(wealthMap.get(qgid + ""));
            if (qgid == 1) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg1));
            }
            if (qgid == 2) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg2));
            }
            if (qgid == 3) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg3));
            }
            if (qgid == 4) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg4));
            }
            if (qgid == 5) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg5));
            }
            if (qgid == 6) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg6));
            }
            if (qgid == 7) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg7));
            }
            if (qgid == 8) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg8));
            }
            if (qgid == 9) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg9));
            }
            if (qgid == 10) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg10));
            }
            if (qgid == 11) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg11));
            }

            // The charm title follows the same lookup and background rule as the wealth title
            // above.
            binding.tvCharmTitle.setText(charmMap.get(gid + ""));
            if (gid == 1) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg1));
            }
            if (gid == 2) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg2));
            }
            if (gid == 3) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg3));
            }
            if (gid == 4) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg4));
            }
            if (gid == 5) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg5));
            }
            if (gid == 6) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg6));
            }
            if (gid == 7) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg7));
            }
            if (gid == 8) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg8));
            }
            if (gid == 9) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg9));
            }
            if (gid == 10) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg10));
            }
            if (gid == 11) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg11));
            }
        }
    }

    /**
     * Shows the number with a second line prompting a copy, at 14 sp. This replaces any earlier
     * click listener on the label.
     */
    private void onWeChatUnlocked(TextView infoTv, String wx) {
        infoTv.setText(String.format("%s\n点击复制", wx));
        infoTv.setTextSize(14);

        infoTv.setOnClickListener(v -> {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            // The clip's label and its text are both the number. Tapping again copies it again and
            // repeats the toast.
            ClipData clip = ClipData.newPlainText(wx, wx);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(PersonalCenterActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    public void dynamicPreviewResponse(DynamicPreviewBean body) {
        // Only the first page replaces the list. Later pages append, so paging keeps everything
        // already loaded.
        if (pageNum == 0) {
            dyList.clear();
        }
        if (body.getData() != null) {
            binding.rlPersonalCenterDy.setVisibility(View.VISIBLE);
            binding.personalCenterDyRv.setVisibility(View.VISIBLE);
            //展示动态
            binding.personalCenterDyTv.setText("最新动态(" + body.getData().getBbsNum() + ")");
            if (body.getData().getBbsPhotoList() != null) {
                dyList.addAll(body.getData().getBbsPhotoList());
            } else {
                // An empty first page hides the whole section. An empty later page leaves the
                // loaded items visible.
                if (pageNum == 0) {
                    binding.rlPersonalCenterDy.setVisibility(View.GONE);
                    binding.personalCenterDyRv.setVisibility(View.GONE);
                }
            }
            dyAdapter.notifyDataSetChanged();
        } else {
            // A null data field hides the section whatever the page number.
            binding.rlPersonalCenterDy.setVisibility(View.GONE);
            binding.personalCenterDyRv.setVisibility(View.GONE);
        }
    }

    public void getAtlasResponse(UserDepotBean body) {
        if (body.getData() != null) {
            binding.personalVideoRv.setVisibility(View.VISIBLE);
            binding.personalVideoTv.setVisibility(View.VISIBLE);
            //展示图集
            atlasSize = body.getData().size();
            int tmp = Math.min(body.getData().size(), 3);
            for (int i = 0; i < tmp; i++) {
                videoList.add(body.getData().get(i));
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            binding.personalVideoRv.setVisibility(View.GONE);
            binding.personalVideoTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBlock() {
        // Closes the chooser first, then either asks for confirmation or refuses to block oneself.
        dismissAllDialog();
        if (userId != mUesrId) {
            sureDialogShow();
        } else {
            myToast(getString(R.string.you_cant_pull_yourself_black));
        }
    }

    @Override
    public void onReport() {
        if (userId != mUesrId) {
            // Opens the report screen with type "1" and the viewed user's id. The dialogs are
            // closed in both branches.
            Intent intent = new Intent(mContext, ReportOtherActivity.class);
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
        // The presenter answers in disLikeUserIdResponse, which only shows a toast.
        mPresenter.disLikeUserId(access_token, userId); //拉黑
    }

    public void disLikeUserIdResponse(BaseResponseBean body) {
        myToast("该用户已拉黑");
    }

    public void giftReceivedResponse(GiftReceiverBean body) {
        if (body.getData() != null) {
            binding.tvPersonalCenterGift.setVisibility(View.VISIBLE);
            binding.personalCenterGiftRv.setVisibility(View.VISIBLE);
            //展示礼物
            giftList.addAll(body.getData());
            giftAdapter.notifyDataSetChanged();
        } else {
            binding.tvPersonalCenterGift.setVisibility(View.GONE);
            binding.personalCenterGiftRv.setVisibility(View.GONE);
        }
    }

    public void initGreetingNotGoldsDialog(String gold, String currentGold) {
        // Built from the greeting cost and the viewer's current gold. Its recharge button leads to
        // onSendGiftToRecharge.
        GreetingNotGoldsDialog dialog = new GreetingNotGoldsDialog(mContext, gold, currentGold);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    @Override
    public void onSendGiftToRecharge() {
        //去充值
        VoucherCenterActivity.start(this);
        dismissAllDialog();
    }

    public void homeGreetingsResponse(GreetingsBean body) {
        // Null data means the greeting went through, so the profile is fetched again. This
        // refreshes isGreetings and rebuilds the chips. Non-null data carries the cost and current
        // gold for the shortage dialog.
        if (body.getData() == null) {
            //打招呼成功 刷新
            mPresenter.getUserDetail(access_token, userId, "wealth,charm");
        } else {
            //打招呼金币不足
            initGreetingNotGoldsDialog(body.getData().getCost() + "", body.getData().getFromGold() + "");
        }
    }

    @Override
    public void onSelectVideoCall() {
        // A male viewer asks the presenter for a video call preview, answered in
        // callPreviewResponse. A verified female viewer copies the profile fields into locals now
        // and passes the launch to startCall. An unverified one closes the selector and runs the
        // restriction check with state 3 and the video call type.
        if (mGender.equals("1")) {
            //男
            mPresenter.callPreview(access_token, "video", YueMianMsgUtils.SINGLE_VIDEO_CALL);
        } else {
            //女
            if (authenticationType.equals("2")) {
                //已认证
                String avatar_id = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                String icon_url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String nick_name = mDetailInfoBean.getData().getUserMessage().getNickName();
                String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
                startCall(() -> ChatVideoCallSentActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), avatar_id, icon_url, nick_name, YueMianMsgUtils.SINGLE_VIDEO_CALL, address));

            } else {
                //未认证
                dismissAllDialog();
                mPresenter.unverifiedAstrict(access_token, "1", userId + "", 3, YueMianMsgUtils.SINGLE_VIDEO_CALL);
            }
        }
    }

    @Override
    public void onSelectVoiceCall() {
        // Same branching as the video case, with the voice type in each path.
        if (mGender.equals("1")) {
            //男
            mPresenter.callPreview(access_token, "voice", YueMianMsgUtils.SINGLE_VOICE_CALL);
        } else {
            //女
            if (authenticationType.equals("2")) {
                //已认证
                String avatar_id = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                String icon_url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String nick_name = mDetailInfoBean.getData().getUserMessage().getNickName();
                String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
                startCall(() -> ChatVideoCallSentActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), avatar_id, icon_url, nick_name, YueMianMsgUtils.SINGLE_VOICE_CALL, address));

            } else {
                //未认证
                dismissAllDialog();
                mPresenter.unverifiedAstrict(access_token, "1", userId + "", 3, YueMianMsgUtils.SINGLE_VOICE_CALL);
            }
        }
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication center and closes the dialogs.
        startActivity(AuthenticationCenterActivity.class);
        dismissAllDialog();
    }

    @Override
    public void onCallToRecharge() {
        //去充值
        VoucherCenterActivity.start(this);
        dismissAllDialog();
    }

    @Override
    public void onCallToInvite(String call, String gold) {
        // The selector and shortage dialogs are closed first. The gold string from the dialog must
        // still be above zero in startVideoCall.
        dismissAllDialog();
        startVideoCall(call, gold);
    }

    public void callPreviewResponse(CallPreviewBean body, String call) {
        // Closes the selector before anything else, even when the preview data is null, in which
        // case nothing more happens.
        dismissAllDialog();
        if (body.getData() != null) {
            int time = body.getData().getDuration();
            double gold = body.getData().getGold();
            // Voice calls need at least CALL_GOLD_40 and video calls at least CALL_GOLD_100. Below
            // that, the shortage dialog shows the gold to two decimals and the duration, and it
            // still offers to invite.
            if ((call.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold < YueMianMsgUtils.CALL_GOLD_40) || (call.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold < YueMianMsgUtils.CALL_GOLD_100)) {
                //金币不足
                initPersonalNotCoinsCallDialog(String.format(Locale.ROOT, "%.2f", gold), time + "", call);
            } else {
                // Locale.ROOT keeps '.' as the decimal separator, so Double.parseDouble in
                // startVideoCall can read the value back. For example, 12.5 becomes "12.50" and
                // then 12.5 again, where a comma locale would give "12,50".
                startVideoCall(call, String.format(Locale.ROOT, "%.2f", gold));
            }
        }
    }

    private void startVideoCall(String call, String gold) {
        // Any positive balance starts the call. "0.00" shows the recharge toast instead.
        if (Double.parseDouble(gold) > 0) {
            //开始通话
            String avatar_id = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
            String icon_url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            String nick_name = mDetailInfoBean.getData().getUserMessage().getNickName();
            String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
            startCall(() -> ChatVideoCallSentActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), avatar_id, icon_url, nick_name, call, address));
        } else {
            myToast("您的金币不足，请充值！");
        }
    }

    /**
     * The launch that was deferred while the overlay-permission settings screen is open.
     * onActivityResult runs it.
     */
    private Runnable pendingCall;

    /** The call window shows over other apps: without that permission the settings screen asks first, as in ChatActivity. */
    private void startCall(Runnable call) {
        if (Settings.canDrawOverlays(mContext)) {
            // When the permission is already granted, the launch runs at once.
            call.run();
        } else {
            pendingCall = call;
            // Request code 0 matches the check in onActivityResult.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored launch runs only on return from request 0 with the permission now granted. If
        // permission is still denied, no call starts.
        if (requestCode == 0 && Settings.canDrawOverlays(this) && pendingCall != null) {
            pendingCall.run();
        }
    }

    public void callPreviewError(String string) {
        // Closes the dialogs before showing the preview error as a toast.
        dismissAllDialog();
        myToast(string);
    }

    public void unverifiedAstrictResponse(UnverifiedAstrictBean body, int state, String video) {
        // A null data field does nothing. state 1 is the greeting path, 2 is chat and 3 is a call.
        // video is the call type and is used only by state 3.
        if (body.getData() != null) {
            if (body.getData().isSendFlag()) {
                if (state == 1) {
                    //是否打招呼
                    if (!mDetailInfoBean.getData().isGreetings()) {
                        mPresenter.homeGreetings(access_token, mDetailInfoBean.getData().getUserMessage().getUserId()); //打招呼
                    } else {
                        ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                    }
                } else if (state == 2) {
                    //聊天
                    ChatActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                } else if (state == 3) {
                    //通话
                    String avatar_id = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                    String icon_url = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                    String nick_name = mDetailInfoBean.getData().getUserMessage().getNickName();
                    String address = mDetailInfoBean.getData().getUserMessage().getLastCity();
                    startCall(() -> ChatVideoCallSentActivity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), avatar_id, icon_url, nick_name, video, address));
                }
            } else {
                // sendFlag false blocks the action and points to authentication instead.
                initPersonalNotAuthDialog();
            }
        }
    }

    public void onUserFreeConnection(UserFreeConnectionBean body) {
        UserFreeConnectionBean.DataDTO data = body.getData();

        // The dialog cannot be cancelled by a back press or an outside touch, so only its buttons
        // close it.
        ChatUnlockWxDialog dialog = new ChatUnlockWxDialog(mContext, data.getIsVip(), data.getFreeConnection(), data.getCommodityPrice());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogListener(new ChatUnlockWxDialog.OnClickListener() {
            @Override
            public void onBecomeVip() {
                //跳转vip会员中心
                VoucherCenterActivity.start(PersonalCenterActivity.this, 1);
                dialog.dismiss();
            }

            @Override
            public void onUnlocking() {
                // Purchases the number, answered in BuyUserWXResponse.
                mPresenter.BuyUserWX(access_token, userId);
            }

            @Override
            public void onPayment() {
                //判断金币数是否满足
                if (data.getUserGold().intValue() < data.getCommodityPrice().intValue()) {
                    myToast("金币不足, 请先充值");
                    //跳转充值
                    VoucherCenterActivity.start(PersonalCenterActivity.this);
                    dialog.dismiss();
                } else {
                    // With enough gold, payment reuses the same purchase request as onUnlocking.
                    onUnlocking();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        dialogs.add(dialog);
    }

    public void BuyUserWXResponse(BuyUserWXBean body) {
        BuyUserWXBean.DataDTO data = body.getData();
        // Writes the bought number into the contact label with its copy action, then closes every
        // dialog, including the unlock dialog.
        onWeChatUnlocked(binding.tvPersonalWechat, data.getWxNum());
        dismissAllDialog();
    }

    private void dismissAllDialog() {
        // Dismissing a dialog that is no longer showing has no visible effect, so walking the
        // whole list only closes those still open.
        for (DialogInterface dialogInterface : dialogs) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        }
    }
}
