/*
 * Lists the device's video files from the media store, newest modified first, and lets the user
 * pick one to hand on to PublishVideoActivity. startAction packs the caller's mode, video path and
 * recorded length into extras that initView reads. Each onResume checks storage permission and,
 * once it is granted, starts one background thread. That thread queries up to 20 rows, builds
 * VideoInfo items with thumbnails, and posts them to the UI thread for the adapter. The mode
 * decides which row starts checked, and the static helpers format durations, dates and sizes for
 * display.
 */
package com.mirotro.app.publish_video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseQActivity;
import com.mirotro.app.entity.VideoInfo;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.video.adpater.LocalVideoAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LocalVideoActivity extends BaseQActivity {
    /**
     * Mode for a video just recorded: the row whose path equals the "video_path" extra starts
     * checked.
     */
    public static final int TYPE_FROM_RECORD = 1;
    /**
     * Mode for plain picking, and the default when no "type" extra is given: the first row read
     * starts checked.
     */
    public static final int TYPE_FROM_CHOSE = 2;

    @BindView(R.id.activity_local_video_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_local_video_no_data)
    TextView noDataView;
    @BindView(R.id.right_title)
    TextView rightTitle;

    private LocalVideoAdapter adapter;
    /**
     * The adapter renders this same list, so rows added here show after notifyDataSetChanged; it
     * grows only through addAll in initData.
     */
    private List<VideoInfo> mDatas = new ArrayList<>();
    private boolean isLoadingMore = false;
    private int mType;
    private Intent lastIntent;
    private boolean hasMoreData = false;
    private boolean isFirstLoad = false;
    /**
     * Non-null once the first load has started, which keeps repeated onResume calls from starting
     * a second query thread.
     */
    private FirstLoadThread firstLoadThread;
    /**
     * _ID of the last row read; a later page asks only for ids below it.
     */
    private int loadLastId;
    private long recordtime;
    private String prePageVideoPath;
    /**
     * Set once the first row is checked in choose mode, so only one row across all pages starts
     * checked.
     */
    private boolean autoCheckFirst;

    public static void startAction(Activity activity, int type) {
        LocalVideoActivity.startAction(activity, type, null);
    }

    public static void startAction(Activity activity, int type, String videoPath) {
        LocalVideoActivity.startAction(activity, type, videoPath, 0);
    }

    /**
     * "type" picks the check mode, "video_path" names the file to scan and preselect, and "time"
     * is the recorded length in ms, used when the media store reports a duration of 0.
     */
    public static void startAction(Activity activity, int type, String videoPath, long time) {
        Intent intent = new Intent(activity, LocalVideoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("time", time);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    protected void initView() {
        initTitleBar();
        mType = getIntent().getIntExtra("type", TYPE_FROM_CHOSE);
        prePageVideoPath = getIntent().getStringExtra("video_path");
        recordtime = getIntent().getLongExtra("time", 0);
        initRecyclerView();
        // Publishing takes the adapter's checked item and passes its path, thumbnail bitmap and
        // duration on, then finishes this screen so that back skips it.
        rightTitle.setOnClickListener(v->{
            VideoInfo videoInfo = adapter.getCheckedVideoInfo();
            if (videoInfo == null) {
                ToastHelper.customToast("请选择要发布的视频", this);
            } else {
                Intent intent = new Intent(this, PublishVideoActivity.class);
                intent.putExtra("video_path", videoInfo.getFilePath());
                intent.putExtra("thumb", videoInfo.getThumbnail());
                intent.putExtra("duration", videoInfo.getDuration());
                startActivity(intent);
                finish();
            }
        });
        // Asks the media scanner to index the new file so that the query below can find it; with
        // no path nothing is sent.
        scanFile(this, prePageVideoPath);
    }

    // 将刚录制的视频插到图库中
    public void scanFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // On KitKat and later only the one file is scanned; older releases get a mount broadcast
        // for the whole DCIM folder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            scanIntent.setData(uri);
            sendBroadcast(scanIntent);
        } else {
            String relationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            Uri uri = Uri.parse("file://" + relationDir);
            intent.setData(uri);
            sendBroadcast(intent);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LocalVideoAdapter(mDatas);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a permission granted while the user was away starts the load on
        // return.
        requestPermission();
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadVideo();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, and it belongs to WRITE_EXTERNAL_STORAGE, the first name
        // in the request array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideo();
        } else {
            Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadVideo() {
        // A load starts only if none has run or started; the query runs off the UI thread because
        // it reads a thumbnail for every row.
        if (!isFirstLoad && firstLoadThread == null) {
            firstLoadThread = new FirstLoadThread(() -> {
                initData(-1, true);
            });
            firstLoadThread.start();
        }
    }

    /**
     * 查询扫描到的本地视频文件
     */
    private void initData(int lastId, boolean isUiUpdate) {
        // A lastId of -1 marks the first page, which uses no where clause and sets isFirstLoad.
        if (lastId == -1 && !isFirstLoad) {
            isFirstLoad = true;
        }
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_MODIFIED
        };
        String where = lastId == -1 ? null : " " + MediaStore.Video.Media._ID + "<" + loadLastId + " ";
        // The sort string carries LIMIT 20, so each call reads at most 20 rows, newest modified
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, where, null, MediaStore.Video.Media.DATE_MODIFIED + " desc LIMIT 20 ");
        // A null cursor returns at once with no rows added and hasMoreData left true.
        if (cursor == null) {
            hasMoreData = true;
            return;
        }
        // hasMoreData stays false unless the loop below reads at least one row.
        hasMoreData = false;
        // Rows are gathered here and added to the adapter's list on the UI thread, so the list
        // never changes while the RecyclerView lays out.
        List<VideoInfo> videos = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // A duration of 0 (not known to the media store yet) falls back to the "time"
                // extra, the recorded length in ms; with no extra it stays 0.
                if (duration == 0) {
                    duration = (int) recordtime;
                }
                VideoInfo video = new VideoInfo();
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (mType == TYPE_FROM_RECORD) {
                    if (prePageVideoPath.equals(filePath))
                        video.setChecked(true);
                } else if (mType == TYPE_FROM_CHOSE) {
                    if (!autoCheckFirst) {
                        autoCheckFirst = true;
                        video.setChecked(true);
                    }
                }
                video.setFilePath(filePath);
                // The title is the file name taken from the path, falling back to the TITLE column
                // when DATA is null.
                video.setTitle(filePath == null ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)) : FileUtils.getFileName(filePath));
                video.setSize(LongToPoint(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                long durationLong = duration;
                video.setTime(LongToHms(durationLong));
                video.setDuration(durationLong);
                // DATE_MODIFIED is stored in seconds; LongToYMD scales it to milliseconds before
                // formatting.
                video.setLastModifyTime(LongToYMD(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED))));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                // RGB_565 uses 2 bytes a pixel instead of the 4 of ARGB_8888, halving thumbnail
                // memory; dithering is turned off.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Images.Thumbnails.MICRO_KIND, options);
                video.setThumbnail(bitmap);
                hasMoreData = true;
                // Rows arrive in sort order, so after the loop this holds the id of the last row
                // of the page.
                loadLastId = id;
                videos.add(video);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Without a UI update the rows are appended at once on the calling thread.
        if (!isUiUpdate) {
            mDatas.addAll(videos);
        }
        if (isUiUpdate) {
            // Views may only be touched on the UI thread, so the append and the refresh are posted
            // there together.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDatas.addAll(videos);
                    // An empty list swaps the RecyclerView for the no-data text instead of
                    // refreshing it.
                    if (mDatas.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (mDatas.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            if (hasMoreData) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initTitleBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
    }

    /**
     * 获取视频时长
     *
     * @return mm:ss 格式的String
     */
    public static String LongToHms(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        // Adding 500 ms rounds to the nearest second: 61,499 ms becomes 61,999 and shows 01:01,
        // while 61,500 becomes 62,000 and shows 01:02.
        return dateFormat.format(time + 500);
    }

    /**
     * 获取文件的最后修改时间
     *
     * @return yyyy/MM/dd HH:mm 这样的格式
     */
    public static String LongToYMD(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // Multiplying by 1000 turns the media store's seconds into the milliseconds that format
        // expects.
        return dateFormat.format(time * 1000);
    }

    /**
     * 原文件大小单位为B
     */
    public static String LongToPoint(long bytes) {
        float s = Float.parseFloat(String.valueOf(bytes));
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        // Bytes are divided twice by 1024 to get MB; above 500 MB the value is shown in GB, so
        // 1,048,576 B shows "1.00 M" and 629,145,600 B, which is 600 MB, becomes 600/1024 ≈ 0.586
        // and shows "0.59 G".
        s = (s / 1024f) / 1024f;
        if (s > 500) {
            s = s / 1024f;
            return decimalFormat.format(s) + " G";
        } else {
            return decimalFormat.format(s) + " M";
        }
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    /**
     * Runs the given callback once on its own thread; any UI work inside the callback has to be
     * posted back by the callback itself.
     */
    private static class FirstLoadThread extends Thread {

        public interface LoadCallBack {
            void onLoad();
        }

        private LoadCallBack loadCallBack;

        public FirstLoadThread(LoadCallBack loadCallBack) {
            this.loadCallBack = loadCallBack;
        }

        @Override
        public void run() {
            // The thread was built with no Runnable, so this call does nothing and only the
            // callback does work.
            super.run();
            loadCallBack.onLoad();
        }
    }
}
