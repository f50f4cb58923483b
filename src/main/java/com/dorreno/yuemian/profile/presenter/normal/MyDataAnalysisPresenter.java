/*
 * Loads figures for the personal data-analysis screen. queryDataAnalysis fetches an overview for
 * the given id. getDataAnalysisList fetches list data for a time range, using the access token
 * held by SharedUtil. In both, a code other than 200 sends the server message to reponseError, and
 * 200 hands the bean to the view.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.normal.OverviewList;
import com.dorreno.yuemian.bean.normal.OverviewOrderBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.MyDataAnalysisActivity;
import com.dorreno.yuemian.utils.SharedUtil;

public class MyDataAnalysisPresenter extends BasePresenter<EmptyModel, MyDataAnalysisActivity> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * There is no try/catch here, so an exception while creating the request propagates to the
     * caller.
     */
    public void queryDataAnalysis(String id) {

        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getDataAnalysis(id), new BaseObserver<OverviewOrderBean>() {
            @Override
            public void onSuccess(OverviewOrderBean overviewOrderBean) {
                if (overviewOrderBean.getCode() != 200) {
                    mView.reponseError(overviewOrderBean.getMessage());
                } else {
                    mView.updateViewDate(overviewOrderBean);
                }
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }

    public void getDataAnalysisList(String startTime, String endTime) {
        // The token is read from SharedUtil at call time instead of being passed in by the caller.
        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getDataAnalysisList(SharedUtil.getAccessToken(),startTime,endTime), new BaseObserver<OverviewList>() {
            @Override
            public void onSuccess(OverviewList overviewOrderBean) {
                if (overviewOrderBean.getCode() != 200) {
                    mView.reponseError(overviewOrderBean.getMessage());
                } else {
                    // startTime and endTime are handed back with the result, so the view receives
                    // the requested range alongside the list.
                    mView.getUpdateViewList(overviewOrderBean,startTime,endTime);
                }
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }
}
