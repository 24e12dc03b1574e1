/*
 * Implements IServiceFactory as a single shared object that turns each request method into a call
 * on the ApiService that Macropus.createApi builds for ApiService.class. Every method gets the
 * service through createService and passes it the same four leading values:
 * BaseApplication.traceId, the local IP from PathUtils, the literal "HTTP/1.1" and the current
 * time in milliseconds as a string. It then adds the caller's id, token and body where the method
 * takes them, and returns the resulting Observable after composing it with
 * Transformer.switchSchedulers. The only state this class keeps is the singleton; traceId is read
 * from a static field on every call, so whatever sets it elsewhere changes the value sent by all
 * of these requests.
 */
package com.mirotro.app.network;

import com.mirotro.app.base.BaseApplication;
import com.mirotro.app.http.Macropus;
import com.mirotro.app.http.Transformer;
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
import com.mirotro.app.network.api.ApiService;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.network.factory.IServiceFactory;
import com.mirotro.app.publish_video.model.QiniuToken;
import com.mirotro.app.take_photo.VideoTimeBean;
import com.mirotro.app.utils.PathUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;

public class NetServiceFactory implements IServiceFactory {

    /**
     * Null until the first getInstance call, then set once and handed out by every later call;
     * nothing in this class resets it.
     */
    private volatile static NetServiceFactory mInstance;

