/*
 * Declares the three roles of phone-number login. The presenter starts login, code sending and
 * user lookup. The view gets each result and opens or closes a dialog. The model returns each
 * call's bean wrapped in an RxJava Observable. The login methods of the presenter and model take
 * the same thirteen fields in the same order.
 */
package com.dorreno.yuemian.login.contract;

import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.SendCodeBean;

import io.reactivex.Observable;

public interface NumberLoginContract {
    interface IPresenter{
        void numberLogin(String mobile, String invite_code, String password, String publish_source, String uniqueCode, String system_version, String app_version, String login_channel, Long timestamp, String salt, String brand, String model, String system);
        void sendCode(String mobile);
        void getLoginUser(String id);
    }

    interface IView{
        void dialogShow();
        void dialogCancel();
        void closeAccountResponse();
        void numberLoginResponse(AuthTokenBean bean);
        void sendCodeResponse(SendCodeBean bean);
        void getLoginUserResponse(LoginUserInfoBean bean);

    }

    interface IModel{
        /**
         * Each model method declares a checked Exception, so any caller has to catch it or declare
         * it in turn.
         */
        Observable<AuthTokenBean> numberLogin(String mobile, String invite_code, String password, String publish_source, String uniqueCode, String system_version, String app_version, String login_channel, Long timestamp, String salt, String brand, String model, String systemVersion) throws Exception;
        Observable<SendCodeBean> sendCode(String mobile) throws Exception;
        Observable<LoginUserInfoBean> getLoginUser(String id) throws Exception;
    }

}
