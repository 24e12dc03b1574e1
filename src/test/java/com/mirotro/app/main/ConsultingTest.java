/*
 * Robolectric tests of the question community, My Questions, asking and answering questions,
 * rating answers and the image gallery, run against ServerRule's fake server. signInAs stores a
 * token the server issues for a chosen user id, so a test can act as a user other than the one
 * signIn() uses. row() waits for a list to hold a given count, scrolls to one row and returns its
 * bound view, so each step checks list size and reads a row together. Question records on the
 * server are edited in place, adding rows or images, before the screens that load them open.
 */
package com.mirotro.app.main;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.popupView;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static com.mirotro.app.testing.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotro.app.R;
import com.mirotro.app.event.EventQueation;
import com.mirotro.app.main.adapter.UnAnsweredAdapter;
import com.mirotro.app.me.MyQuestionsActivity;
import com.mirotro.app.me.adapter.MyQuestionsAdapter;
import com.mirotro.app.me.data.ConsultingBean;
import com.mirotro.app.testing.ServerRule;
import com.mirotro.app.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConsultingTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The expert test signs in this way as user 2, while signIn() acts as user 1.
     */
    private void signInAs(String userId) {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString(PreferenceHelper.LocalKey.KEY_TOKEN, rule.server.state().issueToken(userId));
    }

    /**
     * The record returned is the one tests edit in place to add images before screens load it.
     */
    private JsonObject question(String id) {
        return rule.server.state().find("consultings", "consultingId", id);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /** Waits until the list holds count rows and returns row i, scrolled into view. */
    private static View row(RecyclerView list, int count, int i) throws Exception {
        // scrollToPosition only asks for a layout, so the second wait holds until that layout has
        // run and a holder for position i exists.
        await(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(i);
        await(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the grid's add tile, picks "from files" and answers the system picker with a new image file. */
    private static void pickImage(Activity screen) throws Exception {
        GridView grid = screen.findViewById(R.id.grid_view);
        // The add tile is the grid's last item, at count - 1; with nothing picked it is the only
        // one.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        await(() -> popupView(R.id.pop_tv_video_file) != null);
        popupView(R.id.pop_tv_video_file).performClick();
        // The picker is started for a result with ACTION_GET_CONTENT; a short file beginning with
        // the PNG signature is returned to the screen as the picker's answer.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = File.createTempFile("pick", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void communityPagesAnsweredAndUnansweredTabs() throws Exception {
        rule.signIn();
        JsonArray questions = rule.server.state().list("consultings");
        // Nine answered questions of user 3, with times 0 to 8, join the 4 answered ones already
        // on the server: 13 in all, of which page one shows 10.
        for (int i = 0; i < 9; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("consultingId", "q" + i);
            q.addProperty("userId", "3");
            q.addProperty("consultingRemark", "旧问题" + i);
            q.addProperty("consultingType", 1);
            q.addProperty("consultingTime", i);
            q.addProperty("status", "1");
            q.addProperty("answerRemark", "回答" + i);
            questions.add(q);
        }
        ActivityController<QuestionCommunityActivity> controller = Robolectric.buildActivity(QuestionCommunityActivity.class).setup();
        QuestionCommunityActivity community = controller.get();
        RecyclerView list = list(community);
        // Row 0 is still a question from the starting data.
        assertEquals("厨房油锅起火该怎么处理？", text(row(list, 10, 0), R.id.consulting_remark_text));
        // Scrolling past the end loads the remaining 3: 10 plus 3 is 13.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 13);

        // The unanswered tab holds 2 questions in its own adapter; the answer button stays
        // invisible for user 1.
        tap(community, R.id.examine_layout);
        View first = row(list, 2, 0);
        assertTrue(list.getAdapter() instanceof UnAnsweredAdapter);
        assertEquals("实验室用的酒精应该怎么存放？", text(first, R.id.remark_text));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.answer_text).getVisibility());

        // An answer given elsewhere brings the unanswered tab back from the answered one.
        tap(community, R.id.send_layout);
        // Back on the answered tab the list reloads its first 10 rows before the event is posted.
        row(list, 10, 0);
        // The event alone, with no tap, switches the screen to the unanswered tab and shows that
        // tab's underline.
        EventBus.getDefault().post(new EventQueation());
        row(list, 2, 1);
        assertTrue(list.getAdapter() instanceof UnAnsweredAdapter);
        assertEquals(View.VISIBLE, community.findViewById(R.id.examine_line).getVisibility());
        // Destroyed at the end, as in the other tests here, so the screen does not outlive the
        // test.
        controller.destroy();
    }

    @Test
    public void communityAsksForAFailedPageAgainAndARatingReloadsPageOne() throws Exception {
        rule.signIn();
        JsonArray questions = rule.server.state().list("consultings");
        for (int i = 0; i < 9; i++) {
            // Copies of answered question 3003, owned by user 3 with times 0 to 8, make 13 rows
            // over two pages.
            JsonObject q = question("3003").deepCopy();
            q.addProperty("consultingId", "q" + i);
            q.addProperty("userId", "3");
            q.addProperty("consultingTime", i);
            questions.add(q);
        }
        ActivityController<QuestionCommunityActivity> community = Robolectric.buildActivity(QuestionCommunityActivity.class).setup();
        RecyclerView list = list(community.get());
        row(list, 10, 0);
        rule.loadMoreAcrossAFailure(list, "api/consulting/list");
        await(() -> list.getAdapter().getItemCount() == 13);

        // Rating row 1 reloads page one: the list falls from 13 rows to 10 and row 1 shows one
        // like.
        row(list, 13, 1).findViewById(R.id.consulting_state_img).performClick();
        await(() -> "1".equals(text(row(list, 10, 1), R.id.like_num)));
        community.destroy();
    }

    @Test
    public void askedQuestionWithImageShowsInMyQuestions() throws Exception {
        rule.signIn();
        ActivityController<MyQuestionsActivity> mine = Robolectric.buildActivity(MyQuestionsActivity.class).setup();
        // User 1 starts with 4 questions.
        row(list(mine.get()), 4, 0);
        tap(mine.get(), R.id.right_layout);
        // Built from the intent the add button started.
        ActivityController<AddQuestionActivity> asking = Robolectric.buildActivity(AddQuestionActivity.class, nextStarted()).setup();
        AddQuestionActivity ask = asking.get();
        type(ask, R.id.question_edit, "配电箱门可以一直开着吗？");
        // The counter shows characters typed against the limit: the question is 12 characters
        // long.
        assertEquals("12/200", ((TextView) ask.findViewById(R.id.num_text)).getText().toString());
        pickImage(ask);
        // Two grid items: the picked image and the add tile.
        assertEquals(2, ((GridView) ask.findViewById(R.id.grid_view)).getCount());

        // The image is uploaded before the channel is checked; the retry must not send it twice.
        tap(ask, R.id.send_text);
        // Sending with no channel chosen is refused with a toast.
        await(() -> "请选择频道".equals(lastToast()));
        tap(ask, R.id.chose_layout);
        await(() -> popupView(R.id.item_layout) != null);
        // The channel popup's list holds 5 channels; row 1 is the one the result line then names.
        row((RecyclerView) popupView(R.id.item_layout).getParent(), 5, 1).findViewById(R.id.item_layout).performClick();
        assertEquals("用电安全", text(ask.getWindow().getDecorView(), R.id.result_text));
        // The retry succeeds and the screen closes; the saved record below holds exactly one image
        // URL, so the earlier upload was not repeated.
        tap(ask, R.id.send_text);
        await(() -> "发布成功".equals(lastToast()));
        assertTrue(ask.isFinishing());
        asking.destroy();

        JsonArray questions = rule.server.state().list("consultings");
        // The new question is the last record in the server's list, owned by user 1.
        JsonObject asked = questions.get(questions.size() - 1).getAsJsonObject();
        assertEquals("1", asked.get("userId").getAsString());
        assertEquals("用电安全", asked.get("channelName").getAsString());
        assertEquals(1, asked.getAsJsonArray("consultingImgUrls").size());

        // Pausing and resuming My Questions reloads it: 5 rows, the new question first with its
        // image grid shown.
        mine.pause().resume();
        View first = row(list(mine.get()), 5, 0);
        assertEquals("配电箱门可以一直开着吗？", text(first, R.id.consulting_remark_text));
        assertEquals(View.VISIBLE, first.findViewById(R.id.grid_view_q).getVisibility());
        mine.destroy();
    }

    @Test
    public void expertAnswersWithImage() throws Exception {
        signInAs("2");
        // Question 3004 gets one image before the community loads.
        JsonArray images = new JsonArray();
        images.add("http://127.0.0.1/files/q.png");
        question("3004").add("consultingImgUrls", images);
        ActivityController<QuestionCommunityActivity> community = Robolectric.buildActivity(QuestionCommunityActivity.class).setup();
        // The answered tab's page lands in whichever tab is shown when it arrives.
        row(list(community.get()), 4, 0);
        tap(community.get(), R.id.examine_layout);
        // On the unanswered tab row 1 is question 3004 with its one image; its answer button opens
        // the answer screen.
        View last = row(list(community.get()), 2, 1);
        assertEquals("高处作业的安全带应该怎么挂？", text(last, R.id.remark_text));
        assertEquals(1, ((GridView) last.findViewById(R.id.grid_view_q)).getAdapter().getCount());
        last.findViewById(R.id.answer_text).performClick();
        QuestionDeatilActivity answer = Robolectric.buildActivity(QuestionDeatilActivity.class, nextStarted()).setup().get();
        assertEquals("高处作业的安全带应该怎么挂？", text(answer.getWindow().getDecorView(), R.id.question_text));
        pickImage(answer);

        // An answer with an image but no text is refused.
        tap(answer, R.id.send_text);
        await(() -> "请添加回答内容".equals(lastToast()));
        type(answer, R.id.question_edit, "挂在牢固的构件上，高挂低用。");
        tap(answer, R.id.send_text);
        await(() -> "发布成功".equals(lastToast()));
        assertTrue(answer.isFinishing());

        // The server record is now answered, status 1, with the text and one answer image.
        JsonObject answered = question("3004");
        assertEquals("1", answered.get("status").getAsString());
        assertEquals("挂在牢固的构件上，高挂低用。", answered.get("answerRemark").getAsString());
        assertEquals(1, answered.getAsJsonArray("answerImgUrls").size());
        // The community reloads its unanswered tab without the answered question.
        row(list(community.get()), 1, 0);
        community.destroy();
    }

    @Test
    public void askerRatesAnswersFromCommunityAndMyQuestions() throws Exception {
        rule.signIn();
        ActivityController<QuestionCommunityActivity> community = Robolectric.buildActivity(QuestionCommunityActivity.class).setup();
        RecyclerView answers = list(community.get());
        // Rating row 1, question 3003, sets its status to 2 and satisfaction type to 1, and its
        // like count shows 1.
        row(answers, 4, 1).findViewById(R.id.consulting_state_img).performClick();
        await(() -> question("3003").get("status").getAsString().equals("2"));
        assertEquals(1, question("3003").get("satisfactionType").getAsInt());
        await(() -> "1".equals(text(row(answers, 4, 1), R.id.like_num)));

        // Only the asker rates: another user's question is refused with the server's message.
        row(answers, 4, 2).findViewById(R.id.consulting_state_img).performClick();
        await(() -> "只有提问者可以评价回答".equals(lastToast()));
        community.destroy();

        // In My Questions row 0 is question 3006, still awaiting a rating; the disapprove button
        // sets its satisfaction type to 0 and its state text.
        ActivityController<MyQuestionsActivity> mine = Robolectric.buildActivity(MyQuestionsActivity.class).setup();
        RecyclerView questions = list(mine.get());
        View first = row(questions, 4, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.consulting_none).getVisibility());
        first.findViewById(R.id.send_bad_img).performClick();
        await(() -> "不赞同".equals(text(row(questions, 4, 0), R.id.consulting_state_text)));
        assertEquals(0, question("3006").get("satisfactionType").getAsInt());
        // Row 2 already carries a rating from the starting data.
        assertEquals("满意", text(row(questions, 4, 2), R.id.consulting_state_text));
        mine.destroy();
    }

    @Test
    public void questionImageOpensSwipingGallery() throws Exception {
        rule.signIn();
        JsonArray images = new JsonArray();
        images.add("http://127.0.0.1/files/a.png");
        images.add("http://127.0.0.1/files/b.png");
        // Question 3006 gets two images; tapping the second opens Gallery.
        question("3006").add("consultingImgUrls", images);
        ActivityController<MyQuestionsActivity> mine = Robolectric.buildActivity(MyQuestionsActivity.class).setup();
        GridView grid = row(list(mine.get()), 4, 0).findViewById(R.id.grid_view_q);
        await(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.content_img).performClick();
        Intent open = nextStarted();
        assertEquals(Gallery.class.getName(), open.getComponent().getClassName());
        mine.destroy();

        Gallery gallery = Robolectric.buildActivity(Gallery.class, open).setup().get();
        ViewPager pager = gallery.findViewById(R.id.viewpager);
        // The gallery holds both images and starts at the one tapped, index 1; after paging back,
        // a tap on the photo closes it.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        await(() -> pager.getCurrentItem() == 0);
        tap(gallery, R.id.view_PhotoView);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aReusedRowOfAPendingQuestionShowsNoRating() {
        // Gson fills only status: the first bean is rated, status 2, the second pending, status 0.
        ConsultingBean.DatasBean rated = new Gson().fromJson("{status:'2'}", ConsultingBean.DatasBean.class);
        ConsultingBean.DatasBean pending = new Gson().fromJson("{status:'0'}", ConsultingBean.DatasBean.class);
        MyQuestionsAdapter adapter = new MyQuestionsAdapter(RuntimeEnvironment.getApplication(), true);
        adapter.setData(new ArrayList<>(Arrays.asList(rated, pending)));
        MyQuestionsAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // One holder is bound to the rated row and then reused for the pending one; the success
        // view must end up hidden, which holds only if each bind sets that view rather than
        // keeping the previous row's state.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.consulting_succ).getVisibility());
    }
}
