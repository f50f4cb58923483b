/*
 * Requests the user's invite code for PopularizeCardNormalActivity: inviteCode sends the token to
 * ProfileApi through IHttpClient and passes the reply to mView once the BaseObserver callback
 * fires.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.PopularizeCardNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopularizeCardNormalPresenter extends BasePresenter<EmptyModel, PopularizeCardNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(PopularizeCardNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取邀请码
     */
    public void inviteCode(String token) {
        try {
            // Exceptions thrown while this request is built or registered are only printed in the
            // catch; the view gets no callback for them.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).inviteCode(token),
                    new BaseObserver<InviteCodeBean>() {
                        @Override
                        public void onSuccess(InviteCodeBean bean) {
                            // Case order does not matter in a switch: 200 goes to
                            // inviteCodeResponse, 4001 is only logged, and any other code, for
                            // example 500, shows the bean's message via reponseError.
                            switch (bean.getCode()) {
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                case 200:
                                    mView.inviteCodeResponse(bean);
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }
                        @Override
                        public void onError(String message) {
                            // Observer failures share reponseError with non-200 codes.
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
