/*
 * Shows one post with its author, media and praising users, and lets the viewer greet or chat with
 * the author, praise, report, open the media full screen, or delete their own post. initData reads
 * the extras and the logged-in user's id and sex, prepares the praise list and asks the presenter
 * for the detail. The presenter answers through getDynamicDetailResponse, which stores mDetailBean
 * and redraws the whole screen. Most click handlers read mDetailBean, so until the first detail
 * arrives they return without acting. Praise and delete results are passed on through EventBus to
 * the list named by the type extra.
 */
package com.dorreno.yuemian.audit.discover.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.discover.persenter.DynamicDetail2Presenter;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.databinding.ActivityDynamicDetailBinding;
import com.dorreno.yuemian.discover.adapter.DetailPraiseAdapter;
import com.dorreno.yuemian.discover.adapter.NewestPhotoAdapter;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.MyDynamicEvent;
import com.dorreno.yuemian.event.NewestDynamicEvent;
import com.dorreno.yuemian.event.UserDynamicEvent;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Post detail screen of the audit UI. Extras: bbsId and position as decimal strings, type naming
 * the list that opened it ("newest", "myDynamic" or "userDynamic"), so praise and delete results
 * can be posted back to that list at position.
 */
public class DynamicDetail2Activity extends BaseActivity<DynamicDetail2Presenter> implements DeleteDynamicDialog.OnStateClickListener {

    /**
     * Set in getLayoutID. initAdapter and every response handler reach the views only through it.
     */
    private ActivityDynamicDetailBinding binding;
    /**
     * A new dialog is built on each tap of the delete icon, and deleteDynamicDialogCancel
     * dismisses whichever one was shown last.
     */
    private DeleteDynamicDialog deleteDynamicDialog;

    /**
     * mUserId and mGender are the viewer's own id and sex from SharedUtil, compared with the
     * author's to decide which actions are allowed. bbsId is the post shown here and is reused for
     * the reload after a praise.
     */
    private int mUserId, mGender, bbsId;
    private DetailPraiseAdapter adapter;
    /**
     * Holds the last detail result and is null until the first response arrives, so handlers test
     * it before reading post data.
     */
    private DynamicDetailBean mDetailBean;
    /**
     * Row of this post in the opening list. A value of -1, like a null type, makes postToList post
     * nothing.
     */
    private Integer position;
    private String type;

