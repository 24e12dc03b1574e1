/*
 * Hosts the app's four main screens in a NoScrollViewPager and keeps a bottom bar of four
 * checkable tab views in step with it. initView builds the pager and registers with EventBus.
 * Tab clicks and page changes both end in switchTab, which checks exactly one tab view.
 * getPosition turns each tab id into its pager index, so both paths agree on which page belongs to
 * which tab. onResume and the EventMsg subscriber open the message screen, and EventLogOut closes
 * this activity; the bus registration made in initView is undone in onDestroy.
 */
package com.mirotro.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventLogOut;
import com.mirotro.app.event.EventMsg;
import com.mirotro.app.main.adapter.NavigateViewPagerAdapter;
import com.mirotro.app.main.fragment.ChannelFragment;
import com.mirotro.app.main.fragment.HomeFragmentNew;
import com.mirotro.app.main.fragment.MineFragment;
import com.mirotro.app.main.fragment.VideoFragment;
import com.mirotro.app.me.MyMsgActivity;
import com.mirotro.app.utils.PreferenceHelper;
import com.mirotro.app.views.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseCompatActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.navigate_home)
    CheckedTextView mNavigateHomeView;
    @BindView(R.id.navigate_mine)
    CheckedTextView mNavigateMineView;
    @BindView(R.id.navigate_video)
    CheckedTextView mNavigateVideoView;
    @BindView(R.id.navigate_channel)
    CheckedTextView mNavigateChannelView;
    public static boolean isForeground = true;
    // tab ids: 255 home, 473 channel, 839 video, 458 mine
    private int mCurrentTab = 255;
    /**
     * Last value read from "key_send_pos_info" in onResume; anything above zero opens the message
     * screen.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);

        // Registered before the pager is built and unregistered in onDestroy; without the
        // unregister, the bus would keep this activity reachable after it is destroyed.
        EventBus.getDefault().register(this);
        NavigateViewPagerAdapter adapter = new NavigateViewPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes the page indices: home 0, channel 1, video 2, mine 3.
        // getPosition assumes this order, so reordering here alone would check the wrong tab.
        adapter.addFragment(HomeFragmentNew.newInstance());
        adapter.addFragment(ChannelFragment.newInstance());
        adapter.addFragment(VideoFragment.newInstance());
        adapter.addFragment(MineFragment.newInstance());
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(getPosition(mCurrentTab));
        // The page listener is only added on the next line, so the initial check state must be set
        // by calling switchTab directly.
        switchTab(getPosition(mCurrentTab));
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored value above zero starts MyMsgActivity. Writing 0 back means later resumes skip
        // it until another value is stored.
        type = PreferenceHelper.getInstance(this).getInt(PreferenceHelper.LocalKey.KEY_SEND_POS_INFO, 0);
        if (type > 0) {
            startActivity(new Intent(this, MyMsgActivity.class));
            PreferenceHelper.getInstance(this).putInt(PreferenceHelper.LocalKey.KEY_SEND_POS_INFO, 0);
        }

    }

    /**
     * Checks the tab view whose pager index equals position and unchecks the other three. A
     * position outside 0 to 3 matches no branch and leaves the checks as they were.
     */
    private void switchTab(int position) {
        if (position == getPosition(255)) {
            mNavigateHomeView.setChecked(true);
            mNavigateMineView.setChecked(false);
            mNavigateChannelView.setChecked(false);
            mNavigateVideoView.setChecked(false);
        } else if (position == getPosition(458)) {
            mNavigateHomeView.setChecked(false);
            mNavigateMineView.setChecked(true);
            mNavigateChannelView.setChecked(false);
            mNavigateVideoView.setChecked(false);
        } else if (position == getPosition(473)) {
            mNavigateHomeView.setChecked(false);
            mNavigateMineView.setChecked(false);
            mNavigateChannelView.setChecked(true);
            mNavigateVideoView.setChecked(false);
        } else if (position == getPosition(839)) {
            mNavigateHomeView.setChecked(false);
            mNavigateMineView.setChecked(false);
            mNavigateChannelView.setChecked(false);
            mNavigateVideoView.setChecked(true);
        }
    }

    /**
     * Calls switchTab whenever the selected page changes. After a tab click this runs a second
     * time, which only sets the same check states again.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switchTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @OnClick(R.id.navigate_home)
    void onClickNavigateHome(View v) {
        // setCurrentItem fires onPageSelected only when the page actually changes, so switchTab is
        // also called directly. The other three tabs follow the same pattern.
        mViewPager.setCurrentItem(getPosition(255));
        switchTab(getPosition(255));
    }

    @OnClick(R.id.navigate_mine)
    void onClickNavigateMine(View v) {
        mViewPager.setCurrentItem(getPosition(458));
        switchTab(getPosition(458));
    }

    @OnClick(R.id.navigate_channel)
    void onClickNavigateChannel(View v) {
        mViewPager.setCurrentItem(getPosition(473));
        switchTab(getPosition(473));
    }


    @OnClick(R.id.navigate_video)
    void onClickNavigateVideo(View v) {
        mViewPager.setCurrentItem(getPosition(839));
        switchTab(getPosition(839));
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogOut(EventLogOut message) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMsg(EventMsg message) {
        // Each posted EventMsg starts MyMsgActivity again, on the main thread.
        Log.e("jia", "lai---");
        startActivity(new Intent(this, MyMsgActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps a tab id to its pager index; for example, 839 gives 2. An unknown id falls to default
     * and yields 0, the home page.
     */
    private int getPosition(int tab) {
        int position = 0;
        switch (tab) {
            case 255:
                position = 0;
                break;

            case 473:
                position = 1;
                break;

            case 839:
                position = 2;
                break;

            case 458:
                position = 3;
                break;
            default:
                break;
        }
        return position;
    }
}
