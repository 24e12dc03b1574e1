/*
 * Search screen. Each time it resumes, it reloads the user's past keywords from the server into a
 * list. Tapping a keyword there, or submitting typed text with the keyboard's search key, opens
 * CommunityTabActivity with that text as the "content" extra. The delete icon clears the history
 * on the server, and clears the list only after the server confirms.
 */
package com.mirotro.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.data.SerachKeywordBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.search.adapter.SearchKeywordAdapter;
import com.mirotro.app.utils.ToastHelper;

/**
 * 搜索页：历史搜索关键字，输入搜索*/
public class SearchActivity extends BaseCompatActivity {

    @BindView(R.id.activity_search_edt)
    EditText editText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private SearchKeywordAdapter keywordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        keywordAdapter = new SearchKeywordAdapter(SearchActivity.this);
        mRecyclerView.setAdapter(keywordAdapter);
        // Only the keyboard's search action is handled. Returning true consumes it; other actions
        // return false and keep their default behaviour.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    // Leading and trailing spaces are trimmed, so input made only of spaces counts
                    // as empty.
                    search(editText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从搜索结果返回时刷新历史关键字
        getKeyword();
    }

    private void search(String content) {
        // Empty input only shows a hint and stays on the page.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.customToast("请输入搜索内容", getActivity());
            return;
        }
        // The keyboard is hidden before the results page opens.
        hideInput();
        Intent intent = new Intent(getActivity(), CommunityTabActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    /**
     * 获取历史搜索关键字*/
    private void getKeyword() {
        // bindToLifecycle drops the subscription at the lifecycle event matching the one it was
        // made in; since this runs from onResume, that is onPause.
        NetServiceFactory.getInstance().keyword(getLoginToken())
                .compose(this.<BaseResponse<SerachKeywordBean>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), false, new Callback<BaseResponse<SerachKeywordBean>>() {
                    @Override
                    public void onNext(BaseResponse<SerachKeywordBean> baseResponse) {
                        // A null response is ignored and a server failure shows its message. A
                        // success replaces the list, passing null when the response has no data.
                        if (baseResponse != null) {
                            if (baseResponse.success) {
                                keywordAdapter.setData(baseResponse.data != null ? baseResponse.data.getKeywords() : null);
                            } else {
                                ToastHelper.customToast(baseResponse.statusMessage, getActivity());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // On an error the current list is left as it is.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * 清空历史搜索*/
    @OnClick(R.id.delete_img)
    void OnClickDelete(View view) {
        NetServiceFactory.getInstance().deleteKeyword(getLoginToken())
                .compose(this.<BaseResponse<Object>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.success) {
                                // The list is emptied only after the server reports success. On
                                // failure or error the old keywords stay.
                                keywordAdapter.cleanData();
                            } else {
                                ToastHelper.customToast(baseResponse.statusMessage, getActivity());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @OnClick(R.id.cancle_text)
    void OnClickCancle(View view) {
        finish();
    }

    /**
     * 隐藏软键盘*/
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then there is no
        // window to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
