/*
 * Tells a pull-to-refresh container, through the Pullable methods, whether this list is at its top
 * or bottom edge; an empty list allows both directions.
 */
package com.tellatec.xntalk.support.widget.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView
 */
public class PullableListView extends ListView implements Pullable {

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean canPullDown() {
		// 没有数据或第一项完全可见时可下拉
		if (getCount() == 0) {
			return true;
		}
		// The first row's top at or below zero means no part of it is scrolled off the top.
		return getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0;
	}

	@Override
	public boolean canPullUp() {
		// 没有数据或最后一项完全可见时可上拉
		if (getCount() == 0) {
			return true;
		}
		if (getLastVisiblePosition() != getCount() - 1) {
			return false;
		}
		// getChildAt counts only visible children, so the last row's child index is the position
		// difference, e.g. positions 5 to 12 give child 7.
		int last = getLastVisiblePosition() - getFirstVisiblePosition();
		return getChildAt(last) != null && getChildAt(last).getBottom() <= getMeasuredHeight();
	}
}
