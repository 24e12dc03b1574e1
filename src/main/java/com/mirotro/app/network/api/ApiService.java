/*
 * Declares the app's HTTP API as a Retrofit interface with RxJava return types. Retrofit builds
 * the implementation at runtime. Each call turns into a POST whose relative path is resolved
 * against the base URL the Retrofit client is built with. Four tracing headers travel with every
 * request: traceId, callerIp, protocol and callTime. Requests after the first four methods also
 * send an Authorization header. Every reply is decoded into the shared BaseResponse envelope, with
 * the typed payload inside. The interface holds no state, so the caller supplies every header
 * value and the request map on each call.
 */
package com.mirotro.app.network.api;

import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.main.data.IdentityBean;
import com.mirotro.app.main.data.MainItemBean;
import com.mirotro.app.main.data.MoreCourseWareBean;
import com.mirotro.app.main.data.SerachChannelBean;
import com.mirotro.app.main.data.SerachKeywordBean;
import com.mirotro.app.main.data.VideoDeatilBean;
import com.mirotro.app.main.fragment.modle.bean.BannerBean;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;
import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;
import com.mirotro.app.main.modle.ChannelHeadData;
import com.mirotro.app.me.data.CheckVersionBean;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.ConsultingBean;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.me.data.ExamResultDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.HistoryDataBean;
import com.mirotro.app.me.data.IntegralDataBean;
import com.mirotro.app.me.data.MsgDataBean;
import com.mirotro.app.me.data.MsgNewsDataBean;
import com.mirotro.app.me.data.MyVideoDataBean;
import com.mirotro.app.me.data.NotifiDataBean;
import com.mirotro.app.me.data.OnLineExamDataBean;
import com.mirotro.app.me.data.ReplyDataBean;
import com.mirotro.app.me.data.StatisticsDataBean;
import com.mirotro.app.me.data.StudyDataBean;
import com.mirotro.app.me.data.TrackInfoData;
import com.mirotro.app.me.data.UserTrackInfo;
import com.mirotro.app.me.data.WorkDatas;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.model.QiniuToken;
import com.mirotro.app.take_photo.VideoTimeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every method returns Observable<BaseResponse<T>>. With the RxJava call adapter, nothing goes
 * over the network until the Observable is subscribed, and each new subscription sends the request
 * again. Several methods share a path but declare different payload types: api/courseware/search,
 * api/user/my/message, api/user/info, api/courseware and api/exam/my. For those paths, the body
 * map the caller sends decides what the server returns, so the caller must pick the method whose T
 * fits that body. Otherwise decoding fails or leaves fields empty. Paths have no leading slash, so
 * they are appended to the base URL's own path.
 */
public interface ApiService {

    /**
     * Password login, one of the four methods that send no Authorization header, since the caller
     * has no session yet. The credentials go in the HashMap body, which the client's converter
     * serializes. The UserData payload is what the caller gets back on success. The header values
     * are passed through unchanged, so callTime and traceId must already be formatted the way the
     * server expects. Subscribing twice sends two login requests.
     */
    @POST("api/user/password/login")
    Observable<BaseResponse<UserData>> login(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                       @Header("protocol") String protocol, @Header("callTime") String callTime, @Body HashMap<String, Object> map);

    /**
     * Login with a verification code instead of a password. It sends the same four tracing
     * headers, no Authorization header, and a HashMap body. It is decoded into the same UserData
     * payload as the password login, so both login paths can feed the same result handling. The
     * code itself has to be requested first through identifycode, which runs as its own separate
     * request.
     */
    @POST("api/user/identifying/login")
    Observable<BaseResponse<UserData>> lidentifyingLogin(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                         @Header("protocol") String protocol, @Header("callTime") String callTime, @Body HashMap<String, Object> map);

