/*
 * Shows the user's browsing history as a paged list fetched from the server, with pull-to-refresh,
 * load-more, an edit mode with per-item and select-all checks, and deletion of the checked items
 * after a confirmation dialog. Each page request goes through getHistory, which fills or appends
 * to the adapter. A successful delete reloads from page 1. The click handlers, the delete flow and
 * the EventHistory subscriber all work on the shared mBeans list. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventHistory;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.MyHistoryAdapter;
import com.mirotro.app.me.data.HistoryDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史浏览页面
 */
public class HistoryActivity extends BaseCompatActivity {
	@BindView(R.id.recyclerview)
	RecyclerView          mRecyclerView;
	@BindView(R.id.edit_tv)
	TextView              tvEdit;
	@BindView(R.id.empty_view)
	LinearLayout          emptyView;
	@BindView(R.id.network_view)
	LinearLayout          networkView;
	@BindView(R.id.bottom_layout)
	RelativeLayout        bottomLayout;
	@BindView(R.id.all_img)
	ImageView             allImg;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout    smartRefreshLayout;
	/**
	 * Select-all toggle; OnClickAll flips it on each tap and sets the icon and every bean's check
	 * to match.
	 */
	private boolean       allCheck      = false;
	private MyHistoryAdapter myHistoryAdapter;
	/**
	 * True while not editing, so the next tap on the edit text enters edit mode.
	 */
	private boolean       isEdit        = true;
	/**
	 * Holds the most recent non-empty page from getHistory, or the list from the last EventHistory
	 * event. Edit, select-all and delete all act on this list.
	 */
	private List<HistoryDataBean.DatasBean> mBeans;
	/**
	 * Request parameters reused across calls: getHistory puts the paging keys, and deleteHistory
	 * clears the map before putting the ids.
	 */
	private HashMap<String, Object>         map           = new HashMap<>();
	/**
	 * Filled with the ids of checked beans by the dialog's confirm handler, then sent by
	 * deleteHistory.
	 */
	private List<String>                    historyId     = new ArrayList<>();
	/**
	 * currentPage is 1-based. totalPages stays 0 until the first non-empty response sets it from
	 * getPages().
	 */
	private int
            pageSize    = 10,
			totalPages, currentPage = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.history_activity;
	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		setFullScreen(true);
		// Registered before any request is made, so EventHistory events can arrive from this point
		// on.
		EventBus.getDefault().register(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		myHistoryAdapter = new MyHistoryAdapter(this);
		mRecyclerView.setAdapter(myHistoryAdapter );
		// With no connection, the network view is shown and no request is made. Otherwise the
		// empty view stays up until a non-empty page replaces it.
		if(NetworkUtils.isConnected()) {
			networkView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			getHistory();
		} else {
			networkView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
		smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Requests a page only while more pages remain. With totalPages 3 and currentPage
				// 3, it just stops the spinner. Before any response, totalPages is 0, so load-more
				// stops at once.
				if(currentPage <totalPages) {
					currentPage++;
					getHistory();
				} else {
					smartRefreshLayout.finishLoadmore();
				}
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting to page 1 makes onNext replace the adapter data instead of appending
				// to it.
				currentPage = 1;
				getHistory();
			}
		});
	}

	/**
	 * 获取历史记录
	 */
	private void getHistory() {
		// put overwrites the previous page number, so the map always carries the page currently
		// wanted.
		map.put("currentPage", currentPage);
		map.put("pageSize", pageSize);
		NetServiceFactory.getInstance().historyList(getLoginToken(), map)
				.compose(bindToLifecycle())
				.subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<HistoryDataBean>>() {
					@Override
					public void onCompleted() {
						// Stops both spinners because the same request serves refresh and
						// load-more.
						smartRefreshLayout.finishLoadmore();
						smartRefreshLayout.finishRefresh();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(BaseResponse<HistoryDataBean> response) {
						// A null response or null data leaves the views as they are.
						if(response != null && response.data != null) {
							if(response.data.getDatas() != null && response.data.getDatas().size() > 0) {
								emptyView.setVisibility(View.GONE);
								smartRefreshLayout.setVisibility(View.VISIBLE);
								tvEdit.setVisibility(View.VISIBLE);
								// totalPages is updated on every non-empty page, so the load-more
								// limit follows the server.
								totalPages = response.data.getPages();
								mBeans = response.data.getDatas();
								// Page 1 replaces the list. Later pages, such as page 2 after one
								// load-more, are appended.
								if(currentPage == 1) {
									myHistoryAdapter.setData(mBeans);
								} else {
									myHistoryAdapter.addData(mBeans);
								}
							} else {
								// An empty page, on any page number, hides the list and the edit
								// text and shows the empty view.
								tvEdit.setVisibility(View.GONE);
								emptyView.setVisibility(View.VISIBLE);
								smartRefreshLayout.setVisibility(View.GONE);
							}
						}

					}
				}));
	}

	/**
	 * 删除历史记录
	 */
	private void deleteHistory() {
		// Clearing removes currentPage and pageSize, so the delete request carries only
		// historyIds. getHistory puts the paging keys back afterwards.
		map.clear();
		map.put("historyIds", historyId);
		NetServiceFactory.getInstance().historyDelete(getLoginToken(), map)
				.compose(bindToLifecycle())
				.subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(BaseResponse<Object> response) {
						// Only a successful response closes the bottom bar and reloads from page
						// 1, which replaces the adapter contents.
						if(response != null && response.success) {
							bottomLayout.setVisibility(View.GONE);
							ToastHelper.customToastSucc("操作成功", HistoryActivity.this);
							currentPage = 1;
							getHistory();
						}
					}
				}));
	}

	/**
	 * 点击后退事件
	 * @param view
	 */
	@OnClick(R.id.back_layout)
	void OnclickBack(View view) {
		finish();
	}


	/**
	 * 点击进入编辑模式
	 * @param view
	 */
	@OnClick(R.id.edit_tv)
	void OnClickEdit(View view){
		// Entering edit mode sets state 1 on each bean. Leaving it resets state and check to 0, so
		// no selection survives leaving edit mode.
		if(isEdit) {
			isEdit = false;
			tvEdit.setText("完成");
			bottomLayout.setVisibility(View.VISIBLE);
			if(mBeans != null && mBeans.size() > 0) {
				for (int i = 0; i < mBeans.size(); i++) {
					mBeans.get(i).setState(1);
				}
			}
		} else {
			isEdit = true;
			tvEdit.setText("编辑");
			bottomLayout.setVisibility(View.GONE);
			if(mBeans != null && mBeans.size() > 0) {
				for (int i = 0; i < mBeans.size(); i++) {
					mBeans.get(i).setState(0);
					mBeans.get(i).setCheck(0);
				}
			}

		}
		// Pushes the changed beans back into the adapter so the rows redraw.
		myHistoryAdapter.setData(mBeans);
	}

	/**
	 * 点击全选
	 * @param view
	 */
	@OnClick(R.id.select_all)
	void OnClickAll(View view) {
		// The first tap checks every bean in mBeans and the next tap unchecks them all, with the
		// icon switched to match.
		if(!allCheck) {
			allCheck = true;
			allImg.setImageResource(R.drawable.select_icon);
			if(mBeans != null && mBeans.size() > 0) {
				for (int i = 0; i < mBeans.size(); i++) {
					mBeans.get(i).setCheck(1);
				}
			}
		} else {
			allCheck = false;
			allImg.setImageResource(R.drawable.normal);
			if(mBeans != null && mBeans.size() > 0) {
				for (int i = 0; i < mBeans.size(); i++) {
					mBeans.get(i).setCheck(0);
				}
			}
		}
		myHistoryAdapter.setData(mBeans);
	}

	/**
	 * 点击删除
	 * @param view
	 */
	@OnClick(R.id.del_text)
	void OnClickDel(View view) {
		boolean isdel = false;
		// Stops scanning at the first checked bean. With none checked, or an empty or null list, a
		// toast is shown instead of the dialog.
		if(mBeans != null && mBeans.size() > 0) {
			for (int i = 0; i < mBeans.size(); i++) {
				if(mBeans.get(i).getCheck() == 1) {
					isdel = true;
					break;
				}

			}
		}
		if(isdel) {
			delData();
		} else {
			ToastHelper.customToast("未选中删除对象!", HistoryActivity.this);
		}
	}

	/**
	 * 删除提示
	 */
	private void delData() {
		// Declared final so both button listeners can dismiss the same dialog.
		final CustomDialog dialog = new CustomDialog(getActivity());
		dialog.setTitleIconVisibility(false);
		dialog.setMessage("您确定要删除记录么？");
		dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ids are gathered only when the user confirms. Cancelling dismisses the
				// dialog and sends nothing.
				if(mBeans != null && mBeans.size() > 0) {
					for (int i = 0; i < mBeans.size(); i++) {
						if(mBeans.get(i).getCheck() == 1) {
							historyId.add(mBeans.get(i).getHistoryId());
						}
					}
				}
				deleteHistory();
				dialog.dismiss();
			}
		});
		dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Delivered on the main thread. Replacing mBeans makes later edit, select-all and delete taps
	 * work on the posted list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventHistory(EventHistory bean){
		mBeans = bean.datasBean;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with the register call in initView and stops events reaching
		// a finished activity.
		EventBus.getDefault().unregister(this);
	}
}
