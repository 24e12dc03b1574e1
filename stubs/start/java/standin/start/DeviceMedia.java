/*
 * The device's media store, which Robolectric does not register by itself: its FakeMediaProvider (an
 * SQLite "files" table as MediaStore keeps it; a row's file path, _data, is given by the provider under
 * Movies/, Pictures/...) registered under MediaStore's authority, and a thumbnail for every video, as
 * the system's thumbnailer would make. addVideo puts a video on the device the way a camera app
 * would: a media store row, then the file's bytes at the row's path.
 */
package standin.start;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DeviceMedia {

    private DeviceMedia() {
    }

    public static void install() {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        Bitmap thumbnail = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.DKGRAY);
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
    }

    /** Adds a video of durationMs to the device's media store and returns its file's path. */
    public static String addVideo(ContentResolver resolver, String name, long durationMs) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.SIZE, clip().length);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), clip());
        return path;
    }

    /** The bytes of a recorded clip: an MP4 file type box and some payload. */
    static byte[] clip() {
        byte[] clip = new byte[32 * 1024];
        byte[] head = "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, clip, 0, head.length);
        for (int i = head.length; i < clip.length; i++) {
            clip[i] = (byte) (i * 31);
        }
        return clip;
    }
}
