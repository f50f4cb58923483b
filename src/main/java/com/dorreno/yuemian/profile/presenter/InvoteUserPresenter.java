/*
 * Serves InvoteUserActivity with two ProfileApi lookups: the user's invite code, which needs a
 * token, and a rules document, which needs none. Both calls pass the request and a BaseObserver to
 * addDisposable. On a reply, code 200 goes to the matching activity callback, 4001 is only logged,
 * and other codes or onError failures end in reponseError. The presenter keeps no state, so the
 * two requests can run in either order or at the same time.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.DetailRulesBean;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.InvoteUserActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoteUserPresenter extends BasePresenter<EmptyModel, InvoteUserActivity> {

    private static final Logger log = LoggerFactory.getLogger(InvoteUserPresenter.class);

    /**
     * An EmptyModel tied to this presenter fills BasePresenter's model slot; no model data is
     * used.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The result comes back asynchronously through inviteCodeResponse or reponseError, never as a
     * return value.
     */
    public void inviteCode(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).inviteCode(token),
                    new BaseObserver<InviteCodeBean>() {
                        @Override
                        public void onSuccess(InviteCodeBean inviteCodeBean) {
                            log.error("{获取用户相册}------请求成功");
                            // Only code 200 reaches inviteCodeResponse; every code other than 200
                            // and 4001 shows the bean's message.
                            switch (inviteCodeBean.getCode()) {
                                case 200:
                                    mView.inviteCodeResponse(inviteCodeBean);

                                    break;
                                // No view callback happens for 4001, so the activity gets neither
                                // the code nor an error.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(inviteCodeBean.getMessage());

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


    /**
     * Unlike the other request here, detailRules sends no token.
     */
    public void detailRules() {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).detailRules(),
                    new BaseObserver<DetailRulesBean>() {
                        @Override
                        public void onSuccess(DetailRulesBean detailRulesBean) {
                            switch (detailRulesBean.getCode()) {
                                case 200:
                                    // The whole DetailRulesBean is passed on; the presenter reads
                                    // nothing from it but the code.
                                    mView.detailRulesResponse(detailRulesBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(detailRulesBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being set up are caught; they are
            // printed and the activity hears nothing.
            e.printStackTrace();
        }
    }


}
