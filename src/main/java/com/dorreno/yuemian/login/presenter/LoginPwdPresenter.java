/*
 * Presenter behind a LoginPwdFragment that fulfils PwdLoginContract.VP with two calls: password
 * login and fetching the logged-in user. Both send a LoginApi request through addDisposable and
 * map the response code onto the fragment. The fragment's dialog is dismissed on every path except
 * code 200. Every message goes to an SLF4J logger at error level, success included.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.login.contract.PwdLoginContract;
import com.dorreno.yuemian.login.view.LoginPwdFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginPwdPresenter extends BasePresenter<EmptyModel, LoginPwdFragment> implements PwdLoginContract.VP {

	/**
	 * A single logger shared by all instances, used for success and failure messages alike.
	 */
	private static final Logger log = LoggerFactory.getLogger(LoginPwdPresenter.class);

	@Override
	public EmptyModel getModelInstance() {
		return new EmptyModel(this);
	}

	@Override
	public void pwdLogin(String account, String psw, String deviceId, String channel, String model, String brand, String system, Long timestamp, String version, String screen, String type, String sign) {
		try {
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin(account, psw, deviceId, channel, model, brand, system, timestamp, version, screen, type, sign, SharedUtil.getOaid()),
					new BaseObserver<AuthTokenBean>() {
						@Override
						public void onSuccess(AuthTokenBean authTokenBean) {
							switch (authTokenBean.getCode()) {
							case 200:
								mView.numberLoginResponse(authTokenBean);
								break;
							// 403 ends in closeAccountResponse with no message, so the server text
							// is dropped.
							case 403:
								mView.dialogCancel();
								mView.closeAccountResponse();
								break;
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
							// The logged text is fixed and leaves out message; only the view
							// receives the message itself.
							mView.dialogCancel();
							log.error("请求失败");
							mView.reponseError(message);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getLoginUser(String includes) {
		try {
			// The literal "inviteCode" is always sent next to includes, and the caller cannot
			// change it.
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(includes, "inviteCode"),
					new BaseObserver<LoginUserInfoBean>() {
						@Override
						public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
							log.error("请求成功");
							// There is no 403 case, so a 403 falls to default: the dialog is
							// dismissed and the message is reported.
							switch (loginUserInfoBean.getCode()) {
							case 200:
								mView.getLoginUserResponse(loginUserInfoBean);
								break;
							// 4001 is logged, the dialog is dismissed and the view gets the error.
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
