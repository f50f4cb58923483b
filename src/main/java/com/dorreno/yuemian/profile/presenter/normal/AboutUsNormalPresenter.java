/*
 * Asks the server whether a newer app build exists and routes the answer to the about-us screen.
 * checkVersion2 reads the installed version code, version name and distribution channel, sends
 * them through the second HTTP client's ProfileApi, and forwards the result to the attached view.
 * A response with code 200 goes to CheckVersion2Response; any other code, or a transport failure,
 * goes to reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import android.content.Context;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CheckVersion2Bean;
import com.dorreno.yuemian.network.IHttpClient2;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.AboutUsNormalActivity;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutUsNormalPresenter extends BasePresenter<EmptyModel, AboutUsNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(AboutUsNormalPresenter.class);
    /**
     * The model is an EmptyModel bound to this presenter; no model methods are used in this class.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //1.检查最新版本2
    public void  checkVersion2(Context context) {
        // Anything thrown while reading the version values or building the request is printed and
        // dropped, so the view then receives no callback.
        try {
            long versionCode = DeviceUtil.getVersionCode(context);
            String versionName = DeviceUtil.getVersionName(context);
            String channelName = HelperUtils.getChannelName(context);
            //1.检查最新版本2
            addDisposable(IHttpClient2.getInstance().getApi(ProfileApi.class).versionDetection(versionCode,versionName,channelName), new BaseObserver<CheckVersion2Bean>() {
                @Override
                public void onSuccess(CheckVersion2Bean checkVersion2Bean) {
                    log.error("{检查最新版本}------请求成功");
                    // Only 200 counts as success; for example, a reply with code 500 sends its
                    // message to reponseError.
                    if (checkVersion2Bean.getCode() == 200){
                        mView.CheckVersion2Response(checkVersion2Bean);
                    }else {
                        mView.reponseError(checkVersion2Bean.getMessage());
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("{检查最新版本}------请求失败 "+ msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
