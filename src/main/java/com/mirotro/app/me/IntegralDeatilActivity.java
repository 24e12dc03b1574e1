/*
 * Shows a full-screen layout whose only handled interaction is the back button, which finishes the
 * activity.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;

public class IntegralDeatilActivity extends BaseCompatActivity{


	@Override
	protected int getLayoutId() {
		return R.layout.integral_deatil_activity;
	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		setFullScreen(true);
	}

	/**
	 * 点击后退事件
	 * @param view
	 */
	@OnClick(R.id.back_layout)
	void OnclickBack(View view) {
		finish();
	}
}
