/*
 * Tests the message screens: interactive news and system notifications in the two tabs of
 * MyMsgActivity, comments on a video in CommentManagementAvtivity, and the opening of a push
 * notification. Each test works against ServerRule's server, reading and editing its JSON state
 * through state() with find, list and related. Because replies arrive later, each test waits on
 * views or state with await. Several tests add copies of seeded records before signing in, so that
 * lists run past one page of ten. The reused helper rebinds one holder after changing its images,
 * to check that the adapters reset them.
 */
package com.mirotro.app.me;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.click;
import static com.mirotro.app.testing.ServerRule.count;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.SplashActivity;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.me.adapter.CommentManagementAdapter;
import com.mirotro.app.me.adapter.InteractiveNewsAdapter;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.me.data.MsgNewsDataBean;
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

import java.util.ArrayList;
import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;
import standin.server.StandInServer;
import standin.server.State;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private State state() {
        return rule.server.state();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /**
     * Taps OK in the latest dialog, which is the confirmation shown before a delete.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok));
    }

    private JsonObject comment(String id) {
        return state().find("comments", "commentId", id);
    }

    @Test
    public void interactiveNewsShowUnreadFollowBackAndOpenWhatTheyAreAbout() throws Exception {
        rule.signIn();
        MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = list(msg);
        // The news tab lists seven items, and red_img is visible at first to mark unread news.
        await(() -> count(list) == 7);
        assertEquals(View.VISIBLE, msg.findViewById(R.id.red_img).getVisibility());
        assertEquals("回复了我", ((TextView) row(list, 0).findViewById(R.id.type_text)).getText().toString());

        // Tapping floow_img on row 3 must both make the server relate user 1 to user 2 and hide
        // red_img before the wait ends.
        click(row(list, 3).findViewById(R.id.floow_img));
        await(() -> state().related("1", "user", "2") && msg.findViewById(R.id.red_img).getVisibility() == View.GONE);

        // A reply (row 0) opens CommentDetailsActivity on comment 5103. Row 1 opens
        // CommentManagementAvtivity on video 3001. Each passes the row's bean in the data extra.
        click(row(list, 0));
        Intent details = nextStarted();
        assertEquals(CommentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5103", details.<CommentsDataBean.RecentCommentsBean.DatasBean>getParcelableExtra("data").getCommentId());
        click(row(list, 1));
        Intent management = nextStarted();
        assertEquals(CommentManagementAvtivity.class.getName(), management.getComponent().getClassName());
        assertEquals("3001", management.<MsgNewsDataBean.PersonalMessagesBean.DatasBean>getParcelableExtra("data").getId());
    }

    @Test
    public void notificationsToggleReadDeleteAndOpenExam() throws Exception {
        rule.signIn();
        MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = list(msg);
        // The first tab's page lands in whichever tab is shown when it arrives.
        await(() -> count(list) == 7);
        // The notifications tab holds three items.
        tap(msg, R.id.examine_layout);
        await(() -> count(list) == 3);

        // read_img on row 0 marks notification 6203 as read on the server.
        click(row(list, 0).findViewById(R.id.read_img));
        // The answer reloads the list behind a loading dialog, which must be gone before the next dialog.
        await(() -> state().find("notifications", "systemMessageId", "6203").get("read").getAsBoolean()
                && !ShadowDialog.getLatestDialog().isShowing());
        // After confirmation, deleting row 1 (notification 6202) removes it from both the list and
        // the server.
        click(row(list, 1).findViewById(R.id.del_img));
        confirm();
        await(() -> count(list) == 2);
        assertNull(state().find("notifications", "systemMessageId", "6202"));

        // A notification about an exam opens OnLineExamActivity for exam 4010.
        click(row(list, 0));
        Intent exam = nextStarted();
        assertEquals(OnLineExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("4010", exam.<ExamDataBean.DatasBean>getParcelableExtra("data").getExamId());
    }

    @Test
    public void listReloadedAfterAnActionStartsFromItsFirstPage() throws Exception {
        // Twelve copies of notification 6201, with ids 700 to 7011, make fifteen notifications in
        // all, which is more than one page of ten.
        for (int i = 0; i < 12; i++) {
            JsonObject n = state().find("notifications", "systemMessageId", "6201").deepCopy();
            n.addProperty("systemMessageId", "70" + i);
            state().list("notifications").add(n);
        }
        rule.signIn();
        MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = list(msg);
        // The first tab's page lands in whichever tab is shown when it arrives.
        await(() -> count(list) == 7);
        tap(msg, R.id.examine_layout);
        // The first page shows 10 rows, and scrolling to the end loads the other 5.
        await(() -> count(list) == 10);
        list.scrollBy(0, 100000);
        await(() -> count(list) == 15);

        // A delete reloads from page one, so the list shows ten rows again rather than the
        // fourteen that remain.
        click(row(list, 0).findViewById(R.id.del_img));
        confirm();
        await(() -> count(list) == 10);
    }

    @Test
    public void commentsOnMyVideoReplyDeleteAndLike() throws Exception {
        rule.signIn();
        // Only the video id is set, and the screen lists the server's comments on video 3001.
        MsgNewsDataBean.PersonalMessagesBean.DatasBean video = new MsgNewsDataBean.PersonalMessagesBean.DatasBean();
        video.setId("3001");
        CommentManagementAvtivity screen = Robolectric.buildActivity(CommentManagementAvtivity.class,
                new Intent().putExtra("data", video)).setup().get();
        RecyclerView list = list(screen);
        await(() -> count(list) == 2);

        // reply_text on row 1 opens the reply box, and r_name_text then addresses the reply to
        // that comment's author.
        click(row(list, 1).findViewById(R.id.reply_text));
        assertEquals("回复@消防老张", ((TextView) screen.findViewById(R.id.r_name_text)).getText().toString());
        type(screen, R.id.activity_search_edt, "谢谢提醒");
        tap(screen, R.id.send_text);
        // Sending hides send_layout, so waiting for that marks the reply as sent.
        await(() -> screen.findViewById(R.id.send_layout).getVisibility() == View.GONE);
        // The new comment is found by its content, since the server picks its id. Its
        // parentCommentId ties it to comment 5101 on row 1.
        JsonObject reply = null;
        for (JsonElement e : state().list("comments")) {
            if ("谢谢提醒".equals(e.getAsJsonObject().get("content").getAsString())) {
                reply = e.getAsJsonObject();
            }
        }
        assertEquals("5101", reply.get("parentCommentId").getAsString());

        // Deleting 5101 also deletes the reply under it, and the list drops to one row.
        click(row(list, 1).findViewById(R.id.del_tv));
        confirm();
        await(() -> count(list) == 1);
        assertNull(comment("5101"));
        assertNull(comment(reply.get("commentId").getAsString()));

        // Liking the remaining comment relates user 1 to comment 5102 on the server.
        click(row(list, 0).findViewById(R.id.like_layout));
        await(() -> state().related("1", "comment", "5102"));
    }

    /** A push notification arrives and the user opens it. */
    private static void openPush(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // receivePush returns the id of the notification it posts. Sending that notification's
        // content intent acts as the user's tap, and idling runs what the tap posts.
        int id = JPushInterface.receivePush(app, 2, "安全培训", text);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pendingOpen() {
        // Reads the stored KEY_SEND_POS_INFO value, defaulting to 0. The test expects 1 while an
        // opened push is waiting for MainActivity.
        return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getInt(PreferenceHelper.LocalKey.KEY_SEND_POS_INFO, 0);
    }

    @Test
    public void openedPushOpensMessagesFromMainOrWhenMainNextResumes() throws Exception {
        rule.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears the starts that setting up MainActivity queued, so that nextStarted returns the
        // push's activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openPush("你有一条新消息");
        // While MainActivity is alive, the push opens MyMsgActivity at once and leaves nothing
        // pending.
        assertEquals(MyMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, pendingOpen());

        // With MainActivity destroyed, the push opens SplashActivity instead and stores 1 as the
        // pending open.
        main.pause().stop().destroy();
        openPush("你有一条新消息");
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, pendingOpen());
        // The next MainActivity start uses up the pending open: it starts MyMsgActivity and resets
        // the value to 0.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(MyMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, pendingOpen());
    }

    /** Ten more comments on my video 3001 (twelve: two pages), older than its two. */
    private void moreComments() {
        for (int i = 0; i < 10; i++) {
            // Copies of 5101 get the ids 710 to 719 and a shared commentTime. Every other field is
            // kept, so all of them belong to video 3001.
            JsonObject c = comment("5101").deepCopy();
            c.addProperty("commentId", "71" + i);
            c.addProperty("commentTime", 1779900000000L);
            state().list("comments").add(c);
        }
    }

    @Test
    public void commentPagesLoadOnceEachAndAgainAfterAFailedLoad() throws Exception {
        rule.signIn();
        moreComments();
        MsgNewsDataBean.PersonalMessagesBean.DatasBean video = new MsgNewsDataBean.PersonalMessagesBean.DatasBean();
        video.setId("3001");
        CommentManagementAvtivity screen = Robolectric.buildActivity(CommentManagementAvtivity.class,
                new Intent().putExtra("data", video)).setup().get();
        RecyclerView list = list(screen);
        // Page one shows 10 of the 12 comments. With the server stopped, scrolling to the end
        // fails and a toast appears.
        await(() -> count(list) == 10);
        rule.server.stop();
        list.scrollBy(0, 100000);
        await(() -> lastToast() != null);
        // A new server is started on the port from base_url, signed in again, and given the extra
        // comments again.
        rule.server = StandInServer.start(Uri.parse(screen.getString(R.string.base_url)).getPort());
        rule.signIn();
        moreComments();
        // Scrolling up first makes the next scroll reach the bottom anew, which triggers the load
        // again. The last 2 comments arrive, for 12 in all.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        await(() -> count(list) == 12);

        // A liked comment leads page 1 as the wonderful one, and page 2 does not repeat it.
        click(row(list, 0).findViewById(R.id.like_layout));
        // 11 rows are the liked comment leading the list plus the ten comments of page one. Page 2
        // adds the last 2 comments for 13, with no second leading row.
        await(() -> count(list) == 11);
        list.scrollBy(0, 100000);
        await(() -> count(list) == 13);
    }

    @Test
    public void bothListsLoadMoreAgainAfterAFailedPage() throws Exception {
        // Adds twelve copies of message 6103 (ids 710 to 7111) and twelve of notification 6201
        // (ids 720 to 7211), so both tabs run past one page.
        Runnable seed = () -> {
            for (int i = 0; i < 12; i++) {
                JsonObject m = state().find("messages", "messageId", "6103").deepCopy();
                m.addProperty("messageId", "71" + i);
                state().list("messages").add(m);
                JsonObject n = state().find("notifications", "systemMessageId", "6201").deepCopy();
                n.addProperty("systemMessageId", "72" + i);
                state().list("notifications").add(n);
            }
        };
        seed.run();
        rule.signIn();
        MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = list(msg);
        // News tab: 7 seeded plus 12 copies gives 19. The last 9 arrive once the dropped page is
        // loaded again.
        await(() -> count(list) == 10);
        rule.loadMoreAcrossADrop(list, seed);
        await(() -> count(list) == 19);
        tap(msg, R.id.examine_layout);
        // Notifications tab: 3 seeded plus 12 copies gives 15.
        await(() -> count(list) == 10);
        rule.loadMoreAcrossADrop(list, seed);
        await(() -> count(list) == 15);
    }

    /** The row that shows item again after it showed another picture in each of the image views, as a list reuses its rows. */
    private static <D, VH extends RecyclerView.ViewHolder> View reused(BaseRecyclerViewAdapter<D, VH> adapter, D item, int... images) {
        // The same item is bound twice. love_icon is placed in the listed image views between the
        // two binds, so any view the second bind leaves alone still shows it.
        adapter.setData(new ArrayList<>(Arrays.asList(item, item)));
        VH holder = adapter.createViewHolder(new FrameLayout(adapter.getContext()), 0);
        adapter.bindViewHolder(holder, 0);
        for (int id : images) {
            ((ImageView) holder.itemView.findViewById(id)).setImageResource(R.drawable.love_icon);
        }
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    private static int image(View row, int id) {
        // getCreatedFromResId gives the drawable's resource id, which can be compared with the
        // R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void reusedRowsWithoutPicturesShowThePlaceholders() {
        Context app = RuntimeEnvironment.getApplication();
        // Items with no fields must show headimg_placeholder as the user picture and home_banner
        // as the comment picture, in place of the love_icon set between binds.
        View comment = reused(new CommentManagementAdapter(app), new CommentsDataBean.RecentCommentsBean.DatasBean(), R.id.user_img, R.id.comment_img);
        assertEquals(R.drawable.headimg_placeholder, image(comment, R.id.user_img));
        assertEquals(R.drawable.home_banner, image(comment, R.id.comment_img));
        View news = reused(new InteractiveNewsAdapter(app), new MsgNewsDataBean.PersonalMessagesBean.DatasBean(), R.id.user_img);
        assertEquals(R.drawable.headimg_placeholder, image(news, R.id.user_img));
    }
}
