package com.mirotro.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotro.app.R;
import com.mirotro.app.http.OkHttpFactory;
import com.mirotro.app.http.excption.MacropusException;
import com.mirotro.app.utils.PreferenceHelper;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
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
        // ButterKnife drops clicks until a runnable it posts re-enables them; one an earlier test left
        // queued was dropped with its looper, so clicks are enabled again here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens of earlier tests stay registered on the default bus: each test gets a fresh one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Signs the seeded user in as the app stores it: the token under KEY_TOKEN. */
    public String signIn() {
        String token = server.state().issueToken("1");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(PreferenceHelper.LocalKey.KEY_TOKEN, token);
        return token;
    }

    @Override
    protected void after() {
        // Calls still running end while this test's looper stands, whose queue is dropped after the
        // test, so no late answer is posted into the next test's looper.
        Dispatcher calls = OkHttpFactory.getInstance().getBuilder().build().dispatcher();
        try {
            for (long end = System.currentTimeMillis() + 5000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(5);
            }
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop();
    }

    /** A load-more while the server fails the endpoint (HTTP 500) shows an error; once it answers again the list loads more again. */
    public void loadMoreAcrossAFailure(RecyclerView list, String path) throws Exception {
        HttpServer http = ReflectionHelpers.getField(server, "http");
        http.createContext("/" + path, exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        list.scrollBy(0, 100000);
        await(() -> lastToast() != null);
        http.removeContext("/" + path);
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
    }

    /** A load-more while the server is down fails; the server comes back (seeded afresh, the user signed in again) and the list loads more again. */
    public void loadMoreAcrossADrop(RecyclerView list, Runnable seed) throws Exception {
        ShadowToast.reset();
        server.stop();
        list.scrollBy(0, 100000);
        await(() -> MacropusException.ERROR_CONNECT_EXCEPTION.equals(lastToast()));
        server = StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        seed.run();
        signIn();
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on it), at most 10 s;
     * the app's clock moves 50 ms a step, so its delayed work runs too.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The activity the app started last (consumed), once it has started one. */
    public static Intent nextStarted() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the last toast the app showed (its toasts have their own layouts). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Clicks a view of the activity by id. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a text field of the activity by id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a TextView below parent by id. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of a TextView of the activity by id. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row at position i of the list, once the list has it: scrolled to and laid out. */
    public static View row(RecyclerView list, int i) throws Exception {
        await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= i) {
                return false;
            }
            if (!list.isLayoutRequested() && list.findViewHolderForAdapterPosition(i) != null) {
                return true;
            }
            list.scrollToPosition(i);
            return false;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** How many rows the list's adapter has (0 without one). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A shown view of any window (a BasePopup's too, whose root does not search its views) by id, or null. */
    public static View popupView(int id) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            View view = find(root, id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
