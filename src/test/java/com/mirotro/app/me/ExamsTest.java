/*
 * Drives the exam screens through Robolectric against the server held by ServerRule: each test
 * signs in, builds an activity, waits with await until the server's replies reach the views, then
 * taps rows and dialogs and checks both the views and the server's stored JSON state. openExam,
 * choose and submit form the usual path through one exam: open it with an intent carrying an
 * ExamDataBean.DatasBean, tap option rows nested inside each question row, then tap send and
 * confirm and wait for the result popup. The reused helper binds two items in turn to one view
 * holder, to check that a row bound to the second item shows nothing left from the first.
 */
package com.mirotro.app.me;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.count;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.me.adapter.MyClassExamAdapter;
import com.mirotro.app.me.adapter.MyExamAdapter;
import com.mirotro.app.me.data.AnwserDataBean;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.testing.ServerRule;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule and
     * server.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** The exam screen as MyExamAdapter opens it ("type" 1 is the list it came from), once its questions show. */
    private OnLineExamActivity openExam(String examId, String coursewareId, int type) throws Exception {
        // The bean carries only the ids and a source type of 0. The title and questions that the
        // tests check arrive after the screen is built, which is why openExam waits before
        // returning.
        ExamDataBean.DatasBean bean = new ExamDataBean.DatasBean();
        bean.setExamId(examId);
        bean.setExamSourceId(coursewareId);
        bean.setExamSourceType(0);
        Intent intent = new Intent().putExtra("data", bean).putExtra("type", type);
        OnLineExamActivity exam = Robolectric.buildActivity(OnLineExamActivity.class, intent).setup().get();
        // A non-null adapter on the outer list is the sign that the questions have been loaded and
        // shown.
        await(() -> list(exam).getAdapter() != null);
        return exam;
    }

    /**
     * The exam screen and the option lists nested in each question row share the id recyclerview.
     * findViewById checks a view before its children, so this returns the outer list.
     */
    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /** Taps the given options (0 = A) of a question. */
    private static void choose(Activity exam, int question, int... options) throws Exception {
        for (int option : options) {
            // The option list is looked up inside the loop, so each tap finds the option list of
            // the row as it is bound at that moment.
            RecyclerView optionList = row(list(exam), question).findViewById(R.id.recyclerview);
            row(optionList, option).performClick();
            // Runs what the click posted to the main looper before the next option is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Submits, confirms, and returns the result popup once it shows. */
    private static Dialog submit(Activity exam) throws Exception {
        // send_btn first asks for confirmation. The result popup appears only after
        // custom_dialog_ok is tapped, and it is recognised as the latest dialog that holds a
        // score_text view.
        tap(exam, R.id.send_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.score_text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject result(String examId) {
        // The server keeps one result per exam id, with the fields score, passStatus and attempts
        // that these tests read.
        return rule.server.state().find("examResults", "examId", examId);
    }

    @Test
    public void myExamsListsBothTabsAndOpensAnExam() throws Exception {
        rule.signIn();
        MyExamActivity screen = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        // The first tab shows three course exams. Each row's exam_name is the course name shown in
        // name_text followed by a suffix.
        await(() -> list(screen).getAdapter().getItemCount() == 3);
        View course = row(list(screen), 0);
        assertEquals("灭火器的正确使用 课后考试", text(course, R.id.exam_name));
        assertEquals("灭火器的正确使用", text(course, R.id.name_text));
        assertEquals("去考试", text(course, R.id.op_text));

        tap(screen, R.id.examine_layout);
        // Checking the adapter type as well as the count keeps the wait from passing while the
        // first tab's adapter is still attached.
        await(() -> list(screen).getAdapter() instanceof MyExamAdapter && list(screen).getAdapter().getItemCount() == 2);
        View scheduled = row(list(screen), 0);
        assertEquals("进行中", text(scheduled, R.id.state_text));
        // Tapping op_img on a scheduled row starts OnLineExamActivity with the row's bean in the
        // data extra. Exam 4010 is the first scheduled row.
        scheduled.findViewById(R.id.op_img).performClick();
        Intent started = nextStarted();
        assertEquals(OnLineExamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4010", started.<ExamDataBean.DatasBean>getParcelableExtra("data").getExamId());
    }

    @Test
    public void answersAreScoredByTheServerAndAPassShowsThePassPopup() throws Exception {
        rule.signIn();
        OnLineExamActivity exam = openExam("4010", "2010", 1);
        assertEquals("危化品标签识读 考核", text(exam.getWindow().getDecorView(), R.id.exam_title));
        // Question titles are numbered by position from 1, so row 1 starts with 2、 and row 2 with
        // 3、.
        assertTrue(text(row(list(exam), 1), R.id.subject_name).startsWith("2、"));
        assertTrue(text(row(list(exam), 2), R.id.subject_name).startsWith("3、"));
        choose(exam, 0, 0);
        // Three taps on question 2 select three options. The server scores this whole set at 100,
        // so every answer given here is fully right.
        choose(exam, 1, 0, 1, 2);
        choose(exam, 2, 1);

        Dialog popup = submit(exam);
        // The popup text and the server's stored result agree: a score of 100 and passStatus 1.
        assertEquals("100分/合格", text(popup.getWindow().getDecorView(), R.id.score_text));
        assertEquals("100", result("4010").get("score").getAsString());
        assertEquals(1, result("4010").get("passStatus").getAsInt());
        // On a pass, the popup's send_btn finishes the exam screen, and idling lets the posted
        // finish run.
        popup.findViewById(R.id.send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aFailRetriesWithClearedAnswersUntilNoAttemptsRemain() throws Exception {
        rule.signIn();
        OnLineExamActivity exam = openExam("4001", "2001", 0);
        // try_times shows the attempts left for exam 4001, which is 2 before the first submit.
        assertEquals("2", text(exam.getWindow().getDecorView(), R.id.try_times));
        choose(exam, 0, 2);
        choose(exam, 1, 0, 1);
        choose(exam, 2, 0);
        Dialog popup = submit(exam);
        // Only the single choice is right: a multiple choice missing one option earns nothing.
        assertEquals("30分/不合格", text(popup.getWindow().getDecorView(), R.id.score_text));
        assertEquals("重新考试", text(popup.getWindow().getDecorView(), R.id.send_btn));
        popup.findViewById(R.id.send_btn).performClick();
        await(() -> "1".equals(text(exam.getWindow().getDecorView(), R.id.try_times)));
        // Submitting straight away then shows the toast asking for every question to be done,
        // which shows the earlier answers were cleared.
        tap(exam, R.id.send_btn);
        assertEquals("请将课题全部做完", lastToast());

        // Exam 4008 allows a single attempt, so after its submit the popup button only finishes
        // the screen.
        OnLineExamActivity once = openExam("4008", "2008", 0);
        choose(once, 0, 0);
        choose(once, 1, 0);
        choose(once, 2, 1);
        Dialog last = submit(once);
        assertEquals("完成", text(last.getWindow().getDecorView(), R.id.send_btn));
        last.findViewById(R.id.send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(once.isFinishing());
        assertFalse(last.isShowing());
        // Building the screen again from the same intent gets the toast saying the attempts are
        // used up.
        Robolectric.buildActivity(OnLineExamActivity.class, once.getIntent()).setup();
        await(() -> "考试次数已用完".equals(lastToast()));
    }

    @Test
    public void aSubmittedExamIsNotSubmittedAgainWhenItsTimeRunsOut() throws Exception {
        rule.signIn();
        OnLineExamActivity exam = openExam("4010", "2010", 1);
        choose(exam, 0, 0);
        choose(exam, 1, 0, 1, 2);
        choose(exam, 2, 1);
        submit(exam);
        // Advancing the main looper by 21 minutes runs any timer the screen posted for that span.
        // The sleep leaves time for any submit it sends to reach the server. attempts staying at 1
        // means the earlier manual submit was the only one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        Thread.sleep(500);
        assertEquals(1, result("4010").get("attempts").getAsInt());
    }

    @Test
    public void aReusedTypedAnswerRowAnswersOnlyTheQuestionItShows() throws Exception {
        rule.signIn();
        // Twelve copies of the first question, turned into typed answers (questionType 4) with ids
        // typed0 to typed11, make the list longer than one screen, so rows scroll off and get
        // reused.
        JsonArray questions = rule.server.state().find("exams", "examId", "4005").getAsJsonArray("questionList");
        for (int i = 0; i < 12; i++) {
            JsonObject typed = questions.get(0).getAsJsonObject().deepCopy();
            typed.addProperty("id", "typed" + i);
            typed.addProperty("questionType", 4);
            questions.add(typed);
        }
        OnLineExamActivity exam = openExam("4005", "2005", 0);
        // After scrolling to the end, row 14 is typed11: the 3 original questions come first, then
        // typed0 to typed11.
        list(exam).scrollBy(0, 100000);
        ((EditText) row(list(exam), 14).findViewById(R.id.answer_edit)).setText("切断电源");
        // Typing into that row must record exactly one answer, for typed11. A second entry, or an
        // entry under another id, would mean the reused edit box still answers a question it
        // showed earlier.
        List<AnwserDataBean> answers = ReflectionHelpers.getField(exam, "anwserDataBeans");
        assertEquals(1, answers.size());
        assertEquals("typed11", answers.get(0).getQuestionId());
    }

    @Test
    public void myExamsLoadMoreInPlaceAgainAfterAFailureAndFromPageOneOnReturn() throws Exception {
        // seed adds ten copies of exam 4001 with ids 490 to 499. It is kept as a Runnable so that
        // loadMoreAcrossADrop can run it again.
        Runnable seed = () -> {
            for (int i = 0; i < 10; i++) {
                JsonObject copy = rule.server.state().find("exams", "examId", "4001").deepCopy();
                copy.addProperty("examId", "49" + i);
                rule.server.state().list("exams").add(copy);
            }
        };
        seed.run();
        rule.signIn();
        ActivityController<MyExamActivity> screen = Robolectric.buildActivity(MyExamActivity.class).setup();
        RecyclerView list = list(screen.get());
        // Pages hold ten rows. The first page shows 10 of the 13 course exams (3 seeded plus 10
        // copies). After the failed page is loaded again, all 13 show.
        await(() -> count(list) == 10);
        rule.loadMoreAcrossADrop(list, seed);
        await(() -> count(list) == 13 && !list.isLayoutRequested());
        // A first visible position above 0 shows that the new page was appended in place and the
        // list kept its scroll position.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Pausing and resuming reloads from page one, so the list falls back to ten rows.
        screen.pause().resume();
        await(() -> count(list) == 10);
    }

    /** The row that shows second after it showed first, as a list reuses its rows. */
    private static <D, VH extends RecyclerView.ViewHolder> View reused(BaseRecyclerViewAdapter<D, VH> adapter, D first, D second) {
        // Binding position 0 and then position 1 to the same holder mirrors how RecyclerView
        // recycles a row. Anything the second bind does not reset still shows item 0's data.
        adapter.setData(new ArrayList<>(Arrays.asList(first, second)));
        VH holder = adapter.createViewHolder(new FrameLayout(adapter.getContext()), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    private static ExamDataBean.DatasBean exam(String json) {
        // Gson fills only the fields named in the JSON and leaves the rest at their defaults, so
        // each test item states only what matters to it.
        return new Gson().fromJson(json, ExamDataBean.DatasBean.class);
    }

    @Test
    public void reusedExamRowsShowTheirOwnExamOnly() {
        Context app = RuntimeEnvironment.getApplication();
        // A finished, passed exam followed by one with only examStatus 1: the second row must show
        // op_img again.
        View scheduled = reused(new MyExamAdapter(app), exam("{examStatus:1,examIsOver:true,passStatus:1,score:'90'}"), exam("{examStatus:1}"));
        assertEquals(View.VISIBLE, scheduled.findViewById(R.id.op_img).getVisibility());
        // A scored course exam followed by one with no fields: score_text must be cleared to
        // empty.
        View course = reused(new MyClassExamAdapter(app), exam("{examIsOver:true,passStatus:1,score:'90'}"), exam("{}"));
        assertEquals("", text(course, R.id.score_text));
    }
}
