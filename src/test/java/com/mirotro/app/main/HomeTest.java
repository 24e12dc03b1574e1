/*
 * Robolectric tests of the home tab and the pages it leads to: the banner, the menu grid, the
 * section cards, the more-courseware list, the more page and the mine tab's fan count. Most tests
 * click a view and read the recorded intent with `nextStarted` to check its target class and
 * extras, without launching it. `home` builds MainActivity and waits until the home list and
 * banner have both loaded. `row` lays out the list so that a given position has a holder. A few
 * tests check single classes without the server, such as an adapter binding a recycled row, the
 * scroll helper and a card bean's equality.
 */
package com.mirotro.app.main;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.main.adapter.MoreCoursewareAdapter;
import com.mirotro.app.main.adapter.NavigateViewPagerAdapter;
import com.mirotro.app.main.adapter.SerachFriendAdapter;
import com.mirotro.app.main.data.MoreCourseWareBean;
import com.mirotro.app.main.data.SerachUserBean;
import com.mirotro.app.main.fragment.MineFragment;
import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;
import com.mirotro.app.main.view.MyScrollableHelper;
import com.mirotro.app.me.HistoryActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.MyExamActivity;
import com.mirotro.app.me.MyIntegralActivity;
import com.mirotro.app.more.MorePageActivity;
import com.mirotro.app.search.SearchActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.testing.ServerRule;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void signIn() {
        rule.signIn();
    }

    /** The home page (MainActivity page 0) once banners, menu and sections have all arrived. */
    private View home() throws Exception {
        // The home page is the fragment at item 0 of the main pager's adapter, and its view holds
        // the list and banner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = ((NavigateViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // banner + 9 items + "更多" + 3 sections of a header and 2 cards + the footer
        await(() -> list.getAdapter().getItemCount() == 21
                && ((ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter() != null);
        return home;
    }

    /** The row at position n of a list, scrolled into view. */
    private static View row(RecyclerView list, int n) {
        // scrollToPosition only asks for a layout; idling the looper, measuring at the list's size
        // and laying out create the holder, which would otherwise be null for an unplaced row.
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static Intent tapped(View view) throws Exception {
        view.performClick();
        return nextStarted();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void bannerOpensCoursewareOrWebPageWithTitle() throws Exception {
        Banner banner = home().findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Three banner pages have loaded.
        assertEquals(3, pager.getAdapter().getCount());

        // Clicking the banner acts on its current page: page 0 opens courseware 2001, and after
        // setCurrentItem(1) page 1 opens a web page with its title.
        Intent courseware = tapped(banner);
        assertOpens(VideoDeatilActivity.class, courseware);
        assertEquals("2001", courseware.getStringExtra("dataId"));
        assertEquals(0, courseware.getIntExtra("mediaType", -1));

        pager.setCurrentItem(1);
        Intent web = tapped(banner);
        assertOpens(HomeWebViewActivity.class, web);
        assertEquals("https://example.com/safety-law", web.getStringExtra("url"));
        assertEquals("安全生产法律法规", web.getStringExtra("title"));
    }

    @Test
    public void menuShowsNineItemsAndMoreAndOpensWhatEachNames() throws Exception {
        RecyclerView list = home().findViewById(R.id.recyclerview);
        // Row 0 is the banner, rows 1 to 9 the menu items and row 10 "更多".
        assertEquals("消防安全", ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("更多", ((TextView) row(list, 10).findViewById(R.id.tv_content)).getText().toString());

        Intent channel = tapped(row(list, 1));
        assertOpens(SafetyMainActivity.class, channel);
        assertEquals("消防安全", channel.getStringExtra("name"));
        assertEquals("101", channel.getStringExtra("channelId"));
        // Menu rows 5 to 8 each open a different kind of screen, and row 8 passes its URL to the
        // web page.
        assertOpens(MyExamActivity.class, tapped(row(list, 5)));
        assertOpens(MyIntegralActivity.class, tapped(row(list, 6)));
        assertOpens(QuestionCommunityActivity.class, tapped(row(list, 7)));
        Intent web = tapped(row(list, 8));
        assertOpens(HomeWebViewActivity.class, web);
        assertEquals("https://example.com/accident-cases", web.getStringExtra("url"));
        assertOpens(MorePageActivity.class, tapped(row(list, 10)));
    }

    @Test
    public void morePageShowsTheFullGridRoutedTheSameWay() throws Exception {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        RecyclerView grid = more.findViewById(R.id.activity_more_page_recyclerview);
        await(() -> grid.getAdapter() != null);
        // The more page shows 11 cells; cell 8 opens channel 105, cell 9 a web page, and cell 10
        // opens the more page again.
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("标准规范", ((TextView) row(grid, 9).findViewById(R.id.recyclerview_item_more_page_tv)).getText().toString());

        Intent channel = tapped(row(grid, 8));
        assertOpens(SafetyMainActivity.class, channel);
        assertEquals("105", channel.getStringExtra("channelId"));
        assertEquals("https://example.com/safety-standards", tapped(row(grid, 9)).getStringExtra("url"));
        assertOpens(MorePageActivity.class, tapped(row(grid, 10)));
    }

    @Test
    public void sectionCardsOpenTheirDetailAndMoreOpensTheSection() throws Exception {
        RecyclerView list = home().findViewById(R.id.recyclerview);
        // Row 11 is the first section header; with two cards per section, rows 12 and 13 are its
        // cards, 14 the next header, and 18 the first card of the third section.
        assertEquals("必学课件", ((TextView) row(list, 11).findViewById(R.id.tv_tag)).getText().toString());

        Intent courseware = tapped(row(list, 12).findViewById(R.id.all_layout));
        assertOpens(VideoDeatilActivity.class, courseware);
        assertEquals("2001", courseware.getStringExtra("dataId"));
        assertEquals(0, courseware.getIntExtra("mediaType", -1));
        Intent video = tapped(row(list, 18).findViewById(R.id.all_layout));
        assertEquals("3001", video.getStringExtra("dataId"));
        assertEquals(1, video.getIntExtra("mediaType", -1));

        // A section's more button passes on the section's operation id and name.
        Intent more = tapped(row(list, 14).findViewById(R.id.more_img));
        assertOpens(MoreCoursewareActivity.class, more);
        assertEquals("op2", more.getStringExtra("operationId"));
        assertEquals("最新课件", more.getStringExtra("operationName"));
    }

    @Test
    public void moreCoursewarePagesOnLoadMoreAndReloadsOnRefresh() throws Exception {
        Intent intent = new Intent().putExtra("operationId", "op2").putExtra("operationName", "最新课件");
        MoreCoursewareActivity screen = Robolectric.buildActivity(MoreCoursewareActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals("最新课件", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The first page holds 10 items, and scrolling to the end loads the remaining 3.
        await(() -> list.getAdapter().getItemCount() == 10);

        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 13);

        // A courseware added since shows first after a pull, and the list starts again at page 1.
        JsonObject added = rule.server.state().find("contents", "id", "2013").deepCopy();
        added.addProperty("id", "2099");
        added.addProperty("name", "新上线课件");
        added.addProperty("createTime", 1790000000000L);
        rule.server.state().list("contents").add(added);
        // The refresh listener is called directly, as a finished pull would call it.
        pull(screen.findViewById(R.id.refresh_layout));
        await(() -> list.getAdapter().getItemCount() == 10
                && "新上线课件".equals(((TextView) row(list, 0).findViewById(R.id.video_name)).getText().toString()));
    }

    @Test
    public void moreCoursewareAsksForAFailedPageAgain() throws Exception {
        Intent intent = new Intent().putExtra("operationId", "op2").putExtra("operationName", "最新课件");
        MoreCoursewareActivity screen = Robolectric.buildActivity(MoreCoursewareActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The list still reaches all 13 items, so the page whose load failed was asked for again.
        rule.loadMoreAcrossAFailure(list, "api/courseware");
        await(() -> list.getAdapter().getItemCount() == 13);
    }

    /** A row's holder that still shows a picture of an earlier row, bound to item 0 as a recycled row is. */
    private static <H extends RecyclerView.ViewHolder> H recycled(RecyclerView.Adapter<H> adapter, int... imageIds) {
        // The holder gets a bare FrameLayout as parent, and each listed image is preset with
        // another icon before item 0 is bound.
        H holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int id : imageIds) {
            ((ImageView) holder.itemView.findViewById(id)).setImageResource(R.drawable.love_icon);
        }
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private static int image(View row, int id) {
        // Gives the resource id the image's drawable was created from, the value the placeholder
        // checks compare.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsWithoutPicturesShowPlaceholdersAndAFoundUserOpensTheirPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoreCoursewareAdapter courseware = new MoreCoursewareAdapter(host);
        // Gson parses this unquoted, single-quoted JSON leniently; the bean has no picture fields,
        // so binding must fall back to home_banner and the head placeholder.
        courseware.setData(Collections.singletonList(new Gson().fromJson("{id:'2001',name:'灭火器',mediaType:0}", MoreCourseWareBean.DatasBean.class)));
        View row = recycled(courseware, R.id.video_img, R.id.user_img).itemView;
        assertEquals(R.drawable.home_banner, image(row, R.id.video_img));
        assertEquals(R.drawable.headimg_placeholder, image(row, R.id.user_img));

        SerachFriendAdapter users = new SerachFriendAdapter(host);
        users.setData(Collections.singletonList(new Gson().fromJson("{userId:'3',userName:'消防老张'}", SerachUserBean.DatasBean.class)));
        row = recycled(users, R.id.img_head).itemView;
        assertEquals(R.drawable.headimg_placeholder, image(row, R.id.img_head));
        // Clicking a found user's row opens their page with a bean carrying the search result's id
        // and name.
        Intent page = tapped(row);
        assertOpens(HomePageActivity.class, page);
        FansDataBean.DatasBean user = page.getParcelableExtra("data");
        assertEquals("3", user.getUserId());
        assertEquals("消防老张", user.getUserName());
    }

    @Test
    public void mineTabShowsTensOfThousandsOfFansInItsUnit() throws Exception {
        // Relations are read from the private set as strings of the form who|kind|target; 12345
        // fans are added for user 1.
        Set<String> relations = ReflectionHelpers.getField(rule.server.state(), "relations");
        for (int i = 0; i < 12345; i++) {
            relations.add("fan" + i + "|user|1");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = null;
        // The loop leaves `mine` null if no MineFragment is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        // `mine` is reassigned in the loop, so it is copied into a variable the lambda can
        // capture.
        View tab = mine;
        await(() -> "安全小王".equals(text(tab, R.id.user_name_text)));
        // 12345 fans are shown as 12345 / 10000 ≈ 1.2 with the ten-thousands unit view visible.
        assertEquals("1.2", text(tab, R.id.fans_text));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.w_text).getVisibility());
    }

    @Test
    public void scrollHelperAsksAPlainScrollViewWhetherItIsAtItsTop() {
        ScrollView scroll = new ScrollView(RuntimeEnvironment.getApplication());
        View tall = new View(RuntimeEnvironment.getApplication());
        // A 5000-pixel child in a 400 × 400 scroll view, so the view can scroll.
        tall.setMinimumHeight(5000);
        scroll.addView(tall);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 400, 400);
        MyScrollableHelper helper = new MyScrollableHelper();
        // The helper gets its container through a lambda; at scroll 0 it reports top, and after a
        // scroll to 300 it does not.
        helper.setCurrentScrollableContainer(() -> scroll);
        assertTrue(helper.isTop());
        scroll.scrollTo(0, 300);
        assertFalse(helper.isTop());
    }

    @Test
    public void equalHomeCardsHashAlike() {
        CourseWareBaen.VideoBean one = new Gson().fromJson("{id:'2001',name:'灭火器'}", CourseWareBaen.VideoBean.class);
        CourseWareBaen.VideoBean again = new Gson().fromJson("{id:'2001',name:'灭火器的正确使用'}", CourseWareBaen.VideoBean.class);
        // The two cards share only their id, yet fall into a single set entry, so equality and
        // hash follow the id.
        assertEquals(1, new HashSet<>(Arrays.asList(one, again)).size());
    }

    /** What a pull on the list starts once its spinner has settled (Robolectric runs no spinner animation). */
    private static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    @Test
    public void titleBarFadesOnScrollAndOpensHistoryAndSearch() throws Exception {
        View home = home();
        View title = home.findViewById(R.id.title);
        int start = ContextCompat.getColor(home.getContext(), R.color.start_search_color);
        int end = ContextCompat.getColor(home.getContext(), R.color.end_search_color);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // The title starts at the start colour, is between the two colours after a 20-pixel
        // scroll, and reaches the end colour once scrolled 2000 pixels further.
        assertEquals(start, ((ColorDrawable) title.getBackground()).getColor());
        list.scrollBy(0, 20);
        int between = ((ColorDrawable) title.getBackground()).getColor();
        assertNotEquals(start, between);
        assertNotEquals(end, between);
        list.scrollBy(0, 2000);
        assertEquals(end, ((ColorDrawable) title.getBackground()).getColor());

        assertOpens(HistoryActivity.class, tapped(home.findViewById(R.id.app_fragment_home_history_iv)));
        // Main-thread work left from the first tap runs before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(SearchActivity.class, tapped(home.findViewById(R.id.serch_edit)));
    }
}
