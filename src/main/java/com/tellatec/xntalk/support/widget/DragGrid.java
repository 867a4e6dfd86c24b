/*
 * A GridView whose items can be reordered by long-pressing one and dragging it. Each time the
 * finger passes over another item, the two are swapped through DragAdapter.exchange. A translucent
 * snapshot of the dragged item follows the finger while the real item is hidden. The last adapter
 * item can neither be dragged nor be swapped into. Like MyGridView, it is measured to the full
 * height of its content.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可长按拖动排序的应用网格（适配器为DragAdapter）。最后一项为固定入口，不能拖动也不能被换位；
 * 松手后由DragAdapter.setShowDropItem(true)把新顺序提交到服务器。高度按全部内容展开。
 */
public class DragGrid extends GridView {

	/**
	 * A non-null value means a drag is in progress; onTouchEvent and dispatchDraw both branch on
	 * it.
	 */
	private Bitmap dragBitmap;
	private int dragPosition = AdapterView.INVALID_POSITION;
	/**
	 * Updated on every touch event, before any long click fires, so startDrag can read where the
	 * press landed.
	 */
	private float touchX, touchY;
	/**
	 * The distance from the finger to the item's top-left corner, so the snapshot keeps the same
	 * grip and does not jump to the finger.
	 */
	private float offsetX, offsetY;
	private final Paint dragPaint = new Paint();

	public DragGrid(Context context) {
		this(context, null);
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 180 of 255, so the dragged snapshot is drawn partly transparent.
		dragPaint.setAlpha(180);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return startDrag(view, position);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec. With AT_MOST, the
		// grid measures every row instead of a scrolling window.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	private boolean startDrag(View view, int position) {
		// For example, with 8 items, only positions 0 to 6 can start a drag. Returning false
		// leaves the long press unhandled.
		if (!(getAdapter() instanceof DragAdapter) || position >= getAdapter().getCount() - 1) {
			return false;
		}
		// The drawing cache is copied into a new bitmap before being destroyed, so the snapshot
		// outlives the cache.
		view.setDrawingCacheEnabled(true);
		dragBitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.destroyDrawingCache();
		dragPosition = position;
		offsetX = touchX - view.getLeft();
		offsetY = touchY - view.getTop();
		// Hiding the original leaves a gap where the item will land. dispatchDraw reapplies this
		// after the adapter rebuilds its views.
		view.setVisibility(View.INVISIBLE);
		((DragAdapter) getAdapter()).setShowDropItem(false);
		// Stops a parent such as a ScrollView from taking over the move events and scrolling
		// during the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		invalidate();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		touchX = ev.getX();
		touchY = ev.getY();
		if (dragBitmap == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// A swap happens only over a valid item other than the dragged one and the last
				// one. After a swap, dragPosition follows the item to its new slot.
				int position = pointToPosition((int) touchX, (int) touchY);
				if (position != AdapterView.INVALID_POSITION && position != dragPosition
						&& position < getAdapter().getCount() - 1) {
					((DragAdapter) getAdapter()).exchange(dragPosition, position);
					dragPosition = position;
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Clearing the bitmap ends the drag, so later events go back to GridView's own
				// handling.
				dragBitmap = null;
				dragPosition = AdapterView.INVALID_POSITION;
				// Every child is made visible again, because the hidden item may have moved to a
				// different child view during the swaps.
				for (int i = 0; i < getChildCount(); i++) {
					getChildAt(i).setVisibility(View.VISIBLE);
				}
				((DragAdapter) getAdapter()).setShowDropItem(true);
				invalidate();
				break;
		}
		// While dragging, every event is consumed and GridView never sees it, so the grid does not
		// scroll or fire clicks.
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// 适配器刷新后重新隐藏被拖动的那一项
		for (int i = 0; i < getChildCount(); i++) {
			// Child indexes start at the first visible position, so adding it gives the adapter
			// position to compare with dragPosition.
			int p = getFirstVisiblePosition() + i;
			getChildAt(i).setVisibility(dragBitmap != null && p == dragPosition ? View.INVISIBLE : View.VISIBLE);
		}
		super.dispatchDraw(canvas);
		if (dragBitmap != null) {
			// The snapshot is drawn after the children so it appears on top. Its position is the
			// finger minus the grip offset.
			canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY, dragPaint);
		}
	}
}
