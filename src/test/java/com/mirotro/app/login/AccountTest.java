/*
 * Robolectric tests of password sign-in, code sign-in, first-time password setting, password reset
 * and sign-out, run against the fake server that ServerRule provides. Each test drives screens
 * through the rule's type and tap helpers and then checks two sides: the screen or toast the app
 * shows, and stored state, read through token() from local preferences and password() from the
 * server's user record. Refusals made before any request are asserted straight after the tap;
 * results that depend on the server are awaited.
 */
package com.mirotro.app.login;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.me.MySetMainActivity;
import com.mirotro.app.me.RetrievePwdActivity;
import com.mirotro.app.me.UpdPwdActivity;
import com.mirotro.app.testing.ServerRule;
import com.mirotro.app.utils.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * An empty string means no token is stored, which is what the refusal and sign-out tests
     * compare against.
     */
    private static String token() {
        return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
    }

    /**
     * Reads the password held in the server's user record for that phone, so a changed password is
     * checked where the server keeps it.
     */
    private String password(String phone) {
        return rule.server.state().find("users", "phoneNumber", phone).get("password").getAsString();
    }

    /**
     * Each call opens a new LoginActivity, so no field text or state carries over from an earlier
     * attempt.
     */
    private LoginActivity passwordSignIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_num_edit, phone);
        type(login, R.id.pwd_edit, password);
        tap(login, R.id.login_btn);
        return login;
    }

    @Test
    public void passwordSignInStoresTokenAndOpensMain() throws Exception {
        LoginActivity login = passwordSignIn("13800000000", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(token().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordSignInRefusals() throws Exception {
        // A seven-digit phone and then an empty password are refused before any request, so their
        // toasts can be read right after the tap.
        passwordSignIn("1380000", "123456");
        assertEquals("手机号格式不正确", lastToast());
        passwordSignIn("13800000000", "");
        assertEquals("请输入密码", lastToast());

        // A wrong password does reach the server: its error toast is awaited, the screen stays
        // open and no token is stored.
        LoginActivity login = passwordSignIn("13800000000", "999999");
        await(() -> "账号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", token());

        // With the server stopped the request fails; the loading dialog, read from the activity's
        // mDialog field, shows while the request is pending and is dismissed on the failure
        // without the screen closing.
        rule.server.stop();
        login = passwordSignIn("13800000000", "123456");
        Dialog loading = ReflectionHelpers.getField(login, "mDialog");
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        assertFalse(login.isFinishing());
    }

    /** Types the phone, asks for a code and returns the code the server sent. */
    private String requestCode(LoginCodeActivity screen, String phone) throws Exception {
        type(screen, R.id.user_num_edit, phone);
        tap(screen, R.id.get_code_text);
        // codeSentTo gives null until the server has sent a code to that phone, so the wait holds
        // on it and the code is then read again.
        await(() -> codeSent(phone) != null);
        return codeSent(phone);
    }

    private String codeSent(String phone) {
        return rule.server.state().codeSentTo(phone);
    }

    @Test
    public void codeSignInCountsDownAndOpensMain() throws Exception {
        LoginCodeActivity screen = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        String code = requestCode(screen, "13800000000");
        // The label containing 89 shows the resend countdown has begun ticking after the request.
        await(() -> screen.codeText.getText().toString().contains("89"));

        // No button is tapped: entering the code alone signs in.
        type(screen, R.id.ver_code_edit, code);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(token().isEmpty());
    }

    @Test
    public void firstCodeSignInSetsPassword() throws Exception {
        LoginCodeActivity screen = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        // The record for 13700000000 holds no password, so a code sign-in leads to the
        // set-password screen with the phone in the name extra.
        type(screen, R.id.ver_code_edit, requestCode(screen, "13700000000"));
        Intent setPwd = nextStarted();
        assertEquals(LoginSetPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals("13700000000", setPwd.getStringExtra("name"));

        // Built from the started intent, so the screen receives that phone extra.
        LoginSetPwdActivity set = Robolectric.buildActivity(LoginSetPwdActivity.class, setPwd).setup().get();
        type(set, R.id.pwd_edit, "abc123");
        // A confirmation differing in its last character stores nothing on the server.
        type(set, R.id.confrim_pwd_edit, "abc124");
        tap(set, R.id.confrim_btn);
        assertFalse(rule.server.state().find("users", "phoneNumber", "13700000000").has("password"));

        // Matching entries store the password and open the main screen.
        type(set, R.id.confrim_pwd_edit, "abc123");
        tap(set, R.id.confrim_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("abc123", password("13700000000"));
    }

    @Test
    public void forgottenPasswordIsResetFromSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forget_pwd_text);
        Intent retrieve = nextStarted();
        assertEquals(RetrievePwdActivity.class.getName(), retrieve.getComponent().getClassName());

        // The controller is kept so the screen can be taken through its lifecycle once the reset
        // is done.
        ActivityController<RetrievePwdActivity> retrieving = Robolectric.buildActivity(RetrievePwdActivity.class, retrieve).setup();
        RetrievePwdActivity screen = retrieving.get();
        type(screen, R.id.user_name, "13800000000");
        tap(screen, R.id.get_code_text);
        await(() -> codeSent("13800000000") != null);
        type(screen, R.id.ver_code_edit, codeSent("13800000000"));
        tap(screen, R.id.next_btn);
        assertEquals(UpdPwdActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Built without the started intent; the new password still lands on the user whose code
        // was checked, as the last assertion shows.
        UpdPwdActivity upd = Robolectric.buildActivity(UpdPwdActivity.class).setup().get();
        type(upd, R.id.pwd_edit, "newpass1");
        type(upd, R.id.confrim_pwd_edit, "newpass1");
        tap(upd, R.id.confrim_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("newpass1", password("13800000000"));

        // Signed in, the screen has finished; once it is destroyed, its code countdown runs out quietly.
        assertTrue(screen.isFinishing());
        retrieving.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
    }

    @Test
    public void signOutClosesMainAndForgetsToken() throws Exception {
        rule.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings opens while MainActivity is still alive, so sign-out can be seen finishing it.
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        // Clears the starts made while the two screens were set up, so the queue holds only what
        // sign-out starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tap(settings, R.id.out_btn);
        // Sign-out asks for confirmation in a dialog; its OK button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("", token());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The login screen is the only screen started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
