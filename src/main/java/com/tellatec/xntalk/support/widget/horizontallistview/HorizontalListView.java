/*
 * A horizontal AdapterView that creates one child per adapter item, lays them out left to right at
 * full height, and shifts them by a scroll offset. All touch input goes to a GestureDetector:
 * drags change the offset and request a new layout, and confirmed taps are hit-tested against the
 * children to call OnItemClickListener. Any change to the data set or the adapter removes all
 * children, and the next layout builds them again. No views are recycled.
 */
package com.tellatec.xntalk.support.widget.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表（用于面包屑等短列表）：一次摆放全部子项，可左右拖动，点击回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/**
	 * The scroll offset in pixels, kept between 0 and maxScrollX. onLayout subtracts it from every
	 * child's left edge.
	 */
	private int scrollX;
	private int maxScrollX;
	private final GestureDetector gestureDetector;

	/**
	 * Both a change and an invalidation clear the children, so onLayout builds them again from the
	 * adapter.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			resetViews();
		}

		@Override
		public void onInvalidated() {
			resetViews();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event keeps the GestureDetector tracking the gesture,
				// so scroll and tap callbacks follow.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, which increases the offset.
				// For example, from 100 with maxScrollX 300, a 250 px move gives 300, not 350.
				scrollX = Math.max(0, Math.min(maxScrollX, scrollX + (int) distanceX));
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// The hit test uses only x. The child index doubles as the adapter position,
					// because children are created in adapter order.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						OnItemClickListener listener = getOnItemClickListener();
						if (listener != null) {
							listener.onItemClick(HorizontalListView.this, child, i, mAdapter.getItemId(i));
						}
						break;
					}
				}
				return true;
			}
		});
	}

	private void resetViews() {
		// The children are removed without an immediate layout pass. The requested layout then
		// runs onLayout, which sees zero children and builds them again.
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(dataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(dataObserver);
		}
		// A new adapter always starts scrolled to the left edge.
		scrollX = 0;
		resetViews();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// Children are built again only when their count differs from the adapter's count. For
		// example, after resetViews there are 0 children, so any non-empty adapter triggers a
		// rebuild.
		if (getChildCount() != mAdapter.getCount()) {
			removeAllViewsInLayout();
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// No convert view is passed, so the adapter creates a fresh view for every item on
				// each rebuild.
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		int height = bottom - top;
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Width is unspecified so each child takes the width it needs, while height is forced
			// to the height of this view.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x - scrollX, 0, x - scrollX + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// For example, children 900 px wide in total inside a 600 px view give a maxScrollX of
		// 300. Content narrower than the view gives 0.
		maxScrollX = Math.max(0, x - (right - left));
		// When the content shrinks below the current offset, the offset is clamped and another
		// layout pass places the children again.
		if (scrollX > maxScrollX) {
			scrollX = maxScrollX;
			requestLayout();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		// The event never reaches super, so child views get no touch events. Clicks work only
		// through the GestureDetector.
		return true;
	}
}
