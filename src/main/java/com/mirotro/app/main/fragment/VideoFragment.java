/*
 * Shows a paged feed of video items in a RecyclerView with pull-to-refresh and load-more, switches
 * between two content types with two tab labels, and starts the video publishing flow. getVideo
 * sends the page number, page size and content type to videoContents; the reply replaces the
 * adapter's list on page 1 and is appended on later pages. currentPage, totalPages and contentType
 * are shared by the refresh listener, the tab handlers and the request callbacks. EventBus events
 * from the list either toggle a like through attentionto, which reloads page 1 on success, or open
 * a share popup whose choice comes back as EventShareVideo and shares the remembered item to
 * WeChat Moments or QQ. Publishing fetches a time length first, then offers a bottom popup to
 * shoot or pick a video, and onActivityResult passes camera results on to LocalVideoActivity.
 */
package com.mirotro.app.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatFragment;
import com.mirotro.app.common.PermissionsConfig;
import com.mirotro.app.event.EventShareVideo;
import com.mirotro.app.event.EventVideo;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.LocalVideoActivity;
import com.mirotro.app.search.SearchActivity;
import com.mirotro.app.take_photo.CameraActivity;
import com.mirotro.app.take_photo.VideoTimeBean;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.utils.UriUtils;
import com.mirotro.app.video.adpater.VideoMainAdapter;
import com.mirotro.app.views.CusFntTextView;
import com.mirotro.app.views.OnSharePopup;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Permission results reach the PermissionCallbacks methods below only because
 * onRequestPermissionsResult forwards them to EasyPermissions.
 */
