/*
 * The start's device: runs the app under Robolectric through its manifest's launcher activity, with
 * the stand-in server, and takes one command a line from standard input (see Start). It plays the
 * part of the system: it launches the activities the app starts, finishes and resumes them, hands
 * back results, answers permission requests and picks, and prints what the screen shows.
 */
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import standin.server.StandInServer;

/**
 * Keeps one back stack of activity controllers, newest on top, and after each command runs settle,
 * which idles the main looper, watches the Rx hook's count of pending tasks and calls system() to
 * launch recorded starts and close finished activities. Unlike Android, there are no tasks and no
 * launch modes, and another app's screen is never shown: it is printed, or it waits for a typed
 * grant, deny or result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceMediaRecorder.class)
public class Session {

    /** One activity on the back stack and the request it was started with. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int requestCode;
        /** The intent as the caller started it, which its result answers. */
        Intent intent;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private final PrintStream out = Start.OUT;
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private Application app;
    private ShadowActivity.PermissionsRequest answeredPermissions;
    private Entry pendingPick;
    private Intent pendingPickIntent;
    private int pendingPickCode;
    private int toasts;
    private int shots;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, where a real device gives each install its own value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The device's media store, with one video the user took before.
        DeviceMedia.install();
        DeviceMedia.addVideo(app.getContentResolver(), "fire_drill.mp4", 15000);
        // Every data source reports 60000 ms and prepares with no delay, so the 15000 ms clip
        // added above still plays as 60 s; a real MediaPlayer reads the length from the file.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RxJavaPlugins.setScheduleHandler(task -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
        int port = Uri.parse(app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()))).getPort();
        StandInServer server = StandInServer.start(port);
        out.println("stand-in server on 127.0.0.1:" + port);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher, null, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (Exception | AssertionError e) {
                out.println("! " + e);
            }
            settle();
        }
        server.stop();
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String arg = words.length > 1 ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (words[0]) {
            case "screen":
                screen();
                break;
            case "tap":
                View target = find(arg);
                while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                if (target == null || !target.performClick()) {
                    out.println("! nothing to tap: " + arg);
                }
                break;
            case "type":
                View field = find(words[1]);
                if (!(field instanceof EditText)) {
                    throw new IllegalArgumentException("not a text field: " + words[1]);
                }
                field.requestFocus();
                ((EditText) field).setText(words.length > 2 ? words[2] : "");
                break;
            case "enter":
                View input = find(arg);
                if (!(input instanceof EditText)) {
                    throw new IllegalArgumentException("not a text field: " + arg);
                }
                // The keyboard's action key: the field's imeOptions action (search, send...).
                ((EditText) input).onEditorAction(((EditText) input).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "item":
                item(find(words[1]), Integer.parseInt(words[2]));
                break;
            case "swipe":
                swipe(find(words[1]), words.length > 2 && words[2].equals("down"));
                break;
            case "back":
                // The back key goes to the topmost window: a popup or dialog first, else the activity.
                List<View> windows = roots();
                View topWindow = windows.get(windows.size() - 1);
                topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "grant":
            case "deny":
                permissions(words[0].equals("grant"));
                break;
            case "result":
                result(arg);
                break;
            case "push":
                push(arg);
                break;
            default:
                out.println("! commands: screen, tap <id|text>, type <id> <text>, enter <id>, item <id> <n>, swipe <id> up|down, back, wait <ms>, grant, deny, result <file>|cancel, push <text>, quit");
        }
    }

    /** Lets the app run until the main looper is idle and no Rx task (network) is pending; then the system's part. */
    private void settle() {
        // Gives up after 15 s of wall time even if a task is still pending, and needs three quiet
        // passes in a row before it stops early.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = inFlight.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() | system();
            quiet = busy ? 0 : quiet + 1;
            if (busy || quiet < 3) {
                sleep();
            }
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            out.println("toast: " + toastText(shown.get(toasts)));
        }
        if (!stack.isEmpty()) {
            out.println("@ " + top().activity().getClass().getSimpleName());
        }
    }

    /** Starts what the app asked for, closes finished activities; true when it did something. */
    private boolean system() {
        boolean acted = false;
        // Robolectric records each start twice (plain and for-result): the top activity takes it.
        if (!stack.isEmpty()) {
            Entry caller = top();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(caller.activity()).getNextStartedActivityForResult()) != null) {
                launch(next.intent, caller, next.requestCode);
                acted = true;
            }
        } else {
            Intent fromApp;
            while ((fromApp = shadowOf(app).getNextStartedActivity()) != null) {
                launch(fromApp, null, -1);
                acted = true;
            }
        }
        shadowOf(app).clearNextStartedActivities();
        for (Entry e : new ArrayList<>(stack)) {
            if (e.activity().isFinishing() || e.activity().isDestroyed()) {
                close(e);
                acted = true;
            }
        }
        return acted;
    }

    private void launch(Intent intent, Entry caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
                system(intent, caller, requestCode);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // Android honors FLAG_ACTIVITY_CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK;
            // here it clears the stack on its own. Every other flag and launch mode is ignored, so
            // any other start pushes a new instance, even of a singleTop activity or one already
            // on the stack.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    stack.peek().activity().finish();
                    close(stack.peek());
                }
            } else if (!stack.isEmpty()) {
                // The caller is paused and stopped before the new activity is set up. Android
                // creates and resumes the new one before stopping the old, so code that depends on
                // onStop running after the next onResume sees a different order here.
                top().controller.pause().stop();
            }
            stack.push(new Entry(Robolectric.buildActivity(type, new Intent(intent).setComponent(component)).setup(), caller, requestCode));
            stack.peek().intent = intent;
        } catch (ClassNotFoundException e) {
            out.println("! no activity " + component.getClassName());
        }
    }

    /** An intent for another app: a share is shown and done; a pick or capture waits for "result". */
    private void system(Intent intent, Entry caller, int requestCode) {
        // No dialog is shown and nothing answers the request until a later grant or deny, which
        // goes to the activity through permissions().
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            out.println("(system) permission request: " + java.util.Arrays.toString(intent.getStringArrayExtra(PERMISSION_NAMES)) + ": answer 'grant' or 'deny'");
            return;
        }
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        if (inner != null && Intent.ACTION_SEND.equals(inner.getAction())) {
            out.println("(system) shared: " + inner.getStringExtra(Intent.EXTRA_TEXT));
        } else if (caller != null && requestCode >= 0) {
            pendingPick = caller;
            pendingPickIntent = intent;
            pendingPickCode = requestCode;
            out.println("(system) " + intent.getAction() + " " + (intent.getType() == null ? "" : intent.getType()) + ": answer with 'result <file>' or 'result cancel'");
        } else {
            out.println("(system) " + intent);
        }
    }

    private void close(Entry e) {
        boolean wasTop = e == stack.peek();
        stack.remove(e);
        e.controller.pause().stop().destroy();
        if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller)) {
            shadowOf(e.caller.activity()).receiveResult(e.intent, shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            top().controller.restart().start().resume().visible();
        }
    }

    private void result(String arg) {
        if (pendingPick == null) {
            throw new IllegalStateException("no pick or capture is waiting");
        }
        Entry caller = pendingPick;
        pendingPick = null;
        if (arg.equals("cancel")) {
            // Whatever the pick or capture asked for, a cancel gives no data intent.
            shadowOf(caller.activity()).receiveResult(pendingPickIntent, Activity.RESULT_CANCELED, null);
            return;
        }
        File file = new File(arg);
        if (!file.isFile()) {
            throw new IllegalArgumentException("no such file: " + arg);
        }
        // The result's data is a file: URI of the typed path, where Android's pickers and cameras
        // usually return a content: URI or write to the output the caller gave.
        shadowOf(caller.activity()).receiveResult(pendingPickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
    }

    /** The push server sends a notification (the app's JPush builder 2) and the user opens it. */
    private void push(String text) throws Exception {
        int id = JPushInterface.receivePush(app, 2, app.getString(app.getApplicationInfo().labelRes), text);
        out.println("(system) notification opened: " + text);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id).contentIntent.send();
    }

    /**
     * One answer covers every permission in the request, where Android lets the user answer each,
     * and only the first unanswered request found from the top of the stack is handled.
     */
    private void permissions(boolean grant) {
        for (Entry e : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(e.activity()).getLastRequestedPermission();
            if (request != null && request != answeredPermissions) {
                answeredPermissions = request;
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                if (grant) {
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                } else {
                    shadowOf(app).denyPermissions(request.requestedPermissions);
                }
                e.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                return;
            }
        }
        out.println("! no permission request is waiting");
    }

    private void item(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idle();
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + n);
            }
            holder.itemView.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(n - adapterView.getFirstVisiblePosition()), n, adapterView.getItemIdAtPosition(n));
        } else if (list instanceof ViewPager) {
            ((ViewPager) list).setCurrentItem(n);
        } else {
            throw new IllegalArgumentException("not a list, grid or pager");
        }
    }

    /** A finger drags over the view from 80% to 20% of its height (up: on toward a list's end), or back (down: a pull). */
    private void swipe(View view, boolean down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() * (down ? 0.2f : 0.8f);
        float to = at[1] + view.getHeight() * (down ? 0.8f : 0.2f);
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, from + (to - from) * Math.min(i, 10) / 10, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    /** Window roots on screen, bottom first: the top activity's, then its dialogs and popups. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View decor = top().activity().getWindow().getDecorView();
        roots.add(decor);
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View v : all) {
            if (v != decor && v.isShown() && v.getContext() != null && !isOtherActivity(v)) {
                roots.add(v);
            }
        }
        return roots;
    }

    /** A window of an activity under the top one: its own, or a dialog or popup it opened. */
    private boolean isOtherActivity(View root) {
        Context context = root.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        for (Entry e : stack) {
            if (e != stack.peek() && (e.activity().getWindow().getDecorView() == root || e.activity() == context)) {
                return true;
            }
        }
        return false;
    }

    private View find(String name) {
        for (int pass = 0; pass < 2; pass++) {
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), name);
                if (found != null) {
                    return found;
                }
            }
            if (pass == 0 && !scrollTo(roots, name)) {
                break;
            }
        }
        throw new IllegalArgumentException("no view '" + name + "' on screen");
    }

    /** Scrolls a scroll view or list on screen until the view named, below or above its window, shows (as a user would); true if one did. */
    private boolean scrollTo(List<View> views, String name) {
        for (View view : views) {
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
                continue;
            }
            if (view instanceof ScrollView || view instanceof RecyclerView) {
                View target = named(view, name);
                if (target != null) {
                    target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
            if (view instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                if (scrollTo(children, name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown view with that id name or text in the tree, on screen or not. */
    private View named(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view)) || (view instanceof TextView && name.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String name) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (name.equals(idName(view)) || (view instanceof TextView && name.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screen() throws Exception {
        if (stack.isEmpty()) {
            out.println("== (no activity: the app has closed)");
            return;
        }
        out.println("== " + top().activity().getClass().getName());
        List<View> roots = roots();
        for (View root : roots) {
            print(root);
        }
        View decor = roots.get(0);
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            for (View root : roots) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
            File file = new File("target/screens/" + (++shots) + ".png").getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            out.println("png: " + file);
        }
    }

    private void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
            text = "(" + ((EditText) view).getHint() + ")";
        }
        if (id != null || !text.isEmpty()) {
            out.println((id == null ? "-" : id) + " | " + view.getClass().getSimpleName() + " | " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static String toastText(Toast toast) {
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : String.valueOf((Object) ReflectionHelpers.getField(toast, "mText"));
    }

    private Entry top() {
        return stack.peek();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
