/*
 * Robolectric tests of the launcher splash screen and of the main screen's bottom tabs.
 * grantedSplash opens the activity the manifest declares as launcher, checks that it asks for
 * every basic permission and grants them all. startSplash then moves the main looper past the
 * splash delay and returns the one screen the splash opened. A token stored through the rule's
 * signIn() decides between MainActivity and LoginActivity.
 */
package com.mirotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.CheckedTextView;

import com.mirotro.app.common.PermissionsConfig;
import com.mirotro.app.login.LoginActivity;
import com.mirotro.app.main.fragment.ChannelFragment;
import com.mirotro.app.main.fragment.HomeFragmentNew;
import com.mirotro.app.main.fragment.MineFragment;
import com.mirotro.app.main.fragment.VideoFragment;
import com.mirotro.app.main.adapter.NavigateViewPagerAdapter;
import com.mirotro.app.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the launcher activity and grants what it asks for. */
    private ActivityController<SplashActivity> grantedSplash() {
        // Going through the package's launch intent, rather than building SplashActivity directly,
        // also checks that the splash is the entry point the manifest declares.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() drives create, start and resume, so the permission request has already been made
        // by the time the shadow is read below.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = controller.get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Robolectric records a permission request as a started activity with the system request
        // action; popping it here empties the queue, so later reads see only the screen the splash
        // itself opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // The request may hold more than the basic permissions, but it must contain all of them.
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(PermissionsConfig.BASIC_PERMISSIONS)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per requested name, so the result array lines up with the
        // permission array by index.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return controller;
    }

    /** Opens the launcher activity, grants what it asks for, lets two seconds pass: returns what it started. */
    private Intent startSplash() {
        SplashActivity splash = grantedSplash().get();
        // 1900 ms is still short of the delay, so nothing may have started yet; the next 200 ms
        // bring the total to 2100 ms, which places the delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A second pop must be empty: the timer opens exactly one screen.
        assertNull("one screen opens", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void splashOpensLoginWithoutToken() {
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWithToken() {
        rule.signIn();
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashStopsItsTimerAndComingBackStartsOne() {
        ActivityController<SplashActivity> splash = grantedSplash();
        // After 1000 ms the splash is stopped and 3000 ms more pass, 4000 ms in all and well past
        // the delay; an empty queue shows that stopping cancelled the pending start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        // Back in the foreground a full 2100 ms are allowed, and exactly one LoginActivity start
        // follows, since no token was stored.
        splash.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull("one screen opens", shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsPageAndChecksItsTab() {
        rule.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The two arrays run in parallel: index i is a tab's id, its pager position and its
        // fragment class.
        int[] tabs = {R.id.navigate_home, R.id.navigate_channel, R.id.navigate_video, R.id.navigate_mine};
        Class<?>[] pages = {HomeFragmentNew.class, ChannelFragment.class, VideoFragment.class, MineFragment.class};
        // Going from the last tab back to the first makes every click change the page, ending with
        // a return to position 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertSame(pages[i], ((NavigateViewPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            assertTrue(((NavigateViewPagerAdapter) pager.getAdapter()).getItem(i).getUserVisibleHint());
            // Exactly one tab is checked after each click: the one just tapped.
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, ((CheckedTextView) main.findViewById(tabs[j])).isChecked());
            }
        }
        assertFalse(main.isFinishing());
    }
}
