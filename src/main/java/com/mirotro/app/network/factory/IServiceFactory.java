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

/**
 * Every call returns an Observable of the shared BaseResponse envelope, and the type argument is
 * the shape of its data field.
 */
public interface IServiceFactory {

    /**
     * Object as the data type means callers read only the envelope fields, such as success and
     * statusMessage.
     */
    Observable<BaseResponse<Object>> profile(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> video(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<QiniuToken>> certificate(String their);

    Observable<BaseResponse<Object>> integralInfo(String their);

    Observable<BaseResponse<IntegralDataBean>> integral(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> vipInfo(String their);

    Observable<BaseResponse<IdentityBean>> identity(String their);

    Observable<BaseResponse<NotifiDataBean>> notification(String their);

    Observable<BaseResponse<NotifiDataBean>> updNotification(String their, HashMap<String, Object> bodyMap);

    /**
     * data is a JSON array here, so it is typed as a List instead of a wrapper bean.
     */
    Observable<BaseResponse<List<ChaneelDataBean>>> channelList(String their);

    Observable<BaseResponse<MoreCourseWareBean>> coursewareList(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<List<ChaneelDataBean>>> attentions(String their);

    Observable<BaseResponse<List<CourseWareBaen>>> courseware(String their);

    Observable<BaseResponse<StatisticsDataBean>> statistics(String their);

    Observable<BaseResponse<VideoDataBean>> contents(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<MyVideoDataBean>> myVideoContents(String their, HashMap<String, Object> bodyMap);

    /**
     * Calls with a separate id argument target one record; the id travels apart from the body map.
     */
    Observable<BaseResponse<Object>> deleteVideo(String their, String id);

    Observable<BaseResponse<List<BannerBean>>> banners(String their);

    Observable<BaseResponse<ChannelHeadData>> channelHead(String their, HashMap<String, Object> bodyMap);

    /**
     * Takes both an id and a body map, so the record and its extra options are passed separately.
     */
    Observable<BaseResponse<WorkDatas>> userWorks(String their, String id, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<UserInfo>> userInfo(String their);

    Observable<BaseResponse<FansDataBean>> attentionFanss(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> msgOpe(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<FansDataBean>> searchUser(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> attentionto(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<VideoDeatilBean>> playCourseware(String their, String id);

    Observable<BaseResponse<VideoDeatilBean>> playVideo(String their, String id);

    Observable<BaseResponse<VideoDataBean>> search(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> maskUser(String their, String id);

    Observable<BaseResponse<SerachKeywordBean>> keyword(String their);

    Observable<BaseResponse<Object>> deleteKeyword(String their);

    Observable<BaseResponse<SerachChannelBean>> searchChannel(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<ExamDataBean>> exam(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> myExam(String their, HashMap<String, Object> bodyMap);

    /**
     * type is passed beside the body map, so one call serves several kinds of comment target.
     */
    Observable<BaseResponse<Object>> addComment(String their, String type, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> deleteComment(String their, String id);

    /**
     * Pairs with addComment and takes the same type argument, so listing and adding use the same
     * target kind.
     */
    Observable<BaseResponse<CommentsDataBean>> comment(String their, String type, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<MsgDataBean>> message(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> answer(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> satisfaction(String their, String id, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<ConsultingBean>> consulting(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<Object>> addConsulting(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<ConsultingBean>> myConsulting(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<OnLineExamDataBean>> onLineExam(String their, String id);

    Observable<BaseResponse<OnLineExamDataBean>> examInfo(String their, String id);

    /**
     * The result is decoded into CheckVersionBean, so the payload must match that bean's fields.
     */
    Observable<BaseResponse<CheckVersionBean>> checkupdate(String their,HashMap<String,Object> bodyMap);


    Observable<BaseResponse<List<MainItemBean>>> mainItem(String their);

    Observable<BaseResponse<MsgNewsDataBean>> messageNews(String their,HashMap<String,Object> bodyMap);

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
    Observable<BaseResponse<VideoTimeBean>>videotime(String their);

    /**
     * Writes a history entry and returns no typed payload; historyList reads the entries back.
     */
    Observable<BaseResponse<Object>>history(String their,HashMap<String,Object> bodyMap);
    /**
     * 历史记录
     */
    Observable<BaseResponse<HistoryDataBean>>historyList(String their,HashMap<String,Object> bodyMap);

    /**
     * Removes entries by the fields in the body map, not by a separate id.
     */
    Observable<BaseResponse<Object>>historyDelete(String their,HashMap<String,Object> bodyMap);

    Observable<BaseResponse<VideoDataBean>> videoContents(String their, HashMap<String, Object> bodyMap);

    Observable<BaseResponse<StudyDataBean>> studyContents(String their, HashMap<String, Object> bodyMap);
    /**
     * 答题
     */
    Observable<BaseResponse<ExamResultDataBean>>submitanswer(String their,HashMap<String,Object> bodyMap);
    /**
     * 获取考试题
     */
    Observable<BaseResponse<OnLineExamDataBean>>getExamInfo(String their,HashMap<String,Object> bodyMap);
    /**
     * 用户轨迹记录
     */
    Observable<BaseResponse<TrackInfoData>>track(String their,HashMap<String,Object> bodyMap);
    /**
     * 获取用户轨迹
     */
    Observable<BaseResponse<TrackInfoData>>userTrack(String their,String id,HashMap<String,Object> bodyMap );

    /**
     * 轨迹
     */
    Observable<BaseResponse<UserTrackInfo>>userTrackInfo(String their,HashMap<String,Object> bodyMap );

    /**
     * 申请
     */
    Observable<BaseResponse<ReplyDataBean>> apply(String their, String id, HashMap<String, Object> bodyMap);

    /**
     * Takes only their and returns untyped data.
     */
    Observable<BaseResponse<Object>> agreement(String their );
}
