/*
 * Fetches invite-income data for InviteMoneyListFragment: a summary and a paged income list, both
 * requested through the ProfileApi obtained from the IHttpClient singleton. Each request is passed
 * to addDisposable with a BaseObserver whose onSuccess branches on the response code. Code 200
 * hands the whole bean to a view callback, 4001 is only logged, and any other code forwards the
 * bean's message to reponseError. Failures reported through onError also go to reponseError. The
 * two methods share only mView and the logger, so they may be called in any order.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.InviteSummaryBean;
import com.dorreno.yuemian.bean.ScoreDetailBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.InviteMoneyListFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteMoneyListPresenter extends BasePresenter<EmptyModel, InviteMoneyListFragment> {

    /**
     * Shared by both observers; the only thing either of them logs is the 4001 case.
     */
    private static final Logger log = LoggerFactory.getLogger(InviteMoneyListPresenter.class);


    /**
     * The presenter keeps no model data; an EmptyModel built with this presenter fills
     * BasePresenter's model slot.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Nothing is returned; the summary arrives later through incomeSummaryResponse or
     * reponseError.
     */
    public void incomeSummary(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).incomeSummary(token),
                    new BaseObserver<InviteSummaryBean>() {
                        @Override
                        public void onSuccess(InviteSummaryBean inviteSummaryBean) {
                            // Only a code of exactly 200 counts as success; a bean with code 500,
                            // for example, falls to the default branch, and its message is passed
                            // to reponseError.
                            switch (inviteSummaryBean.getCode()) {
                                case 200:
                                    mView.incomeSummaryResponse(inviteSummaryBean);

                                    break;
                                // For 4001 the fragment gets no callback at all, neither success
                                // nor error.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(inviteSummaryBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built or handed to addDisposable land
            // here; they are printed and the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * page is passed unchanged to ProfileApi.inviteIncome; the presenter keeps no page counter and
     * checks no range, so the fragment must track which page to ask for next.
     */
    public void inviteIncome(String token, int page) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).inviteIncome(token, page),
                    new BaseObserver<ScoreDetailBean>() {
                        // The payload is a ScoreDetailBean despite the parameter name
                        // inviteSummaryBean; on 200 it goes to inviteIncomeResponse.
                        @Override
                        public void onSuccess(ScoreDetailBean inviteSummaryBean) {
                            switch (inviteSummaryBean.getCode()) {
                                case 200:
                                    mView.inviteIncomeResponse(inviteSummaryBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(inviteSummaryBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