public class VideoFragment extends BaseCompatFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recommend_text)
    CusFntTextView recommendText;
    @BindView(R.id.follow_text)
    CusFntTextView followText;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private VideoMainAdapter mAdapter;
    /**
     * Page numbers start at 1, and page 1 is the only page whose reply replaces the list rather
     * than being appended to it.
     */
    private int currentPage = 1;
    /**
     * Sent with every feed request; it is never changed.
     */
    private int pageSize = 10;
    /**
     * 0：首推；1：关注
     */
    private int contentType = 0;
    /**
     * Holds the page count from the last non-empty reply and stays 0 until one arrives, so
     * load-more does nothing but stop its spinner before then. For example, with pages = 3,
     * load-more fetches pages 2 and 3 and then stops.
     */
    private int totalPages = 0;
    /**
     * Reused by getVideo and attentionto for their request parameters. Keys put by one call stay
     * in the map, so later requests of either kind also carry the keys set earlier.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Length value returned by videotime; it is passed to CameraActivity as the "time" extra.
     */
    int time = 0;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each new view registers once and
        // no event arrives after the view is gone.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new VideoMainAdapter(getActivity(), contentType, 1);
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // When offline, no request is made here and only the network view shows. A pull-to-refresh
        // still calls getVideo.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getVideo();
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: on page 2 of 3, the page goes to 3 and is fetched; on page 3 of 3, only
                // the spinner is stopped.
                if (currentPage < totalPages) {
                    currentPage++;
                    getVideo();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onNext replace the list instead of appending to it.
                currentPage = 1;
                getVideo();
            }
        });
    }

    @OnClick(R.id.fragment_video_search_iv)
    void onClickSearch() {
        startNewActivity(SearchActivity.class);
    }

    /**
     * Rewrites the three paging keys in the shared map before each call, so the current
     * currentPage and contentType are always sent. bindToLifecycle ties the subscription to the
     * fragment's lifecycle.
     */
    private void getVideo() {
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        map.put("contentType", contentType + "");
        NetServiceFactory.getInstance().videoContents(getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<VideoDataBean>>() {
                    @Override
                    public void onCompleted() {
                        // Both spinners are stopped whichever of refresh or load-more started the
                        // request; it also runs after onError.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more is asked for again by the next one.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onNext(BaseResponse<VideoDataBean> t) {
                        // A null reply or null data leaves the screen unchanged. A non-empty list
                        // hides the empty view, shows the refresh layout and updates totalPages.
                        // An empty or null list shows the empty view and hides the refresh layout.
                        if (t != null && t.data != null) {
                            if (t.data.getDatas() != null && t.data.getDatas().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                totalPages = t.data.getPages();
                                if (currentPage == 1) {
                                    mAdapter.getData().clear();
                                    mAdapter.setData(t.data.getDatas());
                                } else {
                                    mAdapter.addData(t.data.getDatas());
                                }
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                }));
    }

    @OnClick(R.id.recommend_text)
    void recommendSelect() {
        // The selected tab is drawn white at size 16 and the other tab white_90 at size 14;
        // followSelect swaps these.
        recommendText.setTextColor(getResources().getColor(R.color.white));
        followText.setTextColor(getResources().getColor(R.color.white_90));
        recommendText.setTextSize(16);
        followText.setTextSize(14);
        // A tab switch resets to page 1 so the new tab's results replace the old list. The adapter
        // keeps the contentType it was built with in initView.
        currentPage = 1;
        contentType = 0;
        getVideo();
    }

    @OnClick(R.id.follow_text)
    void followSelect() {
        recommendText.setTextColor(getResources().getColor(R.color.white_90));
        followText.setTextColor(getResources().getColor(R.color.white));
        recommendText.setTextSize(14);
        followText.setTextSize(16);
        currentPage = 1;
        contentType = 1;
        getVideo();
    }

    @OnClick(R.id.publishVideo)
    void publishVideo() {
        // The popup is not opened here: getVideoItem fetches the time length first and shows the
        // popup only after a successful reply.
        getVideoItem();
    }


    /**
     * 动态获取权限
     */
    @AfterPermissionGranted(PERMISSIONS)
    final void requestCameraPermission() {

        // If permissions are already held, the camera opens with the time extra. Otherwise the
        // request goes out with code PERMISSIONS, and a full grant runs this method again.
        if (PermissionsConfig.hasPermissions(getActivity(), BASIC_PERMISSIONS)) {
            // time is the length stored from the last videotime reply. It was set before the popup
            // could be shown.
            Intent intent = new Intent(mContext, CameraActivity.class);
            intent.putExtra("time", time);
            startActivityForResult(intent, REQUEST_VIDEO_CUSTOME_CAPTURE);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "尊敬的用户，星河平台将获取位置、储存、拍照等权限，为提供给您更好的用户体验，请选择始终允许。",
                    PERMISSIONS,
                    BASIC_PERMISSIONS);
        }
    }

    /**
     * This request is not bound to the fragment's lifecycle. If the reply is unsuccessful, has no
     * data, or fails, nothing is shown and time keeps its previous value.
     */
    private void getVideoItem() {
        NetServiceFactory.getInstance().videotime(getLoginToken())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<VideoTimeBean>>() {
                    @Override
                    public void onNext(BaseResponse<VideoTimeBean> t) {
                        if (t != null && t.success && t.data != null) {
                            time = t.data.getVideoTimeLength();
                            // Offsets are fractions of the popup's own height: (0, 0, 1, 0) starts
                            // one full height below its place and slides up, and the dismiss
                            // animation slides back down.
                            Animation showAnimation = createTranslateAnimation(0, 0, 1, 0);
                            Animation dismissAnimation = createTranslateAnimation(0, 0, 0, 1);
                            // Shooting goes through the permission check, choosing a file opens
                            // LocalVideoActivity in TYPE_FROM_CHOSE mode, and the cancel handler
                            // does nothing itself.
                            QuickPopupBuilder.with(VideoFragment.this.getContext())
                                    .contentView(R.layout.pop_base_layout)
                                    .config(new QuickPopupConfig().blurBackground(true)
                                            .gravity(Gravity.BOTTOM)
                                            .withShowAnimation(showAnimation)
                                            .withDismissAnimation(dismissAnimation)
                                            .withClick(R.id.pop_tv_shoot_video, v -> {
                                                requestCameraPermission();
                                            }, true)
                                            .withClick(R.id.pop_tv_video_file, v -> {
                                                // mContext is cast to Activity, so this requires the
                                                // fragment's context to be an Activity.
                                                LocalVideoActivity.startAction((Activity) mContext, LocalVideoActivity.TYPE_FROM_CHOSE);
                                            }, true)
                                            .withClick(R.id.pop_base_cancel, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }, true))
                                    .show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    /**
     * Kept so that EventShareVideo can close the share popup that EventVideo opened.
     */
    private BasePopupView basePopupView;
    /**
     * The item picked for sharing. Both share branches and their completion callbacks read it when
     * they run.
     */
    private VideoDataBean.DatasBean playingCourwareBean;
    private List<VideoDataBean.DatasBean> allDatas;
    private int position;

    /**
     * Events of type 1 toggle a like; any other type opens the share popup. Example: an item with
     * mediaType 1 that is already liked is sent as type "0" with targetType "video".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideo(EventVideo eventVideo) {
        if (eventVideo != null) {
            position = eventVideo.position;
            if (eventVideo.type == 1) {
                if (eventVideo.datasBean != null) {
                    String targetType = eventVideo.datasBean.getMediaType() == 0 ? "courseware" : "video";
                    attentionto(eventVideo.datasBean.getId(), "" + (!eventVideo.datasBean.isSelfLikesStatus() ? 1 : 0), targetType);
                }
            } else {
                // The popup's title is the item's name, or "" when the event carries no item.
                playingCourwareBean = eventVideo.datasBean;
                basePopupView = new XPopup.Builder(getActivity())
                        .asCustom(new OnSharePopup(getActivity(), eventVideo.datasBean != null ? eventVideo.datasBean.getName() : "", 4))
                        .show();

            }
        }
    }

    /**
     * 点赞接口（关注）
     */
    private void attentionto(String id, String type, String targetType) {
        // Adds its three keys to the shared map, so the request also carries the paging keys left
        // by the last getVideo. A failed reply shows its statusMessage as a toast, and transport
        // errors are ignored.
        map.put("attentionId", id);
        map.put("type", type);
        map.put("targetType", targetType);
        NetServiceFactory.getInstance().attentionto(getLoginToken(), map)
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> t) {
                        if (t != null) {
                            if (t.success) {
                                // A successful call reloads the list from page 1, which replaces
                                // it.
                                currentPage = 1;
                                getVideo();
                            } else {
                                ToastHelper.customToast(t.statusMessage, VideoFragment.this.getContext());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * The popup is closed before any share type is handled. Types other than 1 and 2, or no
     * remembered item, end after the popup is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShareVideo(EventShareVideo eventShareVideo) {
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
        if (eventShareVideo.shareType == 1) { //点击朋友圈
            if (playingCourwareBean != null) {
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle(playingCourwareBean.getName());
                if(!TextUtils.isEmpty(playingCourwareBean.getRemark())) {
                    // Example: a 150-character remark is sent as its first 99 characters, a remark
                    // of 100 characters or fewer is sent whole, and an empty remark leaves no text
                    // set.
                    if(playingCourwareBean.getRemark().length() > 100) {
                        shareParams.setText(playingCourwareBean.getRemark().substring(0, 99));
                    } else {
                        shareParams.setText(playingCourwareBean.getRemark());
                    }
                }
                // Shared as a web page with the item's URL and the app launcher icon as its image.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setUrl(playingCourwareBean.getUrl());

                shareParams.setImageData(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher));

                JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // After a completed share, the item is reported through attentionto with
                        // type "0" and a sharing target type; on success that also reloads page 1.
                        // Share errors and cancels do nothing.
                        if(playingCourwareBean != null) {
                            if(playingCourwareBean.getMediaType() == 0) {
                                attentionto(playingCourwareBean.getId(), "0", "sharingCourseware");
                            } else {
                                attentionto(playingCourwareBean.getId(), "0", "sharingVideo");
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }

        } else if (eventShareVideo.shareType == 2) { //点击QQ
            if (playingCourwareBean != null) {
                ShareParams shareParams = new ShareParams();
                // Builds the same parameters as the Moments branch and sends them to QQ.Name.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle(playingCourwareBean.getName());
                if(!TextUtils.isEmpty(playingCourwareBean.getRemark())) {
                    if(playingCourwareBean.getRemark().length() > 100) {
                        shareParams.setText(playingCourwareBean.getRemark().substring(0, 99));
                    } else {
                        shareParams.setText(playingCourwareBean.getRemark());
                    }
                }
                shareParams.setUrl(playingCourwareBean.getUrl());

                shareParams.setImageData(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher));
                JShareInterface.share(QQ.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if(playingCourwareBean != null) {
                            if(playingCourwareBean.getMediaType() == 0) {
                                attentionto(playingCourwareBean.getId(), "0", "sharingCourseware");
                            } else {
                                attentionto(playingCourwareBean.getId(), "0", "sharingVideo");
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The intent is read only for RESULT_OK, so canceled results never touch it. A missing
        // URI, or one that UriUtils cannot turn into a file, ends here without opening anything.
        if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = intent.getData();
                if (uri == null)
                    return;
                File file = UriUtils.uri2File(uri);
                if (file != null) {
                    LocalVideoActivity.startAction((Activity) mContext, REQUEST_VIDEO_CAPTURE, file.getAbsolutePath());

                }
            }
        } else if (requestCode == REQUEST_VIDEO_CUSTOME_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                // The recorded file path comes back from CameraActivity as "path"; a missing or
                // empty path ends here.
                String videoPath = intent.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath)) {
                    // Both result kinds continue to LocalVideoActivity with REQUEST_VIDEO_CAPTURE;
                    // the camera's recorded length goes along as "time".
                    LocalVideoActivity.startAction((Activity) mContext, REQUEST_VIDEO_CAPTURE, videoPath, intent.getLongExtra("time", 0));
                }
            }
        }
    }


    /**
     * Request codes that tell the two capture results apart in onActivityResult.
     * REQUEST_VIDEO_CAPTURE is also passed on to LocalVideoActivity.
     */
    public static final int REQUEST_VIDEO_CAPTURE = 0x1;
    public static final int REQUEST_VIDEO_CUSTOME_CAPTURE = 0x2;


    //申请相机、录音、读取外部存储权限
    public static String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS

    };
    private static final int PERMISSIONS = 0x252;

    /**
     * Values are fractions of the animated view's own size. Each animation runs 300 ms and speeds
     * up as it goes.
     */
    final Animation createTranslateAnimation(float fromXValue, float toXValue, float fromYValue, float toYValue) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXValue,
                Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions sorts the results into onPermissionsGranted and onPermissionsDenied, and
        // runs the @AfterPermissionGranted method when every permission was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once all are granted, requestCameraPermission (@AfterPermissionGranted) opens the camera.
    }

    /**
     * On denial nothing happens; the user can tap publish again to be asked again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
