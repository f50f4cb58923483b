/*
 * Shows one discovery post in detail and handles what the user can do with it: greet or chat with
 * its author, praise it, report it, delete it, view its media and open the author's profile.
 * initData reads the ids from the intent and asks the presenter for the post. The presenter
 * answers through getDynamicDetailResponse, which keeps the bean in mDetailBean and fills the
 * header, footer, praise list and media area. Most click handlers read mDetailBean, so they do
 * nothing until that first answer arrives. After a praise or delete succeeds, an EventBus event
 * carrying the list position is posted, and the "type" extra chooses which event class is used.
 */
package com.dorreno.yuemian.discover.view.normal;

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
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.databinding.ActivityDynamicDetailNormalBinding;
import com.dorreno.yuemian.discover.adapter.DetailPraiseAdapter;
import com.dorreno.yuemian.discover.adapter.NewestPhotoAdapter;
import com.dorreno.yuemian.discover.presenter.DynamicDetailNormalPresenter;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.MyDynamicEvent;
import com.dorreno.yuemian.event.NewestDynamicEvent;
import com.dorreno.yuemian.event.UserDynamicEvent;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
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
 * Implements the delete-dialog and not-authenticated-dialog listener interfaces, so both dialogs
 * report their button taps back to this activity.
 */
public class DynamicDetailNormalActivity extends BaseNormalActivity<DynamicDetailNormalPresenter> implements DeleteDynamicDialog.OnStateClickListener, PersonalNotAuthDialog.OnClickListener{
    private static final Logger log = LoggerFactory.getLogger(DynamicDetailNormalActivity.class);

    private ActivityDynamicDetailNormalBinding binding;
    private WaitingDialog waitingDialog;
    private DeleteDynamicDialog deleteDynamicDialog;

    /**
     * mUserId and mGender come from SharedUtil and are compared against the post author to block
     * actions on one's own post. bbsId is the post id from the intent, and it is reused to reload
     * the details after a praise.
     */
    private int mUserId,mGender,bbsId;
    private DetailPraiseAdapter adapter;
    private DynamicDetailBean mDetailBean;
    /**
     * position is the row index in the list that opened this screen, and -1 means no list event is
     * posted. type picks which event class carries that index.
     */
    private Integer position;
    private String type;

    @Override
    protected View getLayoutID() {
        // binding is created here and every later method reaches views through it. Each clickable
        // view is routed to the single onClick handler below.
        binding = ActivityDynamicDetailNormalBinding.inflate(getLayoutInflater());
        binding.dynamicTop.tvOneTitle.setText("动态详情");
        binding.dynamicTop.icBack.setOnClickListener(this);
        binding.lineHead.ivDiscoverMsg.setOnClickListener(this);
        binding.lineFoot.llDiscoverPraise.setOnClickListener(this);
        binding.lineFoot.llDiscoverReport.setOnClickListener(this);
        binding.ivDynamicDtContent.setOnClickListener(this);
        binding.lineFoot.ivDiscoverDelete.setOnClickListener(this);
        binding.lineHead.discoverHead.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Integer.parseInt throws NumberFormatException if the stored user id or gender, or the
        // bbsId or position string extras, are missing or not numeric. Because of this, position
        // has to be sent as a string even when it is "-1".
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());
        bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        type = getIntent().getStringExtra("type");

