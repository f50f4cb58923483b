/*
 * Shows the newest-posts feed as a paged list and lets the user like, report, delete or greet from
 * a post, and open a post or its author. Pages are requested through Discover2Presenter, which
 * calls back into bbsNewestDynamicResponse, praiseResponse, deleteDynamicResponse,
 * homeGreetingsResponse or reponseError. The refresh, load-more and onResume paths share pageNum
 * with the response handler: 0 replaces the list, while higher values append to it. clickPos
 * records the row of the last child click, and later responses and dialog callbacks act on that
 * row. An EventBus subscription applies like and removal events to rows by position.
 */
package com.dorreno.yuemian.audit.discover.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.discover.persenter.Discover2Presenter;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.databinding.FragmentDiscoverBinding;
import com.dorreno.yuemian.discover.adapter.DiscoverAdapter;
import com.dorreno.yuemian.discover.view.DiscoverReleaseActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.NewestDynamicEvent;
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

public class Discover2Fragment extends BaseFragment<Discover2Presenter> implements DeleteDynamicDialog.OnStateClickListener {
    private FragmentDiscoverBinding binding;
    private static final Logger log = LoggerFactory.getLogger(Discover2Fragment.class);
    private String access_token;
    /**
     * Holds the page last requested. Refresh and onResume reset it to 0 and load-more increments
     * it; it is read again when the reply arrives to choose between replacing and appending.
     */
    private int pageNum = 0;
    private DiscoverAdapter adapter;
    private Integer mUserId;
    private int mGender;
    private DeleteDynamicDialog deleteDynamicDialog;
    /**
     * Adapter position of the most recent child click. Praise, greeting and delete replies and the
     * delete dialog all act on this row, so a second click before a reply arrives moves their
     * target.
     */
    private int clickPos;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the unregister call in onDetach, so NewestDynamicEvent posts are received
        // for the whole time the fragment is attached, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentDiscoverBinding.inflate(inflater,container,false);
        access_token = SharedUtil.getAccessToken();
        // User id and gender are parsed from stored strings; Integer.parseInt throws
        // NumberFormatException if either is missing or not numeric.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());