    /**
     * Requests a verification code before a code login or a password reset. The payload type is
     * Object, so the converter does not map the data part onto any bean. Callers should read only
     * the BaseResponse envelope, such as its status fields, and not cast the payload to a specific
     * type. No Authorization header is sent, because a user asking for a code is not yet logged
     * in.
     */
    @POST("api/user/identifycode")
    Observable<BaseResponse<Object>> identifycode(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime, @Body HashMap<String, Object> map);

    /**
     * Password reset, sent without an Authorization header, like the other calls that run before
     * login. The body map carries whatever the server needs for the reset, usually the account
     * together with a code obtained through identifycode. The reply is decoded as UserData, the
     * same payload type the two login methods return.
     */
    @POST("api/user/forgotpassword")
    Observable<BaseResponse<UserData>> forgotpassword(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime, @Body HashMap<String, Object> map);


    //获取用户信息
    @POST("api/user/info")
    Observable<BaseResponse<UserInfo>> userInfo(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                @Header("protocol") String protocol, @Header("callTime") String callTime, @Header("Authorization") String Authorization);

    //获取轮播列表
    @POST("api/banners")
    Observable<BaseResponse<List<BannerBean>>> banners(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                       @Header("protocol") String protocol, @Header("callTime") String callTime, @Header("Authorization") String Authorization);

    //获取频道头部
    @POST("api/channel/head")
    Observable<BaseResponse<ChannelHeadData>> channelHead(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime
            , @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);

    //获取频道列表
    @POST("api/channel/channelList")
    Observable<BaseResponse<List<ChaneelDataBean>>> channelList(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                                @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                                @Header("Authorization") String Authorization);

    //获取我关注的频道列表
    @POST("api/channel/attentions")
    Observable<BaseResponse<List<ChaneelDataBean>>> attentions(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization);

    //关注频道/取消关注频道
    @POST("api/attention/attentionto")
    Observable<BaseResponse<Object>> attentionto(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                                @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                                @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);

    //难关-首页
    @POST("api/mainItem/itemList")
    Observable<BaseResponse<List<MainItemBean>>> mainItem(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization);


    //难关-首页获取目录
    @POST("api/channel/contents")
    Observable<BaseResponse<VideoDataBean>> contents(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                     @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                     @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);

    //难关-观看视频
    @POST("api/video/{videoId}")
    Observable<BaseResponse<VideoDeatilBean>> playVideo(@Path("videoId") String videoId, @Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization);

    //难关-观看课件
    @POST("api/courseware/{coursewareId}")
    Observable<BaseResponse<VideoDeatilBean>> playCourseware(@Path("coursewareId") String coursewareId, @Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization);


    //难关-观看网课
    @POST("api/video")
    Observable<BaseResponse<Object>> video(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);




    //官方课堂数据
    @POST("api/video/contents")
    Observable<BaseResponse<VideoDataBean>> videoContents(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);

    //按视频模块和关键字搜索视频
    @POST("api/courseware/search")
    Observable<BaseResponse<VideoDataBean>> search(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);

    //获取课件的关键字标签
    @POST("api/courseware/keyword")
    Observable<BaseResponse<SerachKeywordBean>> keyword(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                   @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                   @Header("Authorization") String Authorization);

