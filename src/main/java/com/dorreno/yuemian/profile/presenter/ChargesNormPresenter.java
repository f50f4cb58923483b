/*
 * Fetches the charge standard for ChargesNormActivity. chargeStandard sends the token to
 * ProfileApi and registers the request with addDisposable. A reply with code 200 goes to
 * chargeStandardResponse, and any other code, 4001 included, goes to reponseError with the server
 * message. Unlike the other presenters in this package, it writes no log lines.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.ChargeStandardBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.ChargesNormActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收费标准的P层逻辑处理
 */
public class ChargesNormPresenter extends BasePresenter<EmptyModel, ChargesNormActivity> {


    private static final Logger log = LoggerFactory.getLogger(ChargesNormPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Exceptions thrown while the request is built or registered are caught and printed below, and
     * in that case the view gets no callback.
     */
    public void chargeStandard(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).chargeStandard(token), new BaseObserver<ChargeStandardBean>() {
                        @Override
                        public void onSuccess(ChargeStandardBean bean) {
                            if (bean.getCode() == 200) {
                                mView.chargeStandardResponse(bean);
                            } else {
                                mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
