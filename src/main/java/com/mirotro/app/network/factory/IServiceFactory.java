/*
 * Contract for the app's server calls: each method returns an RxJava Observable of BaseResponse
 * whose data is typed to that call's payload, or Object where no typed payload is declared. Most
 * methods take the login token, after any id or userId argument, plus a HashMap<String, Object> of
 * request fields. Only the four calls that send a code, log in or reset a password (identifycode,
 * login, lidentifyingLogin, forgotpassword) take no token at all, just the map.
 */
package com.mirotro.app.network.factory;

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

public interface IServiceFactory {

    /**
     * profile and video send a field map and get untyped data; with Object as the target type,
     * Gson turns a JSON object into a Map, so callers must read fields by key.
     */
    Observable<BaseResponse<Object>> profile(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> video(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<QiniuToken>> certificate(String token);

    /**
     * integralInfo takes only the token and returns untyped data, while integral (next) sends a
     * map and gets a typed IntegralDataBean.
     */
    Observable<BaseResponse<Object>> integralInfo(String token);

    Observable<BaseResponse<IntegralDataBean>> integral(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> vipInfo(String token);

    Observable<BaseResponse<IdentityBean>> identity(String token);

    /**
     * notification and updNotification share NotifiDataBean, so the update call returns the same
     * payload shape as the read.
     */
    Observable<BaseResponse<NotifiDataBean>> notification(String token);

    Observable<BaseResponse<NotifiDataBean>> updNotification(String token, HashMap<String, Object> bodyMap);

    /**
     * Data is a List here, so the reply's data must be a JSON array; attentions uses the same
     * element type.
     */
    Observable<BaseResponse<List<ChaneelDataBean>>> channelList(String token);

    /**
     * Takes a map and returns MoreCourseWareBean, unlike courseware, which takes only the token
     * and returns a list of CourseWareBaen.
     */
    Observable<BaseResponse<MoreCourseWareBean>> coursewareList(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<List<ChaneelDataBean>>> attentions(String token);

    Observable<BaseResponse<List<CourseWareBaen>>> courseware(String token);

    Observable<BaseResponse<StatisticsDataBean>> statistics(String token);

    /**
     * contents, search and videoContents all return VideoDataBean, so one payload type serves all
     * three calls.
     */
    Observable<BaseResponse<VideoDataBean>> contents(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<MyVideoDataBean>> myVideoContents(String token, HashMap<String, Object> bodyMap);

    /**
     * The id comes before the token; both are Strings, so swapping them still compiles but sends
     * each value in the other's place.
     */
    Observable<BaseResponse<Object>> deleteVideo(String id, String token);

    Observable<BaseResponse<List<BannerBean>>> banners(String token);

    Observable<BaseResponse<ChannelHeadData>> channelHead(String token, HashMap<String, Object> bodyMap);

    /**
     * userId leads, then token, then the field map; userTrack uses the same order.
     */
    Observable<BaseResponse<WorkDatas>> userWorks(String userId, String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<UserInfo>> userInfo(String token);

    /**
     * attentionFanss and searchUser both return FansDataBean.
     */
    Observable<BaseResponse<FansDataBean>> attentionFanss(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> msgOpe(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<FansDataBean>> searchUser(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> attentionto(String token, HashMap<String, Object> bodyMap);

    /**
     * playCourseware and playVideo both fetch a VideoDeatilBean by id, with no field map.
     */
    Observable<BaseResponse<VideoDeatilBean>> playCourseware(String id, String token);

    Observable<BaseResponse<VideoDeatilBean>> playVideo(String id, String token);

    Observable<BaseResponse<VideoDataBean>> search(String token, HashMap<String, Object> bodyMap);

    /**
     * Takes the target userId and token only; the result is untyped.
     */
    Observable<BaseResponse<Object>> maskUser(String userId, String token);

    Observable<BaseResponse<SerachKeywordBean>> keyword(String token);

    Observable<BaseResponse<Object>> deleteKeyword(String token);

    Observable<BaseResponse<SerachChannelBean>> searchChannel(String token, HashMap<String, Object> bodyMap);

    /**
     * exam returns a typed ExamDataBean, while myExam below returns untyped data for the same
     * argument shape.
     */
    Observable<BaseResponse<ExamDataBean>> exam(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> myExam(String token, HashMap<String, Object> bodyMap);

    /**
     * The first String is the id of the media the comment belongs to; the second is the login
     * token.
     */
    Observable<BaseResponse<Object>> addComment(String id, String token, HashMap<String, Object> bodyMap);

    /**
     * Takes the id and token with no map, like deleteVideo.
     */
    Observable<BaseResponse<Object>> deleteComment(String id, String token);

    /**
     * Pairs with addComment and takes the same (id, token) arguments, so listing and adding use the
     * same media.
     */
    Observable<BaseResponse<CommentsDataBean>> comment(String id, String token, HashMap<String, Object> bodyMap);

    /**
     * message returns MsgDataBean; messageNews uses a separate MsgNewsDataBean type.
     */
    Observable<BaseResponse<MsgDataBean>> message(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> answer(String token, HashMap<String, Object> bodyMap);

    /**
     * Like addComment, the id precedes the token and the field map follows.
     */
    Observable<BaseResponse<Object>> satisfaction(String id, String token, HashMap<String, Object> bodyMap);

    /**
     * consulting and myConsulting both return ConsultingBean; addConsulting, which posts a map,
     * returns untyped data.
     */
    Observable<BaseResponse<ConsultingBean>> consulting(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> addConsulting(String token, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<ConsultingBean>> myConsulting(String token, HashMap<String, Object> bodyMap);

    /**
     * onLineExam and examInfo look up an OnLineExamDataBean by id, while getExamInfo returns the
     * same type from a field map.
     */
    Observable<BaseResponse<OnLineExamDataBean>> onLineExam(String id, String token);

    Observable<BaseResponse<OnLineExamDataBean>> examInfo(String id, String token);

    /**
     * Sends a field map with the token and gets a CheckVersionBean back.
     */
    Observable<BaseResponse<CheckVersionBean>> checkupdate(String token,HashMap<String,Object> bodyMap);


    /**
     * Token only; data must be a JSON array of MainItemBean.
     */
    Observable<BaseResponse<List<MainItemBean>>> mainItem(String token);

    Observable<BaseResponse<MsgNewsDataBean>> messageNews(String token,HashMap<String,Object> bodyMap);

    /***
     * 发送验证码（登录、注册）
     */
    Observable<BaseResponse<Object>> identifycode(HashMap<String,Object> bodyMap);

    /***
     * 登录
     */
    Observable<BaseResponse<UserData>> login(HashMap<String,Object> bodyMap);

    /****
     * 手机号验证码登录
     */
    Observable<BaseResponse<UserData>> lidentifyingLogin(HashMap<String,Object> bodyMap);

    /**
     * 修改密码
     */
    Observable<BaseResponse<Object>> changepassword(String token ,HashMap<String,Object> bodyMap);


    /**
     * 忘记密码
     */
    Observable<BaseResponse<UserData>> forgotpassword(HashMap<String,Object> bodyMap);

    /**
     * 获取视频时长
     */
    Observable<BaseResponse<VideoTimeBean>>videotime(String token);

    /**
     * history returns untyped data, while historyList, which follows, reads the typed
     * HistoryDataBean.
     */
    Observable<BaseResponse<Object>>history(String token,HashMap<String,Object> bodyMap);
    /**
     * 历史记录
     */
    Observable<BaseResponse<HistoryDataBean>>historyList(String token,HashMap<String,Object> bodyMap);

    /**
     * Unlike deleteVideo and deleteComment there is no id argument, so what to delete can travel
     * only in the map.
     */
    Observable<BaseResponse<Object>>historyDelete(String token,HashMap<String,Object> bodyMap);

    Observable<BaseResponse<VideoDataBean>> videoContents(String token, HashMap<String, Object> bodyMap);

    /**
     * studyContents is the only call returning StudyDataBean.
     */
    Observable<BaseResponse<StudyDataBean>> studyContents(String token, HashMap<String, Object> bodyMap);
    /**
     * 答题
     */
    Observable<BaseResponse<ExamResultDataBean>>submitanswer(String token,HashMap<String,Object> bodyMap);
    /**
     * 获取考试题
     */
    Observable<BaseResponse<OnLineExamDataBean>>getExamInfo(String token,HashMap<String,Object> bodyMap);
    /**
     * 用户轨迹记录
     */
    Observable<BaseResponse<TrackInfoData>>track(String token,HashMap<String,Object> bodyMap);
    /**
     * 获取用户轨迹
     */
    Observable<BaseResponse<TrackInfoData>>userTrack(String userId,String token,HashMap<String,Object> bodyMap );

    /**
     * 轨迹
     */
    Observable<BaseResponse<UserTrackInfo>>userTrackInfo(String token,HashMap<String,Object> bodyMap );

    /**
     * 申请
     */
    Observable<BaseResponse<ReplyDataBean>> apply(String id, String token, HashMap<String, Object> bodyMap);

    /**
     * Takes only token and returns untyped data.
     */
    Observable<BaseResponse<Object>> agreement(String token );
}
