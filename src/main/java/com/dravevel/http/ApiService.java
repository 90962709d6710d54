package com.dravevel.http;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口(Retrofit),由 Api.getInstance(n) 返回
 */
public interface ApiService {

    /** 通讯录: 本单位人员, name 为搜索关键字("" 为全部) */
    @GET("api/rest/app/contact/list")
    Observable<BaseResponse<com.dravevel.entity.Contact>> getContact(@Query("vcode") String vcode, @Query("name") String name);

    /** 修改密码 */
    @FormUrlEncoded
    @POST("api/rest/app/user/changePwd")
    Observable<BaseResponse> changePwd(@Field("vcode") String vcode, @Field("personId") String personId, @Field("account") String account,
                                       @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * 签到部门(领导端签到明细的部门筛选)
     */
    @GET("api/rest/signInfo/getSignDepartment")
    Observable<BaseResponse<com.dravevel.entity.SignDepartment>> getSignDepartment(@Query("vcode") String vcode, @Query("account") String account);

    /**
     * 可选的签到人员(人员选择页)
     */
    @GET("api/rest/signInfo/getSignMembers")
    Observable<BaseResponse<com.dravevel.entity.SignMember>> getSignMembers(@Query("vcode") String vcode, @Query("account") String account);

    /** 任务详情 */
    @FormUrlEncoded
    @POST("api/rest/environment/taskDetail")
    Observable<BaseResponse<com.dravevel.entity.EnvironmentDetailBean>> environmentDetail(@Field("personId") int personId, @Field("taskId") int taskId);

    /** 催办 */
    @FormUrlEncoded
    @POST("api/rest/environment/urge")
    Observable<BaseResponse<String>> urge(@Field("content") String content, @Field("taskId") int taskId, @Field("personId") String personId);

    /** 上报处理结果, resultCode 0 已处理 1 不能解决; imgs 为已上传的图片地址 */
    @FormUrlEncoded
    @POST("api/rest/environment/report")
    Observable<BaseResponse<String>> environmentReport(@Field("personId") String personId, @Field("resultCode") Integer resultCode,
                                                       @Field("content") String content, @Field("taskId") int taskId,
                                                       @Field("imgs") java.util.List<String> imgs);

    /** 任务的重处(退回)记录 */
    @GET("api/rest/environment/redoList")
    Observable<BaseResponse<com.dravevel.entity.RedoLogBean>> getRedoList(@Query("taskId") int taskId);

    /** 任务分类及数量 */
    @GET("api/rest/task/getTaskTypes")
    Observable<BaseResponse<com.dravevel.entity.TaskTypeListBean>> getTaskTypes(@Query("vcode") String vcode, @Query("personId") String personId);

    /** 任务列表(分页), taskType 8 待派 4 已派 2 上报 1 任务 */
    @GET("api/rest/task/getTaskList")
    Observable<BaseResponse<com.dravevel.entity.TaskListBean>> getTaskList(@Query("vcode") String vcode, @Query("personId") String personId,
                                                                          @Query("status") String status, @Query("month") String month,
                                                                          @Query("event") String event, @Query("taskType") String taskType,
                                                                          @Query("page") String page, @Query("pageSize") String pageSize);

    /** 任务(事件)详情 */
    @GET("api/rest/task/getTaskDetail")
    Observable<BaseResponse<com.dravevel.entity.TaskDetailBean>> getTaskDetail(@Query("vcode") String vcode, @Query("personId") String personId,
                                                                              @Query("taskId") int taskId);

    /** 任务操作: operate zp 指派 bl 办理 bj 办结 sb 上报 th 退回 */
    @FormUrlEncoded
    @POST("api/rest/task/operate")
    Observable<BaseResponse<String>> taskOperate(@Field("vcode") String vcode, @Field("personId") String personId,
                                                 @Field("taskId") int taskId, @Field("operate") String operate,
                                                 @Field("handlerId") String handlerId, @Field("content") String content,
                                                 @Field("imgs") String imgs, @Field("video") String video);

    /** 环境监测站点(type weather 气象站 water 水质站)及实时值 */
    @GET("api/rest/environment/stations")
    Observable<BaseResponse<com.dravevel.entity.EnvironmentStationBean>> getEnvironmentStations(@Query("vcode") String vcode, @Query("type") String type);

    /** 监测项的历史值, range hour 时 day 日 month 月 */
    @GET("api/rest/environment/data")
    Observable<BaseResponse<com.dravevel.entity.EnvironmentDataBean>> getEnvironmentData(@Query("stationId") int stationId, @Query("item") String item,
                                                                                         @Query("range") String range);

    /** 巡更事件列表: personId 为空时不限人员; status/month(yyyy-MM)/event 为空时不筛选 */
    @FormUrlEncoded
    @POST("api/rest/app/walkEvent/getEventList")
    Observable<com.dravevel.entity.EleManaList> getEventList(@Field("vcode") String vcode, @Field("personId") String personId,
                                                             @Field("status") String status, @Field("month") String month, @Field("event") String event);

    /** 巡更事件采集上报 */
    @FormUrlEncoded
    @POST("api/rest/app/walkEvent/addEvent")
    Observable<BaseResponse> addEvent(@Field("vcode") String vcode, @Field("personId") String personId, @Field("eventName") String eventName,
                                      @Field("eventType") String eventType, @Field("eventLocation") String eventLocation,
                                      @Field("eventContent") String eventContent, @Field("eventAccessory") String eventAccessory,
                                      @Field("eventVideo") String eventVideo, @Field("eventAudio") String eventAudio);

    /** 巡更事件分配(未分配时: 处理人、期限、说明)或处理(未处理时: 结果、图片) */
    @FormUrlEncoded
    @POST("api/rest/app/walkEvent/dealEvent")
    Observable<BaseResponse> dealEvent(@Field("vcode") String vcode, @Field("personId") String personId, @Field("id") int id,
                                       @Field("handlerName") String handlerName, @Field("handlerPhone") String handlerPhone,
                                       @Field("startTime") String startTime, @Field("endTime") String endTime,
                                       @Field("content") String content, @Field("accessory") String accessory);

    /** 电子巡更总览(month 为 yyyy-MM): 人员、路线、未处理、采集数及各类人员路线数 */
    @FormUrlEncoded
    @POST("api/rest/app/walkEvent/getStatistics")
    Observable<BaseResponse<java.util.Map<String, String>>> getEleStatistics(@Field("vcode") String vcode, @Field("personId") String personId,
                                                                             @Field("month") String month);

    /** 应急事件列表(分页) {page:{total}, datas:[PoliceListBean]} */
    @FormUrlEncoded
    @POST("api/rest/police/eventList")
    Observable<BaseResponse<com.dravevel.activity.police.bean.PoliceListBean>> getPoliceList(@Field("page") String page, @Field("pageSize") String pageSize, @Field("personId") String personId);

    /** 一键报警 */
    @FormUrlEncoded
    @POST("api/rest/police/alarm")
    Observable<BaseResponse<com.dravevel.activity.police.bean.PoliceListBean>> oneKeyPolice(@Field("personId") String personId, @Field("phone") String phone, @Field("lat") String lat, @Field("lon") String lon);

    /** 应急事件详情 {data:PoliceListBean} */
    @GET("api/rest/police/eventDetail")
    Observable<BaseResponse<com.dravevel.activity.police.bean.PoliceListBean>> getPoliceDetail(@Query("eventId") String eventId);

    /** 更新事件处理情况 */
    @FormUrlEncoded
    @POST("api/rest/police/updateEvent")
    Observable<BaseResponse> updatePolice(@Field("eventId") String eventId, @Field("personId") String personId, @Field("status") String status, @Field("content") String content,
                                          @Field("lat") String lat, @Field("lon") String lon, @Field("video") String video, @Field("audio") String audio);

    /** 指挥中心消息 {datas:[ChatEntity]} */
    @GET("api/rest/police/chatList")
    Observable<BaseResponse<com.dravevel.activity.police.bean.ChatEntity>> getChatList(@Query("eventId") String eventId, @Query("personId") String personId);

    /** 删除信息 */
    @FormUrlEncoded
    @POST("api/rest/app/publishInfo/delete")
    Observable<BaseResponse> deletePublishInfo(@Field("vcode") String vcode, @Field("id") String id, @Field("personId") String personId);

    /** 撤回信息 */
    @FormUrlEncoded
    @POST("api/rest/app/publishInfo/recall")
    Observable<BaseResponse> reCallPublishInfo(@Field("vcode") String vcode, @Field("id") String id, @Field("personId") String personId);

    /** 审核信息: status 1 通过, 2 不通过 */
    @FormUrlEncoded
    @POST("api/rest/app/publishInfo/check")
    Observable<BaseResponse> checkPublishInfo(@Field("vcode") String vcode, @Field("id") String id, @Field("status") String status, @Field("personId") String personId);

    /** 信息列表: status 为空时为草稿以外的全部; ditchType 为空时为全部渠道 */
    @GET("api/rest/app/publishInfo/list")
    Observable<BaseResponse<com.dravevel.entity.MessageBean>> getPublishInfoList(@Query("vcode") String vcode, @Query("personId") String personId,
                                                                                 @Query("status") String status, @Query("ditchType") String ditchType);


    /** 电话投诉登记 */
    @FormUrlEncoded
    @POST("api/rest/complaint/save")
    Observable<BaseResponse<com.dravevel.entity.ComplaintResultBean>> postComplain(@FieldMap java.util.Map<String, Object> map);

    /** 投诉列表: status 处理状态(空为全部), read 为当前用户是否已读 */
    @GET("api/rest/complaint/list")
    Observable<BaseResponse<com.dravevel.entity.Complain>> getComplaintList(@Query("vcode") String vcode, @Query("status") String status,
                                                                            @Query("page") String page, @Query("limitPage") String limitPage);

    /** 投诉详情(看过即已读) */
    @GET("api/rest/complaint/detail")
    Observable<BaseResponse<com.dravevel.entity.Complain>> getComplaintDetail(@Query("id") String id, @Query("vcode") String vcode);

    /** 投诉处理: action assign 派单 / process 处理结果 / feedback 反馈(result 1 已解决) */
    @FormUrlEncoded
    @POST("api/rest/complaint/handle")
    Observable<BaseResponse<com.dravevel.entity.Complain>> handleComplaint(@FieldMap java.util.Map<String, Object> map);

    /** 可选的处理人员 */
    @GET("api/rest/complaint/staff")
    Observable<BaseResponse<com.dravevel.entity.User>> getStaffList(@Query("vcode") String vcode);

    /** 网评列表: type 类型(空为全部), _extend 给出各类型数量 */
    @GET("api/rest/netComment/list")
    Observable<com.dravevel.internetreview.bean.InternetLsitBean> getInternetList(@Query("personId") String personId, @Query("type") String type,
                                                                                  @Query("name") String name, @Query("vcode") String vcode,
                                                                                  @Query("page") String page, @Query("limitPage") String limitPage);

    /** 视频监控点(按分组), 原样缓存为 "VideoListJson" */
    @GET("api/rest/video/list")
    Observable<okhttp3.ResponseBody> getVideoList(@Query("vcode") String vcode);
}
