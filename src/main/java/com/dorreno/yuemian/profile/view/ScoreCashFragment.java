/*
 * Shows the cash-withdrawal options in a two-column grid and forwards a tapped option's id,
 * receive and cost values to MyWalletActivity.instance.withdrawOrders. The options are requested
 * with the saved access token when the view is created, and again whenever
 * refreshWithdrawCommodities is called. Each response with data replaces the whole list in place,
 * and the binding is released in onDestroyView.
 */
package com.dorreno.yuemian.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.ScoreCashBean;
import com.dorreno.yuemian.databinding.FragmentScoreCashBinding;
import com.dorreno.yuemian.profile.adapter.ScoreCashAdapter;
import com.dorreno.yuemian.profile.presenter.ScoreCashPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCashFragment extends BaseFragment<ScoreCashPresenter> {
    private static final Logger log = LoggerFactory.getLogger(ScoreCashFragment.class);

    private FragmentScoreCashBinding binding;
    private ScoreCashAdapter adapter;
    /**
     * Kept as a field so that refreshWithdrawCommodities can repeat the same request.
     */
    private String access_token;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private final List<ScoreCashBean.DataDTO> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScoreCashBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        mPresenter.withdrawCommodities(access_token);
        initAdapter();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.scoreCashRv.setLayoutManager(manager);
        adapter = new ScoreCashAdapter(getActivity(), R.layout.item_score_cash, list);
        binding.scoreCashRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            log.error("-----------我点击了------------------");
            // Order creation is passed to the wallet activity through its static instance field,
            // and this fragment only supplies the tapped item's values.
            MyWalletActivity.instance.withdrawOrders(
                    list.get(i).getId(),
                    list.get(i).getReceive(),
                    list.get(i).getCost()
            );
        });
    }

    @Override
    public ScoreCashPresenter getmPresenterInstance() {
        return new ScoreCashPresenter();
    }

    public void reponseError(String message) {
        ToastUtil.showShort(getActivity(), message);

    }

    public void withdrawCommoditiesResponse(ScoreCashBean response) {
        // Null data keeps the current options. Otherwise the list is cleared and refilled, so
        // repeated refreshes never duplicate entries.
        if (response.getData() == null) {
            return;
        }
        list.clear();
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reuses the token read in onCreateView, so it should only be called after the view has been
     * created.
     */
    public void refreshWithdrawCommodities() {
        mPresenter.withdrawCommodities(access_token);
    }
}
