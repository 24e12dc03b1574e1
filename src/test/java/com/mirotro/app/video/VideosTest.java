/*
 * Robolectric tests cover MainActivity's video tab, the record-or-pick-then-publish flow through
 * CameraActivity, LocalVideoActivity and PublishVideoActivity, and MyVideoMainActivity's list of
 * the user's own videos. Every test runs against the server from ServerRule, signs user "1" in and
 * may seed the server's JSON lists by copying existing content records. Before each test
 * DeviceMedia.install() runs, and the class registers the DeviceMediaRecorder shadow. Screens are
 * opened through open(), clicked and then pumped through the main looper, and destroyed in reverse
 * order afterwards. Assertions check rows and counters on screen as well as the server's stored
 * records.
 */
package com.mirotro.app.video;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.popupView;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static com.mirotro.app.testing.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.main.fragment.VideoFragment;
import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;
import com.mirotro.app.me.MyVideoMainActivity;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.publish_video.LocalVideoActivity;
import com.mirotro.app.publish_video.PublishVideoActivity;
import com.mirotro.app.search.SearchActivity;
import com.mirotro.app.take_photo.CameraActivity;
import com.mirotro.app.testing.ServerRule;
import com.mirotro.app.video.adpater.VideoMainAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.start.DeviceMedia;
import standin.start.DeviceMediaRecorder;