    @Override
    protected View getLayoutID() {
        // Every tappable view gets this activity as its listener, and onClick tells them apart by
        // view id.
        binding = ActivityDynamicDetailBinding.inflate(getLayoutInflater());
        binding.dynamicTop.tvOneTitle.setText("动态详情");
        binding.dynamicTop.oneTitleReturn.setOnClickListener(this);
        binding.ivDynamicDtMsg.setOnClickListener(this);
        binding.llDynamicDtPraise.setOnClickListener(this);
        binding.llDynamicDtReport.setOnClickListener(this);
        binding.ivDynamicDtContent.setOnClickListener(this);
        binding.ivDynamicDtDelete.setOnClickListener(this);
        binding.dynamicDtHead.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // parseInt throws NumberFormatException when a stored value or an extra is missing or not
        // a decimal string, so the opener must always pass bbsId and position.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());
        bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        type = getIntent().getStringExtra("type");

        // The adapter has to exist before the request is sent, because getDynamicDetailResponse
        // fills it.
        initAdapter();
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(), bbsId);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.dynamicDtPraiseRv.setLayoutManager(mLayoutManager);
        adapter = new DetailPraiseAdapter(mContext, R.layout.item_detail_praise);
        binding.dynamicDtPraiseRv.setAdapter(adapter);
    }

    @Override
    public DynamicDetail2Presenter getmPresenterInstance() {
        return new DynamicDetail2Presenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    public void deleteDynamicDialogShow() {
        // This activity is the dialog's listener, so its two buttons reach onDeleteDynamicSure and
        // onDeleteDynamicCancel.
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        // Needs deleteDynamicDialogShow to have run first; otherwise the field is still null.
        deleteDynamicDialog.dismiss();
    }

    @Override
    public void destroy() {

    }

    /**
     * A post is the viewer's own when both the user id and the sex match the logged-in user.
     */
    private boolean isOwnPost() {
        // mDetailBean must be non-null here, and each caller checks that before calling.
        return mDetailBean.getData().getBbs().getUserId() == mUserId && mDetailBean.getData().getBbs().getSex() == mGender;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.iv_dynamic_dt_msg) {
            // Before the first detail response nothing is known about the author, so the tap is
            // ignored.
            if (mDetailBean == null) {
                return;
            }
            if (isOwnPost()) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            if (messageIsWaitingForReviewOrRejected()) {
                return;
            }
            // Not greeted yet: greet; already greeted: open the chat.
            if (!mDetailBean.getData().isGreetings()) {
                // homeGreetingsResponse later swaps the icon and sets the greetings flag, so the
                // next tap opens the chat instead of greeting again.
                mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
            } else {
                Chat2Activity.StartActivity(mContext, mDetailBean.getData().getHxId(), 1);
            }
        } else if (id == R.id.ll_dynamic_dt_praise) {
            if (mDetailBean == null) {
                return;
            }
            if (isOwnPost()) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // The result comes back in praiseResponse. The praise icon and count change only when
            // the detail reload that it triggers arrives.
            mPresenter.dynamicPraise(SharedUtil.getAccessToken(), bbsId);
        } else if (id == R.id.ll_dynamic_dt_report) {
            if (mDetailBean == null) {
                return;
            }
            // Only sex is compared here. Any post whose author has the viewer's sex value is
            // refused, and own posts are refused too.
            if (mDetailBean.getData().getBbs().getSex() == mGender) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            Intent intentReport = new Intent(mContext, ReportOtherActivity.class);
            // Report type "2" marks the reported item as a post; informedId is the post id.
            intentReport.putExtra("type", "2");
            intentReport.putExtra("informedId", "" + mDetailBean.getData().getBbs().getBbsId());
            startActivity(intentReport);
        } else if (id == R.id.iv_dynamic_dt_content) {
            // Only the first attachment opens from here. With several attachments this view is
            // hidden and the grid's own listener handles the taps.
            if (mDetailBean == null || mDetailBean.getData().getPhoto() == null || mDetailBean.getData().getPhoto().isEmpty()) {
                return;
            }
            List<ImageSerializableBean2> imageBeans = new ArrayList<>();
            //1:图片,2：视频
            if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 1) {
                imageBeans.add(new ImageSerializableBean2(0, "atlasImage", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            } else if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 2) {
                imageBeans.add(new ImageSerializableBean2(0, "atlasVideo", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            }
            // count is the index in imageBeans that the viewer shows first, which is always 0
            // here.
            Intent priveIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
            priveIntent.putExtra("count", 0);
            priveIntent.putExtra("ImageBean", (Serializable) imageBeans);
            startActivity(priveIntent);
        } else if (id == R.id.iv_dynamic_dt_delete) {
            // The dialog opens without checking mDetailBean. The confirming handler checks it
            // before it sends the delete.
            deleteDynamicDialogShow();
        } else if (id == R.id.dynamic_dt_head) {
            if (mDetailBean == null) {
                return;
            }
            // The profile opens only when isFastClick2 returns true; otherwise the tap does
            // nothing.
            if (HelperUtils.isFastClick2()) {
                Intent intentInfo = new Intent(mContext, PersonalCenter2Activity.class);
                intentInfo.putExtra("userId", "" + mDetailBean.getData().getBbs().getUserId());
                intentInfo.putExtra("type", "Other");
                startActivity(intentInfo);
            }
        }
    }

    /**
     * Fills the whole screen from one detail result. It runs again after every praise, so each
     * step sets both states of what it changes.
     */
    public void getDynamicDetailResponse(DynamicDetailBean bean) {
        // The bean is stored before drawing, so the click handlers see the latest praise and
        // greeting state.
        mDetailBean = bean;
        DynamicDetailBean.DataDTO data = bean.getData();
        //头像
        String avatarThumbnail;
        // The thumbnail is preferred. The full avatar is used when the thumbnail is null or empty.
        if (!TextUtils.isEmpty(data.getAvatarThumbnail())) {
            avatarThumbnail = data.getAvatarThumbnail();
        } else {
            avatarThumbnail = data.getAvatar();
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(avatarThumbnail)
                .apply(options)
                .placeholder(R.mipmap.ic_person_deault_logo)
                .error(R.mipmap.ic_person_deault_logo)
                .into(binding.dynamicDtHead);
        //动态发布人昵称
        binding.dynamicDtName.setText(data.getNickname());
        //男女性别
        if (data.getBbs().getSex() == 1) {
            binding.ivDynamicDtSex.setImageDrawable(getDrawable(R.mipmap.ic_nan));
            binding.rlDynamicDtAge.setBackground(getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            binding.tvDynamicDtAge.setTextColor(getColor(R.color.color_4885FF));
        } else {
            binding.ivDynamicDtSex.setImageDrawable(getDrawable(R.mipmap.iv_nv));
            binding.rlDynamicDtAge.setBackground(getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            binding.tvDynamicDtAge.setTextColor(getColor(R.color.color_FF487C));
        }

        //拼接发布时间和城市
        String spliceText;
        // With a city, the text is the creation time, a space, the release_spot text and the city.
        // Without one, only the time is shown.
        if (!TextUtils.isEmpty(data.getBbs().getCity())) {
            spliceText = data.getBbs().getCreatTime() + " " + mContext.getString(R.string.release_spot) + data.getBbs().getCity();
        } else {
            spliceText = data.getBbs().getCreatTime();
        }
        binding.dynamicDtSplicing.setText(spliceText);

        //是否点赞
        if (data.isPraiseFlag()) {
            binding.ivDynamicDtPraise.setImageDrawable(mContext.getDrawable(R.mipmap.ic_dianzan_sel));
        } else {
            binding.ivDynamicDtPraise.setImageDrawable(mContext.getDrawable(R.mipmap.ic_dianzan_dis));
        }
        //点赞数量
        if (data.getBbs().getVoteCount() > 0) {
            binding.tvDynamicDtPraise.setText("" + data.getBbs().getVoteCount());
        } else {
            binding.tvDynamicDtPraise.setText("点赞");
        }

        //是否显示打招呼，删除
        if (mUserId == data.getBbs().getUserId()) {
            binding.ivDynamicDtMsg.setVisibility(View.GONE);
            binding.ivDynamicDtDelete.setVisibility(View.VISIBLE);
            binding.llDynamicDtReport.setVisibility(View.GONE);
        } else {
            binding.ivDynamicDtMsg.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setVisibility(View.GONE);
            //是否打招呼
            if (data.isGreetings()) {
                binding.ivDynamicDtMsg.setImageDrawable(getDrawable(R.mipmap.ic_sixin));
            } else {
                binding.ivDynamicDtMsg.setImageDrawable(getDrawable(R.mipmap.ic_dazhaohu));
            }
        }
        //头像右下角是否国家认证(2:是)
        binding.ivDynamicDtReality.setVisibility(data.getBbs().getAuthenticationType() == 2 ? View.VISIBLE : View.GONE);
        //是否真实认证
        binding.ivDynamicDtName.setVisibility(data.isAuthentication() ? View.VISIBLE : View.GONE);

        //点赞人头像
        adapter.setNewInstance(new ArrayList<>());
        // The list is emptied first, so reloading after a praise doesn't add the same users twice.
        // A null praise list hides the counter, while an empty list shows "0赞过你".
        if (data.getPraiseUser() != null) {
            binding.tvPraiseSize.setVisibility(View.VISIBLE);
            binding.tvPraiseSize.setText(data.getPraiseUser().size() + "赞过你");
            adapter.addData(data.getPraiseUser());
        } else {
            binding.tvPraiseSize.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        //是否有文字内容
        if (!TextUtils.isEmpty(data.getBbs().getText())) {
            binding.tvDynamicDtContent.setVisibility(View.VISIBLE);
            binding.tvDynamicDtContent.setText(data.getBbs().getText());
        } else {
            binding.tvDynamicDtContent.setVisibility(View.GONE);
        }
        //图片
        if (data.getPhoto() != null && !data.getPhoto().isEmpty()) {
            // Several attachments always go to the grid, whatever their types. A single attachment
            // fills the image box, and the play mark is shown only for a video (type 2). A single
            // attachment of any other type changes none of these views.
            if (data.getPhoto().size() > 1) {
                binding.llDynamicDtImage.setVisibility(View.GONE);
                binding.dynamicDtRv.setVisibility(View.VISIBLE);
                setMoreImageRecycleView(data);
            } else if (data.getPhoto().get(0).getAccessoryType() == 1) {
                binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                binding.dynamicDtRv.setVisibility(View.GONE);
                binding.ivDynamicDtStop.setVisibility(View.GONE);
                setOneImageData(data);
            } else if (data.getPhoto().get(0).getAccessoryType() == 2) {
                binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                binding.dynamicDtRv.setVisibility(View.GONE);
                binding.ivDynamicDtStop.setVisibility(View.VISIBLE);
                setVideoData(data);
            }
        }
    }

    /**
     * The video cover is drawn at a fixed 650x650 pixels.
     */
    private void setVideoData(DynamicDetailBean.DataDTO data) {
        // The sizes are raw pixels, not dp, so the box covers a different share of the screen on
        // screens of different density.
        RelativeLayout.LayoutParams v1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v1.width = 650;
        v1.height = 650;
        binding.ivDynamicDtContent.setLayoutParams(v1);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(data.getPhoto().get(0).getCover())
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivDynamicDtContent);
    }

    /**
     * 设置单张图片. firstPhotoSize (width/height) picks the box: below 0.5 a third of the screen
     * wide, below 1 half, otherwise two thirds wide and a third of the screen high; null gives
     * 450x650.
     */
    private void setOneImageData(DynamicDetailBean.DataDTO data) {
        // Example on a 1080x2340 screen: a ratio of 0.4 gives 360x650, 0.8 gives 540x650 and 1.5
        // gives 720x780.
        RelativeLayout.LayoutParams v = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        if (data.getBbs().getFirstPhotoSize() != null) {
            if (data.getBbs().getFirstPhotoSize() < 1) {
                v.width = data.getBbs().getFirstPhotoSize() < 0.5 ? screenWidth / 3 : screenWidth / 2;
                v.height = 650;
            } else {
                v.width = screenWidth - (screenWidth / 3);
                v.height = heightPixels / 3;
            }
        } else {
            v.width = 450;
            v.height = 650;
        }
        binding.ivDynamicDtContent.setLayoutParams(v);

        //优先使用缩略图
        String photo;
        if (!TextUtils.isEmpty(data.getPhoto().get(0).getPhotoThumbnail())) {
            photo = data.getPhoto().get(0).getPhotoThumbnail();
        } else {
            photo = data.getPhoto().get(0).getPhoto();
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(photo)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivDynamicDtContent);
    }

    /**
     * 九宫格多张图片: the grid shows thumbnails, the viewer gets the full photos at the same index.
     */
    private void setMoreImageRecycleView(DynamicDetailBean.DataDTO data) {
        // Every viewer entry is typed atlasImage, even when the attachment is a video.
        List<String> arrayList = new ArrayList<>();
        List<ImageSerializableBean2> imageBeans = new ArrayList<>();
        for (int i = 0; i < data.getPhoto().size(); i++) {
            if (!TextUtils.isEmpty(data.getPhoto().get(i).getPhotoThumbnail())) {
                arrayList.add(data.getPhoto().get(i).getPhotoThumbnail());
            } else {
                arrayList.add(data.getPhoto().get(i).getPhoto());
            }
            imageBeans.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(i).getPhoto()));
        }
        // Three columns. The layout manager and the adapter are replaced on each detail reload.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.dynamicDtRv.setLayoutManager(manager);
        NewestPhotoAdapter photoAdapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, arrayList);
        binding.dynamicDtRv.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        // The listener captures this call's imageBeans, so the grid built by each reload opens
        // that reload's list.
        photoAdapter.setOnItemClickListener((adapter1, view, pos) -> {
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", pos);
            intent.putExtra("ImageBean", (Serializable) imageBeans);
            startActivity(intent);
        });
    }

    /**
     * 点赞结果: the detail is reloaded, and the list that opened this screen is told (code 1) to
     * toggle the praise of its row at position.
     */
    public void praiseResponse(BaseResponseBean bean) {
        // The list event is posted right away and doesn't wait for the reload to finish.
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(), bbsId);
        postToList(1);
    }

    /**
     * 删除动态: the originating list is told (code 2) to drop its row, then the screen closes.
     */
    public void deleteDynamicResponse(BaseResponseBean bean) {
        // The event goes out before finish, so the list can drop the row while this screen closes.
        postToList(2);
        finish();
    }

    private void postToList(int code) {
        // Any type other than the three cases below also posts nothing.
        if (position == -1 || type == null) {
            return;
        }
        switch (type) {
            case "newest":
                EventBus.getDefault().post(new NewestDynamicEvent(code, position));
                break;
            case "myDynamic":
                EventBus.getDefault().post(new MyDynamicEvent(code, position));
                break;
            case "userDynamic":
                EventBus.getDefault().post(new UserDynamicEvent(code, position));
                break;
        }
    }

    @Override
    public void onDeleteDynamicSure() {
        // This button only closes the dialog; no request is sent.
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        // As in the feed, the dialog's "cancel" callback is the confirming button.
        deleteDynamicDialogCancel();
        // The post id is taken from the loaded detail, not from bbsId. With no detail loaded yet,
        // the dialog just closes. deleteDynamicResponse then informs the list and finishes.
        if (mDetailBean != null) {
            mPresenter.deleteDynamic(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getBbsId() + "");
        }
    }

    public void homeGreetingsResponse(GreetingsBean bean) {
        // The response contents are not read. Setting the flag makes the next tap open the chat
        // through onClick.
        binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.ic_sixin));
        mDetailBean.getData().setGreetings(true);
    }
}
