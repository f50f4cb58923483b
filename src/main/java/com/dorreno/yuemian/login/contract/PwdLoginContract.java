/*
 * Declares the presenter, view and model roles for password login. It mirrors the phone-number
 * contract but has no code sending and no login channel field. The view's login callback keeps the
 * name numberLoginResponse. The model's getAuthToken returns the token bean as an RxJava
 * Observable.
 */
package com.dorreno.yuemian.login.contract;

import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;

import io.reactivex.Observable;

public interface PwdLoginContract {
    interface VP{
        void pwdLogin(String mobile, String invite_code, String password, String publish_source, String uniqueCode, String system_version, String app_version, Long timestamp, String salt, String brand, String model, String system);
        void getLoginUser(String id);
    }

    interface IView{
        void dialogShow();
        void dialogCancel();
        void closeAccountResponse();
        void numberLoginResponse(AuthTokenBean bean);
        void getLoginUserResponse(LoginUserInfoBean bean);
    }

    interface M{
        /**
         * Takes the same twelve fields, in the same order, as pwdLogin in VP.
         */
        Observable<AuthTokenBean> getAuthToken(String mobile, String invite_code, String password, String publish_source, String uniqueCode, String system_version, String app_version, Long timestamp, String salt, String brand, String model, String systemVersion)  throws Exception;
        Observable<LoginUserInfoBean> getLoginUser(String id) throws Exception;
    }
}
