/*
 * Loads the user's invite code for the promotion-card activity. inviteCode sends the token to
 * ProfileApi.inviteCode, and the InviteCodeBean comes back through the BaseObserver registered
 * with addDisposable, which hands it to PopularizeCardActivity via mView.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.PopularizeCardActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopularizeCardPresenter extends BasePresenter<EmptyModel, PopularizeCardActivity> {
    private static final Logger log = LoggerFactory.getLogger(PopularizeCardPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Only code 200 calls inviteCodeResponse. Code 4001 is logged without touching the view, and
     * any other code or an onError message is shown through reponseError.
     */
    public void inviteCode(String token){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .inviteCode(token), new BaseObserver<InviteCodeBean>() {

                @Override
                public void onSuccess(InviteCodeBean bean) {
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.inviteCodeResponse(bean);

                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            // Exceptions thrown while building or registering the call are printed only, and the
            // activity receives neither a result nor an error.
            e.printStackTrace();
        }
    }
}
