/*
 * Shows one user's posts in a paged, pull-to-refresh list and keeps that list in step with likes
 * and deletions made here or on a detail screen. onResume and pull-to-refresh request page 0, and
 * load-more requests the next page of 10. findUserDynamicResponse clears the rows for page 0 and
 * turns each post into a row type chosen by its attachments. Taps on like or delete store
 * clickPos, which praiseResponse, the delete dialog callback and deleteDynamicResponse read later.
 * A MyDynamicEvent, received through EventBus between onAttach and onDetach, applies the same like
 * toggle or removal at a given position.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.discover.view.DynamicDetail2Activity;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.databinding.FragmentMyDynamicBinding;
import com.dorreno.yuemian.discover.adapter.normal.DiscoverNormalAdapter;
import com.dorreno.yuemian.discover.view.normal.DynamicDetailNormalActivity;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.MyDynamicEvent;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.profile.presenter.MyDynamicPresenter;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功   能: 我的动态
 */
public class MyDynamicFragment extends BaseFragment <MyDynamicPresenter> implements DeleteDynamicDialog.OnStateClickListener {
    private static final Logger log = LoggerFactory.getLogger(MyDynamicFragment.class);//日志

    private FragmentMyDynamicBinding binding;

    private DiscoverNormalAdapter adapter;
    private String access_token;
    private DeleteDynamicDialog deleteDynamicDialog;//删除动态弹窗
    /**
     * Row index of the last like or delete tap; praiseResponse, onDeleteDynamicCancel and
     * deleteDynamicResponse all act on whichever row was tapped last.
     */
    private int clickPos;//点击的位置
    /**
     * Zero-based page sent with each request; when it is 0 the response replaces the rows instead
     * of appending to them.
     */
    private int pageNum = 0;//页码
    private int mUserId;//用户id

    //传参:用户id
    public MyDynamicFragment(int id)
    {
        this.mUserId=id;
        // Also kept in the arguments, which a fragment recreated by the system gets back.
        Bundle args = new Bundle();
        args.putInt("userId", id);
        setArguments(args);
    }

    // Used when the system recreates the fragment; onCreateView reads the id from the arguments.
    public MyDynamicFragment()
    {
    }




    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentMyDynamicBinding.inflate(inflater,container,false);
        // Precondition: the arguments must be set. requireArguments throws when there are none,
        // and a missing userId key reads as 0.
        mUserId = requireArguments().getInt("userId");

        //普通模式,布局背景等设置
        if (SharedUtil.isNormalMode())
        {
            binding.rlFoot.setBackgroundResource(R.color.white);
        }

