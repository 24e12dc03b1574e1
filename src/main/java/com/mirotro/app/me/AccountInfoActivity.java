/*
 * Account screen that shows the signed-in user's profile. Gender and avatar can be changed in
 * place, while name, introduction and password open separate screens. Each resume reloads the
 * profile through loadUserInfo, which fills the views and sets the userInfo and sex fields.
 * Picking a gender, or finishing an avatar upload, calls profile(), which posts sex and the first
 * uploaded image key and reloads the profile when the post succeeds. The avatar path runs from the
 * picker popup to Matisse, then onActivityResult, upLoadImg, the upload helper's key map and
 * finally profile().
 */
package com.mirotro.app.me;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.model.ImageBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.utils.IQiniuUploadMoreListener;
import com.mirotro.app.publish_video.utils.QiniuUploadLogic;
import com.mirotro.app.utils.QNCacheGlideUrl;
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

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class AccountInfoActivity extends BaseCompatActivity {

    /**
     * Images from the most recent picker result, each marked type 1 to show it is a local file;
     * rebuilt on every result and read by upLoadImg.
     */
    private List<ImageBean> imageBeans;
    /**
     * 七牛上传帮助类
     */
    private QiniuUploadLogic qiniuUploadLogic;
    /**
     * 上传成功的图片key
     */
    private List<String> imageKeys=new ArrayList<>();

    @BindView(R.id.name_text)
    TextView nameText;

    @BindView(R.id.nick_text)
    TextView nickText;

    @BindView(R.id.remark_text)
    TextView remarText;

    @BindView(R.id.job_text)
    TextView jobText;

    @BindView(R.id.gender_text)
    TextView genderText;

    @BindView(R.id.user_img)
    ImageView userImg;

    /**
     * Request code for the Matisse picker; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;

    /**
     * Latest profile from loadUserInfo. It is null until the first response arrives, and it is
     * passed as the "user" extra to the edit screens, so they may receive null.
     */
    private UserInfo userInfo;
    /**
     * Gender code sent by profile(): 1 for 男, 2 for 女 or any other non-empty server value. It
     * stays 0 until a load or a pick sets it.
     */
    private int sex = 0;

    /**
     * Request body for profile(). The same map is reused, and "sex" and "userImgUrl" are
     * overwritten on each call.
     */
    public HashMap<String, Object> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.account_info_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // The upload helper is created here, before any picker result can reach upLoadImg.
        qiniuUploadLogic=new QiniuUploadLogic(this);
        imageBeans = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the views up to date after the name or introduction
        // screens return.
        loadUserInfo();
    }

    @OnClick(R.id.back_layout)
    void OnClickBack(View view) {
        finish();
    }

    @OnClick(R.id.reset_name_tv)
    void OnClickUpd(View view) {
        Intent intent = new Intent(this, UpdUserNameActivity.class);
        intent.putExtra("user",userInfo);
        startActivity(intent);
    }

    /**
     * 获取更新性别
     *
     * @param view
     */
    @OnClick(R.id.gender_layout)
    void OnClickGender(View view) {

        // With RELATIVE_TO_SELF, 1 means one full height of the popup. Showing slides it up from
        // one height below into place, and dismissing slides it back down.
        Animation showAnim = createTranslateAnimation(0, 0, 1, 0);
        Animation dismissAnim = createTranslateAnimation(0, 0, 0, 1);
        QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_chose_gender_layout)
                .config(new QuickPopupConfig()
                        //设置蒙层背景
                        .blurBackground(true)
                        //设置位置
                        .gravity(Gravity.BOTTOM)
                        //添加点击事件
                        .withClick(R.id.pop_tv_man, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                genderText.setText("男");
                                sex=1;
                                // Only saves when the choice differs from the stored gender,
                                // or when the profile has not loaded.
                                if(userInfo == null || !"男".equals(userInfo.getSex())) {
                                    profile();
                                }
                            }
                        }, true)
                        .withClick(R.id.pop_tv_woman, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                genderText.setText("女");
                                sex=2;
                                if(userInfo == null || !"女".equals(userInfo.getSex())) {
                                    profile();
                                }
                            }
                        }, true)
                        .withShowAnimation(showAnim)
                        .withDismissAnimation(dismissAnim))
                .show();
    }

    private void loadUserInfo() {
        // Fetches the profile for the login token, with the request bound to this activity's
        // lifecycle.
        NetServiceFactory.getInstance().userInfo(getLoginToken())
                .compose(this.<BaseResponse<UserInfo>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new com.mirotro.app.http.lisenter.Callback<BaseResponse<UserInfo>>() {

                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if(response!=null) {
                            if(response.data!=null) {
                                // The profile is cached through saveUserInfo before userInfo is
                                // replaced and the views are filled.
                                saveUserInfo(response.data);
                                userInfo = response.data;

                                // The avatar is loaded only when a URL exists; otherwise the view
                                // keeps whatever image it already shows.
                                if (!TextUtils.isEmpty(userInfo.getUserImgUrl())) {
                                    //加载七牛图(使用自定义cache)
                                    Glide.with(AccountInfoActivity.this)
                                            .load(new QNCacheGlideUrl(userInfo.getUserImgUrl()))
                                            .placeholder(R.drawable.headimg_placeholder)
                                            .into(userImg);
                                }

                                nameText.setText(userInfo.getUserRealName());
                                nickText.setText(userInfo.getUserName());
                                remarText.setText(userInfo.getUserRemark());
                                jobText.setText(userInfo.getProfession());


                                // The text shows the server value as is. An empty value leaves sex
                                // unchanged, for example 0 on a first load, or the code from an
                                // earlier pick.
                                genderText.setText(userInfo.getSex());
                                // The picker's codes: 男 1, anything else 2.
                                if (!TextUtils.isEmpty(userInfo.getSex())) {
                                    if ("男".equals(userInfo.getSex())) {
                                        sex = 1;
                                    } else {
                                        sex = 2;
                                    }
                                }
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

    @OnClick(R.id.head_img_layout)
    void OnClickHeader(View view) {
        //用户头像图片
        Animation showAnim = createTranslateAnimation(0, 0, 1, 0);
        Animation dismissAnim = createTranslateAnimation(0, 0, 0, 1);
        // Both popup entries open the same Matisse picker: one item, every MIME type, camera
        // capture saved through the app's file provider. The result returns to onActivityResult
        // under REQUEST_CODE_CHOOSE.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_chose_headimg_layout)
                .config(new QuickPopupConfig()
                        //设置蒙层背景
                        .blurBackground(true)
                        //设置位置
                        .gravity(Gravity.BOTTOM)
                        .withShowAnimation(showAnim)
                        .withDismissAnimation(dismissAnim)
                        //添加点击事件
                        .withClick(R.id.pop_tv_shoot_video, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Matisse.from(AccountInfoActivity.this)
                                        .choose(MimeType.allOf())
                                        .countable(true)
                                        .capture(true)
                                        .maxSelectable(1)
                                        //设置竖屏
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .captureStrategy(new CaptureStrategy(true, "com.mirotro.app.fileprovider"))
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new GlideImageEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                            }
                        }, true)
                        .withClick(R.id.pop_tv_video_file, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Matisse.from(AccountInfoActivity.this)
                                        .choose(MimeType.allOf())
                                        .countable(true)
                                        .capture(true)
                                        .maxSelectable(1)
                                        //设置竖屏
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .captureStrategy(new CaptureStrategy(true, "com.mirotro.app.fileprovider"))
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new GlideImageEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                            }
                        }, true)
        )
                .show();
    }

    /**
     * Builds a slide whose four values are fractions of the animated view's own width and height.
     * It runs for 300 ms and speeds up as it goes. For example, (0, 0, 0, 1) moves the view from
     * its place to one height below.
     */
    private Animation createTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta
        );
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * 更新个人简介
     *
     * @param view
     */
    @OnClick(R.id.remark_layout)
    void OnClickInfroduction(View view) {
        Intent intent = new Intent(this, UpdIntroductionActivity.class);
        intent.putExtra("user",userInfo);
        startActivity(intent);
    }

    @OnClick(R.id.upd_pwd_tv)
    void OnClickUpdPwd(View view) {
        startActivity(new Intent(this, UpdPwdActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, and pickers closed without RESULT_OK, are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Clearing first keeps only this pick, so an earlier image is not uploaded again.
            imageBeans.clear();
            if (mSelected != null && mSelected.size() > 0) {
                for (Uri uri : mSelected) {
                    ImageBean imageBean=new ImageBean();
                    imageBean.setType(1);
                    imageBean.setUri(uri);
                    imageBeans.add(imageBean);
                }

                // The first picked image is shown at once from its URI, before the upload
                // finishes.
                userImg.setImageURI(mSelected.get(0));

                upLoadImg(imageBeans);
            }
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImg(List<ImageBean> imageBeans) {
        // A null or empty list returns before anything is uploaded.
        if (imageBeans == null||imageBeans.size()==0) {
            return;
        }
        ArrayList<String> filePathList=new ArrayList<>();
        for (int i = 0; i < imageBeans.size(); i++) {
            //如果是文件则加入集合
            if (imageBeans.get(i).getType()==1){
                // Each type 1 URI becomes a path through getRealFilePath, which can return null or
                // a path to a file that does not exist.
                filePathList.add(getRealFilePath(this,imageBeans.get(i).getUri()));
            }
        }
        // On success the helper returns a map whose values are the uploaded keys. With one picked
        // image there is one key, and profile() sends it as userImgUrl.
        qiniuUploadLogic.doUploadFileList(filePathList, new IQiniuUploadMoreListener() {
            @Override
            public void onUploadSuccess(HashMap<String, String> map) {
                // Only this upload's key is saved.
                imageKeys.clear();
                for (Map.Entry<String,String> entry: map.entrySet()){
                    //保存上传成功的图片key
                    imageKeys.add(entry.getValue());
                }
                profile();
            }

            @Override
            public void onUploadFailed(String failedFilePath) {

            }
        });
    }

    /**
     * Turns a URI into a file path. A URI with no scheme or a file scheme gives its own path, and
     * a content URI is looked up in the media DATA column. If that yields nothing, a name taken
     * from the URI's last segment is tried under the public Pictures folder, then under the app's
     * own Pictures folder. The app folder path is returned whether or not the file exists. A null
     * URI returns null.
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
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or a usable column was found.
                cursor.close();
            }
        }

        if (TextUtils.isEmpty(data)) {
            if (uri != null) {
                String uriString = uri.toString();
                String imgName = uriString.substring(uriString.lastIndexOf("/"));
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(pictures, imgName);
                if (file.exists()) {
                    data = file.getAbsolutePath();
                } else {
                    File appPictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    file = new File(appPictures, imgName);
                    data = file.getAbsolutePath();
                }
            }
        }

        return data;
    }

    /**
     * 更新参数
     */
    private void profile() {
        // Gender and avatar changes both go through here, so every call sends the current sex
        // along with an avatar key.
        map.put("sex", sex);
        String headUrl=null;
        // The first saved upload key becomes the avatar. If nothing has been uploaded on this
        // screen, userImgUrl is sent as null.
        if(imageKeys!=null && imageKeys.size()>0){
            headUrl=imageKeys.get(0);
        }
        map.put("userImgUrl", headUrl);

        NetServiceFactory.getInstance().profile(getLoginToken(), map)

                .compose(this.<BaseResponse<Object>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new com.mirotro.app.http.lisenter.Callback<BaseResponse<Object>>() {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Only a response marked success shows the toast and triggers the reload.
                        // The reload refreshes both the views and the cached profile through
                        // saveUserInfo.
                        if(response!=null && response.success){
                            ToastHelper.customToastSucc("操作成功", AccountInfoActivity.this);
                            //需重新调用下用户信息,刷新用户基本信息缓存
                            loadUserInfo();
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
}
