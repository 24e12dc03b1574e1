/*
 * Lets the user write a question, attach up to four images, pick a channel and submit it. Chosen
 * images live in imageBeans, where a type-0 entry is the grid's add cell and type-1 entries carry
 * a picked Uri; chosePhoto, onActivityResult and the delete callback re-add the add cell at the
 * end whenever fewer than four entries remain. The channel list is fetched on demand and shown in
 * a popup, and the choice comes back through an EventBus event that fills channelId. Sending first
 * uploads the images through QiniuUploadLogic, then posts the form with the returned keys.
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
import android.provider.MediaStore.Images.ImageColumns;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.ChoseEventChannel;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.GridImgAdapter;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.model.ImageBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.utils.IQiniuUploadMoreListener;
import com.mirotro.app.publish_video.utils.QiniuUploadLogic;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.ChoseChannelPopup;
import com.mirotro.app.views.CusFntTextView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class AddQuestionActivity extends BaseCompatActivity implements GridImgAdapter.OnItemDelOnClick
{
    /**
     * Passed to Matisse's forResult; onActivityResult acts only on results carrying this code with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.result_text)
    CusFntTextView mChoseText;
    @BindView(R.id.question_edit)
    EditText questionEdit;//问题填写
    @BindView(R.id.num_text)
    TextView numText;//文字字数统计

    private GridImgAdapter mAdapter;

    private QiniuUploadLogic qiniuUploadLogic;
    /**
     * Upload results used as the imgUrls field of the request; cleared at the start of each upload
     * so repeated sends do not accumulate keys.
     */
    private List<String> imageKeys = new ArrayList<>();
    /**
     * Grid model shared with mAdapter; it starts with the single add cell seeded in initView.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * How many more images the picker may select, recomputed on every chosePhoto call.
     */
    private int maxImg = 0;

    private String consultingRemark;//问题
    /**
     * Set only by the ChoseEventChannel handler; sendData refuses to post while it is empty.
     */
    private String channelId;
    private String channelName;


    /**
     * Request body reused across sends; each send overwrites the same five keys.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Kept so the event handler can dismiss the popup once a channel is chosen.
     */
    private BasePopupView channelPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.add_question_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState)
    {
        setFullScreen(true);
        qiniuUploadLogic = new QiniuUploadLogic(this);
        // Registered here and unregistered in onDestroy; the channel choice from the popup arrives
        // through this bus.
        EventBus.getDefault().register(this);
        // Seeds the grid with a single add cell (type 0) so the user has something to tap.
        ImageBean bean = new ImageBean();
        bean.setType(0);
        imageBeans.add(bean);
        if (mAdapter == null)
        {

            mAdapter = new GridImgAdapter(this, imageBeans);
            mAdapter.setOnItemDelOnClick(this);
        }
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                // Only the add cell opens the chooser; tapping an image cell does nothing here.
                if (imageBeans.get(position).getType() == 0)
                {
                    // Values are fractions of the popup's own height: it slides up from one height
                    // below into place, and slides back down on dismiss.
                    Animation showAnimation = createTranslateAnimation(0, 0, 1, 0);
                    Animation dismissAnimation = createTranslateAnimation(0, 0, 0, 1);
                    // Both menu entries open the same Matisse picker; the cancel entry has no
                    // action of its own.
                    QuickPopupBuilder.with(AddQuestionActivity.this)
                            .contentView(R.layout.pop_chose_headimg_layout)
                            .config(new QuickPopupConfig().
                                    blurBackground(true).
                                    gravity(Gravity.BOTTOM).
                                    withShowAnimation(showAnimation).
                                    withDismissAnimation(dismissAnimation)
                                    .withClick(R.id.pop_tv_shoot_video, new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {

                                            chosePhoto();
                                        }
                                    }, true).withClick(R.id.pop_tv_video_file, new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {

                                            chosePhoto();
                                        }
                                    }, true).withClick(R.id.pop_base_cancel, new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {

                                        }
                                    }, true)).show();

                }
            }
        });
        questionEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                final String contentText = s.toString();
                // Shows the live character count against 200, e.g. 37 characters gives 37/200; the
                // watcher only displays the count.
                numText.setText(contentText.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * Caps the picker so the grid never holds more than four images. When the add cell is present
     * it counts toward the size, hence 5 minus size: the add cell plus two images gives 5 - 3 = 2.
     * Without it the list holds only images, so the cap is 4 minus size.
     */
    private void chosePhoto()
    {

        if (hasDefault())
        {
            maxImg = 5 - imageBeans.size();
        } else
        {
            maxImg = 4 - imageBeans.size();
        }
        // Allows every media type plus camera capture; captured files are stored through the
        // FileProvider authority named here.
        Matisse.from(AddQuestionActivity.this)
                .choose(MimeType.allOf())
                .countable(true)
                .capture(true)
                .maxSelectable(maxImg)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .captureStrategy(
                        new CaptureStrategy(true, "com.mirotro.app.fileprovider"))
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view)
    {
        finish();
    }

    @OnClick(R.id.chose_layout)
    void OnClickChose(View view)
    {
        getMainItem();
    }

    /**
     * Fetches the channel list with the login token and, for a successful response with data,
     * shows it in a ChoseChannelPopup; this callback does nothing for errors or unsuccessful
     * responses. The chosen channel comes back through ChoseEventChannel, not through this
     * callback.
     */
    private void getMainItem()
    {

        NetServiceFactory.getInstance().channelList(getLoginToken())//订阅方法
                .subscribe(new CommonSubscriber(AddQuestionActivity.this, true, new Callback<BaseResponse<List<ChaneelDataBean>>>()
                {
                    @Override
                    public void onNext(BaseResponse<List<ChaneelDataBean>> respond) {
                        if (respond != null) {
                            if (respond.success) {
                                if (respond.data != null) {

                                    channelPopup = new XPopup.Builder(AddQuestionActivity.this)
                                                    .asCustom(new ChoseChannelPopup(AddQuestionActivity.this, respond.data));
                                    if (channelPopup != null) {
                                        channelPopup.show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable throwable)
                    {

                    }
                }));
    }

    /**
     * Builds a 300 ms accelerating slide whose coordinates are fractions of the animated view's
     * own size.
     */
    private Animation createTranslateAnimation(float fromXValue, float toXValue, float fromYValue, float toYValue)
    {
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXValue, Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the grid from the picked Uris. The add cell is dropped, each Uri is appended as
        // a type-1 entry after any earlier images, and an add cell is re-appended only while fewer
        // than four entries remain. For example, one image plus the cell and two picks gives three
        // images and a new cell; three images plus the cell and one pick gives four images and no
        // cell.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE)
        {
            List<Uri> result = Matisse.obtainResult(data);

            if (result != null && result.size() > 0)
            {
                for (int i = 0; i < result.size(); i++)
                {
                    Log.e("jia", "imglisturi" + result.get(i).toString());
                }
            }
            // Removes the add cell so new images land before it and it can be re-added last.
            for (int i = 0; i < imageBeans.size(); i++)
            {

                if (imageBeans.get(i).getType() == 0)
                {
                    imageBeans.remove(i);
                }
            }
            for (Uri uri : result)
            {
                ImageBean bean = new ImageBean();
                bean.setType(1);
                bean.setUri(uri);
                imageBeans.add(bean);
            }
            if (imageBeans != null)
            {
                if (imageBeans.size() < 4)
                {
                    ImageBean bean = new ImageBean();
                    bean.setType(0);
                    imageBeans.add(bean);
                }
            }
            // Hands the updated list to the adapter so the grid redraws.
            if (mAdapter != null)
            {
                mAdapter.setmImages(imageBeans);
            }
        }
    }

    /**
     * Resolves every type-1 entry to a file path and uploads them together. sendData runs from the
     * upload success callback, or at once when no images were picked, as with a list holding only
     * the add cell. If the upload reports failure, sendData is not called.
     */
    private void upLoadImg(List<ImageBean> images)
    {
        if (images == null || images.size() == 0)
        {
            return;
        }
        imageKeys.clear();
        ArrayList<String> filePathList = new ArrayList();
        for (int i = 0; i < images.size(); i++)
        {
            if (images.get(i).getType() == 1)
            {
                filePathList.add(getRealFilePath(AddQuestionActivity.this, images.get(i).getUri()));
            }
        }

        if (filePathList.size() > 0)
        {
            qiniuUploadLogic.doUploadFileList(filePathList, new IQiniuUploadMoreListener()
            {
                @Override
                public void onUploadSuccess(HashMap<String, String> imageUrls)
                {

                    // Collects every uploaded value; the order follows the HashMap's iteration,
                    // not the grid order.
                    for (Map.Entry<String, String> entry : imageUrls.entrySet())
                    {
                        imageKeys.add(entry.getValue());
                    }

                    sendData();

                }

                @Override
                public void onUploadFailed(String failedFilePath)
                {

                }
            });
        } else
        {
            sendData();
        }
    }


    /**
     * Delete callback from the adapter: drops the entry at the given position, then appends an add
     * cell if none exists and fewer than four entries remain. For example, deleting one of four
     * images leaves three and brings the cell back; when the cell is already present, only the
     * removal happens.
     */
    @Override
    public void onItemClick(ImageBean bean, int position)
    {
        for (int i = 0; i < imageBeans.size(); i++)
        {

            if (i == position)
            {
                imageBeans.remove(i);
            }

        }

        if (!hasDefault())
        {
            if (imageBeans != null)
            {
                if (imageBeans.size() < 4)
                {
                    ImageBean bean1 = new ImageBean();
                    bean1.setType(0);
                    imageBeans.add(bean1);
                }
            }
        }

        if (mAdapter != null)
        {
            mAdapter.setmImages(imageBeans);
        }

    }

    /**
     * True when any entry is the add cell (type 0); false for an empty list.
     */
    private boolean hasDefault()
    {
        if (imageBeans != null && imageBeans.size() > 0)
        {
            for (int i = 0; i < imageBeans.size(); i++)
            {
                if (imageBeans.get(i).getType() == 0)
                {
                    return true;
                }
            }

        }
        return false;
    }

    @OnClick(R.id.send_text)
    void OnClickSend(View view)
    {
        // Passes the whole grid list; upLoadImg picks out the real images.
        upLoadImg(imageBeans);
    }

    /**
     * Checks the channel before the text, so with both missing only the channel prompt shows and
     * nothing is posted. For a valid form it fills map, posts it with the login token, and either
     * closes the screen on success or shows the server's status message.
     */
    private void sendData()
    {
        consultingRemark = questionEdit.getText().toString();
        if (TextUtils.isEmpty(channelId))
        {
            ToastHelper.customToast("请选择频道", AddQuestionActivity.this);
        } else
        {
            if (TextUtils.isEmpty(consultingRemark))
            {
                ToastHelper.customToast("请添加问题内容", AddQuestionActivity.this);
            } else
            {

                map.put("channelId", channelId); //频道
                map.put("channelName", channelName); //频道名称
                map.put("consultingRemark", consultingRemark);//内容文字
                map.put("consultingType", "0");//内容类型
                // Stores the imageKeys list itself, which the upload step fills before this runs.
                map.put("imgUrls", imageKeys);//相关图片集
                NetServiceFactory.getInstance().
                        addConsulting(getLoginToken(), map)
                        .compose(this.<BaseResponse<Object>>bindToLifecycle())
                        .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>()
                        {
                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse)
                            {
                                if (objectBaseResponse != null)
                                {
                                    if (objectBaseResponse.success)
                                    {
                                        ToastHelper.customToastSucc("发布成功", AddQuestionActivity.this);
                                        finish();
                                    } else
                                    {
                                        ToastHelper.customToast(objectBaseResponse.statusMessage, AddQuestionActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(Throwable throwable)
                            {

                            }
                        }));


            }
        }
    }

    /**
     * 根据Uri获取图片文件的绝对路径
     */
    public static String getRealFilePath(final Context context, final Uri uri)
    {
        // Returns null only for a null Uri. A file or scheme-less Uri yields its path; a content
        // Uri yields the DATA column of the first row the resolver returns, when that column
        // exists. When none of these gives a path, the fallback below supplies a guessed one.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme))
        {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme))
        {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { ImageColumns.DATA }, null, null, null);
            if (null != cursor)
            {
                if (cursor.moveToFirst())
                {
                    int index = cursor.getColumnIndex(ImageColumns.DATA);
                    if (index > -1)
                    {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }

        if (TextUtils.isEmpty(data) && uri != null)
        {
            // 作为一种方案失败之后备用的处理
            String uriString = uri.toString();
            // The name keeps its leading slash: for a Uri ending in /IMG_1.jpg it is /IMG_1.jpg,
            // which File resolves under the chosen directory.
            int index = uriString.lastIndexOf("/");
            String imageName = uriString.substring(index);

            File storageDir;
            File file;
            // Tries the public Pictures folder first; if the file is not there, the path under the
            // app's own external Pictures folder is returned even if no such file exists.
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            file = new File(storageDir, imageName);
            if (file.exists())
            {
                data = file.getAbsolutePath();
            } else
            {
                storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                file = new File(storageDir, imageName);
                data = file.getAbsolutePath();
            }

        }
        return data;
    }

    /**
     * Runs on the main thread when the channel popup posts a selection. It stores the id and name
     * sendData needs, shows the name, and closes the popup if it is still showing; events without
     * channel data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChoseEventChannel(ChoseEventChannel channel)
    {

        if (channel != null)
        {
            if (channel.chaneelDataBean != null)
            {
                channelId = channel.chaneelDataBean.getId();
                channelName = channel.chaneelDataBean.getChannelName();
                mChoseText.setText(channel.chaneelDataBean.getChannelName());
                if (channelPopup != null)
                {
                    if (channelPopup.isShow())
                    {
                        channelPopup.dismiss();

                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
