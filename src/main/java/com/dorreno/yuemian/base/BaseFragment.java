/*
 * Base for presenter-backed fragments. onAttach creates the presenter through
 * getmPresenterInstance and binds this fragment to it, and onDestroy has it cancel its requests.
 * The other lifecycle overrides only call super. destroySelf removes the fragment from its
 * manager, and messageIsWaitingForReviewOrRejected blocks actions while the profile is pending or
 * rejected.
 */
package com.dorreno.yuemian.base;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P mPresenter;

    private static final String TAG = "BaseFragment";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs on every attach, so a fragment attached again gets a fresh presenter.
        mPresenter = getmPresenterInstance();
        mPresenter.bindView(this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled in onDestroy, not in onDetach or onDestroyView.
        mPresenter.cancelAllRequest();
    }

    //简单的实现app这个内部的消失,可以直接调用这个方法,其他不用写
    public void destroySelf() {
        // Removal goes through the manager that holds this fragment. If that lookup fails, the
        // exception is only logged, so nothing is removed. commitAllowingStateLoss lets
        // this run after state is saved.
        try {
            FragmentTransaction fragmentTransaction = getFragmentManager()
                    .beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            log.error("--------------" + e);
        }
    }

    private static final Logger log = LoggerFactory.getLogger(BaseFragment.class);

    public abstract P getmPresenterInstance();

    protected boolean messageIsWaitingForReviewOrRejected(){
        // requireContext throws IllegalStateException if the fragment is not attached; the pending
        // state is checked before the rejected state.
        if (SharedUtil.isMessageWaitingForReview()) {
            Toast.makeText(requireContext(), R.string.toast_plase_wait_until_profile_reviewed, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (SharedUtil.isMessageRejected()) {
            Toast.makeText(requireContext(), R.string.toast_please_update_profile, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
