/*
 * Presenter for a NumberLoginActivity with three calls: requesting a code for a phone number,
 * logging in with that number and code, and fetching the logged-in user. Each call is registered
 * through addDisposable, and the response code is mapped onto the activity. numberLogin and
 * getLoginUser dismiss the dialog on every outcome other than 200, but sendCode never calls
 * dialogCancel. Nothing here enforces an order between the calls; each method stands alone.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.login.view.NumberLoginActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NumberLoginPresenter extends BasePresenter<EmptyModel, NumberLoginActivity> {

	private static final Logger log = LoggerFactory.getLogger(NumberLoginPresenter.class);

	@Override
	public EmptyModel getModelInstance() {
		return new EmptyModel(this);
	}

	/**
	 * phone is passed through unchanged, with no null or format check in this method.
	 */
	public void sendCode(String phone) {
		try {
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phone), new BaseObserver<SendCodeBean>() {
				@Override
				public void onSuccess(SendCodeBean sendCodeBean) {
					log.error("请求成功");
					switch (sendCodeBean.getCode()) {
					case 200:
						mView.sendCodeResponse(sendCodeBean);
						break;
					// 4001 is only logged. The activity gets neither the response nor an error, so
					// the screen gives no feedback for this code.
					case 4001:
						log.error("请求失败 ---权少参数");
						break;
					default:
						// getMessage() is cast to String, so a message of another runtime type
						// would throw ClassCastException inside this callback.
						mView.reponseError((String) sendCodeBean.getMessage());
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
	 * Thirteen caller values are sent positionally, followed by SharedUtil.getOaid(). surplus is
	 * the only boxed Long, and cpuCore travels as a String here.
	 */
	public void numberLogin(String phone, String numberCode, String deviceId,
							String channel, String model, String brand, String osVersion, String appVersion, Long surplus,
							String pixel, String cpuCore, String netWork, String sign) {
		try {
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).numberLogin(phone, numberCode, deviceId, channel, model, brand, osVersion,
							appVersion, surplus, pixel, cpuCore, netWork, sign, SharedUtil.getOaid()),
					new BaseObserver<AuthTokenBean>() {
						@Override
						public void onSuccess(AuthTokenBean authTokenBean) {
							log.error("请求成功");
							switch (authTokenBean.getCode()) {
							case 200:
								mView.numberLoginResponse(authTokenBean);
								break;
							// Dismisses the dialog and calls closeAccountResponse without passing
							// on the server message.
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
                            // Nothing is logged on this path, unlike onError in getLoginUser
                            // below.
                            mView.dialogCancel();
							mView.reponseError(message);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getLoginUser(String includes) {
		try {
			// Same request shape as in LoginPwdPresenter: includes plus the fixed "inviteCode"
			// argument.
			addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(includes, "inviteCode"),
					new BaseObserver<LoginUserInfoBean>() {
						@Override
						public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
							log.error("请求成功");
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
							log.error("请求失败 " + message);
							mView.reponseError(message);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
