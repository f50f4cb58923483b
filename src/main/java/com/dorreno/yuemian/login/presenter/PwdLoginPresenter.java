/*
 * Presenter for a PwdLoginActivity with two calls: password login and a logged-in-user fetch. Each
 * is sent through addDisposable and answered by mapping the response code onto the activity. Every
 * outcome other than code 200 dismisses the dialog before the activity is told of an error or, for
 * 403 on login, of a closed account. The flow matches LoginPwdPresenter, but it targets an
 * activity and takes a different set of device parameters.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.login.view.PwdLoginActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PwdLoginPresenter extends BasePresenter<EmptyModel, PwdLoginActivity> {


	private static final Logger log = LoggerFactory.getLogger(PwdLoginPresenter.class);

	@Override
	public EmptyModel getModelInstance() {
		return new EmptyModel(this);
	}

	/**
	 * Values go positionally to LoginApi.pwdLogin with SharedUtil.getOaid() appended. surplus
	 * fills the Long slot that timestamp fills in LoginPwdPresenter, and pixel and cpuCore take
	 * the slots that screen and type take there.
	 */
	public void pwdLogin(String account, String psw, String deviceId, String channel, String model, String brand, String osVersion, Long surplus, String appVersion,
						 String pixel, String cpuCore, String sign) {
		try {
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin(account, psw, deviceId, channel, model, brand, osVersion, surplus, appVersion,
							pixel, cpuCore, sign, SharedUtil.getOaid()),
					new BaseObserver<AuthTokenBean>() {
						@Override
						public void onSuccess(AuthTokenBean authTokenBean) {
							// For example, code 403 leads to dialogCancel() and then
							// closeAccountResponse(), while any code other than 200 or 403 leads
							// to dialogCancel() and then reponseError with the server message.
							switch (authTokenBean.getCode()) {
							case 200:
								mView.numberLoginResponse(authTokenBean);
								break;
							case 403:
								mView.dialogCancel();
								mView.closeAccountResponse();
								break;
							// 4001 is logged, then the dialog is dismissed and the message shown.
							case 4001:
								log.error("请求失败 ---权少参数");
								mView.dialogCancel();
								mView.reponseError(authTokenBean.getMessage());
								break;
							default:
								mView.dialogCancel();
								mView.reponseError(authTokenBean.getMessage());
								break;
							}
						}

						@Override
						public void onError(String message) {
							mView.dialogCancel();
							// The logged text is fixed and leaves out message, which only the view
							// receives.
							log.error("请求失败");
							mView.reponseError(message);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getLoginUser(String includes) {
		try {
			// includes is always sent together with the fixed "inviteCode" value.
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(includes, "inviteCode"),
					new BaseObserver<LoginUserInfoBean>() {
						@Override
						public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
							log.error("请求成功");
							// There is no 403 case, so a 403 here is reported through reponseError
							// like any other code that is not 200.
							switch (loginUserInfoBean.getCode()) {
							case 200:
								mView.getLoginUserResponse(loginUserInfoBean);
								break;
							case 4001:
								log.error("请求失败 ---权少参数");
								mView.dialogCancel();
								mView.reponseError(loginUserInfoBean.getMessage());
								break;
							default:
								mView.dialogCancel();
								mView.reponseError(loginUserInfoBean.getMessage());
								break;
							}
						}

						@Override
						public void onError(String message) {
							mView.dialogCancel();
							log.error("请求失败");
							mView.reponseError(message);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
