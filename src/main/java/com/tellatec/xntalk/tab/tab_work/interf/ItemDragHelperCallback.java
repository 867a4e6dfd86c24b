/*
 * Drives drag-to-reorder in a RecyclerView through ItemTouchHelper. Items drag up and down, and
 * also left and right when the layout is a grid. The swipe flags are 0, so no swipe gesture
 * reaches onSwiped. Long-press drag is off, so a drag starts only when the caller calls startDrag.
 * Each move is passed to the adapter as a pair of positions, and clearView reports the end of the
 * drag to an optional listener.
 */
package com.tellatec.xntalk.tab.tab_work.interf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.tellatec.xntalk.tab.tab_work.adapter.CommonApplicationAdapter;

/**
 * RecyclerView拖动排序回调。拖动由调用方用ItemTouchHelper.startDrag开始（不用长按自动开始），
 * 移动交给ItemTouchHelperAdapter，松手后通知OnDragListener。
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    private OnDragListener onDragListener;

    public ItemDragHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ItemDragHelperCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // In a grid an item can also move to its side neighbours. In a linear list it can only
        // move up or down.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened. The adapter has to move its own
        // data and notify the RecyclerView.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (onDragListener != null) {
            // The cast requires the RecyclerView to hold CommonApplicationAdapter view holders.
            // Any other holder type throws ClassCastException here.
            onDragListener.onFinishDrag((CommonApplicationAdapter.ViewHolder) viewHolder);
        }
    }

    /**
     * 由适配器实现，执行数据的移动和删除
     */
    public interface ItemTouchHelperAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }

    /**
     * 拖动结束回调
     */
    public interface OnDragListener {
        void onFinishDrag(CommonApplicationAdapter.ViewHolder viewHolder);
    }
}
