/*
 * Declares the Retrofit endpoints for posting, listing, liking, reading, deleting and reporting
 * feed entries, and every one is a POST that carries the caller's access_token as a URL query
 * parameter. Each method returns a cold RxJava Observable, so no request is sent until something
 * subscribes, and each new subscription sends it again. A non-2xx reply arrives as an error
 * instead of a bean.
 */
package com.dorreno.yuemian.network.api;

import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.ReleaseBodyBean;
import com.dorreno.yuemian.bean.ReportBodyBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them against the host of its base URL and drops
 * any path segment that the base URL holds.
 */
public interface DiscoverApi {

    //=====动态发布=====
    @POST("/bbs/issue")
    Observable<BaseResponseBean> bbsIssue(@Query("access_token") String access_token, @Body ReleaseBodyBean releaseBodyBean);

    //=====最新动态list=====
    @POST("/bbs/newestDynamic")
    Observable<BbsNewestDynamicBean> bbsNewestDynamic(@Query("access_token") String access_token, @Query("page") Integer page, @Query("size") Integer size);

    //=====点赞=====
    @POST("/bbs/praise")
    Observable<BaseResponseBean> bbsPraise(@Query("access_token") String access_token, @Query("bbsId") Integer bbsId);

    //=====指定动态信息=====
    @POST("/bbs/userDynamicDetails")
    Observable<DynamicDetailBean> getUserDynamicDetails(@Query("access_token") String access_token, @Query("bbsId") Integer bbsId);

    //=====根据用户id获取相关动态=====
    @POST("/bbs/findUserDynamic")
    Observable<BbsNewestDynamicBean> findUserDynamic(@Query("access_token") String access_token, @Query("userId") Integer userId, @Query("page") Integer page, @Query("size") Integer size);

    //=====动态删除=====
    @POST("/bbs/deleteDynamic")
    Observable<BaseResponseBean> deleteDynamic(@Query("access_token") String access_token, @Query("bbsId") String bbsId);

    //=====举报用户=====
    @POST("/personalCenter/inform")
    Observable<BaseResponseBean> informReport(@Query("access_token") String access_token, @Body ReportBodyBean reportBodyBean);
}
