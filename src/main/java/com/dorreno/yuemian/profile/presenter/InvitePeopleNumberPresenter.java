/*
 * Loads invitee data for InvitePeopleNumberFragment: a summary of invitees and a paged list of
 * them, both requested through ProfileApi from the IHttpClient singleton. Each call registers its
 * request and a BaseObserver with addDisposable. The observer sorts replies by code: 200 is
 * delivered to the matching view callback, 4001 is logged only, and every other code or an onError
 * failure ends in reponseError with a message. The presenter holds no state between calls, so
 * summary and list requests are independent.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.InviteSummaryBean;
import com.dorreno.yuemian.bean.InviteesBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.InvitePeopleNumberFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvitePeopleNumberPresenter extends BasePresenter<EmptyModel, InvitePeopleNumberFragment> {

    private static final Logger log = LoggerFactory.getLogger(InvitePeopleNumberPresenter.class);


    /**
     * No model state is kept; the EmptyModel exists only to fill BasePresenter's model type.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The token is passed through untouched; the result reaches the view only through
     * inviteeSummaryResponse or reponseError.
     */
    public void inviteeSummary(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).inviteeSummary(token),
                    new BaseObserver<InviteSummaryBean>() {
                        @Override
                        public void onSuccess(InviteSummaryBean inviteSummaryBean) {
                            // The switch is on the numeric code inside the bean, not on the
                            // transport status, so a body with code 0 takes the default branch and
                            // shows its message.
                            switch (inviteSummaryBean.getCode()) {
                                case 200:
                                    mView.inviteeSummaryResponse(inviteSummaryBean);

                                    break;
                                // A 4001 reply produces no view call, so the fragment neither
                                // renders data nor shows an error for it.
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
            // Only exceptions thrown while setting up the request are caught here; they are
            // printed and the view is not notified.
            e.printStackTrace();
        }
    }

    /**
     * page goes straight to ProfileApi.inviteInvitees; each call is a separate request, and the
     * presenter neither merges nor caches earlier pages.
     */
    public void inviteInvitees(String token, int page) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).inviteInvitees(token, page),
                    new BaseObserver<InviteesBean>() {
                        @Override
                        public void onSuccess(InviteesBean inviteesBean) {
                            switch (inviteesBean.getCode()) {
                                case 200:
                                    // The whole InviteesBean is handed over; any list handling is
                                    // the fragment's job.
                                    mView.inviteesResponse(inviteesBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(inviteesBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Failures the BaseObserver reports as a message string go to the same
                            // reponseError used for non-200 codes, so the view cannot tell the two
                            // apart.
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
