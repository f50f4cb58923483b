/*
 * Fetches the newcomer-task and daily-task progress summaries for the task-center screen and
 * passes each result to that screen. Each method builds a ProfileApi call through the shared
 * IHttpClient instance, pairs it with an anonymous BaseObserver and hands both to addDisposable,
 * so results reach the view only through callbacks. The response code decides the route: 200 goes
 * to the matching view callback, 4001 is only logged, and any other code goes to reponseError with
 * the server's message. Transport failures also go to reponseError, with the observer's error
 * text. The two methods share only the inherited view reference, so they can be called in either
 * order.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.NewComerTaskBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.TaskCenterNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterNormalPresenter extends BasePresenter<EmptyModel, TaskCenterNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(TaskCenterNormalPresenter.class);
    /**
     * Builds a new EmptyModel bound to this presenter each time it is called.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The token is the only input, and the progress is not returned; it arrives through the
     * observer's onSuccess or onError.
     */
    public void newComerTaskSummary(String token) {
        try {
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).newComerTaskSummary(token),
                    new BaseObserver<NewComerTaskBean>() {
                        @Override
                        public void onSuccess(NewComerTaskBean bean) {
                            log.error("{查询新手任务完成进度}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.newComerTaskSummaryResponse(bean);
                                    break;

                                // For 4001 the view gets no callback at all, neither success nor
                                // error.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("{查询新手任务完成进度}------请求失败 " + errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Exceptions thrown while building or registering the request are only printed; the
            // view is not told.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as newComerTaskSummary but calls dailyTaskSummaryNormal. It reuses
     * NewComerTaskBean as the response type and reports through dailyTaskSummaryResponse.
     */
    public void dailyTaskSummary(String token) {
        try {
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).dailyTaskSummaryNormal(token),
                    new BaseObserver<NewComerTaskBean>() {
                        @Override
                        public void onSuccess(NewComerTaskBean bean) {
                            log.error("{查询每日任务完成进度}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.dailyTaskSummaryResponse(bean);
                                    break;

                                // As with the newcomer summary, 4001 produces a log line only and
                                // no view callback.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("{查询每日任务完成进度}------请求失败 " + errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Only printed; the view is not notified of this failure.
            e.printStackTrace();
        }
    }

}
