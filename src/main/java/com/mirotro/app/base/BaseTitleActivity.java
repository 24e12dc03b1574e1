/*
 * Gives activities a shared frame with a title bar above a content area. onCreate installs that
 * frame, and the overridden setContentView methods put the subclass's layout inside the content
 * FrameLayout instead of replacing the whole window. Helpers show or hide the back and close
 * buttons, set the title text and bar colors, and fill a row of tabs built from TitleBarTab
 * objects. A back click goes to an optional IBaseBackClickListener and otherwise finishes the
 * activity, close always finishes it, and a tab click reports its index to an optional
 * IBaseTitleBarTabClickListener. Subclasses must call super.onCreate before using any helper,
 * because the views are only looked up there.
 */
package com.mirotro.app.base;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.mirotro.app.R;

/**
 * 带有标题栏的BaseActivity.
 *
 * @see BaseActivity
 */
@Keep
public abstract class BaseTitleActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "BaseTitleActivity";

    /**
     * Toolbar Title TextView
     */
    private TextView mTitleTextView;

    /**
     * 返回Button
     */
    private TextView mBackTextView;

    /**
     * 关闭按钮
     */
    private ImageView mCloseImageView;

    /**
     * 内容FrameLayout
     */
    private FrameLayout mContentLayout;

    /**
     * tab线性布局
     */
    private LinearLayout mTabContentLayout;

    /**
     * 实现{@link IBaseBackClickListener}接口的对象，用于监听返回按钮的点击。
     */
    private IBaseBackClickListener mBackClickListener;

    /**
     * title点击tab接口
     */
    private IBaseTitleBarTabClickListener mTitleBarTabClickListener;
    /**
     * 默认返回键图片
     */
    @DrawableRes
    private int blackRes = R.drawable.ic_arrow_back_white_24dp;

    /**
     * 关闭按钮
     */
    @DrawableRes
    private int closeRes = R.drawable.ic_close_white_24dp;

    /**
     * title栏布局
     */
    private RelativeLayout mActionBarLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This calls the parent's setContentView directly, since this class overrides it and its
        // own version would try to fill mContentLayout, which is still null at this point.
        super.setContentView(R.layout.activity_base_title);
        mActionBarLayout = findViewById(R.id.actionbar);
        mTitleTextView = findViewById(R.id.text_title);
        mBackTextView = findViewById(R.id.view_back);
        mCloseImageView = findViewById(R.id.image_close);
        mContentLayout = findViewById(R.id.layout_content);
        mTabContentLayout = findViewById(R.id.layout_tab);
        // Both buttons share this activity as their listener; onClick tells them apart by view id.
        mBackTextView.setOnClickListener(this);
        mCloseImageView.setOnClickListener(this);
    }


    @Override
    public void setTitle(int titleId) {
        mTitleTextView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setTitleColor(int textColor) {
        mTitleTextView.setTextColor(textColor);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Old content is cleared first, so each call replaces the content area instead of stacking
        // layouts; the title bar is left untouched.
        mContentLayout.removeAllViews();
        View.inflate(this, layoutResId, mContentLayout);
        // Called by hand because only an inner layout changes here, not the window's content, so
        // the usual callback would not run.
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, params);
        onContentChanged();
    }

    /**
     * 显示返回按钮
     */
    protected void showBackButton(@StringRes int titleRes, @DrawableRes int drawableRes, boolean showBack, boolean
            showText) {

        if (showBack) {
            if (showText) {
                mBackTextView.setText(titleRes);
            } else {
                // With showText false the label is emptied so that only the icon shows, and
                // titleRes goes unused.
                mBackTextView.setText("");
            }
            // The icon sits left of the text at its own size; 0 for the other sides means no
            // drawable there.
            mBackTextView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
            mBackTextView.setVisibility(View.VISIBLE);
        } else {
            mBackTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示默认的返回键
     *
     * @param titleRes 标题
     * @param showText 是否显示标题
     */
    protected void showBackButton(@StringRes int titleRes, boolean showText) {
        showBackButton(titleRes, blackRes, true, showText);
    }

    /**
     * 显示返回键,默认不显示标题
     *
     * @param drawableRes 图片id
     */
    protected void showBackButton(@DrawableRes int drawableRes) {
        // The string only fills the titleRes slot; with showText false it is never shown.
        showBackButton(R.string.common_str_black, drawableRes, true, false);
    }

    /**
     * 显示默认的返回键,默认不显示标题
     *
     * @param showBack 是否显示返回键
     */
    protected void showBackButton(boolean showBack) {
        // Passing false hides the back button, and the icon and string passed alongside are then
        // ignored.
        showBackButton(R.string.common_str_black, blackRes, showBack, false);
    }

    /**
     * 显示X关闭
     */
    protected void showCloseButton(@DrawableRes int attrsDrawId, boolean showClose) {
        if (showClose) {
            mCloseImageView.setImageResource(attrsDrawId);
            mCloseImageView.setVisibility(View.VISIBLE);
        } else {
            mCloseImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示默认的关闭键
     *
     * @param showClose 是否显示关闭键
     */
    protected void showCloseButton(boolean showClose) {
        showCloseButton(closeRes, showClose);
    }

    /**
     * 设置返回按钮文字颜色
     */
    protected void setBackTextColor(@ColorInt int textColor) {
        mBackTextView.setTextColor(textColor);
    }

    /**
     * 设置onClickListener
     *
     * @param backClickListener
     */
    public void setBackClickListener(IBaseBackClickListener backClickListener) {
        mBackClickListener = backClickListener;
    }

    /**
     * 设置标题栏背景色
     */
    protected void setTitleBarBackgroundColor(@ColorInt int backgroundColor) {
        mActionBarLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * 设置标题栏背景图片
     */
    protected void setTitleBarBackgroundResource(int resid) {
        mActionBarLayout.setBackgroundResource(resid);
    }

    /**
     * 显示标题栏
     *
     * @param isVisibility true:是否显示ActionBar
     */
    protected void setTitleBarVisibility(boolean isVisibility) {
        mActionBarLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // A back listener, once set, fully replaces the default finish, so it must close the
        // activity itself if that is wanted.
        if (vId == R.id.view_back) {// back button onclick
            if (null != mBackClickListener) {
                mBackClickListener.onClick(v);
            } else {
                this.finish();
            }
        } else if (vId == R.id.image_close) {
            this.finish();
        }
    }

    public void setTitleBarTabClickListener(IBaseTitleBarTabClickListener mTitleBarTabClickListener) {
        this.mTitleBarTabClickListener = mTitleBarTabClickListener;
    }

    /**
     * 添加Tab tab可变参数
     *
     * @param tabs
     */
    protected void setTitleBarTabs(TitleBarTab... tabs) {
        // Existing tabs are cleared, so each call rebuilds the whole row; calling with no tabs
        // just empties it.
        mTabContentLayout.removeAllViews();
        for(int i = 0; i < tabs.length; i++) {
            // The loop index becomes the position later handed to the tab click listener, so it
            // matches the order of the arguments.
            View tabView = createTab(tabs[i],i);
            mTabContentLayout.addView(tabView);
        }
    }

    // 创建tab布局
    private View createTab(TitleBarTab tab, final int pos) {
        // attachToRoot is false, so the parent's layout params apply while setTitleBarTabs does
        // the single addView.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout, mTabContentLayout, false);
        final LinearLayout rootLayout = view.findViewById(R.id.view_tab);
        ImageView tabImage = view.findViewById(R.id.tab_image);
        TextView tabText = view.findViewById(R.id.tab_text);
        if (tab.getTabImage() != null) {
            tabImage.setImageDrawable(tab.getTabImage());
            tabImage.setVisibility(View.VISIBLE);
        } else {
            tabImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tab.getTabTitle())) {
            tabText.setText(tab.getTabTitle());
            tabText.setVisibility(View.VISIBLE);
        } else {
            tabText.setVisibility(View.GONE);
        }
        // The color is applied even when the text is hidden, taking whatever value the TitleBarTab
        // holds.
        tabText.setTextColor(tab.getTabTitleColor());

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so it can be set before or after the
                // tabs are created; until then, clicks do nothing.
                if (mTitleBarTabClickListener != null) {
                    mTitleBarTabClickListener.onClick(rootLayout, pos);
                }
            }
        });
        LogUtils.e(TAG, tab.toString());
        return view;
    }
}
