/*
 * Records a video with the legacy Camera API and returns it. The camera is opened in onResume and
 * released in onPause, and preview starts once both the camera and the surface exist. A
 * MediaRecorder writes into a file whose path comes from a new MediaStore row. A tick runnable
 * updates the mm:ss label each second and ends the recording at the limit. Going back or leaving
 * mid-recording, or a failed start, deletes both the row and the file; only a successful stop
 * returns RESULT_OK.
 */
package com.mirotro.app.take_photo;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.CommonButton;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * <pre>
 *     desc   : 录制视频：相机预览，点录制开始、再点或到达最长时长（extra "time"，秒，<=0不限）结束，
 *              视频录进系统媒体库（本地视频列表从媒体库读），返回视频文件路径（extra "path"）和录制时长
 *              （extra "time"，毫秒）；返回键取消
 * </pre>
 */
public class CameraActivity extends BaseCompatActivity implements SurfaceHolder.Callback {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.record_btn)
    CommonButton recordBtn;
    @BindView(R.id.time_text)
    TextView timeText;

    private Camera mCamera;
    private MediaRecorder mRecorder;
    /**
     * mVideoFile and mVideoUri describe the same recording, and deleteVideoFile clears both
     * together.
     */
    private File mVideoFile;
    private Uri mVideoUri;
    private boolean isRecording;
    private int maxSeconds;
    private int seconds;
    private final Handler mHandler = new Handler();

    /**
     * Uptime at which recording started. Both the tick and the returned duration are measured from
     * it.
     */
    private long startTime;

    /**
     * 每秒刷新录制时长，按开始时间计算，不累积误差
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Elapsed whole seconds since start. For example, a start at uptime 10000 and a run at
            // 12050 give 2, and the next run is scheduled for 13000, so a late run does not push
            // the later ticks back.
            seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
            showTime();
            // With maxSeconds 15, the tick that computes 15 ends the recording instead of
            // scheduling another.
            if (maxSeconds > 0 && seconds >= maxSeconds) {
                finishRecording();
            } else {
                mHandler.postAtTime(this, startTime + (seconds + 1) * 1000L);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        maxSeconds = getIntent().getIntExtra("time", 0);
        surfaceView.getHolder().addCallback(this);
        showTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCamera == null) {
            try {
                // Camera.open() throws when the camera is busy or unavailable, and returns null
                // when there is no back-facing camera. Both cases close the screen as cancelled.
                mCamera = Camera.open();
            } catch (RuntimeException e) {
                mCamera = null;
            }
            if (mCamera == null) {
                ToastHelper.customToast("无法打开相机", this);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // Turns the preview 90 degrees for portrait; the recorder uses the same angle as its
            // orientation hint.
            mCamera.setDisplayOrientation(90);
            // Does nothing if the surface is not ready yet; surfaceCreated starts the preview
            // later.
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开界面时放弃正在录制的视频
        if (isRecording) {
            stopRecorder();
            deleteVideoFile();
        }
        // Releasing the camera here and nulling it makes onResume open it again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null && !isRecording) {
            mCamera.stopPreview();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        // 预览要等surface建好（surfaceCreated）
        if (mCamera == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.record_btn)
    void OnClickRecord(View view) {
        if (isRecording) {
            finishRecording();
        } else {
            startRecording();
        }
    }

    @OnClick(R.id.back_layout)
    void OnClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isRecording) {
            stopRecorder();
            deleteVideoFile();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    private void startRecording() {
        if (mCamera == null) {
            return;
        }
        // 在媒体库建一条视频记录，录到它的文件里
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_" + System.currentTimeMillis() + ".mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        // The row is inserted first, and its DATA column then gives the file path the recorder
        // writes to.
        mVideoUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        String path = null;
        if (mVideoUri != null) {
            try (Cursor cursor = getContentResolver().query(mVideoUri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
        // When there is no row or no path, deleteVideoFile removes any row that was inserted
        // before giving up.
        if (path == null) {
            deleteVideoFile();
            ToastHelper.customToast("录制失败", this);
            return;
        }
        mVideoFile = new File(path);
        mVideoFile.getParentFile().mkdirs();
        // The camera must be unlocked before MediaRecorder can take it. The setters below keep
        // MediaRecorder's required order: sources before the output format, encoders after it, and
        // all of them before prepare and start.
        mCamera.unlock();
        mRecorder = new MediaRecorder();
        mRecorder.setCamera(mCamera);
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOrientationHint(90);
        mRecorder.setOutputFile(mVideoFile.getAbsolutePath());
        mRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // releaseRecorder locks the camera again, so the preview keeps working after a failed
            // start.
            releaseRecorder();
            deleteVideoFile();
            ToastHelper.customToast("录制失败", this);
            return;
        }
        isRecording = true;
        seconds = 0;
        startTime = SystemClock.uptimeMillis();
        showTime();
        recordBtn.setText("停止录制");
        // The first tick is due one second after start, moving the label from 00:00 to 00:01.
        mHandler.postAtTime(mTick, startTime + 1000);
    }

    /**
     * 结束录制并把视频路径交回
     */
    private void finishRecording() {
        // A failed stop deletes the recording and keeps the screen open, so the user can record
        // again.
        if (!stopRecorder()) {
            deleteVideoFile();
            ToastHelper.customToast("录制时间太短", this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("path", mVideoFile.getAbsolutePath());
        // The duration is in milliseconds while the label shows seconds; a 15-second limit returns
        // about 15000.
        intent.putExtra("time", SystemClock.uptimeMillis() - startTime);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * @return 录到了内容（stop在没有数据时抛异常）
     */
    private boolean stopRecorder() {
        // The pending tick is removed first, so it cannot call finishRecording on a stopped
        // recorder.
        mHandler.removeCallbacks(mTick);
        isRecording = false;
        recordBtn.setText("开始录制");
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio or video was
            // captured, as with a tap right after start.
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            // A released recorder cannot be used again, hence the null. Relocking hands the camera
            // back to this activity for preview.
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            mCamera.lock();
        }
    }

    private void deleteVideoFile() {
        if (mVideoUri != null) {
            getContentResolver().delete(mVideoUri, null, null);
        }
        if (mVideoFile != null && mVideoFile.exists()) {
            mVideoFile.delete();
        }
        // Both fields are cleared, so a second call does nothing.
        mVideoUri = null;
        mVideoFile = null;
    }

    private void showTime() {
        // Minutes and seconds with two digits each; for example, 75 seconds shows as 01:15.
        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so it does not run after the activity is gone.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
