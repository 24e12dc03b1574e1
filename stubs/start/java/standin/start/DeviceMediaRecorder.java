/*
 * The device's video recorder: Robolectric's ShadowMediaRecorder keeps the recorder's settings and
 * state but records nothing. This one also writes a clip to the output file when recording stops, as
 * a camera would. Installed by the start (Session) and by the tests that record, with
 * @Config(shadows = DeviceMediaRecorder.class).
 */
package standin.start;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        File file = new File(getOutputPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(DeviceMedia.clip());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