        // getDynamicDetailResponse clears and fills adapter, so initAdapter must already have run
        // by the time that callback arrives.
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(),bbsId);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        binding.dynamicDtPraiseRv.setLayoutManager(mLayoutManager);
        // Holds the users who praised the post, and its list is replaced on every detail response.
        adapter = new DetailPraiseAdapter(mContext,R.layout.item_detail_praise_normal);
        binding.dynamicDtPraiseRv.setAdapter(adapter);
    }

    @Override
    public DynamicDetailNormalPresenter getmPresenterInstance() {
        return new DynamicDetailNormalPresenter();
    }

    @Override
    public void reponseError(String erromsg) {
        myToast(erromsg);
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    /**
     * Builds a new WaitingDialog on each call, and the user cannot dismiss it by back or by
     * tapping outside. dialogCancel dismisses only the most recently built one.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    /**
     * Builds a fresh confirmation dialog on each call, and its two button callbacks arrive in
     * onDeleteDynamicSure and onDeleteDynamicCancel.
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


    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id for every view wired in getLayoutID.
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_discover_msg) {
            // mDetailBean is null until the first detail response, so a tap before then is
            // ignored.
            if (mDetailBean==null){
                return;
            }
            // Greeting oneself is refused only when both the user id and the sex match the
            // author's. A match on just one of them lets the tap continue.
            if (mDetailBean.getData().getBbs().getUserId() == mUserId && mDetailBean.getData().getBbs().getSex()==mGender){
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // When messageIsWaitingForReviewOrRejected returns true, the tap ends here with no
            // further action from this class.
            if (messageIsWaitingForReviewOrRejected()) {
                return;
            }
            // Gender 1 greets or opens chat directly, based on isGreetings. Any other gender does
            // the same only when the stored authentication type is "2". Otherwise the presenter
            // runs the unverified-restriction check, and its answer is handled in
            // unverifiedAstrictResponse.
            if (mGender==1){
                //男用户，已打过招呼跳转聊天，否则发送打招呼
                if (!mDetailBean.getData().isGreetings()){
                    mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
                }else {
                    ChatActivity.StartActivity(mContext,mDetailBean.getData().getHxId(),1);
                }
            }else {
                //女用户
                if (SharedUtil.getAuthenticationtype().equals("2")){
                    if (!mDetailBean.getData().isGreetings()){
                        mPresenter.homeGreetings(SharedUtil.getAccessToken(),mDetailBean.getData().getBbs().getUserId());
                    }else {
                        ChatActivity.StartActivity(mContext,mDetailBean.getData().getHxId(),1);
                    }
                }else {
                    //未认证-检测约束
                    mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(),"1",mDetailBean.getData().getBbs().getUserId()+"");
                }
            }
        } else if (id == R.id.ll_discover_praise) {
            if (mDetailBean==null){
                return;
            }
            if (mDetailBean.getData().getBbs().getUserId() == mUserId && mDetailBean.getData().getBbs().getSex()==mGender){
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // The result arrives in praiseResponse, which reloads the whole detail instead of
            // changing the icon and count locally.
            mPresenter.dynamicPraise(SharedUtil.getAccessToken(),bbsId);
        } else if (id == R.id.ll_discover_report) {
            if (mDetailBean==null){
                return;
            }
            // Reporting is refused when the author's sex equals the user's gender. The user id is
            // not compared here.
            if (mDetailBean.getData().getBbs().getSex()==mGender){
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            Intent intentReport = new Intent(mContext, ReportOtherNormalActivity.class);
            intentReport.putExtra("type", "2");
            // The report screen receives type "2" and the post id as informedId, both as strings.
            intentReport.putExtra("informedId", ""+mDetailBean.getData().getBbs().getBbsId());//动态id
            startActivity(intentReport);
        } else if (id == R.id.iv_dynamic_dt_content) {
            if (mDetailBean==null){
                return;
            }
            // Only the first photo entry is handed to the viewer, which opens at index 0.
            // Accessory type 1 is tagged atlasImage and type 2 atlasVideo, and any other value
            // adds nothing to the list.
            List <ImageSerializableBean2> imageBeans = new ArrayList <>();
            Intent priveIntent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
            priveIntent.putExtra("count", 0);
            priveIntent.putExtra("ImageBean", (Serializable) imageBeans);
            //1:图片,2：视频
            if (mDetailBean.getData().getPhoto().get(0).getAccessoryType()==1){
                imageBeans.add(new ImageSerializableBean2(0, "atlasImage", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            }else if (mDetailBean.getData().getPhoto().get(0).getAccessoryType()==2){
                imageBeans.add(new ImageSerializableBean2(0, "atlasVideo", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            }
            startActivity(priveIntent);
        } else if (id == R.id.iv_discover_delete) {
            // The delete icon is visible only on the user's own posts, because
            // getDynamicDetailResponse hides it on everyone else's.
            deleteDynamicDialogShow();
        } else if (id == R.id.discover_head) {
            if (mDetailBean==null){
                return;
            }
            // The profile screen opens only when HelperUtils.isFastClick2 returns true, and the
            // author's user id is passed as a string with type "Other".
            if (HelperUtils.isFastClick2()){
                Intent intentInfo = new Intent(mContext, PersonalCenterNormalActivity.class);
                intentInfo.putExtra("userId", ""+mDetailBean.getData().getBbs().getUserId());
                intentInfo.putExtra("type", "Other");
                startActivity(intentInfo);
            }
        }
    }

    /**
     * Called by the presenter with the loaded post. It stores the bean for the click handlers and
     * redraws the header, footer, praise list and media area, so calling it again after a praise
     * refreshes the screen from server data.
     */
    public void getDynamicDetailResponse(DynamicDetailBean bean) {
        mDetailBean = bean;
        DynamicDetailBean.DataDTO data = bean.getData();
        //头像
        String avatarThumbnail;
        // The thumbnail avatar is used when it is non-empty, and the full avatar is the fallback
        // when the thumbnail is null or empty.
        if(!TextUtils.isEmpty(data.getAvatarThumbnail())){
            avatarThumbnail = data.getAvatarThumbnail();
        }else{
            avatarThumbnail = data.getAvatar();
        }
        // Applies a center crop first and then 10-pixel rounded corners. The default person logo
        // is shown both while loading and on failure.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(avatarThumbnail)
                .apply(options)
                .placeholder(R.mipmap.ic_person_deault_logo)
                .error(R.mipmap.ic_person_deault_logo)
                .into(binding.lineHead.discoverHead);
        //动态发布人昵称
        binding.lineHead.discoverName.setText(data.getNickname());
        //男女性别
        if (data.getBbs().getSex() == 1) {
            // Sex 1 gets the ic_nan icon with the dbe7ff background and 4885FF text. Every other
            // value, including 0, gets the iv_nv set.
            binding.lineHead.ivDiscoverSex.setImageDrawable(getDrawable(R.mipmap.ic_nan));
            binding.lineHead.rlDiscoverAge.setBackground(getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            binding.lineHead.tvDiscoverAge.setTextColor(getColor(R.color.color_4885FF));
        } else {
            binding.lineHead.ivDiscoverSex.setImageDrawable(getDrawable(R.mipmap.iv_nv));
            binding.lineHead.rlDiscoverAge.setBackground(getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            binding.lineHead.tvDiscoverAge.setTextColor(getColor(R.color.color_FF487C));
        }

        //拼接发布时间和城市
        String spliceText;
        if (!TextUtils.isEmpty(data.getBbs().getCity())) {
            // For example, creation time "10:20" with city "A" gives "10:20 " followed by the
            // release_spot string and then "A". An empty or null city leaves only the time.
            spliceText = data.getBbs().getCreatTime() + " " +mContext.getString(R.string.release_spot) + data.getBbs().getCity();
        } else {
            spliceText = data.getBbs().getCreatTime();
        }
        binding.lineFoot.discoverSplicing.setText(spliceText);

        //是否点赞
        if (data.isPraiseFlag()) {
            binding.lineFoot.ivDiscoverPraise.setImageDrawable(mContext.getDrawable(R.mipmap.ic_dianzan_sel));
        } else {
            binding.lineFoot.ivDiscoverPraise.setImageDrawable(mContext.getDrawable(R.mipmap.ic_dianzan_dis));
        }
        //点赞数量
        if(data.getBbs().getVoteCount() > 0){
            // A count greater than zero is shown as the number. Zero or a negative count shows the
            // label 点赞 instead.
            binding.lineFoot.tvDiscoverPraise.setText(""+data.getBbs().getVoteCount());
        }else{
            binding.lineFoot.tvDiscoverPraise.setText("点赞");
        }

        //是否显示打招呼，删除
        if (mUserId == data.getBbs().getUserId()) {
            // On the user's own post, the greet icon and the report entry are hidden and delete is
            // shown. On other posts, delete is hidden, the report entry's visibility is left as it
            // was, and the icon shows chat or greet according to isGreetings.
            binding.lineHead.ivDiscoverMsg.setVisibility(View.GONE);
            binding.lineFoot.ivDiscoverDelete.setVisibility(View.VISIBLE);
            binding.lineFoot.llDiscoverReport.setVisibility(View.GONE);
        } else {
            binding.lineHead.ivDiscoverMsg.setVisibility(View.VISIBLE);
            binding.lineFoot.ivDiscoverDelete.setVisibility(View.GONE);
            //是否打招呼
            if (data.isGreetings()) {
                binding.lineHead.ivDiscoverMsg.setImageDrawable(getDrawable(R.mipmap.ic_sixin));
            } else {
                binding.lineHead.ivDiscoverMsg.setImageDrawable(getDrawable(R.mipmap.ic_dazhaohu));
            }
        }
        //判断头像右下角是否国家认证(2:是)
        if (data.getBbs().getAuthenticationType()==2) {
            // authenticationType 2 shows the badge on the avatar, while isAuthentication
            // separately controls the badge beside the name.
            binding.lineHead.ivDiscoverReality.setVisibility(View.VISIBLE);
        } else {
            binding.lineHead.ivDiscoverReality.setVisibility(View.GONE);
        }
        //是否真实认证
        if (data.isAuthentication()) {
            binding.lineHead.ivDiscoverName.setVisibility(View.VISIBLE);
        } else {
            binding.lineHead.ivDiscoverName.setVisibility(View.GONE);
        }

        //点赞人头像
        adapter.setNewInstance(new ArrayList <>());
        // The adapter is emptied first so that repeated responses do not stack praisers. A null
        // list hides the label, while an empty list still shows "0赞过你".
        if (data.getPraiseUser() != null){
            binding.tvPraiseSize.setVisibility(View.VISIBLE);
            binding.tvPraiseSize.setText(data.getPraiseUser().size()+"赞过你");
            adapter.addData(data.getPraiseUser());
        }else {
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
        if (data.getPhoto() != null) {
            // More than one entry uses the three-column grid. Exactly one entry uses the single
            // image view, with the play overlay only for accessory type 2. A null or empty photo
            // list leaves both media views as they were.
            if (data.getPhoto().size() > 1) {
                binding.llDynamicDtImage.setVisibility(View.GONE);
                binding.dynamicDtRv.setVisibility(View.VISIBLE);
                setMoreImageRecycleView(data);
            } else if (data.getPhoto().size() == 1) {
                //1:图片,2：视频
                if (data.getPhoto().get(0).getAccessoryType()==1) {
                    binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                    binding.dynamicDtRv.setVisibility(View.GONE);
                    binding.ivDynamicDtStop.setVisibility(View.GONE);
                    setOneImageData(data);
                }else if (data.getPhoto().get(0).getAccessoryType()==2){
                    binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                    binding.dynamicDtRv.setVisibility(View.GONE);
                    binding.ivDynamicDtStop.setVisibility(View.VISIBLE);
                    //视频
                    setVideoData(data);
                }
            }
        }
    }

    private void setVideoData(DynamicDetailBean.DataDTO data) {
        // A video's cover image is loaded, not the video itself, at a fixed 650 by 650 pixels
        // whatever the screen size.
        RelativeLayout.LayoutParams v1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v1.width = 650;
        v1.height = 650;
        binding.ivDynamicDtContent.setLayoutParams(v1);
        RequestOptions options= new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(data.getPhoto().get(0).getCover())
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivDynamicDtContent);
    }

    /**设置单张图片**/
    private void setOneImageData(DynamicDetailBean.DataDTO data) {
        String photo;
        RelativeLayout.LayoutParams v = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // A null first-photo size falls back to 450 by 650. Below 0.5 the width is a third of the
        // screen, and from 0.5 up to 1 it is half, both at height 650. A size of 1 or more uses
        // two thirds of the width and a third of the screen height. On a 1080 by 2340 screen, 0.4
        // gives 360x650, 0.8 gives 540x650 and 1.5 gives 720x780.
        if (data.getBbs().getFirstPhotoSize()!=null){
            //按首张图片的比例决定显示尺寸
            if (data.getBbs().getFirstPhotoSize() < 1) { //显示固定高度
                int width;
                if(data.getBbs().getFirstPhotoSize() < 0.5){//竖屏
                    width = (screenWidth / 3);
                }else{
                    width = (screenWidth / 2);
                }
                v.width = width;
                v.height = 650;
            } else {//显示图片宽度以手机尺寸2/3为标准
                int height = (heightPixels / 3);
                // Subtracting the rounded-down third gives the larger share. For a width of 1000
                // this is 1000 - 333 = 667, not 666.
                int width = screenWidth - (screenWidth / 3) ;
                v.width = width;
                v.height = height;
            }
        }else {
            v.width = 450;
            v.height = 650;
        }
        binding.ivDynamicDtContent.setLayoutParams(v);

        //优先使用缩略图
        if(!TextUtils.isEmpty(data.getPhoto().get(0).getPhotoThumbnail())){
            // Only the first entry is shown, and its thumbnail is preferred when one is present.
            photo = data.getPhoto().get(0).getPhotoThumbnail();
        }else{
            photo = data.getPhoto().get(0).getPhoto();
        }
        RequestOptions options= new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext)
                .load(photo)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivDynamicDtContent);

    }

    /**九宫格多张图片*/
    private void setMoreImageRecycleView(DynamicDetailBean.DataDTO data) {
        // Builds two lists in photo order. arrayList feeds the grid with thumbnails where present,
        // and imageBeans gives the viewer the full photo URLs, each tagged atlasImage whatever its
        // accessory type.
        List<String> arrayList = new ArrayList<>();
        List<ImageSerializableBean2> imageBeans=new ArrayList<>();
        for (int i = 0; i < data.getPhoto().size() ;i++){
            if(!TextUtils.isEmpty(data.getPhoto().get(i).getPhotoThumbnail())){
                arrayList.add(data.getPhoto().get(i).getPhotoThumbnail());
            }else{
                arrayList.add(data.getPhoto().get(i).getPhoto());
            }
            imageBeans.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(i).getPhoto()));
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.dynamicDtRv.setLayoutManager(manager);
        // A new NewestPhotoAdapter is created on each response. This local adapter hides the
        // praise adapter field inside this method.
        NewestPhotoAdapter adapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, arrayList);
        binding.dynamicDtRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // pos is the tapped grid index. Both lists follow the same photo order, so pos is also the
        // viewer's starting index in imageBeans.
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", pos);
            intent.putExtra("ImageBean", (Serializable) imageBeans);
            startActivity(intent);
        });
    }

    /**点赞结果*/
    public void praiseResponse(BaseResponseBean bean) {
        // The details are reloaded first, before the position check, so the icon and count always
        // come from the server.
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(),bbsId);
        if (position == -1) {
            return;
        }
        // A praise event carries action 1 and the list position. A type outside the three cases
        // posts nothing, and a null type throws NullPointerException in the string switch.
        switch (type) {
            case "newest"://首页最新动态点赞
                //发送到新数据
                NewestDynamicEvent dynamicEvent = new NewestDynamicEvent(1,position);
                EventBus.getDefault().post(dynamicEvent);
                break;
            case "myDynamic"://我的动态点赞
                // 发送到我的数据
                MyDynamicEvent myDynamicEvent = new MyDynamicEvent(1,position);
                EventBus.getDefault().post(myDynamicEvent);
                break;
            case "userDynamic": //会员动态点赞
                // 发送到会员动态数据
                log.error("-------动态点赞的结果---------");
                UserDynamicEvent eventUser = new UserDynamicEvent(1,position);
                EventBus.getDefault().post(eventUser);
                break;
        }
    }

    /**删除动态*/
    public void deleteDynamicResponse(BaseResponseBean bean) {
        // A delete event carries action 2 and the same position. finish runs after the switch, so
        // it is reached only when position is not -1.
        if (position == -1) {
            return;
        }
        switch (type) {
            case "newest"://首页最新动态删除
                NewestDynamicEvent dynamicEvent = new NewestDynamicEvent(2,position);
                EventBus.getDefault().post(dynamicEvent);
                break;
            case "myDynamic"://我的动态删除
                // 发送到我的数据
                MyDynamicEvent myDynamicEvent = new MyDynamicEvent(2,position);
                EventBus.getDefault().post(myDynamicEvent);
                break;
            case "userDynamic": //会员动态删除
                // 发送到会员动态数据
                UserDynamicEvent myEvent = new UserDynamicEvent(2,position);
                EventBus.getDefault().post(myEvent);
                break;
        }
        finish();
    }

    @Override
    public void onDeleteDynamicSure() {
        // This callback only dismisses the confirmation dialog.
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        // This callback dismisses the dialog and then sends the delete request with the loaded
        // post's id as a string. Nothing is sent if details have not loaded yet.
        deleteDynamicDialogCancel();
        if (mDetailBean !=null){
            mPresenter.deleteDynamic(SharedUtil.getAccessToken(),mDetailBean.getData().getBbs().getBbsId()+"");
        }
    }

    public void homeGreetingsResponse(GreetingsBean bean) {
        // After a successful greeting, the icon switches to the chat image and the cached flag is
        // set to true. The next tap on the icon then opens ChatActivity instead of greeting again.
        binding.lineHead.ivDiscoverMsg.setImageDrawable(mContext.getDrawable(R.mipmap.ic_sixin));
        mDetailBean.getData().setGreetings(true);
    }

    //未认证弹框
    private PersonalNotAuthDialog authDialog;
    /**
     * Builds the dialog fresh on each call, and the user can dismiss it by back or by tapping
     * outside. Its go-to-authentication button lands in onPersonalToAuth.
     */
    public void initPersonalNotAuthDialog() {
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
        // Opens the authentication center and then dismisses the dialog that triggered it.
        startActivity(AuthenticationCenterNormalActivity.class);
        notAuthDialogCancel();
    }

    /**未认证用户打招呼限制检查结果*/
    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean) {
        // Null data ends the handling, so neither a greeting nor the dialog happens. sendFlag true
        // follows the same greet-or-chat choice as the authenticated branch in onClick. false
        // shows the not-authenticated dialog.
        if (null == bean.getData()) {
            return;
        }
        if (bean.getData().isSendFlag()) {
            if (!mDetailBean.getData().isGreetings()) {
                mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
            }else {
                ChatActivity.StartActivity(mContext,mDetailBean.getData().getHxId(),1);
            }
        } else {
            initPersonalNotAuthDialog();
        }
    }
}