    //搜索频道接口
    @POST("api/courseware/search")
    Observable<BaseResponse<SerachChannelBean>> searchChannel(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                     @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                     @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //搜索用户接口
    @POST("api/courseware/search")
    Observable<BaseResponse<FansDataBean>> searchUser(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //删除搜索标签
    @POST("api/courseware/keyword/delete")
    Observable<BaseResponse<Object>> deleteKeyword(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                             @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                             @Header("Authorization") String Authorization);

    //获取浏览历史(视频和课程)
    @POST("api/history/list")
    Observable<BaseResponse<HistoryDataBean>> historyList(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                    @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                    @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //删除浏览记录(视频和课程)
    @POST("api/history/delete")
    Observable<BaseResponse<Object>> historyDelete(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                             @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                             @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //添加浏览记录
    @POST("api/history")
    Observable<BaseResponse<Object>> history(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                   @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                   @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //更新个人信息用户名性别VIP监护人身份认证情况等
    @POST("api/user/my/profile")
    Observable<BaseResponse<Object>> profile(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                 @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                 @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //修改密码
    @POST("api/user/my/changepassword")
    Observable<BaseResponse<Object>> changepassword(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                             @Header("protocol") String protocol, @Header("callTime") String callTime,
                                             @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取我的通知列表
    @POST("api/user/my/notification/list")
    Observable<BaseResponse<NotifiDataBean>> notification(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                    @Header("protocol") String protocol, @Header("callTime") String callTime, @Header("Authorization") String Authorization);

    //创建或更新我的通知
    @POST("api/user/my/notification")
    Observable<BaseResponse<NotifiDataBean>> updNotification(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                       @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                       @Header("Authorization") String Authorization, @Body HashMap<String, Object> map);

    //获取关注的人,粉丝列表
    @POST("api/user/my/attentions")
    Observable<BaseResponse<FansDataBean>> attentionFanss(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                    @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                    @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取我的消息数量
    @POST("api/user/my/message")
    Observable<BaseResponse<MsgDataBean>> message(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                              @Header("protocol") String protocol, @Header("callTime") String callTime,
                                              @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取我的消息列表(评论-回复)
    @POST("api/user/my/message")
    Observable<BaseResponse<MsgNewsDataBean>> messageNews(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                             @Header("protocol") String protocol, @Header("callTime") String callTime,
                                             @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);


    //消息已读
    @POST("api/user/my/message/ope")
    Observable<BaseResponse<Object>> msgOpe(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                  @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取我的用户头部信息(关注、粉丝、点赞)
    @POST("api/user/my/contents")
    Observable<BaseResponse<MyVideoDataBean>> myVideoContents(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取我的审核状态
    @POST("api/user/my/identity")
    Observable<BaseResponse<IdentityBean>> identity(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                              @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                              @Header("Authorization") String Authorization);

    //获取七牛云token
    @POST("api/upload/certificate")
    Observable<BaseResponse<QiniuToken>> certificate(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                  @Header("Authorization") String Authorization);

    //获取学习信息
    @POST("api/courseware/my/contents")
    Observable<BaseResponse<StudyDataBean>> studyContents(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                       @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                       @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取学习统计
    @POST("api/courseware/my/statistics")
    Observable<BaseResponse<StatisticsDataBean>> statistics(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                       @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                       @Header("Authorization") String Authorization);

    //查询游览与创作时间
    @POST("api/user/my/videotime")
    Observable<BaseResponse<VideoTimeBean>> videotime(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                       @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                       @Header("Authorization") String Authorization);

    //删除我的视频
    @POST("api/user/my/video/delete/{videoId}")
    Observable<BaseResponse<Object>> deleteVideo(@Path("videoId") String videoId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization);
    //难关轨迹-评论列表
    @POST("api/comments/list/{mediaId}")
    Observable<BaseResponse<CommentsDataBean>> comment(@Path("mediaId") String mediaId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                 @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                 @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-添加评论
    @POST("api/comments/{mediaId}")
    Observable<BaseResponse<Object>> addComment(@Path("mediaId") String mediaId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                       @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                       @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-申请人文审核/取消申请
    @POST("api/comments/apply/{commentId}")
    Observable<BaseResponse<ReplyDataBean>> apply(@Path("commentId") String commentId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹获取轨迹列表
    @POST("api/courseware")
    Observable<BaseResponse<List<CourseWareBaen>>> courseware(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                              @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                              @Header("Authorization") String Authorization);

    //难关轨迹个客服咨询
    @POST("api/consulting")
    Observable<BaseResponse<Object>> addConsulting(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                              @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                              @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-获取客服咨询列表
    @POST("api/consulting/list")
    Observable<BaseResponse<ConsultingBean>> consulting(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                   @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                   @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-获取我的客服咨询列表
    @POST("api/consulting/my")
    Observable<BaseResponse<ConsultingBean>> myConsulting(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                   @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                   @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-客服咨询更新反馈结果
    @POST("api/consulting/satisfaction/{consultingId}")
    Observable<BaseResponse<Object>> satisfaction(@Path("consultingId") String consultingId, @Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                               @Header("protocol") String protocol, @Header("callTime") String callTime,
                                               @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-客服系统-客服咨询回复接口
    @POST("api/consulting/answer")
    Observable<BaseResponse<Object>> answer(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                  @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //难关轨迹-课件-不分页
    @POST("api/courseware")
    Observable<BaseResponse<MoreCourseWareBean>> coursewareList(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);
    //用户评论删除
    @POST("api/user/my/comment/delete/{commentId}")
    Observable<BaseResponse<Object>> deleteComment(@Path("commentId") String commentId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                              @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                              @Header("Authorization") String Authorization);


    //屏蔽视频人员接口
    @POST("api/user/masks/{userId}")
    Observable<BaseResponse<Object>> maskUser(@Path("userId") String userId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                 @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                 @Header("Authorization") String Authorization);


    //积分信息
    @POST("api/user/integralInfo")
    Observable<BaseResponse<Object>> integralInfo(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                  @Header("Authorization") String Authorization);

    //会员信息
    @POST("api/user/vipInfo")
    Observable<BaseResponse<Object>> vipInfo(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                  @Header("Authorization") String Authorization);

    //获取积分列表
    @POST("api/user/my/integral")
    Observable<BaseResponse<IntegralDataBean>> integral(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                  @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //看答题页面相关信息
    @POST("api/exam/examInfo/get")
    Observable<BaseResponse<OnLineExamDataBean>> getExamInfo(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);


    //获取试题
    @POST("api/exam/{id}")
    Observable<BaseResponse<OnLineExamDataBean>> onLineExam(@Path("id") String id,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                        @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                        @Header("Authorization") String Authorization);

    //提交答案
    @POST("api/exam/submitanswer")
    Observable<BaseResponse<ExamResultDataBean>> submitanswer(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                            @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                            @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //获取考试历史结果
    @POST("api/exam/examInfo/{examId}")
    Observable<BaseResponse<OnLineExamDataBean>> examInfo(@Path("examId") String examId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                              @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                              @Header("Authorization") String Authorization);

    //我的考试列表
    @POST("api/exam/my")
    Observable<BaseResponse<ExamDataBean>> exam(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //提交考期信息
    @POST("api/exam/my")
    Observable<BaseResponse<Object>> myExam(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                    @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                    @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //添加/获取用户学习轨迹足迹
    @POST("api/user/track")
    Observable<BaseResponse<TrackInfoData>> track(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                               @Header("protocol") String protocol, @Header("callTime") String callTime,
                                               @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);


    //根据用户ID获取用户的日志接口
    @POST("api/user/news/{userId}")
    Observable<BaseResponse<TrackInfoData>> userTrack(@Path("userId") String userId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                   @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                   @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //根据用户ID获取用户的信息(其他用户)
    @POST("api/user/info")
    Observable<BaseResponse<UserTrackInfo>> userTrackInfo(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                      @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                      @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);

    //根据用户ID获取用户的作品(其他用户)
    @POST("api/user/works/{userId}")
    Observable<BaseResponse<WorkDatas>> userWorks(@Path("userId") String userId,@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                          @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                          @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);
    //平台协议
    @POST("api/user/agreement")
    Observable<BaseResponse<Object>> agreement(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                                  @Header("protocol") String protocol, @Header("callTime") String callTime,
                                                  @Header("Authorization") String Authorization);

    //版本检测
    @POST("api/version/checkupdate")
    Observable<BaseResponse<CheckVersionBean>> checkupdate(@Header("traceId") String traceId, @Header("callerIp") String callerIp,
                                               @Header("protocol") String protocol, @Header("callTime") String callTime,
                                               @Header("Authorization") String Authorization,@Body HashMap<String, Object> map);
}
