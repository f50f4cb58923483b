/*
 * Fetches two independent progress summaries, newcomer tasks and daily tasks, for
 * TaskCenterActivity. Each public method builds its own ProfileApi request through IHttpClient and
 * registers it with addDisposable. Neither depends on the other, so they may be called in any
 * order or at once. Both success paths route by response code to their own view method, but both
 * failure paths share reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.DailyTaskBean;
import com.dorreno.yuemian.bean.NewComerTaskBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.TaskCenterActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterPresenter extends BasePresenter<EmptyModel, TaskCenterActivity> {

    private static final Logger log = LoggerFactory.getLogger(TaskCenterPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Requests newcomer task progress. The activity gets newComerTaskSummaryResponse on code 200.
     */
    public void newComerTaskSummary(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).newComerTaskSummary(token),
                    new BaseObserver<NewComerTaskBean>() {
                        @Override
                        public void onSuccess(NewComerTaskBean bean) {
                            // Logged on every arriving bean, including ones whose code turns out
                            // not to be 200.
                            log.error("{查询新手任务完成进度}------请求成功");
                            int code = bean.getCode();
                            // 200 forwards the bean, and 4001 is logged with no view call. Any
                            // other code, e.g. 500, shows bean.getMessage().
                            switch (code) {
                                case 200:
                                    mView.newComerTaskSummaryResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // The message is logged before forwarding. Because dailyTaskSummary
                            // forwards to the same reponseError, the activity cannot tell from the
                            // error which request failed.
                            log.error("{查询新手任务完成进度}------请求失败 " + message);
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building the request are printed and dropped; no error reaches the
            // activity.
            e.printStackTrace();
        }

    }

    /**
     * Requests daily task progress, delivered as a DailyTaskBean to dailyTaskSummaryResponse on
     * code 200.
     */
    public void dailyTaskSummary(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).dailyTaskSummary(token),
                    new BaseObserver<DailyTaskBean>() {
                        @Override
                        public void onSuccess(DailyTaskBean bean) {
                            log.error("{查询每日任务完成进度}------请求成功");
                            int code = bean.getCode();
                            // Same code routing as the newcomer request: only 200 reaches the
                            // success method, and 4001 is logged only.
                            switch (code) {
                                case 200:
                                    mView.dailyTaskSummaryResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            log.error("{查询每日任务完成进度}------请求失败 " + message);
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // A setup exception here leaves the activity without any callback for the daily
            // summary.
            e.printStackTrace();
        }

    }
}
