package com.dorreno.yuemian.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.ScoreCashBean;
import com.dorreno.yuemian.databinding.FragmentScoreCoinsBinding;
import com.dorreno.yuemian.profile.adapter.ScoreCoinsAdapter;
import com.dorreno.yuemian.profile.presenter.ScoreCoinsPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coin-exchange options in a two-column grid, and a tap passes the option's id, receive
 * and cost values to MyWalletActivity.instance.coinExchangeOrders. The options are requested once,
 * with the saved access token, when the view is created. Each response with data replaces the
 * list, and the binding is dropped in onDestroyView.
 */
public class ScoreCoinsFragment extends BaseFragment<ScoreCoinsPresenter> {

    private FragmentScoreCoinsBinding binding;
    private ScoreCoinsAdapter adapter;
    /**
     * Items use the same ScoreCashBean.DataDTO type as the cash fragment. The list is shared with
     * the adapter and changed in place.
     */
    private final List<ScoreCashBean.DataDTO> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScoreCoinsBinding.inflate(inflater, container, false);

        // The token stays local because this fragment never repeats the request.
        String access_token = SharedUtil.getAccessToken();
        mPresenter.withdrawCommodities(access_token);
        initAdapter();
        return binding.getRoot();
    }

    @Override
    public ScoreCoinsPresenter getmPresenterInstance() {
        return new ScoreCoinsPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding, and the next onCreateView inflates a new one.
        binding = null;
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.scoreCoinRv.setLayoutManager(manager);
        adapter = new ScoreCoinsAdapter(getActivity(), R.layout.item_score_coins, list);
        binding.scoreCoinRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Each tap calls the wallet activity directly, with no confirmation step in this
            // fragment.
            MyWalletActivity.instance.coinExchangeOrders(
                    list.get(i).getId(),
                    list.get(i).getReceive(),
                    list.get(i).getCost()
            );
        });
    }

    public void reponseError(String message) {
        ToastUtil.showShort(getActivity(), message);
    }

    /**
     * Null data leaves the list as is. Otherwise items replace the current ones.
     */
    public void withdrawCommoditiesResponse(ScoreCashBean response) {
        if (response.getData() == null) {
            return;
        }
        list.clear();
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }
}
