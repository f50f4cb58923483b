/*
 * Shows one post in full and lets the viewer greet, praise, report, enlarge its media, open the
 * poster's page or delete their own post. getLayoutID builds the views and sends every click to
 * onClick. initData reads the signed-in user and the extras, then asks DynamicDetailPresenter for
 * the detail; the reply arrives in getDynamicDetailResponse and is kept in mDetailBean. Each
 * action goes through the presenter and returns in a matching response method. A praise reloads
 * the detail, a delete closes the screen, and both notify the opening list through EventBus.
 */
package com.dorreno.yuemian.discover.view;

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
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.databinding.ActivityDynamicDetailBinding;
import com.dorreno.yuemian.discover.adapter.DetailPraiseAdapter;
import com.dorreno.yuemian.discover.adapter.NewestPhotoAdapter;
import com.dorreno.yuemian.discover.presenter.DynamicDetailPresenter;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.MyDynamicEvent;
import com.dorreno.yuemian.event.NewestDynamicEvent;
import com.dorreno.yuemian.event.UserDynamicEvent;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.profile.view.AuthenticationCenterActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 动态详情. Extras (all Strings): bbsId, position ("-1" when opened from a push) and type, which
 * names the list ("newest", "myDynamic", "userDynamic") told about a praise or delete.
 */
