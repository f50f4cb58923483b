/*
 * Loads pages of the list of users who viewed the current user, for LookMineActivity. selectReadMy
 * sends the auth string and page values through MessageApi and logs each reply that reaches
 * onSuccess. A 200 reply goes to selectReadMyResponse and 4001 is only logged; other codes and
 * transport errors go to reponseError.
 */
package com.dorreno.yuemian.message.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.SelectReadMyBean;
import com.dorreno.yuemian.message.view.LookMineActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LookMinePresenter extends BasePresenter<EmptyModel, LookMineActivity> {
    private static final Logger log= LoggerFactory.getLogger(LookMinePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * pageNum and pageSize are primitive ints forwarded unchanged, so no null can reach the
     * request. The presenter keeps no page counter, so the caller chooses each page.
     */
    public void  selectReadMy(String authorization, int pageNum,int pageSize) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).selectReadMy(authorization,pageNum,pageSize),
                    new BaseObserver<SelectReadMyBean>() {

                        @Override
                        public void onSuccess(SelectReadMyBean bean) {
                            // Written before the code is checked, so it also appears for replies
                            // that are not 200.
                            log.error("{查询谁看过我列表}------请求成功");
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.selectReadMyResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
