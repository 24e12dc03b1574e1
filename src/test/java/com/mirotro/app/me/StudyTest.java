/*
 * Robolectric tests of the study and points screens against the server ServerRule provides:
 * records are added to the server's history and examResults lists, and the counts, progress bar,
 * rows, paging and pages the screens open are checked.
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.mirotro.app.R;
import com.mirotro.app.main.HomeWebViewActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Both screens keep their list under the same view id.
     */
    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /** A record the detail screen keeps when the user plays an item, or an exam taken. */
    private void add(String list, String key, String value) {
        // Always for user 1, the signed-in user; the key names the field that links the record to
        // its item.
        JsonObject record = new JsonObject();
        record.addProperty("userId", "1");
        record.addProperty(key, value);
        rule.server.state().list(list).add(record);
    }

    @Test
    public void studyShowsCountsAgainstTotalAndStudiedCoursewares() throws Exception {
        // Three plays and one exam are seeded before sign-in, so the first load already includes
        // them.
        add("history", "mediaId", "2001");
        add("history", "mediaId", "3001");
        add("history", "mediaId", "2005");
        add("examResults", "examId", "4001");
        rule.signIn();
        MyStudyMainActivity study = Robolectric.buildActivity(MyStudyMainActivity.class).setup().get();
        // Of the three plays, two rows show, and the studied count is 2.
        await(() -> count(list(study)) == 2 && "2".equals(text(study, R.id.text_studied)));
        ProgressBar studied = study.findViewById(R.id.progressbar_studied);
        // The bar runs from 0 to 13, and 11 not studied is 13 − 2.
        assertEquals(13, studied.getMax());
        assertEquals(2, studied.getProgress());
        assertEquals("5", text(study, R.id.text_study));
        assertEquals("11", text(study, R.id.text_notstudy));
        assertEquals("1", text(study, R.id.text_tested));

        // The newest play (2005) comes first, and tapping it opens the video detail with that id.
        View first = row(list(study), 0);
        assertEquals("触电急救", text(first, R.id.video_name));
        first.performClick();
        Intent detail = nextStarted();
        assertEquals(VideoDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2005", detail.getStringExtra("dataId"));
    }

    @Test
    public void pointsShowTotalsPagedRecordsAndIntroduction() throws Exception {
        rule.signIn();
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // The first page holds 10 records, and current points are total minus spent: 100 − 50 =
        // 50.
        await(() -> count(list(points)) == 10);
        assertEquals("50", text(points, R.id.current_text));
        assertEquals("100", text(points, R.id.total_text));
        assertEquals("50", text(points, R.id.expend_text));
        // The first record is a spend, shown with a minus sign.
        assertEquals("兑换礼品：反光背心", text(row(list(points), 0), R.id.type_text));
        assertEquals("-20", text(row(list(points), 0), R.id.integral_text));
        // Scrolling to the end loads the remaining 2 records.
        list(points).scrollBy(0, 100000);
        await(() -> count(list(points)) == 12);

        tap(points, R.id.right_layout);
        Intent page = nextStarted();
        assertEquals(HomeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("积分介绍", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/pages/integral"));
    }

    @Test
    public void pointsAndStudyLoadMoreAgainAfterAFailedPage() throws Exception {
        // Thirteen plays (2001 to 2013), so the study list needs a second page; the same Runnable
        // is given to the rule's failing load-more helper.
        Runnable seed = () -> {
            for (int i = 1; i <= 13; i++) {
                add("history", "mediaId", String.valueOf(2000 + i));
            }
        };
        seed.run();
        rule.signIn();
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        await(() -> count(list(points)) == 10);
        rule.loadMoreAcrossADrop(list(points), seed);
        // Points grow past the first page to 12, and study grows to all 13 plays.
        await(() -> count(list(points)) == 12);
        MyStudyMainActivity study = Robolectric.buildActivity(MyStudyMainActivity.class).setup().get();
        await(() -> count(list(study)) == 10);
        rule.loadMoreAcrossADrop(list(study), seed);
        await(() -> count(list(study)) == 13);
    }
}