public class DynamicDetailActivity extends BaseActivity<DynamicDetailPresenter> implements DeleteDynamicDialog.OnStateClickListener, PersonalNotAuthDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(DynamicDetailActivity.class);

    private ActivityDynamicDetailBinding binding;
    private DeleteDynamicDialog deleteDynamicDialog;
    private PersonalNotAuthDialog authDialog;

    /**
     * The signed-in user's id and gender are read once in initData and compared with the poster's
     * to decide what the viewer may do. bbsId is the post id from the extras, reused for every
     * reload and praise.
     */
    private int mUserId, mGender, bbsId;
    private DetailPraiseAdapter adapter;
    /**
     * The latest detail reply. It is null until the first one arrives, which is why onClick
     * ignores every control but back while it is null.
     */
    private DynamicDetailBean mDetailBean;
    /**
     * Raw extras are kept as Strings, and postListEvent parses position only when it is about to
     * send an event.
     */
    private String position;
    private String type;

    @Override
    protected View getLayoutID() {
        // Every listener is this activity, so onClick tells the controls apart by view id.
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
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value. The stored
        // user id, the gender and the bbsId extra must therefore all be numeric strings.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());
        bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
        position = getIntent().getStringExtra("position");
        type = getIntent().getStringExtra("type");

        // The praise adapter must exist before the request goes out, because
        // getDynamicDetailResponse fills it.
        initAdapter();
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(), bbsId);
    }

    private void initAdapter() {
        binding.dynamicDtPraiseRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new DetailPraiseAdapter(mContext, R.layout.item_detail_praise);
        binding.dynamicDtPraiseRv.setAdapter(adapter);
    }

    @Override
    public DynamicDetailPresenter getmPresenterInstance() {
        return new DynamicDetailPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void destroy() {

    }

    /**
     * A new dialog is built on each call and kept in the field so deleteDynamicDialogCancel can
     * dismiss it. Back closes it, but a touch outside does not.
     */
    public void deleteDynamicDialogShow() {
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        deleteDynamicDialog.dismiss();
    }

    private boolean isMyDynamic() {
        // Both the user id and the sex must match the signed-in user. mDetailBean must already be
        // set.
        return mDetailBean.getData().getBbs().getUserId() == mUserId && mDetailBean.getData().getBbs().getSex() == mGender;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back is handled before the null check, so the screen can be left while the detail is
        // still loading.
        if (id == R.id.one_title_return) {
            finish();
            return;
        }
        if (mDetailBean == null) {
            return;
        }
        if (id == R.id.iv_dynamic_dt_msg) {
            if (isMyDynamic()) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // Any greeting attempt stops here when messageIsWaitingForReviewOrRejected returns
            // true.
            if (messageIsWaitingForReviewOrRejected()) {
                return;
            }
            // 男用户或已认证用户：已打过招呼跳转聊天，否则发送打招呼；其他用户先检查未认证限制
            if (mGender == 1 || SharedUtil.getAuthenticationtype().equals("2")) {
                greetOrChat();
            } else {
                // The answer arrives in unverifiedAstrictResponse, which either continues to
                // greetOrChat or opens the not-verified dialog.
                mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "1", mDetailBean.getData().getBbs().getUserId() + "");
            }
        } else if (id == R.id.ll_dynamic_dt_praise) {
            if (isMyDynamic()) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // The praise state is not changed locally. praiseResponse reloads the whole detail to
            // show the new icon, count and praisers.
            mPresenter.dynamicPraise(SharedUtil.getAccessToken(), bbsId);
        } else if (id == R.id.ll_dynamic_dt_report) {
            // Reporting is refused whenever the poster's sex equals the viewer's, so this check
            // also covers the viewer's own posts.
            if (mDetailBean.getData().getBbs().getSex() == mGender) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            Intent intentReport = new Intent(mContext, ReportOtherActivity.class);
            intentReport.putExtra("type", "2");
            intentReport.putExtra("informedId", "" + mDetailBean.getData().getBbs().getBbsId());//动态id
            startActivity(intentReport);
        } else if (id == R.id.iv_dynamic_dt_content) {
            List<ImageSerializableBean2> imageBeans = new ArrayList<>();
            // Only the first attachment fills the single-media slot, and the viewer opens a
            // one-item list at index 0. If the accessory type is neither 1 nor 2, the list passed
            // is empty.
            DynamicDetailBean.DataDTO.PhotoDTO photo = mDetailBean.getData().getPhoto().get(0);
            //1:图片,2：视频
            if (photo.getAccessoryType() == 1) {
                imageBeans.add(new ImageSerializableBean2(0, "atlasImage", photo.getPhoto()));
            } else if (photo.getAccessoryType() == 2) {
                imageBeans.add(new ImageSerializableBean2(0, "atlasVideo", photo.getPhoto()));
            }
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) imageBeans);
            startActivity(intent);
        } else if (id == R.id.iv_dynamic_dt_delete) {
            deleteDynamicDialogShow();
        } else if (id == R.id.dynamic_dt_head) {
            if (HelperUtils.isFastClick2()) {
                Intent intentInfo = new Intent(mContext, PersonalCenterActivity.class);
                intentInfo.putExtra("userId", "" + mDetailBean.getData().getBbs().getUserId());
                intentInfo.putExtra("type", "Other");
                startActivity(intentInfo);
            }
        }
    }

    private void greetOrChat() {
        // Uses the cached greetings flag: first contact sends a greeting through the presenter,
        // and later taps open the chat with the poster's hxId.
        if (!mDetailBean.getData().isGreetings()) {
            mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
        } else {
            ChatActivity.StartActivity(mContext, mDetailBean.getData().getHxId(), 1);
        }
    }

    /**
     * Fills the whole screen from one detail result; it runs again after every praise.
     */
    public void getDynamicDetailResponse(DynamicDetailBean bean) {
        // Stored first, so onClick and the helpers below all read the same reply.
        mDetailBean = bean;
        DynamicDetailBean.DataDTO data = bean.getData();
        //头像
        String avatar = !TextUtils.isEmpty(data.getAvatarThumbnail()) ? data.getAvatarThumbnail() : data.getAvatar();
        // Centre-crop, then round the corners by 10 px. The placeholder is shown while loading and
        // on failure.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(avatar)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.dynamicDtHead);
        binding.dynamicDtName.setText(data.getNickname());
        //男女性别
        if (data.getBbs().getSex() == 1) {
            binding.ivDynamicDtSex.setImageDrawable(getDrawable(R.mipmap.page_dis_man));
            binding.rlDynamicDtAge.setBackground(getDrawable(R.drawable.rectangle_86c7fc_ra30));
        } else {
            binding.ivDynamicDtSex.setImageDrawable(getDrawable(R.mipmap.page_dis_woman));
            binding.rlDynamicDtAge.setBackground(getDrawable(R.drawable.rectangle_f99ec7_ra30));
        }
        //拼接发布时间和城市
        if (!TextUtils.isEmpty(data.getBbs().getCity())) {
            binding.dynamicDtSplicing.setText(data.getBbs().getCreatTime() + " " + getString(R.string.release_spot) + data.getBbs().getCity());
        } else {
            binding.dynamicDtSplicing.setText(data.getBbs().getCreatTime());
        }
        //是否点赞
        binding.ivDynamicDtPraise.setImageDrawable(getDrawable(data.isPraiseFlag() ? R.mipmap.page_dis_praise_on : R.mipmap.page_dis_praise_off));
        //点赞数量
        binding.tvDynamicDtPraise.setText(data.getBbs().getVoteCount() > 0 ? "" + data.getBbs().getVoteCount() : "点赞");
        //自己的动态显示删除，他人的显示打招呼/私信和举报
        if (mUserId == data.getBbs().getUserId()) {
            binding.ivDynamicDtMsg.setVisibility(View.GONE);
            binding.ivDynamicDtDelete.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setImageDrawable(getDrawable(R.mipmap.page_dis_delete));
            binding.llDynamicDtReport.setVisibility(View.GONE);
        } else {
            binding.ivDynamicDtMsg.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setVisibility(View.GONE);
            binding.llDynamicDtReport.setVisibility(View.VISIBLE);
            // The icon reflects whether a greeting was already sent, matching what greetOrChat
            // does on tap.
            binding.ivDynamicDtMsg.setImageDrawable(getDrawable(data.isGreetings() ? R.mipmap.page_dis_msg : R.mipmap.page_dis_hello));
        }
        //头像右下角是否真人认证(2:是)
        binding.ivDynamicDtReality.setVisibility(data.getBbs().getAuthenticationType() == 2 ? View.VISIBLE : View.GONE);
        //是否实名认证
        binding.ivDynamicDtName.setVisibility(data.isAuthentication() ? View.VISIBLE : View.GONE);
        //详情接口不区分签名帖，签名样式不显示
        binding.rlDynamicDtSign.setVisibility(View.GONE);
        binding.tvDisSignTime.setVisibility(View.GONE);
        binding.ivDynamicDtMarks.setVisibility(View.GONE);

        //点赞人头像
        adapter.setNewInstance(new ArrayList<>());
        if (data.getPraiseUser() != null) {
            binding.tvPraiseSize.setVisibility(View.VISIBLE);
            // For example, three praisers give "3赞过你".
            binding.tvPraiseSize.setText(data.getPraiseUser().size() + "赞过你");
            adapter.addData(data.getPraiseUser());
        } else {
            binding.tvPraiseSize.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        //文字内容
        if (!TextUtils.isEmpty(data.getBbs().getText())) {
            binding.tvDynamicDtContent.setVisibility(View.VISIBLE);
            binding.tvDynamicDtContent.setText(data.getBbs().getText());
        } else {
            binding.tvDynamicDtContent.setVisibility(View.GONE);
        }
        //图片
        if (data.getPhoto() == null || data.getPhoto().isEmpty()) {
            binding.llDynamicDtImage.setVisibility(View.GONE);
            binding.dynamicDtRv.setVisibility(View.GONE);
        } else if (data.getPhoto().size() > 1) {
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

    private void setVideoData(DynamicDetailBean.DataDTO data) {
        RelativeLayout.LayoutParams v = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.width = 650;
        // Fixed 650 x 650 px box. Only the cover image is loaded, and the caller has already made
        // ivDynamicDtStop visible.
        v.height = 650;
        binding.ivDynamicDtContent.setLayoutParams(v);
        loadContentImage(data.getPhoto().get(0).getCover());
    }

    /**设置单张图片**/
    private void setOneImageData(DynamicDetailBean.DataDTO data) {
        RelativeLayout.LayoutParams v = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Double firstPhotoSize = data.getBbs().getFirstPhotoSize();
        //按首张图片的宽高比决定显示尺寸
        if (firstPhotoSize != null) {
            // Below 1, the height stays 650 px and the width narrows: on a 1080 px wide screen,
            // 0.4 gives 360 px and 0.7 gives 540 px. At 1 or more, the box is two thirds of the
            // screen wide and a third high, for example 720 x 780 on 1080 x 2340.
            if (firstPhotoSize < 1) {
                v.width = firstPhotoSize < 0.5 ? dm.widthPixels / 3 : dm.widthPixels / 2;
                v.height = 650;
            } else {
                v.width = dm.widthPixels - dm.widthPixels / 3;
                v.height = dm.heightPixels / 3;
            }
        } else {
            // When the server gives no size, a fixed 450 x 650 px box is used.
            v.width = 450;
            v.height = 650;
        }
        binding.ivDynamicDtContent.setLayoutParams(v);
        //优先使用缩略图
        DynamicDetailBean.DataDTO.PhotoDTO photo = data.getPhoto().get(0);
        loadContentImage(!TextUtils.isEmpty(photo.getPhotoThumbnail()) ? photo.getPhotoThumbnail() : photo.getPhoto());
    }

    private void loadContentImage(String url) {
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivDynamicDtContent);
    }

    /**九宫格多张图片*/
    private void setMoreImageRecycleView(DynamicDetailBean.DataDTO data) {
        // The grid shows thumbnails (falling back to the full photo), while the viewer gets full
        // photo URLs in the same order, so the clicked position indexes both lists.
        List<String> thumbnails = new ArrayList<>();
        List<ImageSerializableBean2> imageBeans = new ArrayList<>();
        for (DynamicDetailBean.DataDTO.PhotoDTO photo : data.getPhoto()) {
            thumbnails.add(!TextUtils.isEmpty(photo.getPhotoThumbnail()) ? photo.getPhotoThumbnail() : photo.getPhoto());
            imageBeans.add(new ImageSerializableBean2(0, "atlasImage", photo.getPhoto()));
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.dynamicDtRv.setLayoutManager(manager);
        // A new adapter is built on every reload and replaces the previous one.
        NewestPhotoAdapter photoAdapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, thumbnails);
        binding.dynamicDtRv.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter1, view, pos) -> {
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            // The clicked index is passed as count, so the viewer opens at that picture.
            intent.putExtra("count", pos);
            intent.putExtra("ImageBean", (Serializable) imageBeans);
            startActivity(intent);
        });
    }

    /**点赞结果*/
    public void praiseResponse(BaseResponseBean bean) {
        // 重新加载详情，刷新点赞图标、数量和点赞人
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(), bbsId);
        // Posted without waiting for the reload, so the list is told to refresh its item while
        // this screen is still fetching.
        postListEvent(1);
    }

    /**删除动态*/
    public void deleteDynamicResponse(BaseResponseBean bean) {
        // The event goes out before finish, so the opening list drops the item as this screen
        // closes.
        postListEvent(2);
        finish();
    }

    /** Tells the list that opened this screen to update (1) or drop (2) the item at position. */
    private void postListEvent(int code) {
        // No event is sent when the screen came from a push (position "-1") or has no position or
        // type. A type other than the three below is also ignored.
        if (position == null || position.equals("-1") || type == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException if position is not numeric. For example,
        // type "myDynamic" with position "4" on a delete posts MyDynamicEvent(2, 4).
        Integer pos = Integer.valueOf(position);
        switch (type) {
            case "newest"://首页最新动态
                EventBus.getDefault().post(new NewestDynamicEvent(code, pos));
                break;
            case "myDynamic"://我的动态
                EventBus.getDefault().post(new MyDynamicEvent(code, pos));
                break;
            case "userDynamic"://会员动态
                log.error("-------会员动态的结果---------" + code);
                EventBus.getDefault().post(new UserDynamicEvent(code, pos));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteDynamicSure() {
        // The dialog's sure callback only dismisses it; the delete request is sent from
        // onDeleteDynamicCancel below.
        deleteDynamicDialogCancel();
    }

    //确认删除
    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        // The post id is taken from the loaded detail, and nothing is sent without it.
        if (mDetailBean != null) {
            mPresenter.deleteDynamic(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getBbsId() + "");
        }
    }

    public void homeGreetingsResponse(GreetingsBean bean) {
        // Marks the cached detail as greeted, so the next tap on the message icon opens the chat
        // instead of greeting again.
        binding.ivDynamicDtMsg.setImageDrawable(getDrawable(R.mipmap.page_dis_msg));
        mDetailBean.getData().setGreetings(true);
    }

    //未认证弹框
    public void initPersonalNotAuthDialog() {
        // This dialog closes on a touch outside as well as on back, unlike the delete dialog.
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    @Override
    public void onPersonalToAuth() {//去认证
        startActivity(AuthenticationCenterActivity.class);
        notAuthDialogCancel();
    }

    /**未认证用户打招呼限制检查结果*/
    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean) {
        // A reply without data is dropped, and no greeting, chat or dialog follows.
        if (bean.getData() == null) {
            return;
        }
        // When sendFlag is true, the unverified user carries on as a male or verified user would;
        // when false, the verification prompt is shown instead.
        if (bean.getData().isSendFlag()) {
            greetOrChat();
        } else {
            initPersonalNotAuthDialog();
        }
    }
}
