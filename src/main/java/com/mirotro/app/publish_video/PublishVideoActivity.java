/*
 * Publishing screen for a recorded video. It takes the video path, thumbnail and duration from its
 * launching Intent and shows them in the player. The user enters a title and remark, picks a
 * channel and its tags, and may swap the cover image. Publishing is a chain: checkInput validates,
 * uploadCover compresses and uploads the cover, its success callback starts uploadVedio, and that
 * upload's success calls doPublish with the video key. The channel choice comes back as a
 * ChoseEventChannel event, which fills the tag view. Clicks in FlexViewHolder add or remove names
 * in the shared tags list, which is later read by validation and the publish request. After a
 * successful publish the local video file is deleted and the activity finishes.
 */
package com.mirotro.app.publish_video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.mirotro.app.R;
import com.mirotro.app.entity.TagItem;
import com.mirotro.app.event.ChoseEventChannel;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.utils.IQiniuUploadListener;
import com.mirotro.app.publish_video.utils.QiniuUploadLogic;
import com.mirotro.app.utils.DialogTools;
import com.mirotro.app.utils.PreferenceHelper;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.ChoseChannelPopup;
import com.mirotro.app.views.CusFntTextView;
import com.mirotro.app.views.FlexView;
import com.mirotro.app.views.GlideImageEngine;
import com.mirotro.app.views.MyCustomVideoPlayer;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class PublishVideoActivity extends GSYBaseActivityDetail<MyCustomVideoPlayer> {

    /**
     * Starts empty; filled with one unchecked TagItem per channel tag each time ChoseEventChannel
     * runs.
     */
    @BindView(R.id.activity_publish_video_flexView)
    FlexView<TagItem> tagFlexview;

    @Override
    public MyCustomVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @BindView(R.id.video_player)
    MyCustomVideoPlayer videoPlayer;
    @BindView(R.id.result_text)
    CusFntTextView mChoseText;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_info_count)
    TextView tvInfoCount;
    //标题
    private String titleInput;
    //备注
    private String infoInput;
    //频道
    private String chanelInput;
    //选中之后的路径
    private String filePath;
    /**
     * Cover bitmap. It comes from the "thumb" extra, is replaced by an image chosen in
     * onActivityResult, and is compressed to JPEG in uploadCover.
     */
    private Bitmap thum;
    private Dialog mDialog;
    /**
     * Key from the cover upload. It is held in a field because doPublish runs two upload callbacks
     * later and reads it from here.
     */
    private String coverkey;
    /**
     * Set only by ChoseEventChannel and sent as channelId; it stays null until a channel is
     * chosen.
     */
    private String chanelId;
    /**
     * Read once in onCreate. When it is empty, getMainItem returns without loading channels, so no
     * channel can be chosen.
     */
    private String token;
    /**
     * Read from the Intent, defaulting to the field's initial 0, and sent to the server divided by
     * 1000.
     */
    private long duration;

    /**
     * Tags the Matisse picker launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        // Registered here and unregistered in onDestroy, so channel events reach this instance
        // only while it exists.
        EventBus.getDefault().register(this);
        // Must run before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        token = PreferenceHelper.getInstance(this).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
        mDialog = DialogTools.createLoadingDialog(this);
        initView();
        qiniuUploadLogic = new QiniuUploadLogic(this);
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    private void initView() {
        initTitleBar();
        filePath = getIntent().getStringExtra("video_path");
        thum = getIntent().getParcelableExtra("thumb");
        // Passing the field as the default keeps 0 when the extra is missing.
        duration = getIntent().getLongExtra("duration", duration);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(thum);
        videoPlayer.setUrl("title", "file://" + filePath);
        videoPlayer.getFullscreenButton().setOnClickListener(view -> getGSYVideoPlayer().startWindowFullscreen(PublishVideoActivity.this, true, true));
        videoPlayer.setThumbImageView(imageView);
        // Counters show current length over the limit, for example "12/80". The limit is only
        // displayed here, not enforced.
        setWatch(etTitle, tvTitleCount, 80);
        setWatch(etInfo, tvInfoCount, 200);
        rightTitle.setOnClickListener(view -> checkInput());
    }

    private void setWatch(EditText editText, TextView tv, int maxLength) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit, so deleting text also lowers the count.
                tv.setText(s.toString().length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast. Only when the
     * path, title, channel text, remark and at least one selected tag are all present does the
     * upload chain begin. The results are copied into fields so that doPublish can read them after
     * the asynchronous uploads.
     */
    private void checkInput() {
        if (TextUtils.isEmpty(filePath)) {
            ToastHelper.customToast("视频无效，请返回重新选择", this);
            return;
        }
        titleInput = etTitle.getText().toString();
        if (TextUtils.isEmpty(titleInput)) {
            ToastHelper.customToast("标题不能为空", this);
            return;
        }
        // The channel is judged by the text shown in mChoseText, which only ChoseEventChannel
        // sets.
        chanelInput = mChoseText.getText().toString();
        if (TextUtils.isEmpty(chanelInput)) {
            ToastHelper.customToast("请选择频道", this);
            return;
        }
        infoInput = etInfo.getText().toString();
        if (TextUtils.isEmpty(infoInput)) {
            ToastHelper.customToast("请输入备注信息", this);
            return;
        }
        if (tags == null || tags.size() <= 0) {
            ToastHelper.customToast("请选择标签信息", this);
            return;
        }
        uploadCover();
    }

    private QiniuUploadLogic qiniuUploadLogic;

    /**
     * 上传封面
     */
    private void uploadCover() {
        // The dialog stays up through both uploads. It is hidden when either upload fails or when
        // the video upload succeeds.
        showLoading();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.flush();
            thum.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // The quality drops by 10 until the JPEG is no more than 1000 KB by integer division.
            // For example, 1,500,000 bytes is 1464 KB at quality 100, so the stream is reset and
            // the image re-encoded at 90. The loop stops once length/1024 is 1000 or less, so
            // 1,025,000 bytes already passes.
            int options = 100;
            while (byteArrayOutputStream.toByteArray().length / 1024 > 1000) {
                byteArrayOutputStream.reset();
                options -= 10;
                thum.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            }
            byteArrayOutputStream.close();
        } catch (IOException e) {

        }
        // ByteArrayOutputStream keeps its bytes after close, so the compressed data is still
        // readable here.
        byte[] data = byteArrayOutputStream.toByteArray();
        qiniuUploadLogic.doUploadFile(data, new IQiniuUploadListener() {
            @Override
            public void onUploadSuccess(String filekey, String hash) {
                // The video upload starts only after the cover key is saved, because doPublish
                // needs both keys.
                coverkey = filekey;
                uploadVedio();
            }

            @Override
            public void onUploadFailed(String msg) {
                // On failure the chain stops; the video is not uploaded and nothing is published.
                hideLoading();
            }

            @Override
            public void onUpdateProgress(double percent) {

            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadVedio() {
        qiniuUploadLogic.doUploadFile(filePath, new IQiniuUploadListener() {
            @Override
            public void onUploadSuccess(String filekey, String hash) {
                hideLoading();
                // The key from the video upload becomes videoUrl in the request.
                doPublish(filekey);
            }

            @Override
            public void onUploadFailed(String msg) {
                hideLoading();
            }

            @Override
            public void onUpdateProgress(double percent) {

            }
        });
    }

    /**
     * 发布
     */
    private void doPublish(String videoKey) {
        // The request body combines the validated inputs, the channel id from the event, the cover
        // key and the selected tag names.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", chanelId);
        map.put("channelName", chanelInput);
        map.put("videoName", titleInput);
        map.put("videoCoverUrl", coverkey);
        map.put("videoUrl", videoKey);
        map.put("videoRemark", infoInput);
        map.put("videoTags", tags);
        // Truncating division, so 65400 becomes 65. A duration of zero or less is sent as 0.
        map.put("duration", duration > 0 ? (duration / 1000) : 0);
        NetServiceFactory.getInstance().video(token, map)
                .subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.customToast("发布失败", PublishVideoActivity.this);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> bean) {
                        // Cleanup and finish happen only on a successful response. When success is
                        // false the screen stays open with the inputs intact.
                        if (bean.success) {
                            ToastHelper.customToast("发布成功", PublishVideoActivity.this);
                            try {
                                // The content entry is removed first, then a scan broadcast is
                                // sent for the path, and then the file is deleted on disk. All
                                // three share one try, so an exception skips the remaining steps
                                // but finish still runs.
                                getContentResolver().delete(PathToUri(filePath), null, null);
                                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                scanIntent.setData(Uri.fromFile(new File(filePath)));
                                sendBroadcast(scanIntent);
                                deleteFolderFile(filePath, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 删除文件夹和文件夹里面的文件
     */
    private void deleteFolderFile(String filePath, boolean isDeleteFile) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (isDeleteFile) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                } else {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        file.delete();//如要保留文件夹，只删除文件，请注释这行
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将本地路径转换成Uri
     */
    public Uri PathToUri(String path) {
        Uri imageContentUri;
        if (Build.VERSION.SDK_INT <= 23) {
            imageContentUri = Uri.fromFile(new File(path));
        } else {
            imageContentUri = FileProvider.getUriForFile(this, "com.mirotro.app.fileprovider", new File(path));
        }
        return imageContentUri;
    }

    private void initTitleBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(false).init();
    }

    @OnClick(R.id.chose_layout)
    void OnClickChose(View view) {
        getMainItem();
    }

    private BasePopupView channelPopup;

    /**
     * The channel list is fetched again on every click, and the popup opens only for a successful,
     * non-null response. The popup is kept in channelPopup so ChoseEventChannel can dismiss it once
     * a channel is picked.
     */
    private void getMainItem() {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        NetServiceFactory.getInstance().channelList(token)
                .subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<List<ChaneelDataBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<ChaneelDataBean>> bean) {
                        if (bean != null && bean.success) {
                            if (bean.data != null) {
                                channelPopup = new XPopup.Builder(PublishVideoActivity.this)
                                        .asCustom(new ChoseChannelPopup(PublishVideoActivity.this, bean.data));
                                if (channelPopup != null) {
                                    channelPopup.show();
                                }
                            }
                        }
                    }
                }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChoseEventChannel(ChoseEventChannel channel) {
        if (channel != null && channel.chaneelDataBean != null) {
            chanelId = channel.chaneelDataBean.getId();
            chanelInput = channel.chaneelDataBean.getChannelName();
            mChoseText.setText(channel.chaneelDataBean.getChannelName());
            // The chips are rebuilt unchecked, so the previous channel's chosen tags go too.
            tags.clear();
            if (!TextUtils.isEmpty(channel.chaneelDataBean.getChannelTag())) {
                // For example, "a,b" becomes two unchecked TagItems. The local list named tags is
                // separate from the tags field, which holds only the selected names.
                String tagStrs[] = channel.chaneelDataBean.getChannelTag().split(",");
                if (tagStrs != null && tagStrs.length > 0) {
                    List<TagItem> tags = new ArrayList<>();
                    for (int i = 0; i < tagStrs.length; i++) {
                        tags.add(new TagItem(tagStrs[i], false));
                    }
                    tagFlexview.setData(tags, () -> new FlexViewHolder());
                }
            }
            if (channelPopup != null && channelPopup.isShow()) {
                channelPopup.dismiss();
            }
        }
    }

    //菊花加载
    public void showLoading() {
        // Skipped while the activity is finishing, so the dialog is not shown on a window that is
        // going away.
        if (!isFinishing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.upd_text)
    void OnClickUpd() {
        // Y values are fractions of the popup's own height. Entry slides from one height below up
        // into place, and exit reverses it.
        Animation enterAnimation = createTranslateAnimation(0, 0, 1, 0);
        Animation exitAnimation = createTranslateAnimation(0, 0, 0, 1);
        QuickPopupBuilder.with(this).contentView(R.layout.pop_chose_headimg_layout)
                .config(new QuickPopupConfig()
                        .blurBackground(true)
                        .gravity(Gravity.BOTTOM)
                        .withShowAnimation(enterAnimation)
                        .withDismissAnimation(exitAnimation)
                        .withClick(R.id.pop_tv_shoot_video, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chosePhoto();
                            }
                        }, true)
                        .withClick(R.id.pop_base_cancel, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, true)
                ).show();
    }


    /**
     * Builds a 300 ms accelerating translation whose from and to values are relative to the
     * animated view's size.
     */
    private Animation createTranslateAnimation(float fromXValue, float toXValue, float fromYValue, float toYValue) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXValue, Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    /**
     * Opens Matisse for a single item of any MIME type, with camera capture through the app's
     * FileProvider authority. The result returns to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void chosePhoto() {
        Matisse.from(PublishVideoActivity.this)
                .choose(MimeType.allOf())
                .countable(true)
                .capture(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .captureStrategy(new CaptureStrategy(true, "com.mirotro.app.fileprovider"))
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first chosen Uri is used. It becomes the player thumbnail and the new cover
        // bitmap for the next upload.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<Uri> result = Matisse.obtainResult(data);
            if (result != null && result.size() > 0) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageURI(result.get(0));
                videoPlayer.setThumbImageView(imageView);
                try {
                    // If decoding throws or gives no bitmap (a video or other non-image), thum keeps
                    // its previous bitmap even though the preview already shows the new choice.
                    Bitmap cover = MediaStore.Images.Media.getBitmap(getContentResolver(), result.get(0));
                    if (cover != null) {
                        thum = cover;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //标签
    private List<String> tags = new ArrayList<>();

    /**
     * Binds each TagItem to a text chip. The checked state decides the background and text colour,
     * and the click toggle keeps that state and the tags list in step.
     */
    public class FlexViewHolder implements FlexView.FlexViewHolder<TagItem> {

        @Override
        public int itemlayoutId() {
            return R.layout.activity_recyclerview_flex_item;
        }

        @Override
        public void onBind(BaseViewHolder helper, TagItem item) {
            final Context context = helper.itemView.getContext();
            final TextView viewTv = helper.getView(R.id.activity_search_flex_item_tv);
            viewTv.setText(item.getTagName());
            if (item.isChecked()) {
                viewTv.setBackground(ContextCompat.getDrawable(context, R.drawable.app_flex_item_h_bg));
                viewTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                viewTv.setBackground(ContextCompat.getDrawable(context, R.drawable.app_flex_item_n_bg));
                viewTv.setTextColor(ContextCompat.getColor(context, R.color.app_recyclerview_flex_n_color));
            }

            // Toggling updates the item, its colours and the tags list together. Unchecking
            // removes only the first entry equal to the tag name.
            viewTv.setOnClickListener(view -> {
                if (item.isChecked()) {
                    item.setChecked(false);
                    viewTv.setBackground(ContextCompat.getDrawable(context, R.drawable.app_flex_item_n_bg));
                    viewTv.setTextColor(ContextCompat.getColor(context, R.color.app_recyclerview_flex_n_color));
                    tags.remove(item.getTagName());
                } else {
                    item.setChecked(true);
                    viewTv.setBackground(ContextCompat.getDrawable(context, R.drawable.app_flex_item_h_bg));
                    viewTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tags.add(item.getTagName());
                }
            });
        }

    }


}