        binding.disBtn.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), DiscoverReleaseActivity.class));
        });
        initAdapter();
        clickListener();
        setSmartRefresh();
        return binding.getRoot();
    }
    private void initAdapter(){
        LinearLayoutManager manager=new LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false);
        binding.discoverRv.setLayoutManager(manager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.discoverRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverAdapter(requireActivity());
        binding.discoverRv.setAdapter(adapter);
    }
    private void clickListener()
    {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), DynamicDetail2Activity.class);
            // The post id and row position are passed to the detail screen as strings, together
            // with the type "newest".
            intent.putExtra("bbsId",""+this.adapter.getItem(position).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type","newest");
            intent.putExtra("position",""+position);
            startActivity(intent);
        });

        adapter.addChildClickViewIds(R.id.ll_discover_praise);//点赞
        adapter.addChildClickViewIds(R.id.ll_discover_report);//举报
        adapter.addChildClickViewIds(R.id.iv_discover_msg);//打招呼/私信
        adapter.addChildClickViewIds(R.id.iv_discover_delete);//删除
        adapter.addChildClickViewIds(R.id.discover_head);//个人中心

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is read as a NewestDynamicEntity, and clickPos is set before the branches,
            // so a later praise, greeting or delete reply applies to this row.
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = ((NewestDynamicEntity)this.adapter.getData().get(position)).getDataDTO().getBbs();
            clickPos = position;

            if (view.getId() == R.id.ll_discover_praise) {
                //进行点赞功能
                mPresenter.dynamicPraise(access_token, bbs.getBbsId());
            }
            if (view.getId() == R.id.ll_discover_report) {
                Intent intent = new Intent(getActivity(), ReportOtherActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbs.getBbsId());
                startActivity(intent);
            }
            if (view.getId() == R.id.iv_discover_msg) {
                // 未打过招呼则先打招呼，否则进入聊天
                if (!((NewestDynamicEntity)this.adapter.getData().get(position)).getDataDTO().isGreetings()) {
                    mPresenter.homeGreetings(access_token, ((NewestDynamicEntity)this.adapter.getData().get(position)).getDataDTO().getBbs().getUserId());
                }else {
                    Chat2Activity.StartActivity(requireActivity(),((NewestDynamicEntity)this.adapter.getData().get(position)).getDataDTO().getHxId(),1);
                }
            }
            if (view.getId() == R.id.iv_discover_delete) {
                //删除功能
                deleteDynamicDialogShow();
            }
            if (view.getId() == R.id.discover_head) {
                //进行跳转到另一个个人中心
                Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + this.adapter.getItem(position).getDataDTO().getBbs().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            } });
    }
    private void setSmartRefresh(){
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh goes back to page 0, so the response clears the list before filling
            // it.
            pageNum = 0;
            mPresenter.bbsNewestDynamic(access_token,pageNum,20);
            // The header closes after 1000 ms whether or not the reply has arrived.
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more asks for the next page of 20. For example, after two load-mores pageNum is
            // 2 and that reply is appended.
            pageNum ++;
            mPresenter.bbsNewestDynamic(access_token,pageNum,20);
            refreshlayout.finishLoadMore(1000);
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail, release or report screens, reloads the
        // first page and so rebuilds the list.
        pageNum = 0;
        mPresenter.bbsNewestDynamic(access_token, pageNum,20);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released here; the adapter and its data stay in their field.
        binding=null;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * 创建Presenter
     */
    @Override
    public Discover2Presenter getmPresenterInstance() {
        return new Discover2Presenter();
    }
    public void reponseError(String message) {
        myToast(message);
    }
    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }
    public void deleteDynamicDialogShow() {
        deleteDynamicDialog = new DeleteDynamicDialog(requireActivity());
        // Touching outside does not close the dialog, but the back key does because it stays
        // cancelable.
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }
    public void deleteDynamicDialogCancel() {
        deleteDynamicDialog.dismiss();
    }

    public void bbsNewestDynamicResponse(BbsNewestDynamicBean bbsNewestDynamicBean) {
        // The pageNum checked here is the field's value when the reply arrives, not the value the
        // request was sent with.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (bbsNewestDynamicBean.getData() != null) {
            for (int i = 0; i < bbsNewestDynamicBean.getData().size(); i++) {
                // The item type is chosen per post. Card flag 2 or 1 gives type 3, no photos gives
                // 0, more than one photo gives 2, and a single accessory of type 1 or 2 gives 1 or
                // 4. For example, a post with card flag 0 and three photos becomes type 2, and a
                // single accessory of any other type is not added.
                if (bbsNewestDynamicBean.getData().get(i).getBbs().getCardFlag() == 2){
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), 3));
                }else if (bbsNewestDynamicBean.getData().get(i).getBbs().getCardFlag() == 1){
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), 3));
                }else if (bbsNewestDynamicBean.getData().get(i).getPhoto() == null || bbsNewestDynamicBean.getData().get(i).getPhoto().isEmpty()) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), 0));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto().size() > 1) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), 2));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), 1));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), 4));
                }
            }
            adapter.notifyDataSetChanged();

        } else {
            // A null data list shows one toast on page 0 and the discover_no_more string on later
            // pages; an empty but non-null list adds nothing and shows no toast.
            adapter.notifyDataSetChanged();
            if (pageNum == 0)
                myToast("暂无数据");
            else
                myToast(getActivity().getString(R.string.discover_no_more));
        }
    }
    public void praiseResponse(BaseResponseBean responseBean) {
            // The like is flipped locally rather than reloaded: praiseFlag is toggled and
            // voteCount follows it. For example, false with 5 votes becomes true with 6, and true
            // with 6 becomes false with 5.
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(clickPos).getDataDTO().getBbs();
            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbsDTO.setVoteCount(!dataDTO.isPraiseFlag() ? bbsDTO.getVoteCount() - 1 : bbsDTO.getVoteCount() + 1);
            // The row is replaced by a new entity that keeps the old item type, so the layout
            // chosen in bbsNewestDynamicResponse stays the same.
            adapter.setData(clickPos, new NewestDynamicEntity(dataDTO, adapter.getItem(clickPos).getItemType()));
            adapter.notifyItemChanged(clickPos);
    }
    public void deleteDynamicResponse(BaseResponseBean baseResponseBean) {
        // Removes the row recorded in clickPos when the delete request was sent.
        adapter.removeAt(clickPos);
        adapter.notifyDataSetChanged();

    }
    /**
     * 动态点赞或删除后刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewestDynamicEvent event) {
        int pos=event.getPos();
        // Type 1 applies the same praise toggle as praiseResponse at the event's position; any
        // other type removes that row, so pos must be a valid adapter position.
        if (event.getType() == 1) {
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(pos).getDataDTO().getBbs();
            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbsDTO.setVoteCount(!dataDTO.isPraiseFlag() ? bbsDTO.getVoteCount() - 1 : bbsDTO.getVoteCount() + 1);
            adapter.setData(pos, new NewestDynamicEntity(dataDTO, adapter.getItem(pos).getItemType()));
            adapter.notifyItemChanged(pos);
        } else {
            adapter.removeAt(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteDynamicSure() {
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        mPresenter.deleteDynamic(access_token, "" + this.adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId());
    }
    public void homeGreetingsResponse(GreetingsBean greetingsBean) {
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
        adapter.getItem(clickPos).getDataDTO().getBbs();
        // Flipping the greetings flag makes the next message-icon click on this row open the chat
        // instead of sending another greeting.
        dataDTO.setGreetings(!dataDTO.isGreetings());
        adapter.setData(clickPos, new NewestDynamicEntity(dataDTO, adapter.getItem(clickPos).getItemType()));
        adapter.notifyItemChanged(clickPos);
    }

}
