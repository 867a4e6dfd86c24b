/*
 * A ListView that asks a listener for more data when scrolling stops at its top or bottom edge.
 * init takes the view's single built-in scroll-listener slot with a forwarder. The forwarder
 * passes every event to the listeners added through addOnScrollListener and, once the list goes
 * idle, runs checkRefresh. checkRefresh marks a load as pending and calls onRefreshFromStart or
 * onRefreshFromEnd. No further request is made until the caller reports the result through
 * onRefreshComplete, which clears the pending flag and updates hasMore.
 */
package com.tellatec.xntalk.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚到顶部/底部时自动请求加载更多的列表
 */
public class AutoRefreshListView extends ListView {

	/** 在哪一端自动加载 */
	public enum Mode {
		START, END, BOTH
	}

	public interface OnRefreshListener {
		void onRefreshFromStart();

		void onRefreshFromEnd();
	}

	/**
	 * With the default START, only the top edge triggers loading until setMode changes it.
	 */
	private Mode mode = Mode.START;
	private OnRefreshListener refreshListener;
	/**
	 * Callers register here instead of through setOnScrollListener, because init has already given
	 * the superclass slot to the forwarder.
	 */
	private final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
	/**
	 * Set by checkRefresh and cleared only by onRefreshComplete, so a list that never reports
	 * completion never asks again.
	 */
	private boolean refreshing;
	/**
	 * Becomes false once a page comes back short, and stops all automatic loading until a reset.
	 */
	private boolean hasMore = true;

	public AutoRefreshListView(Context context) {
		super(context);
		init();
	}

	public AutoRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Calls super directly so the forwarder owns the one real listener slot while extra
		// listeners stay in scrollListeners.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				for (OnScrollListener listener : scrollListeners) {
					listener.onScrollStateChanged(view, scrollState);
				}
				// Checking only on idle means one check after scrolling settles, rather than one
				// per onScroll frame.
				if (scrollState == SCROLL_STATE_IDLE) {
					checkRefresh();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				for (OnScrollListener listener : scrollListeners) {
					listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * 可加多个滚动监听
	 */
	public void addOnScrollListener(OnScrollListener listener) {
		scrollListeners.add(listener);
	}

	/**
	 * 一次加载结束：count 为本次得到的条数，requestCount 为请求的条数，不足一页时不再自动加载；
	 * needReset 为 true 时重新开始计算(如新的一次搜索)
	 */
	public void onRefreshComplete(int count, int requestCount, boolean needReset) {
		refreshing = false;
		// requestCount 20 with count 20 gives full = true, and count 12 gives false. A
		// requestCount of 0 or less always gives false.
		boolean full = requestCount > 0 && count >= requestCount;
		// Without needReset, a false hasMore stays false; only a call with needReset true can turn
		// it back to true.
		hasMore = needReset ? full : hasMore && full;
	}

	private void checkRefresh() {
		// An empty adapter, no listener or a pending load all skip the check.
		if (refreshing || !hasMore || refreshListener == null || getAdapter() == null || getCount() == 0) {
			return;
		}
		// In BOTH mode, when a short list shows both edges at once, the start edge wins and only
		// one request is made.
		if (mode != Mode.END && getFirstVisiblePosition() == 0) {
			refreshing = true;
			refreshListener.onRefreshFromStart();
		} else if (mode != Mode.START && getLastVisiblePosition() == getCount() - 1) {
			refreshing = true;
			refreshListener.onRefreshFromEnd();
		}
	}
}
