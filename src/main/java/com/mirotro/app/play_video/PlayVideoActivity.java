/*
 * Screen that takes its layout from getLayoutId and, in initView, applies ImmersionBar's default
 * system-bar setup.
 */
package com.mirotro.app.play_video;

import com.gyf.immersionbar.ImmersionBar;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseQActivity;

public class PlayVideoActivity extends BaseQActivity {
    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }
}
