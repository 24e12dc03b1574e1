/*
 * Shows a web page inside the app: the url and title extras fill the WebView and the header, and
 * the back key steps through the page history before closing the screen.
 */
package com.mirotro.app.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;

public class HomeWebViewActivity extends BaseCompatActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.title)
    TextView titleTv;

    private String weburl, titleStr;

    @Override
    protected int getLayoutId() {
        return R.layout.home_webview_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        weburl = getIntent().getStringExtra("url");
        titleStr = getIntent().getStringExtra("title");
        titleTv.setText(titleStr);

        mWebView.getSettings().setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(weburl);
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //用户按下返回键且webview可以回退时，webview执行回退

        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();

            return true;
        }
        // With no history left, the default handling lets the back key close the activity.
        return super.onKeyDown(keyCode, event);
    }
}