    /**
     * The whole method is synchronized on the class, so only one thread at a time runs the null
     * check; the first caller creates the instance and every later caller, on any thread, receives
     * that same object.
     */
    public synchronized static NetServiceFactory getInstance() {
        if (mInstance == null) {
            synchronized (NetServiceFactory.class) {
                mInstance = new NetServiceFactory();
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance; the class has no per-instance
     * fields, so there is nothing to set up here.
     */
    private NetServiceFactory() {

    }

    /**
     * Each request method calls this afresh rather than holding a service in a field, so any
     * change to how Macropus builds the ApiService reaches every method below at once.
     */
    private static ApiService createService() {
        return Macropus.getInstance().createApi(ApiService.class);
    }


    /**
     * 登录
     */
    @Override
    public Observable<BaseResponse<UserData>> login(HashMap<String, Object> body) {
        // A tokenless request: the body follows the timestamp directly. The timestamp is made by
        // appending "" to the long from System.currentTimeMillis(), so a clock value of 1234 is
        // sent as "1234". That value and the IP are read when this method runs and are fixed in
        // the returned Observable, so subscribing to it again sends the same values.
        return createService().login(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", body)
                .compose(Transformer.<BaseResponse<UserData>>switchSchedulers());
    }

    /**
     * Same tokenless shape as login, but the result is typed BaseResponse<Object>, so the caller
     * gets no specific bean type and must handle the payload itself.
     */
    @Override
    public Observable<BaseResponse<Object>> identifycode(HashMap<String, Object> body) {
        return createService().identifycode(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }


    /**
     * Token-only request: token goes after the four header values and no body is sent; the
     * response is a list of BannerBean.
     */
    @Override
    public Observable<BaseResponse<List<BannerBean>>> banners(String token) {
        return createService().banners(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<List<BannerBean>>>switchSchedulers());
    }

    /**
     * Same token-only shape as banners, answered with a list of CourseWareBaen; coursewareList
     * reaches a related result but takes a body.
     */
    @Override
    public Observable<BaseResponse<List<CourseWareBaen>>> courseware(String token) {
        return createService().courseware(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<List<CourseWareBaen>>>switchSchedulers());
    }

    /**
     * Token-only, answered with a list of ChaneelDataBean, the same element type channelList
     * returns, so one list adapter type can render either result.
     */
    @Override
    public Observable<BaseResponse<List<ChaneelDataBean>>> attentions(String token) {
        return createService().attentions(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<List<ChaneelDataBean>>>switchSchedulers());
    }

    /**
     * Token then body, the order most methods here use. Because token is a String and body a
     * HashMap, passing them the wrong way round does not compile, unlike the two String parameters
     * of the id-first methods.
     */
    @Override
    public Observable<BaseResponse<Object>> attentionto(String token, HashMap<String, Object> body) {
        return createService().attentionto(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Tokenless like login and answered with the same UserData wrapper, so both login paths can
     * share the code that handles the result.
     */
    @Override
    public Observable<BaseResponse<UserData>> lidentifyingLogin(HashMap<String, Object> body) {
        return createService().lidentifyingLogin(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", body)
                .compose(Transformer.<BaseResponse<UserData>>switchSchedulers());
    }

    /**
     * Token and body, answered with VideoDataBean, the same type videoContents and search return,
     * so one consumer can process all three.
     */
    @Override
    public Observable<BaseResponse<VideoDataBean>> contents(String token, HashMap<String, Object> body) {
        return createService().contents(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<VideoDataBean>>switchSchedulers());
    }


    /**
     * Token and body with an untyped Object result; success has to be read from the BaseResponse
     * wrapper, since no specific bean type is parsed.
     */
    @Override
    public Observable<BaseResponse<Object>> changepassword(String token, HashMap<String, Object> body) {
        return createService().changepassword(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only request answered with UserInfo.
     */
    @Override
    public Observable<BaseResponse<UserInfo>> userInfo(String token) {
        return createService().userInfo(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<UserInfo>>switchSchedulers());
    }

    /**
     * Token-only request answered with StatisticsDataBean.
     */
    @Override
    public Observable<BaseResponse<StatisticsDataBean>> statistics(String token) {
        return createService().statistics(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<StatisticsDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with IntegralDataBean; integralInfo takes only the token and
     * returns Object.
     */
    @Override
    public Observable<BaseResponse<IntegralDataBean>> integral(String token, @Body HashMap<String, Object> body) {
        return createService().integral(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<IntegralDataBean>>switchSchedulers());
    }

    /**
     * Takes the same arguments and returns the same ConsultingBean type as consulting, so a swap
     * between the two still compiles; they differ only in which ApiService method is called.
     */
    @Override
    public Observable<BaseResponse<ConsultingBean>> myConsulting(String token, HashMap<String, Object> body) {
        return createService().myConsulting(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<ConsultingBean>>switchSchedulers());
    }

    /**
     * Forwards to ApiService.consulting with token and body; see myConsulting for the shared
     * signature.
     */
    @Override
    public Observable<BaseResponse<ConsultingBean>> consulting(String token, HashMap<String, Object> body) {
        return createService().consulting(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<ConsultingBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with FansDataBean, the same type searchUser returns.
     */
    @Override
    public Observable<BaseResponse<FansDataBean>> attentionFanss(String token, HashMap<String, Object> body) {
        return createService().attentionFanss(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<FansDataBean>>switchSchedulers());
    }

    /**
     * Token-only; updNotification returns the same NotifiDataBean type but also takes a body.
     */
    @Override
    public Observable<BaseResponse<NotifiDataBean>> notification(String token) {
        return createService().notification(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<NotifiDataBean>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result, whereas exam, with the same arguments, returns
     * ExamDataBean.
     */
    @Override
    public Observable<BaseResponse<Object>> myExam(String token, HashMap<String, Object> body) {
        return createService().myExam(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body, answered with VideoDataBean like contents and search.
     */
    @Override
    public Observable<BaseResponse<VideoDataBean>> videoContents(String token, HashMap<String, Object> body) {
        return createService().videoContents(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<VideoDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with ChannelHeadData.
     */
    @Override
    public Observable<BaseResponse<ChannelHeadData>> channelHead(String token, HashMap<String, Object> body) {
        return createService().channelHead(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<ChannelHeadData>>switchSchedulers());
    }

    /**
     * Token and body, answered with MyVideoDataBean rather than the VideoDataBean that
     * videoContents returns.
     */
    @Override
    public Observable<BaseResponse<MyVideoDataBean>> myVideoContents(String token, HashMap<String, Object> body) {
        return createService().myVideoContents(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<MyVideoDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with StudyDataBean.
     */
    @Override
    public Observable<BaseResponse<StudyDataBean>> studyContents(String token, HashMap<String, Object> body) {
        return createService().studyContents(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<StudyDataBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<CommentsDataBean>> comment(String id, String token, HashMap<String, Object> body) {
        // In the methods that take (id, token), id is passed first, before the trace id. The
        // second String, token, goes in the position the other methods use for the token. Both are
        // plain Strings, so swapping them compiles but sends each value to the wrong place.
        return createService().comment(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<CommentsDataBean>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result, unlike consulting and myConsulting, which
     * return ConsultingBean.
     */
    @Override
    public Observable<BaseResponse<Object>> addConsulting(String token, HashMap<String, Object> body) {
        return createService().addConsulting(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> answer(String token, HashMap<String, Object> body) {
        return createService().answer(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body, answered with NotifiDataBean, the same type notification returns without a
     * body.
     */
    @Override
    public Observable<BaseResponse<NotifiDataBean>> updNotification(String token, HashMap<String, Object> body) {
        return createService().updNotification(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<NotifiDataBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<WorkDatas>> userWorks(String userId, String token, HashMap<String, Object> body) {
        // Same (userId, token, body) order as comment: userId first, then the four header values,
        // then token, then body.
        return createService().userWorks(userId, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<WorkDatas>>switchSchedulers());
    }

    /**
     * Takes (id, token, body) like comment, with id first, but yields an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> satisfaction(String id, String token, HashMap<String, Object> body) {
        return createService().satisfaction(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body, answered with MsgDataBean.
     */
    @Override
    public Observable<BaseResponse<MsgDataBean>> message(String token, HashMap<String, Object> body) {
        return createService().message(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<MsgDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with MsgNewsDataBean, a different type from message.
     */
    @Override
    public Observable<BaseResponse<MsgNewsDataBean>> messageNews(String token, HashMap<String, Object> body) {
        return createService().messageNews(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<MsgNewsDataBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<OnLineExamDataBean>> examInfo(String id, String token) {
        // A (id, token) request with no body. id comes first and token follows the header
        // values.
        return createService().examInfo(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<OnLineExamDataBean>>switchSchedulers());
    }

    /**
     * Same (id, token, body) order as comment, but the result is untyped Object instead of
     * CommentsDataBean.
     */
    @Override
    public Observable<BaseResponse<Object>> addComment(String id, String token, HashMap<String, Object> body) {
        return createService().addComment(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<Object>> deleteVideo(String id, String token) {
        // The delete call follows the same (id, token) order as examInfo and sends no body.
        return createService().deleteVideo(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only request answered with SerachKeywordBean; deleteKeyword takes the same single
     * token.
     */
    @Override
    public Observable<BaseResponse<SerachKeywordBean>> keyword(String token) {
        return createService().keyword(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<SerachKeywordBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with VideoDataBean, like contents.
     */
    @Override
    public Observable<BaseResponse<VideoDataBean>> search(String token, HashMap<String, Object> body) {
        return createService().search(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<VideoDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with FansDataBean, the same type attentionFanss returns.
     */
    @Override
    public Observable<BaseResponse<FansDataBean>> searchUser(String token, HashMap<String, Object> body) {
        return createService().searchUser(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<FansDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with SerachChannelBean.
     */
    @Override
    public Observable<BaseResponse<SerachChannelBean>> searchChannel(String token, HashMap<String, Object> body) {
        return createService().searchChannel(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<SerachChannelBean>>switchSchedulers());
    }

    /**
     * Token-only request answered with IdentityBean.
     */
    @Override
    public Observable<BaseResponse<IdentityBean>> identity(String token) {
        return createService().identity(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<IdentityBean>>switchSchedulers());
    }

    /**
     * Token-only with an untyped Object result; unlike most removal methods here it takes no id or
     * body, so nothing selects a single entry.
     */
    @Override
    public Observable<BaseResponse<Object>> deleteKeyword(String token) {
        return createService().deleteKeyword(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> integralInfo(String token) {
        return createService().integralInfo(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> agreement(String token) {
        return createService().agreement(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> vipInfo(String token) {
        return createService().vipInfo(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body, answered with a single MoreCourseWareBean rather than the list that
     * courseware returns.
     */
    @Override
    public Observable<BaseResponse<MoreCourseWareBean>> coursewareList(String token, HashMap<String, Object> body) {
        return createService().coursewareList(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<MoreCourseWareBean>>switchSchedulers());
    }

    /**
     * Takes a body where examInfo and onLineExam take a leading id, yet all three return
     * OnLineExamDataBean.
     */
    @Override
    public Observable<BaseResponse<OnLineExamDataBean>> getExamInfo(String token, HashMap<String, Object> body) {
        return createService().getExamInfo(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<OnLineExamDataBean>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> profile(String token, HashMap<String, Object> body) {
        return createService().profile(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body, answered with CheckVersionBean.
     */
    @Override
    public Observable<BaseResponse<CheckVersionBean>> checkupdate(String token, HashMap<String, Object> body) {
        return createService().checkupdate(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<CheckVersionBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with ExamDataBean; compare myExam, which takes the same arguments
     * and returns Object.
     */
    @Override
    public Observable<BaseResponse<ExamDataBean>> exam(String token, HashMap<String, Object> body) {
        return createService().exam(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<ExamDataBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<VideoDeatilBean>> playCourseware(String id, String token) {
        // The course-ware playback call uses the same (id, token) order and returns
        // VideoDeatilBean, the same type as playVideo.
        return createService().playCourseware(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<VideoDeatilBean>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> video(String token, HashMap<String, Object> body) {
        return createService().video(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only request answered with QiniuToken.
     */
    @Override
    public Observable<BaseResponse<QiniuToken>> certificate(String token) {
        return createService().certificate(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<QiniuToken>>switchSchedulers());
    }

    /**
     * Same (id, token) order as examInfo with no body, and the same OnLineExamDataBean result.
     */
    @Override
    public Observable<BaseResponse<OnLineExamDataBean>> onLineExam(String id, String token) {
        return createService().onLineExam(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<OnLineExamDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with ExamResultDataBean.
     */
    @Override
    public Observable<BaseResponse<ExamResultDataBean>> submitanswer(String token, HashMap<String, Object> body) {
        return createService().submitanswer(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<ExamResultDataBean>>switchSchedulers());
    }

    /**
     * Takes (id, token, body) with id first and returns ReplyDataBean.
     */
    @Override
    public Observable<BaseResponse<ReplyDataBean>> apply(String id, String token, HashMap<String, Object> body) {
        return createService().apply(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<ReplyDataBean>>switchSchedulers());
    }

    /**
     * Token and body, answered with TrackInfoData, the type userTrack also returns.
     */
    @Override
    public Observable<BaseResponse<TrackInfoData>> track(String token, HashMap<String, Object> body) {
        return createService().track(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<TrackInfoData>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result, while historyList returns HistoryDataBean for
     * the same arguments.
     */
    @Override
    public Observable<BaseResponse<Object>> history(String token, HashMap<String, Object> body) {
        return createService().history(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result.
     */
    @Override
    public Observable<BaseResponse<Object>> msgOpe(String token, HashMap<String, Object> body) {
        return createService().msgOpe(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<TrackInfoData>> userTrack(String userId, String token, HashMap<String, Object> body) {
        // userTrack takes (userId, token, body) and returns TrackInfoData, the same type as track,
        // which is token based.
        return createService().userTrack(userId, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<TrackInfoData>>switchSchedulers());
    }

    /**
     * Token and body, answered with UserTrackInfo, a different type from the TrackInfoData of
     * track and userTrack.
     */
    @Override
    public Observable<BaseResponse<UserTrackInfo>> userTrackInfo(String token, HashMap<String, Object> body) {
        return createService().userTrackInfo(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<UserTrackInfo>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<Object>> maskUser(String userId, String token) {
        // Same (userId, token) order with no body.
        return createService().maskUser(userId, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Tokenless like login, and answered with the same UserData wrapper.
     */
    @Override
    public Observable<BaseResponse<UserData>> forgotpassword(HashMap<String, Object> body) {
        return createService().forgotpassword(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", body)
                .compose(Transformer.<BaseResponse<UserData>>switchSchedulers());
    }

    /**
     * Token-only, answered with a list of MainItemBean.
     */
    @Override
    public Observable<BaseResponse<List<MainItemBean>>> mainItem(String token) {
        return createService().mainItem(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<List<MainItemBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<VideoDeatilBean>> playVideo(String id, String token) {
        // Same (id, token) order as playCourseware.
        return createService().playVideo(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<VideoDeatilBean>>switchSchedulers());
    }

    /**
     * Token-only, answered with a list of ChaneelDataBean, the same as attentions.
     */
    @Override
    public Observable<BaseResponse<List<ChaneelDataBean>>> channelList(String token) {
        return createService().channelList(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<List<ChaneelDataBean>>>switchSchedulers());
    }

    /**
     * Token and body, answered with HistoryDataBean.
     */
    @Override
    public Observable<BaseResponse<HistoryDataBean>> historyList(String token, HashMap<String, Object> body) {
        return createService().historyList(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<HistoryDataBean>>switchSchedulers());
    }

    /**
     * Token and body with an untyped Object result; what it removes is chosen only by the body,
     * since no id argument is passed.
     */
    @Override
    public Observable<BaseResponse<Object>> historyDelete(String token, HashMap<String, Object> body) {
        return createService().historyDelete(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token, body)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }

    /**
     * Token-only request answered with VideoTimeBean.
     */
    @Override
    public Observable<BaseResponse<VideoTimeBean>> videotime(String token) {
        return createService().videotime(BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<VideoTimeBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseResponse<Object>> deleteComment(String id, String token) {
        // Same (id, token) order with no body, like deleteVideo.
        return createService().deleteComment(id, BaseApplication.traceId, PathUtils.getLocalIpAddress(), "HTTP/1.1", System.currentTimeMillis() + "", token)
                .compose(Transformer.<BaseResponse<Object>>switchSchedulers());
    }
}
