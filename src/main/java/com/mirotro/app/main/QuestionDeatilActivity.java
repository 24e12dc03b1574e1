/*
 * Shows one consulting question with its text and images, and lets the user write an answer with
 * up to four attached images and send it. initView fills the question views from the parcelable
 * "data" extra and seeds imageBeans with one placeholder cell. Tapping that cell opens a bottom
 * popup that leads to the Matisse picker, and the picked URIs come back through onActivityResult
 * into imageBeans. Sending runs upLoadImg, which turns local URIs into file paths, uploads them
 * through QiniuUploadLogic and stores the returned keys in imageKeys. sendData then posts the text
 * and keys to the answer endpoint. imageBeans is the one list shared by the adapter and by every
 * add, delete and send step.
 */
package com.mirotro.app.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventQueation;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.GridImgAdapter;
import com.mirotro.app.main.adapter.GridImgShowAdapter;
import com.mirotro.app.me.data.ConsultingBean;
import com.mirotro.app.model.ImageBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.utils.IQiniuUploadMoreListener;
import com.mirotro.app.publish_video.utils.QiniuUploadLogic;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class QuestionDeatilActivity extends BaseCompatActivity implements GridImgAdapter.OnItemDelOnClick {

    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.question_text)
    TextView questionText;
    @BindView(R.id.question_edit)
    EditText questionEdit;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.grid_view_show)
    GridView showGridView;

    /**
     * Grid adapter over imageBeans; its delete callback is routed to onItemClick.
     */
    private GridImgAdapter mAdapter;

    /**
     * Cells of the answer grid: type 1 holds a picked image URI, and type 0 is the add
     * placeholder, which is appended while the list has fewer than four entries.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();

    /**
     * How many more images the picker may return; chosePhoto computes it right before opening the
     * picker.
     */
    private int maxImg = 0;
    /**
     * Matched in onActivityResult to pick out the picker's result from other results.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;
    private QiniuUploadLogic qiniuUploadLogic;
    /**
     * Keys returned by the last successful upload.
     */
    private List<String> imageKeys = new ArrayList<>();
    /**
     * Request body for the answer call; it is reused across sends, and each put overwrites the
     * same four keys.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Question passed in through the "data" extra; it is read for display and for consultingId in
     * sendData.
     */
    private ConsultingBean.DatasBean mDataBaen;
    private String answerRemark;

    @Override
    protected int getLayoutId() {
        return R.layout.question_deatil_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // May be null when the extra is missing; the display block below is then skipped.
        mDataBaen = getIntent().getParcelableExtra("data");
        qiniuUploadLogic = new QiniuUploadLogic(this);

        if (mDataBaen != null) {
            questionText.setText(mDataBaen.getConsultingRemark());
            // The read-only grid appears only when the question has at least one image URL.
            if (mDataBaen.getConsultingImgUrls() != null && mDataBaen.getConsultingImgUrls().size() > 0) {
                showGridView.setVisibility(View.VISIBLE);
                showGridView.setAdapter(new GridImgShowAdapter(this, mDataBaen.getConsultingImgUrls()));
            } else {
                showGridView.setVisibility(View.GONE);
            }
        }
        // Type 0 is the "add image" placeholder cell
        ImageBean imageBean = new ImageBean();
        imageBean.setType(0);
        imageBeans.add(imageBean);
        if (mAdapter == null) {
            mAdapter = new GridImgAdapter(this, imageBeans);
            // Deletes from the adapter come back to onItemClick, which edits imageBeans and hands
            // the list back to the adapter.
            mAdapter.setOnItemDelOnClick(this::onItemClick);
        }
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the placeholder cell reacts to taps; image cells do nothing here.
                if (imageBeans.get(position).getType() == 0) {
                    // The show animation slides up from one full own height below to rest, and the
                    // dismiss animation slides the reverse way.
                    Animation showAnimation = createTranslateAnimation(0, 0, 1f, 0);
                    Animation dismissAnimation = createTranslateAnimation(0, 0, 0, 1f);
                    QuickPopupBuilder.with(QuestionDeatilActivity.this)
                            .contentView(R.layout.pop_chose_headimg_layout)
                            .config(new QuickPopupConfig().blurBackground(true)
                                    .gravity(Gravity.BOTTOM)
                                    .withShowAnimation(showAnimation)
                                    .withDismissAnimation(dismissAnimation)
                                    .withClick(R.id.pop_tv_shoot_video, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Both popup options open the same picker, which also
                                            // offers the camera through capture(true).
                                            chosePhoto();
                                        }
                                    }, true)
                                    .withClick(R.id.pop_tv_video_file, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            chosePhoto();
                                        }
                                    }, true)
                                    .withClick(R.id.pop_base_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, true))
                            .show();
                }
            }
        });
        questionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against a fixed 200, so 37 typed characters give
                // "37/200"; nothing here blocks longer text.
                numText.setText(charSequence.toString().length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens the Matisse picker with a cap that keeps the images at four in total. The size of
     * imageBeans includes the placeholder when there is one, so one extra slot is allowed for it.
     * With two images plus the placeholder, the size is 3 and maxImg is 5 - 3 = 2. With four
     * images and no placeholder, maxImg is 4 - 4 = 0.
     */
    private void chosePhoto() {
        if (hasDefault()) {
            maxImg = 5 - imageBeans.size();
        } else {
            maxImg = 4 - imageBeans.size();
        }
        Matisse.from(QuestionDeatilActivity.this)
                .choose(MimeType.allOf())
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.mirotro.app.fileprovider"))
                .maxSelectable(maxImg)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    /**
     * Builds a 300 ms accelerating slide whose coordinates are fractions of the animated view's
     * own size, so 1f is one full width or height.
     */
    private Animation createTranslateAnimation(float xFrom, float xTo, float yFrom, float yTo) {
        Animation mAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, xFrom, Animation.RELATIVE_TO_SELF, xTo,
                Animation.RELATIVE_TO_SELF, yFrom, Animation.RELATIVE_TO_SELF, yTo);
        mAnimation.setDuration(300);
        mAnimation.setInterpolator(new AccelerateInterpolator());
        return mAnimation;
    }

    /**
     * Collects file paths for type-1 cells only, skipping the placeholder, and uploads them in one
     * batch. sendData runs once the upload reports success, or at once when no image was picked.
     * imageKeys is cleared first so that a second send does not carry keys from an earlier one.
     */
    private void upLoadImg(final List<ImageBean> images) {
        // A null or empty list returns before anything is sent, including the text.
        if (images == null || images.size() == 0) {
            return;
        }
        imageKeys.clear();
        ArrayList<String> filePaths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getType() == 1) {
                filePaths.add(getRealFilePath(QuestionDeatilActivity.this, images.get(i).getUri()));
            }
        }

        if (filePaths.size() > 0) {
            qiniuUploadLogic.doUploadFileList(filePaths, new IQiniuUploadMoreListener() {
                @Override
                public void onUploadSuccess(HashMap<String, String> fileUrlMap) {
                    // Keys are taken from the map's values in HashMap iteration order, which need
                    // not match the order in which the images were picked.
                    for (Map.Entry<String, String> entry : fileUrlMap.entrySet()) {
                        imageKeys.add(entry.getValue());
                    }
                    sendData();
                }

                @Override
                public void onUploadFailed(String failedFilePath) {
                }
            });
        } else {
            sendData();
        }
    }


    /**
     * Turns a picker URI into a local file path. File URIs and URIs with no scheme use their path,
     * and content URIs are looked up through the media DATA column. When that yields nothing, the
     * file name is looked for in the public Pictures folder and then in the app's own external
     * Pictures folder. Returns null only for a null URI.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // Only the first row is read; an empty cursor or a missing column leaves data
                // null, and the name lookup below then runs.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        // Fall back to looking the file up by name in the pictures directories
        if (TextUtils.isEmpty(data) && uri != null) {
            String uriString = uri.toString();
            // The substring keeps the leading slash, so a URI ending in "/media/IMG_1.jpg" gives
            // the name "/IMG_1.jpg", which File still joins under the parent directory.
            String fileName = uriString.substring(uriString.lastIndexOf("/"));
            File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(parentDir, fileName);
            if (file.exists()) {
                data = file.getAbsolutePath();
            } else {
                // The app-folder path is returned whether or not the file exists there.
                parentDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(parentDir, fileName);
                data = file.getAbsolutePath();
            }
        }
        return data;
    }


    /**
     * Handles only a successful result from the picker request. The placeholder is taken out, the
     * picked URIs are appended as type-1 cells after any existing ones, and a placeholder is put
     * back at the end while the list has fewer than four entries. For example, one existing image
     * plus two picked ones gives three cells, so a placeholder is added as the fourth.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < imageBeans.size(); i++) {
                if (imageBeans.get(i).getType() == 0) {
                    imageBeans.remove(i);
                }
            }
            for (Uri uri : uris) {
                ImageBean bean = new ImageBean();
                bean.setType(1);
                bean.setUri(uri);
                imageBeans.add(bean);
            }
            if (imageBeans != null && imageBeans.size() < 4) {
                ImageBean bean = new ImageBean();
                bean.setType(0);
                imageBeans.add(bean);
            }
            if (mAdapter != null) {
                mAdapter.setmImages(imageBeans);
            }
        }
    }

    /**
     * Handles the adapter's delete callback. It removes the cell at the given position, then puts
     * a placeholder back at the end if none is left and the list has dropped below four. For
     * example, deleting one of four images with no placeholder leaves three, so a placeholder
     * becomes the fourth cell.
     */
    @Override
    public void onItemClick(ImageBean data, int postion) {
        for (int i = 0; i < imageBeans.size(); i++) {
            if (i == postion) {
                imageBeans.remove(i);
            }
        }
        if (!hasDefault()) {
            if (imageBeans != null && imageBeans.size() < 4) {
                ImageBean bean = new ImageBean();
                bean.setType(0);
                imageBeans.add(bean);
            }
        }
        if (mAdapter != null) {
            mAdapter.setmImages(imageBeans);
        }
    }

    /**
     * True when any cell is the type-0 placeholder; chosePhoto and onItemClick use it to know
     * whether the list size counts that cell.
     */
    private boolean hasDefault() {
        if (imageBeans != null && imageBeans.size() > 0) {
            for (int i = 0; i < imageBeans.size(); i++) {
                if (imageBeans.get(i).getType() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sending starts with the image upload; the text goes out from sendData only after that.
     */
    @OnClick(R.id.send_text)
    void OnClickSend(View view) {
        upLoadImg(imageBeans);
    }

    /**
     * Builds the request from the typed text, the question's id and imageKeys, then calls answer
     * with the login token; bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void sendData() {
        answerRemark = questionEdit.getText().toString();
        // Empty text shows a toast and stops.
        if (TextUtils.isEmpty(answerRemark)) {
            ToastHelper.customToast("请添加回答内容", this);
            return;
        }
        map.put("consultingId", mDataBaen.getConsultingId());
        map.put("answerRemark", answerRemark);
        map.put("consultingType", "1");
        // imageKeys holds only the keys from this send's upload, or nothing when no image was
        // picked.
        map.put("imgUrls", imageKeys);
        NetServiceFactory.getInstance().answer(getLoginToken(), map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Only a non-null successful response closes the screen, after a toast and
                        // an EventQueation posted on the default EventBus.
                        if (response != null && response.success) {
                            ToastHelper.customToast("发布成功", QuestionDeatilActivity.this);
                            EventBus.getDefault().post(new EventQueation());
                            finish();
                        }
                    }
                }));

    }
}