/**
 * Registers DeviceMediaRecorder as a shadow for every test in the class; the recording test's
 * CameraActivity runs against it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceMediaRecorder.class)
public class VideosTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Screens opened by the test: destroyed after it, so none stays subscribed to the app's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void device() {
        // Runs before each test; the recording and picking tests rely on the media setup it
        // installs.
        DeviceMedia.install();
    }

    @After
    public void closeScreens() {
        // Destroys screens in reverse opening order, so a screen opened from another, such as
        // CameraActivity from MainActivity, goes first.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Opens a screen as the app starts it, with the intent's extras. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first loads are
        // already requested on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** MainActivity on the video tab, once its feed shows count rows. */
    private static VideoFragment videoTab(MainActivity main, int count) throws Exception {
        // Taps the bottom navigation and then looks up the VideoFragment the activity added; when
        // several match, the last one wins.
        tap(main, R.id.navigate_video);
        VideoFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                tab = (VideoFragment) f;
            }
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        // count is what the feed must show; with the seeded data the recommended feed has 8
        // videos.
        await(() -> list.getAdapter().getItemCount() == count);
        return tab;
    }

    private static RecyclerView list(View parent, int id) {
        return parent.findViewById(id);
    }

    /** Adds a video by user 3 to the server, made at createTime. */
    private void addVideo(String id, long createTime) {
        // deepCopy keeps the seeded record "3002" unchanged; the copy keeps its author and other
        // fields but gets a new id, a name and an early createTime.
        JsonObject item = rule.server.state().find("contents", "id", "3002").deepCopy();
        item.addProperty("id", id);
        item.addProperty("name", "视频" + id);
        item.addProperty("createTime", createTime);
        rule.server.state().list("contents").add(item);
    }

    private void follow(String token, String userId) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attentionId", userId);
        map.put("type", "1");
        map.put("targetType", "user");
        AtomicBoolean done = new AtomicBoolean();
        // Follows through the app's own network service rather than the UI; the server's success
        // flag ends the wait, so an unsuccessful reply makes await() time out after 10 s.
        NetServiceFactory.getInstance().attentionto(token, map).subscribe(r -> done.set(r.success));
        await(done::get);
    }

    @Test
    public void videoTabPagesTheRecommendedFeedAndShowsTheFollowedOne() throws Exception {
        String token = rule.signIn();
        // Adds videos "9001" to "9005" with createTime 1 to 5, giving 8 + 5 = 13 in the feed.
        for (int i = 1; i <= 5; i++) {
            addVideo("900" + i, i);
        }
        MainActivity main = open(MainActivity.class, null);
        View tab = videoTab(main, 10).getView();
        RecyclerView list = list(tab, R.id.recyclerview);
        // The early createTime values keep the added videos out of the first row, which stays the
        // seeded "宿舍用电别大意".
        assertEquals("宿舍用电别大意", text(row(list, 0), R.id.channel_name));
        assertTrue(text(row(list, 0), R.id.content_text).startsWith("消防安全    20次播放"));
        // The first page holds 10 rows, and scrolling to the end loads the other 3 (10 + 3 = 13).
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 13);

        // Before any follow, the followed feed is empty and shows its empty view.
        tab.findViewById(R.id.follow_text).performClick();
        await(() -> tab.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        follow(token, "2");
        tab.findViewById(R.id.follow_text).performClick();
        // After user "1" follows user "2", the followed feed shows that user's two videos; the
        // wait also requires the refresh layout to be shown again in place of the empty view.
        await(() -> list.getAdapter().getItemCount() == 2 && tab.findViewById(R.id.refresh_layout).isShown());
        assertEquals("化工园区巡检", text(row(list, 0), R.id.channel_name));
        assertEquals("家庭灭火毯演示", text(row(list, 1), R.id.channel_name));
    }

    @Test
    public void videoTabAsksForAFailedPageAgainAndALikeReloadsPageOne() throws Exception {
        rule.signIn();
        for (int i = 1; i <= 5; i++) {
            addVideo("900" + i, i);
        }
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = list(videoTab(main, 10).getView(), R.id.recyclerview);
        // Lays out row 0 first, so the failure helper's scroll has content to move through.
        row(list, 0);
        // The helper makes the feed endpoint answer HTTP 500 for one load-more, then scrolls again
        // once it answers; reaching 13 rows shows the failed page was requested again rather than
        // skipped.
        rule.loadMoreAcrossAFailure(list, "api/video/contents");
        await(() -> list.getAdapter().getItemCount() == 13);

        // A like reloads page one, so the count goes from 13 back to 10 after the like count reads
        // "1".
        row(list, 0).findViewById(R.id.like_layout).performClick();
        await(() -> "1".equals(text(row(list, 0), R.id.like_text)));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void videoTabMadeAgainFromItsFragmentTakesEachLikeOnce() throws Exception {
        rule.signIn();
        MainActivity main = open(MainActivity.class, null);
        VideoFragment tab = videoTab(main, 8);
        FragmentManager fragments = main.getSupportFragmentManager();
        // Detaching and attaching the fragment destroys and recreates its view, so the list below
        // is the new one.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        RecyclerView list = list(tab.getView(), R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 8);
        row(list, 1).findViewById(R.id.like_layout).performClick();
        // One tap on the recreated view's row must give a like count of "1".
        await(() -> "1".equals(text(row(list, 1), R.id.like_text)));
        assertTrue(rule.server.state().related("1", "video", "3002"));
    }

    @Test
    public void videoTabLikesSharesAndOpensDetailAndSearch() throws Exception {
        rule.signIn();
        MainActivity main = open(MainActivity.class, null);
        View tab = videoTab(main, 8).getView();
        RecyclerView list = list(tab, R.id.recyclerview);
        // Row 1 is video "3002"; the like shows "1" and is recorded on the server.
        row(list, 1).findViewById(R.id.like_layout).performClick();
        await(() -> "1".equals(text(row(list, 1), R.id.like_text)));
        assertTrue(rule.server.state().related("1", "video", "3002"));

        row(list, 1).findViewById(R.id.share_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_tv).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The test expects the share count to read "2" once the chooser has started.
        await(() -> "2".equals(text(row(list, 1), R.id.share_text)));

        row(list, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(VideoDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3002", detail.getStringExtra("dataId"));
        // Opening a row passes dataId "3002" and mediaType 1 to the detail screen.
        assertEquals(1, detail.getIntExtra("mediaType", -1));
        tab.findViewById(R.id.fragment_video_search_iv).performClick();
        // The search icon in the tab's header opens SearchActivity.
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recordedClipIsListedCheckedAndGoesOnToPublishing() throws Exception {
        rule.signIn();
        MainActivity main = open(MainActivity.class, null);
        videoTab(main, 8).getView().findViewById(R.id.publishVideo).performClick();
        await(() -> popupView(R.id.pop_tv_shoot_video) != null);
        // The publish button shows a popup window; popupView() searches every window's views,
        // since the popup's root does not find them itself.
        popupView(R.id.pop_tv_shoot_video).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so this
        // reports every requested permission as granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera is started for a result with a 60-second limit in its "time" extra.
        assertEquals(60, camera.intent.getIntExtra("time", 0));
        // The grant opens the camera once, with the allowed length.
        for (ShadowActivity.IntentForResult other; (other = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            // Any other queued start for a result must be the system permission request, so a
            // second camera start fails here.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", other.intent.getAction());
        }

        CameraActivity recorder = open(CameraActivity.class, camera.intent);
        tap(recorder, R.id.record_btn);
        // Advancing the looper clock by 3 s lets the recorder's timer tick, so the time text reads
        // "00:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(recorder.getWindow().getDecorView(), R.id.time_text));
        // The second tap stops recording, sets a result holding the clip's path and finishes the
        // camera screen.
        tap(recorder, R.id.record_btn);
        assertTrue(recorder.isFinishing());
        Intent recorded = shadowOf(recorder).getResultIntent();
        assertTrue(new File(recorded.getStringExtra("path")).length() > 0);

        // Handing the camera's result to MainActivity makes it start LocalVideoActivity in record
        // mode.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, recorded);
        Intent local = nextStarted();
        assertEquals(LocalVideoActivity.TYPE_FROM_RECORD, local.getIntExtra("type", 0));
        LocalVideoActivity chooser = open(LocalVideoActivity.class, local);
        RecyclerView videos = list(chooser.getWindow().getDecorView(), R.id.activity_local_video_recyclerview);
        await(() -> videos.getAdapter().getItemCount() == 1);
        // The chooser lists only the recorded clip, with its 3-second length.
        assertEquals("00:03", text(row(videos, 0), R.id.activity_local_video_tv_duration));
        tap(chooser, R.id.right_title);
        Intent publish = nextStarted();
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(recorded.getStringExtra("path"), publish.getStringExtra("video_path"));
        // Duration travels in milliseconds, so the 3-second clip gives 3 after dividing by 1000; a
        // thumbnail is attached as well.
        assertEquals(3, publish.getLongExtra("duration", 0) / 1000);
        assertNotNull(publish.getParcelableExtra("thumb"));
    }

    /** PublishVideoActivity as LocalVideoActivity opens it for a video picked from the device's media store. */
    private PublishVideoActivity publishScreen() throws Exception {
        // Adds a 15000 ms video to the device's media store, which later reads "00:15" on the
        // server.
        DeviceMedia.addVideo(RuntimeEnvironment.getApplication().getContentResolver(), "drill.mp4", 15000);
        // Grants storage reading so the chooser can list the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent pick = new Intent().putExtra("type", LocalVideoActivity.TYPE_FROM_CHOSE);
        LocalVideoActivity chooser = open(LocalVideoActivity.class, pick);
        RecyclerView videos = list(chooser.getWindow().getDecorView(), R.id.activity_local_video_recyclerview);
        await(() -> videos.getAdapter().getItemCount() == 1);
        // The first video is checked when its row is bound.
        row(videos, 0);
        // The chooser's right title opens the publish screen for the checked video.
        tap(chooser, R.id.right_title);
        // Opens the publish screen with exactly the intent the chooser started.
        return open(PublishVideoActivity.class, nextStarted());
    }

    /** Opens the channel chooser and picks the n-th channel. */
    private static void choseChannel(PublishVideoActivity screen, int n) throws Exception {
        tap(screen, R.id.chose_layout);
        // The channel dialog fills its list after a server answer, so the wait covers both the
        // dialog and its list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview) != null);
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        row(channels, n).findViewById(R.id.item_layout).performClick();
        // Idles so the work posted by the pick runs before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th tag chip of the chosen channel. */
    private static TextView chip(PublishVideoActivity screen, int n) throws Exception {
        // Tag chips are rows of the flex list, and each row's text view is returned.
        return row(list(screen.getWindow().getDecorView(), R.id.activity_flex_recyclerview), n).findViewById(R.id.activity_search_flex_item_tv);
    }

    @Test
    public void publishUploadsCoverAndVideoAndTheVideoIsInFeedAndMine() throws Exception {
        rule.signIn();
        PublishVideoActivity screen = publishScreen();
        type(screen, R.id.et_title, "消防演练");
        // The counter shows characters typed out of the limit: 4 of 80 for the title.
        assertEquals("4/80", text(screen.getWindow().getDecorView(), R.id.tv_title_count));
        type(screen, R.id.et_info, "园区消防演练实况");
        // The description counter shows 8 of 200.
        assertEquals("8/200", text(screen.getWindow().getDecorView(), R.id.tv_info_count));
        choseChannel(screen, 0);
        assertEquals("消防安全", text(screen.getWindow().getDecorView(), R.id.result_text));
        // Picking channel 0 shows "消防安全", and its first tag chip is selected.
        chip(screen, 0).performClick();

        tap(screen, R.id.upd_text);
        await(() -> popupView(R.id.pop_tv_shoot_video) != null);
        popupView(R.id.pop_tv_shoot_video).performClick();
        // The cover popup's first option starts an image pick for a result, which is answered with
        // a resource URI below.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // An image of the app's own (a file or content URI needs java.io opened to Robolectric to decode).
        Uri cover = Uri.parse("android.resource://" + screen.getPackageName() + "/" + R.drawable.home_banner);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(cover));

        tap(screen, R.id.right_title);
        // Publishing uploads cover and video and then finishes the screen with a success toast.
        await(screen::isFinishing);
        assertEquals("发布成功", lastToast());
        JsonObject video = rule.server.state().find("contents", "name", "消防演练");
        assertEquals("1", video.get("authorlId").getAsString());
        assertEquals("101", video.get("channelId").getAsString());
        // The server stores the author "1", channel "101", the 15000 ms length formatted as
        // "00:15" and the one chosen tag.
        assertEquals("00:15", video.get("coursewareDuration").getAsString());
        assertEquals("[\"消防\"]", video.get("tags").toString());

        MainActivity main = open(MainActivity.class, null);
        // The feed now has 8 + 1 = 9 videos, with the new one first.
        RecyclerView feed = list(videoTab(main, 9).getView(), R.id.recyclerview);
        assertEquals("消防演练", text(row(feed, 0), R.id.channel_name));
        // Both keys are of stored uploads: the server hands them out as file URLs.
        VideoDataBean.DatasBean shown = ((VideoMainAdapter) feed.getAdapter()).getData().get(0);
        // The thumbnail and video are checked to be served from the local server's address.
        assertTrue(shown.getUrl().startsWith("http://127.0.0.1:"));
        assertTrue(shown.getThumbnail().startsWith("http://127.0.0.1:"));
        MyVideoMainActivity mine = open(MyVideoMainActivity.class, null);
        RecyclerView myList = list(mine.getWindow().getDecorView(), R.id.recyclerview);
        // The user's own list grows from 2 to 3 with the new video first, showing its 00:15
        // length.
        await(() -> myList.getAdapter().getItemCount() == 3);
        assertEquals("消防演练", text(row(myList, 0), R.id.video_name));
        assertEquals("00:15", text(row(myList, 0), R.id.total_text));
    }

    @Test
    public void anotherChannelDropsTheChosenTagsAndPublishingNeedsOne() throws Exception {
        rule.signIn();
        PublishVideoActivity screen = publishScreen();
        type(screen, R.id.et_title, "用电检查");
        type(screen, R.id.et_info, "配电箱检查");
        choseChannel(screen, 0);
        chip(screen, 0).performClick();
        // Picking another channel replaces the chips with that channel's tags and drops the
        // earlier choice.
        choseChannel(screen, 1);
        assertEquals("用电", chip(screen, 0).getText().toString());
        tap(screen, R.id.right_title);
        // Without a chosen tag, publishing is refused with a toast; the screen stays open and
        // nothing reaches the server.
        assertEquals("请选择标签信息", lastToast());
        assertFalse(screen.isFinishing());
        assertNull(rule.server.state().find("contents", "name", "用电检查"));
    }

    @Test
    public void myVideosListsMineAndDeletesOne() throws Exception {
        rule.signIn();
        MyVideoMainActivity mine = open(MyVideoMainActivity.class, null);
        RecyclerView list = list(mine.getWindow().getDecorView(), R.id.recyclerview);
        // The signed-in user has two seeded videos.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("宿舍用电别大意", text(row(list, 0), R.id.video_name));
        assertTrue(text(row(list, 0), R.id.comment_text).startsWith("20次播放"));

        // The row's menu image opens an options dialog; delete there opens a confirm dialog, and
        // OK sends the delete.
        row(list, 0).findViewById(R.id.image_type_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.op_video_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        // The deleted "3001" is gone from the server, and the remaining video moves to row 0.
        assertNull(rule.server.state().find("contents", "id", "3001"));
        assertEquals("上下班路上", text(row(list, 0), R.id.video_name));

        tap(mine, R.id.examine_layout);
        // The review tab shows the same row with a review-passed date line.
        await(() -> text(row(list, 0), R.id.feed_back_text).startsWith("审核通过日期: "));
    }

    @Test
    public void myVideosHideReviewWhenPublishedLoadMoreAgainAfterAFailureAndReloadPageOneAfterADelete() throws Exception {
        Runnable seed = () -> {
            // Copies "3001" twelve times as ids "390" to "3911", giving user "1" 2 + 12 = 14
            // videos.
            for (int i = 0; i < 12; i++) {
                JsonObject copy = rule.server.state().find("contents", "id", "3001").deepCopy();
                copy.addProperty("id", "39" + i);
                rule.server.state().list("contents").add(copy);
            }
        };
        // Seeds once now; the server restart inside loadMoreAcrossADrop starts from seeded state
        // again, so the same runnable is passed in to repeat it.
        seed.run();
        rule.signIn();
        MyVideoMainActivity mine = open(MyVideoMainActivity.class, null);
        RecyclerView list = list(mine.getWindow().getDecorView(), R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The row is published, so its review-feedback text is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.feed_back_text).getVisibility());
        // The server is stopped for one load-more, which fails with a connect toast, and is
        // restarted, seeded and signed in again before scrolling once more.
        rule.loadMoreAcrossADrop(list, seed);
        // A successful retry brings the remaining 4 rows (10 + 4 = 14).
        await(() -> list.getAdapter().getItemCount() == 14);

        row(list, 0).findViewById(R.id.image_type_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.op_video_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok).performClick();
        // A delete reloads page one, so the list drops from 14 to a full page of 10.
        await(() -> list.getAdapter().getItemCount() == 10);
    }
}
