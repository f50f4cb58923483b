/*
 * Asks the server whether a newer app version exists and hands the answer to AboutUsActivity.
 * checkVersion2 reads the installed version code, version name and channel name from the Context.
 * It sends them through the ProfileApi of the IHttpClient2 singleton and registers the request
 * with addDisposable. A reply with code 200 goes to CheckVersion2Response; any other code, or a
 * transport error, goes to reponseError with its message.
 */
package com.dorreno.yuemian.profile.presenter;

import android.content.Context;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CheckVersion2Bean;
import com.dorreno.yuemian.network.IHttpClient2;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.AboutUsActivity;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 关于我们的P层逻辑处理
 */
public class AboutUsPresenter extends BasePresenter<EmptyModel, AboutUsActivity> {

    private static final Logger log = LoggerFactory.getLogger(AboutUsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a fresh EmptyModel bound to this presenter; the request here goes straight
        // through the HTTP client, not through the model.
        return new EmptyModel(this);
    }

    /**
     * 检查最新版本
     */
    public void checkVersion2(Context context) {
        // The catch sees only exceptions raised while reading device info or while building and
        // registering the request; it prints them and the view gets no callback.
        try {
            long appVersion = DeviceUtil.getVersionCode(context);
            String appVersionName = DeviceUtil.getVersionName(context);
            String channelName = HelperUtils.getChannelName(context);

            addDisposable(IHttpClient2.getInstance().getApi(ProfileApi.class).versionDetection(appVersion, appVersionName, channelName), new BaseObserver<CheckVersion2Bean>() {
                @Override
                public void onSuccess(CheckVersion2Bean bean) {
                    log.error("{检查最新版本}------请求成功");
                    if (bean.getCode() == 200) {
                        mView.CheckVersion2Response(bean);
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    log.error("{检查最新版本}------请求失败 " + errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
