/*
 * Robolectric tests of the settings screens against the server ServerRule provides: notification
 * switches are saved in the server's notificationSettings and read back, and the update check
 * turns the first appVersions entry into a dialog. The tests change that state directly between
 * checks to cover a forced update and the case with no newer version.
 */
package com.mirotro.app.me;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirotro.app.R;
import com.mirotro.app.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The drawable resource id an ImageView was created from, read through its Robolectric shadow;
     * the switches show their state only by image, with notifi_s for on and notifi_n for off.
     */
    private static int image(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void notificationSwitchesAreKeptOnTheServer() throws Exception {
        rule.signIn();
        NotifiSWitchActivity switches = Robolectric.buildActivity(NotifiSWitchActivity.class).setup().get();
        // Waits for the loaded settings, since the layout's own image may differ before they
        // arrive.
        await(() -> image(switches, R.id.vedio_img) == R.drawable.notifi_s);
        tap(switches, R.id.vedio_img);
        await(() -> image(switches, R.id.vedio_img) == R.drawable.notifi_n);
        // Only the tapped switch turns "off"; the comment switch stays "on".
        JsonObject stored = rule.server.state().find("notificationSettings", "userId", "1");
        assertEquals("off", stored.get("vedioPush").getAsString());
        assertEquals("on", stored.get("allowComment").getAsString());

        // A second screen must show the stored values, both the changed one and the unchanged one.
        NotifiSWitchActivity again = Robolectric.buildActivity(NotifiSWitchActivity.class).setup().get();
        await(() -> image(again, R.id.vedio_img) == R.drawable.notifi_n && image(again, R.id.conment_img) == R.drawable.notifi_s);
    }

    private static Dialog checkUpdate(Activity settings) throws Exception {
        // Keeps the newest dialog so the wait takes only a dialog opened by this check that has an
        // OK button.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(settings, R.id.check_layout);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsOpenTheirScreensAndCheckForANewVersion() throws Exception {
        rule.signIn();
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        tap(settings, R.id.account_layout);
        assertEquals(AccountInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(settings, R.id.notifi_layout);
        assertEquals(NotifiSWitchActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(settings, R.id.user_agreement);
        assertEquals(UserAgreementActivity.class.getName(), nextStarted().getComponent().getClassName());

        Dialog update = checkUpdate(settings);
        // The message comes from the first appVersions entry; a version that is not forced keeps
        // its cancel button.
        assertEquals("1.1.0：新增积分明细，修复若干问题", ((TextView) update.findViewById(R.id.custom_dialog_message)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.custom_dialog_cancel).getVisibility());
        // OK opens the apk's download URL in a VIEW intent.
        update.findViewById(R.id.custom_dialog_ok).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/files/app-1.1.0.apk"));

        // Forcing the update must hide cancel in the next check's dialog.
        rule.server.state().list("appVersions").get(0).getAsJsonObject().addProperty("forceUpdate", true);
        assertEquals(View.GONE, checkUpdate(settings).findViewById(R.id.custom_dialog_cancel).getVisibility());

        // With no version entry left, the check shows a toast instead of a dialog.
        rule.server.state().list("appVersions").remove(0);
        tap(settings, R.id.check_layout);
        await(() -> "当前已是最新版本".equals(lastToast()));
    }
}
