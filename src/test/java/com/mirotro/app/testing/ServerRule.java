package com.mirotro.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.mirotro.app.R;
import com.mirotro.app.utils.PreferenceHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.server.StandInServer;

/** Starts the stand-in server on the port of the app's base_url setting, with fresh state, for each test. */
public class ServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        server = StandInServer.start(port);
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
    }

    /** Signs the seeded user in as the app stores it: the token under KEY_TOKEN. */
    public String signIn() {
        String token = server.state().issueToken("1");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(PreferenceHelper.LocalKey.KEY_TOKEN, token);
        return token;
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