        // Read once per view creation and reused by every presenter call in this fragment.
        access_token = SharedUtil.getAccessToken();//token
        // initAdapter must run before clickListener, which attaches its listeners to the adapter
        // created here.
        initAdapter();
        setSmartRefresh();
        clickListener();
        return binding.getRoot();
    }


    private void initAdapter() {

        LinearLayoutManager manager=new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL,false);
        binding.myDynamicRv.setLayoutManager(manager);
        //布局刷新的时候不刷新子View,(刷新会闪烁)
        ((SimpleItemAnimator) Objects.requireNonNull(binding.myDynamicRv.getItemAnimator())).setSupportsChangeAnimations(false);
        //适配器
        adapter=new DiscoverNormalAdapter(getActivity());
        binding.myDynamicRv.setAdapter(adapter);
    }


    /**
     * 下拉刷新
     */
    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Reset to 0 so findUserDynamicResponse clears the old rows before adding the new
            // ones.
            pageNum = 0;
            //查询用户动态
            mPresenter.findUserDynamic(access_token, mUserId, pageNum, 10);
            // The header animation stops after a fixed 1000 ms, whenever the response actually
            // arrives.
            refreshlayout.finishRefresh(1000);
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Advanced before the request, e.g. from 0 to 1, so the response is appended rather
            // than clearing the list.
            pageNum++;
            //查询用户动态
            mPresenter.findUserDynamic(access_token, mUserId, pageNum, 10);
            refreshlayout.finishLoadMore(1000);
        });
    }

    //点击事件
    private void clickListener() {

        //item点击事件,跳转详情
        adapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent;

            // The mode string picks which detail screen opens; any value other than normalMode
            // opens the other one.
            if (SharedUtil.getAuditmode().equals("normalMode"))
            {
                //跳转到动态详情页-普通模式
                intent = new Intent(requireActivity(), DynamicDetailNormalActivity.class);
            }else
            {
                //跳转到动态详情页
                intent = new Intent(requireActivity(), DynamicDetail2Activity.class);
            }
            // The extras are built as strings by concatenation, so the receiving screen gets text,
            // not numbers.
            intent.putExtra("bbsId", "" + this.adapter.getItem(position).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "myDynamic");
            intent.putExtra("position", "" + position);
            startActivity(intent);
        });


        //子控件点击事件
        adapter.addChildClickViewIds(R.id.ll_discover_praise);
        adapter.addChildClickViewIds(R.id.iv_discover_delete);
        adapter.addChildClickViewIds(R.id.discover_head);
        // One listener serves all three registered child ids and branches on the id of the clicked
        // view.
        adapter.setOnItemChildClickListener((adapter, view, position1) -> {
            //item数据
            BbsNewestDynamicBean.DataDTO.BbsDTO dataDTO = ((NewestDynamicEntity) adapter.getData().get(position1)).getDataDTO().getBbs();
            //点赞
            if (view.getId() == R.id.ll_discover_praise) {
                // Stored so that praiseResponse updates this row once the server answers.
                clickPos = position1;
                mPresenter.dynamicPraise(access_token, dataDTO.getBbsId());
            }
            //删除动态
            if (view.getId() == R.id.iv_discover_delete) {
                // Stored before the dialog opens; the confirming callback reads it to choose which
                // post to delete.
                clickPos = position1;

                //删除弹窗
                deleteDynamicDialogShow();
            }
            //进入他人主页
            if (view.getId() == R.id.discover_head) {
                //防快速点击
                if (HelperUtils.isFastClick2())
                {
                    Intent intent;

                    if (SharedUtil.getAuditmode().equals("normalMode"))
                    {
                        //跳转到个人主页-普通模式
                        intent = new Intent(requireActivity(), PersonalCenterNormalActivity.class);
                    }else
                    {
                        //跳转到个人主页
                        intent = new Intent(requireActivity(), PersonalCenter2Activity.class);
                    }

                    // The profile opened is for mUserId, the user whose posts are listed, not an
                    // id read from the tapped row.
                    intent.putExtra("userId", mUserId + "");
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads page 0, which drops any later pages loaded before.
        pageNum = 0;//页数

        //查询用户动态
        mPresenter.findUserDynamic(access_token, mUserId, pageNum, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the views are not held after destruction; findUserDynamicResponse checks
        // binding for null because a response can arrive after this.
        binding=null;
    }


    @Override
    public void onDetach()
    {
        //防止内存泄漏
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }



    @Override
    public MyDynamicPresenter getmPresenterInstance () {
        return new MyDynamicPresenter();//初始化Presenter
    }

    /**
     * pageNum is left unchanged here, so the next load-more asks for the page after the failed
     * one.
     */
    public void reponseError(String error)
    {
        myToast(error);
    }

    private void myToast(String msg){
        // requireActivity throws when the fragment is no longer attached to an activity.
        ToastUtil.showShort(requireActivity(),msg);
    }


    //删除动态弹窗
    public void deleteDynamicDialogShow() {
        // A new dialog is built on each delete tap, and it replaces the one that
        // deleteDynamicDialogCancel dismisses.
        deleteDynamicDialog = new DeleteDynamicDialog(requireActivity());
        // Touches outside the dialog are ignored, while the back key can still close it.
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    //取消删除动态弹窗
    public void deleteDynamicDialogCancel() {
        // deleteDynamicDialogShow must have run first, otherwise this field is still null.
        deleteDynamicDialog.dismiss();
    }


    //查询用户动态
    public void findUserDynamicResponse(BbsNewestDynamicBean bean) {
        //刷新
        if (pageNum == 0) {
            // For page 0 a new empty list replaces all rows, e.g. after a pull-to-refresh.
            adapter.setNewInstance(new ArrayList<>());//先清空数据
        }
        // Only null data counts as no result; an empty non-null list still takes this branch and
        // hides the empty-state view.
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // The row type follows the photo list. No photos or an empty list gives 0, more
                // than one gives 2, and a single entry gives 1 or 4 for accessoryType 1 or 2. A
                // single entry of any other type adds no row.
                if (bean.getData().get(i).getPhoto() == null || bean.getData().get(i).getPhoto().isEmpty()) {//无图片
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 0));
                } else {
                    if (bean.getData().get(i).getPhoto().size() > 1) {//多图
                        adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 2));
                    } else {
                        if (bean.getData().get(i).getPhoto().get(0).getAccessoryType()==1) {//一张图
                            adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 1));
                        } else if (bean.getData().get(i).getPhoto().get(0).getAccessoryType()==2) {//音频
                            adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 4));
                        }
                    }
                }
            }

            if (binding != null) {
                binding.rlDynamicNotData.setVisibility(View.GONE);//暂无更多数据
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // On page 0 with no data the empty-state view appears; on a later page a toast says
            // there is nothing more.
            if (pageNum == 0) {
                if (binding!=null)
                {
                    binding.rlDynamicNotData.setVisibility(View.VISIBLE);//暂无更多数据
                }
            }
            if (pageNum != 0) {
                myToast(getString(R.string.discover_no_more));
            }
        }
    }


    //动态点赞返回
    public void praiseResponse(BaseResponseBean bean) {
        // Flips the stored like flag and moves the vote count one step in the new direction, e.g.
        // 5 votes while unliked becomes liked with 6. The response body is not read.
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();//数据
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(clickPos).getDataDTO().getBbs();//数据
        dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
        bbs.setVoteCount(dataDTO.isPraiseFlag()?(bbs.getVoteCount()+1) : (bbs.getVoteCount() - 1));
        // Wraps the same data in a new entity with the same item type, so the adapter treats the
        // row as replaced.
        adapter.setData(clickPos, new NewestDynamicEntity(dataDTO, (adapter.getItem(clickPos)).getItemType()));

        adapter.notifyItemChanged(clickPos);//adapter只是局部刷新，而不是整体刷新
    }

    //删除动态返回
    public void deleteDynamicResponse(BaseResponseBean bean)
    {
        // The rows below clickPos shift up by one, so any position stored earlier now points one
        // row lower.
        adapter.removeAt(clickPos);//删除成功后移除该条
        adapter.notifyDataSetChanged();
    }

    //Event事件,我的动态页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MyDynamicEvent event)
    {

        log.error("-------详情页操作-----刷新-----------");

        // pos indexes this adapter directly, so it must still match the row the event refers to.
        int pos= event.getPos();//位置
        //点赞
        if (event.getType()==1)
        {
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();//数据
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(pos).getDataDTO().getBbs();//数据
            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbs.setVoteCount(dataDTO.isPraiseFlag()?(bbs.getVoteCount()+1) : (bbs.getVoteCount() - 1));
            adapter.setData(pos, new NewestDynamicEntity(dataDTO, (adapter.getItem(pos)).getItemType()));
            adapter.notifyItemChanged(pos);//adapter只是局部刷新，而不是整体刷新

        }else
        {
            //删除
            adapter.removeAt(pos);
            adapter.notifyDataSetChanged();
        }

    }


    //删除动态弹窗回调
    //取消
    @Override
    public void onDeleteDynamicSure() {
        // Only closes the dialog; no request is sent.
        deleteDynamicDialogCancel();
    }

    //确认
    @Override
    public void onDeleteDynamicCancel() {
        // Closes the dialog, then asks for the post at clickPos to be deleted; the row goes only
        // when deleteDynamicResponse runs.
        deleteDynamicDialogCancel();
        //删除动态
        mPresenter.deleteDynamic(access_token,""+ adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId());

    }
}
