/*
 * Shows the user agreement layout full screen and closes when the back_layout view is clicked.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;

public class UserAgreementActivity extends BaseCompatActivity {
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
    }

    /**
     * Finishes the activity and returns to the previous screen.
     */
    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_agreement_activity;
    }
}
