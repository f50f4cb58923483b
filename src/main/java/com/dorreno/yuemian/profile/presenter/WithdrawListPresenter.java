/*
 * Loads one page of gold withdrawal orders through ProfileApi for the MyWithdrawListFragment view.
 * goldWithdrawOrders registers the call and a BaseObserver through addDisposable. A reply with
 * code 200 goes to goldOrdersResponse, code 4001 is only logged, and other codes or observer
 * errors reach reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.GoldOrdersBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyWithdrawListFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WithdrawListPresenter extends BasePresenter<EmptyModel, MyWithdrawListFragment> {
    private static final Logger log = LoggerFactory.getLogger(WithdrawListPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * pageNumber is a boxed Integer passed straight to the API, so null is forwarded as is. The
     * callback does not echo the page back, so the fragment must track which page it asked for.
     */
    public void goldWithdrawOrders(String userId, final Integer pageNumber) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                            .goldWithdrawOrders(userId,pageNumber),
                    new BaseObserver<GoldOrdersBean>() {
                        @Override
                        public void onSuccess(GoldOrdersBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            // The fragment gets no callback for 4001, so any loading state it set
                            // before the call is not cleared from here.
                            switch (code) {
                                case 200:
                                    mView.goldOrdersResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Errors go straight to the view without being logged.
                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Setup exceptions are printed and swallowed, and the fragment receives nothing.
            e.printStackTrace();
        }
    }
}
